/*
 * Butter Knife view binding for StandardCashBackDetailsActivity. The constructor looks up each
 * detail label and the title bar by id in the given root view, casts each to its field's type and
 * writes it into the activity. unbind later sets the same fields to null, so the activity no
 * longer holds the views.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class StandardCashBackDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private StandardCashBackDetailsActivity target;

  /**
   * Every lookup is required. The quoted text names the field in the error raised when the id is
   * missing from source or its view has another type, so a layout without one of these ids fails
   * here rather than later in initView.
   */
  public StandardCashBackDetailsActivity_ViewBinding(StandardCashBackDetailsActivity target,
      View source) {
    this.target = target;

    // freezeOrderNumber is the label that initView fills with the row's serial number.
    target.freezeOrderNumber = Utils.findRequiredViewAsType(source, R.id.freeze_order_number, "field 'freezeOrderNumber'", TextView.class);
    target.businessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'businessName'", TextView.class);
    target.machineSN = Utils.findRequiredViewAsType(source, R.id.machine_sn, "field 'machineSN'", TextView.class);
    target.productType = Utils.findRequiredViewAsType(source, R.id.product_type, "field 'productType'", TextView.class);
    target.revenueTemplate = Utils.findRequiredViewAsType(source, R.id.revenue_template, "field 'revenueTemplate'", TextView.class);
    target.assessmentCycle = Utils.findRequiredViewAsType(source, R.id.assessment_cycle, "field 'assessmentCycle'", TextView.class);
    target.assessmentAmount = Utils.findRequiredViewAsType(source, R.id.assessment_amount, "field 'assessmentAmount'", TextView.class);
    target.assessmentDate = Utils.findRequiredViewAsType(source, R.id.assessment_date, "field 'assessmentDate'", TextView.class);
    target.complianceTime = Utils.findRequiredViewAsType(source, R.id.compliance_time, "field 'complianceTime'", TextView.class);
    target.claimStatus = Utils.findRequiredViewAsType(source, R.id.claim_status, "field 'claimStatus'", TextView.class);
    target.collectionTime = Utils.findRequiredViewAsType(source, R.id.collection_time, "field 'collectionTime'", TextView.class);
    target.receivingPartner = Utils.findRequiredViewAsType(source, R.id.receiving_partner, "field 'receivingPartner'", TextView.class);
    target.entryStatus = Utils.findRequiredViewAsType(source, R.id.entry_status, "field 'entryStatus'", TextView.class);
    target.recordedTime = Utils.findRequiredViewAsType(source, R.id.recorded_time, "field 'recordedTime'", TextView.class);
    target.tv_settleMethod = Utils.findRequiredViewAsType(source, R.id.tv_settleMethod, "field 'tv_settleMethod'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.entryStatusHome = Utils.findRequiredViewAsType(source, R.id.entry_status_home, "field 'entryStatusHome'", TextView.class);
    target.assessmentCondition = Utils.findRequiredViewAsType(source, R.id.assessment_condition, "field 'assessmentCondition'", TextView.class);
    // The title comes from R.id.title, the same id the field's annotation names.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    StandardCashBackDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every field bound in the constructor, in the same order, so the views are not
    // kept after unbinding.
    target.freezeOrderNumber = null;
    target.businessName = null;
    target.machineSN = null;
    target.productType = null;
    target.revenueTemplate = null;
    target.assessmentCycle = null;
    target.assessmentAmount = null;
    target.assessmentDate = null;
    target.complianceTime = null;
    target.claimStatus = null;
    target.collectionTime = null;
    target.receivingPartner = null;
    target.entryStatus = null;
    target.recordedTime = null;
    target.tv_settleMethod = null;
    target.money = null;
    target.entryStatusHome = null;
    target.assessmentCondition = null;
    target.titlebarView = null;
  }
}
