/*
 * Connects ActivityRateLowerActivity's annotated fields to views in the inflated layout and sends
 * clicks on the three period tabs to its onClick. The constructor fills the fields and keeps the
 * tab views. unbind undoes both, so it can run only once.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ActivityRateLowerActivity_ViewBinding implements Unbinder {
  private ActivityRateLowerActivity target;

  private View viewActiveDay;

  private View viewActiveWeek;

  private View viewMonthlyActive;

  /**
   * Each findRequired call fails with an exception naming the field when the view is missing or of
   * another type, so a layout change is caught at binding time.
   */
  public ActivityRateLowerActivity_ViewBinding(final ActivityRateLowerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    view = Utils.findRequiredView(source, R.id.activeDay, "field 'activeDay' and method 'onClick'");
    target.activeDay = Utils.castView(view, R.id.activeDay, "field 'activeDay'", TextView.class);
    viewActiveDay = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, then forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activeWeek, "field 'activeWeek' and method 'onClick'");
    target.activeWeek = Utils.castView(view, R.id.activeWeek, "field 'activeWeek'", TextView.class);
    viewActiveWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.monthlyActive, "field 'monthlyActive' and method 'onClick'");
    target.monthlyActive = Utils.castView(view, R.id.monthlyActive, "field 'monthlyActive'", TextView.class);
    viewMonthlyActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityRateLowerActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding used, so the check above catches any later call.
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
    target.titlebarView = null;
    target.activeDay = null;
    target.activeWeek = null;
    target.monthlyActive = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    viewActiveDay.setOnClickListener(null);
    viewActiveDay = null;
    viewActiveWeek.setOnClickListener(null);
    viewActiveWeek = null;
    viewMonthlyActive.setOnClickListener(null);
    viewMonthlyActive = null;
  }
}
