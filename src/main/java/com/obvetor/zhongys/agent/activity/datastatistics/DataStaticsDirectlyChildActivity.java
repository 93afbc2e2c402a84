/*
 * Shows sales and device statistics for one copartner, whose id, name, avatar and machineType
 * arrive as intent extras in initViews. initViews fills the header and starts the transaction and
 * tools summary requests through DataStaticsPresenter; the public show methods then copy model
 * data into the bound views. Each row of range tabs keeps its selection in a view-id field plus a
 * type field, and those type fields become request parameters, so a new tab choice recolors the
 * row and requests again. Pull-to-refresh works only while the scroll view is at the top. The
 * month picker reloads the transaction analysis for the chosen month.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialog.ExplainDialog;
import app.presenter2.DataStaticsPresenter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.PercentFormatter;
import app.util.TimePickerHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisNumModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GDataTranSummaryModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;

import com.obvetor.zhongys.agent.weight.piecharta.PieEntry;

import app.base.ActivityRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 数据统计下级页面
 */
public class DataStaticsDirectlyChildActivity extends MyActivity<DataStaticsPresenter> implements TitlebarView.OnTitleBarClickListener {
    /**
     * ButterKnife binds these view fields from the layout by id, so they are null until binding
     * has run.
     */
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.amount)
    IconFontTextView amount;
    @BindView(R.id.penCount)
    IconFontTextView penCount;
    //饼图
    @BindView(R.id.pieChart)
    PieChart pieChart;
    //    饼图状态辅助
    private List<PieEntry> pieItems;
    @BindView(R.id.debitCardTransaction)
    IconFontTextView debitCardTransaction;
    @BindView(R.id.creditCardTransaction)
    IconFontTextView creditCardTransaction;
    @BindView(R.id.scanningTransaction)
    IconFontTextView scanningTransaction;
    @BindView(R.id.cloudFlashTransaction)
    IconFontTextView cloudFlashTransaction;
    @BindView(R.id.toolActivation)
    IconFontTextView toolActivation;
    @BindView(R.id.machineryAndToolsUpToStandard)
    IconFontTextView machineryAndToolsUpToStandard;
    @BindView(R.id.transfer)
    IconFontTextView transfer;
    @BindView(R.id.recall)
    IconFontTextView recall;
    @BindView(R.id.serviceCharge)
    IconFontTextView serviceCharge;
    @BindView(R.id.dataFlowCharge)
    IconFontTextView dataFlowCharge;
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
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.lastWeek)
    TextView lastWeek;
    @BindView(R.id.lastMonth)
    TextView lastMonth;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.eTran)
    TextView eTran;
    @BindView(R.id.eASurname)
    TextView eASurname;
    @BindView(R.id.ePenCount)
    TextView ePenCount;
    @BindView(R.id.eActive)
    IconFontTextView eActive;
    @BindView(R.id.eActivityRate)
    IconFontTextView eActivityRate;
    @BindView(R.id.eActivate)
    IconFontTextView eActivate;
    @BindView(R.id.eActivationRate)
    IconFontTextView eActivationRate;
    @BindView(R.id.businessAnalysisTime)
    TextView businessAnalysisTime;

    /**
     * At most one explain dialog is held at a time; showLoading dismisses and drops the old one
     * before making a new one.
     */
    private ExplainDialog loadingDialog;


    /**
     * Filled from intent extras in initViews and forwarded unchanged when opening the detail
     * screens.
     */
    private String headIcon;//头像
    private String name;//姓名
    private String copartnerId;
    /**
     * Also replaced in initViews from the extra, which defaults to 4. A value of 4 makes the show
     * methods read the Epos getters; any other value makes them read the Tpos getters. It is also
     * sent in both summary requests.
     */
    private int machineType = 4;

    /**
     * Highlighted tools tab, starting at todayTools so that it matches staticType 1.
     */
    private int toolsRangeViewId = R.id.todayTools;

    /**
     * dayViewId and dayType change together in selectDay: yesterday is 1, lastWeek is 2, lastMonth
     * is 3.
     */
    private int dayViewId = R.id.yesterday;
    /**
     * Set only to 1 to 4 by selectToolsRange and sent as the staticType parameter.
     */
    private Integer staticType = 1;
    private int dayType = 1;
    /**
     * Highlighted transaction tab, starting at today so that it matches rangeType 1.
     */
    private int rangeViewId = R.id.today;

    /**
     * Not reassigned in this class. It is sent as queryType in the transaction request and as
     * staticScopeType in the tools request.
     */
    private int queryType = 1;
    /**
     * Boxed so that it can be null for the thisAll tab. When it is null, requestTransSummary
     * leaves out the type parameter.
     */
    private Integer rangeType = 1;


    /**
     * A "yyyy-MM" string. initViews replaces it with DateUtils2.getOffsetYearMonth(-1), and
     * onDateSelected replaces it again with the picked month.
     */
    private String month = "2023-01";

    /**
     * Null until initViews creates it, so showDatePicker needs initViews to have run first.
     */
    private TimePickerHelper datePicker = null;

    @Override
    public DataStaticsPresenter createPresenter() {
        return new DataStaticsPresenter();
    }

    //刷新
    public void onMonthRefresh() {
        // Hides the swipe spinner right away instead of waiting for the response, then reloads the
        // transaction analysis for the current month.
        swipeRefreshLayout.setRefreshing(false);
        getPresenter().loadTransactionAnalysisNum(copartnerId, month);
    }

    //刷新
    public void onAnalysisRefresh() {
        // Hides the spinner and reloads device analysis with show set to false, unlike a tab
        // change, which passes true.
        swipeRefreshLayout.setRefreshing(false);
        requestAnalysis(false);
    }

    @Override
    public void onLeftClick() {
        // The title bar's left action closes this screen.
        finish();
    }

    /**
     * 交易数据
     * @param transSummary
     */
    public void showTransSummary(GDataTranSummaryModel.DataDTO transSummary) {
        //交易总额
        amount.setText(AmountFormatter.formatAmount(transSummary.getTransAmount()));
        //交易笔数
        penCount.setText(transSummary.getTransNum() + "");
        //借记卡交易
        debitCardTransaction.setText(AmountFormatter.formatWanWithSuffix(transSummary.getDebitCardTransAmount(), ""));
        //信用卡交易
        creditCardTransaction.setText(AmountFormatter.formatWanWithSuffix(transSummary.getCreditCardTransAmount(), ""));
        //银联扫码交易
        scanningTransaction.setText(AmountFormatter.formatWanWithSuffix(transSummary.getScanTransAmount(), ""));
        //云闪付交易
        cloudFlashTransaction.setText(AmountFormatter.formatWanWithSuffix(transSummary.getUnionPayTransAmount(), ""));
        // The pie is rebuilt from the same model after the text fields are set.
        fillPie(transSummary);
    }

    /**
     * 机具数据
     */
    public void showToolsSummary(GDataToolsSummaryModel.DataDTO toolsSummary) {
        // Counts are joined with "" to make strings, because TextView.setText(int) would treat a
        // bare int as a resource id.
        toolActivation.setText(toolsSummary.getMachineActivateNum() + "");
        machineryAndToolsUpToStandard.setText(toolsSummary.getMachineStandardNum() + "");
        transfer.setText(toolsSummary.getOutboundTransferNum() + "");
        recall.setText(toolsSummary.getMachineRecallNum() + "");
        serviceCharge.setText(toolsSummary.getServiceFeeFreezeNum() + "");
        dataFlowCharge.setText(toolsSummary.getTrafficFeePayNum() + "");
    }

    /**
     * One handler covers every clickable view listed here; the switch on the view id sends each
     * one to a range selector, a dialog, the picker or a detail screen.
     */
    @OnClick({R.id.today, R.id.thisWeek, R.id.thisMonth, R.id.thisAll,
            R.id.todayTools, R.id.thisWeekTools, R.id.thisMonthTools, R.id.thisAllTools,
            R.id.businessAnalysisTime,R.id.hint,R.id.hintTools,
            R.id.yesterday,R.id.lastWeek,R.id.lastMonth,
            R.id.dataStatistics,R.id.dataStatisticsTools,R.id.businessAnalysisChart,R.id.businessAnalysisChartTools})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.today:
            case R.id.thisWeek:
            case R.id.thisMonth:
            case R.id.thisAll:
                selectRange(v.getId());
                break;
            case R.id.todayTools:
            case R.id.thisWeekTools:
            case R.id.thisMonthTools:
            case R.id.thisAllTools:
                selectToolsRange(v.getId());
                break;
            //业务分析
            case R.id.businessAnalysisTime:
                showDatePicker();
                break;
            case R.id.hint:
                // The explain and tools explain hints open the same dialog and differ only in the
                // position value, 2 or 3, passed to ExplainDialog.
                showLoading(2);
                break;
            case R.id.hintTools:
                showLoading(3);
                break;
                //昨日
            case R.id.yesterday:
            case R.id.lastWeek:
            case R.id.lastMonth:
                selectDay(v.getId());
                break;
            case R.id.dataStatistics:
                // Each detail screen gets the same four extras, so it opens for the same copartner
                // and machineType.
                ActivityRouter.of(context)
                        .putString2("headIcon", headIcon)
                        .putString2("name", name).putString2("copartnerId", copartnerId).putInt2("machineType", machineType)
                        .withTarget(DataStatisticsActivity.class)
                        .start();
                break;
            case R.id.dataStatisticsTools:
                ActivityRouter.of(context)
                        .putString2("headIcon", headIcon)
                        .putString2("name", name).putString2("copartnerId", copartnerId).putInt2("machineType", machineType)
                        .withTarget(DataStatisticsToolsActivity.class)
                        .start();
                break;
            case R.id.businessAnalysisChart:
                ActivityRouter.of(context)
                        .putString2("headIcon", headIcon)
                        .putString2("name", name).putString2("copartnerId", copartnerId).putInt2("machineType", machineType)
                        .withTarget(BusinessAnalysisChartActivity.class)
                        .start();
                break;
            case R.id.businessAnalysisChartTools:
                ActivityRouter.of(context)
                        .putString2("headIcon", headIcon)
                        .putString2("name", name).putString2("copartnerId", copartnerId).putInt2("machineType", machineType)
                        .withTarget(BusinessAnalysisToolsActivity.class)
                        .start();
                break;
        }
    }

    //选择日期
    private void selectDay(int viewId) {
        // Tapping the tab that is already selected does nothing, which avoids a repeated request.
        if (viewId == dayViewId) {
            return;
        }
        dayViewId = viewId;

        if (viewId == R.id.yesterday) {
            dayType = 1;
        } else if (viewId == R.id.lastWeek) {
            dayType = 2;
        } else {
            dayType = 3;
        }
        // dayViewId is already updated here. Each tab gets the first color id if it is the
        // selected one and the second otherwise, so the old tab loses its highlight in the same
        // pass.
        yesterday.setTextColor(getResources().getColor(dayViewId == R.id.yesterday ? 2131034992 : 2131034995));
        lastWeek.setTextColor(getResources().getColor(dayViewId == R.id.lastWeek ? 2131034992 : 2131034995));
        lastMonth.setTextColor(getResources().getColor(dayViewId == R.id.lastMonth ? 2131034992 : 2131034995));

        yesterday.setBackgroundColor(getResources().getColor(dayViewId == R.id.yesterday ? 2131034240 : 2131034241));
        lastWeek.setBackgroundColor(getResources().getColor(dayViewId == R.id.lastWeek ? 2131034240 : 2131034241));
        lastMonth.setBackgroundColor(getResources().getColor(dayViewId == R.id.lastMonth ? 2131034240 : 2131034241));
        // Passes show=true to the presenter. The pull-style refresh path passes false.
        requestAnalysis(true);

    }

    //转换时间范围
    private void selectRange(int viewId) {
        if (viewId == rangeViewId) {
            return;
        }
        rangeViewId = viewId;

        // thisAll falls to the else branch and sets rangeType to null, so the request then carries
        // no type.
        if (viewId == R.id.today) {
            rangeType = 1;
        } else if (viewId == R.id.thisWeek) {
            rangeType = 2;
        } else if (viewId == R.id.thisMonth) {
            rangeType = 3;
        } else {
            rangeType = null;
        }
        today.setTextColor(getResources().getColor(rangeViewId == R.id.today ? 2131034992 : 2131034995));
        thisWeek.setTextColor(getResources().getColor(rangeViewId == R.id.thisWeek ? 2131034992 : 2131034995));
        thisMonth.setTextColor(getResources().getColor(rangeViewId == R.id.thisMonth ? 2131034992 : 2131034995));
        thisAll.setTextColor(getResources().getColor(rangeViewId == R.id.thisAll ? 2131034992 : 2131034995));

        today.setBackgroundColor(getResources().getColor(rangeViewId == R.id.today ? 2131034240 : 2131034241));
        thisWeek.setBackgroundColor(getResources().getColor(rangeViewId == R.id.thisWeek ? 2131034240 : 2131034241));
        thisMonth.setBackgroundColor(getResources().getColor(rangeViewId == R.id.thisMonth ? 2131034240 : 2131034241));
        thisAll.setBackgroundColor(getResources().getColor(rangeViewId == R.id.thisAll ? 2131034240 : 2131034241));
        // Range changes use more=true, while initViews and swipe refresh use more=false. The
        // presenter decides what that flag does.
        requestTransSummary(true, true);
    }

    //转换工具时间范围
    private void selectToolsRange(int viewId) {
        if (viewId == toolsRangeViewId) {
            return;
        }
        toolsRangeViewId = viewId;

        if (viewId == R.id.todayTools) {
            staticType = 1;
        } else if (viewId == R.id.thisWeekTools) {
            staticType = 2;
        } else if (viewId == R.id.thisMonthTools) {
            staticType = 3;
        } else {
            // On the tools row, thisAllTools maps to 4 rather than null, so staticType is always
            // sent.
            staticType = 4;
        }
        todayTools.setTextColor(getResources().getColor(toolsRangeViewId == R.id.todayTools ? 2131034992 : 2131034995));
        thisWeekTools.setTextColor(getResources().getColor(toolsRangeViewId == R.id.thisWeekTools ? 2131034992 : 2131034995));
        thisMonthTools.setTextColor(getResources().getColor(toolsRangeViewId == R.id.thisMonthTools ? 2131034992 : 2131034995));
        thisAllTools.setTextColor(getResources().getColor(toolsRangeViewId == R.id.thisAllTools ? 2131034992 : 2131034995));

        todayTools.setBackgroundColor(getResources().getColor(toolsRangeViewId == R.id.todayTools ? 2131034240 : 2131034241));
        thisWeekTools.setBackgroundColor(getResources().getColor(toolsRangeViewId == R.id.thisWeekTools ? 2131034240 : 2131034241));
        thisMonthTools.setBackgroundColor(getResources().getColor(toolsRangeViewId == R.id.thisMonthTools ? 2131034240 : 2131034241));
        thisAllTools.setBackgroundColor(getResources().getColor(toolsRangeViewId == R.id.thisAllTools ? 2131034240 : 2131034241));
        requestToolsSummary(true, true);

    }

    /**
     * 交易汇总
     */
    private void requestTransSummary(boolean more, boolean showError) {
        // Builds the request from scratch on each call from the current fields. Each put passes an
        // empty boolean array as the trailing varargs, supplying no flag.
        HttpParams httpParams = new HttpParams();
        httpParams.put("copartnerId", copartnerId, new boolean[0]);
        httpParams.put("machineType", machineType, new boolean[0]);
        httpParams.put("queryType", queryType, new boolean[0]);
        // With the thisAll tab chosen, the type key is left out entirely.
        if (rangeType != null) {
            httpParams.put("type", rangeType, new boolean[0]);
        }
        getPresenter().loadTranSummary(httpParams, more, showError);
    }

    /**
     * 工具
     */
    private void requestToolsSummary(boolean more, boolean showError) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("copartnerId", copartnerId, new boolean[0]);
        httpParams.put("machineType", machineType, new boolean[0]);
        httpParams.put("staticScopeType", queryType, new boolean[0]);
        httpParams.put("staticType", staticType, new boolean[0]);
        getPresenter().loadToolsSummary(httpParams, more, showError);
    }


    //设备分析
    private void requestAnalysis(boolean show) {
        // Device analysis sends only copartnerId and the dayType from the yesterday, lastWeek or
        // lastMonth tabs.
        getPresenter().loadToolsAnalysisNum(copartnerId, dayType, show);
    }


    /**
     * 填饼图数据
     */
    private void fillPie(GDataTranSummaryModel.DataDTO transSummary) {
        // A new list is made on each call, so earlier slices are never kept.
        pieItems = new ArrayList<>();
        // When all four ratios are 0, four equal slices of weight 9000 labeled "100" are drawn, so
        // the chart is not empty. 9000 is the same weight a 25 ratio would give below.
        if ((transSummary.getDebitCardRatio() == 0 && transSummary.getCreditCardRatio() == 0 && transSummary.getScanRatio() == 0 && transSummary.getUnionPayRatio() == 0)) {
            pieItems.add(new PieEntry(9000, "100", getResources().getColor(2131034992)));
            pieItems.add(new PieEntry(9000, "100", getResources().getColor(2131034991)));
            pieItems.add(new PieEntry(9000, "100", getResources().getColor(2131035003)));
            pieItems.add(new PieEntry(9000, "100", getResources().getColor(2131034993)));
        } else {
            // Each ratio (a percentage) is scaled by 360 to give the slice weight, so a ratio of 25
            // gives 9000. The label is the formatted amount, not the ratio.
            pieItems.add(new PieEntry((float) (transSummary.getDebitCardRatio() * 360d), AmountFormatter.formatAmount(transSummary.getDebitCardTransAmount()), getResources().getColor(2131034992)));
            pieItems.add(new PieEntry((float) (transSummary.getCreditCardRatio() * 360d), AmountFormatter.formatAmount(transSummary.getCreditCardTransAmount()), getResources().getColor(2131034991)));
            pieItems.add(new PieEntry((float) (transSummary.getScanRatio() * 360d), AmountFormatter.formatAmount(transSummary.getScanTransAmount()), getResources().getColor(2131035003)));
            pieItems.add(new PieEntry((float) (transSummary.getUnionPayRatio() * 360d), AmountFormatter.formatAmount(transSummary.getUnionPayTransAmount()), getResources().getColor(2131034993)));
        }


        // The entries, start angle and empty center text are all set before drawPie, which draws
        // with the current settings.
        pieChart.setPie(pieItems);
        pieChart.setStartAngle(0);
        pieChart.setCenterText("");

//		画饼
        pieChart.drawPie();
    }

    private void initListeners() {
        // Sets the spinner colors from two color resources, then wires the refresh gesture.
        swipeRefreshLayout.setColorSchemeResources(2131034195, 2131035103);
        // A swipe refresh reloads only the transaction summary, with more=false and
        // showError=false. Tools and analysis data are not reloaded here.
        swipeRefreshLayout.setOnRefreshListener(this::refreshData);
        //滚动监听
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        requestTransSummary(false, false);
    }

    /**
     * 更新刷新使能状态
     */
    private void updateRefreshEnabled() {
        // The swipe layout is enabled only when scrollY is 0, so dragging down inside the scrolled
        // content scrolls it instead of starting a refresh.
        boolean isTop = scrollView.getScrollY() == 0;
        swipeRefreshLayout.setEnabled(isTop);
    }

    /**
     * 选择日期后的回调
     */
    private void onDateSelected(Date date, View v) {
        // The picked date is cut to "yyyy-MM". That string is both shown on the label and sent to
        // the presenter.
        month = DateUtils2.formatDate(date, "yyyy-MM");
        businessAnalysisTime.setText(month);
        /**
         * 业务员分析
         */
        showProgress();
        getPresenter().loadTransactionAnalysisNum(copartnerId, month);
    }

    /**
     * 显示说明弹框
     */

    private void showLoading(int postion) {
        // Closes any dialog that is still open, so two dialogs never stack.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
        loadingDialog = new ExplainDialog(context, postion);
        loadingDialog.showDialog();
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        // The listener is set again on each open before showing. The call passes the activity,
        // true and a layout resource id.
        datePicker.setListener((date, v) -> onDateSelected(date, v));
        datePicker.showRecentTimePicker(activity, true, 2131428096);
    }

    /**
     * 交易分析
     *
     * @param transSummary
     */
    public void showTransAnalysis(GTransactionAnalysisNumModel.DataDTO transSummary) {
        //人时效
        eTran.setText(AmountFormatter.formatAmount(machineType == 4 ? transSummary.getEposAverageTransAmount() : transSummary.getTposAverageTransAmount()));
        //客单价
        eASurname.setText(AmountFormatter.formatAmount(machineType == 4 ? transSummary.getEposAverageTransCountAmount() : transSummary.getTposAverageTransCountAmount()));


        // The average is boxed into a Double so that compareTo can test it against 0 and 1.
        Double max = new Double(machineType == 4 ? transSummary.getEposAverageCardTransNum() : transSummary.getTposAverageCardTransNum());

        Double dmin = new Double("0");
        Double double1 = new Double("1");

        int compareminResult = max.compareTo(dmin);

        int comparedouble1Result = max.compareTo(double1);


        // Values above 0 and below 1, such as 0.4, show "<1". Values above 1 are cut at the
        // decimal point, so 3.75 becomes "3.75" and shows "3". A value of exactly 1 shows "1".
        if (compareminResult > 0) {
            // 大于
            if (comparedouble1Result < 0) {
                //小于
                ePenCount.setText("<1");
            } else if (comparedouble1Result > 0) {
                if (String.valueOf(machineType == 4 ? transSummary.getEposAverageCardTransNum() : transSummary.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    String ss = String.valueOf(machineType == 4 ? transSummary.getEposAverageCardTransNum() : transSummary.getTposAverageCardTransNum()).substring(0,String.valueOf(machineType == 4 ? transSummary.getEposAverageCardTransNum() : transSummary.getTposAverageCardTransNum()).indexOf("."));
                    ePenCount.setText(ss);
                    // 大于
                }else {
                    ePenCount.setText(String.valueOf(machineType == 4 ? transSummary.getEposAverageCardTransNum() : transSummary.getTposAverageCardTransNum()));
                    // 大于
                }
                // 等于
            } else {
                ePenCount.setText("1");
                // 等于
            }
        } else if (compareminResult == 0) {
            // Zero shows "0". For a negative value no branch runs, and ePenCount keeps its earlier
            // text.
            ePenCount.setText("0");
        }


    }

    /**
     * 设备分析
     */
    public void showToolsAnalysis(GToolsAnalysisNumModel.DataDTO transSummary) {
//E+端活跃
        eActive.setText((machineType == 4 ? transSummary.getEposLiveNum() : transSummary.getTposLiveNum()) + "");
        //活跃率
        eActivityRate.setText(PercentFormatter.format(machineType == 4 ? transSummary.getEposLiveRate() : transSummary.getTposLiveRate()));
//E+端激活
        eActivate.setText((machineType == 4 ? transSummary.getEposActivationNum() : transSummary.getTposActivationNum()) + "");
        //激活率
        eActivationRate.setText(PercentFormatter.format(machineType == 4 ? transSummary.getEposActivationRate() : transSummary.getTposActivationRate()));
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // The extras are read before anything uses them, and datePicker is made before any click
        // can reach showDatePicker. The listeners and both summary requests come last, so the
        // requests carry the real copartnerId and machineType.
        titlebarView.setOnViewClick(this);
        headIcon = getIntent().getStringExtra("headIcon");//头像
        name = getIntent().getStringExtra("name");//姓名
        copartnerId = getIntent().getStringExtra("copartnerId");
        machineType = getIntent().getIntExtra("machineType",4);
        nameTv.setText(name);
        //加载头像
        ImageLoader.load(this.context, headIcon, headImg);
        datePicker = new TimePickerHelper();

        month = DateUtils2.getOffsetYearMonth(-1);
        businessAnalysisTime.setText(month);


        initListeners();
        // Only the transaction and tools summaries load at start, both with more=false and
        // showError=true.
        requestTransSummary(false, true);
        requestToolsSummary(false, true);
    }

    @Override
    public int getLayoutId() {
        // Returns the layout resource id for this screen.
        return 2131427409;
    }

    @Override
    public void initData() {
    }

}
