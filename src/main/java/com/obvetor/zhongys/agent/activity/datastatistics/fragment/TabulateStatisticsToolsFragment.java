/*
 * Shows a paged list of tool statistics for one partner. The list is fetched through the presenter
 * using a date cursor. initViews reads the arguments and falls back to the logged-in user's id. It
 * then empties the cursor, sets up the list and requests the first page. Pulling to load more sets
 * the cursor from the last row's date, and onDataLoaded appends that page without its first row. A
 * refresh clears the rows and the cursor and asks for a fresh first page. Tapping a row opens the
 * child statistics screen for that row's date.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.presenter2.TabulateStatisticsToolsPresenter;
import app.util.DateUtils2;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.TabulateStatisticsToolsChildActivity;
import com.obvetor.zhongys.agent.adapter.TabulateStatisticsAdapter;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;


import log.Logger;

/**
 * 工具统计
 */

public class TabulateStatisticsToolsFragment extends BaseFragment<TabulateStatisticsToolsPresenter> {


    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    private TabulateStatisticsAdapter adapter;

    private List<GTabulateStatisticsToolsModel.DataDTO> dataList = new ArrayList<>();
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Tells onDataLoaded whether the incoming page is appended after existing rows. loadMore sets
     * it and refresh clears it, so the first load counts as a fresh page.
     */
    private boolean loadingMore;
    private String copartnerId;

    /**
     * Paging cursor. An empty value means the first page, and requestData then leaves the date out
     * of the request.
     */
    private String staticDate;
    private int staticScopeType = 1;//统计范围类型 1:团队汇总 2:直属统计
    private int machineType = 0;//统计机具类型
    /**
     * A value of 1 makes loadMore format the cursor with formatDate, and any other value uses
     * formatYearMonth. It also sets the adapter's compare mode and is passed on to the child
     * screen.
     */
    public int staticType = 1;//统计类型
    private int pageSize = 10;//每页条数

    @Override
    public TabulateStatisticsToolsPresenter createPresenter() {
        return new TabulateStatisticsToolsPresenter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // With no arguments, the field defaults are kept: scope 1, machine type 0, type 1.
        if (arguments!=null) {
            copartnerId = arguments.getString("copartnerId");
            staticType = arguments.getInt("type");
            machineType = arguments.getInt("machineType");
        }

        // A missing or empty copartnerId falls back to the current user's id, so every request
        // carries an id.
        if (TextUtils.isEmpty(copartnerId)) {
            copartnerId = UserInfo.getInstance().getId();
        }

        // The cursor is reset and the adapter is built before the first request, so the first
        // response lands in an empty list as a page with no date.
        clearStaticDate();

        initRecycler();

        requestData(true);
    }

    @SuppressLint("NewApi")
    private void requestData(boolean isShowDialog) {

        HttpParams httpParams = new HttpParams();

        HttpParams params = new HttpParams();
        params.put("copartnerId",copartnerId);
        if (!TextUtils.isEmpty(staticDate)) {
            params.put("staticDate",staticDate);
        }
        params.put("staticScopeType",staticScopeType);
        params.put("staticType",staticType);

        getPresenter().loadTabulateStatisticsTools(params,isShowDialog);
    }

    private void initRecycler() {
        // The adapter takes machineType when it is created, so the value must already be read from
        // the arguments at this point.
        adapter = new TabulateStatisticsAdapter(context,machineType);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(recyclerAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recycler.setLoadingMoreProgressStyle(22);
        // The pull-down and pull-up gestures go to refresh() and loadMore().
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        recycler.setFooterViewColor(2131034195, 2131034281, 2131035103);
        recycler.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");

        adapter.setListener(this::onItemClick);
    }

    @SuppressLint("NewApi")
    private void clearStaticDate() {
        staticDate = "";
    }


    /**
     * 下拉刷新
     */
    private void onRefresh() {
        refresh();
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        loadMore();
    }

    /**
     * 点击跳转下级
     */
    private void onItemClick(View view, int position) {
        // The position indexes the adapter's own list, so the row shown and the date sent always
        // come from the same list.
        ActivityRouter.of((Activity) context)
                .putInt2("machineType",machineType)
                .putInt2("queryType",staticScopeType)
                .putInt2("type",staticType)
                .putString2("time",adapter.getDataList().get(position).getDateStr())
                .withTarget(TabulateStatisticsToolsChildActivity.class)
                .start();
    }

    /**
     * 加载更多
     */
    private void loadMore() {

        // With no rows there is no last date to page from, so load-more does nothing.
        if (adapter.getDataList().size() == 0) return;

        loadingMore = true;
        // For example, with 10 rows lastIndex is 9, and row 9's date string becomes the next
        // cursor.
        int lastIndex = adapter.getDataList().size() - 1;//最后一条数据索引
        /**
         * 最后一条数据的日期
         */
        staticDate =  adapter.getDataList().get(lastIndex).getDateStr();
        if (staticType == 1) {
            staticDate = DateUtils2.formatDate(staticDate);
        }else {
            staticDate = DateUtils2.formatYearMonth(staticDate);
        }

        requestData(false);
    }

    private void refresh() {
        Logger.log("refreshrefresh");
        // Rows, the no-more flag and the cursor are reset before the request, so the response is
        // handled as a new first page.
        loadingMore = false;
        adapter.clear();
        recycler.setNoMore(false);
        clearStaticDate();
        requestData(false);
    }

    public void onDataLoaded(List<GTabulateStatisticsToolsModel.DataDTO> data) {

        // The compare mode is set again on every response from the current staticType.
        adapter.setCompareMode(staticType);
        //加载更多
        if (loadingMore) {
            // A page holding at most the cursor row ends paging. The notify and empty-view update
            // are skipped, so the list keeps its current rows.
            if (data.size() <= 1) {
                recycler.setNoMore(true);
                return;
            }
            //加载更多时丢弃返回的第一条
            data.remove(0);
            adapter.addAll(data);
        }else { //刷新
            adapter.addAll(data);
        }
        adapter.notifyDataSetChanged();
        recycler.refreshComplete(pageSize);
        // The empty view shows only when the adapter holds no rows after this response.
        noDataLin.setVisibility(adapter.getDataList().size() == 0 ?View.VISIBLE:View.GONE);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return 2131427740;
    }

}
