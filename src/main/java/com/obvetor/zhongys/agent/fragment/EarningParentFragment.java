/*
 * Shows an agent's transaction and machine summaries, per-machine analysis figures and a pie chart
 * of the four payment kinds, all for the one machine type passed in the fragment's arguments.
 * initViews reads that machine type, sets up the month picker and scroll and refresh listeners,
 * then requests the transaction and machine summaries. Each tab click stores a period code in a
 * field, recolours its row of tabs and requests that block again through EarningParentPresenter.
 * The public show and finish methods write the returned models into the bound views. machineType
 * decides, in each pair of Epos and Tpos getters, which one is displayed, and it is forwarded to
 * every screen opened from here.
 */
package com.obvetor.zhongys.agent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisChartActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.BusinessAnalysisToolsActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStatisticsActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStatisticsDirectlyActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStatisticsToolsActivity;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import com.obvetor.zhongys.agent.weight.piecharta.PieEntry;
import app.dialog.ExplainDialog;
import log.Logger;
import app.agent.presenter.EarningParentPresenter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.PercentFormatter;
import app.util.TimePickerHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 收益上 父fragment.
 */
public class EarningParentFragment extends BaseFragment<EarningParentPresenter> {

    /**
     * ButterKnife fills these view fields from the layout ids, so they are null until the views
     * are bound and must not be touched before then.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.amount)
    IconFontTextView amount;
    @BindView(R.id.penCount)
    IconFontTextView penCount;
    @BindView(R.id.transfer)
    IconFontTextView transfer;
    @BindView(R.id.recall)
    IconFontTextView recall;
    @BindView(R.id.serviceCharge)
    IconFontTextView serviceCharge;
    @BindView(R.id.dataFlowCharge)
    IconFontTextView dataFlowCharge;
    @BindView(R.id.eActive)
    IconFontTextView eActive;
    @BindView(R.id.eActivityRate)
    IconFontTextView eActivityRate;
    @BindView(R.id.eActivate)
    IconFontTextView eActivate;
    @BindView(R.id.eActivationRate)
    IconFontTextView eActivationRate;
    @BindView(R.id.eTran)
    TextView eTran;
    @BindView(R.id.eASurname)
    TextView eASurname;
    @BindView(R.id.ePenCount)
    TextView ePenCount;

    @BindView(R.id.toolActivation)
    IconFontTextView toolActivation;
    @BindView(R.id.machineryAndToolsUpToStandard)
    IconFontTextView machineryAndToolsUpToStandard;

    @BindView(R.id.piechart)
    PieChart pieChart;

    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.thisWeek)
    TextView thisWeek;
    @BindView(R.id.thisMonth)
    TextView thisMonth;
    @BindView(R.id.thisAll)
    TextView thisAll;
    @BindView(R.id.todayTools)
    TextView todayTools;
    @BindView(R.id.thisWeekTools)
    TextView thisWeekTools;
    @BindView(R.id.thisMonthTools)
    TextView thisMonthTools;
    @BindView(R.id.thisAllTools)
    TextView thisAllTools;

    @BindView(R.id.debitCardTransaction)
    IconFontTextView debitCardTransaction;
    @BindView(R.id.creditCardTransaction)
    IconFontTextView creditCardTransaction;
    @BindView(R.id.scanningTransaction)
    IconFontTextView scanningTransaction;
    @BindView(R.id.cloudFlashTransaction)
    IconFontTextView cloudFlashTransaction;

    @BindView(R.id.businessAnalysisTime)
    TextView businessAnalysisTime;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.lastWeek)
    TextView lastWeek;
    @BindView(R.id.lastMonth)
    TextView lastMonth;


    /**
     * Holds whichever explain dialog is showing; showExplainDialog dismisses it before creating
     * the next one, so only one is kept.
     */
    private ExplainDialog loadingDialog;

    /**
     * Each selected tab id is paired with its period field below; the starting ids match the
     * starting value 1 of dayType, transType and toolsStaticType.
     */
    private int selectedDayTabId = R.id.yesterday;
    private int selectedTimeTabId = R.id.today;
    private int selectedToolTabId = R.id.todayTools;

    /**
     * 机具日期
     * 1=今日; 2=本周; 3=本月; 4=累计
     */
    private Integer toolsStaticType = 1;

