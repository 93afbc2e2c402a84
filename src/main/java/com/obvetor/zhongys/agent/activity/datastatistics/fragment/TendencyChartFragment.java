/*
 * Shows a transaction-amount trend chart for one partner over the last 7 days or the last 6
 * months. A picker switches the scope between team totals and direct statistics. initViews builds
 * both date ranges and makes the first request. requestData turns isSevenDays, queryType,
 * copartnerId and machineType into a request model for the presenter. onDataLoaded converts the
 * returned list into the dates and values arrays and sets the trend text from the last point. It
 * draws the chart on the first load and refreshes it on later loads. Hovering a point updates the
 * trend text from the dataList entry at that point's index.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.presenter2.TendencyChartPresenter;
import app.util.ChartOptionsBuilder;
import app.util.DateUtil;
import app.util.DateUtils2;
import app.util.OptionsPickerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAMoveOverEventMessageModel;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.model.GTranCureDataModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 交易趋势图
 */

public class TendencyChartFragment extends BaseFragment<TendencyChartPresenter> {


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
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.collectType)
    TextView collectType;
    @BindView(R.id.collectTypeRel)
    RelativeLayout collectTypeRel;
    @BindView(R.id.checkLin)
    LinearLayout checkLin;
    @BindView(R.id.lin)
    LinearLayout lin;

    private OptionsPickerDialog collectTypePicker;

    private List<GTranCureDataModel.DataBean.ListBean> dataList;

    private PostMachinesToolModel requestModel;
    private String copartnerId;
    private int machineType;
    /**
     * Decides which range requestData builds and which trend label is shown. The tab clicks also
     * check it so the active range is not requested again.
     */
    private boolean isSevenDays = true;    // 点击近7天、近半年
    /**
     * The first successful response draws the chart and attaches the hover callback. Later
     * responses only refresh its options.
     */
    private boolean firstLoad = true;        //是否第一次加载
    private String unit = "元";
    /**
     * Passed to the chart options builder and shown in the title. requestData keeps it in step
     * with isSevenDays.
     */
    private int dateType = 1;   // 图表类型  1-近7天 2-近半年
    private int queryType = 1;  // 查询类型 1:团队汇总 2:直属统计
    private String[] dates;
    private Object[] values;
    private List<String> collectTypes = new ArrayList<>();
    private List<String> halfYearDates = new ArrayList<>();
    private List<String> sevenDayDates = new ArrayList<>();

    @Override
    public TendencyChartPresenter createPresenter() {
        return new TendencyChartPresenter();
    }

    @Override
    public int getLayoutId() {
        return 2131427741;
    }

    @OnClick({R.id.nearlySevenDays, R.id.nearlyHalfAYear, R.id.collectTypeRel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nearlySevenDays:
                // A click on the range that is already selected returns at once, so no duplicate
                // request is made.
                if(isSevenDays){
                    return;
                }
                switchRange(true);
                break;
            case R.id.nearlyHalfAYear:
                if(!isSevenDays){
                    return;
                }
                switchRange(false);
                break;
            case R.id.collectTypeRel:
                showCollectTypePicker();
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments!=null) {
            copartnerId = arguments.getString("copartnerId");
            machineType = getArguments().getInt("machineType");
        }
        if (TextUtils.isEmpty(copartnerId)) {
            copartnerId = UserInfo.getInstance().getId();
        }

        updateTitle();

        // requestData takes its start month from the last entry of this list and its end month
        // from the first entry.
        halfYearDates = DateUtils2.getRecentMonths(DateUtils2.getYearMonthChinese());
        // The loop passes 0 down to -6 to getDateDaysAgo, which gives seven dates. They are then
        // reversed, and requestData uses the first as the start date and the last as the end date.
        for (long i = 0;i > -7;i--) {
            sevenDayDates.add(DateUtil.formatDate(DateUtil.getDateDaysAgo(new Date(),i)));
        }
        Collections.reverse(sevenDayDates);

        requestData();
    }

    private void updateTitle() {
        String type = dateType == 1 ? "近7天" : "近6月";
        // machineType 4 picks the electronic-signing title, and any other value picks the
        // traditional-machine title.
        title.setText(machineType == 4 ? "电签机交易统计(" + type + ")" : "传统机交易统计(" + type + ")");
    }

    @SuppressLint("NewApi")
    private void requestData() {
        // 近7天
        if(isSevenDays){
            // If no dates were built, no request is sent.
            if (sevenDayDates.size() == 0) return;
            dateType = 1;
            requestModel = new PostMachinesToolModel();
            requestModel.setEndDate(sevenDayDates.get(sevenDayDates.size()-1));
            requestModel.setStartDate(sevenDayDates.get(0));
            requestModel.setType(dateType);  // 1-近7天 2-近半年
            requestModel.setQueryType(queryType);
            requestModel.setCopartnerId(copartnerId);
            requestModel.setMachineType(machineType);
            getPresenter().loadCureData(requestModel);
        }else {
            // 近半年
            if (halfYearDates.size() == 0) return;
            dateType = 2;
            requestModel = new PostMachinesToolModel();
            // split(" ")[0] keeps only the text before the first space, so any time part is
            // dropped from the date.
            requestModel.setStartDate(DateUtil.getFirstDayOfMonth(halfYearDates.get(halfYearDates.size() - 1)).split(" ")[0]);
            requestModel.setEndDate(DateUtil.getLastDayOfMonth(halfYearDates.get(0)).split(" ")[0]);
            requestModel.setType(dateType);
            requestModel.setCopartnerId(copartnerId);
            requestModel.setQueryType(queryType);
            requestModel.setMachineType(machineType);
            getPresenter().loadCureData(requestModel);
        }
    }

    private void drawChart() {
        // The callback is attached before drawing so that hover events reach showTrend.
        chart.callBack = chartCallBack;

        chart.aa_drawChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(
                dates, values, unit, dateType, "交易金额："));
    }


    private void showCollectTypePicker(){
        // The options are rebuilt each time the picker opens. Their order must match queryType:
        // index 0 is team totals (1) and index 1 is direct statistics (2).
        collectTypes = new ArrayList<>();
        collectTypes.add("团队汇总");
        collectTypes.add("直属统计");
        collectTypePicker = new OptionsPickerDialog();
        collectTypePicker.setListener(this::onCollectTypeSelected);
        collectTypePicker.showSinglePicker(getActivity(), 0, 2131428013, collectTypes);
    }

    private void onCollectTypeSelected(int options1, int option2, int options3){
        // Picker index to queryType, for example selecting index 1 sends queryType 2.
        queryType = options1 + 1;
        collectType.setText(collectTypes.get(options1));
        requestData();
    }

    @Override
    protected void lazyLoad() {

    }

    private void switchRange(boolean isNearlySevenDays) {
        isSevenDays = isNearlySevenDays;
        // The two tabs swap their text and background colours, so exactly one of them looks
        // selected.
        nearlySevenDays.setTextColor(isNearlySevenDays?getResources().getColor(2131035103):getResources().getColor(2131034995));
        nearlySevenDays.setBackgroundColor(getResources().getColor(isNearlySevenDays?2131034992:2131034241));
        nearlyHalfAYear.setTextColor(!isNearlySevenDays?getResources().getColor(2131035103):getResources().getColor(2131034995));
        nearlyHalfAYear.setBackgroundColor(getResources().getColor(isNearlySevenDays?2131034241:2131034992));
        dateType = isNearlySevenDays?1:2;
        updateTitle();
        requestData();
    }

    AAChartView.AAChartViewCallBack chartCallBack = new AAChartView.AAChartViewCallBack() {
        @Override
        public void chartViewDidFinishLoad(AAChartView aaChartView) {

        }

        @Override
        public void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel) {
            // Only reachable after drawChart, which runs after dataList is filled. The hovered
            // index is assumed to be within dataList.
            showTrend(messageModel.index, false);
        }
    };

    /**
     * 按同比百分比显示上升、持平或下降文案
     *
     * @param position 图表点击的索引
     */
    private void showTrend(int position, boolean isInit) {
        // The sign decides the wording: a positive value shows a rise, zero shows flat, and a
        // negative value shows a fall with its sign flipped. For example, -12 shows 下降12% in the
        // default colour set just above.
        int percent = dataList.get(position).getPercentage();
        String suDie = isSevenDays?"近七天":"近半年";
        String percentStr = "";
        String percentColor = "#23C343";
        if (percent > 0) {
            percentStr = "上升"+percent+"%";
            percentColor = "#E1B466";
        }else if (percent == 0) {
            percentStr = "持平";
            percentColor = "#4E5969";
        }else {
            percentStr = "下降"+(-percent)+"%";
        }
        // Only a positive change gets the thanks text. Zero and falls share the encouragement
        // text.
        String descStr = percent > 0 ? "感谢您的付出！" : "加油，成功路上仍需努力！";

        // Html.fromHtml turns the font color tags into coloured spans in the TextView.
        String html = "<font color='#1D2129'>"+suDie+"</font>交易趋势，同比上周期<font color='"+percentColor+"'>"+percentStr+"</font>，"+descStr;
        content.setText(Html.fromHtml(html));
    }

    public void onDataLoaded(GTranCureDataModel.DataBean result){

        int size = result.getList().size();
        // An empty list returns early, so the previous chart, dataList and trend text stay as they
        // were.
        if (size == 0) {
            return;
        }
        dataList = new ArrayList<>();
        dataList = result.getList();

        dates = new String[size];
        values = new Object[size];
        for (int i = 0; i < dataList.size(); i++) {
            dates[i] = dataList.get(i).getSubsectionDate();
            // Each num must parse as a double; a non-numeric string makes parseDouble throw
            // NumberFormatException.
            values[i] = Double.parseDouble(dataList.get(i).getNum());
        }
        // The trend text starts at the last point of the new data.
        showTrend(dataList.size()-1,false);

        // Once the chart has been drawn, only its options are refreshed, so the callback is not
        // attached again.
        if (!firstLoad) {
            chart.aa_refreshChartWithChartOptions(ChartOptionsBuilder.buildSingleSeriesOptions(
                    dates, values, unit, dateType, "交易金额："));
            return;
        }

        drawChart();

        firstLoad = false;
    }
}
