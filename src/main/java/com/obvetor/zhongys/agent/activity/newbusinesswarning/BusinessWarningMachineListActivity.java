/*
 * Shows a warning's machine list in three tabs, all backed by BusinessWarningMachineListFragment
 * and differing only in the type argument: 0 for all machines, 4 for 电签机 and 2 for 传统机. initViews
 * reads the starting tab, the key and copartnerId extras and the two machine counts from the
 * intent, then builds the fragments and the pager. After that it rewrites the tab labels with the
 * counts and a font from the assets. The intent's copartnerId string and key int go to every
 * fragment under the same names, so only type varies between tabs.
 */
package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.BusinessWarningMachineListFragment;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class BusinessWarningMachineListActivity extends MyActivity {
    /** 选项卡布局 */
    private SlidingTabLayout tabLayout;

    /** 内容区域视图 */
    private ViewPager viewPager;

    /** 选项卡名称数组 */
    private String[] tabTitles = {"全部(0)", "电签机(0)", "传统机(0)"};

    /** Fragment 集合 */
    private List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.image)
    ImageView image_1;
    @BindView(R.id.image2)
    ImageView image_2;
    @BindView(R.id.image3)
    ImageView image_3;
    private int traditionalCount;
    private int electronicCount;
    /**
     * Holds the intent's key extra (default 1), not the copartnerId extra; initViews always
     * overwrites the initial 2.
     */
    private int copartnerId = 2;
    /**
     * Holds the intent's copartnerId string, which is forwarded to each fragment under
     * copartnerId.
     */
    private String warningKey;
    private int selectedIndex;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        selectedIndex = getIntent().getIntExtra("index", 0); // 从Intent中获取索引，如果没有则默认为0
        copartnerId = getIntent().getIntExtra("key",1);
        warningKey = getIntent().getStringExtra("copartnerId");
        // tPosNum and ePosNum are used only to build the tab labels.
        traditionalCount = getIntent().getIntExtra("tPosNum",0);
        electronicCount = getIntent().getIntExtra("ePosNum",0);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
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
        // With three pages, a limit of 4 keeps all of them alive.
        viewPager.setOffscreenPageLimit(4);//缓存4个
        tabLayout.setTextsize(15);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 当选中页面改变时调用
                image_1.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                // Only the image under the selected tab is visible; the rest stay INVISIBLE so the
                // layout keeps its spacing.
                image_2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                image_3.setVisibility(position ==2 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



        Fragment fragment1 = new BusinessWarningMachineListFragment();
        Fragment fragment2 = new BusinessWarningMachineListFragment();
        Fragment fragment3 = new BusinessWarningMachineListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("copartnerId", warningKey);
        bundle.putInt("key", copartnerId);
        bundle.putInt("type",0);

        // electronicArgs goes to the second tab and traditionalArgs to the third.
        Bundle electronicArgs = new Bundle();
        electronicArgs.putString("copartnerId", warningKey);
        electronicArgs.putInt("key", copartnerId);
        electronicArgs.putInt("type",4);

        Bundle traditionalArgs = new Bundle();
        traditionalArgs.putString("copartnerId", warningKey);
        traditionalArgs.putInt("key", copartnerId);
        traditionalArgs.putInt("type",2);

        fragment1.setArguments(bundle);
        fragment2.setArguments(electronicArgs);
        fragment3.setArguments(traditionalArgs);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(selectedIndex);
        // 获取文字 TextView
        TextView tabTextView1 = (TextView) ((RelativeLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0)).getChildAt(0);
        // The label TextViews are reached through SlidingTabLayout's view tree: its first child
        // holds one RelativeLayout per tab, and that layout's first child is the label. These
        // lookups only work after setViewPager has built the tabs, and the casts depend on that
        // structure.
        TextView tabTextView2 = (TextView) ((RelativeLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1)).getChildAt(0);
        TextView tabTextView3 = (TextView) ((RelativeLayout) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2)).getChildAt(0);
        // 设置新的字体
        Typeface newTypeface = Typeface.createFromAsset(activity.getAssets(), "fonts/DIN Alternate Bold.ttf");
        // The asset font is set on each label's Paint, so it applies to the label text drawn from
        // here on.
        tabTextView1.getPaint().setTypeface(newTypeface);
        tabTextView2.getPaint().setTypeface(newTypeface);
        tabTextView3.getPaint().setTypeface(newTypeface);

        // The all tab shows the sum of the two counts; tPosNum 3 and ePosNum 5 give 全部(8), 电签机(5)
        // and 传统机(3).
        tabTextView1.setText("全部(" + (traditionalCount + electronicCount) + ")");
        tabTextView2.setText("电签机(" + (electronicCount) + ")");
        tabTextView3.setText("传统机(" + (traditionalCount) + ")");


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_business_warning_machine_list;
    }

    @Override
    public Object createPresenter() {
        return null;
    }
}
