/*
 * Wires the activity's fields to views found in a source hierarchy, routes clicks on two of those
 * views to the activity's onClick, and undoes all of it in unbind. The constructor requires every
 * view to exist and casts each one to its declared type. The two clickable views are kept in
 * fields so that their listeners can be cleared later. unbind may run only once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

public class AccessoryTemplateParentActivity_ViewBinding implements Unbinder {
  private AccessoryTemplateParentActivity target;

  private View view2131231725;

  private View view2131233275;

  public AccessoryTemplateParentActivity_ViewBinding(final AccessoryTemplateParentActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.income_template, "field 'incomeTemplate' and method 'onClick'");
    target.incomeTemplate = Utils.castView(view, R.id.income_template, "field 'incomeTemplate'", TextView.class);
    view2131231725 = view;
    // Both clickable views forward to the same target.onClick, so that handler has to tell them
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.value_added_distribution, "field 'valueAddedDistribution' and method 'onClick'");
    target.valueAddedDistribution = Utils.castView(view, R.id.value_added_distribution, "field 'valueAddedDistribution'", TextView.class);
    view2131233275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessoryTemplateParentActivity target = this.target;
    // A null target means unbind has already run, so repeated calls fail loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.incomeTemplate = null;
    target.valueAddedDistribution = null;
    target.nameTv = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131233275.setOnClickListener(null);
    view2131233275 = null;
  }
}
