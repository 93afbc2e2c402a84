/*
 * Runs the forgot-password screen: the user enters a phone number, requests an SMS code, types the
 * code and a new password, and submits. A code request builds a PGetSmsCodeModel from the phone
 * plus any stored captcha key and text, and hands it to the presenter. onSmsCodeResult then starts
 * the 60-second countdown for a resend, shows a captcha dialog when the response carries captcha
 * data, or reports that the code was sent. The captchaKey and captcha fields are shared by the
 * request, the dialog and the result handler, and are cleared before each fresh request. One
 * TextWatcher enables the submit button only while all three inputs are non-empty.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ClickHelper.ViewClickListener;
import login.ForgetPassPresenter;
import app.util.ClickGuard;
import app.util.CodeCountDownTimer;
import app.util.DensityUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.DoubleUtils;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 忘记密码
 */
public class ForgetPassActivity extends MyActivity<ForgetPassPresenter> implements TitlebarView.OnTitleBarClickListener {
    /**
     * Key from the last captcha response; it is attached to the next code request only when
     * non-empty.
     */
    private String captchaKey;
    /**
     * Holds two kinds of value in turn: first the captcha image data URI from a response, then the
     * user's typed answer once the dialog's confirm button is pressed.
     */
    private String captcha;
    /**
     * The captcha dialog most recently shown, if any; each showCaptchaDialog call replaces it, and
     * a result without captcha data dismisses it.
     */
    private Dialog dialog;
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @Override
    public ForgetPassPresenter createPresenter() {
        return new ForgetPassPresenter();
    }

    public void closePage() {
        finish();
    }

