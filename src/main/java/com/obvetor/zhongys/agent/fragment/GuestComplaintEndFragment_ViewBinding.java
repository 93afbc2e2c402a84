/*
 * Looks up the fragment's required empty-state layout and LRecyclerView by id in the inflated
 * source, throwing at bind time if either is missing or of another type. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

public class GuestComplaintEndFragment_ViewBinding implements Unbinder {
  private GuestComplaintEndFragment target;

  public GuestComplaintEndFragment_ViewBinding(GuestComplaintEndFragment target, View source) {
    this.target = target;

    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    GuestComplaintEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.mRecyclerView = null;
  }
}
