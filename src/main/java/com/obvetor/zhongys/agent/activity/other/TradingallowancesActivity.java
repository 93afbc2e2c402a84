/*
 * Shows a paged, pull-to-refresh list of trading allowance records with a summary of totals,
 * filtered by a transaction date range and by extra criteria from a separate filter screen. Every
 * change of filter (quick tab, calendar range or filter-screen result) writes the shared filter
 * fields and then asks the list to refresh. The refresh listener resets paging and fires two
 * independent POSTs that read the same fields: requestPage fills the list and requestStatistics
 * fills the summary. Load-more keeps calling requestPage with the next page number until the
 * loaded row count reaches the server's total.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.AllowanceAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AllowancesDTO;
import com.obvetor.zhongys.agent.dto.AllowancestatisticalDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import app.dialog.CalendarDialog;
import app.util.ClickHelper;
import http.HttpClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

//带时间选择下拉刷新实现列表
public class TradingallowancesActivity extends BaseActivity {
    TextView totalProfitText;
    TextView totalLabelText;
    TextView creditProfitText;
    TextView pendingProfitText;
    LinearLayout emptyLayout;
    TextView todayTab;
    TextView yesterdayTab;
    TextView weekTab;
    TextView sinceOpenTab;
    TextView dateRangeText;
    ImageView filterButton;

    /** 加载更多 */
    private LRecyclerView recyclerView = null;
    /** 数据 */
    private AllowanceAdapter2 adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * loadedCount is the number of rows appended since the last reset, and totalCount is the
     * server's reported total. Load-more compares the two to decide whether another page exists.
     */
    private int loadedCount = 0, totalCount;
    /**
     * Next page to ask for, starting at 1. Load-more increments it before a request, and a failed
     * request rolls it back so a retry asks for the same page again.
     */
    private int pageNum = 1;
    int pageSize = 20;
    /**
     * A value of 99 means no filter: requestPage and requestStatistics leave the key out of the
     * body. onActivityResult falls back to 99 when the filter screen returns no value.
     */
    int creditStatus = 99;
    /**
     * Comes from the launching intent; 0 keeps it out of the request body.
     */
    int machineType = 0;
    int monthSettleStatus = 99;
    /**
     * An empty list keeps payTypes out of the request body. onActivityResult replaces the whole
     * list instead of merging into it.
     */
    List<String> payTypes = new ArrayList();
    int profitType = 2;
    /**
     * Filter fields are sent on every request even when empty. startDate and endDate hold the
     * transaction date range that the tabs and calendar set, and the credit dates come only from
     * the filter screen.
     */
    String snCode = "";
    String merInfo = "";
    String startDate = "";
    String endDate = "";
    String startCreditDate = "";
    String endCreditDate = "";

    /** 上一界面传递过来的查询类型与日期 */
    private String queryType = "1";
    /**
     * Range passed in by the caller. init copies it into startDate and endDate only when queryType
     * is "0".
     */
    String startTime;
    String endTime;
    /**
     * Kept in a field so that showDatePicker can dismiss a previous instance and onDateRangePicked
     * can close the current one.
     */
    private CalendarDialog dateRangeDialog;
    /**
     * Id of the highlighted control: one of the four tabs, or the calendar button for a custom
     * range. updateTabs styles every control from this single value.
     */
    private int selectedTabId = R.id.today_tab;
    private View.OnClickListener tabClickListener = v -> onTabClick(v);

    /**
     * Order matters here. Intent arguments are read first so that selectedTabId is known, the
     * views are looked up next, and the date range is derived from queryType only after that,
     * because updateTabs touches the views.
     */
    @Override
    protected void init() {

        /** 设置状态栏 */
        StatusBarHelper.apply(this);
        StatusBarHelper.setMode(this, true, true);

        readIntentArgs();

        emptyLayout = findViewById(R.id.empty_layout);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18); //标题字体大小
        titlebarView.setRightTextSize(16); //右边文字大小
        titlebarView.setLeftDrawable(R.mipmap.ic_back_v2); //左边箭头样式
        titlebarView.setTitle("交易津贴"); //标题
        titlebarView.setRightText("筛选"); //右边文字
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {

            @Override
            public void onRightClick() {

                // Hands the current filters to the filter screen so it opens pre-filled. The
                // result comes back through onActivityResult under request code 101.
                Intent intent = new Intent(TradingallowancesActivity.this,ScreeningNewActivity.class);
                intent.putExtra("title","交易津贴筛选");
                intent.putExtra("startCreditDate",startCreditDate);
                intent.putExtra("endCreditDate",endCreditDate);
                intent.putExtra("snCode",snCode);
                intent.putExtra("monthSettleStatus",monthSettleStatus);
                intent.putExtra("creditStatus",creditStatus);
                // The cast works because payTypes is created as an ArrayList and filter results
                // are read back with getStringArrayListExtra.
                intent.putStringArrayListExtra("payType", (ArrayList<String>) payTypes);
                startActivityForResult(intent, 101);

            }

            @Override
            public void onLeftClick() {

                finish();
            }
        });


        todayTab = findViewById(R.id.today_tab);
        yesterdayTab = findViewById(R.id.yesterday_tab);
        weekTab = findViewById(R.id.week_tab);
        sinceOpenTab = findViewById(R.id.since_open_tab);

        dateRangeText = findViewById(R.id.date_range_text);
        filterButton = findViewById(R.id.filter_button);

        totalProfitText = findViewById(R.id.total_profit_text);
        totalLabelText = findViewById(R.id.time);
        creditProfitText = findViewById(R.id.credit_profit_text);
        pendingProfitText = findViewById(R.id.pending_profit_text);
        recyclerView = findViewById(R.id.recyclerView);

        adapter = new AllowanceAdapter2(this);
        // The library's wrapper adapter is what the LRecyclerView gets. After data changes it is
        // the wrapper that is notified, while rows are added to the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置头部加载样式
        recyclerView.setRefreshProgressStyle(23);
        //设置下拉箭头
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Full reset before reloading: re-enable load-more, clear the old rows, and
                // restart counting from page 1. Without the reset, new rows would be appended to
                // the results of the previous filter.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();

                loadedCount = 0;
                pageNum = 1;
                requestPage(pageNum);
                // The statistics are reloaded together with page 1 so that the totals match the
                // filter in use.
                requestStatistics();

            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                /** 分页 */
                if (loadedCount < totalCount) {
                    // Example: with a total of 45 and pageSize 20, pages 1 and 2 bring loadedCount
                    // to 40, which is below 45, so page 3 loads the last 5. On the next scroll 45
                    // is not below 45, so no-more is shown.
                    pageNum++;
                    requestPage(pageNum);
                } else {

                    recyclerView.setNoMore(true);
                }

            }
        });

        recyclerView.setFooterViewColor(R.color.color_dark_blue_1,R.color.color_dark, R.color.color_grey_3);
        recyclerView.setHeaderViewColor(
                R.color.color_dark_blue_1,R.color.color_dark, android.R.color.transparent);
        // 底部加载提示文字
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // 标签点击事件
        this.todayTab.setOnClickListener(this.tabClickListener);
        this.yesterdayTab.setOnClickListener(this.tabClickListener);
        this.weekTab.setOnClickListener(this.tabClickListener);
        this.sinceOpenTab.setOnClickListener(this.tabClickListener);
                
        // 查询筛选日期事件
        this.filterButton.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClicked(View view) {
                showDatePicker();
            }
        });

        // 查询时间段
        if ("1".equals(this.queryType)) { startDate = DateUtils2.getToday(); endDate = DateUtils2.getToday(); this.updateTabs();
        } else if ("2".equals(this.queryType)) { startDate = DateUtils2.getDateByOffset(-1); endDate = DateUtils2.getDateByOffset(-1); this.updateTabs();
        } else if ("4".equals(this.queryType)) { startDate = DateUtils2.getRangeStartDate(); endDate = DateUtils2.getToday(); this.updateTabs();
        } else if ("5".equals(this.queryType)) {
            // Keeps the text before the first space of the stored "createTime", which is the date
            // part of a date-time value. Without a stored value, a fixed fallback start date is
            // used.
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) { startDate = SpUtils.getString("createTime").split(" ")[0]; endDate = DateUtils2.getToday();
            } else { startDate = "2023-01-01"; endDate = DateUtils2.getToday(); }
            this.updateTabs();
        } else if ("0".equals(this.queryType)) {
            // Query type "0" means the caller supplied its own range, so the calendar button is
            // highlighted instead of a tab.
            this.selectedTabId = R.id.filter_button;
            this.startDate = this.startTime;
            this.endDate = this.endTime;
            this.updateTabs();
        }

        showLoading();
        // The first load runs directly, not through the refresh listener, so the list starts at
        // page 1 with nothing to clear.
        requestPage(pageNum);
        requestStatistics();
    }

    /**
     * Without an intent, the defaults stay in place: query type "1", today's tab and machine type
     * 0.
     */
    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        this.machineType = intent.getIntExtra("machineType", 0);
        // Replaces the "1" default with whatever the intent holds. Only the values "0", "1", "2",
        // "4" and "5" select a tab here and a date range in init.
        this.queryType = intent.getStringExtra("queryType");
        this.startTime = intent.getStringExtra("startTime");
        this.endTime = intent.getStringExtra("endTime");
        if ("1".equals(this.queryType)) {
            this.selectedTabId = R.id.today_tab;
        } else if ("2".equals(this.queryType)) {
            this.selectedTabId = R.id.yesterday_tab;
        } else if ("4".equals(this.queryType)) {
            this.selectedTabId = R.id.week_tab;
        } else if ("5".equals(this.queryType)) {
            this.selectedTabId = R.id.since_open_tab;
        } else if ("0".equals(this.queryType)) {
            this.selectedTabId = R.id.filter_button;
        }
    }

    @Override
    protected void afterInit() {

    }

    /**查询接口*/
    private void requestPage(int page_num) {
        // Builds the list request from the shared filter fields, adding the optional keys only
        // when they differ from their "no filter" values. page_num is captured per call so that
        // error handling can tell whether pageNum has since moved on.
        JSONObject jsonObject = new JSONObject();
        if (creditStatus!=99) {
            jsonObject.put("creditStatus", creditStatus);
        }

        if (monthSettleStatus!=99) {
            jsonObject.put("monthSettleStatus", monthSettleStatus);
        }

        if (machineType!=0) {
            jsonObject.put("machineType", machineType);
        }
        if (!payTypes.isEmpty()) {
            jsonObject.put("payTypes", payTypes);
        }
        jsonObject.put("pageNum", page_num);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("profitType", profitType);
        jsonObject.put("snCode", snCode); //SN号
        jsonObject.put("startTransDate", startDate); //開始日期
        jsonObject.put("endTransDate", endDate); //結束日期
        jsonObject.put("startCreditDate", startCreditDate); //開始入賬日期
        jsonObject.put("endCreditDate", endCreditDate); //結束入賬日期
        jsonObject.put("merInfo", merInfo); //商户信息
        PostRequest<String> request = HttpClient.<String>post(ApiUrls.TRADING_ALLOWANCE_LIST).upJson(jsonObject.toJSONString());
        // The stored session cookie is sent as a header on every request.
        request.headers("cookie", SpUtils.getString("cookie"));
        ((Observable) request.converter(new StringConvert()).adapt(
                new ObservableResponse<String>())).subscribeOn(Schedulers.io()).

                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Runs on the main thread because of observeOn, so it can touch the adapter
                    // and views directly. A code of 1 marks success.
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        AllowancesDTO data = new Gson().fromJson(stringResponse.body(), AllowancesDTO.class);
                        if (data.getCode()==1){



                            // totalCount is overwritten on every page, so the load-more check
                            // always uses the server's latest total.
                            totalCount=data.getData().getTotal();
                            List<AllowancesDTO.DataDTO.RowsDTO> rows = data.getData().getRows();
                            appendRows(rows);



                            recyclerView.refreshComplete(20);
                            // Shows the empty view only when nothing at all has been loaded, not
                            // when a later page comes back empty.
                            emptyLayout.setVisibility(adapter.getDataList().size() == 0 ? View.VISIBLE : View.GONE);

                        }else {

                            // 后台出错时
                            if (page_num > 1 && pageNum == page_num) pageNum = page_num - 1;
                            // The rollback in the line above only applies when this was a
                            // load-more request and no newer request has changed pageNum since.
                            showTip(data.getMessage());

                        }
                    }

                    // Stops the refresh and load-more indicators and the loading dialog on every
                    // successful stream, whatever the response code was.
                    @Override
                    public void onComplete() {
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same rollback rule as the error branch of onNext, so the next load-more
                        // asks for the failed page again.
                        recyclerView.setPullRefreshEnabled(true);
                        if (page_num > 1 && pageNum == page_num) pageNum = page_num - 1;
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    // Registers the subscription with the base activity so that disposeRequests in
                    // onDestroy can cancel it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * loadedCount grows by the actual row count, so a short last page still ends paging correctly.
     */
    private void appendRows(List<AllowancesDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Sets the date range for the clicked tab and forces a refresh, which goes through the reset
     * in the refresh listener. The "week" tab runs from DateUtils2.getRangeStartDate() to today,
     * and "yesterday" uses a one-day range at offset -1.
     */
    private void selectTab(int tabId) {

        this.selectedTabId = tabId;

        switch(tabId) {

            case R.id.today_tab:

                startDate = DateUtils2.getToday();
                endDate = DateUtils2.getToday();
                this.recyclerView.forceToRefresh();

                break;

            case R.id.week_tab:

                startDate = DateUtils2.getRangeStartDate();
                endDate = DateUtils2.getToday();
                this.recyclerView.forceToRefresh();

                break;

            case R.id.since_open_tab:

                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) { startDate = SpUtils.getString("createTime").split(" ")[0]; endDate = DateUtils2.getToday();
                } else { startDate = "2023-01-01"; endDate = DateUtils2.getToday(); }

                // Only this tab updates queryType; the other tabs leave it unchanged.
                this.queryType = "5";
                this.recyclerView.forceToRefresh();

                break;

            case R.id.yesterday_tab:

                startDate = DateUtils2.getDateByOffset(-1);
                endDate = DateUtils2.getDateByOffset(-1);
                this.recyclerView.forceToRefresh();

                break;

        }

        // Restyles the controls after selectedTabId has changed, so the highlight follows the new
        // selection.
        updateTabs();

    }

    /**
     * Restyles all four tabs and the calendar button from selectedTabId, so exactly one is
     * highlighted, then shows the active range as "start-end" in display format.
     */
    public void updateTabs() {
        
        todayTab.setTextColor(getResources().getColor(selectedTabId == R.id.today_tab ? R.color.tab_selected : R.color.tab_unselected));
        yesterdayTab.setTextColor(getResources().getColor(selectedTabId == R.id.yesterday_tab ? R.color.tab_selected : R.color.tab_unselected));
        weekTab.setTextColor(getResources().getColor(selectedTabId == R.id.week_tab ? R.color.tab_selected : R.color.tab_unselected));
        sinceOpenTab.setTextColor(getResources().getColor(selectedTabId == R.id.since_open_tab ? R.color.tab_selected : R.color.tab_unselected));

        todayTab.setBackgroundResource(selectedTabId == R.id.today_tab ? R.drawable.tab_selected_bg : R.drawable.rect_white_24px);
        yesterdayTab.setBackgroundResource(selectedTabId == R.id.yesterday_tab ? R.drawable.tab_unselected_bg : R.drawable.stroke_btn_bg_sel);
        weekTab.setBackgroundResource(selectedTabId == R.id.week_tab ? R.drawable.tab_unselected_bg : R.drawable.stroke_btn_bg_sel);
        sinceOpenTab.setBackgroundResource(selectedTabId == R.id.since_open_tab ? R.drawable.tab_selected_bg_right : R.drawable.rect_white_24px_right);

        filterButton.setBackgroundResource(selectedTabId == R.id.filter_button ? R.mipmap.bg_calendar_pre : R.mipmap.bg_calendar);
        dateRangeText.setText(DateUtils2.formatForDisplay(startDate) + "-" + DateUtils2.formatForDisplay(endDate));

    }

    /**查询统计*/
    private void requestStatistics() {
        // Posts the same filter fields as requestPage, including the current pageNum and pageSize.
        // A failure only shows a message; the list and paging state are not affected.
        JSONObject jsonObject = new JSONObject();
        if (creditStatus!=99) {
            jsonObject.put("creditStatus", creditStatus);
        }
        if (monthSettleStatus!=99) {
            jsonObject.put("monthSettleStatus", monthSettleStatus);
        }
        if (machineType!=0) {
            jsonObject.put("machineType", machineType);
        }
        if (!payTypes.isEmpty()) {
            jsonObject.put("payTypes", payTypes);
        }
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("profitType", profitType);
        jsonObject.put("snCode", snCode); //SN号
        jsonObject.put("startTransDate", startDate); //開始日期
        jsonObject.put("endTransDate", endDate); //結束日期
        jsonObject.put("startCreditDate", startCreditDate); //開始入賬日期
        jsonObject.put("endCreditDate", endCreditDate); //結束入賬日期
        jsonObject.put("merInfo", merInfo); //商户信息
        PostRequest<String> request = HttpClient.<String>post(ApiUrls.TRADING_ALLOWANCE_STATISTICS).upJson(jsonObject.toJSONString());
        request.headers("cookie", SpUtils.getString("cookie"));
        ((Observable) request.converter(new StringConvert()).adapt(
                new ObservableResponse<String>())).subscribeOn(Schedulers.io()).

                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        AllowancestatisticalDTO data = new Gson().fromJson(stringResponse.body(), AllowancestatisticalDTO.class);
                        if (data.getCode()==1){
                            // 统计数据
                            totalProfitText.setText(AmountFormatter.format(data.getData().getTotalAllowanceRealProfit()));
                            // The label is reset to a fixed caption each time the totals arrive.
                            totalLabelText.setText("交易津贴汇总(元)");
                            creditProfitText.setText(AmountFormatter.format(data.getData().getCreditTotalAllowanceRealProfit()));
                            pendingProfitText.setText(AmountFormatter.format(data.getData().getToBeCreditTotalAllowanceRealProfit()));

                        }else {

                            // 后台出错时
                            showTip(data.getMessage());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**选择日期弹窗接口*/
    private void showDatePicker() {
        // Any dialog still open is closed first, so at most one calendar exists at a time.
        if (this.dateRangeDialog != null) {
            this.dateRangeDialog.dismiss();
        }

        // The calendar opens pre-selected with the current startDate and endDate, parsed back from
        // their string form.
        this.dateRangeDialog = new CalendarDialog(this.activity, DateUtils2.parseDate(this.startDate), DateUtils2.parseDate(this.endDate), false, R.style.bottom_dialog);

        this.dateRangeDialog.onOnclickListener((startDate, endDate) -> {
            onDateRangePicked(startDate, endDate);
        });

        this.dateRangeDialog.show();
    }

    private void onDateRangePicked(String startDate, String endDate) {
        // The range is rejected only when both ends are empty. If just one end is set, it is
        // accepted as the range.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            ToastUtils2.show(this.activity, "请选择日期范围！");
        } else {
            // "this." is required because the parameters hide the fields of the same names.
            this.startDate = startDate;
            this.endDate = endDate;
            this.recyclerView.forceToRefresh();
            // Highlights the calendar button for a custom range, which also deselects every tab in
            // updateTabs.
            selectedTabId = R.id.filter_button;
            this.updateTabs();
            this.dateRangeDialog.dismiss();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.tradingallowances_activity;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels the subscriptions registered in onSubscribe, so that late responses do not touch
        // views after the activity is gone.
        disposeRequests();

    }

    private void onTabClick(View view) {
        // Clicking the tab that is already selected does nothing, which avoids a needless reload.
        if (view.getId() == this.selectedTabId) return;
        this.selectTab(view.getId());
        this.selectedTabId = view.getId();
    }

    /**筛选结果*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK counts, so cancelling the filter screen keeps the current filters.
        if (resultCode == RESULT_OK && requestCode == 101) {
            // Each filter field is overwritten with what the filter screen returned. The two
            // status values fall back to 99 (no filter) when absent.
            merInfo = data.getStringExtra("merInfo");
            startCreditDate = data.getStringExtra("startCreditDate");
            endCreditDate = data.getStringExtra("endCreditDate");
            snCode = data.getStringExtra("snCode");
            monthSettleStatus = data.getIntExtra("monthSettleStatus",99);
            creditStatus = data.getIntExtra("creditStatus",99);
            payTypes = data.getStringArrayListExtra("payType");
            // The forced refresh reloads page 1 and the statistics with the new filters.
            recyclerView.forceToRefresh();
        }
    }
}
