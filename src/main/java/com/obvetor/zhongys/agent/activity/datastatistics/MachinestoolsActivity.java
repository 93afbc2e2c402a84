/*
 * Shows machine and tool statistics for one partner: a row of summary counters filtered by machine
 * type and period, and two charts of one of four metrics over the last seven days or half year.
 * The chart with the tpos series is `chart`, and the one with the epos series is `eChart`.
 * `onClick` sends each tap to a select or switch method. That method updates the shared state
 * fields (`machineType`, `staticType`, `chartType`, `groupIndex`, `nearlySevenDaysSelected`),
 * restyles the tabs, and then calls `loadSummary` or `loadChartData`, which read those fields to
 * build presenter requests. Results come back through the public show methods and `finishRefresh`,
 * which turn response lists into arrays and draw them with `ChartOptionsBuilder`.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.presenter2.MachinestoolsPresenter;
import app.base.ActivityRouter;
import app.util.ChartOptionsBuilder;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GDataToolsSummaryModel;
import com.obvetor.zhongys.agent.dto.GFlowChargeToolsChartModel;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;
import com.obvetor.zhongys.agent.dto.GToolsAnalysisNumModel;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import java.util.ArrayList;
import java.util.List;

public class MachinestoolsActivity extends MyActivity<MachinestoolsPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.all_type)
    TextView allType;
    @BindView(R.id.all_type_line)
    View allTypeLine;
    @BindView(R.id.e_pos_type)
    TextView ePosType;
    @BindView(R.id.e_pos_type_line)
    View ePosTypeLine;
    @BindView(R.id.t_pos_type)
    TextView tPosType;
    @BindView(R.id.t_pos_type_line)
    View tPosTypeLine;
    @BindView(R.id.today)
    TextView today;
    @BindView(R.id.this_week)
    TextView thisWeek;
    @BindView(R.id.this_month)
    TextView thisMonth;
    @BindView(R.id.this_all)
    TextView thisAll;
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.e_chart)
    AAChartView eChart;
    private String agentName;
    private String copartnerId;
    /**
     * Starts on the all-types tab to match `machineType` 0. `selectTypeTab` returns early when the
     * tapped id equals this, so tapping the current tab sends no request.
     */
    private int selectedTypeViewId = R.id.all_type;
    /**
     * Starts on the today tab to match `staticType` 1. `selectPeriodTab` uses it the same way to
     * skip repeat taps.
     */
    private int selectedPeriodViewId = R.id.today;
    /**
     * Sent as "machineType" in the summary request: 0 for the all tab, 4 for the e_pos tab, 2 for
     * the t_pos tab.
     */
    private Integer machineType = 0;
    /**
     * Sent as "staticType": 1 today, 2 this week, 3 this month, 4 all.
     */
    private Integer staticType = 1;
    /**
     * Only read by `loadPageData`, and nothing in this class changes it from 1.
     */
    private int pageNum = 1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.image_1)
    TextView image_1;
    @BindView(R.id.image_2)
    TextView image_2;
    @BindView(R.id.image_3)
    TextView image_3;
    @BindView(R.id.image_4)
    TextView image_4;
    @BindView(R.id.tool_activation)
    IconFontTextView toolActivation;
    @BindView(R.id.machinery_and_tools_up_to_standard)
    IconFontTextView machineryAndToolsUpToStandard;
    @BindView(R.id.transfer)
    IconFontTextView transfer;
    @BindView(R.id.recall)
    IconFontTextView recall;
    @BindView(R.id.service_charge)
    IconFontTextView serviceCharge;
    @BindView(R.id.data_flow_charge)
    IconFontTextView dataFlowCharge;
    @BindView(R.id.transaction_amount)
    TextView transactionAmount;
    @BindView(R.id.e_transaction_amount)
    TextView eTransactionAmount;

    /**
     * Unit label passed to every chart build call.
     */
    private String num = "台";//计量单位
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.check_lin)
    LinearLayout checkLin;
    @BindView(R.id.collect_type)
    TextView collectType;
    @BindView(R.id.nearly_seven_days)
    TextView nearlySevenDays;
    @BindView(R.id.nearly_half_a_year)
    TextView nearlyHalfAYear;

    /**
     * A new picker is built each time `showGroupPicker` runs.
     */
    private OptionsPickerDialog typePicker;
    /**
     * Read by `loadChartData` to choose `scopeType` and `dateRange`. Starting at true makes the
     * first chart a seven-day one.
     */
    private boolean nearlySevenDaysSelected = true;
    /**
     * The four arrays are rebuilt by each show method; the tpos pair feeds `chart` and the epos
     * pair feeds `eChart`.
     */
    private String[] tposDates;
    private Object[] tposValues;
    private String[] eposDates;
    private Object[] eposValues;

    // 统计/图表基础参数
    private String dateRange;   // 查询的时间点/时间范围
    private int groupIndex = 1; // 分组索引(1=团队汇总,2=直属)
    private int scopeType = 1;  // 范围(1=近7天,2=近半年)
    private int chartType = 1;  // 图表类型(1=机具激活,2=达标,3=流量费,4=服务费)
    private String valueLabel = ""; // 图表数值前缀文案
    /**
     * Indexed by picker position in `onGroupSelected`. `showGroupPicker` refills it before each
     * picker opens, so positions 0 and 1 are the only valid ones.
     */
    private List<String> groupNames = new java.util.ArrayList<>();

    /**
     * Resets all four metric tabs to the unselected colour and hidden indicator, then highlights
     * the tab for `type`. There is no same-tab check, so tapping the current tab reloads the
     * chart.
     */
    private void selectChartTab(int type) {
        // Set first because `updateChartTitles` and `loadChartData` below both depend on it.
        chartType = type;
        tv_1.setTextColor(getResources().getColor(R.color.color323232));
        tv_2.setTextColor(getResources().getColor(R.color.color323232));
        tv_3.setTextColor(getResources().getColor(R.color.color323232));
        tv_4.setTextColor(getResources().getColor(R.color.color323232));
        image_1.setVisibility(View.INVISIBLE);
        image_2.setVisibility(View.INVISIBLE);
        image_3.setVisibility(View.INVISIBLE);
        image_4.setVisibility(View.INVISIBLE);
        // A `type` outside 1–4 leaves every tab unselected.
        if (type == 1) {
            tv_1.setTextColor(getResources().getColor(R.color.colorA83C3C));
            image_1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_2.setTextColor(getResources().getColor(R.color.colorA83C3C));
            image_2.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            tv_3.setTextColor(getResources().getColor(R.color.colorA83C3C));
            image_3.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            tv_4.setTextColor(getResources().getColor(R.color.colorA83C3C));
            image_4.setVisibility(View.VISIBLE);
        }
        // Runs before the request so `valueLabel` already matches the new metric when a show
        // method draws the response.
        updateChartTitles(chartType);
        loadChartData();
    }

    /**
     * Switches the machine-type filter and restyles its three tabs: bold text, underline view and
     * colour for the chosen one.
     */
    private void selectTypeTab(int checkedId) {
        if (checkedId == selectedTypeViewId) return;
        selectedTypeViewId = checkedId;
        // Example: the e_pos_type tab gives 4. Any id that is neither all_type nor e_pos_type
        // gives 2, which is the t_pos_type case.
        machineType = (checkedId == R.id.all_type) ? 0 : (checkedId == R.id.e_pos_type) ? 4 : 2;
        // The typeface is set on the `TextView`'s paint object, not through `setTypeface`.
        allType.getPaint().setTypeface(selectedTypeViewId == R.id.all_type ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
        ePosType.getPaint().setTypeface(selectedTypeViewId == R.id.e_pos_type ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
        tPosType.getPaint().setTypeface(selectedTypeViewId == R.id.t_pos_type ? Typeface.DEFAULT_BOLD : Typeface.defaultFromStyle(Typeface.NORMAL));
        allTypeLine.setVisibility(selectedTypeViewId == R.id.all_type ? View.VISIBLE : View.INVISIBLE);
        ePosTypeLine.setVisibility(selectedTypeViewId == R.id.e_pos_type ? View.VISIBLE : View.INVISIBLE);
        tPosTypeLine.setVisibility(selectedTypeViewId == R.id.t_pos_type ? View.VISIBLE : View.INVISIBLE);
        allType.setTextColor(getResources().getColor(selectedTypeViewId == R.id.all_type ? R.color.colorA83C3C : R.color.color323232));
        ePosType.setTextColor(getResources().getColor(selectedTypeViewId == R.id.e_pos_type ? R.color.colorA83C3C : R.color.color323232));
        tPosType.setTextColor(getResources().getColor(selectedTypeViewId == R.id.t_pos_type ? R.color.colorA83C3C : R.color.color323232));
        // Only the summary is reloaded, with caching allowed. No chart request takes
        // `machineType`, so the charts are left as they are.
        loadSummary(true);
    }

    /**
     * Switches the period filter, recolouring text and background so only the chosen tab stands
     * out, then reloads the summary.
     */
    private void selectPeriodTab(int checkedId) {
        if (checkedId == selectedPeriodViewId) return;
        selectedPeriodViewId = checkedId;
        // Any id not matched earlier falls through to 4, the this_all case.
        staticType = (checkedId == R.id.today) ? 1 : (checkedId == R.id.this_week) ? 2 : (checkedId == R.id.this_month) ? 3 : 4;
        today.setTextColor(getResources().getColor(selectedPeriodViewId == R.id.today ? R.color.colorA83C3C : R.color.color323232));
        thisWeek.setTextColor(getResources().getColor(selectedPeriodViewId == R.id.this_week ? R.color.colorA83C3C : R.color.color323232));
        thisMonth.setTextColor(getResources().getColor(selectedPeriodViewId == R.id.this_month ? R.color.colorA83C3C : R.color.color323232));
        thisAll.setTextColor(getResources().getColor(selectedPeriodViewId == R.id.this_all ? R.color.colorA83C3C : R.color.color323232));
        today.setBackgroundColor(getResources().getColor(selectedPeriodViewId == R.id.today ? R.color.background : R.color.colorF2F2F2));
        thisWeek.setBackgroundColor(getResources().getColor(selectedPeriodViewId == R.id.this_week ? R.color.background : R.color.colorF2F2F2));
        thisMonth.setBackgroundColor(getResources().getColor(selectedPeriodViewId == R.id.this_month ? R.color.background : R.color.colorF2F2F2));
        thisAll.setBackgroundColor(getResources().getColor(selectedPeriodViewId == R.id.this_all ? R.color.background : R.color.colorF2F2F2));
        loadSummary(true);
    }

    /**
     * Sets the value prefix used in chart labels and writes the same title on both chart headings.
     * For a `type` outside 1–4, `valueLabel` keeps its previous text and both titles become empty.
     */
    private void updateChartTitles(int type) {
        String title = "";
        switch (type) {
            case 1:
                valueLabel = "激活数量：";
                title = "机具激活(台)";
                break;
            case 2:
                valueLabel = "达标数量：";
                title = "机具达标(台)";
                break;
            case 3:
                valueLabel = "流量费缴纳：";
                title = "流量费缴纳(台)";
                break;
            case 4:
                valueLabel = "服务费冻结：";
                title = "服务费冻结(台)";
                break;
        }
        transactionAmount.setText(title);
        eTransactionAmount.setText(title);
    }

    /**
     * Derives `scopeType` and `dateRange` from the seven-day/half-year toggle, then sends one of
     * three presenter requests depending on `chartType`, always with the current `groupIndex`.
     */
    @SuppressLint("NewApi")
    private void loadChartData() {
        if (nearlySevenDaysSelected) {
            scopeType = 1;
            dateRange = DateUtils2.getCurrentDate();
        } else {
            scopeType = 2;
            // For the half-year view the date is a year-month value rather than a full date.
            dateRange = DateUtils2.getCurrentYearMonthDash();
        }
        if (chartType == 1) {
            // Only the activation request takes `dateRange`; the other two requests below pass 0
            // in that position.
            getP().loadTranChant(copartnerId, dateRange, groupIndex, scopeType);
        } else if (chartType == 2) {
            getP().loadReachStandardToolsChart(copartnerId, 0, groupIndex, scopeType);
        } else if (chartType == 3 || chartType == 4) {
            // Metrics 3 and 4 share one request; the last argument is 0 for flow charge (3) and 1
            // for service fee (4).
            getP().loadFlowChargeToolsChart(copartnerId, 0, groupIndex, scopeType, (chartType == 3) ? 0 : 1);
        }
    }

    /**
     * Builds fresh params on each call from the current `copartnerId`, `machineType` and
     * `staticType`, with "staticScopeType" fixed at 1. `maybeCache` is true for tab switches and
     * false for the first load and pull-to-refresh.
     */
    private void loadSummary(boolean maybeCache) {
        HttpParams params = new HttpParams();
        params.put("copartnerId", copartnerId);
        params.put("machineType", machineType);
        params.put("staticScopeType", 1);
        params.put("staticType", staticType);
        getP().loadToolsSummary(params, maybeCache);
    }

    /**
     * Only called from `finishRefresh`. The result it asks for is handled by `showAnalysisNum`,
     * which does nothing.
     */
    private void loadPageData(boolean maybeCache) {
        getP().loadToolsAnalysisNum(copartnerId, pageNum, maybeCache);
    }

    /**
     * Offers the two grouping choices in a single-column picker opened at position 0. The list
     * order defines which `groupIndex` each choice maps to.
     */
    private void showGroupPicker() {
        groupNames = new java.util.ArrayList<>();
        groupNames.add("团队汇总");
        groupNames.add("直属统计");
        typePicker = new OptionsPickerDialog<>();
        typePicker.setListener(this::onGroupSelected);
        typePicker.showSinglePicker(context, 0, R.layout.view_options_picker, groupNames);
    }

    /**
     * Colours the refresh spinner, wires pull-to-refresh, and watches scrolling of the nested
     * scroll view.
     */
    private void initRefreshListeners() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorChooseTrue, R.color.white);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Pull-to-refresh is turned off whenever the content is scrolled away from the top, so a
        // downward drag scrolls the content instead of starting a refresh.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);
    }

    /**
     * Converts the zero-based picker position to the one-based group index: 0 gives 1 (team
     * summary), 1 gives 2 (direct). `pos2` and `pos3` are not used by a single picker. Also
     * updates the label and reloads the chart.
     */
    private void onGroupSelected(int pos1, int pos2, int pos3) {
        groupIndex = pos1 + 1;
        collectType.setText(groupNames.get(pos1));
        loadChartData();
    }

    /**
     * Reloads only the summary, bypassing the cache. The charts are not refetched, and the spinner
     * is stopped in `finishRefresh`.
     */
    private void onRefresh() {
        loadSummary(false);
    }

    private void onScrollChanged() {
        swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
    }

    /**
     * Recolours the two range buttons so the selected one has white text on the accent colour,
     * then reloads the chart for the new range.
     */
    private void switchDateRange(boolean seven) {
        nearlySevenDaysSelected = seven;
        nearlySevenDays.setTextColor(seven ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color323232));
        nearlySevenDays.setBackgroundColor(getResources().getColor(seven ? R.color.colorA83C3C : R.color.colorF2F2F2));
        nearlyHalfAYear.setTextColor(!seven ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color323232));
        nearlyHalfAYear.setBackgroundColor(getResources().getColor(seven ? R.color.colorF2F2F2 : R.color.colorA83C3C));
        loadChartData();
    }

    @Override
    public MachinestoolsPresenter createPresenter() {
        return new MachinestoolsPresenter();
    }

    @OnClick({
            R.id.all_type, R.id.e_pos_type, R.id.t_pos_type,
            R.id.today, R.id.this_week, R.id.this_month, R.id.this_all,
            R.id.dataStatistics,
            R.id.nearly_seven_days, R.id.nearly_half_a_year,
            R.id.collect,
            R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_type:
            case R.id.e_pos_type:
            case R.id.t_pos_type:
                selectTypeTab(view.getId());
                break;
            case R.id.today:
            case R.id.this_week:
            case R.id.this_month:
            case R.id.this_all:
                selectPeriodTab(view.getId());
                break;
            // Opens the lower-level statistics screen for the same partner.
            case R.id.dataStatistics:
                ActivityRouter.of(context)
                        .putString2("copartnerId", copartnerId)
                        .withTarget(TabulateStatisticsToolsLowerActivity.class)
                        .start();
                break;
            case R.id.nearly_seven_days:
                // Skips the reload when the tapped range is already selected; the same check is
                // done for the half-year button below.
                if (nearlySevenDaysSelected) break;
                switchDateRange(true);
                break;
            case R.id.nearly_half_a_year:
                if (!nearlySevenDaysSelected) break;
                switchDateRange(false);
                break;
            case R.id.collect:
                showGroupPicker();
                break;
            case R.id.tv1:
                selectChartTab(1);
                break;
            case R.id.tv2:
                selectChartTab(2);
                break;
            case R.id.tv3:
                selectChartTab(3);
                break;
            case R.id.tv4:
                selectChartTab(4);
                break;
        }
    }

    /**
     * Reads the partner id and name from the intent, sets up the title bar and refresh listeners,
     * then starts the first summary and chart loads.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarTextMode(this, false, true);

        // 合伙人ID/名称
        copartnerId = getIntent().getStringExtra("copartnerId");
        agentName = getIntent().getStringExtra("name");
        titlebarView.setTitle(agentName);

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // 默认文案
        valueLabel = "激活数量：";

        initRefreshListeners();

        // 初始加载
        if (TextUtils.isEmpty(copartnerId)) {
            ToastUtils2.show(context, "合伙人ID为空！");
        } else {
            loadSummary(false);
            // 首次加载图表
            loadChartData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_machine_pos;
    }

    /**
     * Draws the "reach standard" metric. It first trims one extra leading point from each list,
     * then copies dates and numbers into the chart arrays. Example: with `scopeType` 1, an 8-entry
     * list drops index 0 and keeps 7 points; with `scopeType` 2, a 7-entry list keeps 6. Lists of
     * any other size are drawn whole.
     */
    public void showReachStandardChart(GReachStandardToolsChartModel.DataDTO res) {
        if (scopeType == 1 && res.getMachineEposTotalStaticCharVOS().size() == 8) {
            // `remove(0)` changes the response's own lists in place.
            res.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 1 && res.getMachineTposTotalStaticCharVOS().size() == 8) {
            res.getMachineTposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 2 && res.getMachineEposTotalStaticCharVOS().size() == 7) {
            res.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 2 && res.getMachineTposTotalStaticCharVOS().size() == 7) {
            res.getMachineTposTotalStaticCharVOS().remove(0);
        }
        // Arrays are sized after trimming so every slot is filled by the loops below.
        tposDates = new String[res.getMachineTposTotalStaticCharVOS().size()];
        eposDates = new String[res.getMachineEposTotalStaticCharVOS().size()];
        tposValues = new Object[res.getMachineTposTotalStaticCharVOS().size()];
        eposValues = new Object[res.getMachineEposTotalStaticCharVOS().size()];
        for (int i = 0; i < res.getMachineTposTotalStaticCharVOS().size(); i++) {
            tposDates[i] = res.getMachineTposTotalStaticCharVOS().get(i).getSubsectionDate();
            // Counts arrive as strings and are parsed to doubles before charting.
            tposValues[i] = Double.parseDouble(res.getMachineTposTotalStaticCharVOS().get(i).getNum());
        }
        for (int i = 0; i < res.getMachineEposTotalStaticCharVOS().size(); i++) {
            eposDates[i] = res.getMachineEposTotalStaticCharVOS().get(i).getSubsectionDate();
            eposValues[i] = Double.parseDouble(res.getMachineEposTotalStaticCharVOS().get(i).getNum());
        }
        // Both charts share the unit, range type and value prefix, so the two series are labelled
        // the same way.
        chart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        tposDates, tposValues, num, scopeType, valueLabel
                )
        );
        eChart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        eposDates, eposValues, num, scopeType, valueLabel
                )
        );
    }

    /**
     * Draws flow-charge or service-fee data with the same trimming rule as
     * `showReachStandardChart`. It reads `dateStr` and `machineStaticNum` instead, and stores the
     * number without parsing it.
     */
    public void showFlowChargeChart(GFlowChargeToolsChartModel.DataDTO res) {
        if (scopeType == 1 && res.getMachineEposTotalStaticCharVOS().size() == 8) {
            res.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 1 && res.getMachineTposTotalStaticCharVOS().size() == 8) {
            res.getMachineTposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 2 && res.getMachineEposTotalStaticCharVOS().size() == 7) {
            res.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (scopeType == 2 && res.getMachineTposTotalStaticCharVOS().size() == 7) {
            res.getMachineTposTotalStaticCharVOS().remove(0);
        }
        tposDates = new String[res.getMachineTposTotalStaticCharVOS().size()];
        eposDates = new String[res.getMachineEposTotalStaticCharVOS().size()];
        tposValues = new Object[res.getMachineTposTotalStaticCharVOS().size()];
        eposValues = new Object[res.getMachineEposTotalStaticCharVOS().size()];
        for (int i = 0; i < res.getMachineTposTotalStaticCharVOS().size(); i++) {
            tposDates[i] = res.getMachineTposTotalStaticCharVOS().get(i).getDateStr();
            tposValues[i] = res.getMachineTposTotalStaticCharVOS().get(i).getMachineStaticNum();
        }
        for (int i = 0; i < res.getMachineEposTotalStaticCharVOS().size(); i++) {
            eposDates[i] = res.getMachineEposTotalStaticCharVOS().get(i).getDateStr();
            eposValues[i] = res.getMachineEposTotalStaticCharVOS().get(i).getMachineStaticNum();
        }
        chart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        tposDates, tposValues, num, scopeType, valueLabel
                )
        );
        eChart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        eposDates, eposValues, num, scopeType, valueLabel
                )
        );
    }

    /**
     * Fills the six counters; concatenating with "" turns each value into text whatever its
     * numeric type.
     */
    public void showToolsSummary(GDataToolsSummaryModel.DataDTO res) {
        toolActivation.setText(res.getMachineActivateNum() + "");
        machineryAndToolsUpToStandard.setText(res.getMachineStandardNum() + "");
        transfer.setText(res.getOutboundTransferNum() + "");
        recall.setText(res.getMachineRecallNum() + "");
        serviceCharge.setText(res.getServiceFeeFreezeNum() + "");
        dataFlowCharge.setText(res.getTrafficFeePayNum() + "");
    }

    public void showAnalysisNum(GToolsAnalysisNumModel.DataDTO res) {
        // 本页面不使用该回调，留空即可
    }

    /**
     * Stops the refresh spinner, then requests the analysis numbers with caching off.
     */
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        loadPageData(false);
    }

    /**
     * Draws the activation metric. Unlike the other two chart methods it trims nothing, so every
     * returned point is plotted.
     */
    public void showTransactionChart(GTranChantModel.DataDTO res) {
        tposDates = new String[res.getTposList().size()];
        eposDates = new String[res.getEposList().size()];
        tposValues = new Object[res.getTposList().size()];
        eposValues = new Object[res.getEposList().size()];
        for (int i = 0; i < res.getTposList().size(); i++) {
            tposDates[i] = res.getTposList().get(i).getSubsectionDate();
            // `getNum` is parsed the same way as in `showReachStandardChart`.
            tposValues[i] = Double.parseDouble(res.getTposList().get(i).getNum());
        }
        for (int i = 0; i < res.getEposList().size(); i++) {
            eposDates[i] = res.getEposList().get(i).getSubsectionDate();
            eposValues[i] = Double.parseDouble(res.getEposList().get(i).getNum());
        }
        chart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        tposDates, tposValues, num, scopeType, valueLabel
                )
        );
        // The epos series uses the same options as the tpos chart above it; only the data differs.
        eChart.aa_drawChartWithChartOptions(
                ChartOptionsBuilder.buildSingleSeriesOptions(
                        eposDates, eposValues, num, scopeType, valueLabel
                )
        );
    }
}
