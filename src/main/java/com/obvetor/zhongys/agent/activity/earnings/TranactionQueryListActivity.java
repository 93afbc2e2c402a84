/*
 * Shows a paged transaction list grouped by day, with four date tabs, a custom date range dialog
 * and a separate filter screen. init reads the intent extras, wires the title bar, tabs and
 * refresh layout, and picks the starting dates from queryType; afterInit then sends the first
 * request. Each filter change, tab click, range pick or pull-to-refresh goes through reload, which
 * resets paging and clears rows and groups before loadData posts the JSON query, while load-more
 * goes through loadNextPage. On success, groupByDate appends the page to rows, rebuilds one group
 * per day from all rows, attaches the matching rows as children and sorts newest first before the
 * adapter receives the groups.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;
import callback.JsonCallback2;
import app.util.ClickHelper;
import app.dialog.CalendarDialog;
import http.HttpClient;
import log.Logger;
import request.PostRequest;
import app.util.DateUtils2;
import app.util.PaymentUtils;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.other.TranactionQueryScreenActivity;
import com.obvetor.zhongys.agent.adapter.TransactionGroupAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ChildTranactionQueryEntity;
import com.obvetor.zhongys.agent.dto.GTranactionQueryListModel;
import com.obvetor.zhongys.agent.dto.GroupTranactionQueryEntity;
import com.obvetor.zhongys.agent.dto.PTranactionQuery;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 交易查询列表页
 */
public class TranactionQueryListActivity extends BaseActivity {

    /**
     * Pull-to-refresh calls reload(false) and load-more calls loadNextPage, and onFinish stops
     * both animations after every request.
     */
    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    /**
     * A 1-based page index. loadNextPage raises it before requesting, and it is lowered again when
     * that request errors or returns a code other than 1, so the next load-more asks for the same
     * page.
     */
    private int pageNum = 1;
    int pageSize = 20;
    /**
     * Set true by loadNextPage and false by reload. It decides whether onSuccess keeps earlier
     * rows and whether a failure rolls pageNum back.
     */
    private boolean isLoadingMore;

    // 筛选参数
    int cardType = 0;
    /**
     * Joined with commas into the payType request field. The filter screen result replaces the
     * whole list.
     */
    List<String> payTypes = new ArrayList<>();
    String snCode = "";
    String merInfo = "";

    String orderId = "";
    String startTime;
    String endTime;
    /**
     * An empty string is sent to the server as null.
     */
    String channelFlag;
    /**
     * These hold dates without a time; loadData appends 00:00:00 and 23:59:59 so that whole days
     * are covered.
     */
    String startDate = "";
    String endDate = "";
    private LinearLayoutManager layoutManager;
    private TransactionGroupAdapter adapter = null;
    /**
     * Recounted on each success from the children of all groups and compared with the server total
     * to stop load-more.
     */
    private int loadedCount = 0;

    /**
     * Holds every raw row fetched since the last reload. Groups are rebuilt from this full list,
     * so a day that spans two pages still ends up in one group.
     */
    private List<GTranactionQueryListModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * groupByDate replaces this field with a new list, so the adapter is handed the current list
     * through setGroups after each load.
     */
    private List<GroupTranactionQueryEntity> groups = new ArrayList<>();

    // Tab筛选
    TextView todayTab;
    TextView yesterdayTab;
    TextView weekTab;
    TextView allTab;
    TextView dateRangeText;
    ImageView dateFilterIcon;

    /**
     * Holds R.id.dateFilterIcon while a custom range is active, so none of the four tabs is
     * highlighted and a click on any tab is processed.
     */
    private int selectedTabId = R.id.todayTab;
    /**
     * Read from the intent; init maps 1 to today, 2 to the yesterday tab, 3 to the week tab, 0
     * (the default) to all, and 5 to the startTime/endTime range.
     */
    private Integer queryType = 0;

    private CalendarDialog dateRangeDialog;


    /**
     * The TreeSet treats heads that parse to the same number as equal and keeps the first one
     * added. Two rows dated 2024-05-01 therefore leave one group, carrying the amount and count of
     * the earlier row in rows. The result is in ascending date order.
     */
    public static ArrayList<GroupTranactionQueryEntity> deduplicateGroups(List<GroupTranactionQueryEntity> groups) {
        Set<GroupTranactionQueryEntity> deduplicatedSet = new TreeSet<>((t1, t2) -> compareHeadAsLong(t1, t2));
        deduplicatedSet.addAll(groups);
        return new ArrayList<>(deduplicatedSet);
    }

