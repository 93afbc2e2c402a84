/*
 * Shows a paged list of value-added profit-sharing transactions and a summary of their totals,
 * filtered by a transaction date range and by the options returned from the screening screen. The
 * date range comes from the intent's queryType in init, from the four tabs, or from the calendar
 * dialog. After the first load, each change calls recyclerView.forceToRefresh, whose refresh
 * listener clears the list and calls loadTradingList for page 1 and loadStatistics. Both loaders
 * post the same JSON body, built from the shared filter fields, and handle the reply on the main
 * thread. The paging fields are shared by the refresh and load-more listeners and the list
 * callback, and selectedTabId decides which control updateTabStyles highlights.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import app.dialog.CalendarDialog;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TradingListAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FenRunstatisticalDTO;
import com.obvetor.zhongys.agent.dto.TradingListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

/**
 * All setup happens in init, which BaseActivity calls, while afterInit is left empty; requests are
 * tracked through addDisposable and released in onDestroy.
 */
public class RateFenRunActivity extends BaseActivity {
    /**
     * listAdapter holds the rows and wrapperAdapter wraps it for LRecyclerView, so change
     * notifications after clearing go to the wrapper the view actually holds.
     */
    private LRecyclerView recyclerView = null;
    private TradingListAdapter listAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * total is the row total from the last list response, loadedCount is how many rows are held since the last
     * refresh, and currentPage is the 1-based page. Load-more asks for another page only while loadedCount < total.
     */
    private int total;
    private int loadedCount = 0;
    private int currentPage = 1;
    //creditStatus，99为全部
    int creditStatus=99;
    //机具类型，0时不传
    int machineType=0;
    //monthSettleStatus，99为全部
    int monthSettleStatus=99;
    //每页条数
    int pageSize=20;
    //交易商户
    String merInfo="";
    //sn码
    String snCode="";
    //交易日期
    String startTransDate="";
    /**
     * The transaction range is sent as transStartDate and transEndDate on every list and summary
     * request, even when empty, and is shown in dateRangeText.
     */
    String endTransDate="";
    //入账时间
    String startCreditDate="";
    /**
     * The credit-date range is set only from the screening screen's result and is sent as
     * startCreditDate and endCreditDate.
     */
    String endCreditDate="";
    /**
     * These summary views are filled only by a successful loadStatistics reply.
     */
    TextView totalProfitText,profitLabelText,creditedProfitText,pendingProfitText;
    /**
     * Made visible only after a successful list reply leaves the adapter with no rows.
     */
    LinearLayout emptyView;
    /**
     * The four range tabs share tabClickListener, dateRangeText shows the current range, and the
     * id of dateFilterButton also serves as the selectedTabId for a custom range.
     */
    TextView tabToday,tabYesterday,tabThisMonth,tabSinceOpen,dateRangeText;
    ImageView dateFilterButton;

    //今天 queryType 1
    //昨日 queryType 2
    //本月 queryType 4
    //从创建时间至今 queryType 5
    //传入的时间段 queryType 0
    String queryType="1";
    /**
     * Range passed by the caller, used only when queryType is "0".
     */
    String intentStartTime;
    String intentEndTime;
    /**
     * One listener serves all four tabs; onTabClick tells them apart by view id.
     */
    private View.OnClickListener tabClickListener=v -> onTabClick(v);
    /**
     * View id of the highlighted control: one of the four tabs, or R.id.iv_cal for a range picked
     * in the calendar. It starts at tab_today until parseIntent or a click changes it.
     */
    private int selectedTabId=R.id.tab_today;

