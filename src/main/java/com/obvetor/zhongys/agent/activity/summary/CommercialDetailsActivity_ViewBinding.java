/*
 * Binds the title bar, list and day/month tabs to the performance screen's fields, and routes
 * clicks on both tabs to its onClick. unbind nulls those fields and detaches the two listeners.
 * Calling it twice throws.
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

public class CommercialDetailsActivity_ViewBinding implements Unbinder {
  private CommercialDetailsActivity target;

  /**
   * Kept so unbind can remove the tab listeners after the activity's day and month fields are
   * nulled.
   */
  private View dayView;

  private View monthView;

  public CommercialDetailsActivity_ViewBinding(final CommercialDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onClick'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tabs share onClick, which picks day or month by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommercialDetailsActivity target = this.target;
    // Fails fast on a repeated unbind instead of touching the cleared view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.mRecyclerView = null;
    target.day = null;
    target.month = null;

    // Removing the listeners drops their references to the activity.
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
  }
}
