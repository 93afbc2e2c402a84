/*
 * Shows a partner's header (avatar, name with id, masked phone) and two area-spline charts of
 * device activation rate. One chart is built from the epos lists of the loaded rate data and the
 * other from the tpos lists. A three-way tab picks day, week or month buckets. selectTab restyles
 * the tabs and rebuilds both charts, and setData does the same when data arrives. Each refresh
 * method fills per-chart label, value and series-name fields that buildChartOptions then reads, so
 * a refresh must run before the options are built; the first build of each chart draws it and
 * later builds refresh the drawn chart in place.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter2.BusinessAnalysisPresenter;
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

/**
 * Views below are assigned by the matching ViewBinding class when the layout is bound, so they are
 * null before binding and after unbind.
 */
public class BusinessAnalysisToolsActivationCharFragment extends BaseFragment<BusinessAnalysisPresenter> {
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
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    /**
     * chart shows the epos series (buildChartOptions(1)); chart2 shows the tpos series.
     */
    @BindView(R.id.chart)
    AAChartView chart;
    @BindView(R.id.chart2)
    AAChartView chart2;
    @BindView(R.id.taiwan_average_transaction_tv1)
    TextView taiwanAverageTransactionTv1;
    @BindView(R.id.taiwan_average_transaction_tv2)
    TextView taiwanAverageTransactionTv2;
    /**
     * 0 means day buckets and 1 means week buckets; any other value falls into the month branch of
     * both refresh methods. It starts at 0, which matches the tab initTexts highlights.
     */
    private int tabIndex = 0;
    /**
     * Overwritten by every buildChartOptions call, so it holds the model of whichever chart was
     * built last.
     */
    AAChartModel chartModel;
    /**
     * Stays null until setData; both refresh methods return early while it is null, so tab clicks
     * before data arrives only restyle the tabs.
     */
    private GActivityRateChartModel.DataDTO rateData;
    private String copartnerId, copartnerName, headIcon, copartnerPhone;
    /**
     * Labels and values are rebuilt together on each refresh with the same length and index,
     * pairing x category i with y value i.
     */
    private String[] eposLabels;
    private String[] tposLabels;
    private Object[] eposValues;
    private Object[] tposValues;
    /**
     * Each flag stays true until its chart is first drawn; aa_refreshChartWithChartOptions is only
     * used after that first draw.
     */
    private boolean eposNotDrawn = true, tposNotDrawn = true;
    /**
     * Each series name encodes the active count for every label, and the tooltip script reads
     * these counts back out.
     */
    private String eposSeriesName, tposSeriesName;
    /**
     * Both signs are pasted into the tooltip script inside double quotes, so they must not contain
     * a double quote.
     */
    private String percentSign = "%";
    private String unitSign = "台";

