/*
 * Shows a paged history of template replacements for one machine type, with filters chosen on
 * ScreeningReplaceTemplateActivity. initViews reads machineType, defaulting to 4, registers this
 * activity as the title-bar listener and requests page 1. requestData builds a JSON query from the
 * current filters and page and hands it to the presenter. onDataLoaded takes each page's result,
 * appends its rows and updates the counters. Pull-to-refresh resets paging, and load-more advances
 * pageNum while loaded rows are below total. A filter result with codes 101 replaces every filter
 * and forces a refresh.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.presenter3.ReplaceTemplateHistoryPresenter;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.adapter.ReplaceHistoryAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GReplaceTemplateHistory;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.List;


/**
 * 替换模板 历史记录
 */

public class ReplaceTemplateHistoryActivity extends MyActivity<ReplaceTemplateHistoryPresenter>
        implements TitlebarView.OnTitleBarClickListener{

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.m_recyclerview)
    LRecyclerView mRecyclerView ;
    @BindView(R.id.no_data_lin)
    View noDataLin;

    private ReplaceHistoryAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    private int total;
    private int machineType ;
    private int pageNum = 1;
    private int pageSize = 10;
    private int loadedCount = 0;
    /**
     * Rebuilt from scratch on every request, so a cleared filter never lingers from an earlier
     * query.
     */
    private JSONObject queryParams;

    private String snCode;
    private String activityPolicyId;
    private String activityPolicyName;
    private String startTime ;
    private String endTime;


    @Override
    public ReplaceTemplateHistoryPresenter createPresenter() {
        return new ReplaceTemplateHistoryPresenter();
    }

    /**
     * Passes every current filter to the filter screen so it opens with the existing choices, then
     * waits for request code 101.
     */
    @Override
    public void onRightClick() {
        ActivityRouter.of(activity)
                .putInt("machineType", machineType)
                .putString("snCode", snCode)
                .putString("activityPolicyId", activityPolicyId)
                .putString("activityPolicyName", activityPolicyName)
                .putString("startTime", startTime)
                .putString("endTime", endTime)
                .withTarget(ScreeningReplaceTemplateActivity.class)
                .withRequestCode(101)
                .start();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the filter screen closes without a result intent, the filters stay as they were.
        if(data ==null)return;

        // Both codes must be 101. All five filters are then overwritten, so any filter the screen
        // returns empty or missing is cleared.
        if(resultCode == 101 && requestCode == 101){

            snCode = data.getStringExtra("snCode");
            activityPolicyId = data.getStringExtra("activityPolicyId");
            activityPolicyName = data.getStringExtra("activityPolicyName");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            mRecyclerView.forceToRefresh();

        }

    }

    private void requestData(boolean showLoading) {


        queryParams = new JSONObject();

        // The date range is sent only when both ends are set, and it is widened to whole days.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            queryParams.put("createTimeStart", startTime + " 00:00:00");
            queryParams.put("createTimeEnd", endTime + " 23:59:59");
        }

        queryParams.put("machineType",machineType);
        queryParams.put("pageNum", pageNum);
        queryParams.put("pageSize", pageSize);

        // activityPolicyId is sent under the key proceedsTemplateId; empty filters are left out
        // entirely.
        if (!TextUtils.isEmpty(activityPolicyId)){
            queryParams.put("proceedsTemplateId",activityPolicyId);
        }


        if (!TextUtils.isEmpty(snCode)){
            queryParams.put("snCode", snCode);
        }

        getPresenter().loadReplaceTemplateHistory(queryParams, showLoading);

    }

    /**
     * 初始化listview
     */
    private void initRecyclerView() {
        adapter = new ReplaceHistoryAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        //刷新
        mRecyclerView.setOnRefreshListener(this::onRefresh);

        //加载更多
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        //颜色
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    private void onRefresh(){
        refreshData();
    }

    private void onLoadMore(){
        loadNextPage();
    }
    /**
     * 更新下一页
     */
    private void loadNextPage() {

        // Example: with pageSize 10, total 25 and 20 rows loaded, page 3 is requested; once 25
        // rows are loaded, the footer shows no-more.
        if (loadedCount < total) {
            pageNum++;
            requestData(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 重新加载刷新
     */
    private void refreshData() {

        // Clears the list and counters before requesting page 1, because onDataLoaded appends to
        // what is already there.
        mRecyclerView.setNoMore(false);
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        requestData(false);
    }

    /**
     * Rows are appended, not replaced. The count passed to refreshComplete is pageSize, matching
     * the page size sent in the query.
     */
    public void onDataLoaded(GReplaceTemplateHistory dto) {
        total = dto.getData().getTotal();
        List<GReplaceTemplateHistory.DataDTO.RowsDTO> dataDTOS = dto.getData().getRows();
        adapter.addAll(dataDTOS);
        loadedCount += dataDTOS.size();
        mRecyclerView.refreshComplete(pageSize);
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    public int getLayoutId() {
        return 2131427502;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Defaults to 4 when the launching intent carries no machineType.
        machineType =  getIntent().getIntExtra("machineType", 4);

        titlebarView.setOnViewClick(this);
        initRecyclerView();
        // Only the first load asks for the loading indicator; refresh and load-more pass false and
        // rely on the list's own header and footer.
        requestData(true);
    }

}