    /**
     * Keeps loadedCount in step with the adapter. Wherever the adapter is cleared, loadedCount must go back to 0.
     */
    private void addRows(List<TradingListDTO.DataDTO.RowsDTO> rows) {
        listAdapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Kept so a dialog that is already open is dismissed before another is built, and so
     * onDateRangePicked can close it.
     */
    private CalendarDialog dateDialog;

    /**
     * Opens the calendar preset to the current transaction range; the picked range arrives in
     * onDateRangePicked.
     */
    private void showDatePicker() {
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarDialog(activity,DateUtils2.toDashDate(startTransDate), DateUtils2.toDashDate(endTransDate),false, 2131820860);
        dateDialog.onOnclickListener((String beginTime, String endTime) -> {
            onDateRangePicked(beginTime, endTime);
        });
        dateDialog.show();
    }
    private void onDateRangePicked(String beginTime, String endTime) {
        // A pick is rejected only when both ends are empty, so a range with one empty end is
        // accepted as it is. On rejection the dialog stays open so another range can be picked.
        if (TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            ToastUtils2.show(activity, "请选择日期范围！");
            return;
        }
        startTransDate = beginTime;
        endTransDate = endTime;
        // forceToRefresh starts the pull refresh whose listener in init clears the list and
        // reloads page 1 and the totals with the new dates.
        recyclerView.forceToRefresh();
        // The calendar button's id marks a custom range, so updateTabStyles unhighlights all four
        // tabs and highlights dateFilterButton instead.
        selectedTabId = R.id.iv_cal;
        updateTabStyles();
        dateDialog.dismiss();
    }

    private void onTabClick(View v) {
        // Clicking the tab that is already selected does nothing, so the same range is not fetched
        // twice.
        if (v.getId() == selectedTabId) {
            return;
        }
        selectTab(v.getId());
        selectedTabId = v.getId();
    }
    /**
     * Sets the range for the chosen tab, reloads, then restyles. An id outside the four cases
     * changes no dates but still becomes selectedTabId.
     */
    private void selectTab(int id) {
        switch (id) {
            case R.id.tab_yesterday:
                // Yesterday is a one-day range: both ends are the day before today.
                startTransDate = DateUtils2.getDateOffsetDaysDash(-1);
                endTransDate = DateUtils2.getDateOffsetDaysDash(-1);
                recyclerView.forceToRefresh();
                break;
            case R.id.tab_today:
                startTransDate= DateUtils2.getToday();
                endTransDate = DateUtils2.getToday();
                recyclerView.forceToRefresh();

                break;
            case R.id.tab_month:
                // This month runs from its first day through today.
                startTransDate =DateUtils2.getFirstDayOfMonth();
                endTransDate = DateUtils2.getToday();
                recyclerView.forceToRefresh();
                break;
            case R.id.tab_week:
                queryType="5";
                // The since-opening range starts at the date part of the stored createTime. If
                // createTime holds no space, split returns the whole string as the start. With no
                // createTime stored, the range starts at a fixed date.
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                    //取创建时间的日期部分
                    startTransDate =  SpUtils.getString("createTime").split(" ")[0];
                    endTransDate = DateUtils2.getToday();
                }else {
                    startTransDate ="2023-01-01";
                    endTransDate = DateUtils2.getToday();
                }
                recyclerView.forceToRefresh();
                break;
        }
        // selectedTabId must be set before updateTabStyles so the new tab is drawn highlighted.
        selectedTabId=id;
        updateTabStyles();
    }

