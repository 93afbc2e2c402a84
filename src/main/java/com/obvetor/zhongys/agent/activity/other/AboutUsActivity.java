/*
 * Shows the about-us page: init styles the title bar, makes its left action close the activity and
 * leaves its right action empty, then wires the ICP record link to openIcpRecord.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.TextView;

import app.base.ActivityRouter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class AboutUsActivity extends BaseActivity {
    private TextView icpLink;
    @Override
    protected int getLayoutId() {
        return R.layout.app_about_us;
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("关于我们");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        icpLink = findViewById(R.id.linkIcpRecord);
        icpLink.setOnClickListener(this::openIcpRecord);
    }

    /**
     * Opens HomeH5Activity through ActivityRouter with a page title and the ICP filing site
     * address as the title and url string extras; activity is inherited from BaseActivity.
     */
    private void openIcpRecord(View v){
        ActivityRouter.of(activity)
                .putString("title","ICP/IP地址/域名信息备案管理系统")
                .putString("url","https://beian.miit.gov.cn/#/home")
                .withTarget(HomeH5Activity.class)
                .start();
    }
}