    /**
     * 交易分析时间维度
     * 1=昨日; 2=上周; 3=上月
     */
    private int dayType = 1;

    /**
     * 交易时间段
     * 1=今日; 2=本周; 3=本月; null=累计时间
     */
    private Integer transType = 1;
    /**
     * 机器大类 传3=T+机 传4=E+机
     */
    private int machineType = 4;//默认传E+机
    /**
     * Never changed in this fragment; it is sent as queryType for transactions and as
     * staticScopeType for machines.
     */
    private int queryType = 1;
    /**
     * The starting value is replaced in initViews and again in onDateSelected; the month-based
     * analysis requests read this field.
     */
    private String currentMonth = "2023-01";// 月份
    /**
     * Stays null until initViews creates it, so showDatePicker only works after initViews has run.
     */
    private TimePickerHelper datePicker = null;
    /**
     * Replaced by a new list on every updatePieChart call, never appended to.
     */
    private List<PieEntry> pieEntries;


    /**
     * 切换交易分析时间维度
     */
    private void selectDayTab(int tabId) {
        // Clicking the tab that is already selected returns here, so it neither recolours nor
        // sends a new request.
        if (tabId == selectedDayTabId) return;
        selectedDayTabId = tabId;

        // Any id other than yesterday or lastWeek falls through to 3, so lastMonth is the only
        // other caller.
        if (tabId == R.id.yesterday) {
            dayType = 1; // 昨日
        } else if (tabId == R.id.lastWeek) {
            dayType = 2; // 上周
        } else {
            dayType = 3; // 上月
        }

        // 更新标签颜色
        yesterday.setTextColor(getResources().getColor(selectedDayTabId == R.id.yesterday ? 2131034992 : 2131034995));
        lastWeek.setTextColor(getResources().getColor(selectedDayTabId == R.id.lastWeek ? 2131034992 : 2131034995));
        lastMonth.setTextColor(getResources().getColor(selectedDayTabId == R.id.lastMonth ? 2131034992 : 2131034995));

        // The field is updated before these ternaries run, so exactly one tab gets the first
        // colour resource and the others get the second, for both text and background.
        yesterday.setBackgroundColor(getResources().getColor(selectedDayTabId == R.id.yesterday ? 2131034240 : 2131034241));
        lastWeek.setBackgroundColor(getResources().getColor(selectedDayTabId == R.id.lastWeek ? 2131034240 : 2131034241));
        lastMonth.setBackgroundColor(getResources().getColor(selectedDayTabId == R.id.lastMonth ? 2131034240 : 2131034241));

        // 请求数据
        requestTransAnalysisNum(true);
    }


    /**
     * 交易数据 切换时间段
     */
    private void selectTimeTab(int tabId) {
        //防止重复点击
        if (tabId == selectedTimeTabId) {
            return;
        }

        // Stored first because the recolouring below compares each tab against this field, not
        // against the argument.
        selectedTimeTabId = tabId;

        // 修改 transType 字段
        if (tabId == R.id.today) {
            transType = 1; // 今日
        } else if (tabId == R.id.thisWeek) {
            transType = 2; // 本周
        } else if (tabId == R.id.thisMonth) {
            transType = 3; // 本月
        } else {
            // null makes requestTransSummary leave out the type parameter, which the request's own
            // comment treats as cumulative.
            transType = null; // 累计
        }
        // Same highlighting rule as the day tabs: the selected tab takes the first colour, the
        // rest take the second.
        today.setTextColor(getResources().getColor(selectedTimeTabId == R.id.today ? 2131034992 : 2131034995));
        thisWeek.setTextColor(getResources().getColor(selectedTimeTabId == R.id.thisWeek ? 2131034992 : 2131034995));
        thisMonth.setTextColor(getResources().getColor(selectedTimeTabId == R.id.thisMonth ? 2131034992 : 2131034995));
        thisAll.setTextColor(getResources().getColor(selectedTimeTabId == R.id.thisAll ? 2131034992 : 2131034995));

        today.setBackgroundColor(getResources().getColor(selectedTimeTabId == R.id.today ? 2131034240 : 2131034241));
        thisWeek.setBackgroundColor(getResources().getColor(selectedTimeTabId == R.id.thisWeek ? 2131034240 : 2131034241));
        thisMonth.setBackgroundColor(getResources().getColor(selectedTimeTabId == R.id.thisMonth ? 2131034240 : 2131034241));
        thisAll.setBackgroundColor(getResources().getColor(selectedTimeTabId == R.id.thisAll ? 2131034240 : 2131034241));


        requestTransSummary(true, true);
    }

