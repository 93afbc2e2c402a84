/*
 * Shows per-period statistics for one partner over a date window, with per-day windows for type 1
 * and per-month windows for type 2 (month strings get "-01" appended). initViews reads the
 * arguments, sets the default window of ten periods back from today and sends the first request;
 * onDataLoaded replaces or extends the list. Load-more walks the window ten more periods into the
 * past, never earlier than minDate. A range chosen in the date picker replaces the default window
 * and turns load-more off until it is reset. startDate, endDate, monthOffset, loadingMore and the
 * picked dates are shared state between these paths. Tapping a row opens a detail list for that
 * row's time.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.base.BaseFragment;
import app.presenter2.TabulateStatisticsPresenter;
import app.util.DateUtils2;
import util.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.post.PostTabulateStatisticsModel;
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsChildListActivity;
import com.obvetor.zhongys.agent.adapter.TabulateStatisticsAdapter2;
import com.obvetor.zhongys.agent.dto.GTabulateSatisticsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class TabulateStatisticsFragment extends BaseFragment<TabulateStatisticsPresenter> {


    private List<GTabulateSatisticsModel.DataDTO> list = new ArrayList<>();
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    @BindView(R.id.time_tv)
    TextView timeTv;
    private TimePicker timePicker;
    private TabulateStatisticsAdapter2 adapter;
    private LRecyclerViewAdapter wrapperAdapter;



    /**
     * startDate and endDate are the window sent with each request; the picked dates hold a
     * user-chosen range, and a non-empty pickedStartDate means that range is active. lastTime is
     * the last shown row's time, and minDate is the earliest allowed start.
     */
    private String startDate,endDate,pickedStartDate,pickedEndDate,lastTime,copartnerId,minDate = "2022-07-01";
    public int type = 1;
    /**
     * monthOffset is the offset from today of the current window start in periods (days or months
     * by type) and moves in steps of 10; pageSize is used only when ending the refresh indicator.
     */
    private int queryType = 1,machineType = 4,pageSize = 10,monthOffset = -10;
    private PostTabulateStatisticsModel statisticsModel;
    /**
     * Tells onDataLoaded whether to append a load-more page or treat the response as a fresh list.
     */
    private boolean loadingMore;



    @Override
    public void initViews(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            copartnerId = bundle.getString("copartnerId");
            // getInt without a default gives 0 for a missing key, overriding the field defaults of
            // type 1 and machineType 4.
            type = bundle.getInt("type");
            machineType = bundle.getInt("machineType");
        }
        // With no partner id in the arguments, the logged-in user's id is used.
        if (TextUtils.isEmpty(copartnerId))
        copartnerId = UserInfo.getInstance().getId();

        timePicker = new TimePicker();
        // Arguments must be read first because initRecycler gives the adapter machineType, and the
        // window must be set before the first request.
        initDateRange();
        initRecycler();
        requestStatistics(true);
    }

    @Override
    public int getLayoutId() {
        return 2131427739;
    }

    /**
     * All loading happens in initViews, so this hook does nothing.
     */
    @Override
    protected void lazyLoad() {
    }

    @SuppressLint("NewApi")
    private void requestStatistics(boolean showPro){
        // A new request model is built each time from the current window and filters; showPro is
        // passed through to the presenter.
        statisticsModel = new PostTabulateStatisticsModel();
        statisticsModel.setCopartnerId(copartnerId);
        statisticsModel.setQueryType(queryType);
        statisticsModel.setMachineType(machineType);
        statisticsModel.setType(type);
        statisticsModel.setEndDate(endDate);
        statisticsModel.setStartDate(startDate);
        Logger.log("pTabulateStatistics=" + JSON.toJSONString(statisticsModel));
        getPresenter().postTabulateStatistics(statisticsModel,showPro);
    }


    private void initRecycler(){
        adapter = new TabulateStatisticsAdapter2(context,machineType);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(wrapperAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setRefreshProgressStyle(23);
        recycler.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recycler.setLoadingMoreProgressStyle(22);
        recycler.setOnRefreshListener(() -> onRefresh());
        recycler.setOnLoadMoreListener(() -> onLoadMore());
        recycler.setFooterViewColor(2131034195,2131034281,2131035103);
        recycler.setHeaderViewColor(2131034195,2131034281,android.R.color.transparent);
        recycler.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

        adapter.setListener((v, pos) -> onItemClick(v, pos));

    }


    /**
     * Resets the window to the newest ten periods and puts monthOffset back to -10, so a later
     * load-more starts again just before it; a type other than 1 or 2 leaves startDate unchanged.
     */
    @SuppressLint("NewApi")
    private void initDateRange(){
        monthOffset = -10;
        endDate = DateUtils2.getCurrentDate();

        if (type == 1)
        startDate = DateUtils2.getDateOffsetDays(-10);
        else if (type == 2){
        startDate = DateUtils2.getOffsetYearMonth(monthOffset) + "-01";
        Logger.log("postStartTime="+startDate);
        }
    }





   private void onRefresh(){
       refreshData();

   }

    private void onLoadMore(){
        loadMore();
    }

    private void onItemClick(View v, int pos){
        // Passes the tapped row's time together with the current filters to the detail screen; pos
        // indexes adapter.getData().
        ActivityRouter.of((Activity) context).putInt2("machineType",machineType)
        .putInt2("queryType",queryType)
        .putInt2("type",type)
        .putString2("time",adapter.getData().get(pos).getTime())
        .withTarget(TransactionDetailsChildListActivity.class)
        .start();
    }

    private void loadMore(){
        // With no rows there is no last time to continue from.
        if (adapter.getData().size() == 0)
            return;

        loadingMore = true;
        lastTime = adapter.getData().get(adapter.getData().size() - 1).getTime();
        // 再往前取 10 个周期，起点不早于 minDate
        monthOffset = monthOffset - 10;

        startDate = type == 1 ? DateUtils2.getDateOffsetDays(monthOffset) : DateUtils2.getOffsetYearMonth(monthOffset) + "-01";
        // Dates are compared as numbers with the dashes removed, e.g. "2022-07-01" becomes
        // 20220701, so startDate must hold only digits and dashes or parsing throws.
        long postStartTimeL = Long.parseLong(startDate.replaceAll("-",""));

        long postStartTimeMin = Long.parseLong(minDate.replaceAll("-",""));

        if (postStartTimeL < postStartTimeMin)
        startDate = minDate;
        lastTime = type == 1 ? DateUtils2.formatDate(lastTime) : DateUtils2.formatYearMonth(lastTime);

        // The new window ends at the last shown period, so its first result repeats that row;
        // onDataLoaded drops it.
        endDate = lastTime;
        if (type == 2)
        endDate = endDate + "-01";

        Logger.log("postStartTime="+startDate+" postEndTime="+endDate);
        requestStatistics(false);
    }


    private void refreshData(){
        // Clearing loadingMore makes the response replace the list instead of being appended.
        loadingMore = false;
        adapter.clear();
        // Load-more is re-enabled only for the default window; a picked range is loaded whole.
        if (TextUtils.isEmpty(pickedStartDate))
            recycler.setNoMore(false);

        if (!TextUtils.isEmpty(pickedStartDate)) {
            startDate = pickedStartDate;
            endDate = pickedEndDate;
        }else
        initDateRange();

        requestStatistics(false);
    }

    private void showDatePicker(){
        timePicker.setListener(new TimePicker.OnTimeSelectListener() {
            @Override
            public void onSelected(String startTime, String endTime, boolean isHistory, View view) {

                // For months, the start becomes the first day and the end becomes the last day of
                // the end month, split from its year and month parts.
                pickedStartDate = type == 1 ? startTime : startTime + "-01";

                pickedEndDate = type == 1 ? endTime : DateUtils2.getLastDayOfMonth(endTime.split("-")[0],endTime.split("-")[1] );

                startDate = pickedStartDate;
                endDate = pickedEndDate;

                String startTimeS = type == 1 ? DateUtils2.toChineseDate(pickedStartDate) : DateUtils2.toChineseYearMonth(pickedStartDate);
                String endTimeS = type == 1 ? DateUtils2.toChineseDate(pickedEndDate) : DateUtils2.toChineseYearMonth(pickedEndDate);

                String startEnd = startTimeS+"-"+endTimeS;
                timeTv.setText(startEnd);
                loadingMore = false;
                adapter.setDateMode(type);
                adapter.clear();
                // Load-more is switched off because a picked range is not extended backwards.
                recycler.setNoMore(true);
                requestStatistics(true);
            }

            @Override
            public void reset() {
                // Clearing the picked dates makes refreshData fall back to the default window.
                pickedStartDate = "";
                pickedEndDate = "";
                showProgress();
               refreshData();
            }
        });
        timePicker.show((Activity) context,2131428097,type);
    }

    @Override
    public TabulateStatisticsPresenter createPresenter() {
        return new TabulateStatisticsPresenter();
    }

    public void onDataLoaded(List<GTabulateSatisticsModel.DataDTO> list) {
        adapter.setDateMode(type);
        // When loading more, an empty result or a window whose start has reached the last shown
        // time means nothing older remains.
        if (loadingMore) {
            if (list.size() == 0 || lastTime.equals(startDate)) {
                recycler.setNoMore(true);
                return;
            }
            // 首条与已显示的最后一条重复
            list.remove(0);
            // list.remove(0) alters the caller's list before it is appended.
            adapter.addData(list);
            String time = DateUtils2.toDashDate(adapter.getData().get(adapter.getData().size() - 1).getTime());
            Logger.log("time="+time);

            // Reaching minDate ends paging, because loadMore never starts earlier than it.
            if (time.equals(minDate)) {
                recycler.setNoMore(true);
                return;
            }
        }else
            adapter.addData(list);

            // Despite the indentation, the else covers only addData; the lines from here run after
            // both a fresh load and a load-more page that did not return early.
            adapter.notifyDataSetChanged();
            recycler.refreshComplete(pageSize);


        noDataLin.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);

        // A picked range keeps load-more disabled; the default window leaves it enabled.
        if (!TextUtils.isEmpty(pickedStartDate))
            recycler.setNoMore(true);
        else
        recycler.setNoMore(false);
    }

    @OnClick({R.id.layout_safe_setting})
    public void onClick(View v){
        if (v.getId() == R.id.layout_safe_setting){
            showDatePicker();
        }
    }
}
