/*
 * Shows one subordinate's activity-rate list for a day, week or month period, with paging,
 * pull-to-refresh and filters. requestData copies the shared fields (subordinate id, page number,
 * period type, sort rule, machine type, live filter) into postModel and hands its JSON to the
 * presenter. The presenter's result comes back through onDataLoaded, which appends rows and
 * updates the paging counts. Switching tabs or returning from the filter screen replaces that
 * state before a new first page is requested. After a switch, tab clicks stay blocked until
 * enableClick is called, and tapping a row opens the chart screen for that row.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;

import analysis.ActivityRateLowerPresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostActivityRate;
import com.obvetor.zhongys.agent.adapter.ActivityRateAdapter;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 下级 活跃率
 */
public class ActivityRateLowerActivity extends XActivity<ActivityRateLowerPresenter> {
    /**
     * 上个页面传递过来的 数据
     */
    private String subordinateId;

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    /**
     * Wraps adapter so LRecyclerView can add its refresh header and load-more footer around the
     * rows.
     */
    private LRecyclerViewAdapter lRecyclerAdapter = null;

    private ActivityRateAdapter adapter;
    /**
     * Total row count reported by the last response; onLoadMore compares it with loadedCount to
     * decide whether another page exists.
     */
    private int totalCount;
    /**
     * Rows appended since the last resetPaging; for a total of 23 and pages of 10 it goes 10, 20,
     * 23, after which onLoadMore stops requesting.
     */
    private int loadedCount = 0;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    @BindView(R.id.title)
    TitlebarView titlebarView;
    private String info;
    @BindView(R.id.activeDay)
    TextView activeDay;
    @BindView(R.id.activeWeek)
    TextView activeWeek;
    @BindView(R.id.monthlyActive)
    TextView monthlyActive;

    @Override
    public int getLayoutId() {
        return 2131427372;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Order matters: initView reads the subordinate id that requestData sends, and
        // initRecyclerView must create adapter before any response reaches onDataLoaded.
        initView();
        initRecyclerView();
        requestData();

    }

    /**
     * 类型  1为活跃天，2为周活跃，3为月活跃
     *
     */
    int type = 1;

    /**
     * 选择 标签切换
     *
     * @param index 0,1,2 进行一个
     */
    private void selectTab(int index) {
        // Maps tab index 0, 1, 2 to periods 1, 2, 3 (index 1 gives type 2, weekly) and highlights
        // only the chosen tab. It then puts all filters and the sort rule back to defaults before
        // reloading from page 1.
        activeDay.setBackgroundResource(index == 0 ? R.drawable._38489f_left_radius3_shape : R.drawable.e8_left_radius3_stork);
        activeWeek.setBackgroundResource(index == 1 ? R.drawable._38489f_radius0_shape : R.drawable.e8_radius0_stork);
        monthlyActive.setBackgroundResource(index == 2 ? R.drawable._38489f_right_radius3_shape : R.drawable.e8_right_radius3_stork);
        activeDay.setTextColor(getResources().getColor(index == 0 ? 2131035103 : 2131034999));
        activeWeek.setTextColor(getResources().getColor(index == 1 ? 2131035103 : 2131034999));
        monthlyActive.setTextColor(getResources().getColor(index == 2 ? 2131035103 : 2131034999));
        type = index + 1;
        adapter.setRateType(type);
        // Blocks further tab clicks until enableClick is called.
        clickable = false;
        mRecyclerView.setNoMore(false);
        // A fresh model is needed because requestData only sets machine type, sort rule and live
        // fields when they are active, so values set on the old model would otherwise still be
        // sent.
        postModel = new PostActivityRate();
        sortRule = 1;
        activationRate = -1;
        machineType = -1;
        variableValue = -1;
        // Clears the adapter and counters so the new period's first page does not append to the
        // old rows.
        resetPaging();
        requestData();
    }

    /**
     * 下级列表请求参数
     */
    private PostActivityRate postModel = new PostActivityRate();

    /**
     * 获取 下级 列表数据
     */
    private void requestData() {
        //下级代理商id
        postModel.setSubordinateCopartnerId(subordinateId);
        // pageNum starts at 1 and only onLoadMore raises it; the page size of 10 matches the count
        // passed to refreshComplete in onDataLoaded.
        postModel.setPageNum(pageNum);
        postModel.setPageSize(10);
        postModel.setCopartnerType(copartnerType);
        //类型  1为活跃天，2为周活跃，3为月活跃
        postModel.setType(type);
        // Optional fields are only ever set here, never cleared, so -1 (no filter) leaves whatever
        // the current model already holds.
        if (machineType > 0) {
            postModel.setMachineType(machineType);
        }
        //排序规则，默认值 1 不传
        if (sortRule != 1) {
            postModel.setSortRule(sortRule);
        }
        //活跃筛选
        if (activationRate > 0) {
            // The threshold variableValue is sent only together with a live type above zero.
            postModel.setLiveType(activationRate);
            postModel.setLiveNum(variableValue);
        }

        getPresenter().loadActivityRateList(JSON.toJSONString(postModel));
    }