    /**
     * 机具数据 切换时间段
     */
    private void selectToolTab(int tabId) {

        // Re-clicking the selected machine tab does nothing, as with the other tab rows.
        if (tabId == selectedToolTabId) {
            return;
        }

        selectedToolTabId = tabId;

        // 修改 toolsStaticType 字段
        if (tabId == R.id.todayTools) {
            toolsStaticType = 1; // 今日
        } else if (tabId == R.id.thisWeekTools) {
            toolsStaticType = 2; // 本周
        } else if (tabId == R.id.thisMonthTools) {
            toolsStaticType = 3; // 本月
        } else {
            // Cumulative is coded as 4 rather than null, because requestToolsSummary calls
            // intValue() on this field and would fail on null.
            toolsStaticType = 4; // 累计
        }

        todayTools.setTextColor(getResources().getColor(selectedToolTabId == R.id.todayTools ? 2131034992 : 2131034995));
        thisWeekTools.setTextColor(getResources().getColor(selectedToolTabId == R.id.thisWeekTools ? 2131034992 : 2131034995));
        thisMonthTools.setTextColor(getResources().getColor(selectedToolTabId == R.id.thisMonthTools ? 2131034992 : 2131034995));
        thisAllTools.setTextColor(getResources().getColor(selectedToolTabId == R.id.thisAllTools ? 2131034992 : 2131034995));

        todayTools.setBackgroundColor(getResources().getColor(selectedToolTabId == R.id.todayTools ? 2131034240 : 2131034241));
        thisWeekTools.setBackgroundColor(getResources().getColor(selectedToolTabId == R.id.thisWeekTools ? 2131034240 : 2131034241));
        thisMonthTools.setBackgroundColor(getResources().getColor(selectedToolTabId == R.id.thisMonthTools ? 2131034240 : 2131034241));
        thisAllTools.setBackgroundColor(getResources().getColor(selectedToolTabId == R.id.thisAllTools ? 2131034240 : 2131034241));

        // Reloads only the machine block; the transaction summary and analysis keep their current
        // values.
        requestToolsSummary(true, true);
    }

    /**
     * 请求交易数据汇总 type=1（今日），type=2（本周），type=3（本月），不传为累计
     */
    private void requestTransSummary(boolean isRefresh, boolean needLoading) {
        //请求获取交易数据汇总
        HttpParams params = new HttpParams();
        // The copartner id comes from the UserInfo singleton, so a user must be loaded before any
        // request is built.
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineType", machineType);
        params.put("queryType", queryType);
        // For example, choosing thisAll sets transType to null, so only copartnerId, machineType
        // and queryType are sent.
        if (transType != null) {
            params.put("type", transType.intValue());
        }

        getPresenter().loadTranSummary(params, isRefresh, needLoading);
    }

    /**
     * 请求机具数据汇总
     */
    private void requestToolsSummary(boolean isRefresh, boolean needLoading) {
        HttpParams params = new HttpParams();
        params.put("copartnerId", UserInfo.getInstance().getId());
        params.put("machineType", machineType);
        // The same queryType value goes out here under the key staticScopeType.
        params.put("staticScopeType", queryType);
        params.put("staticType", toolsStaticType.intValue());
        getPresenter().loadToolsSummary(params, isRefresh, needLoading);


    }

    /**
     * 交易分析 按昨日/上周/上月请求
     */
    private void requestTransAnalysisNum(boolean needLoading) {

        // Sends the current dayType (1, 2 or 3) and the user id to the presenter's
        // loadToolsAnalysisNum; the loading flag is passed through unchanged.
        getPresenter().loadToolsAnalysisNum(UserInfo.getInstance().getId(), dayType, needLoading);

    }

