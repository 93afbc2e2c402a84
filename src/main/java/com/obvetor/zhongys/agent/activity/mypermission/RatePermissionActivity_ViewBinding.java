/*
 * Binds RatePermissionActivity's fields and click handlers to views found under the given root
 * view, and undoes this on unbind. The constructor assigns the recycler, the empty-state layout
 * and the title. It then gives the back, hint and right-side views click listeners that forward to
 * the activity's onClick. unbind nulls those fields, removes the listeners and clears target, so
 * it can run only once.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class RatePermissionActivity_ViewBinding implements Unbinder {
  private RatePermissionActivity target;

  /**
   * Each view field is kept so that unbind can remove the listener set on it.
   */
  private View viewBack;

  private View viewRate;

  private View viewUpdateLogs;

  public RatePermissionActivity_ViewBinding(final RatePermissionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field or method it serves, so a missing or wrongly typed view fails
    // with a message that names it.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_left, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops a repeated tap that arrives too soon after one already
    // handled, before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "method 'onClick'");
    viewRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right, "method 'onClick'");
    viewUpdateLogs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RatePermissionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.noDataLin = null;
    target.title = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
    viewUpdateLogs.setOnClickListener(null);
    viewUpdateLogs = null;
  }
}
