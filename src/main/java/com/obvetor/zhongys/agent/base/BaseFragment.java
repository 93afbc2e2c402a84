/*
 * Runs a fragment's view lifecycle in a fixed order and offers a loading dialog, toasts, response
 * logging and subscription cleanup. onAttach stores the context that showToast uses. onCreateView
 * inflates and binds the root, and onViewCreated hands that root to the hooks. Many methods are
 * alternative names that forward to showToast, checkResponse, showError or clearDisposables. Views
 * are unbound and subscriptions cleared each time the view is destroyed, not only when the
 * fragment goes away.
 */
package com.obvetor.zhongys.agent.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.ViewBinder;
import app.util.ClickHelper;
import app.util.LoadingDialog;
import app.util.ToastUtils2;

import butterknife.Unbinder;

import com.lzy.okgo.model.Response;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import log.Logger;

/**
 * Base of the plain (non-MVP) fragments: inflates getLayoutId() into mRoot, binds the views,
 * then runs initView(mRoot), initData() and loadData().
 */
public abstract class BaseFragment extends Fragment {

    protected View mRoot;
    public Context context;
    public Activity activity;
    public Context mContext;
    private LoadingDialog loadingDialog;
    private Unbinder unbinder;
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so showToast has a context; before attach this field is null.
        this.context = context;
        mContext = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayoutId(), container, false);
        // Binds against mRoot rather than the activity, since the fragment's views live under its
        // own root.
        unbinder = ViewBinder.bindWithSource(this, mRoot);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mRoot is the same view that was passed in, set by onCreateView.
        initView(mRoot);
        initData();
        loadData();
    }

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        // Returns 0 unless overridden, so a fragment must override this or getLayoutId to name a
        // real layout.
        return 0;
    }

    /** Fragments override this or initViews(View). */
    protected void initView(View root) {
        initViews(root);
    }

    protected void initViews(View root) {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    public void showLoading() {
        // Before attach or after detach there is no activity to host the dialog, so nothing is
        // shown.
        if (getActivity() == null) {
            return;
        }
        // Made on the first show with the activity of that moment, then reused.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.restartAnimation();
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showToast(String message) {
        ToastUtils2.show(context, message);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showTip(String message) {
        showToast(message);
    }

    public void showTipDialog(String message) {
        showToast(message);
    }

    /** A request answered: logs its body. */
    public void checkResponse(Response<String> response) {
        if (response != null) {
            Logger.log(getClass().getSimpleName(), response.body());
        }
    }

    public void handleResponse(Response<String> response) {
        checkResponse(response);
    }

    public void onRequestSuccess(Response<String> response) {
        checkResponse(response);
    }

    /** A request failed (the callers pass null): the loading state ends. */
    public void showError(Response response) {
        dismissLoading();
        // The failure is logged, not toasted. A null response, or one without an exception, logs a
        // fixed text.
        Logger.log(getClass().getSimpleName(), response != null && response.getException() != null
                ? String.valueOf(response.getException().getMessage()) : "request failed");
    }

    public void handleError(Response response) {
        showError(response);
    }

    public void showErrorView(Response response) {
        showError(response);
    }

    public void showErrorPage(Response response) {
        showError(response);
    }

    public void handleRequestError(Response response) {
        showError(response);
    }

    public void handleFailure(Response response) {
        showError(response);
    }

    public void onLoadError(Response response) {
        showError(response);
    }

    public void onLoadFailed(Response response) {
        showError(response);
    }

    public void onRequestError(Response response) {
        showError(response);
    }

    public void onRequestFailed(Response response) {
        showError(response);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clearDisposables() {
        disposables.clear();
    }

    public void cancelRequests() {
        clearDisposables();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        // clear rather than dispose keeps the container usable, since a fragment can create its
        // view again after this and add new subscriptions.
        disposables.clear();
        // Unbinding here releases the views of this view instance while the fragment itself may
        // live on.
        ViewBinder.unbind(unbinder);
        super.onDestroyView();
    }

    /**
     * These three nested types only rename ClickHelper's click listener and add nothing of their
     * own.
     */
    public static abstract class ViewClickListener extends ClickHelper.ViewClickListener {
    }

    public static abstract class OnViewClickListener extends ClickHelper.ViewClickListener {
    }

    public static abstract class ClickHandler extends ClickHelper.ViewClickListener {
    }
}
