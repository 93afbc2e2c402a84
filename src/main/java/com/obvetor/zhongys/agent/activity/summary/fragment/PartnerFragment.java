/*
 * Shows a partner-growth area chart for the last seven days or the last half year, with a summary
 * line and a unit-labelled heading. lazyLoad builds the day and month lists and asks the presenter
 * for curve data; the result returns through setData, which fills the parallel dates and values
 * arrays, rescales values, shows the latest period's summary and draws the chart. The
 * showSevenDays flag is shared state: the tab buttons flip it through switchDateRange, and
 * loadData, the tooltip text and the summary wording all read it. The chart callback sends each
 * hover index back to showSummary, so dataBeans, dates and values must stay index-aligned.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.request.summary.PartnerCurveRequest;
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
import com.obvetor.zhongys.agent.activity.summary.PartnerDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCurveDataModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;

import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PartnerFragment extends BaseFragment<PartnerCurveRequest> {
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.details)
    ImageView details;
    @BindView(R.id.nearly_seven_days)
    TextView nearlySevenDays;
    @BindView(R.id.nearly_half_a_year)
    TextView nearlyHalfAYear;
    @BindView(R.id.transactionAmount)
    TextView transactionAmount;
    /**
     * Same list that setData received; showSummary indexes it with chart point positions, so it
     * must match dates and values one to one.
     */
    private List<GCurveDataModel.DataBean> dataBeans;
    /**
     * Holds Double counts from setData, which updateTotalAmount then replaces in place with
     * unit-scaled numbers before the chart reads them.
     */
    private Object[] values;
    private String[] dates;
    /**
     * Display unit shown in the heading and turned back into a multiplier for the tooltip; starts
     * at plain units before any data arrives.
     */
    private String unit = "位";
    /**
     * Filled by lazyLoad; loadData only checks whether these lists are empty.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    /**
     * True selects the seven-day range and false selects the half-year range.
     */
    private boolean showSevenDays = true;
    AAChartView.AAChartViewCallBack chartCallBack = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            // The hovered point's index drives the summary text, so the summary follows the user's
            // finger across the chart.
            showSummary(messageModel.index);
        }

        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }
    };
    // Picks a display unit from the total and scales every value to that unit.
    private void updateTotalAmount() {
        // Each addition is cast back to int, so fractional parts are dropped on every step.
        int total = 0;
        for (int i = 0; i < values.length; i++) {
            total = (int) (total + PercentFormatter.toValue(String.valueOf(values[i])));
        }

        unit = AmountFormatter.getPositionUnit(PercentFormatter.toValue((int) total) );
        for (int j = 0; j < values.length; j++) {
            // The cast to Double holds because setData stores Double objects before this runs.
            values[j] = PercentFormatter.toValue(AmountFormatter.formatIntScaled(total,  (Double) values[j]));
        }
        transactionAmount.setText("新增合伙人(" + unit + ")");
    }
    /**
     * Converts a unit label back to its power of ten so the tooltip can undo the scaling; any
     * unrecognised label gives 1. For example "千位" gives 1000, so a scaled point of 1.5 shows as
     * 1500 in the tooltip.
     */
    private int unitToMultiplier(String unit) {
        int multiplier = 1;
        if (unit.equals("位")) {
            multiplier = 1;
        } else if (unit.equals("百位")) {
            multiplier = 100;
        } else if (unit.equals("千位")) {
            multiplier = 1000;
        } else if (unit.equals("万位")) {
            multiplier = 10000;
        } else if (unit.equals("十万位")) {
            multiplier = 100000;
        } else if (unit.equals("百万位")) {
            multiplier = 1000000;
        } else if (unit.equals("千万位")) {
            multiplier = 10000000;
        }
        return multiplier;
    }
    /**
     * Reads the dates, values, unit and showSevenDays fields, so setData and updateTotalAmount
     * must have run first.
     */
    private AAOptions buildChartOptions() {
        Object[] colorsTheme = {"#E1B466"};
        Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");
        AAChartModel chartModel = new AAChartModel()
                .chartType("areaspline")//The chart type
                .title("")//The chart title
                .subtitle("")//The chart subtitle
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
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
                                .marker(new AAMarker().radius(2.5f).symbol("circle").fillColor("#E1B466").lineWidth(1f).lineColor("#ffffff"))
                                .data(values)
                                .lineWidth(1.7f)
                                .color("#E1B466")
                                .fillColor(linearGradientColor),
                });

        // The formatter splits the category on '-' and shows its first two parts as month and day
        // in seven-day mode, or as year and month in half-year mode. It multiplies y by the
        // current unit's multiplier and rounds it to a whole count.
        AATooltip aaTooltip = new AATooltip()
                .useHTML(true)
                .formatter(" function () {\n" +
                        "        return ' <b> '\n" +
                        (showSevenDays ? "        +  this.x.split('-')[0]+'月'+this.x.split('-')[1]+'日'\n" :  "        +  this.x.split('-')[0]+'年'+this.x.split('-')[1]+'月'\n") +
                        "        + ' <br/>新增数量：'" +
                        "        +'<span style=font-weight:bold;color:#E1B466>'" +
                        "" +
                        "" +
                        "  +  (this.y*" + unitToMultiplier(unit) + ").toFixed(0)+'位'" +
                        "        + '</b>\n" +
                        "<br/> ';\n" +
                        "        }")
                .valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle().color("#333333").fontSize(7f));
        // The crosshair is fully transparent and has zero width, so hovering shows the tooltip
        // with no visible guide line.
        AACrosshair crosshair = new AACrosshair().dashStyle("LongDashDot").color("#00000000").width(0f);

        AAOptions aaOptions = chartModel.aa_toAAOptions();
        aaOptions.tooltip(aaTooltip);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("thin").color("#333333"));
        aaOptions.xAxis.crosshair(crosshair).lineWidth(0f).lineColor("#E8E8E8").gridLineWidth(0f).labels(labels);
        aaOptions.yAxis.crosshair(crosshair).lineWidth(0f).lineColor("#E8E8E8").gridLineWidth(0.8f).labels(labels);
        return aaOptions;


    }
    /**
     * Skips the request while the list for the active range is still empty, which is the case
     * until lazyLoad has run. The presenter gets 1 for seven days or 2 for half a year.
     */
    private void loadData() {
        if ((monthList.size() == 0 && showSevenDays == false) || (dayList.size() == 0 && showSevenDays == true)) return;
        getPresenter().loadCurveData(UserInfo.getInstance().getId(), showSevenDays == true ? 1 : 2);
    }

    private void drawChart() {
        // The callback is attached before drawing so that hover events from the new chart reach
        // showSummary.
        chart.callBack = chartCallBack;
        chart.aa_drawChartWithChartOptions(buildChartOptions());
    }
    private void showSummary(int pos) {
        // The sign of percentage sets both colour and wording: for example 5 gives red "增加5位", 0
        // gives grey "⇌持平", and -3 gives green "减少3位". Only a positive value gets the thank-you
        // ending.
        int percentage = dataBeans.get(pos).getPercentage();
        String title = showSevenDays ? "近七天" : "近半年";
        String comparedPeriod = showSevenDays ? "昨日" : "上月";
        String color = percentage > 0 ? "#FF3E3E" : (percentage == 0 ? "#666666" : "#23C343");
        String summary = percentage > 0 ? ("增加" + percentage + "位") : (percentage == 0 ? "⇌持平" : ("减少" + (-percentage) + "位")) ;

        String wholeContent = "<font color='#E1B466'>" + title + "</font>新增合伙人趋势，同比" + comparedPeriod + "<font color='" + color +"'>" + summary + "</font>，" +
                (percentage > 0 ? "感谢您的付出！" : "加油，成功路上仍需努力！");
        content.setText(Html.fromHtml(wholeContent));
    }
    private void switchDateRange(boolean show) {
        // The flag is set before loadData because loadData uses it both to pick the list to check
        // and to pick the request type.
        showSevenDays = show;
        nearlySevenDays.setTextColor(show == true ? getResources().getColor(R.color.material_bg_bottombar_text_color) :
                getResources().getColor(R.color.black));
        nearlySevenDays.setBackgroundResource(show == true ? R.drawable.seven_days_bg : R.drawable.seven_days_no_bg);
        nearlyHalfAYear.setTextColor(show == true ? getResources().getColor(R.color.black) :
                getResources().getColor(R.color.material_bg_bottombar_text_color));
        nearlyHalfAYear.setBackgroundResource(show == true ? R.drawable.half_year_no_bg : R.drawable.half_year_bg);
        loadData();
    }
    public void setData(List<GCurveDataModel.DataBean> beans) {
        int valuesCount = beans.size();
        // An empty result returns early, leaving the previous chart, summary and arrays in place.
        if (valuesCount == 0) return;
        dataBeans = new ArrayList<>();
        dataBeans = beans;
        dates = new String[valuesCount];
        values = new Object[valuesCount];
        for (int i = 0; i < dataBeans.size(); i++) {
            dates[i] = dataBeans.get(i).getSubsectionDate();
            // Counts arrive as strings; a value that is not numeric makes parseDouble throw
            // NumberFormatException.
            values[i] = Double.parseDouble(dataBeans.get(i).getNum());
        }
        // Order matters: values must be rescaled and unit set before the chart options are built,
        // and the summary uses the last index so the newest period is shown by default.
        updateTotalAmount();
        showSummary(dataBeans.size() - 1);
        drawChart();
    }
    @Override
    public PartnerCurveRequest createPresenter() {
        return new PartnerCurveRequest();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner;
    }

    @Override
    protected void lazyLoad() {
        monthList = DateUtils2.getRecentMonths(DateUtils2.getYearMonthZeroBased());

        // Adds seven formatted dates, for i from -1 down to -7, to whatever dayList already holds,
        // then reverses the list.
        for (long i = -1; i > -8; i--) {
            dayList.add(DateUtil.formatDate(DateUtil.getDateDaysAgo(new Date(), i)));
        }
        Collections.reverse(dayList);

        Logger.info("dayList=" + JSON.toJSONString(dayList) + " monthList=" + JSON.toJSONString(monthList));

        loadData();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @OnClick({R.id.details, R.id.nearly_seven_days, R.id.nearly_half_a_year})
    public void onClick(View view) {
        // Taps that ClickGuard reports as too fast are dropped, so repeated taps do not start the
        // details screen twice.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.details:
                ActivityRouter.of(getActivity()).withTarget(PartnerDetailsActivity.class).start();
                break;
            case R.id.nearly_seven_days:
                switchDateRange(true);
                break;
            case R.id.nearly_half_a_year:
                switchDateRange(false);
                break;
        }
    }


}
