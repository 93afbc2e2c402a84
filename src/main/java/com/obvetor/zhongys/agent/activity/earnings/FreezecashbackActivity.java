/*
 * Shows a paged list of service-fee cashback records with summary totals above it. The records can
 * be filtered by a date range, chosen from preset tabs or a calendar dialog, and by further
 * criteria returned from a screening screen. initData reads the launch intent, builds the views
 * and sends the list and totals requests. Every later change of filter goes through refresh(),
 * which resets paging and asks the presenter for the totals and the first page again. showAmount,
 * showRecords and stopRefreshing are public entry points that put results on screen. The paging
 * state (pageNum, loadedCount, totalCount, loadingMore) is shared by loadNextPage, refresh and
 * showRecords.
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

import butterknife.BindView;

import app.util.ClickHelper.ViewClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GFreebackAmountModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GFreecashBackModel;
import com.obvetor.zhongys.agent.adapter.FreecashBackAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import log.Logger;
import app.earnings.FreezeCashBackPresenter;
import app.base.ActivityRouter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

/**
 * 服务费返现 Activity
 * 功能：
 * 1. 展示服务费返现列表
 * 2. 支持按日期/状态筛选
 * 3. 支持查看详情
 * 4. 显示总金额、已到账、到账中等统计
 */
public class FreezecashbackActivity extends MyActivity<FreezeCashBackPresenter> {
    /** 筛选条件：商户名称 */
    private String merchantName;

    /** 筛选条件：分润模板ID */
    private String proceedsTemplateId;

    /** 筛选条件：分润模板名称 */
    private String proceedsTemplateName;

    /** 数据加载进度：已加载条数 */
    private int loadedCount = 0;

    /** 分页参数：当前页码 */
    private int pageNum = 1;

    /** 列表视图 */
    @BindView(R.id.recycler)
    LRecyclerView recycler;

    /** 列表适配器 */
    private FreecashBackAdapter adapter = null;

    /** 列表数据集合 */
    private List<GFreecashBackModel.DataDTO.RowsDTO> rows;

    /**
     * The wrapper that is handed to LRecyclerView. refresh calls notifyDataSetChanged on it after
     * clearing the data, so the emptied list is redrawn at once.
     */
    private LRecyclerViewAdapter recyclerAdapter = null;

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;

    /**
     * Set from the screening result (request code 112). It is left out of the request when empty.
     */
    private String snCode = "";

    /**
     * -1 means no status was chosen; requestList sends 99 in its place.
     */
    private int creditStatus = -1;

    /**
     * -1 keeps the field out of the request. readIntent overwrites it with the launch extra, or 4
     * when that extra is missing, so it is sent unless the caller passed -1.
     */
    private int machineType = -1;

    /**
     * The cashback time bounds come back from the screening screen. Each one is sent only when
     * non-empty.
     */
    private String creditStartTime = "";

    private String creditEndTime = "";


    // 筛选条件相关变量
    String startTime;   // 开始时间

    /**
     * startTime and endTime come from the launch intent. They are used only when queryType is "0",
     * where initViews copies them into startDate and endDate.
     */
    String endTime;     // 结束时间

    // UI组件
    private CalendarDialog dateDialog;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    // 统计金额显示
    private TextView totalProfitText;       // 总金额
    private TextView titleText;             // 标题
    private TextView creditedProfitText;     // 已到账
    private TextView toBeCreditedProfitText; // 到账中
    // 筛选标签
    TextView todayTab;      // 今天
    TextView yesterdayTab;  // 昨天
    TextView weekTab;       // 本月
    TextView sinceCreateTab;// 自创建以来
    TextView dateRangeText; // 日期区间

    /**
     * Drives highlighting in updateTabStyles. nav_middle4 is the calendar button that marks a
     * custom range. onTabClick compares against this value to ignore repeated taps.
     */
    private int selectedTabId = R.id.nav_left2; // 当前选中的标签ID
    /**
     * Read only by readIntent and initViews to pick the starting tab and range. selectTab writes
     * it only for the since-creation tab.
     */
    private String queryType = "1";        // 日期类型：1今天 2昨天 4本月 0自定义 5自创建
    /**
     * The range sent as transStartTime and transEndTime, and shown in dateRangeText by
     * updateTabStyles.
     */
    private String startDate, endDate;     // 日期范围
    /**
     * The server-side total from the latest showRecords. loadNextPage stops requesting once
     * loadedCount reaches it.
     */
    private int totalCount;     //总条数

