/*
 * Shows four detail pages as swipeable tabs, all filtered by the same machine type, query type and
 * time read from the launching Intent. initViews wires the back button and reads the extras. It
 * shows the time in a date or year-month format, then calls setupViewPager. That method builds the
 * four fragments in tab order and gives all of them one argument Bundle. It then hands them to the
 * SlidingTabLayout and keeps four indicator images in step with the selected page.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.util.DateUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ActivateDetailsFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.FlowChargeDetailsFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ReachStandardDetailsFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.ServiceChargeDetailsFragment;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

public class TabulateStatisticsToolsChildActivity extends MyActivity{
    /**
     * The order here must match tabTitles, because the tab layout pairs titles and fragments by
     * index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Four titles, one for each fragment added in setupViewPager.
     */
    private final String[] tabTitles = {"机具激活", "机具达标", "流量费缴纳", "服务费冻结"};

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.mytab)
    SlidingTabLayout mytab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.indicator)
    ImageView indicator;
    @BindView(R.id.indicator2)
    ImageView indicator2;
    @BindView(R.id.indicator3)
    ImageView indicator3;
    @BindView(R.id.indicator4)
    ImageView indicator4;

    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * Raw time string from the Intent. It is passed unchanged to the fragments and is formatted
     * only for the on-screen label.
     */
    private String timeValue;

    /**
     * Read from the "type" extra; 1 selects the full-date display format, and any other value
     * selects year-month.
     */
    private int dataType;
    private int machineType;
    private int queryType;

    private ActivateDetailsFragment activateFragment;
    private ReachStandardDetailsFragment reachStandardFragment;
    private FlowChargeDetailsFragment flowChargeFragment;
    private ServiceChargeDetailsFragment serviceChargeFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tabulate_statistics_tools_child;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        Intent intent=getIntent();
        // If an extra is absent, its default applies: machineType 4, queryType 1, type 1.
        // timeValue is then null, since getStringExtra has no default.
        if(null!=intent){
            //机具类型
            machineType=intent.getIntExtra("machineType",4);
            //查询类型
            queryType=intent.getIntExtra("queryType",1);
            //时间类型
            dataType=intent.getIntExtra("type",1);
            timeValue=intent.getStringExtra("time");
            // For example, type 1 shows toChineseDate(time), while type 2 shows
            // toChineseYearMonth(time), each after the "时间:" label.
            timeTv.setText("时间:"+(dataType
                    ==1?DateUtils2.toChineseDate(timeValue):DateUtils2.toChineseYearMonth(timeValue)));
        }
        // Called after the extras are read, because the fragment arguments are built from these
        // fields.
        setupViewPager();
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    private void setupViewPager() {
        // A limit of 4 covers all the other pages, so none of the four fragments is destroyed and
        // recreated when the user switches tabs.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator is shown for positions 0 to 3; INVISIBLE rather than GONE
                // keeps each indicator's space so the row does not shift.
                indicator.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                indicator2.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
                indicator3.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
                indicator4.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        activateFragment = new ActivateDetailsFragment();
        reachStandardFragment = new ReachStandardDetailsFragment();
        flowChargeFragment = new FlowChargeDetailsFragment();
        serviceChargeFragment = new ServiceChargeDetailsFragment();

        fragments.add(activateFragment);
        fragments.add(reachStandardFragment);
        fragments.add(flowChargeFragment);
        fragments.add(serviceChargeFragment);

        // All four fragments receive the same keys and values (time, machineType, queryType,
        // type). The arguments are set before the fragments are attached, because Android rejects
        // setArguments on a fragment whose state has already been saved.
        Bundle bundle=new Bundle();
        bundle.putString("time",timeValue);
        bundle.putInt("machineType",machineType);
        bundle.putInt("queryType",queryType);
        bundle.putInt("type",dataType);
        activateFragment.setArguments(bundle);
        reachStandardFragment.setArguments(bundle);
        flowChargeFragment.setArguments(bundle);
        serviceChargeFragment.setArguments(bundle);

        // The cast requires context to be a FragmentActivity; the tab layout uses it to build the
        // pager's fragment adapter from the list and titles.
        mytab.setViewPager(viewpager, tabTitles, (FragmentActivity) context, fragments);
        mytab.setCurrentTab(0);
        // Set by hand because selecting page 0 on a fresh pager, which is already at 0, does not
        // fire onPageSelected, so the listener never shows the first indicator.
        indicator.setVisibility(View.VISIBLE);
    }
}
