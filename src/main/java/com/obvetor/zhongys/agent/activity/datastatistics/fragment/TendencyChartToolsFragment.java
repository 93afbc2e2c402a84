/*
 * Shows a single-series trend chart of machine statistics for one partner. The chart is chosen by
 * four tabs (activation, reaching standard, flow fee, service fee freeze), a seven-day or
 * half-year period, and a team or direct collect mode. initViews reads the arguments and sends the
 * first request. Tab clicks, period switches and picker choices each update the shared state
 * fields and call loadData, which sends at most one presenter request for the current tab. Drawing
 * happens separately in the public show methods, which turn a result DTO into date and value
 * arrays and redraw eChart using timeType, machineType, label and unit as they stand when the
 * result arrives.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter2.TendencyChartToolsPresenter;
import app.util.ChartOptionsBuilder;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.dto.GFlowChargeToolsChartModel;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 机具数据统计趋势图
 */
public class TendencyChartToolsFragment extends BaseFragment<TendencyChartToolsPresenter> {

    /**
     * These views are assigned by TendencyChartToolsFragment_ViewBinding and set back to null in
     * its unbind, so they may only be touched between those two calls.
     */
    @BindView(R.id.nearly_seven_days)
    TextView nearlySevenDays;
    @BindView(R.id.nearly_half_a_year)
    TextView nearlyHalfAYear;
    @BindView(R.id.e_chart)
    AAChartView eChart;
    @BindView(R.id.e_transaction_amount)
    TextView eTransactionAmount;
    @BindView(R.id.collect_type)
    TextView collectType;
    @BindView(R.id.collect_type_rel)
    RelativeLayout collectTypeRel;
    @BindView(R.id.check_lin)
    LinearLayout checkLin;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    /**
     * Despite the TextView type, image_1 to image_4 act as the per-tab selection markers:
     * selectTab hides all four and makes only the chosen tab's one visible.
     */
    @BindView(R.id.image_1)
    TextView image_1;
    @BindView(R.id.image_2)
    TextView image_2;
    @BindView(R.id.image_3)
    TextView image_3;
    @BindView(R.id.image_4)
    TextView image_4;
    @BindView(R.id.title2)
    TextView title2;

    private String unit = "台";
    /**
     * Value prefix handed to the chart builder; it is empty until updateTabLabels runs and is left
     * unchanged when that method gets a tab outside 1 to 4.
     */
    private String label = "";
    /**
     * Chart data arrays shared by the show methods and overwritten on every call; the epos pair is
     * what showFlowChargeChart and showReachStandardChart finally draw.
     */
    private Object[] tposValues;
    private Object[] eposValues;
    private OptionsPickerDialog optionPicker;
    private List<String> collectOptions = new ArrayList<>();

    /**
     * Partner whose data is requested: the copartnerId argument, or the id from
     * UserInfo.getInstance() when that is missing or empty.
     */
    private String partnerId;
    private String[] tposDates;
    private String[] eposDates;
    /**
     * Only 1 to 4 are handled; initViews replaces this default with 2 when arguments exist but
     * lack fragType.
     */
    private int selectedTab = 1; // 默认选中机具激活
    private boolean isSevenDaysSelected = true;
    /**
     * Derived from isSevenDaysSelected in loadData and read again by the show methods to trim the
     * result lists.
     */
    private int timeType = 1; // 1=近七天, 2=近半年
    /**
     * initViews sets 4 when arguments exist but lack machineType; without any arguments it stays 0
     * and the traditional branches are used.
     */
    private int machineType; // 4=电签, 其他=传统
    private int collectMode = 1; // 默认团队
    /**
     * Sent to the presenter only for tab 1; the other tabs send machineType instead.
     */
    private String dateRange;