    ImageView filterButton;      // 日历按钮

    /**
     * Set to true when a next page is requested, so that showRecords appends instead of replacing.
     * refresh sets it back to false.
     */
    private boolean loadingMore;  // 加载更多中

    /**
     * 点击事件监听器
     * 处理标签切换
     */
    private final View.OnClickListener tabClickListener = this::onTabClick;
    /**
     * 选择日期标签
     * 根据点击的标签更新日期范围并刷新数据
     * @param tabId 标签ID
     */
    private void selectTab(int tabId) {

        // An id that is not one of the four cases only updates selectedTabId and the styles. The
        // dates stay unchanged and nothing is reloaded.
        selectedTabId = tabId;
        switch (tabId) {
            case R.id.nav_left2: // 今天
                startDate = DateUtils2.getToday();
                endDate = DateUtils2.getToday();
                refresh();
                break;
            case R.id.nav_right1: // 昨天
                startDate = DateUtils2.getDateOffsetDaysDash(-1);
                endDate = DateUtils2.getDateOffsetDaysDash(-1);
                refresh();
                break;
            case R.id.nav_right2: // 本月
                startDate = DateUtils2.getFirstDayOfMonth();
                endDate = DateUtils2.getToday();
                refresh();
                break;
            case R.id.nav_right3: // 自创建以来
                queryType = "5";
                // Uses the date part of the stored "createTime" (the text before the first space)
                // as the start, or a fixed fallback start when nothing is stored. The end is today
                // in both cases.
                if(!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    startDate = SpUtils.getString("createTime").split(" ")[0];
                    endDate = DateUtils2.getToday();
                }else {
                    startDate = "2023-01-01";
                    endDate = DateUtils2.getToday();
                }
                refresh();
                break;
        }

        // Runs after the range is recomputed, so the highlighted tab and the date label match the
        // new selection.
        updateTabStyles();

    }

    /**
     * 请求服务费返现列表或汇总金额
     * 构建查询条件并发起请求
     * @param isList 是否为列表请求
     */
    private void requestList(boolean isList) {
        // One body serves both the list and the totals endpoints, so paging fields are sent to
        // both. creditStatus -1 (no choice) is sent as 99.
        JSONObject jsonObject = new JSONObject();
        //	返现状态
        jsonObject.put("creditStatus", creditStatus == -1 ? 99 : creditStatus);
        //	sn码
        if (!TextUtils.isEmpty(snCode)) {
            jsonObject.put("snCode", snCode);
        }
        //	机器类型
        if (machineType != -1) {
            jsonObject.put("machineType", machineType);
        }
        //	返现开始时间
        if (!TextUtils.isEmpty(creditStartTime)) {
            jsonObject.put("creditStartTime", creditStartTime);
        }
        //	返现结束时间
        if (!TextUtils.isEmpty(creditEndTime)) {
            jsonObject.put("creditEndTime", creditEndTime);
        }
        //创建时间
        if (!TextUtils.isEmpty(startDate)) {
            jsonObject.put("transStartTime", startDate);
        }
        // The end bound is checked separately from the start, so a range with only one side set
        // sends only that side.
        if (!TextUtils.isEmpty(endDate)) {
            jsonObject.put("transEndTime", endDate);
        }

        if (!TextUtils.isEmpty(merchantName)) {
            jsonObject.put("merName", merchantName);
        }

        if (!TextUtils.isEmpty(proceedsTemplateId)) {
            jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        }

        // refresh resets pageNum to 1 and loadNextPage increments it. The page size is fixed at
        // 20, the same figure passed to refreshComplete.
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);


