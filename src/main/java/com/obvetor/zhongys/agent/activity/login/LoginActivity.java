/*
 * Runs the agent login screen, where a user signs in with a phone number and either a password or
 * an SMS code, after ticking agreement to two linked documents. init binds the views, restores the
 * saved phone, agreement flag and remembered password, and registers this activity as the click
 * listener for every tappable view. onClick validates the input and calls loginByPassword or
 * loginBySms. When the server answers either login with code 1, fetchUserInfo stores the profile
 * in SpUtils and the UserInfo singleton, then opens MainActivity. Requesting an SMS code may make
 * the server demand an image captcha first; showCaptchaDialog collects the answer and resends the
 * request, and captchaKey and captcha carry that exchange between the calls.
 */
package com.obvetor.zhongys.agent.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CodeCountDownTimer;
import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.PaymentUtils;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.model.GLoginModel;
import com.obvetor.zhongys.agent.activity.login.model.GSmsCodeModel;
import com.obvetor.zhongys.agent.activity.login.model.PSmsLoginModel;
import com.obvetor.zhongys.agent.activity.login.postmodel.PGetSmsCodeModel;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.GExamineModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;

import com.lzy.okrx2.adapter.ObservableResponse;
import api.ApiUrls;
import callback.JsonCallback2;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import log.Logger;
import request.GetRequest;
import request.PostRequest;
import app.base.ActivityRouter;
import com.obvetor.zhongys.agent.base.BaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements View.OnClickListener itself, so init can register this as the listener for each
 * tappable view and onClick can branch on the view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Captcha dialog most recently built by showCaptchaDialog; it is kept so a newer dialog can
     * replace it and a successful resend can close it.
     */
    private Dialog captchaDialog;
    /**
     * captchaKey and captcha hold the server's image-captcha pair taken in handleSmsCodeResponse.
     * captcha is later overwritten with what the user typed, and both are cleared to empty before
     * a fresh request.
     */
    private String captchaKey;
    private String captcha;
    EditText phoneInput;
    EditText passwordInput;
    ImageView passwordToggle;
    ImageView agreeIcon;
    TextView forgetPassView;


    TextView loginModeButton;
    TextView protocolText;
    TextView loginButton;
    LinearLayout registerLayout;
    /**
     * Whether the agreement box is ticked; restored from "loginAgreement" in init and required by
     * both login modes.
     */
    private boolean agreed;
    ImageView rememberIcon;
    RelativeLayout smsLayout, passwordLayout;
    TextView getCodeView;
    EditText smsCodeInput;
    RelativeLayout bottomLayout;

    private boolean passwordVisible = false;
    /**
     * Filled from the launching intent's "msg" extra and shown by afterInit when non-empty.
     */
    private String noticeMessage=null;
    /**
     * Remember-password choice; it reaches storage only when a password login succeeds.
     */
    private boolean rememberPassword = false;
    /**
     * true for password login and false for SMS-code login; decides which second field the watcher
     * and the login button check.
     */
    private boolean passwordLoginMode = true;
    /**
     * Created on the first SMS request and reused afterwards, with its captcha, phone and type
     * fields set again on every send.
     */
    private PGetSmsCodeModel smsRequestModel = null;
    private GExamineModel.DataDTO examineData = null;
    /**
     * Public field, replaced on each countdown start and cancelled in onDestroy.
     */
    public CodeCountDownTimer countDownTimer;

    /**
     * Clickable part of the agreement line. Type 1 opens the cooperation agreement and type 2 the
     * privacy policy in HomeH5Activity, passing a title and a page url; any other type does
     * nothing.
     */
    public class AgreementSpan extends ClickableSpan {

        int type;


        public AgreementSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            if (type == 1) {
                ActivityRouter.of(LoginActivity.this)
                        .withTarget(HomeH5Activity.class)
                        .putString2("title", "合伙人合作协议")
                        .putString2("url", "https://partner-portal.example/protocol/agencyCooperationAgreement.html")
                        .start();
            } else if (type == 2) {
                ActivityRouter.of(LoginActivity.this)
                        .withTarget(HomeH5Activity.class)
                        .putString2("title", "隐私政策")
                        .putString2("url", "https://partner-portal.example/protocol/agentPrivacyAgreement.html")
                        .start();

            }
        }

        /**
         * Draws the link in the primary color and removes the default underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorPrimary));
            ds.setUnderlineText(false);
        }

    }


    // Enables the login button only when the phone and the current mode's second field are filled
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs for edits in any of the three watched fields; in SMS mode the password field is
            // ignored, and in password mode the code field is. Only the color and background
            // change, so onClick still validates on its own.
            if (phoneInput.getText().length() == 0 || (passwordLoginMode ? passwordInput : smsCodeInput).getText().length() == 0) {
                loginButton.setTextColor(getResources().getColor(R.color.gray_color));
                loginButton.setBackgroundResource(R.drawable.login_unable_bg);
            } else {
                loginButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                loginButton.setBackgroundResource(R.drawable.login_enable_bg);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void afterInit() {



        // An empty or missing message shows nothing.
        if (!TextUtils.isEmpty(noticeMessage)){
            showMessage(noticeMessage);
        }
    }

    /**
     * Trimmed, so surrounding spaces never reach a login request; the 11-character checks
     * elsewhere read the untrimmed text instead.
     */
    public String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    public String getPassword() {
        return passwordInput.getText().toString().trim();
    }

    /**
     * Posts the phone as "username" together with the password as JSON. OkGo calls onStart before
     * the request and onFinish after success or error, so the loading indicator is shown and
     * hidden around it.
     */
    private void loginByPassword(String phone, String password) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", phone);
        jsonObject.put("password", password);
        PostRequest postRequest = HttpClient.post(ApiUrls
                .PASSWORD_LOGIN).tag(getLocalClassName());
        postRequest.upJson(jsonObject.toJSONString());

        postRequest.execute(new JsonCallback2<loginDTO>() {
            @Override
            public void onError(Response<loginDTO> response) {
                super.onError(response);
                Logger.d("response=" + response.getException());
                Logger.d("response=" + response.message());
                ToastUtils2.show(MyApplication.getAppContext(), "发生意外错误，请稍后再尝试！");
            }

            @Override
            public void onSuccess(Response<loginDTO> response) {
                // Any code other than 1 is a refused login: the server's message is shown and
                // nothing is stored.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                if (response.body().getCode() == 1) {
                    // Saves the password under "remberPass" only when the remember box is ticked,
                    // and clears it otherwise; init reads this key to refill the field on the next
                    // launch. The phone is stored for the same reason, then the profile is
                    // fetched.
                    SpUtils.putString("remberPass", rememberPassword ? password : "");
                    SpUtils.putString("loginPhone", phone);
                    fetchUserInfo();
                } else {
                    showMessage(response.body().getMessage());
                }

            }

            @Override
            public void onStart(Request<loginDTO, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * flag is passed through to handleSmsCodeResponse: true from the get-code button starts the
     * countdown, while false from the captcha dialog instead clears the captcha pair.
     */
    private void sendSmsCode(boolean flag) {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils2.show(activity, "请输入手机号");
            return;
        }


        // Measured on the raw text, so a 10-character entry is rejected while any 11 characters
        // pass.
        if (phoneInput.getText().toString().length() < 11) {
            ToastUtils2.show(activity, "请输入正确的手机号");
            return;
        }


        if (smsRequestModel == null) {
            smsRequestModel = new PGetSmsCodeModel();
        }
        // Empty values become null; fastjson's toJSONString leaves null fields out by default, so
        // a first request carries no captcha fields.
        smsRequestModel.setCaptchaKey(TextUtils.isEmpty(captchaKey) ? null : captchaKey);
        smsRequestModel.setCaptcha(TextUtils.isEmpty(captcha) ? null : captcha);
        smsRequestModel.setPhone(phoneInput.getText().toString());
        // The type is fixed at 27 for every code requested from this screen.
        smsRequestModel.setType(27);
        requestSmsCode(smsRequestModel, flag);
    }

    /**
     * Fetches the profile as a raw string through an RxJava Observable, sending the stored
     * "cookie" value as a header; Gson parses the string in onNext.
     */
    private void fetchUserInfo() {
        GetRequest getRequest = HttpClient.get(ApiUrls.USER_INFO)
                .headers("cookie", SpUtils.getString("cookie"));
        StringConvert jsonConverter = new StringConvert();
        getRequest.converter(jsonConverter);
        Observable<Response<String>> rxRequest = (Observable<Response<String>>) getRequest
                .adapt(new ObservableResponse<String>());

        // Network work runs on the io scheduler and the result is observed on the main thread,
        // since onNext touches views and starts an activity.
        rxRequest
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        UserInfoDTO userInfoDTO = new Gson().fromJson(response.body(), UserInfoDTO.class);


                        String message = userInfoDTO.getMessage();
                        int code = userInfoDTO.getCode();

                        // Code 1 copies the profile into SpUtils and into the UserInfo singleton
                        // before MainActivity is started, so both are filled when the next screen
                        // opens; finish then removes the login screen from the back stack.
                        if (code == 1) {
                            SpUtils.putString("copartnerId", userInfoDTO.getData().getId());

                            // A null last-login time is replaced by the current time, the same
                            // rule applied to UserInfo below.
                            SpUtils.putString("lastLoginTime", userInfoDTO.getData().getLastLoginTime() == null ? DateUtils2.getNowDateTime() : userInfoDTO.getData().getLastLoginTime());

                            // The id is written under both "copartnerId" and "other".
                            SpUtils.putString("other", userInfoDTO.getData().getId());
                            SpUtils.putString("recommendCode", userInfoDTO.getData().getRecommendCode());
                            SpUtils.putString("realName", userInfoDTO.getData().getRealName());

                            SpUtils.putString("nickName", userInfoDTO.getData().getNickname());
                            SpUtils.putInt("isCertify", userInfoDTO.getData().getCertifyStatus());
                            SpUtils.putString("account", userInfoDTO.getData().getAccount());
                            SpUtils.putInt("platformLevel", userInfoDTO.getData().getPlatformLevel());
                            SpUtils.putString("headIcon", userInfoDTO.getData().getHeadIcon());
                            SpUtils.putString("createTime", userInfoDTO.getData().getCreateTime());
                            UserInfo.getInstance().setId(userInfoDTO.getData().getId());

                            UserInfo.getInstance().setAccount(userInfoDTO.getData().getAccount());
                            UserInfo.getInstance().setIsCertify(userInfoDTO.getData().getCertifyStatus());

                            UserInfo.getInstance().setLastLoginTime(userInfoDTO.getData().getLastLoginTime() == null ? DateUtils2.getNowDateTime() : userInfoDTO.getData().getLastLoginTime());
                            UserInfo.getInstance().setRealName(userInfoDTO.getData().getRealName());
                            UserInfo.getInstance().setNickname(userInfoDTO.getData().getNickname());
                            UserInfo.getInstance().setRecommendCode(userInfoDTO.getData().getRecommendCode());
                            UserInfo.getInstance().setPlatformLevel(userInfoDTO.getData().getPlatformLevel());
                            UserInfo.getInstance().setHeadIcon(userInfoDTO.getData().getHeadIcon());


                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();


                        } else {
                            showMessage(message);
                        }


                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is handed to the base class through addDisposable;
                        // onDestroy later calls disposeRequests.
                        addDisposable(disposable);
                    }
                });


    }

    /**
     * Tapping the captcha image clears the pair and resends without a captcha, so the server can
     * answer with a new image; handleSmsCodeResponse then rebuilds the dialog.
     */
    private void onCaptchaRefresh(View v) {
        captchaKey = "";
        captcha = "";
        sendSmsCode(false);
    }


    /**
     * A dialog still showing is dismissed first, so repeated captcha replies leave one dialog on
     * screen. Because it is not cancelable, back presses and outside taps don't close it; only the
     * cancel button or a successful resend does. Its width is 80% of the screen, e.g. 1080 px
     * gives 864 px.
     */
    private void showCaptchaDialog() {
        if (captchaDialog != null && captchaDialog.isShowing()) {
            captchaDialog.dismiss();
        }
        captchaDialog = new Dialog(this, R.style.AppBaseTheme_Dialog);
        View view = View.inflate(this, R.layout.view_code_layout, null);
        captchaDialog.setContentView(view);
        captchaDialog.setCancelable(false);
        Window window = captchaDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AppMidAnimation);
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        captchaDialog.show();

        TextView cancelButton = view.findViewById(R.id.cancel);
        TextView confirmButton = view.findViewById(R.id.sure);

        EditText captchaEdit = view.findViewById(R.id.code_et_stars);
        ImageView captchaImage = view.findViewById(R.id.code_img);

        // The captcha arrives as a base64 data URI
        if (!TextUtils.isEmpty(captcha)) {
            // Index 1 is the text after the first comma, e.g. "prefix,payload" gives "payload";
            // the decoded bytes go straight to Glide.
            byte[] decode = Base64.decode(captcha.split(",")[1], Base64.DEFAULT);
            Glide.with(activity)
                    .load(decode)
                    .into(captchaImage);
        }

        // Confirm replaces captcha, which until now held the image data, with the typed answer and
        // resends it with the kept captchaKey; flag false means the countdown is not restarted.
        confirmButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                captcha = captchaEdit.getText().toString();
                sendSmsCode(false);
            }
        });

        captchaImage.setOnClickListener(v -> onCaptchaRefresh(v));

        cancelButton.setOnClickListener(new BaseFragment.ViewClickListener() {
                                            @Override
                                            public void onViewClick(View view) {
                                                captchaDialog.dismiss();
                                            }
                                        }
        );
    }

    /**
     * The typed SMS code travels in the model's captcha field together with the trimmed phone.
     */
    private void loginBySms() {
        PSmsLoginModel pSmsLoginModel = new PSmsLoginModel();
        pSmsLoginModel.setCaptcha(smsCodeInput.getText().toString());
        pSmsLoginModel.setPhone(getPhone());
        PostRequest postRequest = HttpClient.post(ApiUrls
                .SMS_LOGIN)
                .tag(getLocalClassName());
        postRequest.upJson(JSON.toJSONString(pSmsLoginModel));

        postRequest.execute(new JsonCallback2<GLoginModel>() {
            @Override
            public void onError(Response<GLoginModel> response) {
                super.onError(response);
                ToastUtils2.showLong(MyApplication.getAppContext(),"您的网络开小差啦~");
            }

            @Override
            public void onSuccess(Response<GLoginModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }

                // An SMS login clears any remembered password, so the next launch starts with an
                // empty password field and the remember box off.
                SpUtils.putString("remberPass", "");
                SpUtils.putString("loginPhone", getPhone());
                fetchUserInfo();

            }

            @Override
            public void onStart(Request<GLoginModel, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * Posts the model as JSON. Only a code-1 reply reaches handleSmsCodeResponse; other codes show
     * the server's message, and transport errors show a network toast.
     */
    public void requestSmsCode(PGetSmsCodeModel model, boolean flag) {
        PostRequest postRequest = HttpClient.post(ApiUrls
                .SEND_SMS_CODE)
                .tag(getLocalClassName());
        postRequest.upJson(JSON.toJSONString(model));

        postRequest.execute(new JsonCallback2<GSmsCodeModel>() {
            @Override
            public void onError(Response<GSmsCodeModel> response) {
                super.onError(response);
                ToastUtils2.show(MyApplication.getAppContext(), "您的网络开小差啦~");
            }


            @Override
            public void onSuccess(Response<GSmsCodeModel> response) {
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                handleSmsCodeResponse(response.body(), flag);

            }

            @Override
            public void onStart(Request<GSmsCodeModel, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    /**
     * Built with 60 * 1000 = 60000 ms in total and a 1000 ms interval; each call makes a new timer
     * and replaces the field.
     */
    public void startCountDown(TextView textView) {
        countDownTimer = new CodeCountDownTimer(textView, 60 * 1000, 1000);
        countDownTimer.start();
    }


    /**
     * Binds the views and listeners, restores the saved state, then builds the agreement text.
     */
    @Override
    protected void init() {


        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);



        noticeMessage=getIntent().getStringExtra("msg");

        SpUtils.putBoolean("noticeShow", true);



        getSwipeBackLayout().setEnableGesture(false);
        bottomLayout = findViewById(R.id.bottom_layout);
        smsLayout = findViewById(R.id.sms_code_layout);
        passwordLayout = findViewById(R.id.password_layout);
        getCodeView = findViewById(R.id.get_code);
        smsCodeInput = findViewById(R.id.code_et);
        agreeIcon = findViewById(R.id.agree_icon);
        loginModeButton = findViewById(R.id.login_mode);
        rememberIcon = findViewById(R.id.remember_icon);
        protocolText = findViewById(R.id.protocol_text);
        phoneInput = findViewById(R.id.phone_input);
        passwordInput = findViewById(R.id.password_input);

        smsCodeInput = findViewById(R.id.code_et);

        passwordToggle = findViewById(R.id.password_eye);
        passwordToggle.setOnClickListener(this);

        registerLayout = findViewById(R.id.register);
        registerLayout.setOnClickListener(this);

        forgetPassView = findViewById(R.id.forget_pass);
        forgetPassView.setOnClickListener(this);

        loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(this);


        String phone = SpUtils.getString("loginPhone");
        // The saved phone is set before inputWatcher is attached, so this setText doesn't run the
        // watcher.
        phoneInput.setText(TextUtils.isEmpty(phone) ? "" : phone);
        loginModeButton.setOnClickListener(this);
        agreeIcon.setOnClickListener(this);
        rememberIcon.setOnClickListener(this);
        getCodeView.setOnClickListener(this);

        phoneInput.addTextChangedListener(inputWatcher);
        passwordInput.addTextChangedListener(inputWatcher);
        smsCodeInput.addTextChangedListener(inputWatcher);

        // The agreement flag is restored from storage, and a non-empty saved password also ticks
        // the remember box.
        boolean loginAgreement = SpUtils.getBoolean("loginAgreement");
        agreed = loginAgreement;
        agreeIcon.setImageResource(loginAgreement ? R.mipmap.check_on_icon : R.mipmap.check_off_icon);


        String savedPassword = SpUtils.getString("remberPass");
        rememberIcon.setImageResource(TextUtils.isEmpty(savedPassword) ? R.mipmap.check_off_icon : R.mipmap.check_on_icon);
        if (!TextUtils.isEmpty(savedPassword)) {
            // The watcher is attached by now, so filling the password here runs it again; when a
            // phone was restored too, the button starts in its enabled style.
            passwordInput.setText(savedPassword);
            rememberPassword = true;
        }

        // LinkMovementMethod lets the ClickableSpans receive taps, and a highlight color of 0 is
        // transparent, which hides the press highlight.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolText.setHighlightColor(0);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意");

        String agreementText = "《合伙人合作协议》";
        SpannableString sp1 = new SpannableString(agreementText);
        sp1.setSpan(new AgreementSpan(1), 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String policyText = "《隐私政策》";
        SpannableString sp2 = new SpannableString(policyText);
        sp2.setSpan(new AgreementSpan(2), 0, sp2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The final text is the lead-in followed by the two linked titles, each span covering its
        // whole title.
        spannableString.append(sp1);
        spannableString.append(sp2);
        protocolText.setText(spannableString);


        // INVISIBLE rather than GONE keeps the bottom area's space reserved in SMS mode.
        bottomLayout.setVisibility(passwordLoginMode ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Called only after a code-1 reply. With flag true the countdown starts whatever the data
     * holds; with flag false the captcha pair is cleared first, so a used answer is not sent
     * again.
     */
    public void handleSmsCodeResponse(GSmsCodeModel response, boolean flag) {
        if (flag) {
            startCountDown(getCodeView);
        } else {
            captchaKey = "";
            captcha = "";

        }
        // Data present means the server requires an image captcha first
        if (response.getData() != null) {
            captchaKey = response.getData().getCaptchaKey();
            captcha = response.getData().getCaptcha();
            showCaptchaDialog();
        } else {
            // No data means the code was sent, so the toast confirms it and any open captcha
            // dialog closes.
            ToastUtils2.show(MyApplication.getAppContext(), "验证码发送成功，请注意查收!");
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // A tap that DoubleUtils reports as a fast repeat is dropped, so a double tap can't send
        // two requests.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.password_eye:
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordToggle.setBackground(getResources().getDrawable(R.mipmap.eye_on_icon));
                } else {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordToggle.setBackground(getResources().getDrawable(R.mipmap.eye_off_icon));
                }
                // Changing the input type can move the caret, so it is put back at the end; an
                // EditText's getText returns an Editable, which is why the cast holds.
                CharSequence text = passwordInput.getText();
                Editable editable = (Editable) text;
                Selection.setSelection(editable, text.length());
                break;
            case R.id.login_mode:
                // The button's label names the other mode. Both fields are emptied, which runs the
                // watcher and returns the login button to its disabled style.
                passwordLoginMode = !passwordLoginMode;
                loginModeButton.setText(passwordLoginMode ? "验证码登录" : "密码登录");
                passwordLayout.setVisibility(passwordLoginMode ? View.VISIBLE : View.GONE);
                smsLayout.setVisibility(passwordLoginMode ? View.GONE : View.VISIBLE);
                bottomLayout.setVisibility(passwordLoginMode ? View.VISIBLE : View.INVISIBLE);
                passwordInput.setText("");
                smsCodeInput.setText("");
                break;
            case R.id.login:
                if (PaymentUtils.isNullOrEmpty(getPhone())) {
                    showMessage("手机号不能为空！");
                    return;
                }

                if (phoneInput.getText().toString().length() < 11) {
                    ToastUtils2.show(activity, "请输入正确的手机号");
                    return;
                }




                // passwordLoginMode doesn't change between these two checks, so exactly one branch
                // runs. Both branches check the agreement box after the field checks, and a
                // password needs at least 6 characters, e.g. 5 are rejected.
                if (passwordLoginMode) {
                    if (PaymentUtils.isNullOrEmpty(getPassword())) {
                        showMessage("密码不能为空！");
                        return;
                    }
                    if (getPassword().length() < 6) {
                        showMessage("密码长度为6-15位！");
                        return;
                    }
                    if (!agreed) {
                        showMessage("请阅读并勾选相关协议！");
                        return;
                    }

                    loginByPassword(getPhone(), getPassword());
                }
                if (!passwordLoginMode) {
                    if (PaymentUtils.isNullOrEmpty(smsCodeInput.getText().toString())) {
                        showMessage("验证码不能为空！");
                        return;
                    }
                    if (!agreed) {
                        showMessage("请阅读并勾选相关协议！");
                        return;
                    }
                    loginBySms();
                }
                break;
            case R.id.agree_icon:
                agreed = !agreed;
                // Saved to storage at once, unlike the remember box.
                agreeIcon.setImageResource(agreed ? R.mipmap.selected : R.mipmap.selected_);
                SpUtils.putBoolean("loginAgreement", agreed);
                break;
            case R.id.forget_pass:
                // Passes the untrimmed phone text as "account".
                ActivityRouter.of(this)
                        .withTarget(ForgetPassActivity.class)
                        .putString2("account", phoneInput.getText().toString())
                        .start();
                break;
            case R.id.register:



                ActivityRouter.of(this)
                        .withTarget(RegisterActivity.class)
                        .putSerializable2("data", examineData)
                        .start();

                break;
            case R.id.remember_icon:
                // Changes only the in-memory flag; the choice is written on the next successful
                // password login.
                rememberPassword = !rememberPassword;
                rememberIcon.setImageResource(rememberPassword ? R.mipmap.check_on_icon : R.mipmap.check_off_icon);
                break;
            case R.id.get_code:
                // Clears any earlier captcha pair so the new request starts without one; true
                // starts the countdown once the server accepts the request.
                captcha = "";
                captchaKey = "";
                sendSmsCode(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases pending subscriptions and stops the countdown, which was given getCodeView.
        super.onDestroy();
        disposeRequests();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_layout;
    }


}
