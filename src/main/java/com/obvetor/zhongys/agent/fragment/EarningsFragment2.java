/*
 * Shows the agent's earnings summary for one period: seven profit categories as amounts,
 * percentage ratios and a pie chart. A period comes from one of four tabs or from a custom range
 * picked in a calendar dialog. Both paths set queryType, startTime and endTime and then call
 * loadData. The presenter fetches the figures and bindProfitData draws them. The same three values
 * are reused by pull-to-refresh, by the "reflashIncome" event and by every detail screen opened
 * from onClick, so all of them query the period currently on screen.
 */
package com.obvetor.zhongys.agent.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import app.base.ActivityRouter;
import app.base.BaseFragment;

import app.dialog.CalendarDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.DataFlowbackActivity;
import com.obvetor.zhongys.agent.activity.earnings.FreezecashbackActivity;
import com.obvetor.zhongys.agent.activity.earnings.StandardCashBackActivity;
import com.obvetor.zhongys.agent.activity.other.RateFenRunActivity;
import com.obvetor.zhongys.agent.activity.other.TradingFenRunActivity;
import com.obvetor.zhongys.agent.activity.other.TradingallowancesActivity;
import com.obvetor.zhongys.agent.activity.other.WithdrawalfeeActivity;
import com.obvetor.zhongys.agent.dto.TodayFenRunDTO;
import com.obvetor.zhongys.agent.weight.piecharta.PieChart;

import com.obvetor.zhongys.agent.weight.piecharta.PieEntry;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.agent.presenter.TodayEarningsPresenter;

/**
 * The presenter is built through createPresenter, and loadData reaches it through getPresenter.
 * Views are bound by ButterKnife, so they exist only after the layout is inflated, before
 * initViews runs.
 */