    /**
     * After dots and dashes are stripped, "2024.05.01" and "2024-05-01" both become 20240501 and
     * compare equal. A head that is not numeric after stripping makes the Long constructor throw
     * NumberFormatException.
     */
    private static int compareHeadAsLong(GroupTranactionQueryEntity t1, GroupTranactionQueryEntity t2) {
        String s1 = t1.getHead().replaceAll("\\.", "").replaceAll("-", "");
        String s2 = t2.getHead().replaceAll("\\.", "").replaceAll("-", "");
        Long price1 = new Long(s1);
        Long price2 = new Long(s2);
        return price1.compareTo(price2);
    }

    /**
     * Descending order, newest date first. Dots and dashes are removed (heads come from
     * DateUtils2.formatDate, "yyyy-MM-dd"). 2024-05-01 gives 20240501, and the difference of two
     * such values fits in an int.
     */
    private static int compareHeadDesc(GroupTranactionQueryEntity t1, GroupTranactionQueryEntity t2) {
        String s1 = t1.getHead().replaceAll("\\.", "").replaceAll("-", "");
        String s2 = t2.getHead().replaceAll("\\.", "").replaceAll("-", "");
        // For heads 2024-05-01 (t1) and 2024-05-02 (t2) this returns 20240502 - 20240501 = 1,
        // which puts t1 after t2.
        return Integer.parseInt(s2) - Integer.parseInt(s1);
    }


