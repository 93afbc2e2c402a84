/*
 * Shows a paged list of detail rows for one partner, ten per page, in a pull-to-refresh, load-more
 * LRecyclerView. lazyLoad reads the filter arguments, builds the list and requests page one. Each
 * request hands the presenter a fresh HttpParams set. showData appends a page and records the
 * server's total. pageNum, total and loadedCount are the shared paging state: refresh resets all
 * three, and load-more asks for another page only while fewer rows than the total have arrived.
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
import app.presenter2.ReachStandardDetailsPresenter;
import app.util.PaymentUtils;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ReachStandardAdapter;
import com.obvetor.zhongys.agent.dto.GReachStandDetailsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ReachStandardDetailsFragment extends BaseFragment<ReachStandardDetailsPresenter> {




    private List<GReachStandDetailsModel.DataDTO> list = new ArrayList<>();
    @BindView(R.id.recycler)
    LRecyclerView mRecyclerView;
    private HttpParams params;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    /**
     * Filter values sent with every request; only readArguments assigns them.
     */
    private int queryType;
    private int machineType = 1;
    private int staticType;
    private String staticDate;
    private ReachStandardAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;



    /**
     * Page to request next, starting at 1; onLoadMore advances it and onRefresh puts it back to 1.
     */
    public int pageNum = 1;

    /**
     * total is the row count reported by the latest response, and loadedCount is the number of
     * rows appended since the last refresh; comparing them decides whether load-more fetches
     * again.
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
        // A new parameter set is built per call so it carries the current pageNum; staticDate is
        // sent only when non-empty, and the other keys always go out.
        params = new HttpParams();
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineRange",queryType);
        params.put("machineType", machineType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        if (!TextUtils.isEmpty(staticDate))
        params.put("staticDate", staticDate);
        params.put("staticType", staticType);

        getPresenter().loadReachStandardDetails(params);

    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // With no arguments the fields keep their initial values (queryType 0, machineType 1,
        // staticType 0, staticDate null); with arguments, a missing key gives the defaults below
        // instead, e.g. machineType 2.
        if (bundle == null) {
            return;
        }

        queryType = bundle.getInt("queryType",1);
        machineType = bundle.getInt("machineType",2);
        staticType = bundle.getInt("type",1);
        staticDate = bundle.getString("time");
    }

    private void initView(){
        adapter = new ReachStandardAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-down refresh and scroll-to-bottom load-more both end in requestData.
        mRecyclerView.setOnRefreshListener(() -> onRefresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMore());

        adapter.setClickListener((v, pos) -> onItemClick(v, pos));
        mRecyclerView.setFooterViewColor(2131034195,2131034281,2131034147);
        mRecyclerView.setHeaderViewColor(2131034195,2131034281,android.R.color.white);
        // Footer texts for the loading, end-of-list and network-failure states.
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

    }






    private void onRefresh(){
        // Clearing rows and counters before asking for page 1 makes the new rows replace the old;
        // without resetting loadedCount the count would keep growing and load-more could stop
        // early.
        adapter.clear();
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        pageNum = 1;
        requestData();
    }




    private void onLoadMore(){
        // Example: with total 23, pages 1 and 2 bring loadedCount to 20, so page 3 is requested;
        // after it loadedCount is 23 and the next load-more marks the list finished.
        if (loadedCount < total){
            pageNum ++;
            requestData();
        }else{
            mRecyclerView.setNoMore(true);
        }
    }

    private void onItemClick(TextView tv, int pos){
        // Both branches copy the tapped TextView's text to the clipboard.
        if (tv.getId() == R.id.sn){
            PaymentUtils.copyToClipboard(tv.getText().toString(),context);
        }else {
            PaymentUtils.copyToClipboard(tv.getText().toString(), context);
        }
    }

    @Override
    public ReachStandardDetailsPresenter createPresenter() {
        return new ReachStandardDetailsPresenter();
    }

    public void showData(GReachStandDetailsModel.DataDTO model) {
        total = model.getTotal();
        // A total of 0 shows the empty-state layout; the rows are still appended below.
        if (total == 0){
            noDataLin.setVisibility(View.VISIBLE);
        }else{
            noDataLin.setVisibility(View.GONE);
        }
        adapter.addData(model.getRows());
        loadedCount += model.getRows().size();
        // Ends the refresh or load-more indicator, passing the page size of 10 that requestData
        // sends.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    protected void lazyLoad() {
        // initView must run before requestData because showData writes into the adapter it
        // creates, and readArguments must come first so the request carries the filters.
        readArguments();
        initView();
        showProgress();
        requestData();
    }

}
