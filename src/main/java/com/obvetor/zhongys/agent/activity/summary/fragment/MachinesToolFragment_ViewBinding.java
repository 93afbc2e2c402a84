/*
 * Binds MachinesToolFragment's views and click handlers from an inflated layout, and releases them
 * again. The constructor looks up each view in source and stores it in the target's fields. For
 * the five clickable ids it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. Those five views are kept in their own fields, so unbind can detach the
 * listeners after clearing the target's fields.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class MachinesToolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private MachinesToolFragment target;

  /**
   * Kept only so that unbind can remove the click listener installed on this view.
   */
  private View view2131232152;

  private View view2131232151;

  private View view2131231308;

  private View view2131231616;

  private View view2131233214;

  public MachinesToolFragment_ViewBinding(final MachinesToolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change shows up at bind time.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.activeTitle = Utils.findRequiredViewAsType(source, R.id.activeTitle, "field 'activeTitle'", TextView.class);
    // This view serves as both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.nearlySevenDays, "field 'nearlySevenDays' and method 'onClick'");
    target.nearlySevenDays = Utils.castView(view, R.id.nearlySevenDays, "field 'nearlySevenDays'", TextView.class);
    view2131232152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear' and method 'onClick'");
    target.nearlyHalfAYear = Utils.castView(view, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear'", TextView.class);
    view2131232151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // details, hint and typeNameLin are click-only: they get a listener but no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.details, "method 'onClick'");
    view2131231308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeNameLin, "method 'onClick'");
    view2131233214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachinesToolFragment target = this.target;
    // A second unbind throws instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.content = null;
    target.activeTitle = null;
    target.nearlySevenDays = null;
    target.nearlyHalfAYear = null;
    target.typeName = null;
    target.name = null;

    // Removing the listeners drops their references to the fragment, which they hold through the
    // captured target.
    view2131232152.setOnClickListener(null);
    view2131232152 = null;
    view2131232151.setOnClickListener(null);
    view2131232151 = null;
    view2131231308.setOnClickListener(null);
    view2131231308 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131233214.setOnClickListener(null);
    view2131233214 = null;
  }
}
