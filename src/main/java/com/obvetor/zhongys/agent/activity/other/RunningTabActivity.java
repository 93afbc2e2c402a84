/*
 * Shows a paged list of transaction records for one code and month, with the total amount and
 * record count from the caller shown above the list. initViews reads the intent extras, sets up
 * the pull-to-refresh list and sends the first query for page 1. refreshList and loadMoreList then
 * adjust pageNum and loadedCount before calling queryRunningTab again. Each successful response
 * appends its rows, records the server total and ends the spinner, while a failed later page steps
 * pageNum back so that page can be requested again.
 */
package com.obvetor.zhongys.agent.activity.other;

import request.PostRequest;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.ToastUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.RunningTabAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GRunningTabModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import callback.JsonCallback2;
import http.HttpClient;

/**
 * 交易流水
 * */
public class RunningTabActivity extends MyActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    /** 上拉加载，下拉刷新 */
    @BindView(R.id.recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.Pen_count)
    TextView penCount;

    /**
     * Holds the row data; wrapAdapter wraps it so the list can add its header and footer, which is
     * why list changes are notified through wrapAdapter.
     */
    private RunningTabAdapter adapter;
    private LRecyclerViewAdapter wrapAdapter = null;

    // 已加载条数，与 totalCount 比较判断是否还有更多
    private int loadedCount = 0;
    /**
     * Total row count from the last successful response; loadMoreList stops paging once
     * loadedCount reaches it, and it stays 0 until a response arrives.
     */
    private int totalCount;

    /** 分页参数：pageNum / pageSize */
    private int pageNum = 1;
    /**
     * Rows asked for per request; with 25 rows in total, pages 1 to 3 bring loadedCount to 10, 20
     * and 25.
     */
    private int pageSize = 10;

    /**
     * transAmount and transNum only fill the header text and are not sent with the query.
     */
    private double transAmount;
    private int transNum;


    /**
     * dmCode and transTime form the filter sent with every page request; after initViews,
     * transTime holds the reformatted value.
     */
    private String dmCode;
    private String transTime;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131427508;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        titlebarView.setTitle("交易流水");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        transAmount = getIntent().getDoubleExtra("transAmount",0.0);
        transNum = getIntent().getIntExtra("transNum",0);
        dmCode = getIntent().getStringExtra("dmCode");
        transTime = getIntent().getStringExtra("transTime");

        // The month string from the intent is reformatted by DateUtils2.formatYearMonth and stored
        // back in the field, so the first query and every later refresh or page send the same
        // formatted value.
        String dateStr = transTime;
        dateStr = DateUtils2.formatYearMonth(dateStr);
        this.transTime = dateStr;

        initRecyclerView();

        // The loading view shown here is hidden in onFinish, which runs after either success or
        // error.
        showLoading();

        queryRunningTab(dmCode, transTime);

        amount.setText(AmountFormatter.formatAmount(transAmount) + "元");
        penCount.setText(transNum + "笔");


    }


    private void initRecyclerView() {

        adapter = new RunningTabAdapter(activity);


        //Wrap RecyclerView
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099804)
                .setPadding(2131099751)
                .setColorResource(2131034241)
                .build();

        mRecyclerView.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);


        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Both the refresh and the load-more callback end in queryRunningTab, which calls
        // refreshComplete to stop the spinner whatever the outcome.
        mRecyclerView.setOnRefreshListener(() -> refreshList());

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> loadMoreList());

        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);

        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);

        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    /** 下拉刷新：重置分页，重新查第一页 */
    private void refreshList() {
        // Old rows and counters are cleared before the request so page 1 is not appended after
        // stale rows; setNoMore(false) re-enables load-more that an earlier end-of-list check
        // turned off.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        wrapAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;

        queryRunningTab(dmCode, transTime);
    }

    /** 上拉加载：判断总数决定是否继续查下一页 */
    private void loadMoreList() {
        // With totalCount 25 and loadedCount 20, page 3 is requested; once it adds 5 rows, 25 is
        // not below 25 and the next pull only shows the no-more footer. Before any response both
        // counts are 0, so the footer is shown at once.
        if (loadedCount < totalCount) {
            pageNum = pageNum + 1;
            queryRunningTab(dmCode, transTime);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 分页查询交易流水
     * 请求体：dmCode、transTime、pageSize、pageNum
     * data：total（总数）+ rows（列表）
     * */
    public void queryRunningTab(String dmCode,String transTime) {
        // 分页参数：pageNum / pageSize
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dmCode", dmCode);
        jsonObject.put("transTime", transTime);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageNum", pageNum);
        // Captures the page this request asks for, because a refresh or another load can change
        // pageNum before the callback runs.
        final int page = pageNum;


        PostRequest request = (PostRequest) HttpClient.post(ApiUrls.RUNNING_TAB)
                .upJson_2(JSON.toJSONString(jsonObject));

        request.execute(new JsonCallback2<com.obvetor.zhongys.agent.dto.GRunningTabModel>() {
            @Override
            public void onError(Response<com.obvetor.zhongys.agent.dto.GRunningTabModel> response) {
                super.onError(response);
                // A failed later page is rolled back so the next pull asks for it again: pageNum 3
                // fails and becomes 2, then the next load-more raises it to 3. Nothing changes if
                // pageNum has since moved, and page 1 is never rolled back.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
                mRecyclerView.refreshComplete(20);
                if (response.body() != null) {
                    ToastUtils2.show(activity,response.body().getMessage());
                }
            }

            @Override
            public void onSuccess(Response<com.obvetor.zhongys.agent.dto.GRunningTabModel> response) {

                // A code other than 1 counts as a failure: the page is rolled back as in onError
                // and the server message is shown.
                if (response.body().getCode() != 1) {
                    if (page > 1 && pageNum == page) {
                        pageNum = page - 1;
                    }
                    mRecyclerView.refreshComplete(20);
                    ToastUtils2.show(activity,response.body().getMessage());
                    return;
                }
                // A success without data ends the spinner but leaves totalCount, loadedCount and
                // the list unchanged.
                if (response.body().getData() == null) {
                    mRecyclerView.refreshComplete(20);
                    return;
                }

                GRunningTabModel.DataDTO dataDTO = response.body().getData();
                // 总数：用于判断是否已加载完 / 是否显示无数据
                totalCount = dataDTO.getTotal();
                // 当前页列表追加到适配器
               adapter.addAll(dataDTO.getRows());
                // loadedCount counts rows actually received, not pages times pageSize, so a short
                // last page still brings it level with totalCount.
                loadedCount = loadedCount + dataDTO.getRows().size();

                // 通知列表刷新完成
                mRecyclerView.refreshComplete(20);
                // 无数据占位：总数为 0 时显示缺省页
                noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<com.obvetor.zhongys.agent.dto.GRunningTabModel, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hides the loading view after every request ends, including refresh and load-more
                // requests that never showed it.
                hideLoading();
            }
        });

    }
}