public class EarningsFragment2 extends BaseFragment<TodayEarningsPresenter> {

    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout sw_refresh;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.trading_fenRun)
    TextView trading_fenRun;
    @BindView(R.id.jiaoyi_jintie)
    TextView jiaoyi_jintie;
    @BindView(R.id.cashBackOnServiceCharge)
    TextView cashBackOnServiceCharge;
    @BindView(R.id.reachingstandardcashback)
    TextView reachingstandardcashback;
    @BindView(R.id.tixian_fenrun)
    TextView tixian_fenrun;
    @BindView(R.id.dataRebate)
    TextView dataRebate;
    @BindView(R.id.valueAddedDistribution)
    TextView valueAddedDistribution;

    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.yesterday)
    TextView yesterday;
    @BindView(R.id.this_month)
    TextView this_month;
    @BindView(R.id.this_all)
    TextView this_all;
    @BindView(R.id.choose_date)
    RelativeLayout choose_date;
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.accounted)
    TextView accounted;
    @BindView(R.id.dpos_money)
    TextView dpos_money;
    @BindView(R.id.jiaoyifenrun_ratio)
    TextView jiaoyifenrun_ratio;
    @BindView(R.id.tixianfei_ratio)
    TextView tixianfei_ratio;
    @BindView(R.id.jintie_ratio)
    TextView jintie_ratio;
    @BindView(R.id.fuwufei_ratio)
    TextView fuwufei_ratio;
    @BindView(R.id.dabiao_ratio)
    TextView dabiao_ratio;
    @BindView(R.id.liuliang_ratio)
    TextView liuliang_ratio;
    @BindView(R.id.zengzhi_ratio)
    TextView zengzhi_ratio;
    @BindView(R.id.total_income)
    TextView totalIncome;


    @BindView(R.id.jiaoyifenrun)
    LinearLayout jiaoyifenrun;
    @BindView(R.id.tixianfeifenrun)
    LinearLayout tixianfeifenrun;
    @BindView(R.id.donjiefanxian)
    LinearLayout donjiefanxian;
    @BindView(R.id.dabiaofanxian)
    LinearLayout dabiaofanxian;
    @BindView(R.id.liuliangfeifanxian)
    LinearLayout liuliangfeifanxian;
    @BindView(R.id.jiaoyijintie)
    LinearLayout jiaoyijintie;
    @BindView(R.id.choose_date2)
    ImageView choose_date2;
    /**
     * Kept so that showDatePicker can dismiss the previous dialog, and so that onDateSelected can
     * close the current one after a valid pick.
     */
    private CalendarDialog dateDialog;
    /**
     * Period code sent to the server: "1" today, "2" yesterday, "4" this month, "5" all time, "0"
     * custom range. The tab switch and onDateSelected set these values.
     */
    private String queryType = "1";
    /**
     * Empty strings mean no custom range. They are filled only by onDateSelected and cleared again
     * whenever a tab is picked.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Last response drawn by bindProfitData. showProfitType reads it when a pie slice is tapped,
     * so slice taps need bindProfitData to have run first.
     */
    private TodayFenRunDTO.DataDTO profitData;
    private List<PieEntry> pieSlices;
    /**
     * Chooses which amount each category shows: 4 selects the Epos amount, and any other value
     * selects the Tpos amount. 4 is also the default when the argument is absent.
     */
    private int machineType = 4;

    public EarningsFragment2() {

    }

    /**
     * Stores machineType in the arguments bundle, where initViews reads it. The fragment is meant
     * to be created here, because initViews calls getArguments() without a null check.
     */
    public static EarningsFragment2 newInstance(int machineType) {
        Bundle bundle = new Bundle();
        bundle.putInt("machineType", machineType);
        EarningsFragment2 fragment = new EarningsFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131427686;
    }

    /**
     * The tab or control last applied. It starts as today, which matches the initial queryType
     * "1". After a custom range it becomes choose_date, so any tab tap afterwards counts as a
     * change.
     */
    private int selectedTabId = R.id.today;
    /**
     * Tapping the tab that is already selected does nothing. Otherwise the custom range is
     * cleared, the calendar icon is reset, and the new tab is styled and loaded before
     * selectedTabId is updated.
     */
    private View.OnClickListener listener = view -> {
        if (view.getId() != selectedTabId) {
            startTime = "";
            endTime = "";
            updateDateIcon(false);
            updateTabSelection(view.getId());
            selectedTabId = view.getId();
        }
    };

    /**
     * Styles each of the four tabs by comparing its id with checkedId: one colour and background
     * for a match, another for the rest. Any id that is not a tab, such as 0, leaves all four tabs
     * unselected.
     */
    private void updateTabSelection(int checkedId) {
        today.setTextColor(getResources().getColor(checkedId == R.id.today?2131034208:2131034209));
        yesterday.setTextColor(getResources().getColor(checkedId == R.id.yesterday?2131034208:2131034209));
        this_month.setTextColor(getResources().getColor(checkedId == R.id.this_month?2131034208:2131034209));
        this_all.setTextColor(getResources().getColor(checkedId == R.id.this_all?2131034208:2131034209));

        today.setBackgroundResource(checkedId == R.id.today?R.drawable._f3ddbd_shape4:R.drawable.white_radius4_shape);
        yesterday.setBackgroundResource(checkedId == R.id.yesterday?R.drawable._f3ddbd_shape4:R.drawable.white_radius4_shape);
        this_month.setBackgroundResource(checkedId == R.id.this_month?R.drawable._f3ddbd_shape4:R.drawable.white_radius4_shape);
        this_all.setBackgroundResource(checkedId == R.id.this_all?R.drawable._f3ddbd_shape4:R.drawable.white_radius4_shape);

        // Only the four tab ids have a case. updateTabSelection(0) therefore restyles the tabs
        // without loading anything, and its caller must load the data itself.
        switch (checkedId){
            case R.id.today:
                queryType = "1";
                date.setText(DateUtils2.getNowDateTime() + "-" + DateUtils2.getNowDateTime());
                loadData(queryType, "", "", true);
                break;
            case R.id.yesterday:
                queryType = "2";
                date.setText(DateUtils2.getChineseDateOffsetDays(-1) + "-" + DateUtils2.getChineseDateOffsetDays(-1));
                loadData(queryType, "", "", true);
                break;
            case R.id.this_month:
                queryType = "4";
                date.setText(DateUtils2.getFirstDayOfMonthChinese() + "-" + DateUtils2.getNowDateTime());
                loadData(queryType, "", "", true);
                break;
            // For all time, the range starts at the stored "createTime". It is expected in the
            // form "year-month-day time", and its date part is rewritten as year年month月day日.
            case R.id.this_all:
                queryType = "5";
                // If createTime is empty, the date label keeps its previous text, but the data is
                // still loaded.
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                    String time = SpUtils.getString("createTime").split(" ")[0];
                    date.setText(time.split("-")[0]+"年"+time.split("-")[1]+"月"+time.split("-")[2] + "日" + "-" + DateUtils2.getNowDateTime());
                }
                loadData(queryType, "", "", true);
                break;
        }
    }
    /**
     * Registers for EventBus messages, which onDestroy undoes. It also wires refresh and scroll
     * handling and the tab clicks, then makes the first load with the default "today" period.
     */
    @Override
    public void initViews(Bundle bundle) {
        EventBus.getDefault().register(this);
        // Falls back to 4 when the bundle has no "machineType" key.
        machineType = getArguments().getInt("machineType",4);
        sw_refresh.setColorSchemeResources(2131034195,2131035103);
        sw_refresh.setOnRefreshListener(this::onRefresh);
        // Re-checks on every scroll of the NestedScrollView, so that a downward swipe only
        // refreshes when the content is at the top.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::updateRefreshEnabled);


        today.setOnClickListener(listener);
        yesterday.setOnClickListener(listener);
        this_month.setOnClickListener(listener);
        this_all.setOnClickListener(listener);

        // Sets the initial label to match the default today period before the first request.
        date.setText(DateUtils2.getNowDateTime() + "-" + DateUtils2.getNowDateTime());
        loadData(queryType, startTime, endTime, true);
    }

    /**
     * Left empty, because initViews already makes the first load.
     */
    @Override
    protected void lazyLoad() {
        
    }

    @Override
    public TodayEarningsPresenter createPresenter() {
        return new TodayEarningsPresenter();
    }

    /**
     * Closes any earlier dialog so that two calendars never stack. The new dialog is seeded with
     * the current startTime and endTime, which are empty unless a custom range is active.
     */
    private void showDatePicker() {
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarDialog(context, startTime, endTime, false, 2131820860);
        // onDateSelected receives the chosen start and end strings.
        dateDialog.onOnclickListener(this::onDateSelected);
        dateDialog.show();
    }

    /**
     * Accepts the range only when both ends are non-empty; otherwise it shows a toast and keeps
     * the dialog open.
     */
    private void onDateSelected(String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            startTime = start;
            endTime = end;
            updateDateIcon(true);
            queryType = "0";
            // 0 matches no tab, so every tab is shown unselected
            updateTabSelection(0);

            // Loads with the new "0" code and the chosen range. This load is needed because
            // updateTabSelection(0) above loads nothing.
            loadData(queryType, startTime, endTime, true);
            // Marks the custom range as the current selection, so the next tap on any tab passes
            // the listener's inequality check.
            selectedTabId = R.id.choose_date;
            // Each end is expected as "year-month-day" and is split on "-". For example, "Y-M-D"
            // becomes "Y年M月D日". The two dates are joined with "-".
            date.setText(startTime.split("-")[0] + "年" + startTime.split("-")[1] + "月" + startTime.split("-")[2] + "日-" + endTime.split("-")[0] + "年" + endTime.split("-")[1] + "月" + endTime.split("-")[2] + "日");
            dateDialog.dismiss();
        } else {
            ToastUtils2.showToast(context, "请选择日期范围！");
        }
    }

    /**
     * Reloads the current period, custom or tab, without the progress dialog, since the swipe
     * spinner already shows activity.
     */
    private void onRefresh() {
        loadData(queryType, startTime, endTime, false);
    }

    /**
     * Public so that code outside this class can end the swipe spinner once a load has finished.
     */
    public void stopRefreshing() {
        sw_refresh.setRefreshing(false);
    }

    /**
     * Swipe-to-refresh is enabled only when the scroll offset is exactly 0. This keeps the gesture
     * from competing with scrolling back up.
     */
    private void updateRefreshEnabled() {
        sw_refresh.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Fills the seven category amounts, builds the pie chart and shows the tran profit as the
     * default detail. Each amount follows the machineType rule: Epos when 4, Tpos otherwise.
     */
    @SuppressLint("SetTextI18n")
    public void bindProfitData(TodayFenRunDTO.DataDTO response) {
        // Saved before drawing, because the detail lines and later slice taps read from
        // profitData.
        profitData = response;
        //交易分润
        trading_fenRun.setText("" +AmountFormatter.formatAmount(machineType == 4?response.getTranProfit().getEposAmount():response.getTranProfit().getTposAmount()));
        //交易津贴
        jiaoyi_jintie.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getAllowanceProfit().getEposAmount():response.getAllowanceProfit().getTposAmount()));
        //冻结服务费返现（服务费回馈）
        cashBackOnServiceCharge.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getFrozenProfit().getEposAmount():response.getFrozenProfit().getTposAmount()));
        //达标返现
        reachingstandardcashback.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getReachProfit().getEposAmount():response.getReachProfit().getTposAmount()));
        //0提现费分润（0提现费分润）
        tixian_fenrun.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getWithdrawalProfit().getEposAmount():response.getWithdrawalProfit().getTposAmount()));
        //数据返利
        dataRebate.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getFluxProfit().getEposAmount():response.getFluxProfit().getTposAmount()));
        //增值分润
        valueAddedDistribution.setText("" + AmountFormatter.formatAmount(machineType == 4?response.getAdditionalProfit().getEposAmount():response.getAdditionalProfit().getTposAmount()));

        // Each slice's sweep is 360 times the category ratio, so a ratio of 0.25 gives 90. The
        // slice order fixes the index passed to slice taps, and it must stay in line with the
        // cases in showProfitType.
        pieSlices = new ArrayList<>();
        //交易分润
        pieSlices.add(new PieEntry(360 * (response.getTranProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getTranProfit().getEposAmount():response.getTranProfit().getTposAmount()), Color.parseColor("#F15F5E")));
        //交易津贴
        pieSlices.add(new PieEntry(360 * (response.getAllowanceProfit().getRatio()),AmountFormatter.formatAmount(machineType == 4?response.getAllowanceProfit().getEposAmount():response.getAllowanceProfit().getTposAmount()), Color.parseColor("#FFDCA7")));
        //服务费回馈
        pieSlices.add(new PieEntry(360 * (response.getFrozenProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getFrozenProfit().getEposAmount():response.getFrozenProfit().getTposAmount()), Color.parseColor("#FFC875")));
        //达标返现
        pieSlices.add(new PieEntry(360 * (response.getReachProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getReachProfit().getEposAmount():response.getReachProfit().getTposAmount()), Color.parseColor("#3298FA")));
        //提现费分润
        pieSlices.add(new PieEntry(360 * (response.getWithdrawalProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getWithdrawalProfit().getEposAmount():response.getWithdrawalProfit().getTposAmount()), Color.parseColor("#F8986F")));
        //数据返利
        pieSlices.add(new PieEntry(360 * (response.getFluxProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getFluxProfit().getEposAmount():response.getFluxProfit().getTposAmount()), Color.parseColor("#7C6AFF")));
        //增值分润
        pieSlices.add(new PieEntry(360 * (response.getAdditionalProfit().getRatio()), AmountFormatter.formatAmount(machineType == 4?response.getAdditionalProfit().getEposAmount():response.getAdditionalProfit().getTposAmount()), Color.parseColor("#91CC75")));

        // setPie receives the list; refresh at the end of this method redraws the chart.
        pieChart.setPie(pieSlices);

        // Preselects the first slice only when at least one category has a nonzero ratio.
        updatePieVisibility(response);

        //交易分润
        hintTv.setText("交易分润");
        //总收益金额
        totalIncome.setText(AmountFormatter.formatAmount(response.getTotalIncomeAmount() ));
        //占比
        accounted.setText("占比：" + profitData.getTranProfit().getRatio() + "%");
        // The same tran profit amount as slice 0. The detail area opens on slice 0 to match the
        // preselected slice.
        dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?response.getTranProfit().getEposAmount():response.getTranProfit().getTposAmount()) + "元");
        jiaoyifenrun_ratio.setText(this.profitData.getTranProfit().getRatio() + "%");

        //0提现费
        tixianfei_ratio.setText(this.profitData.getWithdrawalProfit().getRatio() + "%");
        jintie_ratio.setText(this.profitData.getAllowanceProfit().getRatio() + "%");
        fuwufei_ratio.setText(this.profitData.getFrozenProfit().getRatio() + "%");
        dabiao_ratio.setText(this.profitData.getReachProfit().getRatio() + "%");
        liuliang_ratio.setText(this.profitData.getFluxProfit().getRatio() + "%");
        zengzhi_ratio.setText(this.profitData.getAdditionalProfit().getRatio() + "%");

        // Slice taps pass the slice index, 0 to 6, to onPieItemClick.
        pieChart.setsubClickListener(i -> onPieItemClick(i));
        pieChart.refresh();
    }

    private void onPieItemClick(int position) {
        showProfitType(position);
    }

    /**
     * Shows the title, amount (in 元) and ratio for one category. Position follows the order of
     * pieSlices: 0 tran, 1 allowance, 2 frozen, 3 reach, 4 withdrawal, 5 flux, 6 additional. Any
     * other index leaves the detail area unchanged.
     */
    private void showProfitType(int position) {
        switch (position) {
            case 0:
                hintTv.setText("交易分润");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getTranProfit().getEposAmount():profitData.getTranProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getTranProfit().getRatio() + "%");
                break;
            case 1:
                hintTv.setText("交易津贴");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getAllowanceProfit().getEposAmount():profitData.getAllowanceProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getAllowanceProfit().getRatio() + "%");
                break;
            case 2:
                hintTv.setText("服务费返现");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getFrozenProfit().getEposAmount():profitData.getFrozenProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getFrozenProfit().getRatio() + "%");
                break;
            case 3:
                hintTv.setText("达标返现");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getReachProfit().getEposAmount():profitData.getReachProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getReachProfit().getRatio() + "%");
                break;
            case 4:
                hintTv.setText("提现费分润");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getWithdrawalProfit().getEposAmount():profitData.getWithdrawalProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getWithdrawalProfit().getRatio() + "%");
                break;
            case 5:
                hintTv.setText("流量费返现");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getFluxProfit().getEposAmount():profitData.getFluxProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getFluxProfit().getRatio() + "%");
                break;
            case 6:
                hintTv.setText("增值分润");
                dpos_money.setText(AmountFormatter.formatAmount(machineType == 4?profitData.getAdditionalProfit().getEposAmount():profitData.getAdditionalProfit().getTposAmount()) + "元");
                accounted.setText("占比：" + profitData.getAdditionalProfit().getRatio() + "%");
                break;
        }
    }

    /**
     * Opens the detail screen for a tapped category row, or the calendar for choose_date.
     */
    @OnClick({R.id.TradingFenRun_ly, R.id.Standardcashback_ly, R.id.Tradingallowances_ly, R.id.withdrawalfee_ly, R.id.dataRebateRel, R.id.rateRebateRel, R.id.choose_date, R.id.Freezecashback_ly})
    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    void onClick(View view) {
        // Taps that come too quickly after the previous one are dropped, so a double tap cannot
        // start two activities.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.TradingFenRun_ly:
                // Every detail screen gets the same four extras, so it can repeat the current
                // query. For a tab period, startTime and endTime are empty and only queryType
                // selects the range.
                ActivityRouter.of(this.getActivity())
                        .withTarget(TradingFenRunActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;   //交易分润
            case R.id.Standardcashback_ly:
                ActivityRouter.of(this.getActivity())
                        .withTarget(WithdrawalfeeActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;   //0提款费
            case R.id.Tradingallowances_ly:
                ActivityRouter.of(this.getActivity())
                        .withTarget(FreezecashbackActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;  //冻结服务费返现
            case R.id.withdrawalfee_ly:
                ActivityRouter.of(this.getActivity())
                        .withTarget(TradingallowancesActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;   //交易津贴
            case R.id.dataRebateRel:
                ActivityRouter.of(this.getActivity())
                        .withTarget(DataFlowbackActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;    //流量费返现
            case R.id.rateRebateRel:
                ActivityRouter.of(this.getActivity())
                        .withTarget(RateFenRunActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;//费率分润
            case R.id.choose_date:
                showDatePicker();
                break;
            case R.id.Freezecashback_ly:
                ActivityRouter.of(this.getActivity())
                        .withTarget(StandardCashBackActivity.class)
                        .putInt2("machineType",machineType)
                        .putString2("queryType",queryType)
                        .putString2("startTime",startTime)
                        .putString2("endTime",endTime)
                        .start();
                break;//达标返现
        }
    }

    /**
     * Clears the presenter's disposables and unregisters from EventBus, which pairs with the
     * register call in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void EventMessage(String message) {
        // Only the exact string "reflashIncome" triggers a reload. It reuses the current period
        // and shows no progress dialog.
        if(message.equals("reflashIncome")){
            loadData(queryType, startTime, endTime, false);
        }
    }

    /**
     * Every data request goes through here. The presenter receives machineType, the period and the
     * swipe layout, and bindProfitData is the method that renders a result.
     */
    private void loadData(String queryType, String startTime, String endTime, boolean showProgress) {
        if (showProgress) showProgress();
        getPresenter().loadTodayFenRun(machineType, queryType, sw_refresh, startTime, endTime);
    }

    /**
     * Switches the calendar icon between two drawables: one while a custom range is active, the
     * other after a tab clears it.
     */
    private void updateDateIcon(boolean isDateSelected) {
        choose_date2.setBackgroundResource(isDateSelected ? 2131558849 : 2131558848);
    }

    /**
     * A null response returns at once. If every ratio is exactly 0, no slice is selected, because
     * there is nothing to highlight.
     */
    private void updatePieVisibility(TodayFenRunDTO.DataDTO response) {
        if (response == null) return;
        if (response.getTranProfit().getRatio() != 0f
                || response.getAllowanceProfit().getRatio() != 0f
                || response.getFrozenProfit().getRatio() != 0f
                || response.getReachProfit().getRatio() != 0f
                || response.getWithdrawalProfit().getRatio() != 0f
                || response.getFluxProfit().getRatio() != 0f
                || response.getAdditionalProfit().getRatio() != 0f) {
            pieChart.selectSlice(0);
        }
    }

}
