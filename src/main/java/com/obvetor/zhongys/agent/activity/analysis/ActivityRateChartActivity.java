/*
 * Shows two area-spline line charts of device activity rate, one for the epos series and one for
 * the tpos series of the loaded data, each switchable between day, week and month periods.
 * initViews sets up the title bar, reads the partner id, name, avatar path and starting period
 * from the launching intent, then asks the presenter to load data for that id. When data arrives,
 * each chart's labels, rates and a packed tooltip string are rebuilt from the list for its current
 * mode and passed to setChartOptions, which builds one shared chart configuration. The first build
 * draws a chart and later ones refresh it, while the period buttons route through onClick to the
 * select methods, which restyle the buttons and titles before rebuilding.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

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
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateChartModel;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.Map;

import log.Logger;
import analysis.ActivityRateChartPresenter;

/*
*电签机和POS机活跃率折线图
 */
public class ActivityRateChartActivity extends XActivity<ActivityRateChartPresenter> {


    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.partner_name)
    TextView partnerName;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.month2)
    TextView month2;
    @BindView(R.id.week2)
    TextView week2;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.chart2)
    AAChartView chart2;
    /**
     * Reassigned on every setChartOptions call, so it only holds the model of the most recently
     * built chart.
     */
    AAChartModel chartModel;
    @BindView(R.id.title_flag)
    TextView titleFlag;
    @BindView(R.id.title_flag2)
    TextView titleFlag2;

    /**
     * Read with a default of 1 when the extra is absent; minus one it gives the starting mode of
     * both charts, so 1, 2 and 3 map to day, week and month.
     */
    private int timerType;//前一页面传入的时间周期
    private String activityId;
    private  String partnerInfo;
    private  String headPath;
    /**
     * Stays null until onDataLoaded runs; the select methods check it, so a period tap before
     * loading does not build a chart.
     */
    private GActivityRateChartModel.DataDTO data;

    private int eposMode;//电签机图表模式：0日 1周 2月
    private int tposMode;//POS机图表模式：0日 1周 2月

    private String[] eposLabels;//电签机category
    private Object[] eposValues;//电签机数据
    /**
     * Packs activeNum, an underscore and createTime for each point, each followed by the ZF_APP
     * separator; the tooltip script unpacks it, so the series name carries data rather than
     * serving as a display label.
     */
    private String eposSeriesName;//电签机悬浮显示的活跃机具数

    private String[] tposLabels;//POS机category
    private Object[] tposValues;//POS机数据
    private String tposSeriesName;//POS机悬浮显示的活跃机具数

    //图表初次是否绘制
    private boolean eposFirstDraw=true;
    private boolean tposFirstDraw=true;



    @Override
    public int getLayoutId() {
        return 2131427371;
    }

    /**
     * Order matters: the title bar is set up before readIntentData writes into the bound views,
     * and the load request needs the activityId that readIntentData reads from the intent.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        readIntentData();
        getPresenter().loadActivityRateChart(activityId);
    }



    /**
     * Returns at once if mode already matches, so repeated taps on the selected button do nothing.
     * With init true, or before data has loaded, only the button styles and titles change;
     * otherwise the chart is rebuilt from the list for the new mode.
     */
    private void selectEposPeriod(int mode, boolean init) {
        if (eposMode == mode) return;
        eposMode = mode;
        // Only the selected button gets the filled shape and the first color; the left, middle and
        // right shapes keep the rounded ends of the three-button group.
        day.setBackgroundResource(mode == 0 ? R.drawable._38489f_left_radius3_shape : R.drawable.e8_left_radius3_stork);
        week.setBackgroundResource(mode == 1 ? R.drawable._38489f_radius0_shape : R.drawable.e8_radius0_stork);
        month.setBackgroundResource(mode == 2 ? R.drawable._38489f_right_radius3_shape : R.drawable.e8_right_radius3_stork);
        day.setTextColor(getResources().getColor(mode == 0 ? 2131035103 : 2131034999));
        week.setTextColor(getResources().getColor(mode == 1 ? 2131035103 : 2131034999));
        month.setTextColor(getResources().getColor(mode == 2 ? 2131035103 : 2131034999));
        updateTitles();
        if (init || data == null) return;
        refreshEposChart();
    }

    /**
     * Same steps as selectEposPeriod, applied to the second row of buttons and to chart2.
     */
    private void selectTposPeriod(int mode, boolean init) {
        if (tposMode == mode) return;
        tposMode = mode;
        day2.setBackgroundResource(mode == 0 ? R.drawable._38489f_left_radius3_shape : R.drawable.e8_left_radius3_stork);
        week2.setBackgroundResource(mode == 1 ? R.drawable._38489f_radius0_shape : R.drawable.e8_radius0_stork);
        month2.setBackgroundResource(mode == 2 ? R.drawable._38489f_right_radius3_shape : R.drawable.e8_right_radius3_stork);
        day2.setTextColor(getResources().getColor(mode == 0 ? 2131035103 : 2131034999));
        week2.setTextColor(getResources().getColor(mode == 1 ? 2131035103 : 2131034999));
        month2.setTextColor(getResources().getColor(mode == 2 ? 2131035103 : 2131034999));
        updateTitles();
        if (init || data == null) return;
        refreshTposChart();
    }

    /**
     * 电签机图表根据按钮切换更新数据
     */
    private void refreshEposChart() {
        Logger.log("changeCharDataEpos");
        StringBuffer eposBuf=new StringBuffer();
        int y0,w0,m0,count=0;
        y0=data.getEposDayInfo().size();
        w0=data.getEposWeekInfo().size();
        m0=data.getEposMonthInfo().size();
        // The array length comes from the list of the current mode, and any mode other than 0 or 1
        // falls to the month list, matching the default branch below, so each loop fills its
        // arrays exactly. An empty list gives empty arrays and a chart with no points.
        eposLabels=new String[eposMode==0?y0:eposMode==1?w0:m0];
        count=eposMode==0?y0:eposMode==1?w0:m0;
        eposValues=new Object[count];
        switch (eposMode) {
            case 0:
                for (int i = 0; i < data.getEposDayInfo().size(); i++) {
                    eposLabels[i]=data.getEposDayInfo().get(i).getCreateTime();
                    eposValues[i]=data.getEposDayInfo().get(i).getActiveRate();
                    // With activeNum 12 and createTime T1 this appends 12_T1ZF_APP; the tooltip
                    // then shows 12 for the point whose category is T1.
                    eposBuf.append(data.getEposDayInfo().get(i).getActiveNum()+"_"+data.getEposDayInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
            case 1:
                for (int i = 0; i < data.getEposWeekInfo().size(); i++) {
                    eposLabels[i]=data.getEposWeekInfo().get(i).getCreateTime();
                    eposValues[i]=data.getEposWeekInfo().get(i).getActiveRate();
                    eposBuf.append(data.getEposWeekInfo().get(i).getActiveNum()+"_"+data.getEposWeekInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
            case 2:
            default:
                for (int i = 0; i < data.getEposMonthInfo().size(); i++) {
                    eposLabels[i]=data.getEposMonthInfo().get(i).getCreateTime();
                    eposValues[i]=data.getEposMonthInfo().get(i).getActiveRate();
                    eposBuf.append(data.getEposMonthInfo().get(i).getActiveNum()+"_"+data.getEposMonthInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
        }
        eposSeriesName=eposBuf.toString();
        // The first call draws the chart from scratch; later calls refresh the existing chart with
        // the new options instead.
        if (!eposFirstDraw){
            chart.aa_refreshChartWithChartOptions(setChartOptions(1));
        }else {
            drawEposChart();
            eposFirstDraw=false;
        }
    }

    /**
     * pos机图表根据按钮切换刷新图表
     */
    private void refreshTposChart() {
        Logger.log("changeCharDataTpos");
        StringBuffer tposBuf=new StringBuffer();
        int y1,w1,m1,count=0;
        y1=data.getTposDayInfo().size();
        w1=data.getTposWeekInfo().size();
        m1=data.getTposMonthInfo().size();
        tposLabels=new String[tposMode==0?y1:tposMode==1?w1:m1];
        count=tposMode==0?y1:tposMode==1?w1:m1;
        tposValues=new Object[count];
        switch (tposMode) {
            case 0:
                for (int i = 0; i < data.getTposDayInfo().size(); i++) {
                    tposLabels[i]=data.getTposDayInfo().get(i).getCreateTime();
                    tposValues[i]=data.getTposDayInfo().get(i).getActiveRate();
                    tposBuf.append(data.getTposDayInfo().get(i).getActiveNum()+"_"+data.getTposDayInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
            case 1:
                for (int i = 0; i < data.getTposWeekInfo().size(); i++) {
                    tposLabels[i]=data.getTposWeekInfo().get(i).getCreateTime();
                    tposValues[i]=data.getTposWeekInfo().get(i).getActiveRate();
                    tposBuf.append(data.getTposWeekInfo().get(i).getActiveNum()+"_"+data.getTposWeekInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
            case 2:
            default:
                for (int i = 0; i < data.getTposMonthInfo().size(); i++) {
                    tposLabels[i]=data.getTposMonthInfo().get(i).getCreateTime();
                    tposValues[i]=data.getTposMonthInfo().get(i).getActiveRate();
                    tposBuf.append(data.getTposMonthInfo().get(i).getActiveNum()+"_"+data.getTposMonthInfo().get(i).getCreateTime()+"ZF_APP");
                }
                break;
        }
        tposSeriesName=tposBuf.toString();
        if (!tposFirstDraw){
            chart2.aa_refreshChartWithChartOptions(setChartOptions(2));
        }else {
            drawTposChart();
            tposFirstDraw=false;
        }
    }

    /**
     * Both titles are rebuilt from both modes on every call, so either select method keeps the two
     * headings current; any mode other than 0 and 1 shows the month title.
     */
    private void updateTitles() {
        titleFlag.setText(eposMode == 0 ? "电签机日活跃(近7天)" : eposMode == 1 ? "电签机周活跃(近4周)" : "电签机月活跃(近6个月)");
        titleFlag2.setText(tposMode == 0 ? "传统机日活跃(近7天)" : tposMode == 1 ? "传统机周活跃(近4周)" : "传统机月活跃(近6个月)");
    }

    /**
     * 绘制电签机图表
     */
    private void drawEposChart() {
        chart.aa_drawChartWithChartOptions(setChartOptions(1));
    }

    /**
     * 两个图表配置一样在此抽象
     * @param flag 1为电签机图表，其他为POS机图表
     * @return AAOptions 图表对象
     */
    private AAOptions setChartOptions(int flag) {
        // Reads the labels, values and series name of the chosen chart, so refreshEposChart or
        // refreshTposChart must fill those fields first; any flag other than 1 selects the tpos
        // fields.
        Object[] colorArr = {"#FF4741"};
        //设置线下面笼罩的渐变色
        Map<String, Object> areaGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                "rgba(250,252,255,0.15)", "rgba(255, 147, 147, 0.21)");
        //Marker标记点样式
        AAMarker marker = new AAMarker()
                .radius(2.5f)
                .symbol("circle")
                .fillColor("#ffffff")
                .lineWidth(1f)
                .lineColor("#FF4741");
        //图表view 数据模型配置

        chartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")

                .yAxisTitle("")
                .colorsTheme(colorArr)//设置主体颜色数组
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .axesTextColor("#333333")
                .categories(flag==1?eposLabels:tposLabels)
                .legendEnabled(false)//不显示图例
                .yAxisAllowDecimals(false)//不显示小数点y轴坐标
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .name(flag==1?eposSeriesName:tposSeriesName)
                                .data(flag==1?eposValues:tposValues)
                                .lineWidth(1.7f)
                                .color("#FF4741")
                                .fillColor(areaGradient),
                });
        // The formatter script splits the series name on ZF_APP, then each piece on the
        // underscore, and shows the count whose label equals the hovered x; if nothing matches,
        // the whole series name is shown. The rate is printed with two decimals.
        AATooltip aaTooltip = new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter("        function(){\n" +
                        "            let x_name = this.series.name;\n" +
                        "            let countArr = x_name.split('ZF_APP');\n" +
                        "            for(let j=0; j<countArr.length;j++){\n" +
                        "                let changes= countArr[j];\n" +
                        "                let itarr = changes.split('_');\n" +
                        "                if(itarr[1] == this.x){\n" +
                        "                    x_name = itarr[0]\n" +
                        "                }\n" +
                        "            }\n" +
                        "        return '<b>' + this.x + '<br/>'"+
                        "+ '活跃机具(台)：<span style =' + 'color:#FF4741' + '>' + x_name + '</span><br/>'" +
                        "+ '活跃率(%): <span style =' + 'color:#FF4741' + '>' + this.y.toFixed(2) + '</span></b>' " +
                        "}")
                .valueDecimals(2)//设置取值精确到第几位小数
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle()
                        .color("#333333")
                        .fontSize(7f));
        // Width 0 keeps the crosshair from showing on either axis.
        AACrosshair crosshair=new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);
        // Tooltip and axis settings the chart model does not carry are applied to the converted
        // options object; the y axis keeps 0.8-wide grid lines while the x axis has none.
        AAOptions options = chartModel.aa_toAAOptions();
        options.tooltip(aaTooltip);
        AALabels aaLabels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("thin").color("#333333"));
        options.xAxis.crosshair(crosshair).lineWidth(0.0f).lineColor("#E8E8E8").gridLineWidth(0.0f).labels(aaLabels);
        options.yAxis.crosshair(crosshair).lineWidth(0.0f).lineColor("#E8E8E8").gridLineWidth(0.8f).labels(aaLabels);

        return options;
    }
    /**
     * 绘制POS机图表
     */
    private void drawTposChart() {
        chart2.aa_drawChartWithChartOptions(setChartOptions(2));
    }

    /**
     * 界面初始化
     */
    private void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onRightClick() {

            }
        });

    }

    /**
     * Stores the data and builds both charts for whatever periods are selected at that moment, so
     * a period chosen before loading is the one shown.
     */
    public void onDataLoaded(GActivityRateChartModel.DataDTO data) {
        this.data = data;
        Logger.log("拿到数据");
        refreshEposChart();
        refreshTposChart();
    }

    /**
     * 读取界面数据
     */
    private void readIntentData() {

        timerType = getIntent().getIntExtra("timerType", 1);
        activityId = getIntent().getStringExtra("id");
        partnerInfo = getIntent().getStringExtra("info");
        headPath = getIntent().getStringExtra("headPath");
        partnerName.setText(partnerInfo);
        // With init true no chart is built, since data has not loaded yet; timerType 3 selects
        // mode 2, the month period, for both charts.
        selectEposPeriod(timerType - 1, true);
        selectTposPeriod(timerType - 1, true);
        eposMode = timerType - 1;
        tposMode = timerType - 1;
        // The avatar loads only when a path was passed; otherwise the layout's image stays.
        if (!TextUtils.isEmpty(headPath)){
            ImageLoader.loadImage(context,headPath,headImg);
        }

    }

    @Override
    public ActivityRateChartPresenter createPresenter() {
        return new ActivityRateChartPresenter();
    }

    /**
     * Each button selects its period for its own chart only: day, week and month drive the epos
     * chart, and the buttons ending in 2 drive chart2.
     */
    @OnClick({R.id.day, R.id.week, R.id.month, R.id.day2, R.id.week2, R.id.month2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.week:
                selectEposPeriod(1, false);
                break;
            case R.id.month:
                selectEposPeriod(2, false);
                break;
            case R.id.day:
                selectEposPeriod(0, false);
                break;
            case R.id.week2:
                selectTposPeriod(1, false);
                break;
            case R.id.month2:
                selectTposPeriod(2, false);
                break;
            case R.id.day2:
                selectTposPeriod(0, false);
                break;
        }
    }
}