    /**
     * Live threshold chosen on the filter screen; -1 when none was chosen.
     */
    private double variableValue = -1;
    /**
     * Never changed in this class, so every request sends copartner type 0.
     */
    private int copartnerType = 0;
    /**
     * 排序规则
     */
    private int sortRule = 1;
    /**
     * 活跃筛选类型
     */
    private int activationRate = -1;
    /**
     * 机器型号
     */
    private int machineType = -1;

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        // Built with the initial type 1; selectTab later passes the new period through
        // setRateType.
        adapter = new ActivityRateAdapter(context, type);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        //设置条目的点击事件
        adapter.setListener((v, id, type) -> openChart(v, id, type));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh and load-more both end in requestData; they differ only in whether
        // paging is reset first.
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034241);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    /**
     * The position argument (named type) selects the head icon and the "name(code)" label, while
     * timerType carries the current period through this.type.
     */
    private void openChart(View v, String id, int type) {
        ActivityRouter
                .of(context)
                .putInt2("timerType", this.type)
                .putString2("id", id)
                .putString2("headPath", adapter.getDataList().get(type).getHeadIcon())
                .putString2("info", adapter.getDataList().get(type).getCopartnerName() + "(" + adapter.getDataList().get(type).getCopartnerCode() + ")")
                .withTarget(ActivityRateChartActivity.class)
                .start();
    }

    /**
     * 刷新操作
     */
    private void onRefresh() {
        // Reset before the request so the refreshed first page replaces the list instead of
        // appending to it.
        resetPaging();
        requestData();
    }

    /**
     * 初始化 头部
     */
    private void initView() {
        // Extras "id" and "info" come from the previous screen; without an intent, subordinateId
        // stays null and no title is set.
        Intent intent = getIntent();
        if (null != intent) {
            subordinateId = intent.getStringExtra("id");
            info = intent.getStringExtra("info");
            titlebarView.setTitle(info);
        }
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setTitleColor(getResources().getColor(2131034999));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Hands the current filters to the filter screen; request code 111 is the one
                // onActivityResult checks.
                Intent intent = new Intent();
                intent.putExtra("isLive", true);
                intent.putExtra("type", 1);
                intent.putExtra("lower", true);
                intent.putExtra("activationRate", activationRate);
                intent.putExtra("machineType", machineType);
                intent.putExtra("sortRule", sortRule);
                intent.putExtra("variableValue", variableValue);
                intent.setClass(context, ActivationRateScreenActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        // Example: with totalCount 23 and loadedCount 20 another page is fetched; at 23 the footer
        // switches to its no-more state.
        if (loadedCount < totalCount) {
            pageNum++;
            requestData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    //重置分页相关的参数
    private void resetPaging() {
        loadedCount = 0;
        totalCount = 0;
        pageNum = 1;
        //清空列表数据
        adapter.clear();
    }

    /**
     * 下级代理商列表数据请求成功
     */
    public void onDataLoaded(GActivityRateListModel.DataDTO models) {
        // Each response adds its rows to both the list and loadedCount, while totalCount takes the
        // server's total, so a total of 0 shows the empty-data layout.
        totalCount = models.getTotal();
        adapter.addAll(models.getRows());
        loadedCount += models.getRows().size();
        int loadNum = 10;
        adapter.notifyDataSetChanged();
        // Passes the fixed page size of 10 to the list's refresh completion.
        mRecyclerView.refreshComplete(loadNum);
        //处理数据状态
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    private int pageNum = 1;

    @Override
    public ActivityRateLowerPresenter createPresenter() {
        return new ActivityRateLowerPresenter();
    }

    /**
     * Set false by a tab switch and true by enableClick; onClick ignores taps while it is false.
     */
    private boolean clickable = true;

    public void enableClick() {
        clickable = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No result data, as when the filter screen is left with back, leaves the filters
        // unchanged.
        if (data == null)
            return;

        if (requestCode == 111) {
            // Missing extras fall back to -1, except sortRule, which falls back to 0 and is then
            // sent as is.
            activationRate = data.getIntExtra("activationRate", -1);
            machineType = data.getIntExtra("machineType", -1);
            sortRule = data.getIntExtra("sortRule", 0);
            variableValue = data.getDoubleExtra("variableValue", -1.0);
            postModel = new PostActivityRate();
            // The filter screen returns 2 or 3, shifted here by period: 2 becomes 2*type and 3
            // becomes 2*type+1, so weekly (type 2) turns 2 into 4 and 3 into 5.
            if (sortRule == 2) {
                if (type == 1) {
                    sortRule = 2;
                } else if (type == 2) {
                    sortRule = 4;
                } else if (type == 3) {
                    sortRule = 6;
                }
            } else if (sortRule == 3) {
                if (type == 1) {
                    sortRule = 3;
                } else if (type == 2) {
                    sortRule = 5;
                } else if (type == 3) {
                    sortRule = 7;
                }
            }
            // Presets the new model; requestData sets most of these fields again from the same
            // values when the list reloads.
            postModel.setSortRule(sortRule);
            if (machineType > 0) {
                postModel.setMachineType(machineType);
            }
            if (activationRate > 0) {
                postModel.setLiveType(activationRate);
            }
            if (variableValue >= 0) {
                postModel.setLiveNum(variableValue);
            }
            // Starts the list's refresh, which is how the new filters reach a request.
            mRecyclerView.forceToRefresh();
        }
    }

    /**
     * Tracks the highlighted tab, starting on the daily tab to match type 1.
     */
    private int selectedViewId = R.id.activeDay;

    @OnClick({R.id.activeDay, R.id.activeWeek, R.id.monthlyActive})
    public void onClick(View view) {
        // Taps are ignored while a switch waits for enableClick, and tapping the selected tab does
        // nothing, so it does not reset filters.
        if (!clickable) return;

        switch (view.getId()) {
            case R.id.activeDay:
                if (selectedViewId == R.id.activeDay) {
                    return;
                }
                this.selectTab(0);
                selectedViewId = R.id.activeDay;
                break;
            case R.id.activeWeek:
                if (selectedViewId == R.id.activeWeek) {
                    return;
                }
                this.selectTab(1);
                selectedViewId = R.id.activeWeek;
                break;
            case R.id.monthlyActive:
                if (selectedViewId == R.id.monthlyActive) {
                    return;
                }
                this.selectTab(2);
                selectedViewId = R.id.monthlyActive;
                break;
        }
    }
}
