/*
 * Connects the fragment's views and click handlers and later releases them. The constructor finds
 * each required view in source, stores it in the fragment's field and attaches a debouncing
 * listener to five views, each of which forwards the tap to the fragment's onClick. It keeps its
 * own reference to those five views so unbind can detach their listeners. unbind clears every
 * bound field and listener and can run only once.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class ReachTheStandardFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private ReachTheStandardFragment target;

  private View viewNearlySevenDays;

  private View viewNearlyHalfAYear;

  private View viewDetails;

  private View viewClose;

  private View viewType;

  public ReachTheStandardFragment_ViewBinding(final ReachTheStandardFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view is missing or has the wrong type, naming the field in
    // the message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.activeTitle = Utils.findRequiredViewAsType(source, R.id.active_title, "field 'activeTitle'", TextView.class);
    // The description names both the field and the handler, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.nearly_seven_days, "field 'nearlySevenDays' and method 'onClick'");
    target.nearlySevenDays = Utils.castView(view, R.id.nearly_seven_days, "field 'nearlySevenDays'", TextView.class);
    viewNearlySevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearly_half_a_year, "field 'nearlyHalfAYear' and method 'onClick'");
    target.nearlyHalfAYear = Utils.castView(view, R.id.nearly_half_a_year, "field 'nearlyHalfAYear'", TextView.class);
    viewNearlyHalfAYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_1, "field 'title1'", TextView.class);
    // details, close and type are bound only for clicks, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.details, "method 'onClick'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "method 'onClick'");
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReachTheStandardFragment target = this.target;
    // A second unbind throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.content = null;
    target.activeTitle = null;
    target.nearlySevenDays = null;
    target.nearlyHalfAYear = null;
    target.typeName = null;
    target.name = null;
    target.title1 = null;

    // Removing each listener stops the views from holding the fragment through the forwarding
    // callbacks.
    viewNearlySevenDays.setOnClickListener(null);
    viewNearlySevenDays = null;
    viewNearlyHalfAYear.setOnClickListener(null);
    viewNearlyHalfAYear = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
