/*
 * Runs the SMS-code login screen, covering phone entry, the code request with an optional
 * image-captcha step, agreement consent and the final login. The "get code" button clears any
 * captcha, asks the presenter for a code, and onSmsCodeReceived either shows a captcha dialog,
 * whose confirm re-sends the request with the typed answer, or reports success. The login button
 * checks phone, code and agreement, then hands a PSmsLoginModel to the presenter. onLoginSuccess
 * then runs loginWithSms, which fetches the user profile, stores it in SpUtils and the UserInfo
 * singleton, and opens MainActivity.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.util.CodeCountDownTimer;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.PaymentUtils;
import app.util.SpUtils;
import app.util.ToastUtils2;

import api.ApiUrls;

import com.obvetor.zhongys.agent.base.BaseFragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.model.GLoginModel;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.model.PSmsLoginModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import login.LoginSmsPresenter;

public class LoginForSmsActivity extends MyActivity<LoginSmsPresenter> implements View.OnClickListener {
    /**
     * Request body for the code request; it keeps its captcha fields between calls unless a reset
     * replaces it.
     */
    private PGetSmsCodeModel smsCodeModel = null;
    @BindView(R.id.login_phone_et)
    EditText login_phone;
    @BindView(R.id.login_pwd_et)
    EditText login_pwd;
    @BindView(R.id.img_agreement)
    ImageView agreementImg;
    @BindView(R.id.tv_login)
    TextView smsLogin;
    @BindView(R.id.tv_agreement)
    TextView agreementTv;
    @BindView(R.id.activity_user_login_sms_tv)
    TextView getSmsCode;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.activity_user_login_btn_register)
    TextView register;
    /**
     * Mirrors the "loginAgreement" preference; it is restored in init and saved on every toggle.
     */
    private boolean agreementChecked;
    /**
     * Holds the server's captcha image string while the dialog is showing, and is replaced by the
     * user's typed answer on confirm.
     */
    private String captcha;
    private String captchaKey;
    /**
     * At most one captcha dialog is kept; showCaptchaDialog dismisses the previous one before
     * building a new one.
     */
    private Dialog captchaDialog;

    /**
     * Shared by both input fields, so it reads both fields rather than only the changed text.
     */
    TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The login button is enabled only while both phone and code are non-empty; each
            // branch also swaps the background so the look matches the state.
            if (login_phone.getText().length() == 0 || login_pwd.getText().length() == 0) {
                btn_login.setEnabled(false);
                btn_login.setBackgroundResource(R.drawable.btn_shape);
            } else {
                btn_login.setEnabled(true);
                btn_login.setBackgroundResource(R.drawable.btn_shape_enable);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * isReset is true only for the "get code" button; the captcha dialog's confirm passes false.
     * The request model is reused across calls and created afresh for a reset.
     */
    private void requestSmsCode(boolean isReset) {
        // Stops before any request when the phone field is empty, so no model is built and the
        // presenter is not called.
        if (TextUtils.isEmpty(login_phone.getText().toString())) {
            ToastUtils2.show(activity, "请输入手机号");
            return;
        }


        // A fresh model drops the captcha key and answer of a previous attempt, because the
        // setters below never clear a field.
        if (smsCodeModel == null || isReset) {
            smsCodeModel = new PGetSmsCodeModel();
        }

        // Empty values are skipped, so a first request carries no captcha; a retry after the
        // dialog carries both the key and the typed answer.
        if (!TextUtils.isEmpty(captchaKey)) {
            smsCodeModel.setCaptchaKey(captchaKey);
        }
        if (!TextUtils.isEmpty(captcha)) {
            smsCodeModel.setCaptcha(captcha);
        }

        smsCodeModel.setPhone(login_phone.getText().toString());
        smsCodeModel.setType(27);
        // The reset flag is passed on with the model, and onSmsCodeReceived later receives a flag
        // of its own that decides whether the countdown starts.
        getPresenter().sendSmsCode(smsCodeModel, isReset);
    }

    /**
     * Runs after onLoginSuccess; it sends a GET to the login URL with the stored cookie, and the
     * JSON body is expected in the UserInfoDTO shape.
     */
    private void loginWithSms() {
        HttpClient.<String>get(ApiUrls.loginUrl).headers("cookie", SpUtils.getString("cookie")).converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable response) throws Exception {
                        // Runs on subscription, before the request starts; the spinner is closed
                        // in onError or onComplete.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        //请求开始,能够取消丢失的请求
                        addDisposable(disposable);

                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        Gson gson = new Gson();
                        // A code of 1 means success; any other code shows the server's message and
                        // the user stays on this screen.
                        UserInfoDTO userInfoDTO = gson.fromJson(stringResponse.body(), UserInfoDTO.class);
                        String message = userInfoDTO.getMessage();
                        if (userInfoDTO.getCode() == 1) {
                            // The phone saved here is what init pre-fills the next time this
                            // screen opens.
                            SpUtils.putString("loginPhone", getPhone());
                            SpUtils.putString("copartnerId", userInfoDTO.getData().getId());
                            // When the server sends no last-login time, the current time is stored
                            // instead; the same fallback is used for UserInfo below.
                            SpUtils.putString("lastLoginTime", userInfoDTO.getData().getLastLoginTime() == null
                                    ? DateUtils2.getNowDateTime() : userInfoDTO.getData().getLastLoginTime());
                            SpUtils.putString("other", userInfoDTO.getData().getId());
                            SpUtils.putString("recommendCode", userInfoDTO.getData().getRecommendCode());
                            SpUtils.putString("realName", userInfoDTO.getData().getRealName());
                            SpUtils.putString("nickName", userInfoDTO.getData().getNickname());
                            SpUtils.putInt("isCertify", userInfoDTO.getData().getCertifyStatus());
                            SpUtils.putString("account", userInfoDTO.getData().getAccount());
                            SpUtils.putInt("platformLevel", userInfoDTO.getData().getPlatformLevel());
                            SpUtils.putString("headIcon", userInfoDTO.getData().getHeadIcon());


                            // The singleton gets the same values as the preferences, so code that
                            // reads either source sees the same user.
                            UserInfo.getInstance().setId(userInfoDTO.getData().getId());
                            UserInfo.getInstance().setAccount(userInfoDTO.getData().getAccount());
                            UserInfo.getInstance().setIsCertify(userInfoDTO.getData().getCertifyStatus());
                            UserInfo.getInstance().setLastLoginTime(userInfoDTO.getData().getLastLoginTime() == null
                                    ? DateUtils2.getNowDateTime() : userInfoDTO.getData().getLastLoginTime());

                            UserInfo.getInstance().setRealName(userInfoDTO.getData().getRealName());
                            UserInfo.getInstance().setNickname(userInfoDTO.getData().getNickname());
                            UserInfo.getInstance().setRecommendCode(userInfoDTO.getData().getRecommendCode());
                            UserInfo.getInstance().setPlatformLevel(userInfoDTO.getData().getPlatformLevel());
                            UserInfo.getInstance().setHeadIcon(userInfoDTO.getData().getHeadIcon());

                            Intent intent = new Intent(LoginForSmsActivity.this.activity, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so Back from MainActivity does
                            // not return here.
                            finish();
                        } else {
                            showToast(message);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        //请求失败，关闭等待框
                        e.printStackTrace();
                        // Only a failed request shows the network toast; a server-side failure is
                        // reported in onNext.
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Closes the spinner opened in doOnSubscribe after a normal finish.
                        hideLoading();

                    }
                });
    }


    /**
     * Created anew on each successful first request and cancelled in onDestroy so it does not keep
     * updating a destroyed view.
     */
    public CodeCountDownTimer countDownTimer;

    private void showCaptchaDialog() {
        // Dismissing first stops a captcha refresh from stacking dialogs.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.dialog);
        View captchaView = View.inflate(this, R.layout.new_dialog_layout3, null);
        captchaDialog.setContentView(captchaView);
        // Not cancelable, so the dialog closes only through the cancel button or a successful code
        // response.
        captchaDialog.setCancelable(false);
        Window dialogWindow = captchaDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        // The width is 80% of the screen, for example 864 px on a 1080 px screen; the height wraps
        // the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();
        captchaView.findViewById(R.id.title_tv).setVisibility(View.GONE);
        final TextView cancel = captchaView.findViewById(R.id.first_bt);
        final TextView confirm = captchaView.findViewById(R.id.second_bt);
        final LinearLayout captchaLayout = captchaView.findViewById(R.id.sms_code_layout);
        final EditText captchaInput = captchaView.findViewById(R.id.sms_code_et);
        final ImageView captchaImage = captchaView.findViewById(R.id.captcha_iv);

        captchaLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(captcha)) {
            // Only the text after the first comma is Base64-decoded into image bytes; Glide loads
            // those bytes into the captcha view.
            byte[] steam = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(activity).load(steam).into(captchaImage);
        }

        confirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Replaces the stored image string with the typed answer, which requestSmsCode
                // then copies into the reused model together with captchaKey.
                captcha = captchaInput.getText().toString();
                // Passing false keeps the existing model and tells onSmsCodeReceived not to
                // restart the countdown.
                requestSmsCode(false);
            }
        });

        cancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                captchaDialog.dismiss();
            }
        });

    }

    /**
     * Trimmed, so a phone of only spaces counts as empty in the login checks.
     */
    public String getPhone() {
        return login_phone.getText().toString().trim();
    }

    public String getPassword() {
        return login_pwd.getText().toString().trim();
    }

    /**
     * The model argument is not used; only the profile request is started.
     */
    public void onLoginSuccess(GLoginModel loginModel) {
        loginWithSms();
    }

    @Override
    public LoginSmsPresenter createPresenter() {
        return new LoginSmsPresenter();
    }

    public void startCountDown(final TextView textview) {
        // 60000 ms total with a 1000 ms tick gives 60 ticks on the code button.
        countDownTimer = new CodeCountDownTimer(textview, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void init() {

        SpUtils.putBoolean("noticeShow", true);
        // Swipe-to-close is turned off, so the screen closes only through its own buttons or Back.
        getSwipeBackLayout().setEnableGesture(false);//禁止划动关闭
        register.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        //拿到申请后的手机号 自动赋予进去， 之后也可以改变
        String phone = SpUtils.getString("loginPhone");
        // The last phone saved after a successful login is filled in, and the user can still edit
        // it.
        login_phone.setText(TextUtils.isEmpty(phone) ? "" : phone);
        smsLogin.setOnClickListener(this);
        agreementImg.setOnClickListener(this);

        getSmsCode.setOnClickListener(this);
        agreementChecked = SpUtils.getBoolean("loginAgreement");
        // The checkbox image always matches the restored consent flag.
        agreementImg.setImageResource(agreementChecked ? R.mipmap.dl_icon_gxz : R.mipmap.dl_icon_wgx);

        // A LinkMovementMethod is needed for the ClickableSpans below to receive taps, and the
        // transparent highlight stops the tapped text from being shaded.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setHighlightColor(Color.TRANSPARENT);
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder();
        agreementBuilder.append("请阅读并勾选");

        SpannableString agreementLink = new SpannableString("《合伙人合作协议》");
        // Each span carries a type that onClick maps to a page: 1 opens the cooperation agreement
        // and 2 opens the privacy policy.
        AgreementSpan agreementSpan = new AgreementSpan(1);
        agreementLink.setSpan(agreementSpan, 0, agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyLink = new SpannableString("《隐私政策》");
        AgreementSpan privacySpan = new AgreementSpan(2);
        privacyLink.setSpan(privacySpan, 0, privacyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementBuilder.append(agreementLink);
        agreementBuilder.append("与");
        agreementBuilder.append(privacyLink);

        agreementTv.setText(agreementBuilder);

    }

    /**
     * An inner class, because it needs the activity to start the in-app web page and to read the
     * theme color.
     */
    public class AgreementSpan extends ClickableSpan {
        int type;

        public AgreementSpan(int type) {
            this.type = type;
        }


        @Override
        public void onClick(View widget) {
            // Any other type does nothing, since only 1 and 2 are created in init.
            switch (type) {
                case 1://合伙人合作协议
                    ActivityRouter.of(LoginForSmsActivity.this).withTarget(HomeH5Activity.class)
                            .putString2("title", "合伙人合作协议")
                            .putString2("url","https://partner.example/protocol/agencyCooperationAgreement.html").start();
                    break;
                case 2://隐私
                    ActivityRouter.of(LoginForSmsActivity.this).withTarget(HomeH5Activity.class)
                            .putString2("title", "隐私政策")
                            .putString2("url", "https://partner.example/protocol/agentPrivacyAgreement.html").start();
                    break;

            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Links are drawn in the primary color with no underline, overriding the default link
            // look set by the super call.
            ds.setColor(getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);

        }
    }

    /**
     * Both branches of the first check run before the data check, so the countdown can start even
     * when a captcha must still be solved.
     */
    public void onSmsCodeReceived(GSmsCodeModel model, boolean isResend) {
        if (isResend) {
            startCountDown(getSmsCode);
        } else {
            // After a captcha retry the old key and answer are cleared, so a later request sends
            // none unless the response brings a new captcha.
            captchaKey = "";
            captcha = "";
        }

        // A response with data means the server wants a captcha; the key and image are stored and
        // the dialog opens, or refreshes if it is already open.
        if (model.getData() != null) {
            captchaKey = model.getData().getCaptchaKey();
            captcha = model.getData().getCaptcha();
            showCaptchaDialog();
        } else {
            // No data means the code was sent, so any open captcha dialog is closed.
            ToastUtils2.show(MyApplication.getAppContext(), "验证码发送成功，请注意查收!");
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This text view leaves the SMS screen and returns to the previous one.
            case R.id.tv_login:
                finish();
                break;
            case R.id.btn_login:
                // The checks run in order (phone, then code, then agreement), and the first
                // failure shows its toast and stops.
                if (PaymentUtils.isNullOrEmpty(getPhone())) {
                    showToast("手机号不能为空");
                    return;
                }
                if (PaymentUtils.isNullOrEmpty(getPassword())) {
                    showToast("验证码不能为空");
                    return;
                }
                if (!agreementChecked) {
                    showToast("请阅读并勾选相关协议！");

                    return;
                }
                // The typed SMS code goes into the captcha field of the login model.
                PSmsLoginModel smsLoginModel = new PSmsLoginModel();//sms验证码登陆
                smsLoginModel.setCaptcha(getPassword());
                smsLoginModel.setPhone(getPhone());
                getPresenter().loginWithSms(smsLoginModel);
                break;
            case R.id.img_agreement:
                agreementChecked = !agreementChecked;
                agreementImg.setImageResource(agreementChecked ? R.mipmap.dl_icon_gxz : R.mipmap.dl_icon_wgx);
                // Saved at once, so the consent state survives the next visit.
                SpUtils.putBoolean("loginAgreement", agreementChecked);
                break;

            case R.id.activity_user_login_btn_register:
                ActivityRouter.of(this).withTarget(RegisterActivity.class).start();
                break;
            case R.id.activity_user_login_sms_tv:
                // Quick repeat taps are ignored, so one tap sends one code request.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The captcha state is cleared before a fresh request, so it starts without a
                // captcha even if a dialog was used before.
                captchaKey = "";
                captcha = "";
                requestSmsCode(true);
                break;

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending profile request added in onSubscribe, so its callbacks do not run on a
        // destroyed activity.
        clearDisposables();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The shared watcher is attached to both fields, so typing in either one updates the login
        // button.
        login_phone.addTextChangedListener(phoneWatcher);
        login_pwd.addTextChangedListener(phoneWatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_for_sms;
    }
}
