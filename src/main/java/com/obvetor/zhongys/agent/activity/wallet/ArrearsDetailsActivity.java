/*
 * Shows a paged list of arrears entries under a summary of the amount still to be paid and the
 * amount already paid. Each load turns the current filter fields into a PostArrearsDetails request
 * via buildRequest, serializes it with fastjson and hands it to the presenter; the public
 * onArrearsListLoaded and showSummary take the results. Pull-to-refresh restarts from page one,
 * and load-more advances pageNo until loadedCount reaches the server's total. The title bar's
 * right button opens ScreenArrearsDetailsActivity with the current filters, and a result with code
 * 101 replaces them and forces a refresh.
 */
package com.obvetor.zhongys.agent.activity.wallet;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.StatusBarHelper;

import app.base.ActivityRouter;

import arrears.ArrearsDetailsPresenter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.wallet.postmodel.PostArrearsDetails;
import com.obvetor.zhongys.agent.adapter.ArrearDetailsAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GArrearDetailsListModel;
import com.obvetor.zhongys.agent.dto.GArrearsDetailsModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.greenrobot.eventbus.EventBus;


import java.util.ArrayList;
import java.util.List;

/**
 * 欠款详情
 */
public class ArrearsDetailsActivity extends MyActivity<ArrearsDetailsPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    @BindView(R.id.amount_to_be_deducted)
    TextView amountToBeDeducted;
    @BindView(R.id.deduction)
    TextView deduction;

    private ArrearDetailsAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Paging state: loadedCount counts rows added since the last reload, pageNo is the page last
     * requested, and totalCount is the server's total from the latest list response.
     */
    private int loadedCount = 0;
    private int pageNo = 1;
    private int totalCount;

    private String startTime,endTime,debtTypeName;
    /**
     * The default of 4 is replaced in initViews by the starting intent's accountType extra, when
     * present.
     */
    private int accountType = 4;
//    0待补款 1已补款 2被撤销
    private List<String> debtStates = new ArrayList<>();

    /**
     * -1 means no type filter, so buildRequest leaves debtType out of the request.
     */
    private int debtType = -1;

    private PostArrearsDetails request;

    /**
     * Builds a fresh request from the current fields with a fixed page size of 10; optional
     * filters are set only when active. For a startTime S and endTime E the request carries S
     * 00:00:00 and E 23:59:59, covering both whole days; endTime is copied whenever startTime is
     * non-empty.
     */
    private void buildRequest() {
        request = new PostArrearsDetails();
        request.setAccountType(accountType);
        request.setPageNo(pageNo);
        request.setPageSize(10);

        if (debtStates.size() !=0 ) {
            request.setDebtStates(debtStates);
        }

        if (debtType != -1) {
            request.setDebtType(debtType);
        }

        if (!TextUtils.isEmpty(startTime)) {
            request.setStartTime(startTime + " 00:00:00");
            request.setEndTime(endTime + " 23:59:59");
        }
    }

    private void initRecyclerView() {

        adapter = new ArrearDetailsAdapter(this);

        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(() -> onRefresh());
        recyclerView.setOnLoadMoreListener(() -> onLoadMore());
        recyclerView.setFooterViewColor(R.color.grey, R.color.p9, R.color.white);
        recyclerView.setHeaderViewColor(R.color.grey, R.color.p9, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    private void onRefresh() {
        reload();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Asks for another page only while fewer rows are held than the total. With a total of 25, the
     * first page leaves loadedCount at 10, so pageNo becomes 2; at 20 loaded it becomes 3; at 25
     * loaded the next pull marks the list as having no more.
     */
    private void loadNextPage() {
        if (loadedCount < totalCount) {
            pageNo++;
            buildRequest();
            getPresenter().loadArrearList(JSON.toJSONString(request));
        } else {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Empties the list and resets paging before rebuilding the request, so page 1 is requested and
     * the summary is fetched again with the same filters.
     */
    private void reload() {
        recyclerView.setNoMore(false);
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();

        loadedCount = 0;
        pageNo = 1;
        buildRequest();
        getPresenter().loadArrearsDetails(JSON.toJSONString(request));
        getPresenter().loadArrearList(JSON.toJSONString(request));
    }

    /**
     * The total is taken from every response; the empty view shows only when that total is 0,
     * however many rows are already displayed.
     */
    public void onArrearsListLoaded(GArrearDetailsListModel.DataDTO data) {
        totalCount = data.getTotal();
        adapter.addAll(data.getRows());
        loadedCount += data.getRows().size();
        // 10 matches the page size set in buildRequest.
        recyclerView.refreshComplete(10);
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    public void showSummary(GArrearsDetailsModel.DataDTO data) {
        amountToBeDeducted.setText(AmountFormatter.formatAmount(data.getAmountToBePaid()));
        deduction.setText(AmountFormatter.formatAmount(data.getAmountPaid()));
    }

    @Override
    public ArrearsDetailsPresenter createPresenter() {
        return new ArrearsDetailsPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the result code ScreenArrearsDetailsActivity sets on submit; leaving that screen
        // any other way keeps the current filters.
        if (resultCode == 101) {
            debtTypeName = data.getStringExtra("debtTypeName");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            debtType = data.getIntExtra("debtType", -1);
            debtStates = data.getStringArrayListExtra("debtStates");

            // The request is rebuilt with the returned filters before recyclerView.forceToRefresh() runs.
            buildRequest();

            recyclerView.forceToRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the plain string event reflashIncome on the default EventBus as this screen
        // closes.
        EventBus.getDefault().post("reflashIncome");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarMode(this, true, true);

        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                ActivityRouter.of(context)
                        .putString2("startTime", startTime)
                        .putString2("endTime", endTime)
                        .putInt2("debtType", debtType)
                        .putString2("debtTypeName", debtTypeName)
                        .putStringArrayList2("debtStates", (ArrayList<String>) debtStates)
                        .withTarget(ScreenArrearsDetailsActivity.class)
                        .withRequestCode(101)
                        .start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // accountType must be read before buildRequest below, because the first request carries
        // it.
        accountType = getIntent().getIntExtra("accountType",4);

        initRecyclerView();
        buildRequest();
        showLoading();
        getPresenter().loadArrearsDetails(JSON.toJSONString(request));
        getPresenter().loadArrearList(JSON.toJSONString(request));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_arrears_details;
    }
}
