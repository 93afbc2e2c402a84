/*
 * Connects the chart screen's fields to the views inside a given source view and routes taps on
 * its six period buttons to its onClick. The constructor looks up each required view by id and
 * casts it to the field's type, keeping the clickable ones so unbind can later detach their
 * listeners. unbind clears every bound field and listener and may run only once.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ActivityRateChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ActivityRateChartActivity target;

  /**
   * Clickable views are held here so unbind can still remove their listeners after the target's
   * fields are nulled.
   */
  private View dayView;

  private View weekView;

  private View monthView;

  private View day2View;

  private View week2View;

  private View month2View;

  public ActivityRateChartActivity_ViewBinding(final ActivityRateChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.partnerName = Utils.findRequiredViewAsType(source, R.id.partner_name, "field 'partnerName'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.titleFlag = Utils.findRequiredViewAsType(source, R.id.title_flag, "field 'titleFlag'", TextView.class);
    target.titleFlag2 = Utils.findRequiredViewAsType(source, R.id.title_flag2, "field 'titleFlag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    dayView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // target.onClick, which picks the period from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day2, "field 'day2' and method 'onClick'");
    target.day2 = Utils.castView(view, R.id.day2, "field 'day2'", TextView.class);
    day2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week2, "field 'week2' and method 'onClick'");
    target.week2 = Utils.castView(view, R.id.week2, "field 'week2'", TextView.class);
    week2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month2, "field 'month2' and method 'onClick'");
    target.month2 = Utils.castView(view, R.id.month2, "field 'month2'", TextView.class);
    month2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chart views are bound last and take no click handlers.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    target.chart2 = Utils.findRequiredViewAsType(source, R.id.chart2, "field 'chart2'", AAChartView.class);
  }

  /**
   * A second call throws IllegalStateException, since target is nulled on the first.
   */
  @Override
  public void unbind() {
    ActivityRateChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.partnerName = null;
    target.headImg = null;
    target.titleFlag = null;
    target.titleFlag2 = null;
    target.day = null;
    target.week = null;
    target.month = null;
    target.day2 = null;
    target.week2 = null;
    target.month2 = null;
    target.chart = null;
    target.chart2 = null;

    // Each listener is removed before its stored view reference is dropped, so the views no longer
    // call back into the activity.
    dayView.setOnClickListener(null);
    dayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    day2View.setOnClickListener(null);
    day2View = null;
    week2View.setOnClickListener(null);
    week2View = null;
    month2View.setOnClickListener(null);
    month2View = null;
  }
}
