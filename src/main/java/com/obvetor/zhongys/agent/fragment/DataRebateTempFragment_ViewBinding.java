/*
 * Finds the five views DataRebateTempFragment uses and assigns them to its fields. The lookup
 * fails if any id is missing or has the wrong type, and unbind clears them all. bottomView and
 * lin3 are bound as plain View without a cast, while the others are cast to LinearLayout or
 * TextView.
 */
package com.obvetor.zhongys.agent.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class DataRebateTempFragment_ViewBinding implements Unbinder {
  private DataRebateTempFragment target;

  public DataRebateTempFragment_ViewBinding(DataRebateTempFragment target, View source) {
    this.target = target;

    target.noDataLin = Utils.findRequiredViewAsType(source, R.id.noDataLin, "field 'noDataLin'", LinearLayout.class);
    target.valueLin = Utils.findRequiredViewAsType(source, R.id.valueLin, "field 'valueLin'", LinearLayout.class);
    target.bottomView = Utils.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.lin3 = Utils.findRequiredView(source, R.id.lin3, "field 'lin3'");
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    DataRebateTempFragment target = this.target;
    // target is nulled on the first unbind, so calling it again throws rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noDataLin = null;
    target.valueLin = null;
    target.bottomView = null;
    target.lin3 = null;
    target.value = null;
  }
}
