/*
 * Hosts three analysis fragments in a pager, with a sliding tab layout bound to it. Separate text
 * labels and indicator views are restyled on each page change, so the selected label is bold and
 * larger and shows its indicator. initViews sets the status bar first, then the title bar, then
 * the pager. No presenter is used.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.StatusBarHelper;
import app.util.StatusBarHelper2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivationRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivityRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.fragment.TransactionAnalysisFragment;
import com.obvetor.zhongys.agent.adapter.TabFragmentPagerAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.NoScrollViewPager;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 经营分析
 */
public class ManagementAnalysisActivity extends MyActivity {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.implementActivationRate)
    TextView implementActivationRate;
    @BindView(R.id.machineActivityRate)
    TextView machineActivityRate;
    @BindView(R.id.transaction_analysis)
    TextView transactionAnalysis;
    @BindView(R.id.implementActivationRateIndicator)
    View implementActivationRateIndicator;
    @BindView(R.id.machineActivityRateIndicator)
    View machineActivityRateIndicator;
    @BindView(R.id.transactionAnalysisIndicator)
    View transactionAnalysisIndicator;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are only spaces, so the tab layout itself shows no text; the visible labels are the
     * separate TextViews that updateTabStyle restyles.
     */
    private String[] tabTitles = new String[]{"     ", "     ", "    "};

    @Override
    public int getLayoutId() {
        return 2131427466;
    }

    /**
     * Expects position 0 to 2: the matching label gets its indicator, bold type and 19sp text,
     * while the other two get 16sp normal text with the indicator hidden.
     */
    private void updateTabStyle(int position) {
        // 更新指示线
        implementActivationRateIndicator.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        machineActivityRateIndicator.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        transactionAnalysisIndicator.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        // 更新字体样式
        implementActivationRate.setTypeface(Typeface.defaultFromStyle(position == 0 ? Typeface.BOLD : Typeface.NORMAL));
        machineActivityRate.setTypeface(Typeface.defaultFromStyle(position == 1 ? Typeface.BOLD : Typeface.NORMAL));
        transactionAnalysis.setTypeface(Typeface.defaultFromStyle(position == 2 ? Typeface.BOLD : Typeface.NORMAL));

        // 更新字体大小
        implementActivationRate.setTextSize(position == 0 ? 19 : 16);
        machineActivityRate.setTextSize(position == 1 ? 19 : 16);
        transactionAnalysis.setTextSize(position == 2 ? 19 : 16);
    }

    private void initTitleBar() {
        titlebarView.setTitle("经营分析");
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(18);
        titlebarView.setLeftDrawable(2131558432);
        titlebarView.setBackgroundResource(2131034195);

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    private void initView() {
        // With three pages, a limit of 3 keeps every fragment alive whichever page is shown.
        viewpager.setOffscreenPageLimit(3); // 你可以根据需求调整预加载数量
        tabLayout.setTextsize(17);
        // 添加三个Fragment
        fragments.add(new ActivationRateFragment());
        fragments.add(new ActivityRateFragment());
        fragments.add(new TransactionAnalysisFragment());

        // 创建适配器
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        // 设置ViewPager的适配器
        viewpager.setAdapter(adapter);
        // 绑定SlidingTabLayout和ViewPager
        tabLayout.setViewPager(viewpager);
        // 监听ViewPager的页面切换事件，以更新自定义样式
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only a page selection triggers restyling, so the labels keep their
                // layout-defined look until the first change.
                updateTabStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper2.setDarkStatusBar(this, true);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, false, true);
        initTitleBar();
        initView();
    }

    @Override
    public Object createPresenter() {
        // No presenter; this screen loads nothing itself.
        return null;
    }
}
