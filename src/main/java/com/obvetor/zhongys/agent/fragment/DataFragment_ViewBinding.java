/*
 * Finds the two header TextViews and gives each one a debouncing click listener that calls
 * DataFragment.onClick with the tapped view, so switchTab receives that view's id. The views are
 * also kept in this object, so unbind can remove the listeners after it clears the fragment's
 * fields. A second unbind throws because target is already null.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;

  private View transactionView;
  private View machinesAndToolsView;

  public DataFragment_ViewBinding(final DataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.transaction, "field 'transaction' and method 'onClick'");
    target.transaction = Utils.castView(view, R.id.transaction, "field 'transaction'", TextView.class);
    transactionView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive together, so one tap switches
    // tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.machines, "field 'machinesAndTools' and method 'onClick'");
    target.machinesAndTools = Utils.castView(view, R.id.machines, "field 'machinesAndTools'", TextView.class);
    machinesAndToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transaction = null;
    target.machinesAndTools = null;

    // Removing the listeners stops a late click from calling into a fragment that has been
    // unbound.
    transactionView.setOnClickListener(null);
    transactionView = null;
    machinesAndToolsView.setOnClickListener(null);
    machinesAndToolsView = null;
  }
}
