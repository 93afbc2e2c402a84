/*
 * Connects the layout's views to JuniorPartnerActivity fields and its click handler, Butter Knife
 * style. The constructor looks up each required view by id, failing when one is absent, assigns
 * the fields, and attaches a debouncing listener to the add-partner, check-all and add views that
 * forwards the click to target.onClick. unbind clears the fields, detaches the three listeners and
 * drops every reference, and a second call throws.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class JuniorPartnerActivity_ViewBinding implements Unbinder {
  private JuniorPartnerActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners; checkAllText and add
   * have no field on the activity.
   */
  private View addBlackMangerView;

  private View checkAllTextView;

  private View addView;

  public JuniorPartnerActivity_ViewBinding(final JuniorPartnerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.checkAllImg = Utils.findRequiredViewAsType(source, R.id.checkAllImg, "field 'checkAllImg'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.checkAllLin = Utils.findRequiredViewAsType(source, R.id.checkAllLin, "field 'checkAllLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBlackManger, "field 'addBlackManger' and method 'onClick'");
    target.addBlackManger = Utils.castView(view, R.id.addBlackManger, "field 'addBlackManger'", TextView.class);
    addBlackMangerView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAllText, "method 'onClick'");
    checkAllTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    JuniorPartnerActivity target = this.target;
    // The target is nulled first, so any later call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.recycler = null;
    target.noDataLin = null;
    target.checkAllImg = null;
    target.number = null;
    target.checkAllLin = null;
    target.addBlackManger = null;

    addBlackMangerView.setOnClickListener(null);
    addBlackMangerView = null;
    checkAllTextView.setOnClickListener(null);
    checkAllTextView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
