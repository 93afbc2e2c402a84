/*
 * Lists the charge-details adapter's rows in a paged, pull-to-refresh list whose query comes from
 * the fragment arguments. All setup happens in lazyLoad: it reads the arguments, builds the list
 * and requests the first page. requestData builds fresh HttpParams for each page, and the
 * presenter returns pages through showData. total, loadedCount and pageNum decide when load-more
 * stops, and tapping a row's text copies it to the clipboard.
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
import app.presenter2.FlowChargeDetailsPresenter;
import app.util.PaymentUtils;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.adapter.ChargeDetailsAdapter;
import com.obvetor.zhongys.agent.dto.GFlowChargeDetailsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;


public class FlowChargeDetailsFragment extends BaseFragment<FlowChargeDetailsPresenter> {

    @BindView(R.id.ry_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    private ChargeDetailsAdapter adapter;

    private LRecyclerViewAdapter lRecyclerAdapter = null;
    private int total;
    private int loadedCount;//已经加载的条目总数
    public int pageNum = 1;
    private HttpParams params;
    private int staticType;
    private String staticDate;
    private int queryType;
    /**
     * The default of 1 holds only when there are no arguments; readArguments falls back to 2 when
     * the key is missing.
     */
    private int machineType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_ry_list;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public FlowChargeDetailsPresenter createPresenter() {
        return new FlowChargeDetailsPresenter();
    }


    @Override
    protected void lazyLoad() {
        // Order matters: the arguments must be read before the request, and the adapter must exist
        // before showData appends to it.
        readArguments();
        initRecyclerView();
        showProgress();
        requestData();
    }

    @SuppressLint("NewApi")
    private void requestData() {
        // A new params object per call means each page carries exactly the current keys; queryType
        // is sent as machineRange, and staticDate only when non-empty.
        params = new HttpParams();

        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineRange", queryType);
        params.put("machineType", machineType);
        //当前页
        params.put("pageNum", pageNum);
        //每页条数
        params.put("pageSize", 10);
        //查询时间
        if (!TextUtils.isEmpty(staticDate))
            params.put("staticDate", staticDate);
        params.put("staticType", staticType);

        getPresenter().loadFlowChargeDetails(params);
    }

    /**
     * 初始化数据
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        // Missing keys default to queryType 1, machineType 2 and type 1; a missing time leaves
        // staticDate null, and requestData then omits it.
        queryType = arguments.getInt("queryType", 1);
        machineType = arguments.getInt("machineType", 2);
        staticType = arguments.getInt("type", 1);
        staticDate = arguments.getString("time");
    }


    private void initRecyclerView() {
        adapter = new ChargeDetailsAdapter(context);

        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);

        mRecyclerView.setAdapter(lRecyclerAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);//设置下拉刷新箭头
        mRecyclerView.setLoadingMoreProgressStyle(22);//设置Progress的样式
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);

        adapter.setClickListener((view, position) -> onItemClick(view, position));

        mRecyclerView.setFooterViewColor(R.color.gray99, R.color.gray33, R.color.line);
        mRecyclerView.setHeaderViewColor(R.color.gray99, R.color.gray33, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    /**
     * Clears the rows and counters and requests page 1; total keeps its old value until the next
     * showData replaces it.
     */
    private void onRefresh() {
        adapter.clear();
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        pageNum = 1;
        requestData();
    }

    /**
     * e.g. with total 12, page 1 gives loadedCount 10 so page 2 is requested; after it, 12 >= 12
     * and the list is marked as having no more.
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
     * Copies the tapped text view's text to the clipboard.
     */
    private void onItemClick(TextView view, int position) {
        if (view.getId() == R.id.copy_text) {
            PaymentUtils.copyToClipboard(view.getText().toString(), context);
        } else {
            PaymentUtils.copyToClipboard(view.getText().toString(), context);
        }
    }

    /**
     * Replaces total with the server's count, shows the empty view only when it is 0, appends the
     * page and adds its size to loadedCount; 10 matches the pageSize sent in requestData.
     */
    public  void showData(GFlowChargeDetailsModel.DataDTO data) {
        total = data.getTotal();
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        mRecyclerView.refreshComplete(10);
    }

}
