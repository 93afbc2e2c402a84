/*
 * Lists standard-reach cash-back rows page by page, with a totals header, and filters them by a
 * reach-date range and by criteria sent back from a filter screen. initData reads the launch
 * intent, builds the list and views, picks the starting date range from queryType, and then asks
 * the presenter for the first page and for the totals. The public showRows and showTotals put a
 * page of rows and the totals on screen. Tab clicks, the calendar dialog and the filter screen
 * change the shared filter fields; these and pull-to-refresh then call reloadList, which resets
 * paging and requests both again. Load-more advances pageNum while loadedCount is below
 * totalCount, and tapping a row opens its detail screen.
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

import app.base.ActivityRouter;
import app.dialog.CalendarDialog;
import app.earnings.StandardCashBackPresenter;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackModel;
import com.obvetor.zhongys.agent.activity.earnings.model.GStandardCashBackTotalModel;
import com.obvetor.zhongys.agent.activity.earnings.postmodel.PostStandardCashBack;
import com.obvetor.zhongys.agent.adapter.StandardCashBackAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.util.ClickHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 达标返现
 */
public class StandardCashBackActivity extends MyActivity<StandardCashBackPresenter>{

    @BindView(R.id.recycler)
    LRecyclerView recycler;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    /**
     * Backing list shared with the adapter through setDataList; initData creates it before
     * setupViews hands it to the adapter.
     */
    private List<GStandardCashBackModel.DataBean.RowsBean> rows;
    /**
     * loadNextPage sets this to true and reloadList sets it back to false. When it is false,
     * showRows empties rows before it appends the new page.
     */
    private boolean isLoadMore;


    /**
     * Total row count reported with the latest page; loadNextPage compares loadedCount with it to
     * decide whether another page exists.
     */
    private int totalCount;
    private int loadedCount = 0; // 已加载的数量
    /**
     * 1-based page number sent with each list request; reloadList resets it to 1 and loadNextPage
     * increments it.
     */
    private int pageNum =1;  //加载页数
    private StandardCashBackAdapter adapter = null;
    /**
     * Wraps adapter for the LRecyclerView; reloadList notifies this wrapper, while showRows
     * notifies the inner adapter.
     */
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * 入账状态(默认-1)
     */
    private int creditStatus = -1;
    /**
     * 机具类型
     */
    private int machineType = 0;
    /**
     * 结算方式（0：日结，1：月结，-1时不传）
     */
    private int settleMethod = -1;
    /**
     * 商户信息
     */
    String merInfo = "";
    /**
     * 机具SN
     */
    private String snCode = "";


    /**
     * (用户入账)日期起：筛选时间段中的开始时间
     */
    String startCreditDate= "";
    /**
     * (用户入账)日期止：筛选时间段中的结束时间
     */
    String endCreditDate= "";

    /**
     * 达标日期起
     */
    String reachStandardStartTime= "";
    /**
     * 达标日期止
     */
    String reachStandardEndTime= "";

    /**
     * 收益模板ID
     */
    private String proceedsTemplateId;
    /**
     * 收益模板名称
     */
    private String proceedsTemplateName;
    @BindView(R.id.no_data_lin)
    LinearLayout noDataLin;
    private CalendarDialog dateDialog;


    /**
     * View id of the highlighted range choice; R.id.filter_image marks a custom range from the
     * calendar or the launch intent, and updateTabs colours the tabs from it.
     */
    private int selectedTabId = R.id.tv_all;
    /**
     * Launch-intent range, used only when queryType is "0".
     */
    String startTime;
    String endTime;
    TextView allTab;
    TextView dateRangeText;
    TextView monthTab;
    TextView todayTab;
    TextView yesterdayTab;
    ImageView filterImage;
    private TextView profitTotalText; // 合计收益
    private TextView creditedProfitText; // 已入账收益
    private TextView pendingProfitText; // 待入账收益
    /**
     * Starting range code. readIntentExtras replaces it with the intent extra, which may be null;
     * in that case no range branch in setupViews matches, and the reach dates stay empty for the
     * first requests.
     */
    private String queryType="1";


