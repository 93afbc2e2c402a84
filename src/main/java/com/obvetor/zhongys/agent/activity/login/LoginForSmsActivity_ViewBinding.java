/*
 * Connects LoginForSmsActivity's @BindView fields to views in its layout. The constructor looks up
 * each required view by id and casts it to the field's type, and unbind clears the same fields so
 * the activity stops referencing its views.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvetor.zhongys.agent.R;

public class LoginForSmsActivity_ViewBinding implements Unbinder {
    private LoginForSmsActivity target;

    public LoginForSmsActivity_ViewBinding(LoginForSmsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing or has the wrong type.
        target.login_phone = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'login_phone'", EditText.class);
        target.login_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'login_pwd'", EditText.class);
        target.agreementImg = Utils.findRequiredViewAsType(source, R.id.img_agreement, "field 'agreementImg'", ImageView.class);
        target.smsLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'smsLogin'", TextView.class);
        target.agreementTv = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'agreementTv'", TextView.class);
        target.getSmsCode = Utils.findRequiredViewAsType(source, R.id.activity_user_login_sms_tv, "field 'getSmsCode'", TextView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
        target.register = Utils.findRequiredViewAsType(source, R.id.activity_user_login_btn_register, "field 'register'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginForSmsActivity target = this.target;
        // A second unbind throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.login_phone = null;
        target.login_pwd = null;
        target.agreementImg = null;
        target.smsLogin = null;
        target.agreementTv = null;
        target.getSmsCode = null;
        target.btn_login = null;
        target.register = null;
    }
}
