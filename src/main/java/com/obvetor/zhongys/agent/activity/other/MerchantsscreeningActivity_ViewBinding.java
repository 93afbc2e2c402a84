/*
 * Binds the merchant screening activity's layout to its fields and click handler through
 * ButterKnife. The constructor finds each view in the source hierarchy by resource id, casts it
 * where the field has a narrower type, and stores it on the activity. Every clickable view,
 * checkbox or not, gets a debouncing listener that forwards to the activity's single onClick. The
 * binder keeps its own reference to each clickable view so that unbind can later detach those
 * listeners. unbind may run once: it clears the activity's fields, removes every listener, and
 * leaves the binder unusable.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * Built once per bound activity and returned to the caller as an Unbinder; the constructor must
 * run before any field or handler on the activity is used, and unbind is the only teardown path.
 */
public class MerchantsscreeningActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  private MerchantsscreeningActivity target;

  /**
   * One reference per view that carries both an activity field and a click listener, kept only so
   * unbind can remove that listener without a fresh lookup.
   */
  private View partnerNameView;
  private View boundAllView;
  private View notBoundView;
  private View boundView;
  private View notSilenceView;
  private View silenceView;
  private View silenceAllView;
  private View toolsAllView;
  private View tPosView;
  private View ePosView;
  private View channelFlagAllView;
  private View channelFlagZFView;
  private View channelFlagHLBView;
  private View channelFlagGTView;
  private View wechatPayAllView;
  private View wechatPaySuccView;
  private View wechatPayFailView;
  private View wechatPayIngView;
  private View wechatPayNotView;
  private View storeStatusAllView;
  private View storeStatusUnreportedView;
  private View storeStatusFailView;
  private View storeStatusSuccView;
  private View storeStatusCloseView;
  private View terminalStatusAllView;
  private View terminalStatusCancelledView;
  private View terminalStatusUnreportedView;
  private View terminalStatusFailView;
  private View terminalStatusSuccView;
  private View merchantTypeAllView;
  private View merchantTypeTinyView;
  private View merchantTypeStandardView;
  /**
   * Views bound only for clicks, with no matching activity field; like the fields above, they
   * exist so unbind can detach the listeners set on them.
   */
  private View clickViewH;
  private View clickViewI;
  private View clickViewJ;
  private View clickViewK;
  private View clickViewL;

  /**
   * Binding runs top to bottom. A missing id or a view of the wrong class makes the ButterKnife
   * helpers throw IllegalStateException, with the quoted description naming the field or method.
   * The constructor then stops partway, leaving earlier fields set and later ones unset.
   */
  public MerchantsscreeningActivity_ViewBinding(MerchantsscreeningActivity target, View source) {
    this.target = target;
    View view;

    // Plain field bindings with no listener, so the activity reads these text inputs only when it
    // chooses to.
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", EditText.class);
    target.sn = Utils.findRequiredViewAsType(source, R.id.sn, "field 'sn'", EditText.class);
    // The view is looked up once without a type, then cast for the field, and the same object is
    // reused for the listener and the holder field, so the field, holder and listener all refer to
    // one view.
    view = Utils.findRequiredView(source, R.id.partner_name, "field 'partnerName' and method 'onClick'");
    target.partnerName = Utils.castView(view, R.id.partner_name, "field 'partnerName'", TextView.class);
    partnerNameView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it with a post to the view's queue, so a second tap on any bound view before that
    // post runs is dropped. Every listener here forwards the clicked view to the same onClick,
    // which gets that view as its only clue to the click's source.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time view is bound here as a field with no listener; its click handler is attached by a
    // separate lookup of the same id further down.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The bound, not-bound and all checkboxes share the same onClick; nothing in this binder links
    // the all box's checked state to its siblings, so any such coupling lives in the activity.
    view = Utils.findRequiredView(source, R.id.bound_all, "field 'boundAll' and method 'onClick'");
    target.boundAll = Utils.castView(view, R.id.bound_all, "field 'boundAll'", CheckBox.class);
    boundAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_bound, "field 'notBound' and method 'onClick'");
    target.notBound = Utils.castView(view, R.id.not_bound, "field 'notBound'", CheckBox.class);
    notBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bound, "field 'bound' and method 'onClick'");
    target.bound = Utils.castView(view, R.id.bound, "field 'bound'", CheckBox.class);
    boundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The silence group follows the same pattern as the bound group: three checkboxes, each cast
    // and given the shared forwarding listener.
    view = Utils.findRequiredView(source, R.id.not_silence, "field 'notSilence' and method 'onClick'");
    target.notSilence = Utils.castView(view, R.id.not_silence, "field 'notSilence'", CheckBox.class);
    notSilenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.silence, "field 'silence' and method 'onClick'");
    target.silence = Utils.castView(view, R.id.silence, "field 'silence'", CheckBox.class);
    silenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.silence_all, "field 'silenceAll' and method 'onClick'");
    target.silenceAll = Utils.castView(view, R.id.silence_all, "field 'silenceAll'", CheckBox.class);
    silenceAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field toolsAll is filled from the view with id tools, so layout and field names differ
    // here; changing either side must keep this id.
    view = Utils.findRequiredView(source, R.id.tools, "field 'toolsAll' and method 'onClick'");
    target.toolsAll = Utils.castView(view, R.id.tools, "field 'toolsAll'", CheckBox.class);
    toolsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_pos, "field 'tPos' and method 'onClick'");
    target.tPos = Utils.castView(view, R.id.t_pos, "field 'tPos'", CheckBox.class);
    tPosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.e_pos, "field 'ePos' and method 'onClick'");
    target.ePos = Utils.castView(view, R.id.e_pos, "field 'ePos'", CheckBox.class);
    ePosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Four channel flag checkboxes, one labelled all, are bound in the same cast-store-listen
    // sequence as the groups above.
    view = Utils.findRequiredView(source, R.id.channel_flag_all, "field 'channelFlagAll' and method 'onClick'");
    target.channelFlagAll = Utils.castView(view, R.id.channel_flag_all, "field 'channelFlagAll'", CheckBox.class);
    channelFlagAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_flag_zf, "field 'channelFlagZF' and method 'onClick'");
    target.channelFlagZF = Utils.castView(view, R.id.channel_flag_zf, "field 'channelFlagZF'", CheckBox.class);
    channelFlagZFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_flag_hlb, "field 'channelFlagHLB' and method 'onClick'");
    target.channelFlagHLB = Utils.castView(view, R.id.channel_flag_hlb, "field 'channelFlagHLB'", CheckBox.class);
    channelFlagHLBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.channel_flag_gt, "field 'channelFlagGT' and method 'onClick'");
    target.channelFlagGT = Utils.castView(view, R.id.channel_flag_gt, "field 'channelFlagGT'", CheckBox.class);
    channelFlagGTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout is bound without a click listener, so the activity only reads or changes it, for
    // example its visibility, through the field.
    target.wechatPayLin = Utils.findRequiredViewAsType(source, R.id.wechat_pay_lin, "field 'wechatPayLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechat_pay_all, "field 'wechatPayAll' and method 'onClick'");
    target.wechatPayAll = Utils.castView(view, R.id.wechat_pay_all, "field 'wechatPayAll'", CheckBox.class);
    wechatPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_succ, "field 'wechatPaySucc' and method 'onClick'");
    target.wechatPaySucc = Utils.castView(view, R.id.wechat_pay_succ, "field 'wechatPaySucc'", CheckBox.class);
    wechatPaySuccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_fail, "field 'wechatPayFail' and method 'onClick'");
    target.wechatPayFail = Utils.castView(view, R.id.wechat_pay_fail, "field 'wechatPayFail'", CheckBox.class);
    wechatPayFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_ing, "field 'wechatPayIng' and method 'onClick'");
    target.wechatPayIng = Utils.castView(view, R.id.wechat_pay_ing, "field 'wechatPayIng'", CheckBox.class);
    wechatPayIngView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_not, "field 'wechatPayNot' and method 'onClick'");
    target.wechatPayNot = Utils.castView(view, R.id.wechat_pay_not, "field 'wechatPayNot'", CheckBox.class);
    wechatPayNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The store status group has five checkboxes, all wired the same way; their order here matches
    // the unbind sequence but has no effect on behaviour.
    view = Utils.findRequiredView(source, R.id.store_status_all, "field 'storeStatusAll' and method 'onClick'");
    target.storeStatusAll = Utils.castView(view, R.id.store_status_all, "field 'storeStatusAll'", CheckBox.class);
    storeStatusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_status_unreported, "field 'storeStatusUnreported' and method 'onClick'");
    target.storeStatusUnreported = Utils.castView(view, R.id.store_status_unreported, "field 'storeStatusUnreported'", CheckBox.class);
    storeStatusUnreportedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_status_fail, "field 'storeStatusFail' and method 'onClick'");
    target.storeStatusFail = Utils.castView(view, R.id.store_status_fail, "field 'storeStatusFail'", CheckBox.class);
    storeStatusFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_status_succ, "field 'storeStatusSucc' and method 'onClick'");
    target.storeStatusSucc = Utils.castView(view, R.id.store_status_succ, "field 'storeStatusSucc'", CheckBox.class);
    storeStatusSuccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_status_close, "field 'storeStatusClose' and method 'onClick'");
    target.storeStatusClose = Utils.castView(view, R.id.store_status_close, "field 'storeStatusClose'", CheckBox.class);
    storeStatusCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The terminal status group also has five checkboxes, each routed to the shared onClick.
    view = Utils.findRequiredView(source, R.id.terminal_status_all, "field 'terminalStatusAll' and method 'onClick'");
    target.terminalStatusAll = Utils.castView(view, R.id.terminal_status_all, "field 'terminalStatusAll'", CheckBox.class);
    terminalStatusAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status_cancelled, "field 'terminalStatusCancelled' and method 'onClick'");
    target.terminalStatusCancelled = Utils.castView(view, R.id.terminal_status_cancelled, "field 'terminalStatusCancelled'", CheckBox.class);
    terminalStatusCancelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status_unreported, "field 'terminalStatusUnreported' and method 'onClick'");
    target.terminalStatusUnreported = Utils.castView(view, R.id.terminal_status_unreported, "field 'terminalStatusUnreported'", CheckBox.class);
    terminalStatusUnreportedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status_fail, "field 'terminalStatusFail' and method 'onClick'");
    target.terminalStatusFail = Utils.castView(view, R.id.terminal_status_fail, "field 'terminalStatusFail'", CheckBox.class);
    terminalStatusFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status_succ, "field 'terminalStatusSucc' and method 'onClick'");
    target.terminalStatusSucc = Utils.castView(view, R.id.terminal_status_succ, "field 'terminalStatusSucc'", CheckBox.class);
    terminalStatusSuccView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The merchant type group has three checkboxes, the last clickable views that also get an
    // activity field.
    view = Utils.findRequiredView(source, R.id.merchant_type_all, "field 'merchantTypeAll' and method 'onClick'");
    target.merchantTypeAll = Utils.castView(view, R.id.merchant_type_all, "field 'merchantTypeAll'", CheckBox.class);
    merchantTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_type_tiny, "field 'merchantTypeTiny' and method 'onClick'");
    target.merchantTypeTiny = Utils.castView(view, R.id.merchant_type_tiny, "field 'merchantTypeTiny'", CheckBox.class);
    merchantTypeTinyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant_type_standard, "field 'merchantTypeStandard' and method 'onClick'");
    target.merchantTypeStandard = Utils.castView(view, R.id.merchant_type_standard, "field 'merchantTypeStandard'", CheckBox.class);
    merchantTypeStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three are field-only bindings; the titlebar is found by the id title and cast to the
    // project's own titlebar view class.
    target.partnerInformationRel = Utils.findRequiredViewAsType(source, R.id.partner_information_rel, "field 'partnerInformationRel'", RelativeLayout.class);
    // No cast is applied, so the field receives whatever View the layout has at this id, and any
    // view class satisfies it.
    target.partnerInformationLineRel = Utils.findRequiredView(source, R.id.partner_information_line_rel, "field 'partnerInformationLineRel'");
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    // Method-only bindings start here: the view is found and given a listener, but no activity
    // field is assigned, so the activity cannot reach these views through this binder.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "method 'onClick'");
    clickViewH = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The time id is looked up a second time, returning the same view already stored in the time
    // field; this lookup is what gives that view its click listener.
    view = Utils.findRequiredView(source, R.id.time, "method 'onClick'");
    clickViewI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The reset and screen views share the single onClick with every checkbox, so the activity
    // tells them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
    clickViewJ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen, "method 'onClick'");
    clickViewK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "method 'onClick'");
    clickViewL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set up so that the binder and the views no longer reach the
   * activity through fields or listener closures.
   */
  @Override
  public void unbind() {
    MerchantsscreeningActivity target = this.target;
    // A second call finds the target already null and throws instead of dereferencing the holder
    // fields, which are also null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even if a later step throws, a retry still
    // fails at the guard above.
    this.target = null;

    // Each field assigned in the constructor is nulled, including the time field that shares its
    // view with a click-only holder; after this, any activity code reading these fields gets null.
    target.info = null;
    target.sn = null;
    target.partnerName = null;
    target.time = null;
    target.boundAll = null;
    target.notBound = null;
    target.bound = null;
    target.notSilence = null;
    target.silence = null;
    target.silenceAll = null;
    target.toolsAll = null;
    target.tPos = null;
    target.ePos = null;
    target.channelFlagAll = null;
    target.channelFlagZF = null;
    target.channelFlagHLB = null;
    target.channelFlagGT = null;
    target.wechatPayLin = null;
    target.wechatPayAll = null;
    target.wechatPaySucc = null;
    target.wechatPayFail = null;
    target.wechatPayIng = null;
    target.wechatPayNot = null;
    target.storeStatusAll = null;
    target.storeStatusUnreported = null;
    target.storeStatusFail = null;
    target.storeStatusSucc = null;
    target.storeStatusClose = null;
    target.terminalStatusAll = null;
    target.terminalStatusCancelled = null;
    target.terminalStatusUnreported = null;
    target.terminalStatusFail = null;
    target.terminalStatusSucc = null;
    target.merchantTypeAll = null;
    target.merchantTypeTiny = null;
    target.merchantTypeStandard = null;
    target.partnerInformationRel = null;
    target.partnerInformationLineRel = null;
    target.titlebarView = null;

    // Each listener removed here captured the activity in its closure, so detaching it drops the
    // view's last path back to the activity from this binding. Every holder is non-null at this
    // point, because a completed constructor filled them all and unbind cannot run twice.
    partnerNameView.setOnClickListener(null);
    partnerNameView = null;
    boundAllView.setOnClickListener(null);
    boundAllView = null;
    notBoundView.setOnClickListener(null);
    notBoundView = null;
    boundView.setOnClickListener(null);
    boundView = null;
    notSilenceView.setOnClickListener(null);
    notSilenceView = null;
    silenceView.setOnClickListener(null);
    silenceView = null;
    silenceAllView.setOnClickListener(null);
    silenceAllView = null;
    toolsAllView.setOnClickListener(null);
    toolsAllView = null;
    tPosView.setOnClickListener(null);
    tPosView = null;
    ePosView.setOnClickListener(null);
    ePosView = null;
    channelFlagAllView.setOnClickListener(null);
    channelFlagAllView = null;
    channelFlagZFView.setOnClickListener(null);
    channelFlagZFView = null;
    channelFlagHLBView.setOnClickListener(null);
    channelFlagHLBView = null;
    channelFlagGTView.setOnClickListener(null);
    channelFlagGTView = null;
    wechatPayAllView.setOnClickListener(null);
    wechatPayAllView = null;
    wechatPaySuccView.setOnClickListener(null);
    wechatPaySuccView = null;
    wechatPayFailView.setOnClickListener(null);
    wechatPayFailView = null;
    wechatPayIngView.setOnClickListener(null);
    wechatPayIngView = null;
    wechatPayNotView.setOnClickListener(null);
    wechatPayNotView = null;
    storeStatusAllView.setOnClickListener(null);
    storeStatusAllView = null;
    storeStatusUnreportedView.setOnClickListener(null);
    storeStatusUnreportedView = null;
    storeStatusFailView.setOnClickListener(null);
    storeStatusFailView = null;
    storeStatusSuccView.setOnClickListener(null);
    storeStatusSuccView = null;
    storeStatusCloseView.setOnClickListener(null);
    storeStatusCloseView = null;
    terminalStatusAllView.setOnClickListener(null);
    terminalStatusAllView = null;
    terminalStatusCancelledView.setOnClickListener(null);
    terminalStatusCancelledView = null;
    terminalStatusUnreportedView.setOnClickListener(null);
    terminalStatusUnreportedView = null;
    terminalStatusFailView.setOnClickListener(null);
    terminalStatusFailView = null;
    terminalStatusSuccView.setOnClickListener(null);
    terminalStatusSuccView = null;
    merchantTypeAllView.setOnClickListener(null);
    merchantTypeAllView = null;
    merchantTypeTinyView.setOnClickListener(null);
    merchantTypeTinyView = null;
    merchantTypeStandardView.setOnClickListener(null);
    merchantTypeStandardView = null;
    // The click-only holders are released last the same way; clearing the time view's listener
    // here leaves that view with no click handling at all.
    clickViewH.setOnClickListener(null);
    clickViewH = null;
    clickViewI.setOnClickListener(null);
    clickViewI = null;
    clickViewJ.setOnClickListener(null);
    clickViewJ = null;
    clickViewK.setOnClickListener(null);
    clickViewK = null;
    clickViewL.setOnClickListener(null);
    clickViewL = null;
  }
}