    /**
     * 初始化控件
     */
    private void setupViews() {
        //设置适配器
        adapter = new StandardCashBackAdapter(this);
        // The list adapter is wrapped so that LRecyclerView can manage its refresh header and
        // load-more footer around the rows.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycler.setAdapter(wrapperAdapter);
        // rows must already exist here; initData creates it before calling setupViews.
        adapter.setDataList(rows);

        // 设置 LRecyclerView 的 LayoutManager
        recycler.setLayoutManager(new LinearLayoutManager(this));

        //设置刷新和加载的监听
        recycler.setOnRefreshListener(this::onRefresh);
        recycler.setOnLoadMoreListener(this::onLoadMore);

        //设置点击事件监听
        adapter.setRecyclerViewOnItemClickListener(this::onItemClick);



        allTab = findViewById(R.id.tv_all);
        yesterdayTab = findViewById(R.id.tv_yesterday);
        monthTab = findViewById(R.id.tv_month);
        todayTab = findViewById(R.id.tv_today);
        dateRangeText = findViewById(R.id.tv_date_range);
        filterImage = findViewById(R.id.filter_image);
        profitTotalText = findViewById(R.id.profit_total_text);
        creditedProfitText = findViewById(R.id.credited_profit_text);
        pendingProfitText = findViewById(R.id.pending_profit_text);
        //设置颜色
        recycler.setHeaderViewColor(
                R.color.color_teal,//刷新颜色
                R.color.color_lightPrimaryText,//文字加载颜色
                R.color.color_toolbar
        );

        //设置颜色
        recycler.setFooterViewColor(
                R.color.color_teal,//刷新颜色
                R.color.color_lightPrimaryText,//文字颜色
                android.R.color.transparent//背景颜色
        );
        //加载提示
        recycler.setFooterViewHint(
                "拼命加载中",
                "我是有底线的",
                "网络不给力啊，点击再试一次吧"
        );





        // All four tabs share one listener, which ignores a click on the tab that is already
        // selected.
        allTab.setOnClickListener(tabClickListener);
        yesterdayTab.setOnClickListener(tabClickListener);
        monthTab.setOnClickListener(tabClickListener);
        todayTab.setOnClickListener(tabClickListener);

        filterImage.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateDialog();
            }
        });


        // 根据 queryType 设置初始的选中状态和日期
        if ("1".equals(queryType)) {
            // Code "1" and the tv_all tab both set today as the start and the end of the range.
            reachStandardStartTime = DateUtils2.getToday();
            reachStandardEndTime = DateUtils2.getToday();
            updateTabs();
        } else if ("2".equals(queryType)) {
            // Code "2" uses yesterday for both ends, through a day offset of -1.
            reachStandardStartTime = DateUtils2.getDateOffsetDaysDash(-1);
            reachStandardEndTime = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabs();
        } else if ("4".equals(queryType)) {
            reachStandardStartTime = DateUtils2.getFirstDayOfMonth();
            reachStandardEndTime = DateUtils2.getToday();
            updateTabs();
        } else if ("5".equals(queryType)) {
            // Code "5" starts at the date part of the stored createTime, meaning everything before
            // its first space, or at a fixed start date when none is stored; it ends today.
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                reachStandardStartTime = SpUtils.getString("createTime").split(" ")[0];
                reachStandardEndTime = DateUtils2.getToday();
            } else {
                reachStandardStartTime = "2023-01-01";
                reachStandardEndTime = DateUtils2.getToday();
            }
            updateTabs();
        } else if ("0".equals(queryType)) {
            // Code "0" takes the startTime and endTime extras as given and highlights the filter
            // icon.
            selectedTabId = R.id.filter_image;//active
            reachStandardStartTime = startTime;
            reachStandardEndTime = endTime;
            updateTabs();
        }



    }
    /**
     * 选择查询类型
     */
    private void selectQueryType(int id) {
        selectedTabId = id; // 更新当前选中ID
        // Each case sets both reach dates and reloads; updateTabs then refreshes the highlight and
        // the date text. Only tv_today also rewrites queryType, to "5".
        switch (id) {
            case R.id.tv_all:
                reachStandardStartTime = DateUtils2.getToday();
                reachStandardEndTime = DateUtils2.getToday();
                reloadList();
                break;
            case R.id.tv_yesterday:
                reachStandardStartTime = DateUtils2.getDateOffsetDaysDash(-1);
                reachStandardEndTime = DateUtils2.getDateOffsetDaysDash(-1);
                reloadList();
                break;
            case R.id.tv_month:
                reachStandardStartTime = DateUtils2.getFirstDayOfMonth();
                reachStandardEndTime = DateUtils2.getToday();
                reloadList();
                break;
            case R.id.tv_today:
                queryType = "5";
                if(!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                    reachStandardStartTime = SpUtils.getString("createTime").split(" ")[0];
                    reachStandardEndTime = DateUtils2.getToday();
                }else {
                    reachStandardStartTime = "2023-01-01";
                    reachStandardEndTime = DateUtils2.getToday();
                }
                reloadList();
                break;
        }
        updateTabs(); // 更新UI和文本
    }
    /**
     * 显示列表数据
     */
    public void showRows(GStandardCashBackModel.DataBean data) {
        // After a reload isLoadMore is false, so the page replaces the list; after loadNextPage it
        // is true, so the page is appended.
        if(!isLoadMore){
            rows.clear();
        }
        // totalCount is taken from every page, so the load-more check uses the latest count from
        // the server.
        totalCount = data.getTotal();  //赋值
        rows.addAll(data.getRows());   //保存数据
        // This takes the size of the whole list after the append. For example, a first page of 20
        // gives 20. A next page of 20 appended to it gives 40.
        loadedCount = rows.size();  //加载已加载的总数量

        // Guards against a page that arrives before setupViews has created the adapter.
        if(adapter!=null){
            adapter.setDataList(rows);
            adapter.notifyDataSetChanged();
        }

        // The empty state follows the total from the server, not the size of rows.
        if(totalCount == 0){
            noDataLin.setVisibility(View.VISIBLE);
        }else {
            noDataLin.setVisibility(View.GONE);
        }

    }

    /**
     * 处理筛选页返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 is the request code used when the title bar's right button opens the filter screen.
        // Only the request code is checked, and a null Intent leaves every filter as it was.
        if (requestCode == 102) { // 对应 ActivityRouter.withRequestCode(102)
            if (data == null) return; // 如果 Intent 为空，直接返回

            // 从 Intent 中获取所有筛选参数
            merInfo = data.getStringExtra("merInfo");
            startCreditDate = data.getStringExtra("startCreditDate");
            endCreditDate = data.getStringExtra("endCreditDate");
            // Missing int extras fall back to -1; requestPage then leaves a settleMethod of -1 off
            // the request. Missing string extras come back null.
            creditStatus = data.getIntExtra("creditStatus", -1);
            settleMethod = data.getIntExtra("settleMethod", -1);
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateName = data.getStringExtra("proceedsTemplateName");
            snCode = data.getStringExtra("snCode");

            reloadList(); // 重新加载列表，应用筛选条件
        }

    }

    /**
     * Reads the launch extras; without an intent every field keeps its default. initData calls it
     * first because setupViews reads queryType, startTime and endTime.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // machineType becomes 4 when the extra is absent.
        machineType = intent.getIntExtra("machineType", 4);
        queryType = intent.getStringExtra("queryType");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        // Maps the range code to the tab to highlight; an unknown or null code keeps the default
        // tv_all.
        if ("1".equals(queryType)) {
            selectedTabId = R.id.tv_all; // 今日对应的TextView ID
        } else if ("2".equals(queryType)) {
            selectedTabId = R.id.tv_yesterday; // 昨日对应的TextView ID
        } else if ("4".equals(queryType)) {
            selectedTabId = R.id.tv_month; // 本月对应的TextView ID
        } else if ("5".equals(queryType)) {
            selectedTabId = R.id.tv_today;
        } else if ("0".equals(queryType)) { // 自定义日期范围
            selectedTabId = R.id.filter_image; // filterImage 对应的ImageView ID
        }
    }



    /**
     * 加载数据
     */
    private void requestPage(boolean isPage) {

        // Builds one request from all current filter fields. It goes to the list call when isPage
        // is true and to the totals call otherwise; the totals request carries the same pageNum
        // and page size.
        PostStandardCashBack post = new PostStandardCashBack();
        post.setCreditStatus(creditStatus);
        post.setMachineType(machineType);

        // -1 means no settle method, so the field is left unset on the request.
        if(settleMethod!=-1){
            post.setSettleMethod(settleMethod);
        }

        post.setProceedsTemplateId(proceedsTemplateId);

       post.setReachStandardStartTime(reachStandardStartTime);
        post.setReachStandardEndTime(reachStandardEndTime);

        post.setStartCreditDate(startCreditDate);
        post.setEndCreditDate(endCreditDate);
        post.setPageNum(pageNum);
        // Page size is fixed at 20, the same number onRequestError passes.
        post.setPageSize(20);
        post.setSnCode(snCode);
        post.setMerInfo(merInfo);
        if(isPage){
            getPresenter().requestCashBackList(post);
        }else {
            getPresenter().requestCashBackTotal(post);
        }
    }

    /**
     * 重新加载数据
     */
    private void reloadList() {
        // Clears the no-more footer, switches back to replace mode and empties both the backing
        // list and the adapter before page 1 and the totals are requested.
        recycler.setNoMore(false);
        isLoadMore = false;
        rows.clear();
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        // Totals are requested first here, while initData asks for the list first.
        requestPage(false);
        requestPage(true);
    }

    private void showDateDialog() {
        // Any dialog still open is dismissed so that only one calendar is shown.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        // The dialog opens on the current reach range, converted to dash form.
        dateDialog = new CalendarDialog(
                context,
                DateUtils2.toDashDate(reachStandardStartTime),
                DateUtils2.toDashDate(reachStandardEndTime),
                false,
                R.style.date_dialog_subscribe
        );
        dateDialog.onOnclickListener((startDate, endDate) -> onDateRangePicked(startDate, endDate));
        dateDialog.show();
    }


    private void onDateRangePicked(String startDate, String endDate) {
               // A pick is refused with a toast only when both ends are empty; with one end empty
               // the list still reloads, with that end blank.
               if(TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)){
                   ToastUtils2.show(context,"请选择日期范围！");
                                  return;
              }

                reachStandardStartTime = startDate;
                reachStandardEndTime = endDate;
                reloadList();
                // requestPage does not read selectedTabId, so marking the filter icon after the
                // reload does not change the request.
                selectedTabId = R.id.filter_image; //active
                updateTabs(); // 更新Tab UI以反映日期范围选择
             dateDialog.dismiss();
    }


    private void onRefresh() {
        reloadList();
    }

    private void onLoadMore() {
        loadNextPage();
    }

    /**
     * Passes the tapped row under the key "data", which StandardCashBackDetailsActivity reads back
     * with getSerializableExtra; the cast to Serializable fails at run time if the row type does
     * not implement it.
     */
    private void onItemClick(View view, int position) {
        //跳转到明细
        ActivityRouter.of(context)
                .putSerializable2("data", (Serializable) adapter.getDataList().get(position))
                .withTarget(StandardCashBackDetailsActivity.class)
                .start();
    }

    /**
     * Tab点击事件监听器
     */
    private View.OnClickListener tabClickListener = v -> {
        // A click on the tab already selected does nothing, so it starts no second reload;
        // selectQueryType also sets selectedTabId itself.
        if (v.getId() != selectedTabId) { // 避免重复点击同一个tab
            selectQueryType(v.getId());
            selectedTabId = v.getId();
        }
    };

    /**
     * 加载数据
     */
    private void loadNextPage() {
        // This stays true until the next reloadList, including when no page is left.
        isLoadMore = true;

        // Example: with a total of 45 and 40 rows loaded, page 3 is requested; once 45 rows are
        // loaded, the next call shows the no-more footer.
        if (loadedCount < totalCount) {
            pageNum++;
            requestPage(true);
        } else {
            // 使用LRecyclerView的方法显示“没有更多数据”
            recycler.setNoMore(true);
        }
    }

    /**
     * 结束加载状态
     */
    public void onRequestError() {
        // Hides the loading indicator started in initData and ends the refresh or load-more state;
        // 20 matches the page size in requestPage.
        hideLoading();
        recycler.refreshComplete(20);
    }

    //标题栏的设置
    @Override
    protected void init() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setDarkText(this, true, true);
        titlebarView.setTitleSize(18);
        titlebarView.setRightText("筛选");
        titlebarView.setLeftDrawable(R.mipmap.icon_back);
        titlebarView.setTitle("达标返现");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            /**
             * 右边按钮点击时回调
             */
            @Override
            public void onRightClick() {

                // Opens the filter screen with the current filters under request code 102, which
                // onActivityResult matches; machineType and the reach dates are not sent.
                ActivityRouter.of(context)
                        .putInt2("creditStatus", creditStatus)
                        .putString2("merInfo", merInfo)
                        .putInt2("settleMethod", settleMethod)
                        .putString2("startCreditDate", startCreditDate)
                        .putString2("endCreditDate", endCreditDate)

                        .putString2("proceedsTemplateName", proceedsTemplateName)
                        .putString2("proceedsTemplateId", proceedsTemplateId)
                        .putString2("snCode", snCode)

                        .withTarget(ScreenStandardCashBackActivity.class)
                        .withRequestCode(102)
                        .start();



            }

            /**
             * 左边按钮点击时回调
             */
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    /**
     * Recolours each tab from selectedTabId. The end tabs use left or right frame shapes and the
     * middle tabs use middle shapes, so the selected background depends on the tab's position. The
     * range text shows both reach dates in dot form, joined by "-".
     */
    public void updateTabs() {
        allTab.setTextColor(getResources().getColor(selectedTabId == R.id.tv_all ? R.color.color_tab_text_selected : R.color.color_tab_text_normal));
        yesterdayTab.setTextColor(getResources().getColor(selectedTabId == R.id.tv_yesterday ? R.color.color_tab_text_selected : R.color.color_tab_text_normal));
        monthTab.setTextColor(getResources().getColor(selectedTabId == R.id.tv_month ? R.color.color_tab_text_selected : R.color.color_tab_text_normal));
        todayTab.setTextColor(getResources().getColor(selectedTabId == R.id.tv_today ? R.color.color_tab_text_selected : R.color.color_tab_text_normal));

        allTab.setBackgroundResource(selectedTabId == R.id.tv_all ? R.drawable.yellow_frame_left : R.drawable.yellow_frame_right_left);
        yesterdayTab.setBackgroundResource(selectedTabId == R.id.tv_yesterday ? R.drawable.yellow_frame : R.drawable.yellow_frame_right_middle_left);
        monthTab.setBackgroundResource(selectedTabId == R.id.tv_month ? R.drawable.yellow_frame : R.drawable.yellow_frame_right_middle_left);
        todayTab.setBackgroundResource(selectedTabId == R.id.tv_today ? R.drawable.yellow_frame_right : R.drawable.yellow_frame_right_right);

        // 筛选图标的状态
        filterImage.setBackgroundResource(selectedTabId == R.id.filter_image ? R.mipmap.icon_filter1 : R.mipmap.icon_filter);

        // 显示当前的达标日期范围
        dateRangeText.setText(DateUtils2.toDotDate(reachStandardStartTime) + "-" +DateUtils2.toDotDate(reachStandardEndTime));
    }

   //初始化数据并请求列表和合计
    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: the extras come first because setupViews reads queryType, rows must exist
        // before setupViews hands it to the adapter, and the requests come last so they use the
        // range that setupViews picked.
        readIntentExtras();
        rows = new ArrayList<>();
        showLoading();
        setupViews();

        // List first, then totals; reloadList asks in the opposite order.
        requestPage(true);
        requestPage(false);
    }

    @Override
    public StandardCashBackPresenter createPresenter() {
        return new StandardCashBackPresenter();
    }


//布局
    @Override
    public int getLayoutId() {
        return R.layout.activity_standard_cash_back;
    }

    /**
     * Shows the total, credited and pending profit amounts from one totals answer, each passed
     * through AmountFormatter.
     */
    public void showTotals(GStandardCashBackTotalModel.DataBean data) {
        profitTotalText.setText(AmountFormatter.formatAmount(data.getTotalStageRealProfit()));
        creditedProfitText.setText(AmountFormatter.formatAmount(data.getCreditStageRealProfit()));
        pendingProfitText.setText(AmountFormatter.formatAmount(data.getToBeCreditStageRealProfit()));

    }
}
