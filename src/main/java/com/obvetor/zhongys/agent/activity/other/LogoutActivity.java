/*
 * Shows an account-cancellation screen: a title bar whose left button closes it, a banner sized to
 * the screen width, and a row that opens a confirmation dialog. Confirming sends a POST with an
 * empty JSON body and the stored cookie to ApiUrls.OUT_LOGIN. A response code of 1 dismisses the
 * dialog, clears the stored preferences and restarts the app at LoginActivity in a new task. The
 * dialog field is set in showLogoutDialog and read in logout's success path, so logout is only
 * reached from that dialog's confirm button. The request's Disposable goes to addDisposable, and
 * onDestroy calls disposeRequests.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ApiUrls;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okgo.convert.StringConvert;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import log.Logger;

import com.lzy.okrx2.adapter.ObservableResponse;

import app.util.DensityUtils;
import app.util.PrefsUtil;

public class LogoutActivity extends BaseActivity {
    ImageView imageBanner;
    LinearLayout layoutLogout;
    /**
     * Set by showLogoutDialog and dismissed by logout's success path, so it must be assigned
     * before any logout request returns.
     */
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return 2131427453;
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("注销账号");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        imageBanner = findViewById(R.id.imageView_add);
        layoutLogout = findViewById(R.id.linear_layout_logout);
        // Tapping the row only opens the dialog; no request is sent until the dialog's confirm
        // button is tapped.
        layoutLogout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showLogoutDialog();
            }
        });

        loadBanner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    private void loadBanner() {

        // Loaded as a Bitmap rather than set directly on the view, so its pixel size can be read
        // before the view's layout params are chosen.
        Glide.with(activity).asBitmap().load(2131558725).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    int bitmapWidth = resource.getWidth();
                    int bitmapHeight = resource.getHeight();

                    int newWidth = bitmapWidth;
                    int newHeight = bitmapHeight;

                    // Scale to the screen width, keeping the aspect ratio
                    if (bitmapWidth != DensityUtils.getScreenWidth(activity)) {
                        int screenWidth = DensityUtils.getScreenWidth(activity);
                        newWidth = screenWidth;
                        // Height scales by the same ratio as width, using integer division; for
                        // example a 750×400 bitmap on a 1080 px wide screen gives 1080 * 400 / 750
                        // = 576.
                        newHeight = newWidth * bitmapHeight / bitmapWidth;
                    }

                    Logger.log("图片宽高 " + bitmapWidth + " " + bitmapHeight + "  屏幕宽 " + DensityUtils.getScreenWidth(activity));
                    Logger.log("计算后 " + newWidth + " " + newHeight);

                    ViewGroup.LayoutParams params = imageBanner.getLayoutParams();
                    // The view is as wide as the screen but its height is the scaled height minus
                    // dp2px(activity, 44); if that call returns 132, the 576 from the example
                    // above becomes 444.
                    params.height = newHeight - DensityUtils.dp2px(activity, 44);
                    params.width = newWidth;
                    imageBanner.setImageBitmap(resource);
                    imageBanner.setLayoutParams(params);

                }
            }
        });
    }

    private void showLogoutDialog() {
        // A new Dialog is built on every tap and replaces the field, so logout always dismisses
        // the most recent one.
        dialog = new Dialog(this, 2131820837);
        View view = View.inflate(this, 2131427651, null);
        dialog.setContentView(view);
        // Back presses and outside taps do not close it; only the cancel button or a successful
        // logout does.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setWindowAnimations(2131821606);
        // Width is 80% of the screen width, truncated by the int cast (1080 px gives 864), and the
        // height wraps the content.
        dialogWindow.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                logout();
            }
        });
        tvCancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void logout() {
        // The body is an empty JSON object; only the cookie header identifies the account.
        JSON json = new JSONObject();
        // The request runs on the IO scheduler, shows the loading indicator on subscribe, and
        // delivers results on the main thread so the dialog and views can be touched in onNext.
        HttpClient.<String>post(ApiUrls.OUT_LOGIN).upJson(json.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        OutLoginDTO dto = new Gson().fromJson(response.body(), OutLoginDTO.class);
                        // Code 1 means success; any other code leaves the dialog open so the user
                        // can retry or cancel.
                        if (dto.getCode() == 1) {
                            dialog.dismiss();
                            PrefsUtil.clear();
                            // Navigation happens only if cookie, lastLoginTime and BrowseTag all
                            // read back as "" after clearing; otherwise the dialog closes and this
                            // screen stays open.
                            if (PrefsUtil.getString("cookie").equals("") && PrefsUtil.getString("lastLoginTime").equals("") && PrefsUtil.getString("BrowseTag").equals("")) {
                                Intent intent = new Intent(LogoutActivity.this,LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // current task, so pressing back on the login screen cannot return
                                // to screens that needed the session.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                           showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only one of onComplete and onError runs for a request, so each of them
                        // hides the loading indicator.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registering the subscription lets onDestroy's disposeRequests end a
                        // request that is still running when the screen closes.
                        addDisposable(d);
                    }
                });
    }
}
