/*
 * Shows two tab pages, a risk-freeze list and a pre-freeze list, in a ViewPager. Both fragments
 * get the account type from the launching intent. The title bar's right button opens a filter
 * screen with the current time range, both state lists and the visible tab index. A result under
 * request code 101 is stored in the activity's fields and then handed to the fragment of the
 * visible tab, which is told to refresh. Selecting another tab resets all filter fields, so each
 * tab starts with no filter.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.FreezeFragment;
import com.obvetor.zhongys.agent.fragment.FreezeRiskFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结明细
 */

public class FreezeDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private final String[] tabTitles = {"风险冻结", "预冻结"};
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the visible tab, kept up to date by onPageSelected. Filter results go to the risk
     * fragment when it is 0 and to the pre-freeze fragment when it is 1, which matches the order
     * the fragments are added in init.
     */
    private int currentPage = 0;


    List<String> frozenStateList = new ArrayList<>();//预冻结状态
    List<String> stateList = new ArrayList<>();//风险冻结状态
    /**
     * An empty string means no bound on that side. The value is passed to the filter screen and
     * the fragments as it is.
     */
    String startTime = "";
    String endTime = "";
    FreezeRiskFragment riskFreezeFragment;
    FreezeFragment preFreezeFragment;

    /**
     * Read once from the launching intent, defaulting to 0, and given to both fragments through
     * their initial arguments.
     */
    int accountType;

    @Override
    protected int getLayoutId() {
        return 2131427437;
    }

    @Override
    protected void init() {
        accountType = getIntent().getIntExtra("accountType", 0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("冻结明细(活动钱包)");
        // The right button sends the current criteria to the filter screen so it can show them
        // again. "type" tells that screen which tab the filter is for.
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(FreezeDetailsActivity.this, FreezedetailsScreeningActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // The cast relies on the list being an ArrayList. The initial lists are
                // ArrayLists, and getStringArrayListExtra returns ArrayLists too.
                intent.putStringArrayListExtra("frozenState", (ArrayList<String>) frozenStateList);
                intent.putStringArrayListExtra("State", (ArrayList<String>) stateList);
                intent.putExtra("type", currentPage);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments' pages in place while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTextsize(17);
        riskFreezeFragment = new FreezeRiskFragment();
        Bundle riskBundle = new Bundle();
        riskBundle.putInt("accountType", accountType);
        riskFreezeFragment.setArguments(riskBundle);
        fragments.add(riskFreezeFragment);
        preFreezeFragment = new FreezeFragment();
        Bundle preBundle = new Bundle();
        preBundle.putInt("accountType", accountType);
        preFreezeFragment.setArguments(preBundle);
        fragments.add(preFreezeFragment);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Registering the activity itself lets onPageSelected track currentPage and reset the
        // filters.
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter screen closed without a result intent ends here, and the fields keep their
        // earlier values.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    frozenStateList = data.getStringArrayListExtra("frozenState");
                    stateList = data.getStringArrayListExtra("State");

                    // A fresh bundle that holds only the time range and the state list for the
                    // visible tab. It becomes the fragment's arguments before refresh() is called.
                    Bundle bundle = new Bundle();
                    if (currentPage == 0) {
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                        bundle.putStringArrayList("State", (ArrayList<String>) stateList);
                        riskFreezeFragment.setArguments(bundle);
                        riskFreezeFragment.refresh();

                    } else if (currentPage == 1) {
                        bundle.putString("startTime", startTime);
                        bundle.putString("endTime", endTime);
                        bundle.putStringArrayList("frozenState", (ArrayList<String>) frozenStateList);
                        preFreezeFragment.setArguments(bundle);
                        preFreezeFragment.refresh();
                    }
                    break;
            }
        }
    }

    @Override
    protected void afterInit() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Filter fields belong to whichever tab was visible. Clearing them here means the next
        // filter screen opens empty for the new tab.
        currentPage = position;
        /*切换页面初始化时间范围、冻结状态搜索条件*/
        startTime = "";
        endTime = "";
        stateList.clear();
        frozenStateList.clear();

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
