/*
 * Wires four required views of a ScreeningDataFlowbackActivity layout to that activity's single
 * onClick handler, so the activity must tell them apart by view id. The constructor looks up each
 * view in the given source view, keeps a reference to it and installs a debouncing listener on it.
 * unbind must then be called exactly once to drop those listeners and the target.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class ScreeningDataFlowbackActivity_ViewBinding implements Unbinder {
  private ScreeningDataFlowbackActivity target;

  private View resetView;

  private View queryView;

  private View timeView;

  private View areaView;

  public ScreeningDataFlowbackActivity_ViewBinding(final ScreeningDataFlowbackActivity target,
      View source) {
    this.target = target;
    View view;
    // findRequiredView throws instead of returning null when the id is missing from source; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ly_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_submit, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.creditDate, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.revenueTemplate, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the anonymous listeners, which capture the activity, means the views no longer
    // keep it reachable.
    resetView.setOnClickListener(null);
    resetView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
  }
}