    // 切换标签
    private void selectTab(int tab) {
        // Reselecting the current tab is not filtered out, so it repeats the request.
        selectedTab = tab;
        // 重置所有标签状态
        tv_1.setTextColor(getResources().getColor(R.color.gery3));
        tv_2.setTextColor(getResources().getColor(R.color.gery3));
        tv_3.setTextColor(getResources().getColor(R.color.gery3));
        tv_4.setTextColor(getResources().getColor(R.color.gery3));
        image_1.setVisibility(View.INVISIBLE);
        image_2.setVisibility(View.INVISIBLE);
        image_3.setVisibility(View.INVISIBLE);
        image_4.setVisibility(View.INVISIBLE);
        // 选中状态
        if (tab == 1) {
            tv_1.setTextColor(getResources().getColor(R.color.text_orange));
            image_1.setVisibility(View.VISIBLE);
        } else if (tab == 2) {
            tv_2.setTextColor(getResources().getColor(R.color.text_orange));
            image_2.setVisibility(View.VISIBLE);
        } else if (tab == 3) {
            tv_3.setTextColor(getResources().getColor(R.color.text_orange));
            image_3.setVisibility(View.VISIBLE);
        } else if (tab == 4) {
            tv_4.setTextColor(getResources().getColor(R.color.text_orange));
            image_4.setVisibility(View.VISIBLE);
        }
        // The label is refreshed before the request so the chart drawn from its result carries the
        // new tab's prefix.
        updateTabLabels(selectedTab); // 更新label文本
        loadData();
    }

    // 根据Tab更新label文本
    private void updateTabLabels(int tab) {
        // label1 is the header above the chart; for a tab outside 1 to 4 it stays empty and the
        // header is cleared.
        String label1 = "";
        switch (tab) {
            case 1: // 机具激活
                label1 = "机具激活(台)";
                label = "激活数量：";
                break;
            case 2: // 机具达标
                label1 = "机具达标(台)";
                label = "达标数量：";
                break;
            case 3: // 流量费缴纳
                label1 = "流量费缴纳(台)";
                label = "流量费缴纳：";
                break;
            case 4: // 服务费冻结
                label1 = "服务费冻结(台)";
                label = "服务费冻结：";
                break;
        }

        eTransactionAmount.setText(label1);
    }

    @SuppressLint("NewApi")
    private void loadData() {
        // 1. 处理时间类型和日期
        if (isSevenDaysSelected) {
            timeType = 1; // 近七天
            dateRange = DateUtils2.getCurrentDate();
        } else {
            timeType = 2; // 近半年
            dateRange = DateUtils2.getCurrentYearMonthDash();
        }
        // 2. 根据当前Tab加载不同数据
        if (selectedTab == 1) {
            // 机具激活
            getPresenter().loadChantChart(partnerId, dateRange, collectMode, timeType);
        } else if (selectedTab == 2) {
            // 机具达标
            getPresenter().loadReachStandardChart(partnerId, machineType, collectMode, timeType);
        } else if (selectedTab == 3 || selectedTab == 4) {
            // 流量费缴纳（3）或服务费冻结（4）
            int chargeType = (selectedTab == 3) ? 0 : 1; // 0=流量费, 1=服务费
            getPresenter().loadFlowChargeChart(partnerId, machineType, collectMode, timeType, chargeType);
        }
    }

    @Override
    public TendencyChartToolsPresenter createPresenter() {
        return new TendencyChartToolsPresenter();
    }

