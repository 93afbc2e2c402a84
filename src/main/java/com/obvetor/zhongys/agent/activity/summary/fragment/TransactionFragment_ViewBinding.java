/*
 * Binds the fragment's views and click handlers from a root view, and undoes that binding in
 * unbind. The constructor looks up each required view, stores it in the fragment's fields, and
 * routes four clickable views to target.onClick through debouncing listeners. It keeps its own
 * references to those four so that unbind can remove their listeners. unbind clears the fragment
 * fields and listeners and throws if the bindings were already cleared.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;

public class TransactionFragment_ViewBinding implements Unbinder {
  private TransactionFragment target;

  private View viewNearlySevenDays;

  private View viewNearlyHalfAYear;

  private View viewDetails;

  private View viewType;

  public TransactionFragment_ViewBinding(final TransactionFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the view is absent; the description string
    // names the field or method for that message.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", AAChartView.class);
    view = Utils.findRequiredView(source, R.id.nearlySevenDays, "field 'nearlySevenDays' and method 'onClick'");
    target.nearlySevenDays = Utils.castView(view, R.id.nearlySevenDays, "field 'nearlySevenDays'", TextView.class);
    viewNearlySevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear' and method 'onClick'");
    target.nearlyHalfAYear = Utils.castView(view, R.id.nearlyHalfAYear, "field 'nearlyHalfAYear'", TextView.class);
    viewNearlyHalfAYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transactionAmount = Utils.findRequiredViewAsType(source, R.id.transactionAmount, "field 'transactionAmount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    // The details and typeNameLin views only carry click handlers and are not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.details, "method 'onClick'");
    viewDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeNameLin, "method 'onClick'");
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
    TransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call reach the exception above.
    this.target = null;

    target.chart = null;
    target.nearlySevenDays = null;
    target.nearlyHalfAYear = null;
    target.transactionAmount = null;
    target.content = null;
    target.typeName = null;

    viewNearlySevenDays.setOnClickListener(null);
    viewNearlySevenDays = null;
    viewNearlyHalfAYear.setOnClickListener(null);
    viewNearlyHalfAYear = null;
    viewDetails.setOnClickListener(null);
    viewDetails = null;
    viewType.setOnClickListener(null);
    viewType = null;
  }
}
