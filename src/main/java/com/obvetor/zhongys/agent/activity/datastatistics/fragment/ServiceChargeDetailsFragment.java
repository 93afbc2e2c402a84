/*
 * Lists flow-charge detail rows ten per page, fetched through loadServiceChargeDetails, with
 * pull-to-refresh and load-more on an LRecyclerView. lazyLoad reads the filters from the
 * arguments, sets up the list, shows progress and asks for page one. showData receives each page,
 * appends its rows and stores the reported total. The refresh and load-more handlers drive
 * pageNum, total and loadedCount, so the total decides when the list is marked finished.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.presenter2.ServiceChargeDetailsPresenter;
import app.util.PaymentUtils;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FlowChargeAdapter;
import com.obvetor.zhongys.agent.dto.GFlowChargeDetailsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ServiceChargeDetailsFragment extends BaseFragment<ServiceChargeDetailsPresenter> {




    private List<GFlowChargeDetailsModel.DataDTO> list = new ArrayList<>();
    @BindView(R.id.recycler)
    LRecyclerView mRecyclerView;
    private HttpParams params;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    /**
     * Request filters, written only by readArguments and reused unchanged for every page.
     */
    private int queryType;
    private int machineType = 1;
    private int staticType;
    private String staticDate;
    private FlowChargeAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;



    /**
     * One-based page index; load-more increments it and refresh resets it.
     */
    public int pageNum = 1;

    /**
     * Paging counters: total comes from the newest response, and loadedCount sums the rows
     * appended since the last refresh.
     */
    private int total;
    private int loadedCount;


    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return 2131427734;
    }

    @SuppressLint("NewApi")
    private void requestData() {
        // Rebuilt on each call so pageNum is current; an empty or null staticDate is left out of
        // the request.
        params = new HttpParams();
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineRange",queryType);
        params.put("machineType", machineType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        if (!TextUtils.isEmpty(staticDate))
        params.put("staticDate", staticDate);
        params.put("staticType", staticType);

        getPresenter().loadServiceChargeDetails(params);

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Missing arguments leave the field initialisers in place (machineType 1, the rest 0 or
        // null); present arguments with missing keys fall back to queryType 1, machineType 2 and
        // staticType 1.
        if (bundle == null) {
            return;
        }

        queryType = bundle.getInt("queryType",1);
        machineType = bundle.getInt("machineType",2);
        staticType = bundle.getInt("type",1);
        staticDate = bundle.getString("time");
    }

    private void initView(){
        adapter = new FlowChargeAdapter(context);
        // The wrapper adapter supplies the refresh header and load-more footer around the row
        // adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Refresh and load-more gestures both lead to requestData with different paging state.
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());

        adapter.setOnItemClickListener((v, pos) -> onItemClick(v, pos));
        mRecyclerView.setFooterViewColor(2131034195,2131034281,2131034147);
        mRecyclerView.setHeaderViewColor(2131034195,2131034281,android.R.color.white);
        // Hint texts shown in the footer while loading, at the end of the list and after a network
        // failure.
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

    }






    private void onRefresh(){
        // Rows, the no-more flag and both counters are reset first, so page 1 starts a fresh count
        // instead of adding to the previous one.
        adapter.clear();
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        pageNum = 1;
        requestData();
    }




    private void onLoadMore(){
        // Fetches the next page only while appended rows are fewer than the total; e.g. 10 of 15
        // loaded requests page 2, while 15 of 15 marks the list finished.
        if (loadedCount < total){
            pageNum ++;
            requestData();
        }else{
            mRecyclerView.setNoMore(true);
        }
    }

    private void onItemClick(TextView tv, int pos){
        // Either branch puts the tapped TextView's text on the clipboard.
        if (tv.getId() == R.id.sn){
            PaymentUtils.copyToClipboard(tv.getText().toString(),context);
        }else {
            PaymentUtils.copyToClipboard(tv.getText().toString(), context);
        }
    }

    @Override
    public ServiceChargeDetailsPresenter createPresenter() {
        return new ServiceChargeDetailsPresenter();
    }

    public void showData(GFlowChargeDetailsModel.DataDTO model) {
        total = model.getTotal();
        // The empty-state layout appears when the server reports no rows at all.
        if (total == 0){
            noDataLin.setVisibility(View.VISIBLE);
        }else{
            noDataLin.setVisibility(View.GONE);
        }
        adapter.addData(model.getRows());
        loadedCount += model.getRows().size();
        // Passes the same page size of 10 used in the request when ending the indicator.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    protected void lazyLoad() {
        // The adapter must exist before any response reaches showData, so initView precedes
        // requestData.
        readArguments();
        initView();
        showProgress();
        requestData();
    }

}
