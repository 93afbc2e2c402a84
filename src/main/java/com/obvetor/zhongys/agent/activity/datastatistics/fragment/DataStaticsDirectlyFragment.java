/*
 * Shows a paged, pull-to-refresh list of transaction-analysis rows and opens a detail screen when
 * a row is tapped. applyFilter reads filter values from the fragment arguments and rebuilds the
 * shared HttpParams. requestData adds paging keys to those same params and passes them to the
 * presenter, which returns each page through showData. total, loadedCount and pageNum are shared
 * by showData, onLoadMore and resetList: a refresh resets them to page 1, and load-more moves one
 * page forward until every counted row has arrived.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.presenter.DataStaticsDirectlyPresenter;
import app.util.DateUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsChildActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStaticsDirectlyChildActivity;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter2;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;
import com.obvetor.zhongys.agent.dto.UserInfo;


import log.Logger;

public class DataStaticsDirectlyFragment extends BaseFragment<DataStaticsDirectlyPresenter> {


    @BindView(R.id.ry_list)
    LRecyclerView mRecyclerView;


    @BindView(R.id.time)
    TextView time;

    private TransactionAnalysisAdapter2 adapter;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Row count the server reports for the whole query; onLoadMore compares it with loadedCount to
     * decide when to stop.
     */
    private int total;
    private int loadedCount = 0;//已经加载的条目总数
    /**
     * 1-based page number sent with each request; reset to 1 on refresh.
     */
    private int pageNum = 1;

    /**
     * Holds filter and paging keys between requests; applyFilter replaces it, so keys from an
     * earlier filter do not carry over.
     */
    private HttpParams params = new HttpParams();


    /**
     * Sent with each request and given to the adapter; initViews overwrites it from the arguments
     * before the adapter is built.
     */
    private int machineType=4;
    private int transSort = -1;//交易笔数
    private int activationSort = -1;//激活率
    private int activitySort = -1;//活跃率
    private int transVariable = -1;
    private int activationVariable = -1;
    private int activityVariable = -1;
    private String transVariableValue = "";
    private String activationVariableValue = "";
    private String activityVariableValue = "";
    private String subordinateId;

    @Override
    public DataStaticsDirectlyPresenter createPresenter() {
        return new DataStaticsDirectlyPresenter();
    }

    /**
     * Reads the filter from the arguments and restarts the list with it; does nothing when there
     * are no arguments.
     */
    public void applyFilter() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        Logger.log("筛选");
        // getInt without a default returns 0 for a missing key, and 0 fails the > 0 checks below,
        // so an absent sort or variable is left out of the request.
        transSort = arguments.getInt("transSort");
        activationSort = arguments.getInt("activationSort");
        activitySort = arguments.getInt("activitySort");
        activationVariable = arguments.getInt("activationRateType");
        transVariable = arguments.getInt("tranTotalType");
        activityVariable = arguments.getInt("activityRateType");
        activationVariableValue = arguments.getString("activationRateVariable");
        transVariableValue = arguments.getString("tranTotalVariableValue");
        activityVariableValue = arguments.getString("activityRateVariableValue");

        subordinateId = arguments.getString("owerid");
        String partnerName = arguments.getString("partnerName");
        String partnerNumber = arguments.getString("partnerNumber");
        int copartnerType = arguments.getInt("copartnerType", 1);
        // Starts from empty params, so a filter cleared since the last call is dropped;
        // requestData adds the paging keys later.
        params = new HttpParams();
        if (!TextUtils.isEmpty(subordinateId)) {
            params.put("subordinateId", subordinateId);
        }
        params.put("copartnerId", UserInfo.getInstance().getId());
        if (transSort > 0) {
            params.put("transSort", transSort);
        }
        if (activationSort > 0) {
            params.put("activationSort", activationSort);
        }
        if (activitySort > 0) {
            params.put("activitySort", activitySort);
        }
        if (transVariable > 0) {
            params.put("transVariable", transVariable);
        }
        if (activationVariable > 0) {
            params.put("activationVariable", activationVariable);
        }
        if (activityVariable > 0) {
            params.put("activityVariable", activityVariable);
        }
        // getString returns null for a missing key, and TextUtils.isEmpty treats null like "", so
        // the value is skipped.
        if (!TextUtils.isEmpty(transVariableValue)) {
            params.put("transVariableValue", transVariableValue);
        }
        if (!TextUtils.isEmpty(activationVariableValue)) {
            params.put("activationVariableValue", activationVariableValue);

        }
        if (!TextUtils.isEmpty(activityVariableValue)) {
            params.put("activityVariableValue", activityVariableValue);
        }


        // Before the views are bound, only the params are stored, and the first lazyLoad request
        // uses them. Once bound, forcing a refresh runs the onRefresh listener, which resets to
        // page 1 and requests with the new params.
        if (mRecyclerView == null) return;
        showProgress();
        mRecyclerView.forceToRefresh();
    }

    /**
     * Appends one page from the presenter. total is replaced on every page and loadedCount grows
     * by the page size; e.g. total 23 after pages 1 and 2 gives loadedCount 20, so one more load
     * is allowed. The empty view shows only when the server reports total 0.
     */
    public void showData(GTransactionAnalysisListNewModel.DataDTO data) {
        total = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        // 10 matches the pageSize sent in requestData.
        mRecyclerView.refreshComplete(10);
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The first load uses whatever params applyFilter left, or only the paging keys if applyFilter
     * never ran.
     */
    @Override
    protected void lazyLoad() {
        showProgress();
        requestData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Must be read before initRecyclerView, because the adapter is constructed with
        // machineType.
        machineType = arguments.getInt("machineType");
        time.setText("统计时间:" + DateUtils2.getChineseMonthOffset(-1));
        initRecyclerView();
    }

    /**
     * Adds the paging and machine keys to the shared params and asks the presenter for the current
     * page; the reply comes back through showData.
     */
    private void requestData() {
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("pageNum", this.pageNum);
        params.put("pageSize", 10);
        params.put("machineType", machineType);
        params.put("pageNo", pageNum);
        getPresenter().loadTransactionAnalysis(params);
    }

    private void initRecyclerView() {
        adapter = new TransactionAnalysisAdapter2(getActivity(),machineType);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(lRecyclerAdapter);
        // data is the id string the adapter passes for the row; the row itself is read by position
        // from the adapter's list to build the title.
        adapter.setItemClickListener((view, data, position) -> {
            GTransactionAnalysisListNewModel.DataDTO.RowsDTO o = (GTransactionAnalysisListNewModel.DataDTO.RowsDTO) adapter.getDataList().get(position);
            // The title is the nickname, or the partner name when the nickname is empty, followed
            // by the code in brackets; e.g. empty nickname, name "Shop" and code "007" give
            // "Shop(007)".
            String nickName = (TextUtils.isEmpty(o.getNickname()) ? o.getCopartnerName() : o.getNickname()) + "(" + o.getCopartnerCode() + ")";

            // The card (curve) opens the directly-child screen. Any other view opens the child
            // screen with the clicked id as both copartnerId and lowerId.
            if (view.getId() == R.id.curve) {
                ActivityRouter.of((Activity) context)
                        .putString("copartnerId", data)
                        .putString("name", nickName)
                        .putInt("machineType", machineType)
                        .putString("headIcon", o.getHeadIcon())
                        .withClass(DataStaticsDirectlyChildActivity.class)
                        .start();

            } else {
                ActivityRouter.of((Activity) context)
                        .putString("copartnerId", data)
                        .putString("lowerId", data)
                        .putInt("machineType", machineType)
                        .putString("name", nickName)
                        .putInt("platformLevel", 2)
                        .withClass(DataStaticsChildActivity.class)
                        .start();
            }

        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置Progress的样式
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        mRecyclerView.setFooterViewColor(R.color.gray99, R.color.gray33, R.color.light_black);
        mRecyclerView.setHeaderViewColor(R.color.gray99, R.color.gray33, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    /**
     * Pull-to-refresh clears the list and counters, then requests page 1.
     */
    private void onRefresh() {
        resetList();
        requestData();
    }

    /**
     * Stops once every counted row is loaded: with total 23 and pages of 10, pages 1 to 3 bring
     * loadedCount to 23, and the next call only sets no-more.
     */
    private void onLoadMore() {
        if (loadedCount >= total) {
            mRecyclerView.setNoMore(true);
        } else {
            pageNum += 1;
            requestData();
        }

    }

    /**
     * setNoMore(false) lets load-more run again after an earlier end; total stays 0 until the next
     * showData sets it.
     */
    private void resetList() {
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();

    }

    @Override
    public int getLayoutId() {
        return 2131427747;
    }

}
