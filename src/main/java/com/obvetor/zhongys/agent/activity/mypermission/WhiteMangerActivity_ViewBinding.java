/*
 * Wires WhiteMangerActivity to its layout. The constructor fills eight view fields on the activity
 * and sets debounced listeners on three views. Each listener calls the activity's onClick, which
 * tells them apart by view id. The views with listeners are also kept here so unbind can detach
 * them. unbind nulls the activity's fields, so activity code running afterwards sees null views;
 * finishLoad allows for this with its recycler check.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * Binds WhiteMangerActivity's views and routes three clickable views to onClick.
 */
public class WhiteMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null means the bindings were already released.
   */
  private WhiteMangerActivity target;

  private View viewAddBlackManger;

  private View viewSelectAll;

  private View viewAdd;

  /**
   * Each lookup throws, quoting its description string, when source lacks the id or the view has
   * the wrong type, so the activity never receives a missing view from this constructor.
   */
  public WhiteMangerActivity_ViewBinding(final WhiteMangerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.checkAllImg = Utils.findRequiredViewAsType(source, R.id.check_all_img, "field 'checkAllImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.checkAllLin = Utils.findRequiredViewAsType(source, R.id.check_all_lin, "field 'checkAllLin'", LinearLayout.class);
    // add_black_manger is both a field and a click target. It is found once, cast to TextView for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.add_black_manger, "field 'addBlackManger' and method 'onClick'");
    target.addBlackManger = Utils.castView(view, R.id.add_black_manger, "field 'addBlackManger'", TextView.class);
    viewAddBlackManger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id must match the case in onClick, or the toggle is never reached.
    view = Utils.findRequiredView(source, R.id.checkAll, "method 'onClick'");
    viewSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because the first call set target to null. Listeners are removed before
   * the view references are dropped.
   */
  @Override
  public void unbind() {
    WhiteMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.checkAllImg = null;
    target.number = null;
    target.search = null;
    target.checkAllLin = null;
    target.addBlackManger = null;

    viewAddBlackManger.setOnClickListener(null);
    viewAddBlackManger = null;
    viewSelectAll.setOnClickListener(null);
    viewSelectAll = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