    @OnClick({R.id.nearly_seven_days, R.id.nearly_half_a_year, R.id.collect_type_rel,
            R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onClick(View view) {
        int id = view.getId();
        // The period buttons return early when already active, so a repeated tap does not reload;
        // tab clicks have no such guard.
        if (id == R.id.nearly_seven_days) {
            if (isSevenDaysSelected) return;
            selectPeriod(true);
        } else if (id == R.id.nearly_half_a_year) {
            if (!isSevenDaysSelected) return;
            selectPeriod(false);
        } else if (id == R.id.collect_type_rel) {
            showCollectTypePicker();
        } else if (id == R.id.tab1) {
            selectTab(1);
        } else if (id == R.id.tab2) {
            selectTab(2);
        } else if (id == R.id.tab3) {
            selectTab(3);
        } else if (id == R.id.tab4) {
            selectTab(4);
        }
    }

    private void showCollectTypePicker() {
        // The option order fixes the mapping used in onCollectTypeSelected: index 0 is team
        // summary (collectMode 1), index 1 is direct statistics (collectMode 2).
        collectOptions = new ArrayList<>();
        collectOptions.add("团队汇总");
        collectOptions.add("直属统计");
        // A new dialog and listener are created on every open, replacing the previous picker held
        // in optionPicker.
        optionPicker = new OptionsPickerDialog<>();
        optionPicker.setListener((dialog, text, pos) -> onCollectTypeSelected(dialog, text, pos));
        optionPicker.showSinglePicker(getActivity(), 0, R.layout.wheel_single_scroll_view_bottom, collectOptions);
    }

    private void onCollectTypeSelected(int dialog, int text, int pos) {
        // The first callback argument is used as the chosen index: picking 直属统计 at index 1 gives
        // collectMode 2, shows that text, and reloads the chart.
        collectMode = dialog + 1; // 1=团队, 2=直属
        collectType.setText(collectOptions.get(dialog));
        loadData();
    }

    private void selectPeriod(boolean isSevenDays) {
        // The selected period gets white text on text_orange and the other gets gery3 text on
        // bg_login; then the data reloads for the new timeType.
        isSevenDaysSelected = isSevenDays;
        nearlySevenDays.setTextColor(isSevenDays ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gery3));
        nearlySevenDays.setBackgroundColor(isSevenDays ? getResources().getColor(R.color.text_orange) : getResources().getColor(R.color.bg_login));
        nearlyHalfAYear.setTextColor(!isSevenDays ? getResources().getColor(R.color.white) : getResources().getColor(R.color.gery3));
        nearlyHalfAYear.setBackgroundColor(isSevenDays ? getResources().getColor(R.color.bg_login) : getResources().getColor(R.color.text_orange));
        loadData();
    }

    /**
     * Both lists are parsed; the chart draws the epos arrays for machineType 4 and the tpos arrays otherwise. A null or
     * non-numeric num makes Double.parseDouble throw.
     */
    public void showTransactionChart(GTranChantModel.DataDTO dto) {
        // Each list sizes its own pair of arrays, so tpos and epos may differ in length; only one
        // pair is drawn.
        tposDates = new String[dto.getTposList().size()];
        eposDates = new String[dto.getEposList().size()];
        tposValues = new Object[dto.getTposList().size()];
        eposValues = new Object[dto.getEposList().size()];
        for (int i = 0; i < dto.getTposList().size(); i++) {
            tposDates[i] = dto.getTposList().get(i).getSubsectionDate();
            tposValues[i] = Double.parseDouble(dto.getTposList().get(i).getNum());
        }
        for (int i = 0; i < dto.getEposList().size(); i++) {
            eposDates[i] = dto.getEposList().get(i).getSubsectionDate();
            eposValues[i] = Double.parseDouble(dto.getEposList().get(i).getNum());
        }
        // The current label and timeType are read here, so a tab or period change made while the
        // request was pending shows up in this chart.
        eChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(machineType == 4 ? eposDates : tposDates, machineType == 4 ? eposValues : tposValues, unit, timeType, label));
    }

