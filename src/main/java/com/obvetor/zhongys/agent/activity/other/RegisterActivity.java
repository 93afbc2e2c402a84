/*
 * Displays the activity_register layout only; init and afterInit are empty, so no views are bound
 * and no requests are sent.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;

public class RegisterActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void init() {

    }
}
