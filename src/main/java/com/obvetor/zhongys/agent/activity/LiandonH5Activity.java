/*
 * Shows a web page in a WebView, taking its address, title and the user's identity details from
 * the launching intent. The page calls back through a JavaScript bridge named "$App". When it
 * reports status 1, the stored identity fields are sent as JSON in a request to the certification
 * endpoint. A response code of 1 marks the user as certified, posts two EventBus events and closes
 * the screen. The back arrow and the back key step through web history before leaving.
 */
package com.obvetor.zhongys.agent.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.Certification;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import request.PutRequest;

import io.reactivex.schedulers.Schedulers;

import app.util.SpUtils;

public class LiandonH5Activity extends BaseActivity {
    TitlebarView titlebar;

    String title;
    String url;
    WebView webView;

    /**
     * The identity fields start empty, but init overwrites them with getStringExtra, which yields
     * null for any missing extra; they are sent unchanged in the certification body.
     */
    String name = "";
    String number = "";
    String idCardFront = "";
    String idCardBack = "";
    String idCardHand = "";
    String idCardFrontUrl = "";
    ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return 2131427445;
    }

    @Override
    protected void init() {
        // Every field is read from the intent before any view is set up, so setupWebView and the
        // later submission see the caller's values.
        Intent thisIntent = getIntent();
        title = thisIntent.getStringExtra("title");
        url = thisIntent.getStringExtra("url");
        name = thisIntent.getStringExtra("name");
        number = thisIntent.getStringExtra("number");
        idCardFront = thisIntent.getStringExtra("idCardFront");
        idCardBack = thisIntent.getStringExtra("idCardBack");
        idCardHand = thisIntent.getStringExtra("idCardHand");
        idCardFrontUrl = thisIntent.getStringExtra("idCardFrontUrl");
        titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setTitle(title);
        // The title bar's left arrow first steps back through web history and only falls through
        // to onBackPressed when the page has no earlier entry.
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }

            }

            @Override
            public void onRightClick() {

            }
        });
        // webView is looked up after the listener is attached; that works because the listener
        // dereferences it only when clicked, not when registered.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        Logger.log("??????????????" + url);
        setupWebView(url);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press is consumed (returns true) while the WebView has history; otherwise it
        // goes to onBackPressed and is then also passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupWebView(final String url) {
        try {
            WebSettings webSettings = webView.getSettings();
            // setMixedContentMode only exists from API 21, hence the version check; compatibility
            // mode lets some insecure content load inside a secure page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // LOAD_NO_CACHE makes every load go to the network instead of using the WebView cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webView.loadUrl(url);
            // Page script reaches CertificationJsInterface as window.$App, so
            // $App.CertificationCallBack(1) is what starts the submission.
            webView.addJavascriptInterface(new CertificationJsInterface(), "$App");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String s) {
                    // If automatic image loading was turned off during a load, it is turned back
                    // on once the page finishes.
                    if (!webView.getSettings().getLoadsImagesAutomatically()) {
                        webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                    return true;
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
                    return super.onJsAlert(view, url, message, jsResult);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar hides only at exactly 100; any other value, for example 40, shows it
                    // filled to 40.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);

                    }
                }
            });
        } catch (Exception e) {
            // Any exception while configuring the WebView is only printed, so the screen stays
            // open with whatever setup had completed.
            e.printStackTrace();
        }
    }

    /**
     * webview销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before init assigned the WebView.
        if (webView != null) webView.destroy();
    }

    // 添加js交互接口类

    private class CertificationJsInterface {
        /**
         * 认证结果
         *
         * @param status 1：认证成功；
         */
        @JavascriptInterface
        public void CertificationCallBack(final int status) {
            Logger.log("？？？？？？？？？？？？？？？？？？？？？" + status);

            // Methods marked @JavascriptInterface are called on a WebView background thread, so
            // the submission is posted to the UI thread, where it shows loading and toasts.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status 1 submits; every other status the page sends is logged and
                    // ignored.
                    if (status == 1) {
                        submitCertification(idCardFront, idCardFrontUrl, idCardBack, idCardHand, name, number);
                    }
                }
            });
        }
    }

    @Override
    protected void afterInit() {

    }

    /**
     * 拼接请求数据
     */
    private void submitCertification(String idCardFront, String idCardFrontUrl, String idCardBack, String idCardHand, String realName, String idCardNo) {

        // The JSON body has six keys, filled from the fields read out of the intent in init.
        JSONObject param = new JSONObject();
        try {
            param.put("idCardFront", idCardFront);
            param.put("idCardFrontUrl", idCardFrontUrl);
            param.put("idCardBack", idCardBack);
            param.put("idCardHand", idCardHand);
            param.put("realName", realName);
            param.put("idCardNo", idCardNo);


            // The request is built through HttpClient with the saved "cookie" preference as a
            // header. StringConvert leaves the reply as a raw string for Gson to parse below.
            PutRequest<String> request = HttpClient.<String>newRequest(ApiUrls.SUBMIT_CERTIFICATION)
                    .headers("cookie", SpUtils.getString("cookie"))
                    .upJson(param.toString())
                    .converter(new StringConvert());
            ((Observable<Response<String>>) request.adapt(new ObservableResponse<String>()))
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The subscribe call is made on the UI thread, and doOnSubscribe sits
                            // after subscribeOn, so showLoading runs on the UI thread before the
                            // io work starts.
                            showLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<String>>() {
                        @Override
                        public void onError(Throwable e) {
                            // A network failure dismisses the loading view here, because
                            // onComplete is not called after an error.
                            e.printStackTrace();
                            dismissLoading();
                            showToast("您当前的网络状况不佳,请检查网络或者重试");
                            logResponseError(null);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is handed to the base activity's addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(Response<String> response) {
                            logResponse(response);
                            // Gson maps the raw body onto Certification; a code of 1 is the only
                            // value treated as success.
                            Certification certification = new Gson().fromJson(response.body(), Certification.class);
                            if (certification.getCode() == 1) {
                                // On success the user is marked certified in three places: an
                                // "updateUser" EventMessage, the "isCertify" preference and the
                                // UserInfo singleton. A plain String event then asks other screens
                                // to close before this one finishes.
                                EventBus.getDefault().post(new EventMessage("updateUser"));
                                SpUtils.putInt("isCertify", 1);
                                UserInfo.getInstance().setIsCertify(1);

                                showToast("认证成功");
                                EventBus.getDefault().post("finishH5AndVerActivity");
                                finish();
                            } else {
                                // For any other code the server's message is shown and the screen
                                // stays open, so the page can call back again.
                                showToast(certification.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                            // This is where the loading view is dismissed on a normal finish,
                            // after onNext has already run.
                            dismissLoading();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
