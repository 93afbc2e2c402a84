/*
 * Binds the withdrawal-detail activity's views for ButterKnife. The constructor finds each of the
 * 19 views in the source view by id and assigns it to the activity's matching package-private
 * field. unbind releases them. The binding holds its target only between construction and the
 * first unbind call.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

public class WithdrawaldetailsStatusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Once it is null, the bindings count as cleared.
   */
  private WithdrawaldetailsStatusActivity target;

  public WithdrawaldetailsStatusActivity_ViewBinding(WithdrawaldetailsStatusActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has another
    // type. The quoted field name is used only in that error message.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    target.withdrawalAmount = Utils.findRequiredViewAsType(source, R.id.withdrawal_amount, "field 'withdrawalAmount'", IconFontTextView.class);
    target.withdrawalOrderNumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_order_number, "field 'withdrawalOrderNumber'", TextView.class);
    target.incomingAccount = Utils.findRequiredViewAsType(source, R.id.incoming_account, "field 'incomingAccount'", TextView.class);
    target.amountWithdrawn = Utils.findRequiredViewAsType(source, R.id.amount_withdrawn, "field 'amountWithdrawn'", TextView.class);
    target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    // Uses findRequiredView with no type check because the field is declared as a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.withdrawalProcessTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_tv, "field 'withdrawalProcessTv'", TextView.class);
    target.withdrawalProcessTv2 = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_tv2, "field 'withdrawalProcessTv2'", TextView.class);
    target.withdrawalProcessTimeTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_time_tv, "field 'withdrawalProcessTimeTv'", TextView.class);
    target.withdrawalProcessTimeTv2 = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_time_tv2, "field 'withdrawalProcessTimeTv2'", TextView.class);
    target.ly_payment = Utils.findRequiredViewAsType(source, R.id.ly_payment, "field 'ly_payment'", LinearLayout.class);
    target.paymentChannelTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_tax_tv, "field 'paymentChannelTaxTv'", TextView.class);
    target.paymentChannelVatTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_vat_tax_tv, "field 'paymentChannelVatTaxTv'", TextView.class);
    target.paymentChannelAdditionalTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_additional_tax_tv, "field 'paymentChannelAdditionalTaxTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawaldetailsStatusActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binder no longer holds the activity, even before the
    // fields are cleared.
    this.target = null;

    // After these assignments every bound field is null, so bindData would fail with a
    // NullPointerException if it ran after unbind.
    target.titlebarView = null;
    target.image_type = null;
    target.withdrawalAmount = null;
    target.withdrawalOrderNumber = null;
    target.incomingAccount = null;
    target.amountWithdrawn = null;
    target.serviceCharge = null;
    target.status = null;
    target.circle = null;
    target.circle2 = null;
    target.line = null;
    target.withdrawalProcessTv = null;
    target.withdrawalProcessTv2 = null;
    target.withdrawalProcessTimeTv = null;
    target.withdrawalProcessTimeTv2 = null;
    target.ly_payment = null;
    target.paymentChannelTaxTv = null;
    target.paymentChannelVatTaxTv = null;
    target.paymentChannelAdditionalTaxTv = null;
  }
}
