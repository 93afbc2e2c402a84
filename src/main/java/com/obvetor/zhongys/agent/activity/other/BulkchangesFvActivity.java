/*
 * Hosts two fee-rate batch-change lists in a ViewPager under a SlidingTabLayout, with a separate
 * underline image for each tab. init builds the fragments in the same order as tabTitles and then
 * gives both to TabFragmentPagerAdapter, which pairs them by position. A page-change listener
 * shows the underline of the selected page and hides the other. The title bar's right action opens
 * BulkchangesFvRecordActivity, and its left action finishes this screen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.DposBatchListFragment;
import com.obvetor.zhongys.agent.fragment.MachineBatchListFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class BulkchangesFvActivity extends BaseActivity {
    private ImageView firstTabIndicator;
    private SlidingTabLayout tabLayout;
    /**
     * Index 0 belongs to the DposBatchListFragment and index 1 to the MachineBatchListFragment.
     * Reordering either this array or the adds below without the other mislabels the tabs.
     */
    private final String[] tabTitles = {"电签机", "传统机"};
    private List<Fragment> fragments = new ArrayList();
    private ViewPager viewPager;
    /**
     * The underline for index 1, paired with firstTabIndicator for index 0 in onPageSelected.
     */
    private ImageView secondTabIndicator;

    @Override
    protected int getLayoutId() {
        return 2131427387;
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("批量修改费率");
        this.firstTabIndicator = findViewById(R.id.et_search_item1_underline);
        this.secondTabIndicator = findViewById(R.id.et_search_item2_underline);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onRightClick() {
                Intent intent = new Intent(BulkchangesFvActivity.this, BulkchangesFvRecordActivity.class);
                BulkchangesFvActivity.this.startActivity(intent);
            }

            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onLeftClick() {
                BulkchangesFvActivity.this.finish();
            }
        });
        this.tabLayout = findViewById(R.id.tablayout);
        this.viewPager = findViewById(R.id.container);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        this.viewPager.setOffscreenPageLimit(2);
        this.tabLayout.setTextsize(15.0f);
        DposBatchListFragment dposBatchListFragment = new DposBatchListFragment();
        Bundle bundle = new Bundle();
        // Both fragments get an empty Bundle as arguments.
        dposBatchListFragment.setArguments(bundle);
        this.fragments.add(dposBatchListFragment);
        MachineBatchListFragment machineBatchListFragment = new MachineBatchListFragment();
        Bundle bundle2 = new Bundle();
        machineBatchListFragment.setArguments(bundle2);
        this.fragments.add(machineBatchListFragment);
        this.viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), this.fragments, this.tabTitles));
        // Called after setAdapter because the tab layout builds its tabs from the adapter and its
        // titles.
        this.tabLayout.setViewPager(this.viewPager);
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int i) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int i) {
                // Page 0 makes the first underline visible and the second invisible; page 1 does
                // the reverse. Each image becomes INVISIBLE rather than GONE, so the layout does
                // not shift.
                BulkchangesFvActivity.this.firstTabIndicator.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
                BulkchangesFvActivity.this.secondTabIndicator.setVisibility(i != 1 ? View.INVISIBLE : View.VISIBLE);
            }
        });
    }
}
