/*
 * Binds DataFlowDetailsActivity's annotated view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id and casts it. unbind nulls
 * every field so the activity no longer references the views, and it can succeed only once.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class DataFlowDetailsActivity_ViewBinding implements Unbinder {
  private DataFlowDetailsActivity target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is not the expected class, so the layout must contain all eleven ids. The business_id view is
   * bound to businessName.
   */
  public DataFlowDetailsActivity_ViewBinding(DataFlowDetailsActivity target, View source) {
    this.target = target;

    target.freezeOrderNumber = Utils.findRequiredViewAsType(source, R.id.freeze_order_number, "field 'freezeOrderNumber'", TextView.class);
    target.transTime = Utils.findRequiredViewAsType(source, R.id.trans_time, "field 'transTime'", TextView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_id, "field 'businessName'", TextView.class);
    target.machineSN = Utils.findRequiredViewAsType(source, R.id.machine_sn, "field 'machineSN'", TextView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.revenueTemplate = Utils.findRequiredViewAsType(source, R.id.revenue_template, "field 'revenueTemplate'", TextView.class);
    target.cashBackTime = Utils.findRequiredViewAsType(source, R.id.cashBack_time, "field 'cashBackTime'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.now_money, "field 'money'", TextView.class);
    target.merchantID = Utils.findRequiredViewAsType(source, R.id.merchant_id, "field 'merchantID'", TextView.class);
    target.chuzhang_type = Utils.findRequiredViewAsType(source, R.id.chuzhang_type, "field 'chuzhang_type'", TextView.class);
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields are nulled. A second unbind call therefore finds null
    // and throws instead of running twice.
    DataFlowDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freezeOrderNumber = null;
    target.transTime = null;
    target.businessName = null;
    target.machineSN = null;
    target.productType = null;
    target.revenueTemplate = null;
    target.cashBackTime = null;
    target.money = null;
    target.merchantID = null;
    target.chuzhang_type = null;
    target.titlebarView = null;
  }
}
