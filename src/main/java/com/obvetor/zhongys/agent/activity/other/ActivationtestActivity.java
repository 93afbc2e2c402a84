/*
 * Shows two fragments in a tabbed, swipe-disabled pager for the proceeds template named by the
 * intent extras, with the template's name as the title. Both fragments get the same Bundle
 * carrying proceedsTemplateId, and the page listener keeps the two arrow images in step with the
 * selected tab.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.ProceedsTemplateFragment;
import com.obvetor.zhongys.agent.fragment.DirectlyMerchantFragment;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

public class ActivationtestActivity extends BaseActivity {
    /**
     * 上一个，下一个
     */
    ImageView leftArrow;
    ImageView rightArrow;

    SlidingTabLayout tabLayout;
    NoScrollViewPager viewPager;

    /**
     * Titles are matched to fragments by index, so their order must follow the order in which
     * fragments are added.
     */
    private final String[] tabTitles = new String[]{"直属机具", "下级机具"}; // 选项标题
    DirectlyMerchantFragment directFragment;
    ProceedsTemplateFragment lowerFragment;
    ArrayList<Fragment> fragments = new ArrayList<>();
    String proceedsTemplateName = "";
    String proceedsTemplateId = "";

    @Override
    protected int getLayoutId() {
        return 2131427449;
    }

    @Override
    protected void init() {
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightTextColor(getResources().getColor(2131034223));
        titlebarView.setTitle(proceedsTemplateName);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {


            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        leftArrow = findViewById(R.id.left_arrow);
        rightArrow = findViewById(R.id.right_arrow);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Position 0 shows only the left arrow and position 1 only the right; any other
                // position hides both.
                leftArrow.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                rightArrow.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        directFragment = new DirectlyMerchantFragment();
        lowerFragment = new ProceedsTemplateFragment();
        fragments.add(directFragment);
        fragments.add(lowerFragment);
        // One Bundle is shared by both fragments and set before setViewPager attaches them, so
        // each can read proceedsTemplateId when created.
        Bundle bundle = new Bundle();
        bundle.putString("proceedsTemplateId", proceedsTemplateId);
        directFragment.setArguments(bundle);
        lowerFragment.setArguments(bundle);

        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
        // The page listener reacts only to page changes, so the arrow for the first tab is shown
        // here.
        leftArrow.setVisibility(View.VISIBLE);

    }

}
