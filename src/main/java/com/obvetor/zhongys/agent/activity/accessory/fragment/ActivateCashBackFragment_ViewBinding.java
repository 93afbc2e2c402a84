/*
 * Connects the cash-back fragment to its recycler view and empty-state layout, and clears both on
 * unbind.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivateCashBackFragment_ViewBinding implements Unbinder {
  private ActivateCashBackFragment fragment;

  /**
   * Both views are required: a missing or wrongly typed view fails at bind time rather than on
   * first use.
   */
  public ActivateCashBackFragment_ViewBinding(ActivateCashBackFragment fragment, View source) {
    this.fragment = fragment;
    fragment.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    fragment.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivateCashBackFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call has already cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;
    fragment.recycler = null;
    fragment.noDataLin = null;
  }
}
