/*
 * Gives its screens one start-up order, a loading dialog, toasts, response logging and request
 * cleanup. onCreate sets the three context fields, sets getLayoutId() as the content view, binds
 * the views and then calls setUp. MyActivity and BaseMerActivity override setUp to run their own
 * hooks. Many of the other methods are alternative names that forward to showLoading,
 * dismissLoading, showToast, showError, logResponse or disposeRequests. Subscriptions passed to
 * addDisposable live until disposeRequests or onDestroy.
 */
package com.obvetor.zhongys.agent.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.base.ViewBinder;
import app.util.ClickHelper;
import app.util.LoadingDialog;
import app.util.ToastUtils2;

import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import log.Logger;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Base of the plain screens: sets the layout, binds the views, then runs init(), afterInit() and
 * initData(). Holds the loading dialog, toasts, response logging and the screen's subscriptions.
 */
public abstract class BaseActivity extends SwipeBackActivity {

    public Activity activity;
    public Context context;
    public Context mContext;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        // Binding has to follow setContentView, since the views it looks up exist only once the
        // layout is set.
        unbinder = ViewBinder.bind(this);
        // MVP screens override this hook and create their presenter there before their own hooks
        // run.
        setUp(savedInstanceState);
    }

    /** Runs the screen's hooks once the views are bound. */
    protected void setUp(Bundle savedInstanceState) {
        init();
        afterInit();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void afterInit() {
    }

    protected void initData() {
    }

    public void showLoading() {
        // No dialog is shown on a screen that is already finishing, because its window is going
        // away.
        if (isFinishing()) {
            return;
        }
        // One dialog is made lazily and reused, and restartAnimation runs on every show so the
        // spinner starts fresh.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.restartAnimation();
        loadingDialog.show();
    }

    public void showLoading(String message) {
        showLoading();
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never made or is already hidden, so callers can dismiss
        // unconditionally.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public void showToast(String message) {
        ToastUtils2.show(this, message);
    }

    public void toast(String message) {
        showToast(message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showHint(String message) {
        showToast(message);
    }

    public void showTips(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    /** Ends the loading state of a failed request and shows its message, if any. */
    public void showError(String message) {
        dismissLoading();
        if (message != null) {
            showToast(message);
        }
    }

    public void handleError(String message) {
        showError(message);
    }

    public void logResponse(Response<String> response) {
        if (response != null) {
            // Tagged with the activity's class name relative to its package, as given by
            // getLocalClassName.
            Logger.log(getLocalClassName(), response.body());
        }
    }

    public void checkResponse(Response<String> response) {
        logResponse(response);
    }

    /** Drops the pictures PictureSelector cached for this screen. */
    protected void initPictureStyle() {
        PictureFileUtils.deleteAllCacheDirFile(this);
    }

    public void handleResponse(Response<String> response) {
        logResponse(response);
    }

    public void logResponseBody(Response<String> response) {
        logResponse(response);
    }

    /** Logs a failed request; called with null where the failure has no response. */
    public void logResponseError(Response response) {
        if (response != null && response.getException() != null) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // failing.
            Logger.log(getLocalClassName(), String.valueOf(response.getException().getMessage()));
        } else {
            Logger.log(getLocalClassName(), "request failed");
        }
    }

    public void logResponseHeaders(Response response) {
        if (response != null) {
            Logger.log(getLocalClassName(), String.valueOf(response.body()));
        }
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Cancels every request still running for this screen. */
    public void disposeRequests() {
        // clear disposes the current subscriptions but keeps the container usable for later
        // addDisposable calls.
        disposables.clear();
    }

    public void cancelRequests() {
        disposeRequests();
    }

    public void clearDisposables() {
        disposeRequests();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed while the activity's window still exists.
        dismissLoading();
        // dispose, unlike clear, also makes the container dispose at once anything added to it
        // afterwards.
        disposables.dispose();
        ViewBinder.unbind(unbinder);
        super.onDestroy();
    }

    /**
     * Lets screens reach ClickHelper's click listener through BaseActivity; it adds nothing of its
     * own.
     */
    public static abstract class ViewClickListener extends ClickHelper.ViewClickListener {
    }
}
