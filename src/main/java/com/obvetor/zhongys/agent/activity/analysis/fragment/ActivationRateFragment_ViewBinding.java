/*
 * Binds the fragment's single LRecyclerView field from the inflated layout and clears it again in
 * unbind. A missing view or a view of the wrong type fails at construction.
 */
package com.obvetor.zhongys.agent.activity.analysis.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

/**
 * 机具激活率
 */
public class ActivationRateFragment_ViewBinding implements Unbinder {
  private ActivationRateFragment fragment;

  public ActivationRateFragment_ViewBinding(ActivationRateFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivationRateFragment target = this.fragment;
    // A second unbind throws here, because the first call already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.mRecyclerView = null;
  }
}
