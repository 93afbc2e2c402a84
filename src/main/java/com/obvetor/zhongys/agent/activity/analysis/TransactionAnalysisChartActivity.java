/*
 * Shows two six-month area charts for one partner, one for the epos series and one for the tpos
 * series, under four tabs: per-device average, per-device swipe count, per-swipe average and
 * amount total. Opening the screen reads the partner id, name and avatar from the intent and asks
 * the presenter for tab 1. Tapping a tab restyles the tab strip, resets the titles and asks the
 * presenter again for that tab. onDataLoaded takes the loaded data, fills parallel date and value
 * arrays, picks a display unit for each series from its sum, converts the values, then draws or
 * refreshes both charts. metricType holds the selected tab, and buildChartOptions reads it along
 * with the arrays and units, so it must run after the conversion.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ImageLoader;
import app.util.PercentFormatter;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AAGradientColor;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisChartModel;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.Map;

import analysis.TransactionAnalysisChartPresenter;
import log.Logger;

public class TransactionAnalysisChartActivity extends XActivity<TransactionAnalysisChartPresenter> {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.transaction)
    LinearLayout transaction;
    @BindView(R.id.pen_count)
    LinearLayout penCount;
    @BindView(R.id.per_transaction)
    LinearLayout perTransaction;
    @BindView(R.id.total_transaction)
    LinearLayout totalTransaction;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;
    @BindView(R.id.image_3)
    ImageView image_3;
    @BindView(R.id.image_4)
    ImageView image_4;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.taiwan_average_transaction_tv1)
    TextView taiwanAverageTransactionTv1;
    @BindView(R.id.taiwan_average_transaction_tv2)
    TextView taiwanAverageTransactionTv2;

    @Override
    public int getLayoutId() {
        return 2131427568;
    }

    /**
     * Dates and values are parallel arrays indexed together. After refreshTotalsAndAverages the
     * values hold numbers already divided into the chosen unit, not the raw amounts, except on the
     * count tab.
     */
    private String[] eposDates;
    private Object[] eposValues;

    /**
     * Same layout as the epos pair, for the second chart; onDataLoaded sizes both pairs from the
     * length of the epos list.
     */
    private String[] tposDates;
    private Object[] tposValues;

    /**
     * Display unit for each series, chosen from that series' sum in refreshTotalsAndAverages and
     * read by the axis labels and the tooltip multiplier; stays 元 until the first load.
     */
    private String eposUnit = "元";
    private String tposUnit = "元";

    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.chart2)
    AAChartView chart2;

    private boolean firstDraw = true; // 标记是否是首次绘制

    /**
     * Selected tab, 1 to 4; refreshTotalsAndAverages and the tooltip in buildChartOptions branch
     * on it, and tab 2 is treated as a count that is neither scaled nor given a currency unit.
     */
    private int metricType = 1;

    /**
     * Partner analysis id from the intent extra "id", sent with every presenter load.
     */
    private String analysisId;

    private String partnerInfo;//合伙人信息

    private String headPath;//头像地址

    /**
     * Tab number passed to the presenter; only selectTab assigns it, together with metricType, so
     * the two keep the same value.
     */
    private int chartType = 1;

    /**
     * Resets all four tab labels and markers to the unselected style, then highlights the one at
     * position; a position outside 1 to 4 highlights none but still reloads. metricType is set
     * before the reload so that the conversion and tooltip of the next data set follow the new
     * tab.
     */
    private void selectTab(int position) {
        chartType = position;
        metricType = position;
        tv_1.setTextColor(getResources().getColor(2131034999));
        tv_2.setTextColor(getResources().getColor(2131034999));
        tv_3.setTextColor(getResources().getColor(2131034999));
        tv_4.setTextColor(getResources().getColor(2131034999));
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099805));
        tv_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099805));
        tv_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099805));
        tv_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099805));

        image_1.setVisibility(View.INVISIBLE);
        image_2.setVisibility(View.INVISIBLE);
        image_3.setVisibility(View.INVISIBLE);
        image_4.setVisibility(View.INVISIBLE);
        if (position == 1) {
            tv_1.setTextColor(getResources().getColor(2131034195));
            tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099806));
            image_1.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            tv_2.setTextColor(getResources().getColor(2131034195));
            tv_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099806));
            image_2.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            tv_3.setTextColor(getResources().getColor(2131034195));
            tv_3.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099806));
            image_3.setVisibility(View.VISIBLE);
        } else if (position == 4) {
            tv_4.setTextColor(getResources().getColor(2131034195));
            tv_4.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099806));
            image_4.setVisibility(View.VISIBLE);
        }
        // The titles are set here with a fixed 元 label; refreshTotalsAndAverages later rewrites
        // the two axis labels with the unit chosen for each series.
        updateTitles(chartType);
        getPresenter().loadTransactionChart(analysisId,chartType);
    }

    /**
     * Any tab other than 1, 2 or 3 gets the amount-total titles.
     */
    private void updateTitles(int tab) {
        title1.setText(tab == 1 ? "电签机台均交易(近6个月）" : tab == 2 ? "电签机台均刷卡笔数(近6个月)" : tab == 3 ? "电签机笔均交易(近6个月)" : "电签机交易金额汇总(近6个月)");
        title2.setText(tab == 1 ? "传统机台均交易(近6个月）" : tab == 2 ? "传统机台均刷卡笔数(近6个月)" : tab == 3 ? "传统机笔均交易(近6个月)" : "传统机交易金额汇总(近6个月)");
        taiwanAverageTransactionTv1.setText(tab == 1 ? "台均交易(元）" : tab == 2 ? "台均刷卡笔数(笔)" : tab == 3 ? "笔均交易(元)" : "交易金额(元)");
        taiwanAverageTransactionTv2.setText(tab == 1 ? "台均交易(元）" : tab == 2 ? "台均刷卡笔数(笔)" : tab == 3 ? "笔均交易(元)" : "交易金额(元)");
    }

    // 根据合计值选择单位，并把数据换算到该单位
    private void refreshTotalsAndAverages(boolean isEpos) {
        // Each raw value is read through its string form, so both numbers and numeric strings add
        // to the sum, and that sum alone decides the unit for this series.
        double sum = 0.0;
        if (isEpos) {
            for (int i = 0; i < eposValues.length; i++) {
                sum += PercentFormatter.toDouble(String.valueOf(eposValues[i]));
            }
        } else {
            for (int i = 0; i < tposValues.length; i++) {
                sum += PercentFormatter.toDouble(String.valueOf(tposValues[i]));
            }
        }
        if (isEpos) {
            eposUnit = AmountFormatter.getCurrencyUnit(PercentFormatter.toDouble(sum));
        } else {
            tposUnit = AmountFormatter.getCurrencyUnit(PercentFormatter.toDouble(sum));
        }
        // Overwrites the array in place with the numbers that the chart plots, scaled except on
        // the count tab.
        Object[] targetValues = isEpos ? eposValues : tposValues;
        for (int i = 0; i < targetValues.length; i++) {
            // On the count tab each value is only converted to a double. On the amount tabs it
            // goes with the series sum through formatScaledValue, and the result is stored as a
            // double. Calling this again on the same arrays would feed converted values back in,
            // so onDataLoaded refills the arrays first.
            if (metricType == 2) {
                targetValues[i] = PercentFormatter.toDouble(targetValues[i]);
            } else if (isEpos) {
                eposValues[i] = PercentFormatter.toDouble(AmountFormatter.formatScaledValue(PercentFormatter.toDouble(sum), PercentFormatter.toDouble(targetValues[i])));
            } else {
                tposValues[i] = PercentFormatter.toDouble(AmountFormatter.formatScaledValue(PercentFormatter.toDouble(sum), PercentFormatter.toDouble(targetValues[i])));
            }

        }
        // The count tab keeps the 笔 label, while the other tabs append the unit of their own
        // series, so the two charts can show different units.
        taiwanAverageTransactionTv1.setText(metricType == 1 ? "台均交易(" + eposUnit + ")" : metricType == 2 ? "台均刷卡笔数(笔)" : metricType == 3 ? "笔均交易(" + eposUnit + ")" : "交易金额(" + eposUnit + ")");
        taiwanAverageTransactionTv2.setText(metricType == 1 ? "台均交易(" + tposUnit + ")" : metricType == 2 ? "台均刷卡笔数(笔)" : metricType == 3 ? "笔均交易(" + tposUnit + ")" : "交易金额(" + tposUnit + ")");
    }

    /**
     * Maps a unit label to its multiplier: for example, 万元 gives 10000 and 百万元 gives 1000000,
     * while 元 and any unknown label give 1.
     */
    private int getUnitMultiplier(String unit) {
        int multiplier = 1;
        switch (unit) {
            case "元":
                multiplier = 1;
                break;
            case "百元":
                multiplier = 100;
                break;
            case "千元":
                multiplier = 1000;
                break;
            case "万元":
                multiplier = 10000;
                break;
            case "十万元":
                multiplier = 100000;
                break;
            case "百万元":
                multiplier = 1000000;
                break;
            case "千万元":
                multiplier = 10000000;
                break;
            default:
                multiplier = 1;
                break;
        }
        Logger.log("* " + multiplier);
        return multiplier;
    }

    /**
     * Builds fresh options from the current arrays, units and metricType. chartNumber 1 uses the
     * epos dates and values, and any other value uses the tpos ones. The tooltip formatter is
     * JavaScript text assembled now: for tab 1 with eposUnit 万元, chart 1 shows
     * (this.y*10000).toFixed(2), so a plotted 1.25 appears as 12500.00, while the count tab prints
     * this.y as is. Because that text is fixed when built, a tab change needs new options.
     */
    private AAOptions buildChartOptions(int chartNumber) {
        Object[] chartColors = {"#FF4741"};
        Map<String, Object> linearGradient = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                "rgba(250,252,255,0.15)",
                "rgba(255, 147, 147, 0.21)"
        );

        String symbol = "circle";
        Float symbolLineWidth = 1.0f;
        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol(symbol)
                .fillColor("#ffffff")
                .lineWidth(symbolLineWidth)
                .lineColor("#FF4741");

        // The series reads the value arrays directly, so whatever refreshTotalsAndAverages stored
        // is what gets plotted; y-axis decimals are turned off.
        AAChartModel chartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(chartColors)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(symbolLineWidth)
                .axesTextColor("#333333")
                .categories(chartNumber == 1 ? eposDates : tposDates)
                .dataLabelsEnabled(false)
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .data(chartNumber == 1 ? eposValues : tposValues)
                                .lineWidth(1.7f)
                                .color("#FF4741")
                                .fillColor(linearGradient)
                });

        // 提示框中把换算后的数值乘回对应单位的倍数
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter(""
                        + " function () {\n"
                        + "        return ' <b> '\n"
                        + "        +  this.x\n"
                        + "        + ' <br/>" + (metricType == 1 ? "台均交易(元)：" : metricType == 2 ? "台均刷卡笔数(笔)：" : metricType == 3 ? "笔均交易(元)" : "交易总额(元)") + "'" + "   +"
                        + "'<span style =' + 'color:#FF4741' + '>'  +  "
                        + (metricType == 1 ? "(this.y*" + getUnitMultiplier(chartNumber == 1 ? eposUnit : chartNumber == 2 ? tposUnit : eposUnit) + ").toFixed(2)" : metricType == 2 ? "this.y" : metricType == 3 ? "(this.y*" + getUnitMultiplier(chartNumber == 1 ? eposUnit : chartNumber == 2 ? tposUnit : eposUnit) + ").toFixed(2)" : "(this.y*" + getUnitMultiplier(chartNumber == 1 ? eposUnit : chartNumber == 2 ? tposUnit : eposUnit) + ").toFixed(2)")
                        + " + '</span>'"
                        + "        + '</b>\n<br/> ';\n"
                        + "        }"
                ).valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f));

        // A zero width keeps the axis crosshair from drawing.
        AACrosshair aaCrosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);
        // aa_toAAOptions must run first; the tooltip and the axis styling below are then set on
        // its result, which is returned.
        AAOptions aaOptions = chartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);
        AALabels aaLabels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)
                        .fontWeight("thin")
                        .color("#333333")
                );

        // Both axes share the crosshair and label style, and only the y axis keeps grid lines.
        aaOptions.xAxis
                .crosshair(aaCrosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0f)
                .labels(aaLabels);

        aaOptions.yAxis
                .crosshair(aaCrosshair)
                .lineWidth(0f)
                .lineColor("#E8E8E8")
                .gridLineWidth(0.8f)
                .labels(aaLabels);

        return aaOptions;
    }

    /**
     * Used for the first draw only; later loads go through aa_refreshChartWithChartOptions in
     * onDataLoaded.
     */
    private void drawChart() {
        chart.aa_drawChartWithChartOptions(buildChartOptions(1));
    }

    private void drawChart2() {
        chart2.aa_drawChartWithChartOptions(buildChartOptions(2));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        readIntentExtras();
        getPresenter().loadTransactionChart(analysisId, chartType);
    }

    /**
     * The avatar is loaded only when a path was passed; otherwise headImg is left as it is.
     */
    private void readIntentExtras() {
        analysisId = getIntent().getStringExtra("id");
        partnerInfo = getIntent().getStringExtra("info");
        headPath = getIntent().getStringExtra("headPath");
        partnerName.setText(partnerInfo);
        if (!TextUtils.isEmpty(headPath)) {
            ImageLoader.load(context, headPath, headImg);
        }
    }

    /**
     * Styles tab 1 as selected directly rather than calling selectTab, which would also start a
     * load before the intent extras are read.
     */
    private void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        tv_1.setTextColor(getResources().getColor(2131034195));
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131099806));
        image_1.setVisibility(View.VISIBLE);
    }

    /**
     * An empty epos list returns at once and leaves the earlier arrays and charts as they were.
     * New arrays are made on each load because refreshTotalsAndAverages overwrites values in
     * place. Both series are converted before any options are built, since the options read the
     * converted values and units.
     */
    public void onDataLoaded(GTransactionAnalysisChartModel.DataDTO dto) {
        int totalValues = dto.getEposDataList().size();
        if (totalValues == 0) return;
        eposDates = new String[totalValues];
        eposValues = new Object[totalValues];
        tposDates = new String[totalValues];
        tposValues = new Object[totalValues];

        for (int i = 0; i < dto.getEposDataList().size(); i++) {
            eposDates[i] = dto.getEposDataList().get(i).getDateStr();
            eposValues[i] = dto.getEposDataList().get(i).getValue();
        }
        for (int i = 0; i < dto.getTposDataList().size(); i++) {
            tposDates[i] = dto.getTposDataList().get(i).getDateStr();
            tposValues[i] = dto.getTposDataList().get(i).getValue();
        }

        refreshTotalsAndAverages(true);
        refreshTotalsAndAverages(false);
        // After the first draw, the existing chart views are refreshed with new options instead of
        // being drawn again.
        if (!firstDraw) {
            chart.aa_refreshChartWithChartOptions(buildChartOptions(1));
            chart2.aa_refreshChartWithChartOptions(buildChartOptions(2));
        } else {
            drawChart();
            drawChart2();
            firstDraw = false;
        }
    }


    @Override
    public TransactionAnalysisChartPresenter createPresenter() {
        return new TransactionAnalysisChartPresenter();
    }


    /**
     * Each of the four tab containers maps to one position, and any other id does nothing.
     */
    @OnClick({R.id.transaction, R.id.pen_count, R.id.per_transaction, R.id.total_transaction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transaction:
                selectTab(1);
                break;
            case R.id.pen_count:
                selectTab(2);
                break;
            case R.id.per_transaction:
                selectTab(3);
                break;
            case R.id.total_transaction:
                selectTab(4);
                break;
        }
    }
}
