/*
 * Hosts two template lists, earnings templates and value-added profit sharing, as pager pages
 * under a sliding tab bar, and keeps a separate filter of isUse and type for each. The right title
 * button opens ScreenMyTemplateActivity with the current tab's filter. An OK result is stored back
 * for that tab and posted as an EventTemplate named "templateEarnings" or "appreciationTemp",
 * which the list fragments use to refilter. isEarningsTab, updated on page change, decides which
 * filter pair is read and written.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.fragment.AppreciationTemplateFragment;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyTemplateActivity extends BaseActivity {

    private int startIndex;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private String[] tabTitles = new String[]{"收益模板", "增值分润"};
    private List<Fragment> pageFragments = new ArrayList<>();
    private ImageView ongoingIndicator;
    private ImageView endedIndicator;
    /**
     * Earnings-tab filter; 0 until a filter result is returned, and passed back to the filter
     * screen so it reopens with the last choice.
     */
    int templateIsUse=0;
    int templateType=0;
    /**
     * Same as above for the profit-sharing tab, kept separately so each tab remembers its own
     * filter.
     */
    int appreciationIsUse=0;
    int appreciationType=0;
    /**
     * Starts true for page 0. Starting on index 1 still corrects it, because setCurrentItem(1)
     * fires onPageSelected.
     */
    private boolean isEarningsTab = true;

    @Override
    protected int getLayoutId() {
        return 2131427481;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

                Intent intent=new Intent(activity , ScreenMyTemplateActivity.class);
                intent.putExtra("isUse", isEarningsTab ? templateIsUse : appreciationIsUse);
                intent.putExtra("type",isEarningsTab ? templateType : appreciationType);
                // Request code 101 is the one onActivityResult accepts.
                startActivityForResult(intent, 101);

            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //选项卡位置
        tabLayout = findViewById(R.id.statusSlidingTabLayout);
         TextView recordTextView= findViewById(R.id.recordTextView);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setTextsize(15);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 counts as the earnings tab; this is what routes the filter in
                // onRightClick and onActivityResult.
                isEarningsTab = (position == 0); // 更新布尔值

                ongoingIndicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                endedIndicator.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Page order here must match tabTitles and the position checks in onPageSelected.
        MyTemplateFragment guestComplaintFragment = new MyTemplateFragment();
        pageFragments.add(guestComplaintFragment);
        AppreciationTemplateFragment guestComplaintEndFragment = new AppreciationTemplateFragment();
        pageFragments.add(guestComplaintEndFragment);
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), pageFragments, tabTitles);
        viewPager.setAdapter(tabFragmentPagerAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(startIndex);

    }
    @Override
    protected void afterInit() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen with no data changes nothing.
        if(data==null)return;
        // -1 is Activity.RESULT_OK; other results and request codes are ignored.
        if(resultCode==-1&&requestCode==101){

            // The result is applied to whichever tab is current when it arrives.
            if (isEarningsTab) {
                // 收益模板
                templateIsUse = data.getIntExtra("isUse", 0);
                templateType = data.getIntExtra("type", 0);
                // MyTemplateFragment reacts to "templateEarnings" by refreshing with the new
                // filter.
                EventBus.getDefault().post(new EventTemplate("templateEarnings", templateIsUse, templateType));
            } else {
                // 增值分润
                appreciationIsUse = data.getIntExtra("isUse", 0);
                appreciationType = data.getIntExtra("type", 0);
                // The profit-sharing list is expected to listen for "appreciationTemp".
                EventBus.getDefault().post(new EventTemplate("appreciationTemp", appreciationIsUse, appreciationType));
            }
        }
    }
}
