/*
 * Wires RegisterActivity to its layout: the constructor looks up each view by id and assigns it to
 * the matching activity field, and for the four views that have click handling it stores the view
 * and installs a listener that forwards to the activity's onClick. unbind reverses this by nulling
 * every field and listener, and it may run only once per binding.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener installed on this view.
   */
  private View getSmsCodeView;

  private View agreementImgView;

  private View signUpNowView;

  private View seePwdView;

  /**
   * Each required lookup fails when the layout has no view with that id, and the description
   * string names the field in the failure message.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.referralCode = Utils.findRequiredViewAsType(source, R.id.referralCode, "field 'referralCode'", EditText.class);
    // The view is fetched once, then cast and stored for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.getSmsCode, "field 'getSmsCode' and method 'onClick'");
    target.getSmsCode = Utils.castView(view, R.id.getSmsCode, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
    // adding to the activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_img, "field 'agreementImg' and method 'onClick'");
    target.agreementImg = Utils.castView(view, R.id.agreement_img, "field 'agreementImg'", ImageView.class);
    agreementImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signUpNow, "field 'signUpNow' and method 'onClick'");
    target.signUpNow = Utils.castView(view, R.id.signUpNow, "field 'signUpNow'", TextView.class);
    signUpNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_pwd, "field 'btn_see_pwd' and method 'onClick'");
    target.btn_see_pwd = Utils.castView(view, R.id.btn_see_pwd, "field 'btn_see_pwd'", ImageView.class);
    seePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
    target.referralCodeLin = Utils.findRequiredViewAsType(source, R.id.referralCode_lin, "field 'referralCodeLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.passWord = null;
    target.code = null;
    target.referralCode = null;
    target.getSmsCode = null;
    target.agreementImg = null;
    target.agreementTv = null;
    target.signUpNow = null;
    target.btn_see_pwd = null;
    target.titlebarView = null;
    target.referralCodeLin = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captures target.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    agreementImgView.setOnClickListener(null);
    agreementImgView = null;
    signUpNowView.setOnClickListener(null);
    signUpNowView = null;
    seePwdView.setOnClickListener(null);
    seePwdView = null;
  }
}
