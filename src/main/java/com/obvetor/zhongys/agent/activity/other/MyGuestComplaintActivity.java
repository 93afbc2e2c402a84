/*
 * Hosts the ongoing and ended complaint lists as two fragments in a ViewPager tied to a sliding
 * tab bar, opening on the tab given by the "index" extra. Page changes toggle two indicator
 * images. The title bar's right button posts "toIngScreen" or "toEndScreen" on EventBus, depending
 * on which indicator is visible, and leaves the filtering to whoever subscribes to those strings.
 * Destroying the screen posts "reflashCustomerComplaint" so listeners can reload.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.fragment.GuestComplaintEndFragment;
import com.obvetor.zhongys.agent.fragment.GuestComplaintFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyGuestComplaintActivity extends BaseActivity {

    /**
     * 0 opens the ongoing tab, 1 the ended tab; 0 if the extra is absent.
     */
    private int startIndex;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Order must match pageFragments, since the adapter pairs titles and fragments by position.
     */
    private String[] tabTitles = new String[]{"进行中", "已截止"};
    private List<Fragment> pageFragments = new ArrayList<>();
    private ImageView ongoingIndicator;
    private ImageView endedIndicator;

    @Override
    protected int getLayoutId() {
        return 2131427478;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted after super.onDestroy so subscribers elsewhere learn the complaint screen closed
        // and can refresh.
        EventBus.getDefault().post(new EventMessage("reflashCustomerComplaint"));
    }

    @Override
    protected void init() {
        startIndex = getIntent().getIntExtra("index", 0);
        ongoingIndicator = findViewById(R.id.orderOngoingIndicator);
        endedIndicator = findViewById(R.id.orderEndedIndicator);
        //初始化标题
        TitlebarView titleBar= findViewById(R.id.title);
        titleBar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // The indicator's visibility serves as the record of the current tab, so it must
                // stay in step with onPageSelected.
                EventBus.getDefault().post(ongoingIndicator.getVisibility() == View.VISIBLE ? "toIngScreen" : "toEndScreen");
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //选项卡位置
        tabLayout = findViewById(R.id.statusSlidingTabLayout);
        viewPager = findViewById(R.id.viewPager);
        // A limit of 2 keeps both fragments alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTextsize(15);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                ongoingIndicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                endedIndicator.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        GuestComplaintFragment guestComplaintFragment = new GuestComplaintFragment();
        pageFragments.add(guestComplaintFragment);
        GuestComplaintEndFragment guestComplaintEndFragment = new GuestComplaintEndFragment();
        pageFragments.add(guestComplaintEndFragment);
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(tabFragmentPagerAdapter);
        tabLayout.setViewPager(viewPager);
        // ViewPager dispatches onPageSelected only when the item changes. Starting on index 1
        // updates the indicators, while index 0 leaves them as the layout defines them.
        viewPager.setCurrentItem(startIndex);
    }

    @Override
    protected void afterInit() {

    }
}
