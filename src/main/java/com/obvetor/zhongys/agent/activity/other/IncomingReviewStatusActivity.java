/*
 * Shows the outcome of a merchant onboarding submission. type "3" shows the in-review icon and
 * texts, "8" the approved ones, and any other value keeps the layout's defaults. Whether a
 * clearBasic extra was passed decides between the unbound and bound panels. Every exit (title
 * back, back key, close, bound and clean panels) calls AppNavigator.finishActivities. The bound
 * and clean panels first post an EventMessage, "binding" or "cleanBasic", on EventBus for
 * subscribers elsewhere.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ClearBasicDataDTO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.base.AppNavigator;
import app.util.ClickHelper;
import app.base.AppNavigator;

import org.greenrobot.eventbus.EventBus;

public class IncomingReviewStatusActivity extends BaseActivity {
    LinearLayout unboundLayout;
    LinearLayout boundLayout;
    LinearLayout closeLayout;
    LinearLayout cleanLayout;
    ImageView statusIcon;
    TextView statusTitle;
    TextView statusDesc;

    String type;
ClearBasicDataDTO.DataDTO clearBasicData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_incoming_review_status;
    }

    @Override
    protected void init() {
        // Optional extra; when it is absent, clearBasicData is null and the unbound panel is
        // shown.
        clearBasicData = (ClearBasicDataDTO.DataDTO)getIntent().getSerializableExtra("clearBasic");
        AppNavigator.addActivity(IncomingReviewStatusActivity.this);
        AppNavigator.addActivity(this);
        // Status code kept as a string and compared as text below.
        type = getIntent().getStringExtra("type");
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);//设置标题字体大小
        titlebar.setRightTextSize(16);//设置右边字体大小
        titlebar.setLeftDrawable(R.mipmap.fan_hui_zh_icon);
        titlebar.setBackgroundResource(R.color.gb_title_color_agnet_bar);
        titlebar.setTitle("商户进件");//设置title
        titlebar.setTitleColor(getResources().getColor(R.color.color_333));
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                AppNavigator.finishActivities();
            }
        });
        unboundLayout = findViewById(R.id.llUnbound);
        boundLayout = findViewById(R.id.llBound);


        closeLayout = findViewById(R.id.llClose);
        cleanLayout =findViewById(R.id.llClean);
        statusIcon = findViewById(R.id.ivStatus);
        statusTitle = findViewById(R.id.tvStatusTitle);
        statusDesc = findViewById(R.id.tvStatusTitleDesc);

        // Only "3" and "8" change the icon and texts.
        if (type.equals("3")) {
            statusIcon.setBackgroundResource(R.mipmap.cloud_icon);
            statusTitle.setText("商户信息审核中");
            statusDesc.setText("请耐心等待系统审核");
        }else if (type.equals("8")) {
            statusIcon.setBackgroundResource(R.mipmap.success_icon);
            statusTitle.setText("商户审核成功");
            statusDesc.setText("请尽快通知商户登录App进行活体认证");

        }

        // Exactly one of the unbound and bound panels is visible.
        if (clearBasicData==null){
            unboundLayout.setVisibility(View.VISIBLE);
            boundLayout.setVisibility(View.GONE);
        }else {
            unboundLayout.setVisibility(View.GONE);
            boundLayout.setVisibility(View.VISIBLE);
        }

        boundLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The event is posted before the screens are finished.
                EventBus.getDefault().post(new EventMessage("binding"));
                AppNavigator.finishActivities();
            }
        });

        closeLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                AppNavigator.finishActivities();
            }
        });

        cleanLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new EventMessage("cleanBasic"));
                AppNavigator.finishActivities();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppNavigator.finishActivities();
    }

}
