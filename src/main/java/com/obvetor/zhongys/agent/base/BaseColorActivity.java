package com.obvetor.zhongys.agent.base;

import android.os.Bundle;

import app.util.StatusBarHelper;

/**
 * A BaseActivity whose status bar is white with dark text.
 */
public abstract class BaseColorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, true, android.R.color.white);
    }
}
