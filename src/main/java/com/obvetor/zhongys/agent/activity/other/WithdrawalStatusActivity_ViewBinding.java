/*
 * Connects WithdrawalStatusActivity's annotated fields to views in a layout and routes clicks on
 * the back view to its onClick. The constructor looks up each view by id in source and stores it
 * on the target. unbind later clears the same fields and the listener, so it must come after the
 * constructor and may run only once.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class WithdrawalStatusActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private WithdrawalStatusActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View backView;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw when the id is absent from
   * source or the view has the wrong type; the string argument names the field in that error
   * message.
   */
  public WithdrawalStatusActivity_ViewBinding(final WithdrawalStatusActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
    target.withdrawalOrderNumber = Utils.findRequiredViewAsType(source, R.id.withdrawal_order_number, "field 'withdrawalOrderNumber'", TextView.class);
    target.incomingAccount = Utils.findRequiredViewAsType(source, R.id.incoming_account, "field 'incomingAccount'", TextView.class);
    target.amountWithdrawn = Utils.findRequiredViewAsType(source, R.id.amount_withdrawn, "field 'amountWithdrawn'", TextView.class);
    target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.withdrawalProcessTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_tv, "field 'withdrawalProcessTv'", TextView.class);
    target.withdrawalProcessTv2 = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_tv2, "field 'withdrawalProcessTv2'", TextView.class);
    target.withdrawalProcessTimeTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_time_tv, "field 'withdrawalProcessTimeTv'", TextView.class);
    target.withdrawalProcessTimeTv2 = Utils.findRequiredViewAsType(source, R.id.withdrawal_process_time_tv2, "field 'withdrawalProcessTimeTv2'", TextView.class);
    target.ly_payment = Utils.findRequiredViewAsType(source, R.id.ly_payment, "field 'ly_payment'", LinearLayout.class);
    target.paymentChannelTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_tax_tv, "field 'paymentChannelTaxTv'", TextView.class);
    target.paymentChannelVatTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_vat_tax_tv, "field 'paymentChannelVatTaxTv'", TextView.class);
    target.paymentChannelAdditionalTaxTv = Utils.findRequiredViewAsType(source, R.id.payment_channel_additional_tax_tv, "field 'paymentChannelAdditionalTaxTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a repeated call fail with IllegalStateException
    // instead of clearing the fields twice.
    WithdrawalStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.image_type = null;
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

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through the captured target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
