/*
 * Connects the reset and query buttons of a ScreeningFeeActivity layout to its onClick method
 * through debouncing listeners. This binding is what routes taps on buttonReset and buttonQuery to
 * the matching switch cases there. unbind clears both listeners and the target, and may run only
 * once.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class ScreeningFeeActivity_ViewBinding implements Unbinder {
  private ScreeningFeeActivity target;

  private View resetView;

  private View queryView;

  public ScreeningFeeActivity_ViewBinding(final ScreeningFeeActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.buttonReset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonQuery, "method 'onClick'");
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so calling unbind again throws here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetView.setOnClickListener(null);
    resetView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
