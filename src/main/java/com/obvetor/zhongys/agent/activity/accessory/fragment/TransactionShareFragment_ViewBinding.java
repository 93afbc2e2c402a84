/*
 * Fills TransactionShareFragment's five view fields from its root view, with required lookups that
 * fail when an id is missing or has the wrong type, and sets all of them back to null on unbind.
 */
package com.obvetor.zhongys.agent.activity.accessory.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class TransactionShareFragment_ViewBinding implements Unbinder {
  private TransactionShareFragment target;

  /**
   * Holds the target until unbind so it can clear the same fields later.
   */
  public TransactionShareFragment_ViewBinding(TransactionShareFragment target, View source) {
    this.target = target;

    target.nameNumberTv = Utils.findRequiredViewAsType(source, R.id.name_number_tv, "field 'nameNumberTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.no_data_lin, "field 'noDataLin'", LinearLayout.class);
    target.inputType = Utils.findRequiredViewAsType(source, R.id.input_type, "field 'inputType'", ImageView.class);
  }

  @Override
  public void unbind() {
    TransactionShareFragment target = this.target;
    // Unbinding twice throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameNumberTv = null;
    target.typeTv = null;
    target.recycler = null;
    target.noDataLin = null;
    target.inputType = null;
  }
}
