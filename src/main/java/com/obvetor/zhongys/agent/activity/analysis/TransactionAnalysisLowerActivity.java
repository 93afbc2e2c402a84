/*
 * Shows a paged, pull-to-refresh list of transaction-analysis rows for the subordinate named by
 * the launching intent's "id" extra. Each load writes paging fields into the shared request
 * object, serializes it to JSON and passes it to the presenter. Results come back through
 * showData, which appends rows and compares loadedCount with the server total. The title bar's
 * right button opens the filter screen for a result; on return a fresh request is built from the
 * chosen filters and a forced refresh resets paging and reloads. Tapping a row's copartner opens
 * the chart screen for that row.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter3;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.analysis.postmodel.PostTranAnalysis;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import analysis.TransactionAnalysisLowerPresenter;
import app.base.ActivityRouter;

/**
 * 交易分析-下级
 */
public class TransactionAnalysisLowerActivity extends XActivity<TransactionAnalysisLowerPresenter> {

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;

    @BindView(R.id.statisticsTime)
    TextView statisticsTime;

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    private TransactionAnalysisAdapter3 adapter;

    // wrapper adapter required by LRecyclerView
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Rows appended so far across all pages; onLoadMore compares it with total to decide whether
     * another page exists.
     */
    private int loadedCount = 0;

    private String copartnerId;

    private String titleInfo;

    /**
     * Row count the server reports for the whole query, replaced by each response.
     */
    private int total;

    private int pageNum = 1;

    /**
     * Shared request state; loadData overwrites its id and paging fields on every call, while
     * filter fields are set only when onActivityResult replaces it.
     */
    private PostTranAnalysis request = new PostTranAnalysis();

    /**
     * Filter selections passed to and back from the filter screen; -1 means no selection, and
     * values of 0 or below are left off the request.
     */
    private int sortRule = 1;
    private int averageType = -1;
    private int machineType = -1;
    private int tranType = -1;
    private int swipeType = -1;

    /**
     * Text values paired with the filter types above; empty strings are not copied into the
     * request.
     */
    private String tranVariableValue = "";
    private String swipeVariableValue = "";
    private String averageVariableValue = "";

    /**
     * Sent as the isSubordinate flag; nothing in this class changes it from 0.
     */
    private int subordinate=0;

    @Override
    public int getLayoutId() {
        return R.layout.transaction_analysis_lower_layout;
    }

    @Override
    public TransactionAnalysisLowerPresenter createPresenter() {
        return new TransactionAnalysisLowerPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Order matters: initView reads copartnerId from the intent before loadData puts it into
        // the request.
        initView();
        initRecyclerView();
        loadData();
    }

    private void loadData() {
        request.setSubordinateCopartnerId(copartnerId);
        request.setPageNum(pageNum);
        // Page size 10 matches the refreshComplete(10) call in showData.
        request.setPageSize(10);
        request.setIsSubordinate(subordinate);
        getPresenter().loadTransactionList(JSON.toJSONString(request));
    }

    private void initRecyclerView() {
        adapter = new TransactionAnalysisAdapter3(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);

        // The lambda's copartnerId parameter shadows the field; a click passes the row's position
        // so openChart can read that row.
        adapter.setOnCopartnerClickListener((view, copartnerId, position) ->
                openChart(view,copartnerId,position)
        );

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh restarts from page 1 through onRefresh; load-more pages forward until
        // loadedCount reaches total.
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());
        mRecyclerView.setFooterViewColor(2131034195,
                2131034281, 2131034241);
        mRecyclerView.setHeaderViewColor(2131034195,
                2131034281, android.R.color.white);

        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            copartnerId = intent.getStringExtra("id");
            titleInfo = intent.getStringExtra("info");
            titlebarView.setTitle(titleInfo);
            statisticsTime.setText(intent.getStringExtra("time"));
        }
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent();
                // Passes the current filter state so the filter screen opens with it.
                intent.putExtra("sortRule", sortRule);
                intent.putExtra("lower", true);
                intent.putExtra("machineType", machineType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("swipeType", swipeType);
                intent.putExtra("averageType", averageType);

                intent.putExtra("averageVariableValue", averageVariableValue);
                intent.putExtra("tranVariableValue", tranVariableValue);
                intent.putExtra("swipeVariableValue", swipeVariableValue);
                intent.setClass(context, TransactionAnalysisScreenActivity.class);
                // Request code 111 is the one onActivityResult checks before applying the returned
                // filters.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    private void openChart(View view, String copartnerId,int position){
        // Reads the tapped row from the adapter's list by position; the info text is built as
        // name(code), so name "Shop" and code "A01" give "Shop(A01)".
        ActivityRouter.of(context).
                putString2("id", copartnerId).
                putString2("headPath", adapter.getDataList().get(position).getHeadIcon()).
                putString2("info", adapter.getDataList().get(position).getCopartnerName()+"("+adapter.getDataList().get(position).getCopartnerCode()+")").
                withTarget(TransactionAnalysisChartActivity.class).start();
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        resetList();
        loadData();
    }

    /**
     * 加载更多
     */
    private void onLoadMore() {
        // Example: total 25 with 10 per page; after two pages loadedCount is 20, so page 3 loads,
        // after which loadedCount is 25 and the next call marks no more.
        if (loadedCount < total) {
            pageNum++;
            loadData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 重置list
     */
    private void resetList() {
        // Resetting counters, page number and rows together keeps loadedCount in step with the
        // adapter for the next first-page load.
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();
    }

    public void showData(GTransactionAnalysisListModel.DataDTO data) {
        // Total is replaced on each response while loadedCount accumulates, so paging relies on
        // the server reporting the same total for every page.
        total = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        // Ends the refresh or load-more indicator; 10 matches the page size.
        mRecyclerView.refreshComplete(10);
        // The empty view follows the server total, not the adapter's row count.
        noDataLin.setVisibility(total==0?View.VISIBLE:View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (requestCode == 111) {
            // A missing sortRule extra yields 0 here, unlike the initial value 1.
            sortRule = data.getIntExtra("sortRule", 0);
            machineType = data.getIntExtra("machineType", -1);
            tranType = data.getIntExtra("tranType", -1);
            swipeType = data.getIntExtra("swipeType", -1);
            averageType = data.getIntExtra("averageType", -1);

            tranVariableValue = data.getStringExtra("tranVariableValue");
            swipeVariableValue = data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");

            // A fresh request drops earlier filters, so only those returned now are sent.
            request = new PostTranAnalysis();
            request.setSortRule(sortRule);
            if (machineType > 0) {
                request.setMachineType(machineType);
            }
            if (tranType > 0) {
                request.setAvgTransAmountVariable(tranType);
            }
            if (swipeType > 0) {
                request.setAvgCardTransNumVariable(swipeType);
            }
            if (averageType > 0) {
                request.setAvgTransCountAmountVariable(averageType);
            }

            if (!TextUtils.isEmpty(tranVariableValue)) {
                request.setAvgTransAmountVariableValue(tranVariableValue);
            }
            if (!TextUtils.isEmpty(swipeVariableValue)) {
                request.setAvgCardTransNumVariableValue(swipeVariableValue);
            }
            if (!TextUtils.isEmpty(averageVariableValue)) {
                request.setAvgTransCountAmountVariableValue(averageVariableValue);
            }

            // Runs the refresh listener, so onRefresh resets paging and loadData adds id, page,
            // page size and subordinate flag to this new request.
            mRecyclerView.forceToRefresh();
        }
    }
}