    /**
     * The order matters. readIntentExtras must run before the queryType branch, and refreshLayout
     * and recyclerView must be found before initRecyclerView uses them. The branches only set
     * dates and styling without loading, because afterInit issues the first request.
     */
    @Override
    protected void init() {
        StatusBarHelper.setTranslucentStatus(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        readIntentExtras();
        emptyLayout = findViewById(R.id.empty_layout);
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558583);
        titlebar.setTitle("交易查询");
        titlebar.setRightText("筛选");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(TranactionQueryListActivity.this, TranactionQueryScreenActivity.class);
                intent.putExtra("merInfo", merInfo);
                intent.putExtra("orderId", orderId);
                intent.putExtra("snCode", snCode);
                intent.putExtra("cardType", cardType); // 初始化卡类型筛选
                intent.putExtra("channelFlag", channelFlag);
                intent.putStringArrayListExtra("payType", (ArrayList<String>) payTypes); // 初始化支付方式筛选
                startActivityForResult(intent, 101);
            }
        });
        // Tab初始化
        todayTab = findViewById(R.id.todayTab);
        yesterdayTab = findViewById(R.id.yesterdayTab);
        weekTab = findViewById(R.id.weekTab);
        allTab = findViewById(R.id.allTab);
        dateRangeText = findViewById(R.id.dateRangeText);
        dateFilterIcon = findViewById(R.id.dateFilterIcon);

        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        initRecyclerView();

        todayTab.setOnClickListener(tabClickListener);
        yesterdayTab.setOnClickListener(tabClickListener);
        weekTab.setOnClickListener(tabClickListener);
        allTab.setOnClickListener(tabClickListener);
        dateFilterIcon.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog();
            }
        });

        // Only case 5 uses the startTime/endTime extras and shows them in dateRangeText.
        if (1 == queryType) {
            selectedTabId = R.id.todayTab;
            startDate = DateUtils2.getCurrentDate();
            endDate = DateUtils2.getCurrentDate();
            updateTabColors();
        } else if (queryType == 2) {
            selectedTabId = R.id.yesterdayTab;
            startDate = DateUtils2.getRangeStart("yyyy-MM-dd");
            endDate = DateUtils2.getRangeEnd();
            updateTabColors();
        } else if (queryType == 3) {
            selectedTabId = R.id.weekTab;
            startDate = DateUtils2.getPeriodStart();
            endDate = DateUtils2.getCurrentDate();
            updateTabColors();
        } else if (queryType == 0) {
            selectedTabId = R.id.allTab;
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                // The stored createTime is split at the first space to keep the date part, e.g.
                // "2023-06-15 10:20:30" gives "2023-06-15". The fixed start date below is used
                // when nothing is stored.
                startDate = SpUtils.getString("createTime").split(" ")[0];
                endDate = DateUtils2.getCurrentDate();
            } else {
                startDate = "2023-01-01";
                endDate = DateUtils2.getCurrentDate();
            }
            updateTabColors();
        } else if (queryType == 5) {
            selectedTabId = R.id.dateFilterIcon;
            startDate = startTime;
            endDate = endTime;
            // Dashes become dots so that the single dash between the two dates reads as the
            // separator, e.g. "2024.05.01-2024.05.31".
            dateRangeText.setText(startDate.replaceAll("-", ".") + "-" + endDate.replaceAll("-", "."));
            updateTabColors();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // If there is no intent, queryType stays 0 (all) and the time and channel strings keep
        // their defaults.
        if (intent == null) {
            return;
        }
        queryType = intent.getIntExtra("queryType", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        channelFlag = intent.getStringExtra("channelFlag");
    }

    // Tab颜色和文字样式更新
    private void selectTab(int tabId) {
        // This styles tabs by the argument rather than by selectedTabId, because onTabClick only
        // updates selectedTabId after this call returns. Each case then sets the range, clears the
        // custom range text and reloads with the loading indicator.
        todayTab.setTextColor(getResources().getColor(tabId == R.id.todayTab ? 2131034208 : 2131034209));
        yesterdayTab.setTextColor(getResources().getColor(tabId == R.id.yesterdayTab ? 2131034208 : 2131034209));
        weekTab.setTextColor(getResources().getColor(tabId == R.id.weekTab ? 2131034208 : 2131034209));
        allTab.setTextColor(getResources().getColor(tabId == R.id.allTab ? 2131034208 : 2131034209));

        todayTab.setBackgroundResource(tabId == R.id.todayTab ? R.drawable._f3ddbd_raduis_left4 : R.drawable.white_raduis_left4);
        yesterdayTab.setBackgroundResource(tabId == R.id.yesterdayTab ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        weekTab.setBackgroundResource(tabId == R.id.weekTab ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        allTab.setBackgroundResource(tabId == R.id.allTab ? R.drawable._f3ddbd_raduis_right4 : R.drawable.white_right4);


        switch (tabId) {
            case R.id.todayTab:
                startDate = DateUtils2.getCurrentDate();
                endDate = DateUtils2.getCurrentDate();
                dateRangeText.setText("");
                reload(true);
                break;
            case R.id.yesterdayTab:
                startDate = DateUtils2.getRangeStart("yyyy-MM-dd");
                endDate = DateUtils2.getRangeEnd();
                dateRangeText.setText("");
                reload(true);
                break;
            case R.id.weekTab:
                startDate = DateUtils2.getPeriodStart();
                endDate = DateUtils2.getCurrentDate();
                dateRangeText.setText("");
                reload(true);
                break;
            case R.id.allTab:
                queryType = 0;
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    startDate = SpUtils.getString("createTime").split(" ")[0];
                    endDate = DateUtils2.getCurrentDate();
                } else {
                    startDate = "2023-01-01";
                    endDate = DateUtils2.getCurrentDate();
                }
                dateRangeText.setText("");
                reload(true);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427566;
    }

    @Override
    protected void afterInit() {
        showLoading();
        loadData(true);
    }

    private ChildTranactionQueryEntity toChildEntity(GTranactionQueryListModel.DataDTO.RowsDTO rowsDTO) {
        ChildTranactionQueryEntity childTranactionQueryEntity = new ChildTranactionQueryEntity();
        // The merchant id is appended in parentheses only when present, e.g. "Shop(123)". A
        // missing id leaves just the name.
        childTranactionQueryEntity.setMerName(rowsDTO.getMerName() + (TextUtils.isEmpty(rowsDTO.getMerId()) ? "" : "(" + rowsDTO.getMerId() + ")"));
        childTranactionQueryEntity.setAmount(rowsDTO.getTransAmount());
        childTranactionQueryEntity.setSn(rowsDTO.getSnCode());
        childTranactionQueryEntity.setTranTime(rowsDTO.getTransTime());
        // Only pay type 1 adds the card type name in parentheses after the payment mode name.
        if (rowsDTO.getPayType() == 1) {
            childTranactionQueryEntity.setCardTypeName(PaymentUtils.getPaymentModeName(rowsDTO.getPayType()) + "(" + PaymentUtils.getCardTypeName(rowsDTO.getCardType()) + ")");
        } else {
            childTranactionQueryEntity.setCardTypeName(PaymentUtils.getPaymentModeName(rowsDTO.getPayType()));
        }
        childTranactionQueryEntity.setOrderNumber(rowsDTO.getOrderId());
        return childTranactionQueryEntity;
    }

    private void loadData(boolean showLoading) {
        PTranactionQuery p = new PTranactionQuery();
        p.setPageNum(pageNum);
        p.setPageSize(pageSize);
        // A cardType of 0 means no card filter and is sent as null.
        p.setCardType(cardType == 0 ? null : cardType);
        if (payTypes.size() != 0) {
            // Builds a comma list with no trailing comma, e.g. ["1","3"] gives "1,3". An empty
            // list leaves payType unset.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < payTypes.size(); i++) {
                if (payTypes.size() - 1 == i) {
                    stringBuffer.append(payTypes.get(i));
                } else {
                    stringBuffer.append(payTypes.get(i) + ",");
                }
            }
            p.setPayType(stringBuffer.toString());
        }
        if (!TextUtils.isEmpty(merInfo)) {
            p.setMerInfo(merInfo);
        }
        if (!TextUtils.isEmpty(orderId)) {
            p.setOrderId(orderId);
        }
        if (!TextUtils.isEmpty(snCode)) {
            p.setSnCode(snCode);
        }
        p.setStartTime(startDate + " 00:00:00");
        p.setEndTime(endDate + " 23:59:59");
        p.setChannelFlag(!"".equals(channelFlag) ? channelFlag : null);
        // The request is tagged with the activity's local class name.
        PostRequest request = (PostRequest) HttpClient.post(ApiUrls.TRANSACTION_QUERY_LIST).tag(this.getLocalClassName());
        request.upJson(JSON.toJSONString(p)).execute(new JsonCallback2<GTranactionQueryListModel>() {
            @Override
            public void onError(Response<GTranactionQueryListModel> response) {
                super.onError(response);
                Logger.d("onError2");
                // Only a load-more request rolls the page back; a refresh always restarts at page
                // 1.
                if (isLoadingMore) {
                    pageNum--;
                }
                ToastUtils2.showToast(MyApplication.getAppContext(), response.message());
            }

            @Override
            public void onSuccess(Response<GTranactionQueryListModel> response) {
                // A code of 1 means success; any other code shows the server message and leaves
                // the list untouched.
                if (response.body().getCode() != 1) {
                    ToastUtils2.showMessage(activity, response.body().getMessage());
                    if (isLoadingMore) {
                        pageNum--;
                    }
                    return;
                }
                // A null data field returns without changing rows or groups; onFinish still stops
                // the refresh and load-more animations.
                if (response.body().getData() == null) {
                    return;
                }
                if (response.body().getCode() != 1) {
                    ToastUtils2.showToast(activity, response.body().getMessage());
                    return;
                }

                GTranactionQueryListModel.DataDTO data = response.body().getData();
                // 刷新时清空已加载的数据
                if (!isLoadingMore) {
                    rows.clear();
                }
                // Every row lands in exactly one group, so this sum equals rows.size(). With a
                // total of 45 and a page size of 20, loading stops after page 3, when the count
                // reaches 45.
                loadedCount = 0;
                groupByDate(data);
                for (int i = 0; i < groups.size(); i++) {
                    loadedCount += groups.get(i).getChildren().size();
                }
                refreshLayout.setNoMoreData(loadedCount >= data.getTotal());
                // The empty view follows the server total, not the local list size.
                emptyLayout.setVisibility(data.getTotal() == 0 ? View.VISIBLE : View.GONE);
                Logger.d("groups=" + JSON.toJSONString(groups));
                adapter.setGroups(groups);
            }


            @Override
            public void onStart(Request<GTranactionQueryListModel, ? extends Request> request) {
                super.onStart(request);
                if (showLoading) {
                    showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoading();
            }
        });
    }

    /**
     * Each group's provisional entry carries that row's amountTotal and countTotal. After
     * deduplication, each day keeps the values from its first row in rows. Children are then
     * matched by string equality of the formatted date, which scans every row for each group.
     */
    private void groupByDate(GTranactionQueryListModel.DataDTO dto) {
        // A zero total returns before touching rows or groups.
        if (dto.getTotal() == 0) {
            return;
        }
        groups.clear();
        rows.addAll(dto.getRows());
        for (int i = 0; i < rows.size(); i++) {
            String time = DateUtils2.formatDate(rows.get(i).getTransTime());
            double price = rows.get(i).getAmountTotal();
            int count = rows.get(i).getCountTotal();
            Logger.d("time=" + time);
            groups.add(new GroupTranactionQueryEntity(price, count, time));
        }
        // This replaces the field with a new ascending list; the sort at the end reverses it to
        // newest first.
        groups = deduplicateGroups(groups);

        // 构造children
        for (int i = 0; i < groups.size(); i++) {
            List<ChildTranactionQueryEntity> children = new ArrayList<>();
            for (GTranactionQueryListModel.DataDTO.RowsDTO rowsDTO : rows) {
                String timeNew = DateUtils2.formatDate(rowsDTO.getTransTime());
                if (groups.get(i).getHead().equals(timeNew)) {
                    children.add(toChildEntity(rowsDTO));
                }
            }
            groups.get(i).setChildren(children);
        }
        Collections.sort(groups, (groupTranactionQueryEntity, t1) -> compareHeadDesc(groupTranactionQueryEntity, t1));
    }

    private void initRecyclerView() {
        // The adapter gets the initial groups list here; later loads pass the current list through
        // setGroups.
        refreshLayout.setOnRefreshListener(rl -> onRefreshAction(rl));
        refreshLayout.setOnLoadMoreListener(rl -> onLoadMoreAction(rl));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionGroupAdapter(this, groups);
        recyclerView.setAdapter(adapter);
    }


    // 显示日期范围对话框
    private void showDateRangeDialog() {
        // Any open dialog is dismissed before a new one is built, so only one is shown at a time.
        // The current start and end dates are passed through DateUtils2.convertDate as the
        // preselected range.
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarDialog(activity, DateUtils2.convertDate(startDate), DateUtils2.convertDate(endDate), false, 2131820860);
        dateRangeDialog.onOnclickListener((start, end) -> {
            onDateRangeSelected(start, end);
        });
        dateRangeDialog.show();
    }


    private void onRefreshAction(RefreshLayout rl) {
        reload(false);
    }

    private void onLoadMoreAction(RefreshLayout rl) {
        loadNextPage();
    }

    private void onDateRangeSelected(String start, String end) {
        // The pick is rejected only when both ends are empty; a single missing end is accepted as
        // is.
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            ToastUtils2.showMessage(activity, "请选择日期范围！");
            return;
        }
        startDate = start;
        endDate = end;
        // reload does not read selectedTabId, so switching the highlight afterwards does not
        // change the query.
        reload(true);
        selectedTabId = R.id.dateFilterIcon;
        updateTabColors();
        dateRangeText.setText(startDate.replaceAll("-", ".") + "-" + endDate.replaceAll("-", "."));
        dateRangeDialog.dismiss();
    }

    // Tab点击监听
    private View.OnClickListener tabClickListener = this::onTabClick;

    private void onTabClick(View v) {// 重复点击不重复处理
        // A click on the tab that is already selected does nothing. After a custom range,
        // selectedTabId is the filter icon, so any tab click reloads.
        if (v.getId() != selectedTabId) {
            selectTab(v.getId());
            selectedTabId = v.getId();
        }
    }

    // 加载下一页
    private void loadNextPage() {
        // The flag is set before loadData so its callbacks treat this request as an append.
        isLoadingMore = true;
        pageNum++;
        loadData(false);
    }

    // 重新加载数据
    private void reload(boolean showLoading) {
        // Resetting the page, count and both lists before the request means a stale page or stale
        // rows cannot mix into the new result.
        isLoadingMore = false;
        loadedCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        loadData(showLoading);
    }

    // 按当前选中的Tab更新样式
    public void updateTabColors() {
        todayTab.setTextColor(getResources().getColor(selectedTabId == R.id.todayTab ? 2131034208 : 2131034209));
        yesterdayTab.setTextColor(getResources().getColor(selectedTabId == R.id.yesterdayTab ? 2131034208 : 2131034209));
        weekTab.setTextColor(getResources().getColor(selectedTabId == R.id.weekTab ? 2131034208 : 2131034209));
        allTab.setTextColor(getResources().getColor(selectedTabId == R.id.allTab ? 2131034208 : 2131034209));

        todayTab.setBackgroundResource(selectedTabId == R.id.todayTab ? R.drawable._f3ddbd_raduis_left4 : R.drawable.white_raduis_left4);
        yesterdayTab.setBackgroundResource(selectedTabId == R.id.yesterdayTab ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        weekTab.setBackgroundResource(selectedTabId == R.id.weekTab ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        allTab.setBackgroundResource(selectedTabId == R.id.allTab ? R.drawable._f3ddbd_raduis_right4 : R.drawable.white_right4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are applied only for request code 101 with RESULT_OK. All filter fields are
        // replaced from the result extras, then the list restarts from page 1.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            orderId = data.getStringExtra("orderId");
            merInfo = data.getStringExtra("merInfo");
            snCode = data.getStringExtra("snCode");
            cardType = data.getIntExtra("cardType", 0); // 刷新卡类型筛选
            payTypes = data.getStringArrayListExtra("payType"); // 刷新支付方式筛选
            channelFlag = data.getStringExtra("channelFlag");
            reload(true); // 重新加载数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
