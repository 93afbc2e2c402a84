/*
 * Shows the wallet detail screen for one machine type. The title depends on the "machinetype"
 * extra, and a ViewPager with sliding tabs holds three bill fragments, each given the same
 * machinetype in its own Bundle.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.BillInFragment;
import com.obvetor.zhongys.agent.fragment.BillInFragment2;
import com.obvetor.zhongys.agent.fragment.WalletBillFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

//钱包明细
public class  WalletdetailsActivity extends BaseActivity {
    String machineType;

    @Override
    protected void init() {
        // Values "1", "2" and "4" choose a title; any other value leaves the title unset.
        machineType = getIntent().getStringExtra("machinetype");
        TitlebarView barView = findViewById(R.id.title);
        barView.setTitleSize(18);
        barView.setRightTextSize(16);
        barView.setLeftDrawable(R.mipmap.ic_contract_upload_back_normal);
        barView.setBackgroundResource(R.color.transparent);
        if (machineType.equals("1")) {
            barView.setTitle("蓝牙机钱包明细");
        } else if (machineType.equals("2")) {
            barView.setTitle("传统机钱包明细");
        } else if (machineType.equals("4")) {
            barView.setTitle("电签机钱包明细");
        }
        barView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // A limit of 3 keeps all three pages alive while the user swipes between tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTextsize(17);
//        viewpager
        Fragment Fragment1 = new WalletBillFragment();
        // Each fragment gets its own Bundle. The add order must match titles: all, incoming,
        // outgoing.
        Bundle data1 = new Bundle();
        data1.putString("machinetype", machineType);
        Fragment1.setArguments(data1);
        fragments.add(Fragment1);

        Fragment Fragment2 = new BillInFragment();
        Bundle data2 = new Bundle();
        data2.putString("machinetype", machineType);
        Fragment2.setArguments(data2);
        fragments.add(Fragment2);

        Fragment Fragment3 = new BillInFragment2();
        Bundle data3 = new Bundle();
        data3.putString("machinetype", machineType);
        Fragment3.setArguments(data3);
        fragments.add(Fragment3);

        // The adapter pairs fragments and titles by index, so both must keep the same length and
        // order.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        //设置viewpager
        viewPager.setAdapter(adapter);
        //关联viewpager
        tabLayout.setViewPager(viewPager);
    }

    /**
     * These field initializers run at construction, before init, so fragments is ready to be
     * filled there.
     */
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private final String[] titles = {"全部", "入账", "出账"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walletdetails;
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only disposeRequests is called here; this screen registers no EventBus subscriber, so
        // there is nothing to unregister.
        this.disposeRequests();
    }
}
