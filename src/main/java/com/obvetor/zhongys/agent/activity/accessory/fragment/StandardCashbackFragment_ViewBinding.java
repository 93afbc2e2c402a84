/*
 * Binds the list and the empty-state layout of StandardCashbackFragment from its root view, and
 * clears both on unbind.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class StandardCashbackFragment_ViewBinding implements Unbinder {
  private StandardCashbackFragment target;

  public StandardCashbackFragment_ViewBinding(StandardCashbackFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandardCashbackFragment target = this.target;
    // A second unbind throws, because the target is released on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.noDataLin = null;
  }
}
