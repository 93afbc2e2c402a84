/*
 * Looks up the chart, the range tabs, the text fields and the layouts in the fragment's layout and
 * assigns them to its fields. The two range tabs and the scope row get click listeners that all
 * call the fragment's single onClick, which tells them apart by view id. Those three views are
 * also kept here, so unbind can remove their listeners after nulling the fragment's fields. The
 * binding holds one target and can be unbound only once.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class TendencyChartFragment_ViewBinding implements Unbinder {
  private TendencyChartFragment target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners even after
   * the fragment's fields are cleared.
   */
  private View sevenDaysView;

  private View halfYearView;

  private View collectTypeView;

  public TendencyChartFragment_ViewBinding(final TendencyChartFragment target, View source) {
    this.target = target;

    View view;
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    // The view is looked up once and then cast, so the same instance is both the fragment field
    // and the one that gets the listener.
    view = Utils.findRequiredView(source, R.id.nearlySevenDays, "field 'nearlySevenDays' and method 'onClick'");
    target.nearlySevenDays = Utils.castView(view, R.id.nearlySevenDays, "field 'nearlySevenDays'", TextView.class);
    sevenDaysView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear' and method 'onClick'");
    target.nearlyHalfAYear = Utils.castView(view, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear'", TextView.class);
    halfYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler and are only looked up by type.
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.collectType = Utils.findRequiredViewAsType(source, R.id.collectType, "field 'collectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectTypeRel, "field 'collectTypeRel' and method 'onClick'");
    target.collectTypeRel = Utils.castView(view, R.id.collectTypeRel, "field 'collectTypeRel'", RelativeLayout.class);
    collectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkLin = Utils.findRequiredViewAsType(source, R.id.checkLin, "field 'checkLin'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TendencyChartFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.nearlySevenDays = null;
    target.nearlyHalfAYear = null;
    target.transactionAmount = null;
    target.content = null;
    target.title = null;
    target.collectType = null;
    target.collectTypeRel = null;
    target.checkLin = null;
    target.lin = null;

    // The listeners are removed so these views stop holding the fragment through the anonymous
    // click listeners.
    sevenDaysView.setOnClickListener(null);
    sevenDaysView = null;
    halfYearView.setOnClickListener(null);
    halfYearView = null;
    collectTypeView.setOnClickListener(null);
    collectTypeView = null;
  }
}