    /**
     * 更新饼状图
     */
    private void updatePieChart(GDataTranSummaryModel.DataDTO data) {
        pieEntries = new ArrayList<PieEntry>();

        // When all four ratios are zero, four slices of equal weight 9000 are drawn, each labelled
        // "100" and coloured like the real slices, so the chart still shows even quarters instead
        // of an empty circle.
        if (data.getDebitCardRatio() == 0 && data.getCreditCardRatio() == 0 && data.getScanRatio() == 0 && data.getUnionPayRatio() == 0) {
            pieEntries.add(new PieEntry(9000.0f, "100", getResources().getColor(2131034992)));
            pieEntries.add(new PieEntry(9000.0f, "100", getResources().getColor(2131034991)));
            pieEntries.add(new PieEntry(9000.0f, "100", getResources().getColor(2131035003)));
            pieEntries.add(new PieEntry(9000.0f, "100", getResources().getColor(2131034993)));
        } else {
            // A ratio is a percentage times 360 as the slice weight. For example, 25 * 360 gives
            // 9000, the weight of each placeholder slice above.
            pieEntries.add(new PieEntry((float) (data.getDebitCardRatio() * 360), AmountFormatter.formatAmount(data.getDebitCardTransAmount()), getResources().getColor(2131034992)));
            pieEntries.add(new PieEntry((float) (data.getCreditCardRatio() * 360), AmountFormatter.formatAmount(data.getCreditCardTransAmount()), getResources().getColor(2131034991)));
            pieEntries.add(new PieEntry((float) (data.getScanRatio() * 360), AmountFormatter.formatAmount(data.getScanTransAmount()), getResources().getColor(2131035003)));
            pieEntries.add(new PieEntry((float) (data.getUnionPayRatio() * 360), AmountFormatter.formatAmount(data.getUnionPayTransAmount()), getResources().getColor(2131034993)));
        }

        // The entries are handed over first, then the start index and an empty centre text are
        // set, and refresh() is called last so the chart redraws with the new slices.
        pieChart.setPie(pieEntries);
        pieChart.setStartIndex(0);
        pieChart.setCenterText("");
        pieChart.refresh();
    }


