/*
 * Binds the fragment's recycler and its three period tabs from the layout, and sends taps on each
 * tab to the fragment's onClick through ButterKnife's debouncing listener, which drops rapid
 * repeated clicks. The constructor sets the fields and listeners, and unbind reverses both and may
 * run only once.
 */
package com.obvetor.zhongys.agent.activity.analysis.fragment;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ActivityRateFragment_ViewBinding implements Unbinder {
  private ActivityRateFragment target;

  private View activeDayView;

  private View activeWeekView;

  private View monthlyActiveView;

  /**
   * Each required lookup fails with the quoted field description if the id is missing or has the
   * wrong type; the tab views are kept so unbind can detach their listeners.
   */
  public ActivityRateFragment_ViewBinding(final ActivityRateFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activeDay, "field 'activeDay' and method 'onClick'");
    target.activeDay = Utils.castView(view, R.id.activeDay, "field 'activeDay'", TextView.class);
    activeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activeWeek, "field 'activeWeek' and method 'onClick'");
    target.activeWeek = Utils.castView(view, R.id.activeWeek, "field 'activeWeek'", TextView.class);
    activeWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyActive, "field 'monthlyActive' and method 'onClick'");
    target.monthlyActive = Utils.castView(view, R.id.monthlyActive, "field 'monthlyActive'", TextView.class);
    monthlyActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRateFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.activeDay = null;
    target.activeWeek = null;
    target.monthlyActive = null;

    // Listeners are removed from the stored views because they still reference the fragment.
    activeDayView.setOnClickListener(null);
    activeDayView = null;
    activeWeekView.setOnClickListener(null);
    activeWeekView = null;
    monthlyActiveView.setOnClickListener(null);
    monthlyActiveView = null;
  }
}
