/*
 * Binds ForgetPassActivity's views. The constructor looks up each required view by id in source,
 * casts it into the matching activity field, and routes taps on getSmsCode, btn_see_pwd and commit
 * to the activity's onClick through debouncing listeners. The three clickable views are kept so
 * that unbind can detach their listeners and null every bound field.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind sets it to null, so a second unbind call throws.
   */
  private ForgetPassActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View getSmsCodeView;

  private View seePwdView;

  private View commitView;

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.passWord = Utils.findRequiredViewAsType(source, R.id.passWord, "field 'passWord'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.getSmsCode, "field 'getSmsCode' and method 'onClick'");
    target.getSmsCode = Utils.castView(view, R.id.getSmsCode, "field 'getSmsCode'", TextView.class);
    getSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_pwd, "field 'btn_see_pwd' and method 'onClick'");
    target.btn_see_pwd = Utils.castView(view, R.id.btn_see_pwd, "field 'btn_see_pwd'", ImageView.class);
    seePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titlebarView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titlebarView'", TitlebarView.class);
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // Reading target and then clearing it means unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.passWord = null;
    target.code = null;
    target.getSmsCode = null;
    target.btn_see_pwd = null;
    target.commit = null;
    target.titlebarView = null;

    // Detaching the listeners stops taps from reaching an activity whose view fields are now null.
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    seePwdView.setOnClickListener(null);
    seePwdView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
