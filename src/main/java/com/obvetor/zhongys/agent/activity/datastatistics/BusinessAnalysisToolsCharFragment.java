/*
 * Shows a profile header and two area-spline activity-rate charts, one fed from the epos lists and
 * one from the tpos lists of a GActivityRateChartModel.DataDTO. initViews reads the profile from
 * the fragment arguments, styles the first tab and asks the presenter for chart data for that id,
 * while setData stores the DTO and rebuilds both charts. The three tabs pick the day, week or
 * month lists: selectTab records tabIndex and repeats both updates. Each update fills shared
 * label, value and tooltip fields that buildChartOptions reads, then draws its chart the first
 * time and refreshes it on later calls.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter.BusinessAnalysisToolsCharPresenter;
import app.util.DateUtils2;
import app.util.PhoneMasker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateChartModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.Map;

import log.Logger;

public class BusinessAnalysisToolsCharFragment extends BaseFragment<BusinessAnalysisToolsCharPresenter> {

    @BindView(R.id.avatar_img)
    ImageView avatarImg;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_number)
    TextView phoneNumber;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.transaction)
    LinearLayout transaction;
    @BindView(R.id.pen_count)
    LinearLayout penCount;
    @BindView(R.id.per_transaction)
    LinearLayout perTransaction;
    @BindView(R.id.title_1)
    TextView title1;
    @BindView(R.id.title_2)
    TextView title2;
    @BindView(R.id.taiwan_average_transaction_tv1)
    TextView taiwanAverageTransactionTv1;
    @BindView(R.id.taiwan_average_transaction_tv2)
    TextView taiwanAverageTransactionTv2;

    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.chart2)
    AAChartView chart2;
    /**
     * Reassigned on every buildChartOptions call, so it holds the model of whichever chart was
     * built last.
     */
    AAChartModel chartModel;
    /**
     * Values 0, 1 and 2 select the day, week and month lists; any other value falls through to the
     * month branches of both updates.
     */
    private int tabIndex = 0;
    /**
     * Null until setData runs, and both updates return early while it is null, so a tab click
     * before data arrives only restyles the tabs.
     */
    private GActivityRateChartModel.DataDTO chartData;
    /**
     * Labels and values are parallel arrays, where label i is the x-axis category for value i.
     * They are rebuilt on each update and sized to the chosen period list; the tpos pair follows
     * the same rule.
     */
    private String[] eposLabels;
    private Object[] eposValues;
    private String[] tposLabels;
    private Object[] tposValues;
    /**
     * Packed lookup for the tooltip, holding one "activeNum_label" entry per point, each followed
     * by the ZF_APP marker. It reaches the chart as the series name.
     */
    private String eposTooltipData;
    private String tposTooltipData;
    private boolean eposFirstDraw = true;  // 是否首次绘制 epos 图
    private boolean tposFirstDraw = true;  // 是否首次绘制 tpos 图
    /**
     * The tooltip script appends this to the rate; countSuffix follows the active count.
     */
    private String percentSuffix = "%";
    private String countSuffix = "台";



    private String copartnerId;
    private String copartnerName;
    private String headIcon;
    private String copartnerPhone;


    /**
     * 读取数据
     */
    public void setData(GActivityRateChartModel.DataDTO data) {
        chartData = data;
        updateEposData();
        updateTposData();
    }

    @Override
    public BusinessAnalysisToolsCharPresenter createPresenter() {
        return new BusinessAnalysisToolsCharPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427391;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Arguments are read first so copartnerId is set before it is passed to requestChartData.
        initArguments();
        selectDefaultTab();
        getPresenter().requestChartData(copartnerId);
    }

    public void initArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }

        copartnerId = args.getString("copartnerId");
        copartnerName = args.getString("copartnerName");
        headIcon = args.getString("headIcon");
        copartnerPhone = args.getString("copartnerPhone");
        // A missing or empty id falls back to UserInfo.getInstance().getId(), and the header below
        // shows the resolved id.
        if(TextUtils.isEmpty(copartnerId)){
            copartnerId = UserInfo.getInstance().getId();
        }
        Glide.with(this).load(headIcon).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImg);
        // For a name N and id 42 the text reads N(42); the phone goes through
        // PhoneMasker.maskPhone before display.
        name.setText(copartnerName+"("+copartnerId+")");
        phoneNumber.setText(PhoneMasker.maskPhone(copartnerPhone));
    }


    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.transaction, R.id.pen_count, R.id.per_transaction})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.transaction) {
            selectTab(0);
        } else if (id == R.id.pen_count) {
            selectTab(1);
        } else if (id == R.id.per_transaction) {
            selectTab(2);
        }
    }

    /**
     * Styles the first tab to match tabIndex's starting value of 0. Unlike selectTab, it leaves
     * the other tabs' styling to the layout and triggers no chart update.
     */
    private void selectDefaultTab() {
        tv_1.setTextColor(getResources().getColor(2131034208));
        transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);
    }

    // 选中指定页签
    private void selectTab(int index) {
        // All tabs are first reset to the unselected colour and background, then only the chosen
        // one is highlighted. For 0 to 2 this leaves exactly one tab looking selected, whatever
        // was selected before.
        tabIndex = index;
        tv_1.setTextColor(getResources().getColor(2131034206));
        tv_2.setTextColor(getResources().getColor(2131034206));
        tv_3.setTextColor(getResources().getColor(2131034206));
        transaction.setBackgroundResource(R.drawable._f9f2e5_raduis_left4);
        penCount.setBackgroundResource(R.drawable._f9f2e5_radius0);
        perTransaction.setBackgroundResource(R.drawable._f9f2e5_right4);

        if (index == 0) { // 日
            tv_1.setTextColor(getResources().getColor(2131034208));
            transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);
        } else if (index == 1) { // 周
            tv_2.setTextColor(getResources().getColor(2131034208));
            penCount.setBackgroundResource(R.drawable._f3ddbd_shape0);
        } else if (index == 2) { // 月
            tv_3.setTextColor(getResources().getColor(2131034208));
            perTransaction.setBackgroundResource(R.drawable._f3ddbd_raduis_right4);
        }
        updateEposData(); // 切换页签后更新 epos 数据
        updateTposData(); // 切换页签后更新 tpos 数据
    }

    //更新epos数据
    private void updateEposData() {
        Logger.log("changeCharDataEpos");
        if (null == chartData) {
            return;
        }
        StringBuffer epos = new StringBuffer();
        // All three sizes are read, so every epos list must be non-null even though only one is
        // used.
        int daySize = chartData.getEposDayInfo().size();
        int weekSize = chartData.getEposWeekInfo().size();
        int monthSize = chartData.getEposMonthInfo().size();
        int curSize = 0;

        // Arrays are sized to the selected period's list; for example, tabIndex 1 with 4 weekly
        // entries gives four labels and four values.
        curSize = tabIndex == 0 ? daySize : (tabIndex == 1 ? weekSize : monthSize);
        eposLabels = new String[curSize];

        curSize = tabIndex == 0 ? daySize : (tabIndex == 1 ? weekSize : monthSize);
        eposValues = new Object[curSize];
        if (tabIndex == 0) {
            for (int i = 0; i < chartData.getEposDayInfo().size(); i++) {
                eposLabels[i] = DateUtils2.formatDateDots(chartData.getEposDayInfo().get(i).getCreateTime());
                // The label and the tooltip key use the same formatting, so the tooltip script can
                // match a point's x category against the key.
                eposValues[i] = chartData.getEposDayInfo().get(i).getActiveRate();
                epos.append(chartData.getEposDayInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(chartData.getEposDayInfo().get(i).getCreateTime()) + "ZF_APP");
            }

        } else if (tabIndex == 1) {
            for (int i = 0; i < chartData.getEposWeekInfo().size(); i++) {
                // A weekly createTime holds a range separated by "~"; both ends are formatted and
                // joined with "-", so the value must contain "~" or index 1 fails.
                eposLabels[i] = DateUtils2.formatDateDots(chartData.getEposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(chartData.getEposWeekInfo().get(i).getCreateTime().split("~")[1]);
                eposValues[i] = chartData.getEposWeekInfo().get(i).getActiveRate();
                epos.append(chartData.getEposWeekInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(chartData.getEposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(chartData.getEposWeekInfo().get(i).getCreateTime().split("~")[1]) + "ZF_APP");
            }

        } else {
            for (int i = 0; i < chartData.getEposMonthInfo().size(); i++) {
                // Monthly entries use formatYearMonthDots instead of formatDateDots, for both the
                // label and the tooltip key.
                eposLabels[i] = DateUtils2.formatYearMonthDots(chartData.getEposMonthInfo().get(i).getCreateTime());
                eposValues[i] = chartData.getEposMonthInfo().get(i).getActiveRate();
                epos.append(chartData.getEposMonthInfo().get(i).getActiveNum() + "_" + DateUtils2.formatYearMonthDots(chartData.getEposMonthInfo().get(i).getCreateTime()) + "ZF_APP");
            }

        }
        eposTooltipData = epos.toString();
        // After the first draw the chart is refreshed in place with newly built options. The flag
        // is cleared only after drawing, so the first call with data always draws.
        if (!eposFirstDraw) {
            chart.aa_refreshChartWithChartOptions(buildChartOptions(1));
            return;
        }
        drawEposChart();
        eposFirstDraw = false;
    }


    // 更新 tpos 数据
    private void updateTposData() {
        // Mirrors updateEposData for the tpos lists, writing the tpos fields and chart2, with the
        // same non-null and "~" requirements.
        Logger.log("changeCharDataTpos");
        if (null == chartData) {
            return;
        }
        StringBuffer tpos = new StringBuffer();
        int daySize = chartData.getTposDayInfo().size();
        int weekSize = chartData.getTposWeekInfo().size();
        int monthSize = chartData.getTposMonthInfo().size();
        int curSize = 0;

        curSize = tabIndex == 0 ? daySize : (tabIndex == 1 ? weekSize : monthSize);
        tposLabels = new String[curSize];

        curSize = tabIndex == 0 ? daySize : (tabIndex == 1 ? weekSize : monthSize);
        tposValues = new Object[curSize];

        if (tabIndex == 0) {
            for (int i = 0; i < chartData.getTposDayInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatDateDots(chartData.getTposDayInfo().get(i).getCreateTime());
                tposValues[i] = chartData.getTposDayInfo().get(i).getActiveRate();
                tpos.append(chartData.getTposDayInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(chartData.getTposDayInfo().get(i).getCreateTime()) + "ZF_APP");
            }
        } else if (tabIndex == 1) {
            for (int i = 0; i < chartData.getTposWeekInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatDateDots(chartData.getTposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(chartData.getTposWeekInfo().get(i).getCreateTime().split("~")[1]);
                tposValues[i] = chartData.getTposWeekInfo().get(i).getActiveRate();

                tpos.append(chartData.getTposWeekInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(chartData.getTposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(chartData.getTposWeekInfo().get(i).getCreateTime().split("~")[1]) + "ZF_APP");
            }
        } else {
            for (int i = 0; i < chartData.getTposMonthInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatYearMonthDots(chartData.getTposMonthInfo().get(i).getCreateTime());
                tposValues[i] = chartData.getTposMonthInfo().get(i).getActiveRate();
                tpos.append(chartData.getTposMonthInfo().get(i).getActiveNum() + "_" + DateUtils2.formatYearMonthDots(chartData.getTposMonthInfo().get(i).getCreateTime()) + "ZF_APP");
            }

        }
        tposTooltipData = tpos.toString();
        // Same draw-once-then-refresh rule as the epos chart, with its own flag so each chart is
        // tracked independently.
        if (!tposFirstDraw) {
            chart2.aa_refreshChartWithChartOptions(buildChartOptions(2));
            return;
        }
        drawTposChart();
        tposFirstDraw = false;
    }

    /**
     * 构建支持点击的样式
     */
    private AAOptions buildChartOptions(int index) {
        // Index 1 reads the epos arrays and tooltip string, and any other index reads the tpos
        // ones. The chosen arrays must have been filled by an update before this runs.
        Object[] colorsTheme = {"#EBCA98",};
        Map<String, Object> gradientColorDic4 = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "#FFFCF1", "#F9F2E5");

        AAMarker marker = new AAMarker()
                .radius(1.8f)
                .symbol("circle")
                .fillColor("#EBCA98")
                .lineWidth(1.0f)
                .lineColor("#FFFFFF");


        // legendEnabled(false) keeps the series name, which carries the packed tooltip lookup, out
        // of a visible legend.
        chartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .categories((index == 1 ? eposLabels : tposLabels))
                .legendEnabled(false)
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .name(index == 1 ? eposTooltipData : tposTooltipData)
                                .data((index == 1 ? eposValues : tposValues))
                                .lineWidth(1.7f)
                                .color("#EBCA98")
                                .fillColor(gradientColorDic4)
                });
        // The script splits the series name on ZF_APP, then each entry on "_", and shows the first
        // part when the second equals the hovered category. For example, "12_AZF_APP30_BZF_APP"
        // splits into "12_A", "30_B" and a trailing empty piece. Hovering category B shows 30 plus
        // countSuffix, and a rate y of 37.5 shows as 37.50 plus percentSuffix.
        AATooltip aaTooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter("" +
                        "        function(){\n" +
                        "        let fh1 = \""+countSuffix+"\";" +
                        "        let fh2 = \""+percentSuffix+"\";" +
                        "            let x_name = this.series.name;\n" +
                        "            let countArr = x_name.split('ZF_APP');\n" +
                        "            for(let j=0; j<countArr.length;j++){\n" +
                        "                let changes= countArr[j];\n" +
                        "                let itarr = changes.split('_');\n" +
                        "                if(itarr[1] == this.x){\n" +
                        "                    x_name = itarr[0]\n" +
                        "                }\n" +
                        "            }\n" +
                        "        return '<b>' + this.x + '<br/>'+ '活跃机具：<span style =' + 'color:#E1B466' + '>' + x_name +fh1+ '</span><br/>'+ '活跃率：<span style =' + 'color:#E1B466' + '>' + this.y.toFixed(2) +fh2+ '</span></b>' }" +
                        "")
                .valueDecimals(2)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f));
        // Zero width is applied to both axes, so hovering draws no visible crosshair line.
        AACrosshair aaCrosshair = new AACrosshair().dashStyle("LongDashDot").color("#00000000").width(0f);

        // The model is converted to AAOptions first, and the tooltip and axis settings are applied
        // to the options object that is returned.
        AAOptions model = chartModel.aa_toAAOptions();
        model.tooltip(aaTooltip);
        AALabels labels = new AALabels()
                .useHTML(true)
                .style(new AAStyle()
                        .fontSize(8f)
                        .fontWeight("regular")
                        .color("#9E9E9E"));
        // Both axes share one label style and crosshair, with axis and grid lines hidden by zero
        // widths.
        model.xAxis
                .crosshair(aaCrosshair)
                .lineWidth(0f)
                .lineColor("#9E9E9E")
                .gridLineWidth(0f)
                .labels(labels);
        model.yAxis
                .crosshair(aaCrosshair)
                .lineWidth(0f)
                .lineColor("#9E9E9E")
                .gridLineWidth(0f)
                .labels(labels);

        return model;
    }

    /**
     * Used only for the first draw of the epos chart; later updates go through
     * aa_refreshChartWithChartOptions.
     */
    private void drawEposChart() {
        chart.aa_drawChartWithChartOptions(buildChartOptions(1));
    }

    private void drawTposChart() {
        chart2.aa_drawChartWithChartOptions(buildChartOptions(2));
    }

}
