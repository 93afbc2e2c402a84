/*
 * Binds the list, empty view and period label of the activation fragment by ID, and clears them on
 * unbind. Each lookup throws if its view is missing or of another type.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DataStaticsActivationDirectlyFragment_ViewBinding implements Unbinder {
  private DataStaticsActivationDirectlyFragment target;

  public DataStaticsActivationDirectlyFragment_ViewBinding(
      DataStaticsActivationDirectlyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    DataStaticsActivationDirectlyFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noDataLin = null;
    target.time = null;
  }
}
