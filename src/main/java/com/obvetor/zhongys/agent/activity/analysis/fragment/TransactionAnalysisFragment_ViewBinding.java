/*
 * Binds the fragment's two annotated views, failing if either is missing from source, and clears
 * those fields again on unbind.
 */
package com.obvetor.zhongys.agent.activity.analysis.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class TransactionAnalysisFragment_ViewBinding implements Unbinder {
  private TransactionAnalysisFragment target;

  public TransactionAnalysisFragment_ViewBinding(TransactionAnalysisFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.statisticsTime = Utils.findRequiredViewAsType(source, R.id.statisticsTime, "field 'statisticsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionAnalysisFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.statisticsTime = null;
  }
}
