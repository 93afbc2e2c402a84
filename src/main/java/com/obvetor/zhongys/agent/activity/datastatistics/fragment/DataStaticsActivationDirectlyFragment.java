/*
 * Shows a paged, pull-to-refresh list of activation statistics for the current user, with filters
 * chosen on a screening activity. initViews sets up the list, fills the period label and asks the
 * presenter for page 1, whose reply lands in showPageData. Refresh and load-more update the paging
 * counters and then call loadData again. A String event opens the screening activity with the
 * current filters, and its result rebuilds params and forces a refresh. params must exist before
 * loadData runs, since loadData only adds user and paging keys to it.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.presenter2.ActivationPresenter;
import app.util.DateUtils2;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.activity.datastatistics.DataAnalysisToolsDirectlyScreenActivity;
import com.obvetor.zhongys.agent.adapter.ActivationPageAdapter;
import com.obvetor.zhongys.agent.dto.GDataActiveationPageModel;
import com.obvetor.zhongys.agent.dto.UserInfo;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

/**
 * 激活数据页面
 */
public   class DataStaticsActivationDirectlyFragment extends BaseFragment<ActivationPresenter> {


    @BindView(R.id.m_recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    @BindView(R.id.time)
    TextView time;


    private ActivationPageAdapter adapter;
    private LRecyclerViewAdapter recyclerAdapter = null;

    private int loadedCount = 0; //已加载数
    private int total = 0;       //总条数
    private int pageNum = 1;    //当前页码
    /**
     * Sort choice from the screening activity, sent back out in the screening intent; it starts at
     * 1, while a result without this extra gives 0.
     */
    private int sortRule=1;

    /**
     * Variable filter types; -1, or anything not above zero, sends no filter.
     */
    private int swipeType=-1;
    private int averageType=-1;
    private String swipeVariableValue="";
    private String averageVariableValue="";
    private  HttpParams params;


    private int copartnerType=1;
    private String owerId;
    private String partnerName="";
    private String partnerNumber="";

    /**
     * Only ever 1 in this class; it goes with every request and is re-added after filters are
     * rebuilt.
     */
    private int staticType=1;


    /**
     * Writes the user id, current page, a page size of 10 and staticType into the shared params,
     * so each call carries the newest page number, then asks the presenter for that page.
     * showLoading is true only for the first load in initViews.
     */
    private void loadData(boolean showLoading) {
        params.put("copartnerId",  UserInfo.getInstance().getId());
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("staticType",staticType);
        getPresenter().requestPageData(params,showLoading);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        getArguments();


        initRecyclerView();
        prepareLoad();
        time.setText("统计周期:"+ DateUtils2.getChineseMonthOffset(-1));
        // Created after the list is set up but before the first load, because loadData writes into
        // it.
        params = new HttpParams();
        loadData(true);
    }




    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new ActivationPageAdapter(getActivity());
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        adapter.setOnActivationListener(new DataStaticsFragmentListener(this));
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


    /**
     * Counters and rows are cleared first so the reply for page 1 replaces the list instead of
     * being appended.
     */
    private void refresh() {
        resetList();
        loadData(false);

    }

    /**
     * Asks for the next page while fewer rows are shown than the server total. With a total of 25
     * and pages of 10, pages 2 and 3 load and the next call marks the list as having no more.
     */
    private void loadMore() {
        if (loadedCount < total) {
            pageNum++;
            loadData(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Puts paging back at page 1 and re-enables load-more, which loadMore may have turned off.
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
    public void showPageData(GDataActiveationPageModel.DataDTO data) {
        // total is overwritten by each reply, while loadedCount adds up row counts across pages;
        // loadMore compares the two.
        total = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(10);
        // The empty view follows the server total, not the rows of this page.
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void lazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(String eventBusMsg) {
        // Only this page's string opens the screening activity; other String events are ignored.
        if (eventBusMsg.equals("toToolsAnalysisScreenT")) {
            //跳转工具箱筛选页面
            Intent intent = new Intent();
            intent.putExtra("lower",false);
            intent.putExtra("copartnerType",copartnerType);
            intent.putExtra("owerid",owerId);
            intent.putExtra("partnerName",partnerName);
            intent.putExtra("partnerNumber",partnerNumber);

            intent.putExtra("sortRule",sortRule);
            intent.putExtra("swipeType",swipeType);
            intent.putExtra("averageType",averageType);
            intent.putExtra("averageVariableValue",averageVariableValue);
            intent.putExtra("swipeVariableValue",swipeVariableValue);
            intent.putExtra("toolsType",1);
            intent.setClass(getActivity(), DataAnalysisToolsDirectlyScreenActivity.class);
            startActivityForResult(intent, 111);

        }
    }
    @Override
    public int getLayoutId() {
        return 2131427695;
    }

    @Override
    public ActivationPresenter createPresenter() {
        return new ActivationPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no intent leaves the filters and the list unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            //做出返回数据后的响应，譬如显示出来
            Logger.log("onActivityResult");

            sortRule = data.getIntExtra("sortRule",0);
            swipeType = data.getIntExtra("swipeType",-1);
            averageType = data.getIntExtra("averageType",-1);
            swipeVariableValue=data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");
            owerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");



            copartnerType = data.getIntExtra("copartnerType",1);
            // A fresh HttpParams drops every earlier filter. Only the filters added below are
            // sent, plus the keys loadData adds.
            params = new HttpParams();
            params.put("staticType",staticType);
            // sortRule 1 or 2 is sent unchanged as tposSort. 3 becomes eposSort 1 and any larger
            // value eposSort 2, so 4 gives eposSort 2. Zero or below sends no sort.
            if (sortRule>0&&sortRule<=2){
                params.put("tposSort", sortRule);
            }
            if (sortRule>0&&sortRule>2){
                params.put("eposSort",  sortRule == 3 ? 1 : 2);
            }
            if (!TextUtils.isEmpty(owerId)){
                params.put("subordinateId",owerId);
            }


            // Each type and each value has its own test, so a value can be sent without its type
            // and the reverse.
            if (swipeType>0){
                params.put("tposVariable",  swipeType);
            }
            if (averageType>0){
                params.put("eposVariable",averageType);
            }
            if (!TextUtils.isEmpty(swipeVariableValue)){
                params.put("tposVariableValue",swipeVariableValue);
            }

            if (!TextUtils.isEmpty(averageVariableValue)){
                params.put("eposVariableValue",averageVariableValue);
            }

            prepareLoad();
            // forceToRefresh runs the refresh listener set in initRecyclerView, which resets
            // paging and loads page 1 with the new params.
            mRecyclerView.forceToRefresh();

        }
    }


}
