/*
 * Shows a paged list of transaction records for one day or one month, with the time taken from the
 * launching intent. initViews reads the extras, sets up the title bar and list, then calls
 * loadData. loadData builds a request from the filter fields, the page number and a time window,
 * and passes it to the presenter. bindData appends each page it receives and adds to the count of
 * loaded rows, which onLoadMore compares against the reported total. New filters return from the
 * screening page under request code 102, which resets paging and starts a refresh.
 */
package com.obvetor.zhongys.agent.activity.summary;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.request.summary.TransactionDetailsChildPresenter;
import app.util.DateUtil;
import app.util.DateUtils2;
import app.util.PaymentUtils;

import butterknife.BindView;
import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.activity.summary.model.GTranscationChildModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostTransactionchildModel;
import com.obvetor.zhongys.agent.adapter.TransactionChildAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;


import java.util.ArrayList;
import java.util.List;

/**
 * 流水
 */
public class TransactionDetailsChildListActivity extends MyActivity<TransactionDetailsChildPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.recycler_view)
    LRecyclerView mRecyclerView;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    /**
     * Filter values returned by the screening page. Each one is sent in the request only when it
     * is non-empty.
     */
    private List<String> creditStatusList = new ArrayList<>();
    private String orderId;
    private String merchantId;
    private String snCode = "";
    /**
     * Row count reported by the server in bindData. Paging stops once loadedCount reaches it.
     */
    private int total;
    private TransactionChildAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended to the adapter so far. It is reset to 0 together with pageNo.
     */
    private int loadedCount;
    /**
     * A 1-based page index. It is reset to 1 on refresh or new filters, and onLoadMore increments
     * it.
     */
    public int pageNo = 1;
    private PostTransactionchildModel requestModel;
    /**
     * The day part of the "time" extra: readIntent keeps only the text before the first space.
     */
    private String date;
    @BindView(R.id.time_tv)
    TextView timeTv;
    /**
     * transType 1 selects a single-day window and any other value a month window. queryType and
     * machineType are passed to the request unchanged.
     */
    private int transType, machineType, queryType;

    @SuppressLint("NewApi")
    private void loadData() {
        // Each call builds a fresh request, so a filter that has become empty is left out instead
        // of being carried over from the previous request.
        requestModel = new PostTransactionchildModel();
        if (!creditStatusList.isEmpty()) {
            requestModel.setPayType(creditStatusList);
        }
        if (!TextUtils.isEmpty(orderId)) {
            requestModel.setOrderId(orderId);
        }
        if (!TextUtils.isEmpty(merchantId)) {
            requestModel.setMerInfo(merchantId);
        }
        if (!TextUtils.isEmpty(snCode)) {
            requestModel.setSnCode(snCode);
        }
        requestModel.setQueryType(queryType);
        requestModel.setPageNo(pageNo);
        // The page size of 20 matches the refreshComplete(20) calls in bindData and
        // refreshAdapter.
        requestModel.setPageSize(20);
        requestModel.setMachineType(machineType);

        // Day mode covers the whole day: date + " 00:00:00" through date + " 23:59:59".
        if (transType == 1) {
            requestModel.setTransStartTime(date + " 00:00:00");
            requestModel.setTransEndTime(date + " 23:59:59");
        } else {
            requestModel.setTransStartTime(date + " "+  "00:00:00");
            requestModel.setTransEndTime(DateUtil.getLastDayOfMonth(date));
        }

        getPresenter().loadChildTransactions(requestModel);
    }

    @Override
    public int getLayoutId() {
        return 2131427574;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // readIntent must run before loadData, because loadData reads date, transType, queryType
        // and machineType.
        readIntent();
        initTitleBar();
        initRecyclerView();
        showProgress();
        loadData();
    }

    /**
     * With no intent, the fields keep their Java defaults and date stays null.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Extras that are absent fall back to queryType 1, machineType 2 and type 1.
        queryType = intent.getIntExtra("queryType", 1);
        machineType = intent.getIntExtra("machineType", 2);
        transType = intent.getIntExtra("type", 1);
        date = intent.getStringExtra("time");
        // The label is built from the full time string before it is cut down. It uses the Chinese
        // day format in day mode and the year-month format otherwise.
        timeTv.setText("时间:" + (transType == 1 ? DateUtils2.toChineseDate(date) : DateUtils2.toChineseYearMonth(date)));
        // Keeps the text before the first space, so "X 12:00" becomes "X", and a string with no
        // space stays whole.
        date = date.split(" ")[0];
    }

    private void initRecyclerView() {
        adapter = new TransactionChildAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // Pull-to-refresh goes to onRefresh and scrolling to the end goes to onLoadMore. Both end
        // in loadData.
        mRecyclerView.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(this::onLoadMore);
        adapter.setListener(this::onItemClick);


        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("交易明细");
        titlebarView.setRightText("筛选");

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            // Opens the screening page with the current filters and request code 102, so its
            // result comes back to onActivityResult.
            @Override
            public void onRightClick() {
                //跳转筛选页面
                ActivityRouter.of(context)
                        .putStringArrayList2("creditStatus", (ArrayList<String>) creditStatusList)
                        .putString2("orderid", orderId)
                        .putString2("merchantid", merchantId)
                        .putString2("snCode", snCode)
                        .withTarget(ScreenTranscationActivity.class)
                        .withRequestCode(102)
                        .start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }

    /**
     * Clears the rows and the no-more flag and restarts from page 1. Without adapter.clear,
     * bindData would append page 1 after the old rows.
     */
    private void onRefresh() {
        adapter.clear();
        mRecyclerView.setNoMore(false);
        loadedCount = 0;
        pageNo = 1;
        //重新加载数据
        loadData();
    }

    private void onLoadMore() {
        // Example: with total 45, loadedCount is 40 after two pages of 20, so page 3 is requested.
        // After page 3, loadedCount is 45 and the list is marked as having no more.
        if (loadedCount < total) {
            pageNo += 1;
            loadData();
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Copies the text of the tapped text view to the clipboard.
     */
    private void onItemClick(TextView transaction_notes, int position) {
        if (transaction_notes.getId() == R.id.orderID) {
            PaymentUtils.copyToClipboard(transaction_notes.getText().toString(), context);
            return;
        }
        PaymentUtils.copyToClipboard(transaction_notes.getText().toString(), context);
    }

    /**
     * Rows are appended, never replaced, so every reload of page 1 must clear the adapter first,
     * as onRefresh and onActivityResult do.
     */
    public void bindData(GTranscationChildModel.DataBean data) {
        total = data.getTotal();
        // A total of 0 shows the empty-state layout. Any other total hides it.
        noDataLin.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        adapter.addData(data.getRows());
        // Adds the size of this page, not the total, so loadedCount keeps counting up across
        // pages.
        loadedCount += data.getRows().size();
        mRecyclerView.refreshComplete(20);
    }

    @Override
    public TransactionDetailsChildPresenter createPresenter() {
        return new TransactionDetailsChildPresenter();
    }

    /**
     * Hides the progress indicator and ends the list's refresh state. It does not change the data.
     */
    public void refreshAdapter() {
        dismissProgress();
        mRecyclerView.refreshComplete(20);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used when the screening page is opened from the title bar.
        if (requestCode == 102) {
            // 交易筛选数据
            if (data == null) {
                // Without result data, the old filters and the loaded list are kept.
                return;
            }
            creditStatusList = data.getStringArrayListExtra("creditStatus");
            orderId = data.getStringExtra("orderid");
            merchantId = data.getStringExtra("merchantid");
            snCode = data.getStringExtra("snCode");
            // Paging and rows are reset before forceToRefresh starts the list's refresh, so
            // loading begins again from page 1 with the new filters.
            pageNo = 1;
            loadedCount = 0;
            adapter.clear();
            showProgress();
            mRecyclerView.forceToRefresh();
        }
    }
}