    /**
     * A missing machineType gives 0, so it is left out of requests. A missing queryType leaves queryType
     * null; no branch then matches and selectedTabId keeps its default of tab_today.
     */
    private void parseIntent() {
        // Without an intent, every field keeps its declared default, including queryType "1".
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        machineType = intent.getIntExtra("machineType", 0);
        queryType=intent.getStringExtra("queryType");
        intentStartTime=intent.getStringExtra("startTime");
        intentEndTime=intent.getStringExtra("endTime");
        // Maps queryType to the control that init will highlight: 1 today, 2 yesterday, 4 this
        // month, 5 since opening, and 0 a passed-in range shown on the calendar button.
        if ("1".equals(queryType) ){
            selectedTabId=R.id.tab_today;
        }else if ("2".equals(queryType)){
            selectedTabId = R.id.tab_yesterday;
        }else if ("4".equals(queryType)){
            selectedTabId = R.id.tab_month;
        }else if ("5".equals(queryType)){
            selectedTabId = R.id.tab_week;
        }else if ("0".equals(queryType)){
            selectedTabId = R.id.iv_cal;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427559;
    }

    @Override
    protected void init() {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // Must run before the setup block below, which reads queryType, intentStartTime and intentEndTime.
        parseIntent();


        // Toggled after each successful list reply, depending on whether any rows are held.
        emptyView = findViewById(R.id.llEmpty);

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558583);
        titlebarView.setTitle("增值分润");
        titlebarView.setRightText("筛选");
        // The right-hand filter action opens the screening screen with the current credit-date, SN
        // and status filters so it can show them. Its result comes back in onActivityResult under
        // request code 101.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(RateFenRunActivity.this, ScreeningNewActivity.class);
                intent.putExtra("title", "增值分润筛选");
                intent.putExtra("classType", 1);
                intent.putExtra("startCreditDate", startCreditDate);
                intent.putExtra("endCreditDate", endCreditDate);
                intent.putExtra("snCode", snCode);
                intent.putExtra("monthSettleStatus", monthSettleStatus);
                intent.putExtra("creditStatus", creditStatus);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }

        });

        // LRecyclerView is given the wrapper rather than listAdapter, so its header and footer
        // rows are part of the list.
        recyclerView = findViewById(R.id.lrecyclerview);
        listAdapter = new TradingListAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);

        //时间段tab，切换后刷新列表数据
        tabToday = findViewById(R.id.tab_today);
        tabYesterday = findViewById(R.id.tab_yesterday);
        tabThisMonth = findViewById(R.id.tab_month);
        tabSinceOpen = findViewById(R.id.tab_week);
        dateRangeText = findViewById(R.id.tab_time);
        dateFilterButton = findViewById(R.id.iv_cal);
        //总览
        totalProfitText = findViewById(R.id.tv_total);
        profitLabelText = findViewById(R.id.time);
        creditedProfitText = findViewById(R.id.tv_in_amount);
        pendingProfitText = findViewById(R.id.tv_pending_amount);


        // Clear the adapter and reset loadedCount and currentPage before asking for page 1. If they were kept, the loadedCount <
        // total check would compare against rows already gone.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reopens load-more in case an earlier pull marked the end of the list.
                recyclerView.setNoMore(false);
                listAdapter.clear();
                // Notifies the wrapper, which is the adapter the RecyclerView holds.
                wrapperAdapter.notifyDataSetChanged();
                loadedCount=0;
                currentPage=1;
                loadTradingList(currentPage);
                // The totals are reloaded together with page 1, so they always reflect the same
                // filters as the list.
                loadStatistics();
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 45 with page size 20. Pages 1 to 3 bring 20, 20 and 5 rows, so loadedCount
                // = 45 and the next pull marks no more.
                if (loadedCount< total) {
                    // currentPage is advanced before the request, and loadTradingList's onError
                    // moves it back if this page fails.
                    currentPage++;
                    loadTradingList(currentPage);
                } else {
                    // Shows the end-of-list footer; the next refresh clears it with
                    // setNoMore(false).
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035009);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        // Footer texts for loading, end of list, and a network failure that can be tapped to
        // retry.
        recyclerView.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

        tabToday.setOnClickListener(tabClickListener);
        tabYesterday.setOnClickListener(tabClickListener);
        tabThisMonth.setOnClickListener(tabClickListener);
        tabSinceOpen.setOnClickListener(tabClickListener);
        // Each click on the calendar button opens the date picker.
        dateFilterButton.setOnClickListener( new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                showDatePicker();
            }
        });

        //今天 queryType 1
        //昨日 queryType 2
        //本月 queryType 4
        //从创建时间至今 queryType 5
        //传入的时间段 queryType 0
        // 初始化
        if ("1".equals(queryType) ){
            // These are the same ranges that selectTab sets, but here they are set and styled
            // without forceToRefresh, because the first load is started explicitly below.
            startTransDate= DateUtils2.getToday();
            endTransDate = DateUtils2.getToday();
            updateTabStyles();
        }else if ("2".equals(queryType)){
            startTransDate = DateUtils2.getDateOffsetDaysDash(-1);
            endTransDate = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabStyles();
        }else if ("4".equals(queryType)){
            startTransDate = DateUtils2.getFirstDayOfMonth();
            endTransDate = DateUtils2.getToday();
            updateTabStyles();
        }else if ("5".equals(queryType)){
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                //取创建时间的日期部分
                startTransDate =  SpUtils.getString("createTime").split(" ")[0];
                endTransDate = DateUtils2.getToday();
            }else {
                startTransDate ="2023-01-01";
                endTransDate = DateUtils2.getToday();
            }
            updateTabStyles();
        }else if ("0".equals(queryType)){
            // The custom range comes from the caller; an absent startTime or endTime extra leaves
            // that end null.
            selectedTabId = R.id.iv_cal;
            startTransDate = intentStartTime;
            endTransDate = intentEndTime;
            updateTabStyles();
        }
        // The first page is requested directly rather than through a pull refresh, and the loading
        // dialog is ended by dismissLoading in the list call's onComplete or onError. If queryType
        // matched none of the branches above, the dates stay empty and the tabs are not restyled
        // before this load.
        showLoading();
        loadTradingList(currentPage);
        loadStatistics();
    }

    /**
     * Each tab's color and background depend only on selectedTabId. The label shows the range as dotted dates
     * joined by "-".
     */
    public void updateTabStyles() {
        tabToday.setTextColor(getResources().getColor(selectedTabId == R.id.tab_today ? 2131034208 : 2131034209));
        tabYesterday.setTextColor(getResources().getColor(selectedTabId == R.id.tab_yesterday ? 2131034208 : 2131034209));
        tabThisMonth.setTextColor(getResources().getColor(selectedTabId == R.id.tab_month ? 2131034208 : 2131034209));
        tabSinceOpen.setTextColor(getResources().getColor(selectedTabId == R.id.tab_week ? 2131034208 : 2131034209));
        tabToday.setBackgroundResource(selectedTabId == R.id.tab_today ? R.drawable._f3ddbd_raduis_left4 : R.drawable.white_raduis_left4);
        tabYesterday.setBackgroundResource(selectedTabId == R.id.tab_yesterday ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        tabThisMonth.setBackgroundResource(selectedTabId == R.id.tab_month ?  R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        tabSinceOpen.setBackgroundResource(selectedTabId == R.id.tab_week ?  R.drawable._f3ddbd_raduis_right4 : R.drawable.white_right4);
        dateFilterButton.setBackgroundResource(selectedTabId==R.id.iv_cal?2131558472:2131558471);
        dateRangeText.setText(DateUtils2.toDotDate(startTransDate)+"-"+DateUtils2.toDotDate(endTransDate));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 101 from the screening screen applies new filters; a
        // cancelled screen leaves them unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                merInfo = data.getStringExtra("merInfo");
                startCreditDate = data.getStringExtra("startCreditDate");
                endCreditDate = data.getStringExtra("endCreditDate");
                snCode = data.getStringExtra("snCode");
                // A missing status extra falls back to 99, meaning all, which leaves that key out
                // of the next request.
                monthSettleStatus = data.getIntExtra("monthSettleStatus",99);
                creditStatus = data.getIntExtra("creditStatus", 99);
                // The transaction range and the selected tab are kept; only the screening filters
                // change before the reload.
                recyclerView.forceToRefresh();
            }
        }
    }

    /**
     * 列表数据
     */
    private void loadTradingList(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        // A value of 99 for either status or 0 for machineType means no filter, so that key is
        // left out. Every other field is sent even when it is empty.
        if (creditStatus != 99){
            jsonObject.put("creditStatus",creditStatus);
        }
        if (monthSettleStatus != 99){
            jsonObject.put("monthSettleStatus",monthSettleStatus);
        }
        if (machineType != 0){
            jsonObject.put("machineType",machineType);
        }
        // pageNum comes from the argument rather than currentPage, so the callbacks below know
        // which page this reply belongs to.
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("snCode",snCode);
        jsonObject.put("transStartDate",startTransDate);
        jsonObject.put("transEndDate",endTransDate);
        //入账时间
        jsonObject.put("startCreditDate",startCreditDate);
        jsonObject.put("endCreditDate",endCreditDate);
        //交易商户
        jsonObject.put("merInfo",merInfo);


        String upJson = jsonObject.toJSONString();
        request.PostRequest postRequest = (request.PostRequest) http.HttpClient.post(ApiUrls.rateProfitList).upJson_2(upJson);

        postRequest.headers("cookie", SpUtils.getString("cookie"));

        // The body is read as a String, and the call is adapted to an RxJava Observable that emits
        // the whole response.
        postRequest.converter(new com.lzy.okgo.convert.StringConvert());
        Observable rxObservable = (Observable) postRequest.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>());
        Observable<com.lzy.okgo.model.Response<String>> observable = rxObservable;
        // The network call runs on the io scheduler, and the callbacks run on the main thread
        // because they touch views.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that disposeRequests in onDestroy can cancel the call.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        // Gson parses the body, and a code of 1 marks success.
                        TradingListDTO dto = gson.fromJson(response.body(), TradingListDTO.class);
                        if (dto.getCode() == 1) {
                            // total is overwritten by each reply, so load-more compares against
                            // the latest count.
                            total = dto.getData().getTotal();
                            List<TradingListDTO.DataDTO.RowsDTO> rades = dto.getData().getRows();
                            // addRows appends this page after the rows already shown and advances
                            // loadedCount.
                            addRows(rades);
                            recyclerView.refreshComplete(20);
                            // The empty view depends on all the rows held, not just this page, so
                            // an empty later page leaves it hidden.
                            emptyView.setVisibility(listAdapter.getDataList().size()==0?View.VISIBLE:View.GONE);
                        } else {
                            // For any other code, the rows and total stay as they were and the
                            // server's message is shown.
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        recyclerView.setPullRefreshEnabled(true);
                        // Example: a load-more raises currentPage from 2 to 3 and page 3 fails, so
                        // currentPage goes back to 2 and the next pull asks for page 3 again. If a
                        // refresh has already reset currentPage to 1, pageNum 3 no longer matches
                        // and nothing is rolled back. A failed page 1 is never rolled back.
                        if (pageNum > 1 && pageNum == currentPage) {
                            currentPage--;
                        }
                        // Ends the header or footer animation so the user can pull again.
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // After a reply, this ends the refresh or load-more animation and the
                        // loading dialog from init.
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取总览数据
     */
    private void loadStatistics() {
        // Sends the same filter body as the list, with pageNum set to currentPage.
        JSONObject jsonObject = new JSONObject();
        if (creditStatus != 99){
            jsonObject.put("creditStatus",creditStatus);
        }
        if (monthSettleStatus != 99){
            jsonObject.put("monthSettleStatus",monthSettleStatus);
        }
        if (machineType != 0){
            jsonObject.put("machineType",machineType);
        }
        // currentPage is used here instead of a parameter; onRefresh calls this right after
        // resetting currentPage to 1.
        jsonObject.put("pageNum", currentPage);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("snCode",snCode);
        jsonObject.put("transStartDate",startTransDate);
        jsonObject.put("transEndDate",endTransDate);
        //入账时间
        jsonObject.put("startCreditDate",startCreditDate);
        jsonObject.put("endCreditDate",endCreditDate);
        //交易商户
        jsonObject.put("merInfo",merInfo);


        String upJson = jsonObject.toJSONString();
        // The request setup matches loadTradingList, but it goes to the statistics endpoint and
        // fills the summary instead of the list.
        request.PostRequest postRequest = (request.PostRequest) http.HttpClient.post(ApiUrls.rateProfitStatistics).upJson_2(upJson);

        postRequest.headers("cookie", SpUtils.getString("cookie"));

        postRequest.converter(new com.lzy.okgo.convert.StringConvert());
        Observable rxObservable = (Observable) postRequest.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>());
        Observable<com.lzy.okgo.model.Response<String>> observable = rxObservable;
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        FenRunstatisticalDTO dto = gson.fromJson(response.body(), FenRunstatisticalDTO.class);
                        if (dto.getCode() == 1) {
                            // The total, credited and pending profit amounts are formatted through
                            // AmountFormatter, and the label is set to the summary caption.
                            totalProfitText.setText(AmountFormatter.formatAmount(dto.getData().getTotalRealProfit()));
                            profitLabelText.setText("增值分润汇总(元)");
                            creditedProfitText.setText(AmountFormatter.formatAmount(dto.getData().getCreditTotalRealProfit() ));
                            pendingProfitText.setText(AmountFormatter.formatAmount(dto.getData().getToBeCreditTotalRealProfit()));

                        } else {
                            // For any other code, the summary keeps its previous values and the
                            // server's message is shown.
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure only shows a message: the summary keeps its values, and the
                        // loading state is left to the list call.
                        t.printStackTrace();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    @Override
    protected void afterInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions that both loaders registered with addDisposable.
        disposeRequests();
    }
}