    // 显示流量费缴纳/服务费冻结图表
    public void showFlowChargeChart(GFlowChargeToolsChartModel.DataDTO dto) {
        // Seven-day results with 8 entries and half-year results with 7 drop their first entry,
        // leaving 7 and 6 points; other sizes pass through. The removal changes the DTO's own
        // lists.
        if (timeType == 1 && dto.getMachineEposTotalStaticCharVOS().size() == 8) {
            dto.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 1 && dto.getMachineTposTotalStaticCharVOS().size() == 8) {
            dto.getMachineTposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 2 && dto.getMachineEposTotalStaticCharVOS().size() == 7) {
            dto.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 2 && dto.getMachineTposTotalStaticCharVOS().size() == 7) {
            dto.getMachineTposTotalStaticCharVOS().remove(0);
        }
        // The epos arrays are first sized from the epos list, then either filled from it or
        // replaced below.
        tposDates = new String[dto.getMachineTposTotalStaticCharVOS().size()];
        eposDates = new String[dto.getMachineEposTotalStaticCharVOS().size()];
        tposValues = new Object[dto.getMachineTposTotalStaticCharVOS().size()];
        eposValues = new Object[dto.getMachineEposTotalStaticCharVOS().size()];
        for (int i = 0; i < dto.getMachineTposTotalStaticCharVOS().size(); i++) {
            tposDates[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getDateStr();
            // Values are stored as getMachineStaticNum returns them, with no parsing.
            tposValues[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getMachineStaticNum();
        }
        // 根据机型选择数据源
        if (machineType == 4) {
            for (int i = 0; i < dto.getMachineEposTotalStaticCharVOS().size(); i++) {
                eposDates[i] = dto.getMachineEposTotalStaticCharVOS().get(i).getDateStr();
                eposValues[i] = dto.getMachineEposTotalStaticCharVOS().get(i).getMachineStaticNum();
            }
        } else {
            // For any machineType other than 4 the tpos data is copied into the epos arrays,
            // because the draw call below always reads the epos pair.
            eposDates = new String[dto.getMachineTposTotalStaticCharVOS().size()];
            eposValues = new Object[dto.getMachineTposTotalStaticCharVOS().size()];
            for (int i = 0; i < dto.getMachineTposTotalStaticCharVOS().size(); i++) {
                eposDates[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getDateStr();
                eposValues[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getMachineStaticNum();
            }
        }
        // Example: seven-day period, machineType 4, 8 epos entries trimmed to 7, giving 7 dates
        // and 7 values.
        eChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(eposDates, eposValues, unit, timeType, label));
    }

    // 显示机具达标图表
    public void showReachStandardChart(GReachStandardToolsChartModel.DataDTO dto) {
        // Same trimming as showFlowChargeChart: 8 seven-day entries or 7 half-year entries lose
        // the first, and the DTO lists are changed in place.
        if (timeType == 1 && dto.getMachineEposTotalStaticCharVOS().size() == 8) {
            dto.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 1 && dto.getMachineTposTotalStaticCharVOS().size() == 8) {
            dto.getMachineTposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 2 && dto.getMachineEposTotalStaticCharVOS().size() == 7) {
            dto.getMachineEposTotalStaticCharVOS().remove(0);
        }
        if (timeType == 2 && dto.getMachineTposTotalStaticCharVOS().size() == 7) {
            dto.getMachineTposTotalStaticCharVOS().remove(0);
        }
        // Unlike the flow chart, dates come from getSubsectionDate and values are parsed from
        // strings.
        tposDates = new String[dto.getMachineTposTotalStaticCharVOS().size()];
        eposDates = new String[dto.getMachineEposTotalStaticCharVOS().size()];
        tposValues = new Object[dto.getMachineTposTotalStaticCharVOS().size()];
        eposValues = new Object[dto.getMachineEposTotalStaticCharVOS().size()];
        for (int i = 0; i < dto.getMachineTposTotalStaticCharVOS().size(); i++) {
            tposDates[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getSubsectionDate();
            // Double.parseDouble throws on a null or non-numeric num, which stops the chart from
            // being drawn.
            tposValues[i] = Double.parseDouble(dto.getMachineTposTotalStaticCharVOS().get(i).getNum());
        }
        // 根据机型选择数据源
        if (machineType == 4) {
            for (int i = 0; i < dto.getMachineEposTotalStaticCharVOS().size(); i++) {
                eposDates[i] = dto.getMachineEposTotalStaticCharVOS().get(i).getSubsectionDate();
                eposValues[i] = Double.parseDouble(dto.getMachineEposTotalStaticCharVOS().get(i).getNum());
            }
        } else {
            // Non-4 machine types copy tpos data into the epos arrays, since only the epos pair is
            // drawn.
            eposDates = new String[dto.getMachineTposTotalStaticCharVOS().size()];
            eposValues = new Object[dto.getMachineTposTotalStaticCharVOS().size()];
            for (int i = 0; i < dto.getMachineTposTotalStaticCharVOS().size(); i++) {
                eposDates[i] = dto.getMachineTposTotalStaticCharVOS().get(i).getSubsectionDate();
                eposValues[i] = Double.parseDouble(dto.getMachineTposTotalStaticCharVOS().get(i).getNum());
            }
        }
        eChart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(eposDates, eposValues, unit, timeType, label));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // With no arguments the field defaults apply: tab 1 and machineType 0.
        Bundle arg = getArguments();
        if (arg != null) {
            partnerId = arg.getString("copartnerId");
            // A missing fragType here defaults to tab 2, unlike the field default of 1.
            selectedTab = arg.getInt("fragType", 2);
            machineType = arg.getInt("machineType", 4);
        }
        if (TextUtils.isEmpty(partnerId)) {
            partnerId = UserInfo.getInstance().getId();
        }
        // Only machineType 4 gets the 电签机 title; every other value is shown as 传统机.
        title2.setText(machineType == 4 ? "电签机" : "传统机");
        // Only the header text is set; tab colors and markers stay as the layout defines them
        // until a tab is clicked.
        updateTabLabels(selectedTab);
        // The first request is sent here, since lazyLoad does nothing.
        loadData();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_weeks_tools;
    }
}
