/*
 * Connects UnionPayMerNameFragment to its inflated layout by assigning its four view fields. It
 * routes taps on btn_add to the fragment's onClick through a debounced listener. unbind undoes
 * both steps and may run only once per binding.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UnionPayMerNameFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how unbind detects a second call.
   */
  private UnionPayMerNameFragment target;

  /**
   * Kept so unbind can detach the click listener from the btn_add view.
   */
  private View onClickView;

  public UnionPayMerNameFragment_ViewBinding(final UnionPayMerNameFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout lacking any of these ids fails at bind time rather than later.
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.newUnionPayMerchantNameLin = Utils.findRequiredViewAsType(source, R.id.newUnionPayMerchantNameLin, "field 'newUnionPayMerchantNameLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    onClickView = view;
    // The debounced listener forwards to the fragment's onClick, which adds its own ClickGuard
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnionPayMerNameFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.refreshLayout = null;
    target.recycler = null;
    target.newUnionPayMerchantNameLin = null;

    // The listener is removed so the button no longer references the fragment after unbinding.
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
