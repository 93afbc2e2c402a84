/*
 * Shows a chart of how many machines reached the standard, either day by day over the last seven
 * days or month by month over the last half year, for one of two machine types. lazyLoad fills the
 * day and month lists and sends the first request through the presenter. setChartData turns a
 * response model into curveData, dates and values, rescales the values to one unit, writes the
 * trend sentence and redraws. The range buttons, the type picker and chart touch events go back
 * through requestData or showTrendText. They share isSevenDayRange, machineType, unitLabel and
 * curveData, so unitLabel must be set before the chart options are built.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;
import app.util.PercentFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AAGradientColor;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.obvetor.zhongys.agent.activity.summary.MachinesActivateDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCurveDataModel;
import com.obvetor.zhongys.agent.dto.GReachStandardToolsChartModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;

import app.request.summary.ReachStandardRequest;

import app.base.ActivityRouter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.base.BaseFragment;
import app.dialog.TipDialog;
import app.dialog.OnSingleClickListener;

import log.Logger;

/**
 * The type argument ties the fragment to ReachStandardRequest, which createPresenter supplies and
 * which getPresenter returns when a request is sent.
 */
public class ReachTheStandardFragment extends BaseFragment<ReachStandardRequest> {

    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.active_title)
    TextView activeTitle;
    @BindView(R.id.nearly_seven_days)
    TextView nearlySevenDays;
    @BindView(R.id.nearly_half_a_year)
    TextView nearlyHalfAYear;
    @BindView(R.id.type_name)
    TextView typeName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.title_1)
    TextView title1;
    /**
     * One entry per chart point in received order; showTrendText and chart move-over events index
     * into it, so its length matches dates and values.
     */
    private List<GCurveDataModel.DataBean> curveData;
    /**
     * X-axis categories; the tooltip script splits each one on '-' and shows its first two parts.
     */
    private String[] dates;
    /**
     * Holds the parsed Double counts first, then the scaled values that updateUnitAndValues writes
     * back in their place.
     */
    private Object[] values;
    /**
     * Rewritten on each setChartData; both the y-axis title and the tooltip multiplier read it.
     */
    private String unitLabel = "台";
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * True asks for daily data (staticType 1) with day-style tooltips and "昨日" wording; false asks
     * for monthly data (staticType 2) with "上月" wording.
     */
    private boolean isSevenDayRange = true;
    /**
     * Picker index 0 maps to 4 and index 1 to 2; setChartData reads the Epos list only for 4.
     */
    private int machineType = 4;
    private List<String> typeNames = new ArrayList<>();
    private OptionsPickerDialog typePicker;
    private TipDialog explainDialog;
    /**
     * Rebuilt on every request, so no parameter carries over from an earlier call.
     */
    private HttpParams params;

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public ReachStandardRequest createPresenter() {
        return new ReachStandardRequest();
    }

    /**
     * Copies the selected type's points into curveData, then builds dates and values, sets the
     * unit, shows the trend text for the newest point and draws the chart.
     */
    public void setChartData(GReachStandardToolsChartModel.DataDTO data) {
        int chartLen;
        //机具类型 枚举值 电签机=4，传统机=2
        if (machineType == 4) {
            chartLen = data.getMachineEposTotalStaticCharVOS().size();
            // An empty list returns before anything is touched, so the previous curveData, chart
            // and text stay as they were.
            if (chartLen == 0) {
                return;
            }
            curveData = new ArrayList<>();
            for (int i = 0; i < data.getMachineEposTotalStaticCharVOS().size(); i++) {
                GReachStandardToolsChartModel.DataDTO.MachineEposTotalStaticCharVOSDTO bean = data.getMachineEposTotalStaticCharVOS().get(i);
                GCurveDataModel.DataBean dataBean = new GCurveDataModel.DataBean();
                dataBean.setNum(bean.getNum());
                dataBean.setPercentage(bean.getPercentage());
                dataBean.setSubsectionDate(bean.getSubsectionDate());
                curveData.add(dataBean);
            }
        } else {
            // Any type other than 4 reads the Tpos list.
            chartLen = data.getMachineTposTotalStaticCharVOS().size();
            if (chartLen == 0) {
                return;
            }
            curveData = new ArrayList<>();
            for (int i = 0; i < data.getMachineTposTotalStaticCharVOS().size(); i++) {
                GReachStandardToolsChartModel.DataDTO.MachineTposTotalStaticCharVOSDTO bean = data.getMachineTposTotalStaticCharVOS().get(i);
                GCurveDataModel.DataBean dataBean = new GCurveDataModel.DataBean();
                dataBean.setNum(bean.getNum());
                dataBean.setPercentage(bean.getPercentage());
                dataBean.setSubsectionDate(bean.getSubsectionDate());
                curveData.add(dataBean);
            }
        }
        // 构建图表数据
        dates = new String[chartLen];
        values = new Object[chartLen];
        for (int i = 0; i < curveData.size(); i++) {
            dates[i] = curveData.get(i).getSubsectionDate();
            // parseDouble throws on a null or non-numeric num, which stops the whole update; each
            // entry here is a Double, which updateUnitAndValues relies on when it casts.
            values[i] = Double.parseDouble(curveData.get(i).getNum());
        }
        // Must run before drawChart, because buildChartOptions reads unitLabel to build the
        // tooltip multiplier.
        updateUnitAndValues( false);
        // 根据最后一条数据显示趋势文案
        showTrendText(curveData.size() - 1);
        drawChart();
    }


    /**
     * Sums the values after cutting each one to an int, asks AmountFormatter for a unit that fits
     * the total, then replaces every value with its scaled, formatted form. Each entry must still
     * be the Double from setChartData, because the cast on the second loop fails otherwise. For
     * example, 1200.0 and 800.5 add up to 2000.
     */
    private void updateUnitAndValues(boolean isAll) {
        // 1. 计算总和（单位：台）
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            total += (int) PercentFormatter.toDouble(String.valueOf(values[i]));
        }

        // 2. 获取最佳单位
        unitLabel = AmountFormatter.getTaiUnit(PercentFormatter.toDouble(total));

        // 3. 将所有值转换为最佳单位
        for (int i = 0; i < values.length; i++) {
            values[i] = PercentFormatter.formatPercent(AmountFormatter.formatIntScaled(total, (Double) values[i]));
        }

        // The y-axis title names the chosen unit so the scaled numbers make sense.
        activeTitle.setText("机具达标" + "(" + unitLabel + ")");
    }

    /**
     * Turns a unit label back into its count of single machines, and any unknown label gives 1.
     * With "千台", a tooltip y of 1.5 becomes 1.5 × 1000 = 1500台.
     */
    private int getUnitMultiplier(String unit) {
        int multiplier;
        if (unit.equals("台")) {
            multiplier = 1;
        } else if (unit.equals("百台")) {
            multiplier = 100;
        } else if (unit.equals("千台")) {
            multiplier = 1000;
        } else if (unit.equals("万台")) {
            multiplier = 10000;
        } else if (unit.equals("十万台")) {
            multiplier = 100000;
        } else if (unit.equals("百万台")) {
            multiplier = 1000000;
        } else if (unit.equals("千万台")) {
            multiplier = 10000000;
        } else {
            multiplier = 1;
        }
        return multiplier;
    }

    /**
     * Builds a smoothed area chart with one gold series over dates, a gradient fill, white-centred
     * markers and a custom tooltip, then adjusts both axes on the converted options.
     */
    private AAOptions buildChartOptions(boolean isAll) {
        Object[] colorLines = new Object[]{"#E1B466"};
        Map<String, Object> gradientColorDic = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");

        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor("#E1B466");
        AAChartModel chartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorLines)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .axesTextColor("#333333")
                .categories(dates)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .data(values)
                                .lineWidth(1.7f)
                                .color("#E1B466")
                                .fillColor(gradientColorDic)
                });

        // The JavaScript formatter labels the point with the category's first two dash-separated
        // parts, using 月/日 for days and 年/月 for months. It multiplies y by the unit multiplier and
        // rounds to whole 台, so the tooltip shows the raw count while the axis shows scaled
        // values.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter(" function () {\n" +
                        "        return ' <b> '\n" +
                        (isSevenDayRange ? "        +  this.x.split('-')[0]+'月'+this.x.split('-')[1]+'日'\n" :
                                "        +  this.x.split('-')[0]+'年'+this.x.split('-')[1]+'月'\n") +
                        "        + ' <br/>" +
                        "达标数量：" + "'        +'<span style=font-weight:bold;color:#E1B466>' +  (this.y*" + getUnitMultiplier(unitLabel) + ").toFixed(0)+'台'" +
                        "        + '</b>\n" +
                        "<br/> ';\n" +
                        "        }")
                .valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f));

        // A transparent colour with zero width, so no crosshair line shows when a point is
        // touched.
        AACrosshair corsshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);
        AAOptions aaOptions = chartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);
        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle().fontSize(8f).fontWeight("thin").color("#333333"));
        // The x axis has no axis line and no grid; only its label style is kept.
        aaOptions.xAxis
                .crosshair(corsshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);
        // The y axis keeps thin horizontal grid lines but no axis line.
        aaOptions.yAxis
                .crosshair(corsshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(labels);

        return aaOptions;
    }

    /**
     * Returns without a request while the list for the active range is empty, as it is before
     * lazyLoad runs. Both branches send the same parameters except staticType.
     */
    private void requestData() {
        params = new HttpParams();
        if (isSevenDayRange) {
            if (dayList.size() == 0) {
                return;
            }
            // The partner id comes from the UserInfo singleton for the signed-in user.
            params.put("copartnerId", UserInfo.getInstance().getId());
            params.put("staticScopeType", 1);
            params.put("staticType", isSevenDayRange ? 1 : 2);//1:按天 2:按月
            params.put("machineType", machineType);
            getPresenter().loadReachStandardChart(params);

        } else {
            if (monthList.size() == 0) {
                return;
            }
            params.put("copartnerId", UserInfo.getInstance().getId());
            params.put("staticScopeType", 1);
            params.put("staticType", isSevenDayRange ? 1 : 2);//1:按天 2:按月
            params.put("machineType", machineType);
            getPresenter().loadReachStandardChart(params);
        }
    }

    /**
     * The order of names decides the mapping in onTypeSelected: index 0 is 电签机 (4) and index 1 is
     * 传统机 (2).
     */
    private void showTypePicker() {
        typeNames = new ArrayList<>();
        typeNames.add("电签机");
        typeNames.add("传统机");
        typePicker = new OptionsPickerDialog<>();
        typePicker.setListener((index, v1, v2) -> onTypeSelected(index, v1, v2));
        // The picker always opens at position 0, whatever type is current.
        typePicker.showSinglePicker(getActivity(), 0, 2131428013, typeNames);
    }

    private void drawChart() {
        // The callback is attached before drawing so touch events on the new chart reach
        // showTrendText.
        chart.callBack = chartCallBack;
        AAOptions options = buildChartOptions(true);
        chart.aa_drawChartWithChartOptions(options);
    }

    AAChartView.AAChartViewCallBack chartCallBack = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel moveOverEventMessageModel) {
            // The hovered point's index selects the curveData entry whose change is described.
            showTrendText(moveOverEventMessageModel.index);
        }
    };

    /**
     * Choosing the type already shown returns without a request; for example, type 2 with index 1
     * stops at the second check.
     */
    private void onTypeSelected(int index, int v1, int v2) {
        if (this.machineType == 4 && index == 0) {
            return;
        }
        if (this.machineType == 2 && index == 1) {
            return;
        }
        this.machineType = (index == 0) ? 4 : 2;
        typeName.setText(typeNames.get(index));
        // 根据机具类型请求数据并更新图表
        requestData();
    }

    private void showExplainDialog(boolean isAll) {
        // Dismisses any earlier dialog first, so only one explanation is on screen.
        if (explainDialog != null) {
            explainDialog.dismiss();
        }
        // isAll picks both the message resource and the title; the only caller here passes false.
        explainDialog = new TipDialog(context, getResources().getString(
                isAll ? 2131755111 : 2131755112),
                true, "我知道了");
        explainDialog.setOnBtnOnClickListener(new OnSingleClickListener() {
            @Override
            public void onButtonClick(View v) {
                explainDialog.dismiss();
            }
        });
        explainDialog.setTitle(isAll ? "机具激活说明" : "机具达标说明");
        explainDialog.setMessageGravity(Gravity.CENTER);
        explainDialog.show();
    }

    /**
     * Runs the first load: it fills the month list, builds seven day strings with offsets from -1
     * to -7, reverses their order, logs both lists and then requests data.
     */
    @Override
    protected void lazyLoad() {
        monthList = DateUtils2.getRecentMonths(DateUtils2.getCurrentDate());
        for (long i = -1; i > -8; i--) {
            dayList.add(DateUtil.formatDate(DateUtil.getDateDaysAgo(new Date(), i)));
        }
        Collections.reverse(dayList);
        Logger.log("dayList=" + JSON.toJSONString(dayList) + " monthList=" + JSON.toJSONString(monthList));
        requestData();
        name.setText("机具达标分析：");
        title1.setText("机具达标统计");
    }

    @Override
    public int getLayoutId() {
        return 2131427722;
    }

    /**
     * Updates the flag, swaps the selected and unselected colours and backgrounds of the two
     * buttons, and requests again, even when the same range is tapped twice.
     */
    private void switchRange(boolean showSevenDayRange) {
        isSevenDayRange = showSevenDayRange;
        nearlySevenDays.setTextColor(showSevenDayRange ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        nearlySevenDays.setBackgroundResource(showSevenDayRange ? R.drawable.nearlysevendays_select_shape : R.drawable.nearlysevendays_unselect_shape);
        nearlyHalfAYear.setTextColor(showSevenDayRange ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        nearlyHalfAYear.setBackgroundResource(showSevenDayRange ? R.drawable.nearlyhalfayear_unselect_shape : R.drawable.nearlyhalfayear_select_shape);
        requestData();
    }

    /**
     * Reads the point's percentage as a signed change in 台 against the day or month before. A
     * value of 5 gives red "增加5台" and a thanks note, 0 gives grey "⇌持平", and -3 gives green "减少3台"
     * with the encouragement line.
     */
    private void showTrendText(int index) {
        int diff = curveData.get(index).getPercentage();
        String timeRangeText = isSevenDayRange ? "近七天" : "近半年";
        String compareText = isSevenDayRange ? "昨日" : "上月";
        // 增加为红色，持平为灰色，减少为绿色
        String valueColor = diff > 0 ? "#FF3E3E" : diff == 0 ? "#666666" : "#23C343";
        String diffText = diff > 0 ? "增加" + diff + "台" : diff == 0 ? "⇌持平" : "减少" + (-diff) + "台";
        String rawText = "<font color='#E1B466'>" + timeRangeText + "</font>机具达标趋势，同比" + compareText +
                "<font color='" + valueColor + "'>" + diffText + "</font>，" + (diff > 0 ? "感谢您的付出！" : "加油，成功路上仍需努力！");
        // Html.fromHtml turns the font tags into coloured spans for the TextView.
        content.setText(Html.fromHtml(rawText));
    }

    @OnClick({R.id.nearly_seven_days, R.id.nearly_half_a_year, R.id.details, R.id.close, R.id.type})
    public void onClick(View view) {
        // Taps that ClickGuard counts as too fast are dropped before any action.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.details:
                // context must be an Activity for this cast; the details screen opens with
                // isActivate false.
                ActivityRouter
                        .of((Activity) context)
                        .withTarget(MachinesActivateDetailsActivity.class)
                        .putBoolean2("isActivate", false)
                        .start();
                break;
            case R.id.close:
                showExplainDialog(false);
                break;
            case R.id.type:
                showTypePicker();
                break;
            case R.id.nearly_seven_days:
                // 近七天
                switchRange(true);
                break;
            case R.id.nearly_half_a_year:
                // 近半年
                switchRange(false);
                break;
            default:
                break;
        }
    }
}
