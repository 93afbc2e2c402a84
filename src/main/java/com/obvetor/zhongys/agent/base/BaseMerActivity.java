package com.obvetor.zhongys.agent.base;

import android.os.Bundle;
import android.view.View;

import app.base.BasePresenter;
import app.dialog.SimpleDialog;
import app.util.AndroidUtils;
import app.util.ClickHelper;

/**
 * Base of the merchant-entry screens: the presenter is attached to the screen as its view V,
 * then initView() and initData() run.
 */
public abstract class BaseMerActivity<V, P extends BasePresenter<V>> extends BaseActivity {

    protected P presenter;
    private SimpleDialog tipDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void setUp(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        initView();
        initData();
    }

    protected abstract P createPresenter();

    /** Sets up the views; screens that do it in onCreate leave it empty. */
    public void initView() {
    }

    @Override
    protected void init() {
    }

    /** A tip whose confirm button opens the app's settings (for a refused permission). */
    public void showTipDialog(String message) {
        if (tipDialog == null) {
            tipDialog = new SimpleDialog(this, message);
            tipDialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
                @Override
                public void onConfirm(View view) {
                    AndroidUtils.openAppSettings(BaseMerActivity.this);
                }

                @Override
                public void onCancel(View view) {
                }
            });
        } else {
            tipDialog.setMessage(message);
        }
        tipDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        super.onDestroy();
    }

    public static abstract class OnSingleClickListener extends ClickHelper.ViewClickListener {
    }

    public static abstract class DebouncedClickListener extends ClickHelper.ViewClickListener {
    }
}
