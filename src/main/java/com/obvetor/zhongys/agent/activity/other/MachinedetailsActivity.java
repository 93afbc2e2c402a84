/*
 * Shows one machine's details in three tabbed pages: basic info, policy activity and flow records.
 * Each page is a fragment, and all three receive the same argument bundle, built from the
 * launching intent's extras. An indicator icon under each tab is visible only while its page is
 * selected. The activity registers with EventBus in init and unregisters in onDestroy; while
 * registered, a "toMerchantDetailsActivity" message opens the merchant details screen, passing the
 * message value as dmCode.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.fragment.ToolsCurrentFragment;
import com.obvetor.zhongys.agent.fragment.ProceedsDetailFragment;
import com.obvetor.zhongys.agent.fragment.MachineDetailsFragment;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：机具详情
 */

public class MachinedetailsActivity extends BaseActivity {

    /**
     * Read from the intent in init. It is 0 when the extra is absent.
     */
    int machineType;
    ImageView basicIcon;

    ImageView policyIcon;

    ImageView flowIcon;

    SlidingTabLayout slidingTabLayout;

    NoScrollViewPager viewPager;


    /**
     * Order must match the fragments added to mFragments and the icon positions 0 to 2 used in
     * onPageSelected.
     */
    private final String[] mTitles = {
            "基本信息",
            "政策活动",
            "流动记录",
    };

    MachineDetailsFragment basicFragment;
    ProceedsDetailFragment policyFragment;
    ToolsCurrentFragment flowFragment;
    private boolean isDirectlyUnder;
    /**
     * getStringExtra returns null when an extra is missing, so these "" defaults are replaced by
     * null in that case.
     */
    String snCode = "";
    String proceedsTemplateId = "";
    String proceedsTemplate = "";

    @Override
    protected int getLayoutId() {
        return 2131427456;
    }

    @Override
    protected void init() {
        StatusBarHelper.setImmersive(this);
        StatusBarHelper.setStatusBarMode(this, true,true);
        EventBus.getDefault().register(this);
        isDirectlyUnder = getIntent().getBooleanExtra("isDirectlyUnder",false);
        snCode = getIntent().getStringExtra("snCode");
        machineType = getIntent().getIntExtra("machineType",0);
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplate = getIntent().getStringExtra("proceedsTemplate");
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setTitle("机具详情");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        basicIcon = findViewById(R.id.basicIcon);
        policyIcon = findViewById(R.id.policyIcon);
        flowIcon = findViewById(R.id.flowIcon);
        slidingTabLayout = findViewById(R.id.slidingTabLayout);
        viewPager=  findViewById(R.id.viewPager);
        // With only three pages, a limit of 3 keeps every fragment created while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps page index to its icon: 0 basic, 1 policy, 2 flow. The other two icons
                // become INVISIBLE, so they keep their layout space.
                basicIcon.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                policyIcon.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                flowIcon.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ArrayList<Fragment> mFragments = new ArrayList<>();
        basicFragment = new MachineDetailsFragment();
        policyFragment = new ProceedsDetailFragment();
        flowFragment = new ToolsCurrentFragment();
        mFragments.add(basicFragment);
        mFragments.add(policyFragment);
        mFragments.add(flowFragment);
        // The same Bundle instance is set as the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDirectlyUnder",isDirectlyUnder);
        bundle.putString("snCode",snCode);
        bundle.putInt("machineType",machineType);
        bundle.putString("proceedsTemplateId",proceedsTemplateId);
        bundle.putString("proceedsTemplate",proceedsTemplate);
        basicFragment.setArguments(bundle);
        policyFragment.setArguments(bundle);
        flowFragment.setArguments(bundle);
        slidingTabLayout.setViewPager(viewPager, mTitles, this, mFragments);
        // The pager starts on page 0 without calling onPageSelected, so the first icon is made
        // visible here.
        basicIcon.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        // Any other message type is ignored. The merchant screen is started from the base class's
        // activity field.
        if (message.getType().equals("toMerchantDetailsActivity")) {
            Intent i = new Intent(activity, MerchantDetailsActivity.class);
            i.putExtra("dmCode", message.getValue());
            activity.startActivity(i);
        }
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
        // Unregistering stops EventBus from delivering messages to this finished activity.
        EventBus.getDefault().unregister(this);
    }


}
