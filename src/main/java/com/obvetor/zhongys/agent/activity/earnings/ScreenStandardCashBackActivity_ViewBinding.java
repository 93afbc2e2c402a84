/*
 * Connects ScreenStandardCashBackActivity to its inflated layout. The constructor looks up each
 * annotated view by id and stores it in the activity's package-visible fields. It also wires four
 * clickable views to the activity's single onClick method. unbind reverses all of this, nulling
 * those fields and detaching the click listeners, and it may run only once.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenStandardCashBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private ScreenStandardCashBackActivity target;

  /**
   * The four clicked views are kept only so that unbind can remove their listeners.
   */
  private View viewScan;

  private View viewTemplate;

  private View viewSubmit;

  private View viewReset;

  public ScreenStandardCashBackActivity_ViewBinding(final ScreenStandardCashBackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and the field declarations must agree.
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.edit_sn = Utils.findRequiredViewAsType(source, R.id.edit_sn, "field 'edit_sn'", EditText.class);
    target.revenueTemplateTv = Utils.findRequiredViewAsType(source, R.id.revenueTemplateTv, "field 'revenueTemplateTv'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", RadioButton.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", RadioButton.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", RadioButton.class);
    target.accountStatusNo = Utils.findRequiredViewAsType(source, R.id.accountStatusNo, "field 'accountStatusNo'", RadioButton.class);
    target.accountStatusYes = Utils.findRequiredViewAsType(source, R.id.accountStatusYes, "field 'accountStatusYes'", RadioButton.class);
    target.settleStatus = Utils.findRequiredViewAsType(source, R.id.settleStatus, "field 'settleStatus'", RadioButton.class);
    target.settleStatusDay = Utils.findRequiredViewAsType(source, R.id.settleStatusDay, "field 'settleStatusDay'", RadioButton.class);
    target.settleStatusMouth = Utils.findRequiredViewAsType(source, R.id.settleStatusMouth, "field 'settleStatusMouth'", RadioButton.class);
    target.rg_1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg_1'", RadioGroup.class);
    target.rg_2 = Utils.findRequiredViewAsType(source, R.id.rg_2, "field 'rg_2'", RadioGroup.class);
    target.rg_3 = Utils.findRequiredViewAsType(source, R.id.rg_3, "field 'rg_3'", RadioGroup.class);
    target.creditDate = Utils.findRequiredViewAsType(source, R.id.creditDate, "field 'creditDate'", TextView.class);
    target.merchantInformation = Utils.findRequiredViewAsType(source, R.id.merchantInformation, "field 'merchantInformation'", EditText.class);
    // Each clickable view gets a DebouncingOnClickListener that forwards to onClick, which then
    // dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revenueTemplateRel, "method 'onClick'");
    viewTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitButton, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetButton, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenStandardCashBackActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarView = null;
    target.edit_sn = null;
    target.revenueTemplateTv = null;
    target.btn1 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.accountStatus = null;
    target.accountStatusNo = null;
    target.accountStatusYes = null;
    target.settleStatus = null;
    target.settleStatusDay = null;
    target.settleStatusMouth = null;
    target.rg_1 = null;
    target.rg_2 = null;
    target.rg_3 = null;
    target.creditDate = null;
    target.merchantInformation = null;

    // Listeners are removed so the views no longer call back into an activity whose view fields
    // are now null.
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewTemplate.setOnClickListener(null);
    viewTemplate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
