/*
 * Shows the onboarding-mode menu. Tapping the invited option opens InvitingMerchantActivity,
 * tapping basic entry opens BasicDataActivity, and the third option only shows a "not supported"
 * toast. The screen registers with the default EventBus in init and unregisters in onDestroy.
 * While registered, it closes itself when the String event "destroyBasicDataActivity" arrives, so
 * a later screen in the flow can dismiss it.
 */
package com.obvetor.zhongys.agent.activity.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.activity.other.BasicDataActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActivityRouter;

/**
 * desc: 选择入驻模式
 */
public class ChooseMachinesActivity extends BaseActivity implements View.OnClickListener {


    LinearLayout basicDataLayout;
    LinearLayout unsupportedLayout;
    RelativeLayout invitingLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_enter;
    }


    @Override
    protected void init() {
        // Must stay paired with the unregister in onDestroy; the String subscriber below only
        // receives posts between the two calls.
        EventBus.getDefault().register(this);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        basicDataLayout = findViewById(R.id.linear_enter_basicData);
        unsupportedLayout = findViewById(R.id.linear_enter_unsupported);
        invitingLayout = findViewById(R.id.rel_enter_inviting);

        // All three options share this activity as listener, and onClick tells them apart by view
        // id.
        invitingLayout.setOnClickListener(this);
        basicDataLayout.setOnClickListener(this);
        unsupportedLayout.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread whatever thread posted it, so finish() runs on the UI thread;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String message) {
        if (message.equals("destroyBasicDataActivity")) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.rel_enter_inviting://受邀入驻
                ActivityRouter.of(activity).withTarget(InvitingMerchantActivity.class).start();
                break;
            case R.id.linear_enter_basicData://基础录入
                ActivityRouter.of(activity).withTarget(BasicDataActivity.class).start();
                break;
            case R.id.linear_enter_unsupported:
                showToast("暂不支持");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still happens before the instance is discarded, so
        // no further events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
