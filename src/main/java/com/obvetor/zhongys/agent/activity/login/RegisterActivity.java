/*
 * Drives partner registration on one screen. It checks the phone, referral code, SMS code and
 * password input, enables the submit button only while all four are filled, and hands requests to
 * RegisterPresenter. Getting an SMS code is a chain: the button clears the stored captcha,
 * requestCaptcha checks input and asks the presenter to verify the referral code,
 * onReferralCodeChecked calls sendSmsCode, and onSmsCodeResult either starts the countdown and
 * confirms, or opens a captcha dialog whose answer triggers another sendSmsCode. captchaKey and
 * captcha carry the server's captcha from one response to the next request, and registration goes
 * ahead only once the agreement is ticked or confirmed in a dialog.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.dialog.AgreementDialog;
import app.util.ClickHelper;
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
import com.obvetor.zhongys.agent.activity.login.model.ReferralCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PRegisterModel;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GExamineModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import login.RegisterPresenter;

/**
 * 注册
 */
public class RegisterActivity extends MyActivity<RegisterPresenter> implements TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.passWord)
    EditText passWord;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.getSmsCode)
    TextView getSmsCode;
    @BindView(R.id.agreement_img)
    ImageView agreementImg;
    @BindView(R.id.agreement_tv)
    TextView agreementTv;
    @BindView(R.id.signUpNow)
    TextView signUpNow;
    @BindView(R.id.btn_see_pwd)
    ImageView btn_see_pwd;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.referralCode_lin)
    LinearLayout referralCodeLin;
    @BindView(R.id.referralCode)
    EditText referralCode;
    /**
     * Recreated on each showAgreementDialog call; any earlier instance is dismissed first.
     */
    private AgreementDialog agreementDialog;
    /**
     * Only one captcha dialog is kept; showCaptchaDialog dismisses the old one before building a
     * new one, and a successful send dismisses it.
     */
    private Dialog captchaDialog;
    /**
     * Read from the "data" intent extra in initViews and may be null; fillReferralCode uses it to
     * prefill the referral code.
     */
    private GExamineModel.DataDTO examineData;

    /**
     * Kept across requests. sendSmsCode writes the key and captcha on every request, so clearing
     * the fields also removes values already set on this model.
     */
    private PGetSmsCodeModel smsCodeModel = null;
    /**
     * Empty string means "no captcha". After a response with data it holds the server's key, which
     * the next sendSmsCode sends back with the typed answer.
     */
    private String captchaKey;
    /**
     * Holds two kinds of value: first the image payload from the response, then, once Confirm is
     * tapped in the dialog, the text the user typed, which sendSmsCode then sends.
     */
    private String captcha;
    /**
     * Flipped only by tapping the agreement image; confirming the agreement dialog submits without
     * setting it.
     */
    private boolean agreed = false;
    private boolean passwordVisible = false; // 密码是否可见的状态

    /**
     * Entry point of the SMS-code button: validates input, then asks the presenter to verify the
     * referral code rather than sending the SMS directly. The SMS request follows only from
     * onReferralCodeChecked when the check passes. A phone of 10 digits stops at the length check
     * with a toast.
     */
    private void requestCaptcha() {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.show(activity, "请输入手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastUtils2.show(activity, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastUtils2.show(activity, "请输入推荐码！");
            return;
        }
        getPresenter().fetchReferralCode(phone.getText().toString(), referralCode.getText().toString());
    }


    /**
     * Builds and sends the SMS-code request. initiatedByButton is passed through to the presenter
     * and comes back in onSmsCodeResult, where true starts the countdown and false marks a resend
     * from the captcha dialog or a captcha refresh. Only emptiness is checked here because the
     * button path has already validated the phone length in requestCaptcha.
     */
    private void sendSmsCode(boolean initiatedByButton) {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.show(activity, "请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastUtils2.show(activity, "请输入推荐码！");
            return;
        }
        // The model is created once and reused, so every field is set again below on each request.
        if (smsCodeModel == null) {
            smsCodeModel = new PGetSmsCodeModel();
        }
        // Empty values are sent as null, so a first request after the button cleared both fields
        // carries no captcha.
        smsCodeModel.setCaptchaKey(TextUtils.isEmpty(captchaKey) ? null : captchaKey);
        smsCodeModel.setCaptcha(TextUtils.isEmpty(captcha) ? null : captcha);
        smsCodeModel.setPhone(phone.getText().toString());
        // Type 0 is always used for this screen's SMS request.
        smsCodeModel.setType(0);
        getPresenter().sendSmsCode(smsCodeModel, initiatedByButton);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
    }

    /**
     * Shared by all four input fields; any edit recomputes the submit button state from the
     * current contents of all four, not just the field that changed.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled only when all four fields are non-empty; attemptRegister still
            // validates format and length, because a filled field can still be invalid.
            if (phone.getText().length() == 0 || referralCode.getText().length() == 0
                    || code.getText().length() == 0 || passWord.getText().length() == 0) {
                signUpNow.setEnabled(false);
                signUpNow.setTextColor(getResources().getColor(R.color.white));
                signUpNow.setBackgroundResource(R.drawable.btn_unselected);
            } else {
                signUpNow.setEnabled(true);
                signUpNow.setTextColor(getResources().getColor(R.color.button));
                signUpNow.setBackgroundResource(R.drawable.btn_selected);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Handles the four views bound to onClick; both the general fast-click guard and, for the SMS
     * button, a second double-click check must pass before anything runs.
     */
    @OnClick({R.id.getSmsCode, R.id.signUpNow, R.id.agreement_img, R.id.btn_see_pwd})
    void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.getSmsCode://获取验证码
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Clearing both fields makes the coming request start without a captcha, so a
                // captcha left over from an earlier dialog is not sent again.
                captchaKey = "";
                captcha = "";
                requestCaptcha();
                break;
            case R.id.signUpNow://立即注册
                attemptRegister();
                break;
            case R.id.agreement_img://协议
                // Toggles the agreement state and swaps the checkbox image to match.
                agreed = !agreed;
                agreementImg.setImageResource(agreed ? R.mipmap.select : R.mipmap.select2);
                break;
            case R.id.btn_see_pwd://密码可见
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    //如果是密码可见，就将密码输入框的文本显示方式设置为明文
                    passWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    btn_see_pwd.setBackground(getResources().getDrawable(R.mipmap.eye));
                } else {
                    //如果是密码不可见，就将密码框的文本显示方式设置为密码
                    passWord.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    btn_see_pwd.setBackground(getResources().getDrawable(R.mipmap.eye_off));
                }
                // 确保光标位于文本末尾
                Editable text = passWord.getText();
                Selection.setSelection(text, text.length());
                break;
        }
    }

    /**
     * Sends the registration with the current field values as they are; it is reached from
     * attemptRegister after validation or from the agreement dialog's confirm button.
     */
    private void submitRegister() {
        PRegisterModel model = new PRegisterModel();
        model.setAccount(phone.getText().toString());
        model.setPassword(passWord.getText().toString());
        model.setRecommendCode(referralCode.getText().toString());
        model.setSmsCode(code.getText().toString());
        getPresenter().register(model);
    }

    /**
     * Checks run in order and stop at the first failure with one toast, e.g. an empty referral
     * code is reported before an empty phone. If everything passes but the agreement is not
     * ticked, the agreement dialog is shown instead of submitting.
     */
    private void attemptRegister() {
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastUtils2.show(activity, "请输入推荐码！");
            return;
        }
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils2.show(activity, "请输入手机号！");
            return;
        }
        if (phone.getText().toString().length() < 11) {
            ToastUtils2.show(activity, "请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils2.show(activity, "请输入验证码！");
            return;
        }
        if (TextUtils.isEmpty(passWord.getText().toString())) {
            ToastUtils2.show(activity, "请输入登录密码！");
            return;
        }

        // Only passwords shorter than 6 characters are rejected here; a 5-character password stops
        // at this toast.
        if (passWord.getText().toString().length() < 6  ) {
            showToast("密码长度为6-15位！");
            return;
        }
        if (!agreed) {
            showAgreementDialog();
            return;
        }
        submitRegister();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this, true, true);
        // May be null when the screen is opened without the "data" extra; fillReferralCode handles
        // that.
        examineData = (GExamineModel.DataDTO) getIntent().getSerializableExtra("data");
        titlebarView.setOnViewClick(this);
        // The watchers are attached before fillReferralCode runs, so the prefilled referral code
        // also passes through the watcher.
        referralCode.addTextChangedListener(textWatcher);
        phone.addTextChangedListener(textWatcher);
        code.addTextChangedListener(textWatcher);
        passWord.addTextChangedListener(textWatcher);
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance()); // 使 TextView 能够处理点击事件
        agreementTv.setHighlightColor(0); // 取消 TextView 被点击时的高亮颜色
        // 创建一个 Spannable 对象
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意");
        // 创建可点击的文本片段并添加点击事件监听器
        SpannableString clickableSpan1 = new SpannableString("《合伙人合作协议》");
        // Each span covers its whole bracketed title; the type number selects which page
        // ProtocolLinkSpan opens.
        clickableSpan1.setSpan(new ProtocolLinkSpan(1), 0, clickableSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString clickableSpan2 = new SpannableString("《隐私政策》");
        clickableSpan2.setSpan(new ProtocolLinkSpan(2), 0, clickableSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(clickableSpan1);
        builder.append("");
        builder.append(clickableSpan2);

        // 将 Spannable 对象设置给 TextView
        agreementTv.setText(builder);
        // Must run after examineData is read and after the watchers are attached.
        fillReferralCode();
    }

    /**
     * When examineData carries a non-empty getXiaomi value, the referral row is hidden and the
     * field is filled with that value, so the user never types it; otherwise the row stays visible
     * and empty.
     */
    private void fillReferralCode() {
        if (examineData == null || TextUtils.isEmpty(examineData.getXiaomi())) {
            return;
        }
        referralCodeLin.setVisibility(View.GONE);
        referralCode.setText(examineData.getXiaomi());
    }

    /**
     * Clickable link inside the agreement text. Type 1 opens the cooperation agreement page and
     * type 2 the privacy policy page, both in HomeH5Activity with a title and url; any other type
     * does nothing.
     */
    public class ProtocolLinkSpan extends ClickableSpan {
        int type;

        public ProtocolLinkSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View widget) {
            // 在这里处理点击事件，例如打开链接或执行其他操作
            switch (type) {
                case 1:
                    ActivityRouter.of(RegisterActivity.this)
                            .withTarget(HomeH5Activity.class)
                            .putString("title", "合伙人合作协议")
                            .putString("url", "https://agent-portal.example/protocol/agencyCooperationAgreement.html")
                            .start();
                    break;
                case 2:
                    ActivityRouter.of(RegisterActivity.this)
                            .withTarget(HomeH5Activity.class)
                            .putString("title", "隐私政策")
                            .putString("url", "https://agent-portal.example/protocol/agentPrivacyAgreement.html")
                            .start();
                    break;

            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the link in the button colour without an underline, overriding the default
            // link style applied by super.
            ds.setColor(getResources().getColor(R.color.button)); // 设置文本颜色
            ds.setUnderlineText(false); // 取消下划线
        }
    }

    /**
     * Takes the referral-code check result: when isB() is false the returned message is shown and
     * no SMS request is sent; when it is true the SMS request goes out, flagged as
     * button-initiated.
     */
    public void onReferralCodeChecked(ReferralCodeModel dataBean) {
        if(!dataBean.getData().isB()){
            showToast(dataBean.getData().getMsg());
        }else{
            sendSmsCode(true);
        }
    }

    public void onRegisterSuccess() {
        ToastUtils2.show(activity, "注册成功！");
        finish();
    }

    //发送短信倒计时
    public CodeCountDownTimer countDownTimer;

    /**
     * Cancels any running timer first so two timers never drive the same TextView. 60 * 1000 ms
     * with 1000 ms ticks gives 60 one-second steps.
     */
    public void startCountDown(TextView tv) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(tv, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking on this screen's TextView after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Takes the SMS-code response. A button-initiated request starts the countdown; a dialog
     * resend first clears the stored captcha so nothing stale survives a response without data.
     * Non-null data means a captcha is required: its key and image are stored and the dialog is
     * rebuilt. Null data means the code was sent, so the dialog, if any, is closed.
     */
    public void onSmsCodeResult(GSmsCodeModel dataBean, boolean initiatedByButton) {
        if (initiatedByButton) {
            startCountDown(getSmsCode);
        } else {
            captchaKey = "";
            captcha = "";
        }
        if (dataBean.getData() != null) {
            captchaKey = dataBean.getData().getCaptchaKey();
            captcha = dataBean.getData().getCaptcha();
            showCaptchaDialog();
        } else {
            // Uses the application context for the toast rather than the activity.
            ToastUtils2.show(MyApplication.getAppContext(), "验证码发送成功，请注意查收！");
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        }
    }

    /**
     * Builds the captcha dialog from scratch each time, so a refreshed captcha replaces the
     * previous dialog. It cannot be cancelled by back or by tapping outside; only the cancel
     * button or a successful send closes it.
     */
    private void showCaptchaDialog() {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.dialog);
        View captchaView = View.inflate(this,
                R.layout.dialog_captcha, null);
        captchaDialog.setContentView(captchaView);
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_animation);
        final double mScreenWidth = DensityUtils.getScreenWidth(activity);
        // Dialog width is 80% of the screen, e.g. a 1080-px-wide screen gives 864 px.
        int length = (int) (mScreenWidth * 0.8);//宽度为屏幕宽的0.8
        window.setLayout(length, WindowManager.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();
        TextView tvCancel = (TextView) captchaView
                .findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvConfirm = captchaView
                .findViewById(R.id.tv_confirm);
        EditText etCaptchaCode = captchaView.findViewById(R.id.et_captcha_code);
        ImageView ivCaptcha = captchaView.findViewById(R.id.iv_captcha);
        if (!TextUtils.isEmpty(captcha)) {
            // Expects at least one comma in captcha; the part after the first comma is
            // Base64-decoded into image bytes for Glide.
            String[] split = captcha.split(",");
            byte[] decode = Base64.decode(split[1], Base64.DEFAULT);
            Glide.with(activity)
                    .load(decode)
                    .into(ivCaptcha);
        }
        tvConfirm.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // 确认按钮被点击时，发送验证码
                captcha = etCaptchaCode.getText().toString();
                sendSmsCode(false);
            }
        });
        // Tapping the image clears the key and captcha and resends without them.
        ivCaptcha.setOnClickListener(this::refreshCaptcha);
        tvCancel.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                captchaDialog.dismiss();
            }
        });
    }

    // 刷新验证码图片
    private void refreshCaptcha(View view) {
        captchaKey = "";
        captcha = "";
        sendSmsCode(false);
    }

    /**
     * Shows the agreement prompt in place of registering. Confirm submits the registration
     * directly and Cancel only closes the dialog; neither changes agreed or the checkbox image.
     */
    private void showAgreementDialog() {

        if (agreementDialog != null) {
            agreementDialog.dismiss();
        }
        agreementDialog = new AgreementDialog(activity, "请阅读并并同意 <font color='#584B31'>《合伙人合作协议》</font> 和 <font color='#584B31'>《隐私协议》</font>", false, false, true, "取消", "同意并继续");
        agreementDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        agreementDialog.dismiss();
                        submitRegister();
                    }

                    @Override
                    public void onCancelClick(View v) {
                        agreementDialog.dismiss();
                    }
                });
        agreementDialog.setTitleText("温馨提示");
        agreementDialog.show();
    }
}
