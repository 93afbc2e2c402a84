/*
 * Settings screen with three rows: one opens the password change screen, one opens the account
 * cancellation screen, and one confirms and performs logout. Logout goes through showLogoutDialog,
 * whose confirm button calls logout. logout posts an empty JSON body with the stored cookie. When
 * the server answers with code 1, it clears preferences and restarts at LoginActivity in a fresh
 * task. The network callbacks run on the main thread and hide the loading indicator on completion
 * or on error.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

public class SettingActivity extends BaseActivity {

    RelativeLayout changePasswordItem;
    RelativeLayout logoutItem;
    RelativeLayout accountCancelItem;


    @Override
    protected int getLayoutId() {
        return 2131427518;
    }

    @Override
    protected void init() {

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("系统设置");

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        logoutItem = findViewById(R.id.logout_item);
        accountCancelItem = findViewById(R.id.account_cancel_item);
        changePasswordItem = findViewById(R.id.change_password_item);
        // Opens ChangePasswordActivity on top of this screen, which stays in the back stack.
        changePasswordItem.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        // Logout is not sent directly; it waits for confirmation in the dialog.
        logoutItem.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showLogoutDialog();
            }
        });
        // Account cancellation is a separate screen, LogoutActivity, not the logout request below.
        accountCancelItem.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(SettingActivity.this, LogoutActivity.class);
                startActivity(intent);   //执行意图
            }
        });

    }

    //退出登录
    private void logout() {
        // The body is an empty JSON object, so the session is identified only by the cookie
        // header.
        JSONObject jsonObject = new JSONObject();
        Observable<Response<String>> phoneRx = HttpClient.post(ApiUrls.LOGOUT).upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        // The request runs on the IO scheduler and callbacks come back on the main thread, so the
        // dialog, toasts and navigation happen there.
        phoneRx.subscribeOn(Schedulers.io())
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
                        OutLoginDTO outLoginDTO = new Gson().fromJson(response.body(), OutLoginDTO.class);
                        if (outLoginDTO.getCode() == 1) {
                            // Preferences are wiped first and three stored values are read back;
                            // the login screen opens only if cookie, lastLoginTime and BrowseTag
                            // all read as empty, and otherwise this screen stays as it is.
                            PrefsUtil.clear();
                            if (PrefsUtil.getString("cookie")
                                    .equals("") && PrefsUtil.getString("lastLoginTime")
                                    .equals("") && PrefsUtil.getString("BrowseTag")
                                    .equals("")) {
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity of the
                                // task, so Back from the login screen cannot return to the screens
                                // used while logged in; finish also closes this one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                        } else showToast(outLoginDTO.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed request leaves preferences untouched, so the user stays logged
                        // in and can try again from the dialog.
                        t.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }


                });
    }

    /**
     * Replaced by a new dialog each time showLogoutDialog runs; both button handlers dismiss the
     * dialog this field holds.
     */
    Dialog confirmDialog;

    //弹窗确定
    private void showLogoutDialog() {
        confirmDialog = new Dialog(this, 2131820837);
        final View view = View.inflate(this, 2131427649, null);
        confirmDialog.setContentView(view);
        // Not cancelable, so Back or a touch outside does nothing and only the two buttons close
        // it.
        confirmDialog.setCancelable(false);
        //获取弹窗所在的窗体
        Window dialogWindow = confirmDialog.getWindow();
        //设置Dialog在窗体中间显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        // The width is 80 percent of the screen width, cut down to a whole number: a screen width
        // of 1080 gives 864.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        confirmDialog.show();
        final TextView cancel = view.findViewById(R.id.cancel);
        final TextView confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog closes before the request starts, so after a failure the user has to
                // open it again to retry.
                confirmDialog.dismiss();

                logout();

            }
        });
        cancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                confirmDialog.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
