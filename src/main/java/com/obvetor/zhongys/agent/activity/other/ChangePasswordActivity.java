/*
 * Lets a signed-in user change their password and then forces a fresh login. The submit button
 * checks the three trimmed fields locally and then sends a PUT with the old and new password and
 * the stored cookie. A response code of 1 opens a dialog whose confirm button clears all saved
 * preferences and restarts the task at LoginActivity; any other code shows the server's message.
 * Two eye icons switch fields between masked and plain text.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dialog.AgreementDialog;
import app.util.MaskTransformationMethod;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;

public class ChangePasswordActivity extends BaseActivity {

    EditText oldPasswordInput;

    EditText newPasswordInput;

    EditText confirmPasswordInput;

    LinearLayout submitButton;
    ImageView toggleOldEye;
    ImageView toggleNewEye;
    /**
     * Both flags start false, so the first tap on an eye icon switches its field to plain text.
     */
    boolean oldVisible;
    boolean newVisible;
    private AgreementDialog tipDialog;

    /**
     * All three getters trim the text, so input made only of spaces counts as empty and
     * surrounding spaces are never sent.
     */
    private String getConfirmPassword() {
        return confirmPasswordInput.getText().toString().trim();
    }

    private String getOldPassword() {
        return oldPasswordInput.getText().toString().trim();
    }

    private String getNewPassword() {
        return newPasswordInput.getText().toString().trim();
    }

    /**
     * Sends the request on the io scheduler and handles results on the main thread. The loading
     * indicator appears on subscribe and is hidden in onError or onComplete. The disposable is
     * registered so that disposeRequests in onDestroy can cancel a request still in flight.
     */
    private void changePassword(String oldPwd, String newPwd) {
        request.PutRequest postRequest = http.HttpClient
                .put(ApiUrls.CHANGE_PASSWORD)
                .params("oldPwd", oldPwd)
                .params("newPwd", newPwd)
                .headers("cookie", SpUtils.getString("cookie"))  // 添加 cookie
                .converter(new StringConvert());

        Observable<Response<String>> d = (Observable<Response<String>>) postRequest.adapt(new ObservableResponse<String>());
        d.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        // The body is parsed as OutLoginDTO, and only code 1 counts as success;
                        // any other code shows getMessage() as a toast and the user stays on this
                        // screen.
                        OutLoginDTO model = gson.fromJson(response.body(), OutLoginDTO.class);
                        if (model.getCode() == 1) {
                            showSuccessDialog("提交成功，请重新登录！并自动登出。");
                        } else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    /**
     * Flips the flag, swaps the eye icon between two drawables, and reapplies masking to the
     * old-password field.
     */
    private void toggleOldPasswordVisibility(View v) {
        oldVisible = !oldVisible;
        toggleOldEye.setImageResource(oldVisible ? 2131558441 : 2131558443);
        setPasswordVisible(oldPasswordInput, oldVisible);
    }

    /**
     * This toggle drives confirmPasswordInput; newPasswordInput's masking is not touched here.
     */
    private void toggleNewPasswordVisibility(View v) {
        newVisible = !newVisible;
        toggleNewEye.setImageResource(newVisible ? 2131558441 : 2131558443);
        setPasswordVisible(confirmPasswordInput, newVisible);
    }

    /**
     * Dismisses any earlier dialog before building a new one, so only one is shown at a time.
     */
    private void showSuccessDialog(String msg) {

        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new AgreementDialog(activity, msg, false, true, "好的");
        tipDialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onConfirmClick(View view) {
                //退出当前登录
                SpUtils.clear();
                Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancelClick(View view) {
            }
        });
        tipDialog.boldContent();
        tipDialog.setContentGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tipDialog.show();
    }

    private void setPasswordVisible(EditText editText, boolean visible) {
        // 统一使用无衬线字体
        editText.setTypeface(Typeface.SANS_SERIF);

        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(new MaskTransformationMethod());
        }

        // 保持光标在末尾
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // Changing the transformation method can move the cursor, so it is put back after the
            // last character; the empty check skips this when there is no text.
            editText.setSelection(editText.getText().toString().length());
        }
    }

    @Override
    protected void init() {
        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("修改密码");
        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        toggleOldEye = findViewById(R.id.eyes);
        toggleNewEye = findViewById(R.id.eyes2);
        oldPasswordInput = findViewById(R.id.old_pwd);
        newPasswordInput = findViewById(R.id.pwd);
        confirmPasswordInput = findViewById(R.id.agin_pwd);
        submitButton = findViewById(R.id.submit_btn);

        submitButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Checks run in a fixed order and stop at the first failure: old, new,
                // confirmation, then whether new and confirmation match. For example, "abc " and
                // "abc" pass as matching because both are trimmed.
                if (getOldPassword().equals("")) {
                    showToast("请输入旧密码");
                    return;
                }
                if (getNewPassword().equals("")) {
                    showToast("请输入新密码");
                    return;
                }
                if (getConfirmPassword().equals("")) {
                    showToast("请输入确认新密码");
                    return;
                }
                if (!getNewPassword().equals(getConfirmPassword())) {
                    showToast("密码输入不一致");
                    return;
                }
                changePassword(getOldPassword(), getNewPassword());
            }
        });


        // Each eye icon is wired to its own toggle, and each toggle keeps its own visibility flag.
        toggleOldEye.setOnClickListener(this::toggleOldPasswordVisibility);
        toggleNewEye.setOnClickListener(this::toggleNewPasswordVisibility);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();//取消所有任务
    }

    @Override
    protected int getLayoutId() {
        return 2131427397;
    }
}
