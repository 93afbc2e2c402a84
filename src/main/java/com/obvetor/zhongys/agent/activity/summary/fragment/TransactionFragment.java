/*
 * Shows a transaction-amount trend chart for one of two date ranges (recent days, grouped by day,
 * or recent months, grouped by month) and one of two machine types. lazyLoad builds the date name
 * lists and calls requestTransactionData, which sends a query to the presenter. Loaded results
 * enter through the public setDayData and setMonthData. These fill label and value arrays, rescale
 * the values to a currency unit, update the trend text, and draw or refresh the chart. The range
 * toggles and the type picker change isNearlySevenDays or isElectronicSign and request again, and
 * touching a chart point rewrites the trend text for that point.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.request.summary.TransactionFragmentPresenter;
import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;
import app.util.PercentFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GTranCureDataModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import log.Logger;

public class TransactionFragment extends BaseFragment<TransactionFragmentPresenter> {
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.nearlySevenDays)
    TextView nearlySevenDays;
    @BindView(R.id.nearlyHalfAYear)
    TextView nearlyHalfAYear;
    @BindView(R.id.transactionAmount)
    TextView transactionAmount;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.typeName)
    TextView typeName;
    /**
     * Selects which range the query, totals, chart options and hover callback use; true means the
     * day range.
     */
    private boolean isNearlySevenDays = true;
    /**
     * The first result for each range draws the chart with aa_drawChartWithChartOptions, and later
     * results refresh it instead; each range keeps its own flag.
     */
    private boolean firstMonthLoad = true;
    private boolean firstDayLoad = true;
    /**
     * True selects machine type 4 loaded with loadCureData; false selects machine type 2 loaded
     * with loadCureInfo.
     */
    private boolean isElectronicSign = true;
    private List<String> monthNames = new ArrayList<>();
    private List<String> dayNames = new ArrayList<>();
    private OptionsPickerDialog typePicker;
    private List<String> typeNames = new ArrayList<>();
    /**
     * Parallel arrays sized to the last non-empty response; after updateTransactionTotal the
     * values hold amounts scaled to dayUnit or monthUnit.
     */
    private String[] dayLabels, monthLabels;
    private Object[] dayValues, monthValues;
    private PostMachinesToolModel request;
    private List<GTranCureDataModel.DataBean.ListBean> monthList, dayList;
    /**
     * Unit names chosen by AmountFormatter.getCurrencyUnit from the range total; getUnitMultiplier
     * turns them back into a factor for the tooltip.
     */
    private String monthUnit = "元";
    private String dayUnit = "元";


    @SuppressLint("NewApi")
    private void requestTransactionData() {
        // Nothing is sent while the matching name list is empty, which is the case before lazyLoad
        // fills it.
        if (isNearlySevenDays) {
            if (dayNames.size() == 0) return;
            request = new PostMachinesToolModel();
            request.setCopartnerId(UserInfo.getInstance().getId());
            // dayNames runs from the start date to the end date, so the last entry is the end and
            // the first is the start.
            request.setEndDate(dayNames.get(dayNames.size() - 1));
            request.setStartDate(dayNames.get(0));

            request.setType(isNearlySevenDays ? 1 : 2);
            request.setQueryType(1);
            // The return ensures only one presenter call is made per request.
            if (!isElectronicSign) {
                request.setMachineType(2);
                getPresenter().loadCureInfo(request);
                return;
            }
            if (isElectronicSign) {
                request.setMachineType(4);
                getPresenter().loadCureData(request);
            }
        } else {
            if (monthNames.size() == 0) return;
            request = new PostMachinesToolModel();
            // The month range reads monthNames with the last entry as the start and the first
            // entry as the end. The start is the first day of the last-listed month, and the end
            // is the last day of the first-listed month; split keeps only the text before the
            // first space.
            request.setStartDate(DateUtil.getFirstDayOfMonth(monthNames.get(monthNames.size() - 1)).split(" ")[0]);
            request.setEndDate(DateUtil.getLastDayOfMonth(monthNames.get(0)).split(" ")[0]);
            request.setCopartnerId(UserInfo.getInstance().getId());

            request.setType(isNearlySevenDays ? 1 : 2);
            request.setQueryType(1);
            if (!isElectronicSign) {
                request.setMachineType(2);
                getPresenter().loadCureInfo(request);
                return;
            }
            if (isElectronicSign) {
                request.setMachineType(4);
                getPresenter().loadCureData(request);
            }
        }

    }

    /**
     * 计算总金额
     */
    private void updateTransactionTotal(boolean isNearlySevenDays) {
        // Sums the raw values of the selected range and picks one unit for that sum. It then
        // overwrites each value in place with its amount scaled to that unit, so the chart plots
        // numbers in the unit shown in the heading. Because it reads from the same array it
        // writes, it should run only on freshly parsed arrays, as setDayData and setMonthData do.
        double total = 0;
        if (isNearlySevenDays) {
            for (int i = 0; i < dayValues.length; i++) {
                total += PercentFormatter.toDouble(String.valueOf(dayValues[i]));
            }
        } else {
            for (int i = 0; i < monthValues.length; i++) {
                total += PercentFormatter.toDouble(String.valueOf(monthValues[i]));
            }
        }
        //换算出金额对应的单位
        if (isNearlySevenDays) {
            dayUnit = AmountFormatter.getCurrencyUnit(PercentFormatter.toDouble(total));
        } else {
            monthUnit = AmountFormatter.getCurrencyUnit(PercentFormatter.toDouble(total));
        }
        //换算实际交易金额数值
        Object[] arr = isNearlySevenDays ? dayValues : monthValues;
        for (int i = 0; i < arr.length; i++) {
            if (isNearlySevenDays)
                dayValues[i] = PercentFormatter.toDouble(AmountFormatter.formatScaledValue(PercentFormatter.toDouble(total), PercentFormatter.toDouble(arr[i])));
            else
                monthValues[i] = PercentFormatter.toDouble(AmountFormatter.formatScaledValue(PercentFormatter.toDouble(total), PercentFormatter.toDouble(arr[i])));

        }
        transactionAmount.setText("交易金额(" + ((isNearlySevenDays) ? dayUnit : monthUnit) + ")");
    }

    /**
     * 获取当前单位的换算系数（如：元到百万元）
     *
     * @return 换算系数
     */
    private int getUnitMultiplier(String monthUnit) {
        // Maps a unit name to its power of ten, and any other string (including 元) yields 1. For
        // example, with 万元 the tooltip multiplies a plotted 1.25 by 10000 and shows 12500.00元.
        int multiplier = 1; // 默认为元

        if (monthUnit.equals("百元")) {
            multiplier = 100;
        } else if (monthUnit.equals("千元")) {
            multiplier = 1000;
        } else if (monthUnit.equals("万元")) {
            multiplier = 10000;
        } else if (monthUnit.equals("十万元")) {
            multiplier = 100000;
        } else if (monthUnit.equals("百万元")) {
            multiplier = 1000000;
        } else if (monthUnit.equals("千万元")) {
            multiplier = 10000000;
        }
        Logger.log("* " + multiplier);
        return multiplier;
    }

    /**
     * Reads the label and value arrays of the chosen range directly, so those arrays must already
     * be filled when the chart is meant to show data.
     */
    private AAOptions buildChartOptions(boolean isNearlySevenDays) {
        String[] chartColorTheme = {"#E1B466"};
        Map linearGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");
        AAMarker marker = new AAMarker().radius(2.5f).symbol("circle").fillColor("#E1B466").lineWidth(1f).lineColor("#ffffff");
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(chartColorTheme)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .categories(isNearlySevenDays ? dayLabels : monthLabels)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .data(isNearlySevenDays ? dayValues : monthValues)
                                .lineWidth(1.7f)
                                .color("#E1B466")
                                .fillColor(linearGradient)
                });
        // The tooltip script splits the category x on '-' and shows its two parts as month and day
        // or as year and month; for example, x of 05-12 on the day range reads 05月12日. The scaled
        // y is multiplied back by the unit factor and shown with two decimals in 元.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .valueDecimals(2)
                .formatter(" function () {\n" +
                        "        return ' <b> '\n" +
                        ((isNearlySevenDays) ? "        +  this.x.split('-')[0]+'月'+this.x.split('-')[1]+'日'\n" : "        +  this.x.split('-')[0]+'年'+this.x.split('-')[1]+'月'\n") +
                        "        + ' <br/>交易金额：'" +
                        "       +'<span style=font-weight:bold;color:#E1B466>' +  (this.y*" + getUnitMultiplier(isNearlySevenDays ? dayUnit : monthUnit) + ").toFixed(2)+'元'" +
                        "        + '</b>" +
                        "\n" +
                        "<br/> ';\n" +
                        "        }")
                .backgroundColor("#ffffff") // 背景颜色
                .borderColor("#ffffff")// 边框颜色
                .style(new AAStyle()// 浮动层文字
                        .color("#333333")
                        .fontSize(7f)
                );
        // A transparent, zero-width crosshair, applied to both axes below.
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);
        // The tooltip and axis styling are set on the converted AAOptions rather than on the chart
        // model.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);
        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)
                        .fontWeight("thin")
                        .color("#333333")
                );
        aaOptions.xAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8") //X 轴颜色
                .gridLineWidth(0f)
                .labels(labels);
        aaOptions.yAxis.crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8") //Y轴颜色
                .gridLineWidth(0.8f)
                .labels(labels);
        return aaOptions;
    }

    private void drawMonthChart() {
        // The callback is set before drawing so touch events reach the month-range trend text;
        // drawDayChart does the same for days.
        chart.callBack = monthChartCallback;
        chart.aa_drawChartWithChartOptions(buildChartOptions(false));
    }

    private void drawDayChart() {
        chart.callBack = dayChartCallback;
        chart.aa_drawChartWithChartOptions(buildChartOptions(true));
    }

    private void showTypePicker() {
        // The list is rebuilt on every open; index 0 is the electronic-sign type and index 1 the
        // traditional type, matching the test in onTypePicked.
        typeNames = new ArrayList<>();
        typeNames.add("电签机");
        typeNames.add("传统机");
        typePicker = new OptionsPickerDialog<>();
        typePicker.setListener((option1, option2, option3) -> {
            onTypePicked(option1, option2, option3);
        });
        typePicker.showSinglePicker(getActivity(), 0, 2131428013, typeNames);
    }

    private void onTypePicked(int options1, int option2, int options3) {
        // Picking the type that is already active returns without a new request.
        if (isElectronicSign) {
            if (options1 == 0) return;
        }
        if (!isElectronicSign) {
            if (options1 == 1) return;
        }
        isElectronicSign = options1 == 0;
        typeName.setText(typeNames.get(options1));
        requestTransactionData();
    }

    @OnClick({R.id.nearlySevenDays, R.id.nearlyHalfAYear, R.id.details, R.id.typeNameLin})
    public void onClick(View view) {
        // ClickGuard drops clicks that follow too quickly after the previous one.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.nearlySevenDays:
                switchDateRange(true);
                break;
            case R.id.nearlyHalfAYear:
                switchDateRange(false);
                break;
            case R.id.details:
                ActivityRouter.of(getActivity()).withTarget(TransactionDetailsActivity.class).start();
                break;
            case R.id.typeNameLin:
                showTypePicker();
                break;
        }
    }

    @Override
    public TransactionFragmentPresenter createPresenter() {
        return new TransactionFragmentPresenter();
    }

    private void switchDateRange(boolean sevenDays) {
        // Only the toggle styling and the query change here; the chart is redrawn when the new
        // data arrives through setDayData or setMonthData.
        isNearlySevenDays = sevenDays;
        nearlySevenDays.setTextColor(sevenDays ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        nearlySevenDays.setBackgroundResource(sevenDays ? R.drawable.nearlysevendays_select_shape : R.drawable.nearlysevendays_unselect_shape);
        nearlyHalfAYear.setTextColor(sevenDays ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        nearlyHalfAYear.setBackgroundResource(sevenDays ? R.drawable.nearlyhalfayear_unselect_shape : R.drawable.nearlyhalfayear_select_shape);
        requestTransactionData();
    }

    private void updateTrendText(int i, boolean isNearlySevenDays) {
        // The index comes from a chart touch or from the last list item, and the sign of
        // percentage chooses the colour and wording. For example, 12 gives red 上升12%, -5 gives
        // green 下降5%, and 0 gives grey ⇌持平. The HTML string is rendered through Html.fromHtml.
        int percentage = 0;
        if (isNearlySevenDays) {
            percentage = dayList.get(i).getPercentage();
        } else {
            percentage = monthList.get(i).getPercentage();
        }
        String timeStr = isNearlySevenDays ? "近七天" : "近半年";
        String dateStr = isNearlySevenDays ? "昨日" : "上月";

        String numCOlor = percentage > 0 ? "#FF3E3E" : percentage == 0 ? "#666666" : "#23C343";
        String descriptionStr = "";
        if (percentage > 0) descriptionStr = "感谢您的付出！";
        else descriptionStr = "加油，成功路上仍需努力！";

        String percent = percentage > 0 ? "上升" + (percentage) + "%" : percentage == 0 ? "⇌持平" : "下降" + (-percentage) + "%";
        String text = "<font color='#E1B466'>" + timeStr + "</font>交易趋势，同比" + dateStr + "<font color='" + numCOlor + "'>" + percent + "</font>，" + descriptionStr;
        content.setText(Html.fromHtml(text));
    }

    /**
     * Passes the touched point's index to updateTrendText for the day range; monthChartCallback
     * below does the same for months.
     */
    AAChartView.AAChartViewCallBack dayChartCallback = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel moveOverEventMessageModel) {
            int i = moveOverEventMessageModel.index;
            updateTrendText(i, true);   // 更新文本
        }
    };
    AAChartView.AAChartViewCallBack monthChartCallback = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel moveOverEventMessageModel) {
            int i = moveOverEventMessageModel.index;
            updateTrendText(i, false);   // 更新文本
        }
    };

    public void setDayData(GTranCureDataModel.DataBean data) {
        // An empty list returns early, leaving the previous arrays, text and chart unchanged.
        int count = data.getList().size();
        if (count == 0) {
            return;
        }
        dayList = new ArrayList<>();
        dayList = data.getList();
        dayLabels = new String[count];
        dayValues = new Object[count];
        for (int i = 0; i < dayList.size(); i++) {
            dayLabels[i] = dayList.get(i).getSubsectionDate();
            // getNum is parsed with Double.parseDouble, which throws on text that is not a number.
            dayValues[i] = Double.parseDouble(dayList.get(i).getNum());
        }
        //更新最新一天的文本提示
        updateTrendText(dayList.size() - 1, true);

        //更新交易金额
        updateTransactionTotal(true);

        // The order matters: the arrays are filled first, then the trend text and the scaling, and
        // the chart options are built last from the scaled values.
        if (!firstDayLoad) {
            chart.callBack = dayChartCallback;
            chart.aa_refreshChartWithChartOptions(buildChartOptions(true));
        } else {
            drawDayChart();
            firstDayLoad = false;
        }
    }

    public void setMonthData(GTranCureDataModel.DataBean data) {
        // Same flow as setDayData, applied to the month fields.
        int count = data.getList().size();
        if (count == 0) {
            return;
        }
        monthList = new ArrayList<>();
        monthList = data.getList();
        monthLabels = new String[count];
        monthValues = new Object[count];
        for (int i = 0; i < monthList.size(); i++) {
            monthLabels[i] = monthList.get(i).getSubsectionDate();
            monthValues[i] = Double.parseDouble(monthList.get(i).getNum());
        }
        //更新最新一个月的文本提示
        updateTrendText(monthList.size() - 1, false);
        //更新交易金额
        updateTransactionTotal(false);
        if (!firstMonthLoad) {
            chart.callBack = monthChartCallback;
            chart.aa_refreshChartWithChartOptions(buildChartOptions(false));
        } else {
            drawMonthChart();
            firstMonthLoad = false;
        }

    }

    @Override
    protected void lazyLoad() {
        // Seven dates for offsets -1 through -7 are formatted and appended, then reversed so the
        // -7 entry comes first. requestTransactionData uses that first entry as the start date.
        monthNames = DateUtils2.getRecentMonths(DateUtils2.getYearMonthZeroBased());
        for (long i = -1L; i > -8L; i--) {
            String dateStr = DateUtil.formatDate(DateUtil.getDateDaysAgo(new Date(), i));

            dayNames.add(dateStr);
        }
        Collections.reverse(dayNames);
        Logger.log("dayList=" + JSON.toJSONString(dayNames) + " monthList=" + JSON.toJSONString(monthNames));
        requestTransactionData();
    }

    @Override
    public int getLayoutId() {
        return 2131427746;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Draws an initial month-range chart from whatever the month arrays hold at this point;
        // data loaded later is drawn through setDayData or setMonthData.
        chart.aa_drawChartWithChartOptions(buildChartOptions(false));
    }
}