    /**
     * Latest resend countdown; each startCountDown call replaces it, and onDestroy cancels only
     * the one held here.
     */
    public CodeCountDownTimer countDownTimer;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getSmsCode)
    TextView getSmsCode;
    @BindView(R.id.btn_see_pwd)
    ImageView btn_see_pwd;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Phone number passed in as the "account" extra and used to prefill the phone field.
     */
    private String account;

    /**
     * Stops with a toast when the phone field is empty. Otherwise it sends type 1 with the phone
     * and whichever captcha values are non-empty. For example, right after the getSmsCode button
     * clears both values, the model carries only the phone and the type. The resend flag goes to
     * the presenter unchanged.
     */
    private void requestSmsCode(boolean resend) {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.show(context, "请输入手机号");
            return;
        }
        smsCodeModel = new PGetSmsCodeModel();
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeModel.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeModel.setCaptcha(captcha);
        }
        smsCodeModel.setPhone(phone.getText().toString());
        smsCodeModel.setType(1);
        getPresenter().sendSmsCode(smsCodeModel, resend);
    }

    /**
     * Runs when the captcha image is tapped. Clearing both values makes the next request carry no
     * captcha, and resend false keeps the countdown from restarting when its result arrives.
     */
    private void resetCaptcha(View view) {
        captchaKey = "";
        captcha = "";
        requestSmsCode(false);
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast shows. For example,
     * a 10-digit phone fails the length check before the code is looked at. Only the 6-character
     * minimum of the password is checked here.
     */
    private void submitPasswordReset() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.show(context, "请输入手机号");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastUtils2.show(context, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils2.show(context, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(passWord.getText().toString())) {
            ToastUtils2.show(context, "请输入新密码");
            return;
        }
        if (passWord.getText().toString().length()<6){
            showToast("密码长度为6-15位！");
            return;
        }

        getPresenter().resetPassword(phone.getText().toString(), code.getText().toString(), passWord.getText().toString());
    }

    /**
     * Rebuilt on every request, so no captcha value carries over from an earlier model.
     */
    private PGetSmsCodeModel smsCodeModel = null;
    /**
     * False means the password is masked; each btn_see_pwd tap flips it.
     */
    private boolean passwordVisible = false;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Re-checks all three fields, not only the edited one, because this single watcher is
        // attached to phone, code and passWord.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (phone.getText().length() == 0 || code.getText().length() == 0|| passWord.getText().length() == 0) {
                commit.setEnabled(false);
                commit.setTextColor(getResources().getColor(2131034220));
                commit.setBackgroundResource(R.drawable.shape_login_btn_bg_un);
            } else {
                commit.setEnabled(true);
                commit.setTextColor(getResources().getColor(2131034208));
                commit.setBackgroundResource(R.drawable.shape_login_btn_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Dismisses any earlier dialog first, so at most one captcha dialog is open at a time. The
     * dialog is not cancelable, so it closes only through its cancel button or a result without
     * captcha data. Its width is 80% of the screen width; for example, 1080 px gives 864.
     */
    private void showCaptchaDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(ForgetPassActivity.this, 2131820837);
        android.view.View view = android.view.View.inflate(ForgetPassActivity.this, 2131427650, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(2131821606);
        win.setLayout((int) (DensityUtils.getScreenWidth(context) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        TextView btnCancel = view.findViewById(R.id.txtcancle);
        TextView btnConfirm = view.findViewById(R.id.txtPic);
        EditText captchaInput = view.findViewById(R.id.et_captcha);
        ImageView captchaImage = view.findViewById(R.id.iv_catcha);
        if (!TextUtils.isEmpty(captcha)) {
            // captcha is a data URI; the image bytes follow the comma
            Glide.with(context).load(Base64.decode(captcha.split(",")[1], Base64.DEFAULT)).into(captchaImage);
        }
        // Sends the typed answer with the stored captchaKey; resend false means this request's
        // result does not restart the countdown.
        btnConfirm.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(android.view.View v) {
                captcha = captchaInput.getText().toString();
                requestSmsCode(false);
            }
        });
        captchaImage.setOnClickListener((View view1) -> resetCaptcha(view1));

        btnCancel.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(android.view.View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms, which gives 60 ticks on the given TextView.
     */
    public void startCountDown(TextView userTypeText) {
        countDownTimer = new CodeCountDownTimer(userTypeText, 60000L, 1000L);
        countDownTimer.start();
    }

    /**
     * When resend is true, the countdown starts even if captcha data comes back; otherwise the old
     * captcha values are cleared first. Non-null data means a captcha challenge: its key and image
     * are stored and the dialog is shown again. Null data counts as a sent code, so any open
     * dialog is dismissed.
     */
    public void onSmsCodeResult(GSmsCodeModel response, boolean resend) {
        if (resend) {
            startCountDown(getSmsCode);
        } else {
            captchaKey = "";
            captcha = "";
        }
        if (response.getData() != null) {
            captchaKey = response.getData().getCaptchaKey();
            captcha = response.getData().getCaptcha();
            showCaptchaDialog();
        } else {
            ToastUtils2.show(MyApplication.getAppContext(), "验证码发送成功，请注意查收!");
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a resend result has started a countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public int getLayoutId() {
        return 2131427433;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        titlebarView.setOnViewClick(this);
        if (getIntent() != null) {
            account = getIntent().getStringExtra("account");
        }
        // Prefills the phone field only when a non-empty account was passed in.
        if (!TextUtils.isEmpty(account)) {
            phone.setText(account);
        }
        //给这个设置添加事件
        phone.addTextChangedListener(textWatcher);
        // Attached after the prefill above, so setting the phone text does not run the enable
        // check; commit keeps its layout state until a field is edited.
        code.addTextChangedListener(textWatcher);
        passWord.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.getSmsCode, R.id.commit, R.id.btn_see_pwd})
    void onClick(View view) {
        // One fast-click guard shared by all three buttons.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.commit:
                submitPasswordReset();
                break;
            case R.id.getSmsCode:
                // getSmsCode gets a second fast-double-click check on top of the shared guard
                // above.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing both values starts a fresh request with no earlier captcha; resend true
                // starts the countdown when the result arrives.
                captchaKey = "";
                captcha = "";
                requestSmsCode(true);
                break;
            case R.id.btn_see_pwd:
                passwordVisible = !passwordVisible;
                if (passwordVisible){//密码可见
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD|InputType.TYPE_CLASS_TEXT);//EditText设置为密码可见状态
                    btn_see_pwd.setBackground(getResources().getDrawable(2131558624));
                }else{//密码不可见
                    passWord.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);//EditText设置为密码不可见状态
                    btn_see_pwd.setBackground(getResources().getDrawable(2131558623));
                }
                // Puts the cursor back at the end of the text after the input type changes.
                Editable etable =passWord.getText();
                Selection.setSelection(etable,etable.length());
                break;
        }
    }
}