    /**
     * Resets all three tabs to the unselected colour and background, then highlights only the
     * chosen one. An index outside 0..2 leaves none highlighted.
     */
    private void selectTab(int index) {
        tabIndex = index;
        tv_1.setTextColor(getResources().getColor(2131034206));
        tv_2.setTextColor(getResources().getColor(2131034206));
        tv_3.setTextColor(getResources().getColor(2131034206));
        transaction.setBackgroundResource(R.drawable._f9f2e5_raduis_left4);
        penCount.setBackgroundResource(R.drawable._f9f2e5_radius0);
        perTransaction.setBackgroundResource(R.drawable._f9f2e5_right4);

        if (index == 0) {
            tv_1.setTextColor(getResources().getColor(2131034208));
            transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);
        } else if (index == 1) {
            tv_2.setTextColor(getResources().getColor(2131034208));
            penCount.setBackgroundResource(R.drawable._f3ddbd_shape0);
        } else if (index == 2) {
            tv_3.setTextColor(getResources().getColor(2131034208));
            perTransaction.setBackgroundResource(R.drawable._f3ddbd_raduis_right4);
        }
        // Both charts follow the same tab, so both are rebuilt even when the same tab is tapped
        // again.
        refreshEposChart();
        refreshTposChart();
    }

    /**
     * Fills eposLabels, eposValues and eposSeriesName from the list that matches tabIndex, then
     * draws or refreshes chart. All three epos lists must be non-null, because their sizes are
     * read whatever the tab.
     */
    private void refreshEposChart() {
        if (rateData == null) return;
        StringBuffer stringBuffer = new StringBuffer();

        int dataSize1 = rateData.getEposDayInfo().size();
        int dataSize2 = rateData.getEposWeekInfo().size();
        int dataSize3 = rateData.getEposMonthInfo().size();
        // Arrays are sized from the list that the loop below walks, so every slot gets filled.
        eposLabels = new String[tabIndex == 0 ? dataSize1 : tabIndex == 1 ? dataSize2 : dataSize3];
        eposValues = new Object[tabIndex == 0 ? dataSize1 : tabIndex == 1 ? dataSize2 : dataSize3];
        if (tabIndex == 0) {
            for (int i = 0; i < rateData.getEposDayInfo().size(); i++) {
                eposLabels[i] = DateUtils2.formatDateDots(rateData.getEposDayInfo().get(i).getCreateTime());
                eposValues[i] = rateData.getEposDayInfo().get(i).getActiveRate();
                // Appends "activeNum_label" plus the ZF_APP separator for each point; counts 5 and
                // 7 on labels L1 and L2 give "5_L1ZF_APP7_L2ZF_APP". The label here must be built
                // exactly like eposLabels[i], because the tooltip compares it with the hovered x.
                stringBuffer.append(rateData.getEposDayInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(rateData.getEposDayInfo().get(i).getCreateTime()) + "ZF_APP");
            }
        } else if (tabIndex == 1) {
            for (int i = 0; i < rateData.getEposWeekInfo().size(); i++) {
                // A week createTime must hold a start and an end separated by "~". Each half is
                // formatted and the two are joined with "-". Without a "~", index [1] throws.
                eposLabels[i] = DateUtils2.formatDateDots(rateData.getEposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(rateData.getEposWeekInfo().get(i).getCreateTime().split("~")[1]);
                eposValues[i] = rateData.getEposWeekInfo().get(i).getActiveRate();
                stringBuffer.append(rateData.getEposWeekInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(rateData.getEposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(rateData.getEposWeekInfo().get(i).getCreateTime().split("~")[1]) + "ZF_APP");
            }
        } else {
            for (int i = 0; i < rateData.getEposMonthInfo().size(); i++) {
                // Month buckets use the year-month format instead of the full date.
                eposLabels[i] = DateUtils2.formatYearMonthDots(rateData.getEposMonthInfo().get(i).getCreateTime());
                eposValues[i] = rateData.getEposMonthInfo().get(i).getActiveRate();
                stringBuffer.append(rateData.getEposMonthInfo().get(i).getActiveNum() + "_" + DateUtils2.formatYearMonthDots(rateData.getEposMonthInfo().get(i).getCreateTime()) + "ZF_APP");
            }
        }
        eposSeriesName = stringBuffer.toString();

        // The flag is cleared only after the first draw, so every later call takes the refresh
        // path.
        if (eposNotDrawn) {
            drawEposChart();
            eposNotDrawn = false;
        } else {
            AAOptions eposOptions = buildChartOptions(1);
            chart.aa_refreshChartWithChartOptions(eposOptions);
        }
    }

    /**
     * Same as refreshEposChart but reads the tpos lists and feeds chart2, with the same non-null
     * and "~" requirements.
     */
    private void refreshTposChart() {
        if (rateData == null) return;

        StringBuffer stringBuffer = new StringBuffer();

        int dataSize1 = rateData.getTposDayInfo().size();
        int dataSize2 = rateData.getTposWeekInfo().size();
        int dataSize3 = rateData.getTposMonthInfo().size();
        tposLabels = new String[tabIndex == 0 ? dataSize1 : tabIndex == 1 ? dataSize2 : dataSize3];
        tposValues = new Object[tabIndex == 0 ? dataSize1 : tabIndex == 1 ? dataSize2 : dataSize3];
        if (tabIndex == 0) {
            for (int i = 0; i < rateData.getTposDayInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatDateDots(rateData.getTposDayInfo().get(i).getCreateTime());
                tposValues[i] = rateData.getTposDayInfo().get(i).getActiveRate();
                stringBuffer.append(rateData.getTposDayInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(rateData.getTposDayInfo().get(i).getCreateTime()) + "ZF_APP");
            }
        } else if (tabIndex == 1) {
            for (int i = 0; i < rateData.getTposWeekInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatDateDots(rateData.getTposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(rateData.getTposWeekInfo().get(i).getCreateTime().split("~")[1]);
                tposValues[i] = rateData.getTposWeekInfo().get(i).getActiveRate();
                stringBuffer.append(rateData.getTposWeekInfo().get(i).getActiveNum() + "_" + DateUtils2.formatDateDots(rateData.getTposWeekInfo().get(i).getCreateTime().split("~")[0]) + "-" + DateUtils2.formatDateDots(rateData.getTposWeekInfo().get(i).getCreateTime().split("~")[1]) + "ZF_APP");
            }
        } else {
            for (int i = 0; i < rateData.getTposMonthInfo().size(); i++) {
                tposLabels[i] = DateUtils2.formatYearMonthDots(rateData.getTposMonthInfo().get(i).getCreateTime());
                tposValues[i] = rateData.getTposMonthInfo().get(i).getActiveRate();
                stringBuffer.append(rateData.getTposMonthInfo().get(i).getActiveNum() + "_" + DateUtils2.formatYearMonthDots(rateData.getTposMonthInfo().get(i).getCreateTime()) + "ZF_APP");
            }
        }
        tposSeriesName = stringBuffer.toString();

        // The first call draws chart2; later calls refresh it in place.
        if (tposNotDrawn) {
            drawTposChart();
            tposNotDrawn = false;
        } else {
            AAOptions tposOptions = buildChartOptions(2);
            chart2.aa_refreshChartWithChartOptions(tposOptions);
        }

    }

    /**
     * A chartNo of 1 selects the epos fields and any other value selects the tpos fields. Both
     * pairs must already have been filled by a refresh.
     */
    private AAOptions buildChartOptions(int chartNo) {
        Object[] colorsTheme = {"#EBCA98"};
        Map<String, Object> linearGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "#FFFCF1", "#F9F2E5");

        //点边缘
        AAMarker marker = new AAMarker()
                .radius(1.8f)
                .symbol("circle")
                .fillColor("#EBCA98")
                .lineWidth(1f)
                .lineColor("#FFFFFF");

        // Builds a single series in #EBCA98 with a gradient fill whose colours run toward the top.
        // The legend is hidden and y-axis tick labels allow no decimals.
        chartModel = new AAChartModel()
                .chartType("areaspline")
                .title("")
                .subtitle("")
                .yAxisTitle("")
                .colorsTheme(colorsTheme)
                .markerSymbolStyle("innerBlank")
                .yAxisGridLineWidth(1f)
                .categories(chartNo == 1 ? eposLabels : tposLabels)
                .legendEnabled(false)
                //不允许y轴字小数
                .yAxisAllowDecimals(false)
                .touchEventEnabled(true)
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .marker(marker)
                                .name(chartNo == 1 ? eposSeriesName : tposSeriesName)
                                .data(chartNo == 1 ? eposValues : tposValues)
                                .lineWidth(1.7f)
                                .color("#EBCA98")
                                .fillColor(linearGradient),
                });


        // the formatter looks up the active count for this.x in the series name ("count_labelZF_APP" entries)
        AATooltip tooltip = new AATooltip()
                .shared(false)//是否共享tooltip。 多条数据同时显示起止线
                .useHTML(true)
                .formatter(
                        "        function(){\n" +
                                "        let fh1 = \"" + unitSign + "\";" +
                                "        let fh2 = \"" + percentSign + "\";" +
                                "            let x_name = this.series.name;\n" +
                                "            let countArr = x_name.split('ZF_APP');\n" +
                                "            for(let j=0; j<countArr.length;j++){\n" +
                                "                let changes= countArr[j];\n" +
                                "                let itarr = changes.split('_');\n" +
                                "                if(itarr[1] == this.x){\n" +
                                "                    x_name = itarr[0]\n" +
                                "                }\n" +
                                "            }\n" +

                                "        return '<b>' + this.x + '<br/>'+ '激活机具：<span style =' + " + "'color:#E1B466' + '>' + x_name +fh1+ '</span><br/>'+ '激活率：<span style =' + " + "'color:#E1B466' + '>' + this.y.toFixed(2) +fh2+ '</span></b>' }"
                )
                .valueDecimals(2)

                .backgroundColor("#ffffff").borderColor("#ffffff").style(new AAStyle().color("#333333").fontSize(7f));
        // The crosshair has a fully transparent colour and zero width, so hovering draws no
        // visible guide line.
        AACrosshair crosshair = new AACrosshair()
                .dashStyle("LongDashDot")
                .color("#00000000")
                .width(0f);

        // Converts the model first, then attaches the tooltip. The tooltip splits the series name
        // on ZF_APP and each entry on "_", and shows the count whose label equals this.x. Hovering
        // L2 in the example gives entries "5_L1", "7_L2" and "", so it shows 7. If nothing
        // matches, the whole series name is shown in place of the count. The rate is shown with
        // two decimals.
        AAOptions aaOptions = chartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);

        // The same label style is applied to the x axis too, despite the variable name.
        AALabels yAxisLabels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("regular").color("#9E9E9E"));

        // Both axes share the invisible crosshair and the grey labels, with axis lines and grid
        // lines at zero width.
        aaOptions.xAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(yAxisLabels);
        aaOptions.yAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(yAxisLabels);

        return aaOptions;
    }

    /**
     * Draws the chart for the first time; it is reached only while eposNotDrawn is true.
     */
    private void drawEposChart() {
        AAOptions eposOptions = buildChartOptions(1);
        chart.aa_drawChartWithChartOptions(eposOptions);
    }

    private void drawTposChart() {
        AAOptions tposOptions = buildChartOptions(2);
        chart2.aa_drawChartWithChartOptions(tposOptions);
    }

    /**
     * Maps the three tab containers to tabs 0, 1 and 2; other ids are ignored.
     */
    @OnClick({R.id.transaction, R.id.pen_count, R.id.per_transaction})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.transaction:
                selectTab(0);
                break;
            case R.id.pen_count:
                selectTab(1);
                break;
            case R.id.per_transaction:
                selectTab(2);
                break;
        }
    }

    /**
     * Arguments are read first so that copartnerId, including its fallback, is set before the data
     * request. The charts stay empty until setData is called.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        loadArguments();
        initTexts();
        getPresenter().loadChartData(copartnerId);
    }

    /**
     * Marks tab 0 as selected without rebuilding the charts, matching the default tabIndex. The
     * titles and labels are fixed text set in code.
     */
    private void initTexts() {
        tv_1.setTextColor(getResources().getColor(2131034208));
        transaction.setBackgroundResource(R.drawable._f3ddbd_raduis_left4);

        title2.setText("传统机激活率");
        title1.setText("电签机激活率");
        taiwanAverageTransactionTv1.setText("机具激活");
        taiwanAverageTransactionTv2.setText("机具激活");
    }

    /**
     * Stores the data and rebuilds both charts for the current tab. Calling it again replaces the
     * data and refreshes the already drawn charts.
     */
    public void setData(GActivityRateChartModel.DataDTO toolsInfo) {
        rateData = toolsInfo;
        //画图
        refreshEposChart();
        refreshTposChart();
    }

    @Override
    public int getLayoutId() {
        return 2131427391;
    }

    @Override
    public BusinessAnalysisPresenter createPresenter() {
        return new BusinessAnalysisPresenter();
    }

    /**
     * Reads the four strings that the hosting activity puts in the bundle. With no arguments it
     * returns before the header is filled, leaving copartnerId null.
     */
    public void loadArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        copartnerId = args.getString("copartnerId");
        copartnerName = args.getString("copartnerName");
        headIcon = args.getString("headIcon");
        copartnerPhone = args.getString("copartnerPhone");
        // An empty or missing id falls back to the current user's id, and both the header and the
        // data request then use that id.
        if (TextUtils.isEmpty(copartnerId))
            copartnerId = UserInfo.getInstance().getId();

        // Loads the avatar without a crossfade and caches both the source and the transformed
        // image on disk.
        Glide.with(this).load(headIcon).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(avatarImg);
        name.setText(copartnerName + "(" + copartnerId + ")");
        // The phone number is shown only in the form PhoneMasker returns.
        phoneNumber.setText(PhoneMasker.maskPhone(copartnerPhone));
    }

    @Override
    protected void lazyLoad() {

    }
}
