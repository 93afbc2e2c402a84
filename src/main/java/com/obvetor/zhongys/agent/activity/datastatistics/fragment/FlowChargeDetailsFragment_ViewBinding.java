/*
 * Looks up the list and empty-state views by id in the given root view and assigns them to the
 * fragment's fields, failing if either is missing or has another type. unbind sets both fields to
 * null, and it throws IllegalStateException if called again after the first clear.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class FlowChargeDetailsFragment_ViewBinding implements Unbinder {
  private FlowChargeDetailsFragment target;

  public FlowChargeDetailsFragment_ViewBinding(FlowChargeDetailsFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlowChargeDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
  }
}
