/*
 * Lists activation details for the signed-in partner in pages of ten, with pull-to-refresh,
 * load-more and tap-to-copy on row text. lazyLoad reads the fragment arguments, sets up the
 * LRecyclerView and asks the presenter for the first page. showData takes each page, appends it to
 * the adapter and updates total and loadedCount, which onLoadMore compares to decide whether
 * another page exists.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.presenter2.ActivateDetailsPresenter;
import app.util.PaymentUtils;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ActivateDetailsAdapter;
import com.obvetor.zhongys.agent.dto.GActvateDetailsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;


public class ActivateDetailsFragment extends BaseFragment<ActivateDetailsPresenter> {
    private HttpParams params;
    @BindView(R.id.recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    /**
     * total is the server count from the latest page, loadedCount the number of rows appended
     * since the last refresh; machineType stays 1 only when no arguments are given.
     */
    private int total, loadedCount, machineType =1;
    private List<GActvateDetailsModel.DataDTO.RowsDTO> contactList = new ArrayList<>();
    private ActivateDetailsAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    public int pageNum = 1;
    @Override
    public ActivateDetailsPresenter createPresenter() {
        return new ActivateDetailsPresenter();
    }
    @Override
    protected void lazyLoad() {
        // Arguments are read first so requestData sends them, and the list is set up before any
        // data can arrive.
        readArguments();
        initRecyclerView();
        showProgress();
        requestData();
    }

    @SuppressLint("NewApi")
    private void requestData() {
        // A fresh parameter set is built on every call; the page size of 10 matches the count
        // passed to refreshComplete in showData.
        params = new HttpParams();
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineRange", queryType);
        params.put("machineType", machineType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        // staticDate is sent only when the arguments supplied a non-empty time.
        if (!TextUtils.isEmpty(staticDate)) {
            params.put("staticDate", staticDate);
        }
        params.put("staticType", staticType);

        getPresenter().getActivateDetails(params);
    }

    private int queryType;

    private String staticDate;
    private int staticType;
    /**
     * 获取参数
     */
    private void readArguments() {
        // Without arguments the fields keep their starting values: queryType and staticType 0,
        // machineType 1 and staticDate null, which requestData then leaves out.
        Bundle bundle = getArguments();
        if(bundle == null) {
            return;
        }
        queryType=bundle.getInt("queryType", 1);
        machineType = bundle.getInt("machineType", 2);
        staticType = bundle.getInt("type", 1);
        staticDate = bundle.getString("time");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 创建一个普通Adapter
        adapter = new ActivateDetailsAdapter(context);
        // 使用该转接器生成一个包装的Adapter
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.mipmap.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        mRecyclerView.setOnRefreshListener(() -> {
            ActivateDetailsFragment.this.onRefresh();
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> {
            ActivateDetailsFragment.this.onLoadMore();
        });
        adapter.setOnTextClickListener((view, position) -> {
            ActivateDetailsFragment.this.onItemClick(view, position);
        });
        mRecyclerView.setFooterViewColor(R.color.text_gray, R.color.text_black, R.color.white);
        mRecyclerView.setHeaderViewColor(R.color.text_gray, R.color.text_black, android.R.color.white);
        mRecyclerView.setFooterViewHint(
                "拼命加载中",
                "我是有底线的",
                "网络不给力啊，点击再试一次吧"

        );
    }



    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Clears the rows and resets the counters before asking for page 1 again, so the next
        // showData starts the count from zero.
        adapter.clear();
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        pageNum = 1;
        requestData();
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        // Asks for another page only while fewer rows are loaded than the total: with total 25,
        // pages bring 10, 20, then 25, after which the footer switches to its no-more state.
        if (loadedCount < total) {
            pageNum ++;
            requestData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * 点击事件
     * @param view         view
     * @param position     位置
     */
    private void onItemClick(TextView view, int position) {
        // The tapped TextView's text is copied to the clipboard.
        if(view.getId()==R.id.phone_tv){
            PaymentUtils.copyToClipboard(view.getText().toString(), context);
        }else{
            PaymentUtils.copyToClipboard(view.getText().toString(), context);
        }
    }

    /**
     * Shows the empty view when total is 0, appends the rows, adds their count to loadedCount and
     * ends the refresh or load-more state with the page size of 10.
     */
    public void showData(GActvateDetailsModel.DataDTO listModel) {
        total = listModel.getTotal();
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        adapter.addAll(listModel.getRows());
        loadedCount += listModel.getRows().size();
        mRecyclerView.refreshComplete(10);


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }
}
