/*
 * Shows the device activation trend as an area-spline chart, either for the last seven days or for
 * the last half year, and for one of two machine types. lazyLoad builds the local day and month
 * lists and makes the first request. switchRange and onTypePicked change sevenDayMode or
 * machineType and then request again through the presenter. setData turns a response list into the
 * parallel dataList, dateLabels and values fields. updateActiveTitle then rescales the values and
 * picks unit, showTrend writes the summary line, and drawChart renders the chart. Touching a point
 * calls showTrend with that point's index, so dataList and values must keep the same length.
 */
package com.obvetor.zhongys.agent.activity.summary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.dialog.OnSingleClickListener;
import app.dialog.TipDialog;
import app.request.summary.MachinesToolRequest;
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
import com.obvetor.zhongys.agent.activity.accessory.model.GTranChantModel;
import com.obvetor.zhongys.agent.activity.summary.MachinesActivateDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GCurveDataModel;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import log.Logger;

/**
 * 机具激活趋势 Fragment
 */
public class MachinesToolFragment extends BaseFragment<MachinesToolRequest> {

    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.activeTitle)
    TextView activeTitle;
    @BindView(R.id.nearlySevenDays)
    TextView nearlySevenDays;
    @BindView(R.id.nearlyHalfAYear)
    TextView nearlyHalfAYear;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.name)
    TextView name;
    /**
     * Kept so that showTipDialog can dismiss an earlier dialog before it creates the next one.
     */
    private TipDialog tipDialog7;
    private HttpParams params;
    /**
     * Holds one entry per chart point, index-aligned with dateLabels and values; showTrend reads
     * it by the touched point's index.
     */
    private List<GCurveDataModel.DataBean> dataList;
    private String[] dateLabels;
    /**
     * Holds the chart y values: setData first fills it with parsed Doubles, then updateActiveTitle
     * replaces them with values scaled to unit, and the cast to Double there depends on that.
     */
    private Object[] values;
    /**
     * Display unit chosen from the total in updateActiveTitle; it must be one of the strings that
     * unitMultiplier knows, otherwise the tooltip multiplies by 1.
     */
    private String unit = "台";
    private OptionsPickerDialog typePicker;
    /**
     * Used only as non-empty guards in requestData and for logging; neither list is sent with the
     * request.
     */
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private boolean sevenDayMode = true;//true 近七天 false 近半年
    private int machineType = 4;//机型 4 电签机   2传统机
    /**
     * Picker labels; onTypePicked maps index 0 to type 4 and index 1 to type 2, so the order here
     * matters.
     */
    private List<String> machineTypeNames = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public MachinesToolRequest createPresenter() {
        return new MachinesToolRequest();
    }

    @OnClick({R.id.nearlySevenDays, R.id.nearlyHalfAYear, R.id.details, R.id.hint, R.id.typeNameLin})
    public void onClick(View view) {
        // Rapid repeat taps reported by ClickGuard are ignored before any dispatch.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.details:
                // The cast requires the fragment's context to be an Activity; any other context
                // type throws ClassCastException.
                ActivityRouter.of((Activity) context).withTarget(MachinesActivateDetailsActivity.class).putBoolean2("isActivate", true).start();
                break;
            case R.id.hint:
                showTipDialog(true);
                break;
            case R.id.nearlySevenDays:
                switchRange(true);
                break;
            case R.id.nearlyHalfAYear:
                switchRange(false);
                break;
            case R.id.typeNameLin:
                showTypePicker();
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        monthList = DateUtils2.getRecentMonths(DateUtils2.getYearMonthZeroBased());
        //本地构建 近7天
        for (long i = -1; i > -8; i--) {
            Date date = new Date();
            Date dateDaysAgo = DateUtil.getDateDaysAgo(date, i);
            String formatDate = DateUtil.formatDate(dateDaysAgo);
            dayList.add(formatDate);
        }
        // Reversing puts the oldest day first, so the list reads in date order.
        Collections.reverse(dayList);
        Logger.log("dayList=" + JSON.toJSONString(dayList) + " monthList=" + JSON.toJSONString(monthList));
        requestData();
    }

    private void requestData() {
        // A fresh HttpParams is built on each call, so no key from an earlier request carries
        // over.
        params = new HttpParams();
        if (sevenDayMode) {
            // An empty day list means there is nothing to request, so no call is made and the
            // chart stays as it was.
            if (dayList.size() == 0) return;
            params.put("copartnerId", UserInfo.getInstance().getId());//合作方id
            params.put("staticScopeType", 1);
            // Inside this branch sevenDayMode is true, so staticType is always 1 (by day); the
            // else branch sends 2 (by month).
            params.put("staticType", sevenDayMode ? 1 : 2);//1-按日,2-按月
            params.put("machineType", machineType);//机型：2-传统机，4-电签机
            getPresenter().loadTranChant(params);
        } else {
            if (monthList.size() == 0) return;
            params.put("copartnerId", UserInfo.getInstance().getId());//合作方id
            params.put("staticScopeType", 1);
            params.put("staticType", sevenDayMode ? 1 : 2);//1-按日,2-按月
            params.put("machineType", machineType);//机型：2-传统机，4-电签机
            getPresenter().loadTranChant(params);
        }
    }

    private void drawChart() {
        // The callback is set before drawing so that touch events on the new chart reach
        // showTrend.
        chart.callBack = chartCallBack;
        // buildChartOptions reads dateLabels, values and unit, so it must run after setData and
        // updateActiveTitle have filled them.
        chart.aa_drawChartWithChartOptions(buildChartOptions(true));
    }

    private void showTypePicker() {
        // The list is rebuilt each time the picker opens; its order defines the index handed back
        // to onTypePicked.
        machineTypeNames = new ArrayList<>();
        machineTypeNames.add("电签机");
        machineTypeNames.add("传统机");
        typePicker = new OptionsPickerDialog();
        typePicker.setListener((options1, options2, options3) -> onTypePicked(options1, options2, options3));
        typePicker.showSinglePicker(getActivity(), 0, 2131428013, machineTypeNames);
    }

    private void onTypePicked(int options1, int options2, int options3) {
        // Picking the type already in use returns without a request: with machineType 4, index 0
        // does nothing, while index 1 switches to type 2, sets the label to 传统机 and reloads.
        if (machineType == 4 && options1 == 0) {
            return;
        }
        if (machineType == 2 && options1 == 1) {
            return;
        }
        machineType = options1 == 0 ? 4 : 2;
        typeName.setText(machineTypeNames.get(options1));
        requestData();
    }

    private void showTipDialog(boolean isActivate) {
        // Any dialog still showing is dismissed first, so repeated taps do not stack two dialogs.
        if (tipDialog7 != null) tipDialog7.dismiss();
        // isActivate chooses both the message resource here and the title below; onClick only
        // passes true.
        tipDialog7 = new TipDialog(context, getResources().getString(isActivate ? 2131755111 : 2131755112), true, "我知道了");
        tipDialog7.setOnBtnOnClickListener(new OnSingleClickListener() {
            @Override
            public void onButtonClick(View view) {
                tipDialog7.dismiss();
            }
        });
        tipDialog7.setTitle(isActivate ? "机具激活说明" : "机具达标说明");
        tipDialog7.show();
    }

    /**
     * 切换近七天 近半年
     */
    private void switchRange(boolean sevenDayMode) {
        this.sevenDayMode = sevenDayMode;
        // The chosen tab gets the selected colour and shape and the other tab gets the opposite
        // pair, so only one tab looks active.
        nearlySevenDays.setTextColor(sevenDayMode ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        nearlySevenDays.setBackgroundResource(sevenDayMode ? R.drawable.nearlysevendays_select_shape : R.drawable.nearlysevendays_unselect_shape);
        nearlyHalfAYear.setTextColor(sevenDayMode ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        nearlyHalfAYear.setBackgroundResource(sevenDayMode ? R.drawable.nearlyhalfayear_unselect_shape : R.drawable.nearlyhalfayear_select_shape);
        // There is no check for the mode already in use, so tapping the current tab requests
        // again.
        requestData();
    }

    private AAOptions buildChartOptions(boolean warming) {
        String[] colorStrArr = {"#E1B466"};
        Map<String, Object> linearGradientColor = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(255, 252, 241, 0.18)",
                "rgba(249, 242, 229, 1)"
        );
        AAMarker aaMarker = new AAMarker()
                .radius(2.5f)//折线连接点的半径长度
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor("#E1B466");
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")//图表类型
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorStrArr)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .axesTextColor("#333333")
                .categories(dateLabels)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)//Y轴刻度是否允许显示小数
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(aaMarker)
                                .data(values)
                                .lineWidth(1.7f)//折线线条宽度值
                                .color("#E1B466")//该折线在图中显示的颜色
                                .fillColor(linearGradientColor)
                });
        // The tooltip is JavaScript run inside the chart view. this.x is split on '-', and parts 0
        // and 1 become month and day in seven-day mode or year and month in half-year mode, so a
        // label A-B reads A月B日 or A年B月. The plotted y is multiplied by unitMultiplier(unit) and
        // rounded, so with unit 百台 a plotted 1.5 shows as 150台.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter(" function () {\n" +
                        "        return ' <b> '\n" +
                        (sevenDayMode ? "        +  this.x.split('-')[0]+'月'+this.x.split('-')[1]+'日'\n" : "        +  this.x.split('-')[0]+'年'+this.x.split('-')[1]+'月'\n") +
                        "        + ' <br/>" + "激活数量：" + "'" +
                        "        +'<span style=font-weight:bold;color:#E1B466>'" +
                        "   +  (this.y*" + unitMultiplier(unit) + ").toFixed(0)+'台'" + "        + '</b>\n<br/> ';\n        }")
                .valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f)
                );
        // Zero width together with a fully transparent colour keeps the crosshair from drawing a
        // visible line.
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot").color("#00000000").width(0f);
        // The tooltip, axis and label settings are applied to the options converted from the
        // model, not to the model itself.
        AAOptions AAOptions = aaChartModel.aa_toAAOptions();
        AAOptions.tooltip(tooltip);


        // One label style shared by both axes.
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("thin").color("#333333"));
        AAOptions.xAxis
                .crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(labels);
        // Only the y axis keeps grid lines; the x axis grid width is 0.
        AAOptions.yAxis
                .crosshair(crosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(labels);
        return AAOptions;
    }

    /**
     * Passes chart touch events to the summary text; the load callback has no work to do.
     */
    AAChartView.AAChartViewCallBack chartCallBack = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {
        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            // The index is used directly against dataList, which has the same length as the drawn
            // values.
            showTrend(messageModel.index);
        }
    };

    private void showTrend(int position) {
        // The value is shown as a change in 台, not as a percent.
        int percentage = dataList.get(position).getPercentage();
        String rangeTitle = "近七天";
        String comparedPeriod = "昨日";
        if (!sevenDayMode) {
            rangeTitle = "近半年";
            comparedPeriod = "上月";
        }
        // Positive values use red, zero uses grey and negative values use green. For example, -3
        // gives a green 减少3台 followed by the encouragement message, while 5 gives a red 增加5台 with
        // the thank-you message.
        String color = (percentage > 0) ? "#FF3E3E" : (percentage == 0) ? "#666666" : "#23C343";
        String percentageStr = (percentage > 0) ? "增加" + percentage + "台" : (percentage == 0) ? "⇌持平" : "减少" + (-percentage) + "台";
        String text = "<font color='#E1B466'>" + rangeTitle + "</font>机具激活趋势，同比" + comparedPeriod + "<font color='" + color + "'>" + percentageStr + "</font>，" + (percentage > 0 ? "感谢您的付出！" : "加油，成功路上仍需努力！");
        // Html.fromHtml renders the font tags, so the range title and the change get their own
        // colours.
        content.setText(Html.fromHtml(text));
    }

    @Override
    public int getLayoutId() {
        return 2131427722;
    }

    public void setData(GTranChantModel.DataDTO dataResponse) {
        int size;
        // dataList is replaced after the size check. An empty list returns early, leaving the
        // list, labels, values and drawn chart from the last response.
        if (machineType == 4) {//电签机
            // Type 4 reads eposList and every other type reads tposList; items from both are
            // copied into the same DataBean shape.
            size = dataResponse.getEposList().size();
            if (size == 0) return;
            dataList = new ArrayList<>();
            for (int i = 0; i < dataResponse.getEposList().size(); i++) {
                GTranChantModel.DataDTO.EposListDTO itemData = dataResponse.getEposList().get(i);
                GCurveDataModel.DataBean dataBean = new GCurveDataModel.DataBean();
                dataBean.setNum(itemData.getNum());
                dataBean.setPercentage(itemData.getPercentage());
                dataBean.setSubsectionDate(itemData.getSubsectionDate());
                dataList.add(dataBean);
            }
        } else {
            size = dataResponse.getTposList().size();
            if (size == 0) return;
            dataList = new ArrayList<>();
            for (int i = 0; i < dataResponse.getTposList().size(); i++) {
                GTranChantModel.DataDTO.TposListDTO itemData = dataResponse.getTposList().get(i);
                GCurveDataModel.DataBean dataBean = new GCurveDataModel.DataBean();
                dataBean.setNum(itemData.getNum());
                dataBean.setPercentage(itemData.getPercentage());
                dataBean.setSubsectionDate(itemData.getSubsectionDate());
                dataList.add(dataBean);
            }
        }

        // The arrays are sized from size, which equals dataList.size(), so labels, values and
        // dataList stay index-aligned.
        dateLabels = new String[size];
        values = new Object[size];
        for (int i = 0; i < dataList.size(); i++) {
            dateLabels[i] = dataList.get(i).getSubsectionDate();
            // Parsing the num string throws NumberFormatException for a non-numeric count.
            values[i] = Double.parseDouble(dataList.get(i).getNum());
        }
        // Must run before drawChart, because it sets unit and rescales values, and the chart
        // options read both.
        updateActiveTitle(true);
        // The summary starts at the last point of the list.
        showTrend(dataList.size() - 1);
        drawChart();
    }

    /**
     * 更新汇总标题，并按单位换算图表数值
     */
    private void updateActiveTitle(boolean sumValues) {
        // sum is an int, so each += truncates: values 1.5 and 2.5 give (int)(0+1.5)=1, then
        // (int)(1+2.5)=3.
        int sum = 0;
        for (int i = 0; i < values.length; i++) {
            sum += PercentFormatter.toDouble(String.valueOf(values[i]));
        }
        // The unit comes from the whole total, so every point is scaled by the same unit.
        unit = AmountFormatter.getTaiUnit(PercentFormatter.toDouble(sum));
        for (int i = 0; i < values.length; i++) {
            Object val = values[i];
            // The cast holds because setData stores only Double values before calling this method.
            values[i] = PercentFormatter.toDouble(AmountFormatter.formatIntScaled(sum, (Double) val));
        }
        activeTitle.setText("机具激活(" + unit + ")");
    }

    /**
     * Maps a unit name to its power of ten, so 万台 gives 10000; any unit not listed falls back to
     * 1, the same as 台.
     */
    private int unitMultiplier(String unit) {
        int un = 1;
        if (unit.equals("台")) {
            un = 1;
        } else if (unit.equals("百台")) {
            un = 100;
        } else if (unit.equals("千台")) {
            un = 1000;
        } else if (unit.equals("万台")) {
            un = 10000;
        } else if (unit.equals("十万台")) {
            un = 100000;
        } else if (unit.equals("百万台")) {
            un = 1000000;
        } else if (unit.equals("千万台")) {
            un = 10000000;
        }
        return un;
    }
}