    /**
     * 初始化监听器
     */
    private void initListeners() {
        // 下拉刷新逻辑
        swipeRefreshLayout.setColorSchemeResources(2131034195, 2131035103);
        // A pull gesture reloads only the transaction summary, without the loading indicator.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });

        //设置 NestedScrollView 的滚动监听
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // 当滚动时，更新 SwipeRefreshLayout 的 ON 状态
            updateRefreshEnabled();
        });


    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {

        // 请求交易数据汇总
        requestTransSummary(false, false);
    }


    /**
     * 更新 SwipeRefreshLayout 的 ON 状态
     */
    private void updateRefreshEnabled() {
        // Pull-to-refresh is enabled only at scroll position 0, so a downward drag in the middle
        // of the content scrolls the page instead of starting a refresh.
        boolean isTop = scrollView.getScrollY() == 0;
        swipeRefreshLayout.setEnabled(isTop);
    }

    /**
     * 选择日期回调
     */
    private void onDateSelected(Date date, View v) {
        // The picked date is reduced to a "yyyy-MM" string, which is both shown on the label and
        // sent as the month for the analysis request.
        currentMonth = DateUtils2.formatDate(date, "yyyy-MM");
        businessAnalysisTime.setText(currentMonth);
        // The progress indicator is shown before the request, and the month request is sent
        // without a loading flag.
        showProgress();
        // 请求所选月份的交易分析数据
        getPresenter().loadTransactionAnalysisNum(UserInfo.getInstance().getId(), currentMonth);

    }

    /**
     * 弹出说明弹窗
     */
    private void showExplainDialog(int type) {
        // The earlier dialog is dismissed and dropped before a new one is built for the given
        // type.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
        loadingDialog = new ExplainDialog(context, type);
        loadingDialog.showDialog();
    }

    /**
     * 弹出 DatePicker 用于选择日期
     */
    private void showDatePicker() {
        // The listener is set again on each call, so the callback always goes to onDateSelected of
        // this fragment.
        datePicker.setListener((date, v) -> onDateSelected(date, v));
        // The cast means the hosting context must be an Activity; the last argument is a resource
        // id passed straight through to the picker helper.
        datePicker.showRecentTimePicker((Activity) context, true, 2131428096);
    }


    @Override
    public EarningParentPresenter createPresenter() {
        return new EarningParentPresenter();
    }


    /**
     * 结束刷新并请求当前月份的交易分析数据
     */
    public void onMonthDataRefreshed() {

        // Stops the refresh spinner, then requests month-based analysis for whatever currentMonth
        // currently holds.
        swipeRefreshLayout.setRefreshing(false);
        getPresenter().loadTransactionAnalysisNum(UserInfo.getInstance().getId(), currentMonth);
    }

    public void finishRefresh() {
        // Stops the refresh spinner, then requests the analysis for the current dayType without
        // the loading indicator.
        swipeRefreshLayout.setRefreshing(false);
        requestTransAnalysisNum(false);
    }

    /**
     * 显示 交易数据汇总
     */
    public void showTransSummary(GDataTranSummaryModel.DataDTO data) {

        // The total amount goes through formatAmount, while the four per-kind amounts below use
        // formatWanWithSuffix with an empty suffix.
        amount.setText(AmountFormatter.formatAmount(data.getTransAmount()));
        penCount.setText(data.getTransNum() + "");
        debitCardTransaction.setText(AmountFormatter.formatWanWithSuffix(data.getDebitCardTransAmount(), ""));
        creditCardTransaction.setText(AmountFormatter.formatWanWithSuffix(data.getCreditCardTransAmount(), ""));
        scanningTransaction.setText(AmountFormatter.formatWanWithSuffix(data.getScanTransAmount(), ""));
        cloudFlashTransaction.setText(AmountFormatter.formatWanWithSuffix(data.getUnionPayTransAmount(), ""));
        // The same model then feeds the pie chart, so the chart and the figures above always come
        // from one response.
        updatePieChart(data);
    }

    /**
     * 显示 机具数据汇总
     */
    public void showToolsSummary(GDataToolsSummaryModel.DataDTO data) {

        // Appending "" turns each count into text; no formatting or grouping is applied.
        toolActivation.setText(data.getMachineActivateNum() + "");
        machineryAndToolsUpToStandard.setText(data.getMachineStandardNum() + "");
        transfer.setText(data.getOutboundTransferNum() + "");
        recall.setText(data.getMachineRecallNum() + "");
        serviceCharge.setText(data.getServiceFeeFreezeNum() + "");
        dataFlowCharge.setText(data.getTrafficFeePayNum() + "");
    }

    /**
     * 渲染 交易金额指标分析
     */
    public void showTransAnalysisNum(GTransactionAnalysisNumModel.DataDTO data) {

        // machineType 4 shows the Epos figures, and any other value, including 0, shows the Tpos
        // figures.
        eTran.setText(AmountFormatter.formatAmount(machineType == 4 ? data.getEposAverageTransAmount() : data.getTposAverageTransAmount()));
        eASurname.setText(AmountFormatter.formatAmount(machineType == 4 ? data.getEposAverageTransCountAmount() : data.getTposAverageTransCountAmount()));

        // 使用 Double 进行比较
        Double count = new Double(machineType == 4 ? data.getEposAverageCardTransNum() : data.getTposAverageCardTransNum());
        // Both comparisons are made once against 0 and 1, and the branches below choose the text
        // from them.
        int compareToZero = count.compareTo(new Double("0"));
        int compareToOne = count.compareTo(new Double("1"));

        // For example, 0.4 shows "<1", exactly 1 shows "1", 3.7 goes to the cutting branch, 0
        // shows "0", and a negative value matches no branch, so the previous text stays.
        if (compareToZero > 0) {
            if (compareToOne < 0) {
                ePenCount.setText("<1");
            } else if (compareToOne > 0) {
                // 开始截取
                if (String.valueOf(machineType == 4 ? data.getEposAverageCardTransNum() : data.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    // The value's string form is cut at the first dot, so 3.7 becomes "3"; the
                    // fraction is dropped, not rounded.
                    String displayContent = String.valueOf(machineType == 4 ? data.getEposAverageCardTransNum() : data.getTposAverageCardTransNum()).substring(0, String.valueOf(machineType == 4 ? data.getEposAverageCardTransNum() : data.getTposAverageCardTransNum()).indexOf("."));
                    ePenCount.setText(displayContent);
                } else {
                    ePenCount.setText(String.valueOf(machineType == 4 ? data.getEposAverageCardTransNum() : data.getTposAverageCardTransNum()));
                }
            } else {
                ePenCount.setText("1");
            }
        } else if (compareToZero >= 0) {
            // Reached only when the value equals zero, because every value above zero took the
            // first branch.
            ePenCount.setText("0");
        }

    }

    /**
     * 渲染 机具数据维度
     */
    public void showToolsAnalysisNum(GToolsAnalysisNumModel.DataDTO data) {

        // Counts are shown as plain text, while rates go through PercentFormatter; all four pick
        // Epos or Tpos by machineType, as in the method above.
        eActive.setText((machineType == 4 ? data.getEposLiveNum() : data.getTposLiveNum()) + "");
        eActivityRate.setText(PercentFormatter.formatPercent(machineType == 4 ? data.getEposLiveRate() : data.getTposLiveRate()));
        eActivate.setText((machineType == 4 ? data.getEposActivationNum() : data.getTposActivationNum()) + "");
        eActivationRate.setText(PercentFormatter.formatPercent(machineType == 4 ? data.getEposActivationRate() : data.getTposActivationRate()));
    }


    @OnClick({R.id.today, R.id.thisWeek, R.id.thisMonth, R.id.thisAll, R.id.todayTools, R.id.thisWeekTools, R.id.thisMonthTools, R.id.thisAllTools, R.id.businessAnalysisTime, R.id.hint, R.id.dataStatistics, R.id.businessAnalysisChart, R.id.yesterday, R.id.lastWeek, R.id.lastMonth, R.id.viewSubordinates, R.id.hintTools, R.id.businessAnalysisChartTools, R.id.dataStatisticsTools})
    public void onClick(View view) {
        // Tab ids go to their tab handler, the month label opens the date picker, the two hint ids
        // open explain dialogs, and the rest open other screens.
        switch (view.getId()) {
            case R.id.today:
            case R.id.thisWeek:
            case R.id.thisMonth:
            case R.id.thisAll:
                // 切换交易数据时间段标签页
                selectTimeTab(view.getId());
                break;
            case R.id.todayTools:
            case R.id.thisWeekTools:
            case R.id.thisMonthTools:
            case R.id.thisAllTools:
                selectToolTab(view.getId());
                break;
            case R.id.businessAnalysisTime:
                showDatePicker();
                break;
            case R.id.businessAnalysisChart:
                // Every screen opened from here gets this fragment's machineType under the key
                // "machineType".
                ActivityRouter.of((Activity) context)
                        .putInt2("machineType", machineType)
                        .withTarget(BusinessAnalysisChartActivity.class)
                        .start();
                break;
            case R.id.businessAnalysisChartTools:
                ActivityRouter.of((Activity) context)
                        .putInt2("machineType", machineType)
                        .withTarget(BusinessAnalysisToolsActivity.class)
                        .start();
                break;
            case R.id.dataStatistics:
                ActivityRouter.of((Activity) context)
                        .putInt2("machineType", machineType)
                        .withTarget(DataStatisticsActivity.class)
                        .start();
                break;
            case R.id.dataStatisticsTools:
                ActivityRouter.of((Activity) context)
                        .putInt2("machineType", machineType)
                        .withTarget(DataStatisticsToolsActivity.class)
                        .start();
                break;
            // hint opens explain dialog type 2 and hintTools opens type 3.
            case R.id.hint:
                showExplainDialog(2);
                break;
            case R.id.hintTools:
                showExplainDialog(3);
                break;

            case R.id.yesterday:
            case R.id.lastWeek:
            case R.id.lastMonth:
                selectDayTab(view.getId());
                break;
            
            case R.id.viewSubordinates:
                ActivityRouter.of((Activity) context)
                        .putInt2("machineType", machineType)
                        .withTarget(DataStatisticsDirectlyActivity.class)
                        .start();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Returns the layout resource id for this fragment; the view ids bound above must exist in
        // that layout.
        return 2131427684;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is missing, and 0 selects the Tpos getters in the
        // show methods.
        machineType = getArguments().getInt("machineType");

        datePicker = new TimePickerHelper();

        // The analysis month starts as the year-month that DateUtils2 gives for offset -1, and the
        // label shows it.
        currentMonth = DateUtils2.getOffsetYearMonth(-1);
        businessAnalysisTime.setText(currentMonth);
        // Logs the starting month beside the current time from DateUtils2.
        Logger.log("month=" + currentMonth + " 当前时间 " + DateUtils2.getNowDateTime());
        // 初始化监听器
        initListeners();
        // 请求交易数据汇总
        requestTransSummary(false, true);
        // 请求机具数据汇总
        requestToolsSummary(false, true);
    }

    @Override
    protected void lazyLoad() {

    }

}
