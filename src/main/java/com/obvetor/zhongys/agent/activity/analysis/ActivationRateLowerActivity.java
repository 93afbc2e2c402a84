/*
 * Shows a paged list of activation-rate rows for one subordinate partner, with pull-to-refresh,
 * load-more and a filter screen. Each fetch goes through loadData, which fills the shared
 * PostActivationRate with the partner id and page values and hands its JSON to the presenter.
 * Results come back through showData, which appends rows and updates the counters that
 * loadMoreData checks. The filter screen returns through onActivityResult, which rebuilds the
 * request and restarts paging from page 1.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostActivationRate;
import com.obvetor.zhongys.agent.adapter.ActivationRateAdapter2;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import analysis.ActivationRateLowerPresenter;
import log.Logger;

public class ActivationRateLowerActivity extends XActivity<ActivationRateLowerPresenter> {

    private static final int REQUEST_FILTER = 111;
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.recycler_view) LRecyclerView mRecyclerView;
    @BindView(R.id.llNoData) LinearLayout noDataLin;
    @BindView(R.id.title) TitlebarView titlebarView;
    private ActivationRateAdapter2 adapter;
    private LRecyclerViewAdapter recyclerAdapter = null;
    /**
     * Rows appended so far, compared with total to decide whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Total row count reported by the last response; it is 0 until the first response arrives.
     */
    private int total;
    private int pageNum = 1;
    private PostActivationRate request = new PostActivationRate();
    private String title;
    private String copartnerId;
    /**
     * The -1 values mean "not chosen": they are sent to the filter screen as they are, but are
     * left out of the request.
     */
    private int activityType = -1;
    private int machineType = -1;
    private int sortRule = 1;
    private double activityNum = -1;

    /**
     * Every request sends the current pageNum, a fixed size of 20 and partner type 0, on top of
     * whatever filters are already set on request.
     */
    private void loadData() {
        // The partner id is set again on each call, so it survives when onActivityResult replaces
        // request with a new object.
        if (!TextUtils.isEmpty(copartnerId)) {
            request.setSubordinateCopartnerId(copartnerId);
        }
        request.setPageNum(pageNum);
        request.setPageSize(PAGE_SIZE);
        request.setCopartnerType(0);
        getPresenter().loadActivationRateList(JSON.toJSONString(request));
    }

    private void initRecyclerView() {
        adapter = new ActivationRateAdapter2(context);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置刷新进度样式
        mRecyclerView.setRefreshProgressStyle(23);
        //设置下拉箭头图标
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        //添加下拉刷新监听
        mRecyclerView.setOnRefreshListener(this::refreshData);
        //设置是否可以上拉加载更多
        mRecyclerView.setLoadMoreEnabled(true);
        //添加上拉加载监听
        mRecyclerView.setOnLoadMoreListener(this::loadMoreData);
        mRecyclerView.setFooterViewColor(2131034195,2131034281,2131034241);
        mRecyclerView.setHeaderViewColor(2131034195,2131034281,android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
    }

    private void refreshData() {
        resetPaging();
        loadData();
    }

    private void loadMoreData() {
        // Example with total 45: page 1 gives loadedCount 20, then page 2 gives 40, then page 3
        // gives 45, after which the list is told there is no more data.
        if (loadedCount < total) {
            pageNum++;
            loadData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 恢复分页状态，返回第一页
     */
    private void resetPaging() {
        loadedCount = 0 ;
        total = 0;
        pageNum = 1;
        // The adapter is emptied here because showData only ever appends rows.
        adapter.clear();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // "id" is the subordinate partner to query and "info" is the title text; a missing
            // "id" leaves the partner filter unset.
            copartnerId = intent.getStringExtra("id");
            title = intent.getStringExtra("info");
            titlebarView.setTitle(title);
        }
        titlebarView.setTitleSize(18);
        titlebarView.setTitleColor(getResources().getColor(2131034999));
        titlebarView.setRightTextSize(16);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                // Passes the current filter values so the filter screen can show them; the result
                // arrives in onActivityResult under REQUEST_FILTER.
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.putExtra("lower", true);
                intent.putExtra("activationRate", activityType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("sortRule", sortRule);
                intent.putExtra("variableValue", activityNum);
                intent.setClass(context, ActivationRateScreenActivity.class);
                startActivityForResult(intent, REQUEST_FILTER);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * Appends one page of results, so a refresh must clear the adapter first, which resetPaging
     * does.
     */
    public void showData(GActivationRateListModel.DataDTO data) {
        total = data.getTotal();
        adapter.addData(data.getRows());
        // loadedCount grows by the rows actually returned, so a short last page still lets it
        // reach total.
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(PAGE_SIZE);
        // The empty-state view depends on the server total, not on the number of rows shown.
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public ActivationRateLowerPresenter createPresenter() {
        return new ActivationRateLowerPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("onActivityResult");
        // A screen closed without a result Intent leaves the filters and the list as they were.
        if(data == null) {return;}
        switch (requestCode) {
            case REQUEST_FILTER:
                activityType = data.getIntExtra("activationRate", -1);
                machineType = data.getIntExtra("machineType", -1);
                activityNum = data.getDoubleExtra("variableValue", -1);
                // A missing sortRule extra falls back to 0 here, while the field itself starts at
                // 1.
                sortRule = data.getIntExtra("sortRule", 0);
                // A fresh request drops the filters from the previous round, and only values that
                // were chosen are set on it.
                request = new PostActivationRate();
                request.setSortRule(sortRule);
                if (machineType > 0) {
                    request.setMachineType(machineType);
                }
                if (activityType > 0) {
                    request.setActivityType(activityType);
                }
                // activityNum uses >= 0, so 0 is a real filter value and only a negative value
                // means unset.
                if (activityNum >= 0) {
                    request.setActivityNum(activityNum);
                }
                // The forced refresh goes through the refresh listener to refreshData, so paging
                // starts again at page 1 with the new request.
                mRecyclerView.forceToRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        initRecyclerView();
        // The first page is requested only after initView has read the partner id, so that id is
        // in the request.
        loadData();
    }

    @Override
    public int getLayoutId() {
        return 2131427367;
    }
}
