/*
 * Shows the merchant registration agreement screen. init registers the activity with AppNavigator,
 * styles the title bar with a white title and a back button that finishes the screen, and makes
 * basicDataLayout open BasicDataActivity through ActivityRouter. The agreement screen itself is
 * not finished when that happens.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;

import app.base.ActivityRouter;

/**
 * 商户注册协议
 */
public class BasicDataProtocolActivity extends BaseActivity {
    LinearLayout basicDataLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void init() {
        // The activity is registered with AppNavigator before any view setup.
        AppNavigator.addActivity(this);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.back_img);
        titlebarView.setBackgroundResource(R.color.ff1757E2);
        titlebarView.setTitle("商户注册协议");
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        basicDataLayout = findViewById(R.id.basicDataLayout);
        // The click handler is BaseFragment.ViewClickListener, and it receives the tapped view in
        // onViewClick.
        basicDataLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // BasicDataActivity is started without finishing this screen, so nothing here
                // removes the agreement from the back stack.
                ActivityRouter.of(activity)
                        .withTarget(BasicDataActivity.class)
                        .start();
            }
        });
    }
}
