/*
 * Shows a ranking list under a collapsing header with day, week and month tabs and three sortable
 * columns. Every tab change or column tap clears the adapter, stamps the update time and asks the
 * presenter for rankings for the current timeType and rankType; a delivered list is appended by
 * showRankList. App bar scrolling drives the alpha of the top strip and the app bar colour through
 * updateTopAlpha. Views and click handling are wired by the companion Butter Knife binder, which
 * routes every bound click to onClick.
 */
package com.obvetor.zhongys.agent.activity.ranklist;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DateUtils2;
import app.util.DensityUtils;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.RankListAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GRankListModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import app.presenter.RankListPresenter;

public class RankListActivity extends MyActivity<RankListPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.topLin)
    LinearLayout topLin;
    @BindView(R.id.timeDay)
    TextView timeDay;
    @BindView(R.id.timeWeek)
    TextView timeWeek;
    @BindView(R.id.timeMonth)
    TextView timeMonth;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.volumeOfBusiness)
    ImageView volumeOfBusiness;
    @BindView(R.id.activationRate)
    ImageView activationRate;
    @BindView(R.id.ofActivity)
    ImageView ofActivity;
    private RankListAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter = null;
    List<GRankListModel.DataDTO> dataDTOList = new ArrayList<>();
    /**
     * 1=日，2=周，3=月
     */
    private int timeType = 1;
    /**
     * Each column uses a pair of values, 1/2, 3/4 and 5/6; the start value 2 belongs to the first
     * column. A tap on a column sets its even value unless that value is already current, in which
     * case it sets the odd one: from 2, the first column gives 1, and then the second column gives
     * 4 because 1 is not 4.
     */
    private int rankType = 2;
    /**
     * Starts on the day tab to match timeType 1, so a first tap on the day tab returns early
     * without reloading.
     */
    private int selectedTimeId = R.id.timeDay;

    /**
     * addAll appends, so the list stays free of duplicates only because refreshData clears the
     * adapter before each load; the empty view is shown when the adapter holds nothing after the
     * append.
     */
    public void showRankList(List<GRankListModel.DataDTO> dataDTOList) {
        adapter.addAll(dataDTOList);
        adapter.notifyDataSetChanged();
        noDataLin.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.timeDay, R.id.timeWeek, R.id.timeMonth, R.id.typeName, R.id.typeName2, R.id.volumeOfBusinessLin, R.id.activationRateLin, R.id.ofActivityLin})

    public void onClick(View view) {
        Logger.debug("onClick");
        // The two type-name ids fall into an empty case, so tapping them does nothing.
        switch (view.getId()) {
            case R.id.timeDay:
            case R.id.timeWeek:
            case R.id.timeMonth:
                selectTimeTab(view.getId());
                break;
            case R.id.typeName:
            case R.id.typeName2:
                break;
            case R.id.volumeOfBusinessLin:
                rankType = rankType == 2 ? 1 : 2;
                // The tapped column shows one icon for its even value and another for its odd
                // value, while the other two columns are reset to a third icon.
                volumeOfBusiness.setImageResource(rankType == 2 ? 2131558784 : 2131558786);
                activationRate.setImageResource(2131558785);
                ofActivity.setImageResource(2131558785);
                refreshData();
                break;
            case R.id.activationRateLin:
                rankType = rankType == 4 ? 3 : 4;
                activationRate.setImageResource(rankType == 4 ? 2131558784 : 2131558786);
                volumeOfBusiness.setImageResource(2131558785);
                ofActivity.setImageResource(2131558785);
                refreshData();
                break;
            case R.id.ofActivityLin:
                rankType = rankType == 6 ? 5 : 6;
                ofActivity.setImageResource(rankType == 6 ? 2131558784 : 2131558786);
                activationRate.setImageResource(2131558785);
                volumeOfBusiness.setImageResource(2131558785);
                refreshData();
                break;
        }
    }

    private void selectTimeTab(int tabId) {
        // Returning early keeps a repeated tap on the current tab from clearing and reloading the
        // list.
        if (selectedTimeId == tabId) {
            return; // 如果点击的是当前选中的 tab，不进行处理
        }

        // 更新选中的 tab 标识
        selectedTimeId = tabId;

        // 更新文本颜色和背景颜色
        timeDay.setTextColor(getColor(tabId == R.id.timeDay ? 2131034208 : 2131034995));
        // Only the selected tab gets the first text and background colours; the other two get the
        // second ones.
        timeWeek.setTextColor(getColor(selectedTimeId == R.id.timeWeek ? 2131034208 : 2131034995));
        timeMonth.setTextColor(getColor(selectedTimeId == R.id.timeMonth ? 2131034208 : 2131034995));

        timeDay.setBackgroundColor(getResources().getColor(selectedTimeId == R.id.timeDay ? 2131034240 : 2131034241));
        timeWeek.setBackgroundColor(getResources().getColor(selectedTimeId == R.id.timeWeek ? 2131034240 : 2131034241));
        timeMonth.setBackgroundColor(getResources().getColor(selectedTimeId == R.id.timeMonth ? 2131034240 : 2131034241));

        // 根据选中的 tab 执行相应的操作
        if (selectedTimeId == R.id.timeDay) {
            // Tab to period mapping: day 1, week 2, month 3, matching the field's note;
            // refreshData then reloads with the new period.
            timeType = 1;
        }
        if (selectedTimeId == R.id.timeWeek) {
            timeType = 2;
        }
        if (selectedTimeId == R.id.timeMonth) {
            timeType = 3;
        }
        refreshData();
    }

    private void refreshData() {
        // substring(5, 19) keeps characters 5 to 18, which for a time string shaped like
        // yyyy-MM-dd HH:mm:ss drops the year; a shorter string would throw
        // StringIndexOutOfBoundsException.
        time.setText("更新时间：" + DateUtils2.getCurrentTime().substring(5, 19));
        adapter.clear();
        // The wrapper is notified because it is the adapter actually set on the list, so the
        // cleared rows disappear before the presenter's load.
        wrapperAdapter.notifyDataSetChanged();
        getPresenter().loadRankList(timeType, rankType);
    }

    @Override
    public RankListPresenter createPresenter() {
        return new RankListPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427493;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarTransparent(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // initRecyclerView must run before refreshData, which uses both adapters.
        initRecyclerView();
        refreshData();
        // 顶部栏变色的滚动阈值
        offsetThreshold = DensityUtils.dpToPx(context, 121);
        // 设置 AppBarLayout 的监听器
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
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

    /**
     * Collapse distance, 121 dp converted to pixels, at which the app bar switches colour and the
     * top strip reaches full opacity; it is set before the offset listener is added.
     */
    private float offsetThreshold;

    private void initRecyclerView() {
        adapter = new RankListAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // Pull refresh and load more are both off, so rows come only from refreshData and
        // showRankList.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        //自定义刷新效果
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // 更新顶部视图的透明度
        updateTopAlpha(verticalOffset);
    }

    private void onRefresh() {
        // Resets the list's no-more state and empties both adapters.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * verticalOffset is 0 when the header is fully expanded and grows negative while collapsing;
     * its negation is the collapsed distance. Example: with a threshold of 363 px, an offset of
     * -181 gives an alpha of about 0.5 with the first colour, and -400 reaches the threshold, so
     * the second colour is used.
     */
    private void updateTopAlpha(int verticalOffset) {
        Logger.debug("offset  " + verticalOffset);
        // 根据偏移量计算透明度并更新顶部视图的透明度
        if (verticalOffset == 0) {
            // AppBarLayout 完全展开
            topLin.setAlpha(0f);
            appbar.setBackgroundColor(getColor(2131035009));
        } else {
            float targetAlpha = -verticalOffset;
            if (targetAlpha < offsetThreshold) {
                appbar.setBackgroundColor(getColor(2131035009));
            } else {
                appbar.setBackgroundColor(getColor(2131035103));
            }

            // Converting the ratio to a String and parsing it back yields the same float value.
            topLin.setAlpha(Float.parseFloat(String.valueOf(targetAlpha / offsetThreshold)));
        }
    }


}
