/*
 * Binds the reset and confirm views from source to the activity's onClick through debouncing
 * listeners. It keeps both views so unbind can detach them. findRequiredView throws if either id
 * is missing from the layout.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TranactionQueryScreenActivity_ViewBinding implements Unbinder {
  private TranactionQueryScreenActivity target;

  private View resetView;

  private View confirmView;

  public TranactionQueryScreenActivity_ViewBinding(final TranactionQueryScreenActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding works only once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
