/*
 * Binds the title bar, list and day/month views of MachinesActivateDetailsActivity by id into its
 * fields, using required lookups that fail when a view is absent or of the wrong type. The day and
 * month views get debounced click listeners that both forward to the activity's onClick, which
 * tells them apart by id. unbind nulls those fields and detaches the listeners.
 */
package com.obvetor.zhongys.agent.activity.summary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class MachinesActivateDetailsActivity_ViewBinding implements Unbinder {
  private MachinesActivateDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewDay;

  private View viewMonth;

  public MachinesActivateDetailsActivity_ViewBinding(final MachinesActivateDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    viewDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MachinesActivateDetailsActivity target = this.target;
    // target is cleared just below, so a second unbind throws here and the method is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mRecyclerView = null;
    target.day = null;
    target.month = null;

    viewDay.setOnClickListener(null);
    viewDay = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
  }
}
