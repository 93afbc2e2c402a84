/*
 * Shows one merchant's transactions as a chart in a list header above a paged, month-by-month
 * record list. lazyLoad reads the dmCode and registerTime arguments, builds the list and header,
 * sets the queryDate cursor to the current month and requests the chart. showChart draws the chart
 * and, unless needsReload is set, requests the first record page for queryDate. onRecordsLoaded
 * appends a page, stops paging at records older than the registration month and derives the next
 * queryDate from the last kept record. Tab clicks set needsReload and refetch only the chart,
 * while pull-to-refresh clears needsReload, the list and the cursor and refetches records.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.RunningTabActivity;
import com.obvetor.zhongys.agent.adapter.TransActionRecordAdapter;
import com.obvetor.zhongys.agent.dto.GTransactionRecordChartModel;
import com.obvetor.zhongys.agent.dto.GtransActionRecordModel;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import app.agent.presenter.TransactionRecordPresenter;
import app.util.ChartOptionsBuilder;
import app.util.DateUtils2;
import app.util.ToastUtils2;

public class TransactionRecordFragment extends BaseFragment<TransactionRecordPresenter> {

    /**
     * 交易金额
     */
    private static final int METRIC_AMOUNT_INDEX = 1;
    /**
     * 交易笔数
     */
    private static final int METRIC_COUNT_INDEX = 2;
    /**
     * Period codes passed to the presenter and to ChartOptionsBuilder; selectPeriodTab maps the
     * tabYear view to PERIOD_MONTH_INDEX and any other period tab to PERIOD_YEAR_INDEX.
     */
    private static final int PERIOD_YEAR_INDEX = 3;
    private static final int PERIOD_MONTH_INDEX = 1;

    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    private TransActionRecordAdapter transactionAdapter;
    private LRecyclerViewAdapter adapterWrapper = null;
    private AAChartView chartView;

    private TextView metricAmountTab;
    private TextView metricCountTab;
    private TextView periodTabFirst;
    private TextView periodTabSecond;

    /**
     * View ids of the active tabs. Selecting an id equal to one of these does nothing, so tapping
     * the already active tab sends no request.
     */
    private int selectedMetricTabId;
    private int selectedPeriodTabId;
    /**
     * These starting values match the selection initView records (the amount tab and tabYear),
     * because tabYear maps to PERIOD_MONTH_INDEX.
     */
    private int metricType = METRIC_AMOUNT_INDEX;
    private int periodType = PERIOD_MONTH_INDEX;
    /**
     * Set by a tab change so that the chart reply which follows does not also load records. Only
     * onRefreshData sets it back to false.
     */
    private boolean needsReload;

    /**
     * 商户dmcode
     */
    private String merchantCode;
    /**
     * Paging cursor for record requests: it starts at the current month and is rewritten after
     * each page from the last kept record's transTime.
     */
    private String queryDate;
    /**
     * Registration date from the arguments. Its year-month is the lower bound for records kept in
     * onRecordsLoaded, and an empty value removes the bound.
     */
    String registerDate;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    //是否还有下一页数据
    private boolean hasMoreData = true;
    /**
     * Records kept from the latest page only; the adapter holds the accumulated list.
     */
    private List<GtransActionRecordModel.DataDTO> recordList;
    /**
     * Axis arrays from the latest showChart call, sized to the x data.
     */
    private String[] xLabels;
    private Object[] yValues;

    View.OnClickListener periodClickListener = v -> onPeriodTabClick(v);
    View.OnClickListener metricClickListener = v -> onMetricTabClick(v);

    /**
     * Switches the period tab and refetches the chart. For example, with tabYear active, tapping
     * tabMonth sets periodType to 3 (PERIOD_YEAR_INDEX), gives each tab the other one of its two
     * background and text colour pairs, sets needsReload and requests the chart.
     */
    private void selectPeriodTab(int view) {
        if (view == selectedPeriodTabId) {
            return;
        }
        selectedPeriodTabId = view;
        periodType = (view == R.id.tabYear) ? PERIOD_MONTH_INDEX : PERIOD_YEAR_INDEX;
        periodTabFirst.setBackgroundColor(getResources().getColor((view == R.id.tabYear) ? 2131034261 : 2131035009));
        periodTabSecond.setBackgroundColor(getResources().getColor((view == R.id.tabMonth) ? 2131034261 : 2131035009));
        periodTabFirst.setTextColor(getResources().getColor((view == R.id.tabYear) ? 2131034208 : 2131034209));
        periodTabSecond.setTextColor(getResources().getColor((view == R.id.tabMonth) ? 2131034208 : 2131034209));
        needsReload = true;
        requestChartData();
    }

    /**
     * Switches the metric: metricAmountTab gives METRIC_AMOUNT_INDEX (1) and the other tab gives
     * METRIC_COUNT_INDEX (2). The chosen tab is drawn fake-bold and coloured, and showChart later
     * uses metricType to pick the unit and tooltip label.
     */
    private void selectMetricTab(int view) {
        if (view == selectedMetricTabId) {
            return;
        }
        selectedMetricTabId = view;
        metricType = (view == R.id.metricAmountTab) ? METRIC_AMOUNT_INDEX : METRIC_COUNT_INDEX;
        metricAmountTab.getPaint().setFakeBoldText((view == R.id.metricAmountTab));
        metricCountTab.getPaint().setFakeBoldText((view == R.id.metricCountTab));
        metricAmountTab.setBackgroundColor(getResources().getColor((view == R.id.metricAmountTab) ? 2131034261 : 2131034241));
        metricCountTab.setBackgroundColor(getResources().getColor((view == R.id.metricCountTab) ? 2131034261 : 2131034241));
        metricAmountTab.setTextColor(getResources().getColor((view == R.id.metricAmountTab) ? 2131034208 : 2131034209));
        metricCountTab.setTextColor(getResources().getColor((view == R.id.metricCountTab) ? 2131034208 : 2131034209));
        needsReload = true;
        requestChartData();
    }

    /**
     * Requests only the chart; the reply arrives in showChart, which decides whether records
     * follow.
     */
    private void requestChartData() {
        getPresenter().loadTransactionChart(merchantCode, metricType, periodType);
    }

    /**
     * Must run before any data callback, because showChart draws into chartView and
     * onRecordsLoaded fills transactionAdapter, and both are created here. The header is inflated
     * against the content view for its layout params but not attached, then added to the wrapper
     * so it scrolls with the records.
     */
    private void initView() {
        //设置Adapter
        transactionAdapter = new TransActionRecordAdapter(context);
        adapterWrapper = new LRecyclerViewAdapter(transactionAdapter);

        View headerView = LayoutInflater.from(context).inflate(2131427749, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        metricAmountTab = headerView.findViewById(R.id.metricAmountTab);
        metricCountTab = headerView.findViewById(R.id.metricCountTab);
        periodTabFirst = headerView.findViewById(R.id.tabYear);
        periodTabSecond = headerView.findViewById(R.id.tabMonth);
        // Records the starting selection so that a tap on an already active tab is ignored; the
        // bold text set on metricAmountTab below matches it.
        selectedPeriodTabId = periodTabFirst.getId();
        selectedMetricTabId = metricAmountTab.getId();

        chartView = headerView.findViewById(R.id.chartView);

        periodTabFirst.setOnClickListener(periodClickListener);
        periodTabSecond.setOnClickListener(periodClickListener);
        metricAmountTab.setOnClickListener(metricClickListener);
        metricCountTab.setOnClickListener(metricClickListener);
        metricAmountTab.getPaint().setFakeBoldText(true);

        adapterWrapper.addHeaderView(headerView);
        mRecyclerView.setAdapter(adapterWrapper);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//箭头样式
        mRecyclerView.setLoadingMoreProgressStyle(22);
        transactionAdapter.setOnItemClickListener((view, position) -> onItemClick(view, position));
        mRecyclerView.setOnRefreshListener(() -> onRefreshData());
        mRecyclerView.setOnLoadMoreListener(() -> onLoadMoreData());
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");
    }

    /**
     * Resets the paging cursor to the current month in DateUtils2's format.
     */
    private void initQueryDate() {
        queryDate = DateUtils2.getCurrentYearMonthDash();
    }

    /**
     * Opens RunningTabActivity for the tapped record, passing its total amount, count and
     * transTime plus the merchant code; position indexes the adapter's data list.
     */
    private void onItemClick(View view, int position) {
        ActivityRouter.of((Activity) context).putDouble2("transAmount", transactionAdapter.getDataList().get(position).getTotalTransAmount())
                .putInt2("transNum", transactionAdapter.getDataList().get(position).getTotalTransNum())
                .putString2("dmCode", merchantCode)
                .putString2("transTime", transactionAdapter.getDataList().get(position).getTransTime())
                .withTarget(RunningTabActivity.class).start();
    }

    /**
     * Pull-to-refresh clears needsReload and the no-more state so paging resumes, empties the list
     * and loads the first page from the current month; the chart is not refetched.
     */
    private void onRefreshData() {
        needsReload = false;
        hasMoreData = true;
        initQueryDate();
        mRecyclerView.setNoMore(false);
        transactionAdapter.clear();
        transactionAdapter.notifyDataSetChanged();
        getPresenter().loadTransactionRecords(merchantCode, queryDate);
    }

    /**
     * Continues from the queryDate left by the previous onRecordsLoaded. If that page kept no
     * records, queryDate is unchanged and the same month is requested again.
     */
    private void onLoadMoreData() {
        getPresenter().loadTransactionRecords(merchantCode, queryDate);
    }

    private void onPeriodTabClick(View clickedView) {
        int viewId = clickedView.getId();
        selectPeriodTab(viewId);
    }

    private void onMetricTabClick(View clickedView) {
        int viewId = clickedView.getId();
        selectMetricTab(viewId);
    }

    /**
     * Draws from the first y series only. It returns early and dismisses progress on a null model,
     * on empty y data (with a toast) or when the first series length differs from the x data
     * length.
     */
    public void showChart(GTransactionRecordChartModel.DataDTO model) {
        if (model == null) {
            dismissProgress();
            return;
        }
        xLabels = new String[model.getXdata().size()];
        if (model.getYdata() == null || model.getYdata().size() == 0) {
            dismissProgress();
            ToastUtils2.show(context, "数据异常，请联系管理员！");
            return;
        }
        yValues = new Object[model.getYdata().get(0).getData().size()];
        if (xLabels.length != yValues.length) {
            dismissProgress();
            ToastUtils2.show(context, "数据异常，请联系管理员！");
            return;
        }
        // Each y value arrives as a string and is parsed to Double; for example, x ["01","02"]
        // with series ["12.5","3"] gives yValues [12.5, 3.0].
        for (int i = 0; i < model.getYdata().get(0).getData().size(); i++) {
            xLabels[i] = (model.getXdata().get(i));
            yValues[i] = Double.parseDouble(model.getYdata().get(0).getData().get(i));
        }
        Logger.log("x=" + JSON.toJSONString(xLabels));
        Logger.log("y=" + JSON.toJSONString(yValues));
        chartView.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        xLabels,
                        yValues,
                        (metricType == METRIC_AMOUNT_INDEX) ? "元" : "笔",
                        periodType,
                        (metricType == METRIC_AMOUNT_INDEX) ? "交易金额：" : "交易笔数：")
        );
        // After a tab change only the chart updates; otherwise the first record page for queryDate
        // is chained here.
        if (needsReload) {
            dismissProgress();
            return;
        }
        getPresenter().loadTransactionRecords(merchantCode, queryDate);
    }


    @Override
    public int getLayoutId() {
        return 2131427748;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public TransactionRecordPresenter createPresenter() {
        return new TransactionRecordPresenter();
    }

    public void finishRefresh() {
        mRecyclerView.refreshComplete(10);
    }

    /**
     * Month values are compared as integers. For example, if registerDate gives 202103 and the
     * page has months 202104, 202103 and 202102, the first two are kept and the third turns
     * hasMoreData off. An empty transTime counts as 0, and an empty registerDate gives 0, which
     * keeps every record.
     */
    public void onRecordsLoaded(List<GtransActionRecordModel.DataDTO> listPage) {
        recordList = new ArrayList<>();
        int registerMonth = TextUtils.isEmpty(registerDate) ? 0 :
                Integer.parseInt(DateUtils2.getYearMonthDigits(registerDate));
        for (int i = 0; i < listPage.size(); i++) {
            // records older than the registration month end the paging
            if ((TextUtils.isEmpty(listPage.get(i).getTransTime()) ? 0 :
                    Integer.parseInt(DateUtils2.getYearMonthDigits(listPage.get(i).getTransTime()))) < registerMonth) {
                hasMoreData = false;
            } else {
                recordList.add(listPage.get(i));
            }
        }
        Logger.log("list=" + recordList.size());
        transactionAdapter.addAll(recordList);
        transactionAdapter.notifyDataSetChanged();
        // hasMoreData is reset only in onRefreshData, so once a page crosses the registration
        // month, load-more stays off until the next pull-to-refresh.
        if (hasMoreData) {
            mRecyclerView.setNoMore(false);
        } else {
            mRecyclerView.setNoMore(true);
        }
        // The empty view depends on the whole adapter list, not just this page.
        noDataLin.setVisibility(transactionAdapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);
        // The next cursor is built from the last kept record's transTime, split on '-' into year
        // and month. If that fails, a toast is shown and queryDate keeps the raw transTime
        // assigned just before.
        try {
            if (recordList.size() != 0) {
                queryDate = recordList.get(recordList.size() - 1).getTransTime();
                Logger.log("transTime=" + queryDate);
                queryDate = DateUtils2.getMonthEndWithOffset(queryDate.split("-")[0], queryDate.split("-")[1], -1);
                Logger.log("transTime2=" + queryDate);
            }
        } catch (Exception e) {
            ToastUtils2.show(context, "发生意外错误，请联系管理员！");
        }
    }

    /**
     * Reads only registerTime from the arguments, whereas lazyLoad reads both it and dmCode.
     */
    public void readRegisterTime() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            registerDate = arguments.getString("registerTime");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Order matters here. The arguments are read first so merchantCode is set, and initView runs
     * before requestChartData because the reply draws into chartView and chains the first record
     * page. Missing arguments leave merchantCode null.
     */
    @Override
    protected void lazyLoad() {
        //初始化View
        Bundle arguments = getArguments();
        if (arguments != null) {
            merchantCode = arguments.getString("dmCode");
            registerDate = arguments.getString("registerTime");
        }
        initView();
        initQueryDate();
        requestChartData();
    }
}
