/*
 * Shows a paged, pull-to-refresh list of partner activity statistics, split by three tabs that set
 * staticType; tapping a row opens a detail screen. Tab clicks, pull-to-refresh and load-more each
 * adjust the paging counters and then call loadData, which sends params through the presenter;
 * replies come back into showPageData. A String event opens the newer screening activity with the
 * current sort and filter state. Its result rebuilds params and forces a refresh. Because every
 * path shares params, filters from the screen survive tab changes until the next result replaces
 * them.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.presenter2.ActivePresenter;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisToolsActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataAnalysisToolsDirectlyScreenNewActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.MachinestoolsActivity;
import com.obvetor.zhongys.agent.adapter.CopartnerAdapter2;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.dto.UserInfo;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

/**
 * 活跃数据页面
 */
public  class DataStaticsActiveDirectlyFragment extends BaseFragment<ActivePresenter> {



    /**
     * Starts on the all tab, matching staticType 1, so tapping that tab first does nothing.
     */
    private int selectedTabId = R.id.all_type;


    @BindView(R.id.all_type)
    TextView allType;
    @BindView(R.id.e_pos_type)
    TextView ePosType;
    @BindView(R.id.t_pos_type)
    TextView tPosType;

    @BindView(R.id.m_recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    private CopartnerAdapter2 adapter;
    private LRecyclerViewAdapter recyclerAdapter = null;

    private int loadedCount = 0; //已加载数
    private int total = 0;       //总条数
    private int pageNum = 1;    //当前页码


    /**
     * Four sort fields. Only the first positive one, in this order, reaches the request.
     */
    private int tposActivationSort=0;
    private int tposActivitySort=0;
    private int eposActivationSort=0;
    private int eposActivitySort=0;

    /**
     * Variable filter types, -1 meaning none, each paired with one of the value strings below.
     */
    private int tranTotalType=-1;
    private int tranType=-1;
    private int swipeType=-1;
    private int averageType=-1;
    private String tranTotalVariableValue="";
    private String tranVariableValue="";
    private String swipeVariableValue="";
    private String averageVariableValue="";
    private HttpParams params;


    private int copartnerType=1;
    private String owerId;
    private String partnerName="";
    private String partnerNumber="";

    /**
     * Adds the user id, page, a page size of 10 and the tab's staticType to the shared params.
     * Filter keys already in it go along unchanged.
     */
    private void loadData(boolean showLoading) {
        params.put("copartnerId",  UserInfo.getInstance().getId());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("staticType",staticType);
        getPresenter().requestPageData(params,showLoading);
    }



    /**
     * All three tab views route here, and each case goes to selectTab.
     */
    @OnClick({R.id.all_type, R.id.e_pos_type, R.id.t_pos_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_type:
            case R.id.e_pos_type:
            case R.id.t_pos_type:
                selectTab(view.getId());

                break;

        }
    }


    /**
     * 1 for the all tab, 2 for the e_pos tab, 3 for the t_pos tab; set in selectTab and kept when
     * filters are rebuilt.
     */
    private int staticType=1;

    private void selectTab(int resId) {

        // A tap on the tab already selected neither recolors nor reloads.
        if (resId == selectedTabId) {
            return;
        }

        selectedTabId = resId;
        // Any ID other than the first two counts as the t_pos tab.
        if (selectedTabId==R.id.all_type){
            staticType=1;
        }else if (selectedTabId==R.id.e_pos_type){
            staticType=2;
        }else {
            staticType=3;
        }
        // The selected tab takes one background and text color pair and the other two take the
        // opposite pair.
        allType.setBackgroundColor(getResources().getColor(selectedTabId == R.id.all_type ?
                2131035103 : 2131035009));
        ePosType.setBackgroundColor(getResources().getColor(selectedTabId == R.id.e_pos_type ?
                2131035103 : 2131035009));
        tPosType.setBackgroundColor(getResources().getColor(selectedTabId == R.id.t_pos_type ?
                2131035103 : 2131035009));
        allType.setTextColor(getResources().getColor(selectedTabId == R.id.all_type ?
                2131034195 : 2131035103));
        ePosType.setTextColor(getResources().getColor(selectedTabId == R.id.e_pos_type ?
                2131034195 : 2131035103));
        tPosType.setTextColor(getResources().getColor(selectedTabId == R.id.t_pos_type ?
                2131034195 : 2131035103));
        // Paging is reset before loading so page 1 of the new type replaces the rows.
        resetList();
        loadData(true);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getArguments();

        initRecyclerView();
        prepareLoad();
        params = new HttpParams();
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return 2131427697;
    }

    @Override
    public ActivePresenter createPresenter() {
        return new ActivePresenter();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new CopartnerAdapter2(getActivity());
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        // Row callbacks carry the clicked view, the partner id and the row position.
        adapter.setListener((view, copartnerId, position) -> onItemClick(view, copartnerId, position));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(this::refresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::loadMore);
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

    }

    private void onItemClick(View view, String copartnerId, int position) {
        // The flow button opens the business analysis screen for that partner; any other clicked
        // view opens the machines screen.
        if (view.getId() == R.id.flow_btn) {
            ActivityRouter
                    .of((Activity) mContext)
                    .putString("copartnerId", copartnerId)
                    .withTarget(BusinessAnalysisToolsActivity.class)
                    .start();
        }else {
            // The row is read from the adapter's list by position to build a label. The nickname
            // is used if non-empty, otherwise the partner name, then the code in parentheses. An
            // empty nickname, name Shop and code A01 give Shop(A01).
            GDataActivePageModel2.DataDTO.RowsDTO rowsDTO=adapter.getDataList().get(position);
            String name=!TextUtils.isEmpty(rowsDTO.getNickname())?rowsDTO.getNickname():rowsDTO.getCopartnerName();
            String fullName=name+"("+rowsDTO.getCopartnerCode()+")";
            ActivityRouter
                    .of((Activity) mContext).putString("copartnerId", copartnerId).putString("name",fullName)
                    .withTarget(MachinestoolsActivity.class).start();

        }
    }

    /**
     * Clears rows and counters first so page 1 replaces the list.
     */
    private void refresh() {
        resetList();
        loadData(false);

    }

    /**
     * Fetches the next page while the server total is larger than the shown rows. A total of 12
     * with pages of 10 loads page 2, and the next call sets no more.
     */
    private void loadMore() {
        if (total > loadedCount) {
            pageNum++;
            loadData(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Puts paging back at page 1 and re-enables load-more after loadMore may have disabled it.
     */
    private void resetList() {
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        total = 0;
        pageNum = 1;
        adapter.clear();
    }


    /**
     * 加载分页数据
     */
    public void showPageData(GDataActivePageModel2.DataDTO data) {
        // total is replaced by each reply while loadedCount sums rows over pages. The empty view
        // follows the total, not this page.
        total = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventBusMsg) {
        // Only this page's string opens the screening activity. The current sorts, filters and
        // partner choice go out so the screen opens with them.
        if (eventBusMsg.equals("toToolsAnalysisScreenE")) {

            //跳转工具箱筛选页面
            Intent intent = new Intent();
            intent.putExtra("lower",false);
            intent.putExtra("copartnerType",copartnerType);
            intent.putExtra("owerid",owerId);
            intent.putExtra("partnerName",partnerName);
            intent.putExtra("partnerNumber",partnerNumber);
            intent.putExtra("tposActivationSort",tposActivationSort);
            intent.putExtra("tposActivitySort",tposActivitySort);
            intent.putExtra("eposActivationSort",eposActivationSort);
            intent.putExtra("eposActivitySort",eposActivitySort);
            intent.putExtra("tranType",tranType);
            intent.putExtra("tranTotalType",tranTotalType);
            intent.putExtra("swipeType",swipeType);
            intent.putExtra("averageType",averageType);
            intent.putExtra("averageVariableValue",averageVariableValue);
            intent.putExtra("tranVariableValue",tranVariableValue);
            intent.putExtra("tranTotalVariableValue",tranTotalVariableValue);
            intent.putExtra("swipeVariableValue",swipeVariableValue);
            intent.putExtra("toolsType",0);
            intent.setClass(getActivity(), DataAnalysisToolsDirectlyScreenNewActivity.class);
            // Request code 111 is the one onActivityResult checks to pick up the chosen filters.
            startActivityForResult(intent, 111);

        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No returned intent means nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            //做出返回数据后的响应，譬如显示出来
            Logger.log("onActivityResult");
            tposActivationSort = data.getIntExtra("tposActivationSort",0);
            tposActivitySort = data.getIntExtra("tposActivitySort",0);
            eposActivationSort = data.getIntExtra("eposActivationSort",0);
            eposActivitySort = data.getIntExtra("eposActivitySort",0);
            tranTotalType = data.getIntExtra("tranTotalType",-1);
            tranType = data.getIntExtra("tranType",-1);
            swipeType = data.getIntExtra("swipeType",-1);
            averageType = data.getIntExtra("averageType",-1);
            tranVariableValue = data.getStringExtra("tranVariableValue");
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            swipeVariableValue=data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");
            owerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");


            copartnerType = data.getIntExtra("copartnerType",1);
            // A fresh params drops the earlier filters but keeps the current tab's staticType;
            // loadData adds the rest.
            params = new HttpParams();
            params.put("staticType",staticType);
            // The sorts exclude each other. With tposActivitySort 2 and eposActivationSort 1, only
            // tposActivitySort 2 is sent.
            if (tposActivationSort>0){
                params.put("tposActivationSort",  tposActivationSort );
            }else if (tposActivitySort>0){
                params.put("tposActivitySort",  tposActivitySort);
            }else if (eposActivationSort>0){
                params.put("eposActivationSort",  eposActivationSort);
            }else if (eposActivitySort>0){
                params.put("eposActivitySort", eposActivitySort);
            }

            // Results are limited to one subordinate only when the screen returned its id.
            if (!TextUtils.isEmpty(owerId)){
                params.put("subordinateId",owerId);
            }
            // Each variable type goes out with its value when the type is positive, even if the
            // value is empty. tranTotalType feeds tposActivation, tranType tposActivity, swipeType
            // eposActivation and averageType eposActivity.
            if (tranTotalType>0){
                params.put("tposActivationVariable", tranTotalType);
                params.put("tposActivationVariableValue",tranTotalVariableValue);
            }

            if (tranType>0){
                params.put("tposActivityVariable",tranType);
                params.put("tposActivityVariableValue",tranVariableValue);
            }

            if (swipeType>0){
                params.put("eposActivationVariable",  swipeType);
                params.put("eposActivationVariableValue",swipeVariableValue);
            }

            if (averageType>0){
                params.put("eposActivityVariable",averageType  );
                params.put("eposActivityVariableValue",averageVariableValue);
            }


            prepareLoad();
            // forceToRefresh runs the refresh listener, which resets paging and loads page 1 with
            // the new params.
            mRecyclerView.forceToRefresh();

        }
    }






}