        // true asks for a page of records, answered through showRecords. false asks for the
        // summary amounts shown by showAmount.
        if(isList){
            getPresenter().requestFreezeCashBackList(JSON.toJSONString(jsonObject));
        }else{
            getPresenter().requestFreezeAmount(JSON.toJSONString(jsonObject));
        }

    }

    /**
     * 读取启动参数
     * 从Intent中获取筛选条件
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A missing extra yields 4, which replaces the -1 initial value.
        machineType = intent.getIntExtra("machineType",4);
        // If this extra is missing, queryType becomes null. None of the branches below then match,
        // selectedTabId stays on today, and initViews leaves startDate and endDate null.
        queryType = intent.getStringExtra("queryType");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        // Maps the launch query type to the tab to highlight. "0" selects the calendar button for
        // a custom range.
        if("1".equals(queryType)){//今日
            selectedTabId = R.id.nav_left2;
        }else if("2".equals(queryType)){//昨日
            selectedTabId = R.id.nav_right1;
        }else if("4".equals(queryType)){//本月
            selectedTabId = R.id.nav_right2;
        }else if("5".equals(queryType)){//自创建以来
            selectedTabId = R.id.nav_right3;
        }else if("0".equals(queryType)){//自定义
            selectedTabId = R.id.nav_middle4;
        }
    }


    /**
     * 显示日期选择对话框
     * 支持自定义日期范围选择
     */
    private void showDateDialog() {
        // The earlier dialog is dismissed before being replaced, so two calendars never stack.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }

        // The dialog opens on the current range, converted by toDashDate. The lambda's parameters
        // shadow the fields, and onDateSelected stores the chosen values.
        dateDialog = new CalendarDialog(context, DateUtils2.toDashDate(startDate), DateUtils2.toDashDate(endDate), false, R.style.wv_dialog);
        dateDialog.onOnclickListener( (startDate, endDate) -> {
            onDateSelected(startDate, endDate);
        });

        dateDialog.show();
    }

    /**
     * 初始化视图组件
     * 配置列表、点击事件等
     */
    private void initViews() {
        // 列表
        adapter = new FreecashBackAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);

        recycler.setAdapter(recyclerAdapter);

        // rows is still empty here because initData creates it just before, so the list stays
        // blank until showRecords adds data.
        adapter.addAll(rows);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        // 列表刷新监听
        recycler.setOnRefreshListener(this::onRefresh);
        // Pull-to-refresh restarts from page 1; reaching the end of the list requests the next
        // page through loadNextPage.
        recycler.setOnLoadMoreListener(this::onLoadMore);
        adapter.setRecyclerViewOnItemClickListener(this::onItemClick);

        // The tabs and the summary texts are looked up by hand here. updateTabStyles dereferences
        // them, so it must not run before this point.
        todayTab = findViewById(R.id.nav_left2);
        yesterdayTab = findViewById(R.id.nav_right1);
        weekTab = findViewById(R.id.nav_right2);
        sinceCreateTab = findViewById(R.id.nav_right3);

        dateRangeText = findViewById(R.id.tv_date_range);
        filterButton = findViewById(R.id.nav_middle4);

        totalProfitText = findViewById(R.id.money);
        titleText = findViewById(R.id.time);
        creditedProfitText = findViewById(R.id.yidaozhang);
        toBeCreditedProfitText = findViewById(R.id.daodaozhang);

        recycler.setFooterViewColor(R.color.white, R.color.colorA0, R.color.footer_bg);
        recycler.setHeaderViewColor(R.color.white, R.color.colorA0, android.R.color.transparent);
        recycler.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // All four date tabs share onTabClick, which tells them apart by view id.
        todayTab.setOnClickListener(tabClickListener);
        yesterdayTab.setOnClickListener(tabClickListener);
        weekTab.setOnClickListener(tabClickListener);
        sinceCreateTab.setOnClickListener(tabClickListener);

        filterButton.setOnClickListener(new ViewClickListener() {//日历
            @Override
            public void onViewClick(View v) {
                showDateDialog();
            }
        });

        // Sets the starting range from the launch queryType without calling refresh, because
        // initData sends the first requests itself right after initViews.
        if ("1".equals(queryType)) {//今日
            startDate = DateUtils2.getToday();
            endDate = DateUtils2.getToday();

            updateTabStyles();

        }else if("2".equals(queryType)){//昨日
            startDate = DateUtils2.getDateOffsetDaysDash(-1);
            endDate = DateUtils2.getDateOffsetDaysDash(-1);

            updateTabStyles();
        }else if("4".equals(queryType)){//本月
            startDate = DateUtils2.getFirstDayOfMonth();
            endDate = DateUtils2.getToday();

            updateTabStyles();
        }else if("5".equals(queryType)){//自创建以来
            if(!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                startDate = SpUtils.getString("createTime").split(" ")[0];
                endDate = DateUtils2.getToday();
            }else {
                startDate = "2023-01-01";
                endDate = DateUtils2.getToday();
            }

            updateTabStyles();
        }else if("0".equals(queryType)){//自定义
            // Custom range: the intent's startTime and endTime are used as given, with no
            // conversion.
            selectedTabId = R.id.nav_middle4;
            startDate = startTime;
            endDate = endTime;

            updateTabStyles();
        }

    }


    /**
     * 日期选择回调
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    private void onDateSelected(String startDate, String endDate) {
        // Rejects the choice only when both ends are empty; a one-sided range is accepted. On
        // rejection the dialog stays open because dismiss is never reached.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            ToastUtils2.show(context, "请选择日期范围！");
            return;
        }

        // The fields must be assigned before refresh, since requestList reads startDate and
        // endDate from them.
        this.startDate = startDate;
        this.endDate = endDate;
        refresh();
        selectedTabId = R.id.nav_middle4;
        updateTabStyles();

        dateDialog.dismiss();
    }

    /**
     * 列表项点击事件
     * 跳转到详情页面
     * @param view 点击的视图
     * @param position 项目位置
     */
    private void onItemClick(View view, int position) {
        // Sends the adapter's row at the tapped position to the details screen under "data". The
        // cast requires the row object to be Serializable at runtime.
        ActivityRouter.of(context)
                .withTarget(FreezeCashbackDetailsActivity.class)
                .putSerializable2("data",(Serializable)  adapter.getDataList().get(position)).start();
    }

    private void onRefresh() {
        refresh();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    private void onTabClick(View v) {
        // A tap on the already selected tab is ignored, so the same range is not reloaded.
        if (v.getId() == selectedTabId) {
            return;
        }
        selectTab(v.getId());
        selectedTabId = v.getId();
    }

    private void loadNextPage() {
        // Set before the check, so the next showRecords appends to rows instead of clearing them.
        loadingMore =true;

        // Example: totalCount 45. After page 1, loadedCount is 20, so page 2 is requested, giving
        // 40. Page 3 then gives 45, and the next call shows the no-more footer instead of
        // requesting.
        if (loadedCount < totalCount) {
            pageNum++;
            requestList(true);
        } else {
            recycler.setNoMore(true);
        }
    }

    private void refresh() {
        // Clears the no-more footer state, so loading more works again after a filter change.
        recycler.setNoMore(false);

        loadingMore =false;

        // Both rows and the adapter are cleared, because showRecords appends to each of them
        // separately.
        rows.clear();
        adapter.clear();
        recyclerAdapter.notifyDataSetChanged();

        // Paging is reset before the requests, so they ask for page 1.
        loadedCount = 0;
        pageNum = 1;
        // The totals are requested first, then the first page of records.
        requestList(false);
        requestList(true);
    }

    // 停止刷新
    public void stopRefreshing() {
        hideLoading();
        if (recycler != null) {
            // 20 matches the pageSize sent in requestList.
            recycler.refreshComplete(20);
        }
    }

    @Override
    protected void init() {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // 初始化titleBar
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.fanhui);
        titlebarView.setTitle("服务费返现");
        titlebarView.setRightTextSize(16);
        titlebarView.setRightText("筛选");

        // The right title action opens the screening screen with the current filters under request
        // code 112, which onActivityResult checks. The left action closes this screen.
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                ActivityRouter.of(context).putString2("title", "服务费返现筛选").putInt2("creditStatus", creditStatus).putString2("snCode", snCode).putString2("creditStartTime", creditStartTime).putString2("creditEndTime", creditEndTime).putString2("merName", merchantName).putString2("proceedsTemplateId", proceedsTemplateId).putString2("proceedsTemplateName", proceedsTemplateName).withTarget(ScreeningFreeCashBackActivity.class).withRequestCode(112).start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * 获取布局ID
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.homefragment2;
    }

    /**
     * 创建Presenter实例
     * @return Presenter实例
     */
    @Override
    public FreezeCashBackPresenter createPresenter() {
        return new FreezeCashBackPresenter();
    }

    public void updateTabStyles() {
        // The selected tab gets the tab text colour and the others get the date text colour. The
        // outer tabs use left- and right-shaped backgrounds, the middle ones use middle-shaped
        // backgrounds.
        todayTab.setTextColor(getResources().getColor(selectedTabId == R.id.nav_left2 ? R.color.home_page_tab_text : R.color.home_page_date_text));
        yesterdayTab.setTextColor(getResources().getColor(selectedTabId == R.id.nav_right1 ? R.color.home_page_tab_text : R.color.home_page_date_text));
        weekTab.setTextColor(getResources().getColor(selectedTabId == R.id.nav_right2 ? R.color.home_page_tab_text : R.color.home_page_date_text));
        sinceCreateTab.setTextColor(getResources().getColor(selectedTabId == R.id.nav_right3 ? R.color.home_page_tab_text : R.color.home_page_date_text));
        todayTab.setBackgroundResource(selectedTabId == R.id.nav_left2 ? R.drawable.bg_tab_left_selected : R.drawable.primary_button);
        yesterdayTab.setBackgroundResource(selectedTabId == R.id.nav_right1 ? R.drawable.bg_tab_middle_selected : R.drawable.bg_tab_middle_background);

        weekTab.setBackgroundResource(selectedTabId == R.id.nav_right2 ? R.drawable.bg_tab_middle_selected : R.drawable.bg_tab_middle_background);
        sinceCreateTab.setBackgroundResource(selectedTabId == R.id.nav_right3 ? R.drawable.bg_tab_right_selected : R.drawable.second_button);

        // The calendar icon shows as selected only while a custom range (nav_middle4) is active.
        filterButton.setBackgroundResource(selectedTabId == R.id.nav_middle4 ? R.mipmap.ic_calendar_selected : R.mipmap.ic_calendar_unselected);

        dateRangeText.setText(DateUtils2.toDotDate(startDate) + "-" + DateUtils2.toDotDate(endDate));
    }

    /**
     * 显示金额
     * @param dto 金额数据
     */
    public void showAmount(GFreebackAmountModel.DataDTO dto) {
        // Fills the three summary amounts (total, credited and pending), each formatted by
        // AmountFormatter, and sets the heading text.
        totalProfitText.setText(AmountFormatter.formatAmount(dto.getTotalActivationRealProfit()));

        creditedProfitText.setText(AmountFormatter.formatAmount(dto.getCreditTotalActivationRealProfit()));//已到账

        toBeCreditedProfitText.setText(AmountFormatter.formatAmount(dto.getToBeCreditTotalActivationRealProfit()));//到账中

        titleText.setText("服务费返现汇总(元)");
    }

    /**
     * 显示列表
     * @param dto 列表数据
     */
    public void showRecords(GFreecashBackModel.DataDTO dto) {
        // The first page replaces the kept rows, while later pages append to them.
        if(!loadingMore){
            rows.clear();
        }

        totalCount = dto.getTotal();

        for (GFreecashBackModel.DataDTO.RowsDTO bean : dto.getRows()) {
            rows.add(bean);
        }

        // The adapter gets the same new rows separately. It is not cleared here; refresh does that
        // before page 1 is requested.
        adapter.addAll(dto.getRows());
        // rows 已包含全部已加载的数据
        loadedCount = rows.size();
        adapter.notifyDataSetChanged();

        // The empty view depends on the server's total, not on how many rows are held locally.
        noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode=" + requestCode + " data " + data);
        // Null data keeps the current filters and skips the reload. resultCode is not checked.
        if (data == null) {
            return;
        }

        // Every screening filter is overwritten with the returned values. A missing string extra
        // becomes null, which the TextUtils.isEmpty checks in requestList skip. A missing
        // creditStatus becomes -1, which is sent as 99.
        if (requestCode == 112) {
            //	返现状态
            creditStatus = data.getIntExtra("creditStatus", -1);
            //	sn码
            snCode = data.getStringExtra("snCode");
            //	返现开始时间
            creditStartTime = data.getStringExtra("creditStartTime");
            //	返现结束时间
            creditEndTime = data.getStringExtra("creditEndTime");

            merchantName = data.getStringExtra("merName");

            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");

            proceedsTemplateName = data.getStringExtra("proceedsTemplateName");


            // Reloads the totals and the first page with the new filters.
            refresh();//刷新列表

        }


    }

    /**
     * 初始化数据
     * 加载页面数据
     * @param bundle 传递的参数
     */
    @Override
    public void initData(Bundle bundle) {
        // readIntent must run before initViews, which reads queryType, startTime and endTime from
        // it.
        readIntent();
        // rows is created before initViews, because initViews passes it to the adapter and later
        // paging clears and fills it.
        rows = new ArrayList<GFreecashBackModel.DataDTO.RowsDTO>();

        initViews();

        // The loading indicator is hidden again by stopRefreshing.
        showLoading();

       // pageNum is still 1 here. Unlike refresh, the list is requested before the totals.
       requestList(true);
       requestList(false);
    }
}
