/*
 * Draws a merchant-growth area chart for either the last seven days or the last six months.
 * lazyLoad prepares day and month lists and calls loadData, which asks the presenter for curve
 * data for the current user. setData turns the returned rows into x labels and y values, rescales
 * them to a count unit, writes the summary for the last point, and then draws. Touching a point
 * passes its index to updateDescription. The range buttons set isNearlySevenDays and reload. That
 * flag also controls the tooltip date format and the summary wording.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.request.summary.CommercialCurveRequest;
import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DateUtil;
import app.util.DateUtils2;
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
import com.obvetor.zhongys.agent.activity.summary.CommercialDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCurveDataModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;

import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 商户
 */
public class CommercialFragment extends BaseFragment<CommercialCurveRequest> {

    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.transaction_amount)
    TextView transactionAmount;
    @BindView(R.id.details)
    ImageView details;
    @BindView(R.id.nearlySevenDays)
    TextView nearlySevenDays;
    @BindView(R.id.nearlyHalfAYear)
    TextView nearlyHalfAYear;

    /**
     * setData fills this with Double values, and updateTotal then replaces each one with its value
     * rescaled to the chosen unit.
     */
    private Object[] amountArray;   //y轴

    private String[] dateArray;   //x轴

    /**
     * setData sets this only when the list is non-empty. updateDescription reads items from it by
     * chart index.
     */
    private List<GCurveDataModel.DataBean> dataList; //返回数据的集合

    /**
     * Chosen in updateTotal from the total. unitToMultiplier turns it back into a factor for the
     * tooltip.
     */
    private String unit = "户";  //单位

    private List<String> monthList = new ArrayList<>(); //月份

    /**
     * Filled in lazyLoad with seven entries, in reversed loop order.
     */
    private List<String> dayList = new ArrayList<>();

    /**
     * true selects the seven-day range (timetype 1) and false the half-year range (timetype 2).
     */
    private boolean isNearlySevenDays = true; // 控制-- 近七天 / 近半年 切换时间状态

    public CommercialFragment() {
    }

    @Override
    public int getLayoutId() {
        return 2131427708;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    /**
     * Passes the index of the touched point to updateDescription, so the summary follows the point
     * under the finger.
     */
    AAChartView.AAChartViewCallBack chartCallBack = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView cahrtView) {
        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            updateDescription(messageModel.index);
        }
    };

    /**
     * Adds up all points, picks a unit label for that total through AmountFormatter, then rewrites
     * each point in that unit. Every element must still be the Double put in by setData, because
     * it is cast to Double.
     */
    private void updateTotal() {
        int total = 0;
        for (int i = 0; i < amountArray.length; i++) total += PercentFormatter.parse(String.valueOf(amountArray[i]));
        unit = AmountFormatter.getHouseholdUnit(PercentFormatter.parse(total));  //单位
        for (int i = 0; i < amountArray.length; i++)
            amountArray[i] = PercentFormatter.parse(AmountFormatter.formatIntScaled(total, (Double) amountArray[i]));  //曲线图值
        transactionAmount.setText("新增商户(" + unit + ")");
    }


    /**
     * Turns a unit label into a factor. "户" and any label not listed give 1. Example: "千户" gives
     * 1000, so a plotted 2.5 shows in the tooltip as 2500户.
     */
    private int unitToMultiplier(String unit) {
        int multiplier = 1;
        if (!unit.equals("户")) {
            if (unit.equals("百户")) {
                multiplier = 100;
            } else if (unit.equals("千户")) {
                multiplier = 1000;
            } else if (unit.equals("万户")) {
                multiplier = 10000;
            } else if (unit.equals("十万户")) {
                multiplier = 10_0000;
            } else if (unit.equals("百万户")) {
                multiplier = 100_0000;
            } else if (unit.equals("千万户")) {
                multiplier = 1000_0000;
            }
        }
        return multiplier;
    }

    /**
     * Reads dateArray, amountArray, unit and isNearlySevenDays, so it must run after setData and
     * updateTotal have filled them.
     */
    private AAOptions buildChartOptions() {
        String[] colorsTheme = {"#E1B466",};
        Map gradientColorDic = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop, "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");

        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor("#E1B466");

        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .axesTextColor("#333333")
                .categories(dateArray)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true) //允许触摸
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .data(amountArray)
                                .lineWidth(1.7f)
                                .color("#E1B466")
                                .fillColor(gradientColorDic)
                });

        // The JavaScript formatter splits the x label on '-'. In seven-day mode it shows the parts
        // as month and day, otherwise as year and month. It multiplies y by the unit factor and
        // rounds to whole 户, which undoes the scaling done in updateTotal.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter(" function () {\n" +
                        "        return ' <b> '\n" +
                        (isNearlySevenDays ?
                                "        +  this.x.split('-')[0]+'月'+this.x.split('-')[1]+'日'\n" :
                                "        +  this.x.split('-')[0]+'年'+this.x.split('-')[1]+'月'\n"
                        ) +
                        "        + ' <br/>新增数量：'"
                        + "       +'<span style=font-weight:bold;color:#E1B466>'"
                        + "   +  (this.y*" + unitToMultiplier(unit) + ").toFixed(0)+'户'"
                        + "        + '</b>\n<br/> ';\n" +
                        "        }")
                .valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f)
                );

        // A transparent crosshair of zero width, so touching a point draws no visible guide line.
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0.0f);


        // The tooltip and axis styling are applied to the converted options object, not to the
        // chart model.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);

        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)
                        .fontWeight("thin")
                        .color("#333333")
                );
        aaOptions.xAxis
                .crosshair(crosshair)
                .lineWidth(0.0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.0f)
                .labels(labels);

        aaOptions.yAxis
                .crosshair(crosshair)  //轴线穿过点处的线
                .lineWidth(0.0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(labels);


        return aaOptions;
    }

    @Override
    protected void lazyLoad() {
        monthList = DateUtils2.getRecentMonths(DateUtils2.getYearMonthZeroBased()); //近半年月份

        int numOfDays = 7;
        // Runs seven times, for i = -1 down to -7, adding one formatted date each time. The list
        // is then reversed.
        for (long i = -1; i > -1 - numOfDays; i--) {
            String date = DateUtil.formatDate(DateUtil.getDateDaysAgo(new Date(), i));
            dayList.add(date);
        }

        Collections.reverse(dayList);

        Logger.log("dayList=" + JSON.toJSONString(dayList) + " monthList=" + JSON.toJSONString(monthList));
        loadData();
    }

    @Override
    public CommercialCurveRequest createPresenter() {
        return new CommercialCurveRequest();
    }


    /**
     * Timetype 1 asks for seven days and 2 for six months. The presenter's result is expected in
     * setData.
     */
    private void loadData() {
        // timetype 1近七天  2近6个月
        getPresenter().loadCurveData(UserInfo.getInstance().getId(), isNearlySevenDays ? 1 : 2);

    }

    private void drawChart() {
        // The callback is attached before drawing, so touch events from the new chart reach
        // updateDescription.
        chart.callBack = chartCallBack;
        // 配置JSON图表 -- 元素配置
        AAOptions aaOptions = buildChartOptions();
        // 将配置好的元素配置添加到chart中 -- 开始绘制图表
        chart.aa_drawChartWithChartOptions(aaOptions);
    }

    /**
     * Uses the percentage of the item at the chart index. A positive value gets red, zero gray and
     * a negative value green with its sign dropped. For example -3 becomes "减少3户". The closing
     * phrase changes only when the value is positive.
     */
    private void updateDescription(int index) {
        //选择的折线图的点 index处于第几位了
        int number = dataList.get(index).getPercentage();
        String dateZone = isNearlySevenDays ? "近七天" : "近半年";
        String dateTitle = isNearlySevenDays ? "昨日" : "上月";
        String type = number > 0 ? "#FF3E3E" : (number == 0.0f ? "#666666" : "#23C343");
        String text;
        if (number > 0) {
            text = "增加" + number + "户";
        } else if (number == 0) {
            text = "⇌持平";
        } else {
            text = "减少" + (-number) + "户";
        }
        String summaryHtml = "<font color='#E1B466'>" + dateZone + "</font>新增商户趋势，同比" + dateTitle + "<font color='" + type + "'>" + text + "</font>，" +
                (number > 0 ? "感谢您的付出！" : "加油，成功路上仍需努力！");

        content.setText(Html.fromHtml(summaryHtml));
    }

    // 切换时间
    private void switchDateRange(boolean isNearlySevenDays) {
        // The flag is set before loadData, which reads it to choose the timetype. The two buttons
        // swap their text colors and background shapes.
        this.isNearlySevenDays = isNearlySevenDays;

        nearlySevenDays.setTextColor(isNearlySevenDays ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        nearlySevenDays.setBackgroundResource(isNearlySevenDays ? R.drawable.nearlysevendays_select_shape : R.drawable.nearlysevendays_unselect_shape);
        nearlyHalfAYear.setTextColor(isNearlySevenDays ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        nearlyHalfAYear.setBackgroundResource(isNearlySevenDays ? R.drawable.nearlyhalfayear_unselect_shape : R.drawable.nearlyhalfayear_select_shape);

        loadData();
    }

    // 返回数据
    public void setData(List<GCurveDataModel.DataBean> dataBeans) {
        // An empty result returns early, so the previous chart, arrays and summary stay as they
        // are.
        int size = dataBeans.size();
        if (size == 0) return;

        dataList = new ArrayList<>();
        dataList = dataBeans;
        dateArray = new String[size];
        amountArray = new Object[size];
        for (int i = 0; i < dataList.size(); i++) {
            dateArray[i] = dataList.get(i).getSubsectionDate();
            // Double.parseDouble throws if getNum is null or not numeric.
            amountArray[i] = Double.parseDouble(dataList.get(i).getNum());
        }
        // updateTotal must come before drawChart so the chart and tooltip use the scaled values
        // and chosen unit. The summary starts on the last point.
        updateTotal();
        updateDescription(dataList.size() - 1);
        drawChart();

    }

    @OnClick({R.id.details, R.id.nearlySevenDays, R.id.nearlyHalfAYear})
    public void onClick(View v) {
        // Clicks that ClickGuard reports as too fast are ignored.
        if (ClickGuard.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            // 明细详情
            case R.id.details:
                ActivityRouter.of(getActivity())
                        .withTarget(CommercialDetailsActivity.class)
                        .start();
                break;
            // 近七天
            case R.id.nearlySevenDays:
                switchDateRange(true);
                break;

            // 近半年
            case R.id.nearlyHalfAYear:
                switchDateRange(false);
                break;

            // 其他
            default:
                break;
        }
    }
}
