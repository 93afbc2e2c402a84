/*
 * Connects the activity to its layout: the constructor looks up each required view by id, stores
 * it in the matching activity field, and installs debouncing click listeners that forward to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching those listeners,
 * and can run only once.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class BlackMangerActivity_ViewBinding implements Unbinder {
  private BlackMangerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View addBlackMangerView;

  private View checkAllView;

  private View addView;

  public BlackMangerActivity_ViewBinding(BlackMangerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails at bind time; the quoted text names the
    // field in the error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.checkAllImg = Utils.findRequiredViewAsType(source, R.id.check_all_img, "field 'checkAllImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.checkAllLin = Utils.findRequiredViewAsType(source, R.id.check_all_lin, "field 'checkAllLin'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.add_black_manger, "field 'addBlackManger' and method 'onClick'");
    target.addBlackManger = Utils.castView(view, R.id.add_black_manger, "field 'addBlackManger'", TextView.class);
    addBlackMangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views have click handlers only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.checkAll, "method 'onClick'");
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BlackMangerActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.checkAllImg = null;
    target.number = null;
    target.checkAllLin = null;
    target.addBlackManger = null;

    // Detaching the listeners stops the views from holding a reference back to the activity.
    addBlackMangerView.setOnClickListener(null);
    addBlackMangerView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
