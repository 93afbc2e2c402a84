/*
 * Lists traffic-fee cashback rows for a chosen trade-date range and shows their total, credited
 * and pending amounts. A query type code in the intent picks the starting range. Date tabs, a
 * calendar dialog and a filter screen opened with request code 112 later change the range or
 * filters, and each change goes through reloadList. reloadList resets paging and requests both the
 * totals and the first page. requestList builds one JSON body from all current fields for either
 * request, and the public methods showRows, showAmountSummary and backToTop put the responses on
 * screen.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CalendarDialog;
import app.earnings.FlowbackPresenter;
import app.base.ActivityRouter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GDataFlowbackModel;
import com.obvetor.zhongys.agent.activity.other.ScreeningDataFlowbackActivity;
import com.obvetor.zhongys.agent.adapter.ProfitRecordAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.GFlowbackAmountModel;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

public class DataFlowbackActivity extends MyActivity<FlowbackPresenter> {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.recycler)
    LRecyclerView recycler;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;

    TextView todayTab;
    TextView yesterdayTab;
    TextView monthTab;
    TextView createTimeTab;
    TextView dateRangeText;
    ImageView calendarButton;

    /**
     * These three start null and are set only from the filter screen's result; requestList treats
     * null or empty as no filter.
     */
    private String merchantName; // 商户名
    private String templateName; // 返现模板名称
    private String templateId; // 返现模板id

    // 总金额
    private TextView totalAmountText;
    private TextView summaryTitleText;
    private TextView creditedAmountText; // 已入账
    private TextView pendingAmountText; // 未入账

    private List<GDataFlowbackModel.DataDTO.RowsDTO> rowList; // 列表

    /**
     * totalCount is the server total from the latest page, while loadedCount sums the rows
     * received since the last reload. loadNextPage compares the two to decide whether to fetch
     * another page.
     */
    private int totalCount; // 总数量
    private int loadedCount = 0; // 已加载数量
    /**
     * True from the first load-more until the next reload; while it is true, showRows appends to
     * rowList instead of clearing it.
     */
    private boolean loadingMore; // 正在加载更多
    private int pageNum = 1; // 当前页码

    private ProfitRecordAdapter listAdapter = null; // 列表适配器
    private LRecyclerViewAdapter recyclerAdapter = null; // 列表适配器

    private String startDate;               // 开始时间
    private String endDate;                 // 结束时间

    private String snCode = "";               // sn码
    /**
     * -1 means no machine filter, but readIntentArgs replaces it with the intent's value, or with
     * 4 when the extra is missing.
     */
    private int machineType = -1;               // 机具类型
    private String creditStartTime = "";        // 开始入账时间
    private String creditEndTime = "";          // 结束入账时间
    /**
     * -1 means no status filter, and requestList sends it as 99.
     */
    private int creditStatus = -1;              // 入账状态(0-待入账；1-入账完成)
    private CalendarDialog filterDialog;

    /**
     * Holds the view id of the highlighted control; R.id.calendar_button marks a range that was
     * picked in the dialog or passed in.
     */
    private int selectedTabId = R.id.today; // 选择的tab的id
    /**
     * Code for the starting range: "1" today, "2" yesterday, "4" this month, "5" from the stored
     * create time, "0" the startTime/endTime extras.
     */
    private String queryType = "1";
    /**
     * Used only when queryType is "0"; initViews copies these into startDate and endDate.
     */
    private String rangeStart;              // 开始时间
    private String rangeEnd;                // 结束时间

    @Override
    public FlowbackPresenter createPresenter() {
        return new FlowbackPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_flow_back_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // rowList must exist before initViews hands it to the adapter. Both requests then go out
        // with pageNum 1 and the initial filters.
        readIntentArgs();
        rowList = new ArrayList<>();
        initViews();
        showLoading();
        requestList(true); // 获取列表
        requestList(false); // 拉取总金额
    }

    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent == null) return;
        // If the caller omits machineType, it becomes 4, so a normal launch sends a machine
        // filter.
        machineType = intent.getIntExtra("machineType", 4);
        // A null or unlisted queryType matches no branch here or in initViews. The dates then stay
        // null, so no trade-date bounds are sent and the tab styles are not refreshed.
        queryType = intent.getStringExtra("queryType");
        rangeStart = intent.getStringExtra("startTime");
        rangeEnd = intent.getStringExtra("endTime");

        if ("1".equals(queryType)) { // 查询当天
            selectedTabId = R.id.today;
        } else if ("2".equals(queryType)) { // 昨日返现
            selectedTabId = R.id.yesterday;
        } else if ("4".equals(queryType)) { // 本月返现
            selectedTabId = R.id.month;
        } else if ("5".equals(queryType)) { // 注册时间
            selectedTabId = R.id.create_time;
        } else if ("0".equals(queryType)) {
            selectedTabId = R.id.calendar_button;
        }
    }

    /**
     * Shared by the four date tabs; the calendar icon gets its own listener, which opens the
     * dialog.
     */
    private TextView.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onTabClick(view);
        }
    };

    private void initViews() {
        listAdapter = new ProfitRecordAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(listAdapter);
        recycler.setAdapter(recyclerAdapter);
        listAdapter.addAll(rowList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);
        listAdapter.setRecyclerViewOnItemClickListener(this::onItemClick);

        todayTab = findViewById(R.id.today);
        yesterdayTab = findViewById(R.id.yesterday);
        monthTab = findViewById(R.id.month);
        createTimeTab = findViewById(R.id.create_time);
        dateRangeText = findViewById(R.id.date_range_text);
        calendarButton = findViewById(R.id.calendar_button);

        totalAmountText = findViewById(R.id.now_money);
        summaryTitleText = findViewById(R.id.time);
        summaryTitleText.setText("流量费返现汇总(元)");
        creditedAmountText = findViewById(R.id.already_money);
        pendingAmountText = findViewById(R.id.not_money);

        // 设置刷新和失败视图
        recycler.setFooterViewColor(R.color.refresh_indicator, R.color.refresh_hint, R.color.refresh_background);
        recycler.setHeaderViewColor(R.color.refresh_indicator, R.color.refresh_hint, android.R.color.transparent);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // 设置点击事件
        todayTab.setOnClickListener(tabClickListener);
        yesterdayTab.setOnClickListener(tabClickListener);
        monthTab.setOnClickListener(tabClickListener);
        createTimeTab.setOnClickListener(tabClickListener);
        calendarButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showFilterDialog();
            }
        });

        // Turns queryType into concrete start and end dates and repaints the tabs. Unlike
        // switchTab it does not reload, because initData requests right afterwards.
        if ("1".equals(queryType)) { // 查询当天
            startDate = DateUtils2.getToday();
            endDate = DateUtils2.getToday();
            updateTabStyles();
        } else if ("2".equals(queryType)) { // 昨日返现
            startDate = DateUtils2.getDateOffsetDaysDash(-1);
            endDate = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabStyles();
        } else if ("4".equals(queryType)) { // 本月返现
            startDate = DateUtils2.getFirstDayOfMonth();
            endDate = DateUtils2.getToday();
            updateTabStyles();
        } else if ("5".equals(queryType)) { // 注册时间
            // 最小时间从sp中获取
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                // Keeps only the date part of the stored create time, so "yyyy-MM-dd HH:mm:ss"
                // becomes "yyyy-MM-dd". When nothing is stored, a fixed start date is used.
                startDate = SpUtils.getString("createTime").split(" ")[0];
                endDate = DateUtils2.getToday();
            } else {
                startDate = "2023-01-01";
                endDate = DateUtils2.getToday();
            }
            updateTabStyles();
        } else if ("0".equals(queryType)) { // 自选日期
            selectedTabId = R.id.calendar_button;
            startDate = rangeStart;
            endDate = rangeEnd;
            updateTabStyles();
        }
    }

    private void showFilterDialog() {
        // Any earlier dialog is dismissed so that only one is open; the new one opens on the
        // current range in dash form.
        if (filterDialog != null) filterDialog.dismiss();
        filterDialog = new CalendarDialog(context, DateUtils2.toDashDate(startDate), DateUtils2.toDashDate(endDate), false, R.style.Dialog_UpdateTip);
        filterDialog.onOnclickListener(this::onDateRangePicked);
        filterDialog.show();
    }

    private void onDateRangePicked(String st, String et) {
        // Only a fully empty pick is rejected; if just one end is set, the pick is applied as it
        // is.
        if (TextUtils.isEmpty(st) && TextUtils.isEmpty(et)) {
            ToastUtils2.show(context, "请选择日期范围！");
            return;
        }
        startDate = st;
        endDate = et;
        // reloadList does not read selectedTabId, so setting the tab afterwards affects only the
        // styling.
        reloadList();
        selectedTabId = R.id.calendar_button;
        updateTabStyles();
        filterDialog.dismiss();
    }

    private void onRefresh() {
        reloadList();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onItemClick(View view, int pos) {
        // pos indexes the adapter's own list. The row is sent under "data", the key that
        // DataFlowDetailsActivity reads.
        GDataFlowbackModel.DataDTO.RowsDTO item = listAdapter.getDataList().get(pos);
        ActivityRouter.of(context)
                .withTarget(DataFlowDetailsActivity.class)
                .putSerializable2("data", item)
                .start();
    }

    private void onTabClick(View v) {
        int id = v.getId();
        // Clicking the tab that is already selected does nothing, so it cannot trigger a second
        // reload.
        if (id != selectedTabId) {
            switchTab(id);
            selectedTabId = id;
        }
    }

    // 切换tab
    private void switchTab(int id) {
        selectedTabId = id;
        switch (id) {
            case R.id.today:
                startDate = DateUtils2.getToday();
                endDate = DateUtils2.getToday();
                reloadList();
                break;
            case R.id.yesterday:
                startDate = DateUtils2.getDateOffsetDaysDash(-1);
                endDate = DateUtils2.getDateOffsetDaysDash(-1);
                reloadList();
                break;
            case R.id.month:
                startDate = DateUtils2.getFirstDayOfMonth();
                endDate = DateUtils2.getToday();
                reloadList();
                break;
            case R.id.create_time:
                // Only this tab changes queryType; the other tabs leave it as the intent set it.
                queryType = "5";
                // 最小时间从sp中获取
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    startDate = SpUtils.getString("createTime").split(" ")[0];
                    endDate = DateUtils2.getToday();
                } else {
                    startDate = "2023-01-01";
                    endDate = DateUtils2.getToday();
                }
                reloadList();
                break;
        }
        updateTabStyles();
    }

    // 加载下一页
    private void loadNextPage() {
        // Set before the check so that showRows appends the next page rather than replacing
        // rowList.
        loadingMore = true;
        // Example with a total of 45 and pages of 20: loads end at 20, 40 and then 45 rows. On the
        // next load-more, 45 is not below 45, so the end-of-list footer is shown and no request is
        // made.
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(true); // 获取列表
        } else {
            recycler.setNoMore(true);
        }
    }

    // 重新加载列表
    private void reloadList() {
        // Clears the end-of-list state and both row lists so the new first page starts from empty.
        // The totals are requested again because the range or filters have changed.
        recycler.setNoMore(false);
        loadingMore = false;
        rowList.clear();
        listAdapter.clear();
        recyclerAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        requestList(false); // 拉取总金额
        requestList(true); // 获取列表
    }

    public void backToTop() {
        hideLoading();
        // Ends the refresh animation, passing 20, the same count requestList sends as pageSize.
        if (recycler != null) recycler.refreshComplete(20);
    }

    @Override
    protected void init() {
        StatusBarHelper.immerse(this);
        StatusBarHelper.setLightStatusBar(this, true, true);

        // 设置标题
        titlebarView.setTitleSize(18);
        titlebarView.setRightText("筛选");
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.ic_back_gray);
        titlebarView.setTitle("流量费返现");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Opens the filter screen prefilled with the current filters; its result arrives
                // in onActivityResult under request code 112.
                ActivityRouter.of(context)
                        .putString2("title", "流量费返现筛选")
                        .putInt2("creditStatus", creditStatus)
                        .putString2("snCode", snCode)
                        .putString2("creditStartTime", creditStartTime)
                        .putString2("creditEndTime", creditEndTime)
                        .putString2("merName", merchantName)
                        .putString2("proceedsTemplateId", templateId)
                        .putString2("proceedsTemplateName", templateName)
                        .withTarget(ScreeningDataFlowbackActivity.class)
                        .withRequestCode(112)
                        .start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    // 初始化顶部按钮
    public void updateTabStyles() {
        // Every control is styled from selectedTabId alone. The first and last tabs use left and
        // right rounded backgrounds, and the middle tabs use plain shapes.
        todayTab.setTextColor(getResources().getColor(selectedTabId == R.id.today ? R.color.tab_selected_text : R.color.tab_normal_text));
        yesterdayTab.setTextColor(getResources().getColor(selectedTabId == R.id.yesterday ? R.color.tab_selected_text : R.color.tab_normal_text));
        monthTab.setTextColor(getResources().getColor(selectedTabId == R.id.month ? R.color.tab_selected_text : R.color.tab_normal_text));
        createTimeTab.setTextColor(getResources().getColor(selectedTabId == R.id.create_time ? R.color.tab_selected_text : R.color.tab_normal_text));

        todayTab.setBackgroundResource(selectedTabId == R.id.today ? R.drawable.dry_cell_corner_left_theme : R.drawable.dry_cell_corner_left);
        yesterdayTab.setBackgroundResource(selectedTabId == R.id.yesterday ? R.drawable.shape_empty_theme : R.drawable.shape_empty);
        monthTab.setBackgroundResource(selectedTabId == R.id.month ? R.drawable.shape_empty_theme : R.drawable.shape_empty);
        createTimeTab.setBackgroundResource(selectedTabId == R.id.create_time ? R.drawable.dry_cell_corner_right_theme : R.drawable.dry_cell_corner_right);

        calendarButton.setBackgroundResource(selectedTabId == R.id.calendar_button ? R.mipmap.ic_calendar : R.mipmap.ic_calendar_gray);

        // Shows the range with dots and joins the two dates with "-", as in
        // "yyyy.MM.dd-yyyy.MM.dd".
        dateRangeText.setText(DateUtils2.toDotDate(startDate) + "-" + DateUtils2.toDotDate(endDate));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any intent returned under 112 replaces all seven filters at once, whatever the result
        // code. Missing extras become null or -1, which requestList treats as no filter.
        if (intent == null) return;
        if (requestCode == 112) {
            creditStatus = intent.getIntExtra("creditStatus", -1);
            snCode = intent.getStringExtra("snCode");
            creditStartTime = intent.getStringExtra("creditStartTime");
            creditEndTime = intent.getStringExtra("creditEndTime");
            merchantName = intent.getStringExtra("merName");
            templateId = intent.getStringExtra("proceedsTemplateId");
            templateName = intent.getStringExtra("proceedsTemplateName");
            reloadList();
        }
    }

    // 显示金额信息
    public void showAmountSummary(GFlowbackAmountModel.DataDTO item) {
        // Fills the three summary figures with amounts formatted by AmountFormatter.
        totalAmountText.setText(AmountFormatter.formatAmount(item.getTotalFlowRealProfit()));
        creditedAmountText.setText(AmountFormatter.formatAmount(item.getCreditTotalFlowRealProfit()));
        pendingAmountText.setText(AmountFormatter.formatAmount(item.getToBeCreditTotalFlowRealProfit()));
    }

    public void showRows(GDataFlowbackModel.DataDTO data) {
        // A first load or reload replaces rowList, while a load-more appends to it; the adapter
        // itself is cleared only in reloadList.
        if (!loadingMore) rowList.clear();
        totalCount = data.getTotal();
        for (GDataFlowbackModel.DataDTO.RowsDTO item : data.getRows()) {
            rowList.add(item);
        }
        listAdapter.addAll(data.getRows());
        // Counts the rows actually received, which loadNextPage compares with totalCount.
        loadedCount += data.getRows().size();
        listAdapter.notifyDataSetChanged();
        // The empty view follows the server total, so it appears only when the total is 0.
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    // 请求列表或总金额
    private void requestList(boolean requestRows) {
        // Credit status is always sent, with -1 going out as 99. Each other filter is added only
        // when it is set, and the page size is fixed at 20.
        JSONObject params = new JSONObject();
        // 入账状态(0-待入账；1-入账完成)
        params.put("creditStatus", creditStatus == -1 ? 99 : creditStatus);
        // sn码
        if (!TextUtils.isEmpty(snCode)) params.put("snCode", snCode);
        // 机具类型
        if (machineType != -1) params.put("machineType", machineType);
        // 开始入账时间
        if (!TextUtils.isEmpty(creditStartTime)) params.put("creditStartTime", creditStartTime);
        // 结束入账时间
        if (!TextUtils.isEmpty(creditEndTime)) params.put("creditEndTime", creditEndTime);

        // 交易时间开始
        if (!TextUtils.isEmpty(startDate)) params.put("transStartTime", startDate);
        // 交易时间结束
        if (!TextUtils.isEmpty(endDate)) params.put("transEndTime", endDate);

        // merName
        if (!TextUtils.isEmpty(merchantName)) params.put("merName", merchantName);
        // proceedsTemplateId
        if (!TextUtils.isEmpty(templateId)) params.put("proceedsTemplateId", templateId);

        // 页码
        params.put("pageNum", pageNum);
        // 每页条数
        params.put("pageSize", 20);
        // Rows and totals share the same body and differ only in the presenter method, so pageNum
        // and pageSize also reach the totals request.
        if (requestRows) {
            getPresenter().requestFlowbackData(JSON.toJSONString(params));
        } else {
            getPresenter().requestFlowbackAmount(JSON.toJSONString(params));
        }
    }
}
