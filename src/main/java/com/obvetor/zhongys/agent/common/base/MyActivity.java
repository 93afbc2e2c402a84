package com.obvetor.zhongys.agent.common.base;

import android.os.Bundle;

import app.base.PageView;
import app.base.Presenter;

import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;

/**
 * Base of the MVP screens: creates the presenter, attaches it to the screen, then runs init(),
 * initViews(Bundle) and initData(). The presenter is detached when the screen goes.
 */
public abstract class MyActivity<P> extends BaseActivity implements PageView<P> {

    private P presenter;

    @Override
    protected void setUp(Bundle savedInstanceState) {
        getPresenter();
        init();
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void init() {
    }

    /** Screens override this, or one of initView/initData/init taking the saved state. */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData(savedInstanceState);
        init(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void init(Bundle savedInstanceState) {
    }

    /** Screens without a presenter keep this default. */
    @Override
    public P createPresenter() {
        return null;
    }

    /** Created and attached on the first call; null for screens without a presenter. */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter instanceof Presenter) {
                ((Presenter) presenter).attachView(this);
            }
        }
        return presenter;
    }

    public P getP() {
        return getPresenter();
    }

    /** A screen's request failed; screens that show a retry state override this. */
    protected <T> void onRequestError(Response<T> response) {
    }

    @Override
    protected void onDestroy() {
        if (presenter instanceof Presenter) {
            ((Presenter) presenter).detachView();
        }
        super.onDestroy();
    }
}
