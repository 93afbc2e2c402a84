/*
 * Looks up the list, date label and empty-state views by id in the given root view and stores them
 * in the fragment's bound fields; findRequiredViewAsType fails if a view is missing or has another
 * type. unbind sets those fields to null, and it throws IllegalStateException on a second call
 * because the first call clears target.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class DataStaticsDirectlyFragment_ViewBinding implements Unbinder {
  private DataStaticsDirectlyFragment target;

  public DataStaticsDirectlyFragment_ViewBinding(DataStaticsDirectlyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'mRecyclerView'", LRecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DataStaticsDirectlyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.time = null;
    target.noDataLin = null;
  }
}
