/*
 * Placeholder screen that shows only a title bar with the app-name string; its back arrow finishes
 * the activity. The title bar field is filled by the generated ButterKnife binding class, and
 * initViews relies on that binding already being done.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 开发中
 */
public class DevelopingActivity extends MyActivity {

    /**
     * Left non-private so DevelopingActivity_ViewBinding can assign it directly.
     */
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @Override
    public void initViews(Bundle savedInstanceState) {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.icon_return);
        titlebarView.setBackgroundResource(R.drawable.red_bg);
        titlebarView.setTitle(getResources().getString(com.umeng.umzid.R.string.app_name));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_developing;
    }

    /**
     * Returns null, so no presenter is created for this screen.
     */
    @Override
    public Object createPresenter() {
        return null;
    }
}
