/*
 * Shows a success screen after a tools binding and offers two ways out, each of which calls
 * AppNavigator.finishActivities instead of finishing only this screen. init registers this
 * activity with AppNavigator and then sets up the title bar and two layouts. The title bar's left
 * action, back_lay and the system back key all just finish the registered activities. end_lay
 * first posts an EventMessage "cleanBasic" on the default EventBus so that subscribers can clear
 * their data, and then finishes them.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;
import app.base.AppNavigator;

import org.greenrobot.eventbus.EventBus;

public class BindToolsSuccessActivity extends BaseActivity {
    LinearLayout backLayout;
    LinearLayout cleanLayout;

    @Override
    protected int getLayoutId() {
        return 2131427385;
    }

    @Override
    protected void init() {
        AppNavigator.addActivity(this);
        AppNavigator.addActivity(this);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("商户进件");
        titlebarView.setTitleColor(getResources().getColor(2131034165));
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onLeftClick() {
                // The title bar's left action closes the registered activities together with this
                // one.
                AppNavigator.finishActivities();
            }

            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onRightClick() {
            }
        });
        this.backLayout = findViewById(R.id.back_lay);
        this.cleanLayout = findViewById(R.id.end_lay);
        this.backLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override // com.obvetor.zhongys.agent.base.BaseFragment.ViewClickListener
            public void onViewClick(View view) {
                AppNavigator.finishActivities();
            }
        });
        this.cleanLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override // com.obvetor.zhongys.agent.base.BaseFragment.ViewClickListener
            public void onViewClick(View view) {
                // The event is posted before the activities are finished, so subscribers receive
                // it while the flow is being closed.
                EventBus.getDefault().post(new EventMessage("cleanBasic"));
                AppNavigator.finishActivities();
            }
        });
    }

    /**
     * The default single-activity back behaviour is replaced, so the back key leaves the whole
     * registered flow, the same as the other exits.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        AppNavigator.finishActivities();
    }
}
