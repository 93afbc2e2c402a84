/*
 * Shows a paged list of trading profit-share rows grouped by transaction date, with a summary of
 * total, credited and pending profit above the list. The date range comes from one of three
 * sources: the launching intent's query type, one of four tabs, or a calendar dialog. Further
 * filters come back from a screening activity through onActivityResult. Each filter change goes
 * through resetAndLoad, which clears paging state and sends two POST requests with the same filter
 * body: one for the summary and one for a page of rows. Rows from every loaded page build up in
 * rows, and fillGroups rebuilds the date groups from all of them, newest date first. init binds
 * views and sets the starting date range, and afterInit sends the first requests.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;
import app.dialog.CalendarDialog;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import app.util.ClickHelper;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.TradingGroupAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.dto.FenRunstatisticalDTO;
import com.obvetor.zhongys.agent.dto.GroupEntity;
import com.obvetor.zhongys.agent.dto.TradingDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

public class TradingFenRunActivity extends BaseActivity {

    TextView tabToday; // 今日
    TextView tabYesterday; // 昨日
    TextView tabThisMonth; // 本月
    TextView tabSinceOpen; // 至开户
    TextView dateRangeText;
    ImageView dateFilterButton;
    TextView totalProfitText;
    TextView profitLabelText;
    TextView creditedProfitText;			// 已入账
    TextView pendingProfitText; 			// 未入账
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private LinearLayout emptyView;
    private CalendarDialog dateDialog;
    private LinearLayoutManager layoutManager;

    /**
     * Number of the page requested most recently. It starts at 1, loadNextPage increments it
     * before a request, and onError steps it back when that page fails.
     */
    private int pageNum = 1;           // 当前页号，从1开始
    int pageSize = 20;             // 每页条数
    /**
     * When true, onNext keeps the rows already loaded and appends the new page to them.
     * resetAndLoad sets it false and loadNextPage sets it true.
     */
    private boolean loadingMore;       // 是否正在加载更多
    /**
     * The value 99 means no filter: loadTrades and loadStatistics leave this key out of the
     * request body. The screening result also defaults to 99 when the extra is absent. The same
     * applies to monthSettleStatus.
     */
    int creditStatus = 99;   // 入账状态
    /**
     * A value of 0 leaves machineType out of the request body. When the activity has an intent,
     * readIntent replaces it with the intent extra, or with 4 if that extra is missing.
     */
    int machineType = 0;	// 机具类型
    int monthSettleStatus = 99;  // 月结状态
    /**
     * Sent only when non-empty. It must stay an ArrayList, because the screening intent casts it
     * to ArrayList.
     */
    List<String> payTypes = new ArrayList<>(); // 支付类型
    int profitType = 1;   // 分润类型
    String snCode = "";			//机具编码
    String merInfo = "";			//商户信息
    /**
     * These two are used only when queryType is "0", as the custom start and end dates.
     */
    String intentStartTime;         // 外部传入开始日期
    String intentEndTime;           // 外部传入结束日期
    String startTransDate = ""; // 交易开始时间
    String endTransDate = "";   // 交易结束时间
    String startCreditDate = ""; // 入账开始日期
    String endCreditDate = "";   // 入账结束日期
    private TradingGroupAdapter adapter = null;
    /**
     * Total child rows across all groups after the last successful page. It is compared with the
     * server total to decide whether more pages exist.
     */
    private int childCount = 0;
    /**
     * Raw rows from every page loaded since the last reset. groups is always derived from this
     * list.
     */
    private List<TradingDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * The adapter receives this list in setupList. fillGroups later replaces it with a new list,
     * so onNext has to pass it to the adapter again.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * Can also hold the date filter button's id when a custom range is active. updateTabStyles
     * reads it to highlight the selection.
     */
    private int selectedTabId = R.id.tab_today; // 当前选中的 Tab（默认今日）
    /**
     * Read once in init to choose the starting date range. The since-open tab also sets it.
     */
    private String queryType = "1";          // 查询类型：1今日、2昨日、4本月、5至开户、0自定义日期
    private View.OnClickListener tabClickListener = this::onTabClick; // Tab 点击监听

    /**
     * Removes duplicate groups and sorts them by date in a TreeSet whose comparator removes the
     * dashes from each head and compares the result as an integer. Groups with the same head
     * compare equal, so only one group per date is kept. Every head must contain only digits and
     * dashes, or Integer parsing throws NumberFormatException.
     */
    public static ArrayList<GroupEntity> distinctSortedGroups(List<GroupEntity> list) {
        // 使用TreeSet：自动去重 + 自动排序
        Set<GroupEntity> set = new TreeSet<>(new Comparator<GroupEntity>() {
            @Override
            public int compare(GroupEntity o1, GroupEntity o2) {
                // 按头部日期升序
                Integer date1 = new Integer(o1.getHead().replace("-",""));
                Integer date2 = new Integer(o2.getHead().replace("-",""));
                return date1.compareTo(date2);
            }
        });

        // TreeSet.add does not replace an element that compares equal. The first group added for a
        // date is kept, and it carries the profit sum of the first row with that date.
        set.addAll(list);
        return new ArrayList<>(set); // 转换回List
    }

    /**
     * Copies a row field by field into the child entity that the grouped adapter shows under a
     * date header.
     */
    private ChildEntity toChildEntity(TradingDTO.DataDTO.RowsDTO src) {
        ChildEntity dst = new ChildEntity();
        dst.setMachineType(src.getMachineType());
        dst.setSnCode(src.getSnCode());
        dst.setOrderId(src.getOrderId());
        dst.setPayType(src.getPayType());
        dst.setTransAmount(src.getTransAmount());
        dst.setMerCappingFee(src.getMerCappingFee());
        dst.setTransTime(src.getTransTime());
        dst.setProceedsTemplateId(src.getProceedsTemplateId());
        dst.setProceedsTemplateName(src.getProceedsTemplateName());
        dst.setTransRealProfit(src.getTransRealProfit());
        dst.setIsflagProceedsMonth(src.getIsflagProceedsMonth());
        dst.setProceedsCreditStatus(src.getProceedsCreditStatus());
        dst.setProceedsCreditDate(src.getProceedsCreditDate());
        dst.setProceedsCalculationType(src.getProceedsCalculationType());
        dst.setTransRealProfitSum(src.getTransRealProfitSum());
        dst.setMerName(src.getMerName());
        return dst;
    }

    /**
     * Sets the date range for the tapped tab, reloads, then restyles. The dates are set before
     * resetAndLoad and updateTabStyles, so both the requests and the range label use the new
     * range. Any other id, such as the date filter button, reaches the default case: the dates and
     * data stay as they are, but the styles are still refreshed.
     */
    private void selectQueryType(int id) {
        selectedTabId = id;
        boolean needsUpdate = true; // 标记是否需要重置分页与加载数据
        switch (id) {
            case R.id.tab_today:
                startTransDate = DateUtils2.getToday();
                endTransDate = DateUtils2.getToday();
                break;
            case R.id.tab_yesterday:
                startTransDate = DateUtils2.getDateOffsetDaysDash(-1);
                endTransDate = DateUtils2.getDateOffsetDaysDash(-1);
                break;
            case R.id.tab_this_month:
                startTransDate = DateUtils2.getFirstDayOfMonth();
                endTransDate = DateUtils2.getToday();
                break;
            case R.id.tab_since_open:
                queryType = "5";
                // The since-open start is the text before the first space in the stored
                // createTime. When that value is empty, a fixed start date is used instead.
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    startTransDate = SpUtils.getString("createTime").split(" ")[0];
                    endTransDate = DateUtils2.getToday();
                } else {
                    startTransDate = "2023-01-01";
                    endTransDate = DateUtils2.getToday();
                }
                break;
            default:
                needsUpdate = false;
                break;
        }

        if (needsUpdate) {
            resetAndLoad();
        }

        updateTabStyles();
    }

    /**
     * Copies the launch parameters and maps queryType to the tab that starts highlighted. Any
     * other value, including null when the extra is missing, keeps the default today tab. A null
     * queryType also matches no branch in init, so the requests then send empty start and end
     * dates.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        machineType = intent.getIntExtra("machineType", 4);
        queryType = intent.getStringExtra("queryType");
        intentStartTime = intent.getStringExtra("startTime");
        intentEndTime = intent.getStringExtra("endTime");
        if ("1".equals(queryType)) {
            selectedTabId = R.id.tab_today;
        } else if("2".equals(queryType)) {
            selectedTabId = R.id.tab_yesterday;
        } else if("4".equals(queryType)) {
            selectedTabId = R.id.tab_this_month;
        } else if("5".equals(queryType)) {
            selectedTabId = R.id.tab_since_open;
        } else if("0".equals(queryType)) {
            selectedTabId = R.id.btn_date_filter;
        }
    }

    /**
     * Builds the filter body from the current fields and posts it with the stored cookie header.
     * The network call runs on the io scheduler and the result is handled on the main thread. The
     * body matches loadStatistics except that pageNum comes from the argument.
     */
    private void loadTrades(int page) {
        JSONObject jb = new JSONObject();
        if (creditStatus != 99) {
            jb.put("creditStatus", creditStatus);
        }
        if (monthSettleStatus != 99) {
            jb.put("monthSettleStatus", monthSettleStatus);
        }
        if (machineType != 0) {
            jb.put("machineType", machineType);
        }
        if (!payTypes.isEmpty()) {
            jb.put("payTypes", payTypes);
        }
        jb.put("pageNum", page);
        jb.put("pageSize", pageSize);
        jb.put("profitType", profitType);
        jb.put("snCode", snCode);
        jb.put("startTransDate", startTransDate);
        jb.put("endTransDate", endTransDate);
        jb.put("startCreditDate", startCreditDate);
        jb.put("endCreditDate", endCreditDate);
        jb.put("merInfo", merInfo);
        HttpClient.<String>post(ApiUrls.tradingListUrl)
                .upJson(jb.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // A code of 1 means success; any other code only shows the server message,
                        // and the list stays unchanged.
                        TradingDTO dto = new Gson().fromJson(response.body(), TradingDTO.class);
                        if (dto.getCode() == 1) {
                            // A refresh or first load starts from an empty rows list, while a
                            // load-more keeps earlier pages so that fillGroups regroups all of
                            // them together.
                            if (!loadingMore) {
                                rows.clear();
                            }
                            // childCount is rebuilt from scratch after each page. Example with
                            // total 45 and pageSize 20: page 1 gives 20 < 45, so more can load.
                            // Page 3 brings it to 45 ≥ 45, and setNoMoreData(true) stops further
                            // load-more.
                            childCount = 0;
                            fillGroups(dto.getData());
                            for (int i = 0; i < groups.size(); i++) {
                                childCount += groups.get(i).getChildren().size();
                            }
                            refreshLayout.setNoMoreData(childCount >= dto.getData().getTotal());
                            // The empty view is shown only when the server reports a total of
                            // zero.
                            emptyView.setVisibility(dto.getData().getTotal() != 0 ? View.GONE : View.VISIBLE);
                            adapter.setGroups(groups);
                        } else {
                            showTip(dto.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dismissLoading();
                        // The page number is stepped back only for a failed page above 1 that is
                        // still the current one. For example, if page 3 fails, pageNum returns to
                        // 2 and the next load-more asks for page 3 again.
                        if (page > 1 && page == pageNum) {
                            pageNum--;
                        }
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator shown in afterInit is dismissed when the list
                        // request completes or fails.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        dismissLoading();
                    }
                });
    }

    /**
     * Paging state is reset before the requests go out, so the summary sends pageNum 1 and onNext
     * sees loadingMore as false and clears the old rows.
     */
    private void resetAndLoad() {
        loadingMore = false;
        childCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        loadStatistics();
        loadTrades(pageNum);
    }

    /**
     * Requests the profit totals for the same filters and writes them, formatted, into the three
     * summary fields. On error it only shows a tip; the refresh indicators and loading dialog are
     * left to the list request.
     */
    private void loadStatistics() {
        JSONObject jb = new JSONObject();
        if (creditStatus != 99) {
            jb.put("creditStatus", creditStatus);
        }
        if (monthSettleStatus != 99) {
            jb.put("monthSettleStatus", monthSettleStatus);
        }
        if (machineType != 0) {
            jb.put("machineType", machineType);
        }
        if (!payTypes.isEmpty()) {
            jb.put("payTypes", payTypes);
        }
        jb.put("pageNum", pageNum);
        jb.put("pageSize", pageSize);
        jb.put("profitType", profitType);
        jb.put("snCode", snCode);
        jb.put("startTransDate", startTransDate);
        jb.put("endTransDate", endTransDate);
        jb.put("startCreditDate", startCreditDate);
        jb.put("endCreditDate", endCreditDate);
        jb.put("merInfo", merInfo);
        HttpClient.<String>post(ApiUrls.tradingStatisticsUrl)
                .upJson(jb.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        FenRunstatisticalDTO statisticalDTO = new Gson().fromJson(response.body(), FenRunstatisticalDTO.class);
                        if (statisticalDTO.getCode() == 1) {
                            totalProfitText.setText(AmountFormatter.formatAmount(statisticalDTO.getData().getTotalRealProfit()));
                            profitLabelText.setText("交易分润汇总(元)");
                            creditedProfitText.setText(AmountFormatter.formatAmount(statisticalDTO.getData().getCreditTotalRealProfit()));
                            pendingProfitText.setText(AmountFormatter.formatAmount(statisticalDTO.getData().getToBeCreditTotalRealProfit()));
                        } else {
                            showTip(statisticalDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }



    /**
     * Adds the new page to rows, creates one candidate group per row keyed by the date part of
     * transTime, then removes duplicates and sorts them ascending. It then attaches, for each
     * group, every row whose date matches, and finally re-sorts the groups with the newest first.
     * If the server total is zero it returns at once and groups stays as resetAndLoad left it. A
     * transTime without a space uses its whole text as the key.
     */
    private void fillGroups(TradingDTO.DataDTO dataDTO) {
        if (dataDTO.getTotal() == 0) {
            return;
        }
        groups.clear();
        rows.addAll(dataDTO.getRows());
        for (int i = 0; i < rows.size(); i++) {
            String daParent = rows.get(i).getTransTime();
            String[] split2 = daParent.split(" ");
            // Each group's header value comes from the row's transRealProfitSum, so groups for the
            // same date differ only in that value before duplicates are removed.
            groups.add(new GroupEntity(rows.get(i).getTransRealProfitSum(), split2[0] + ""));
        }
        // 数据去重
        groups = distinctSortedGroups(groups);
        // 添加子类
        for (int i = 0; i < groups.size(); i++) {
            List<ChildEntity> childEntities = new ArrayList<>();
            for (TradingDTO.DataDTO.RowsDTO row : rows) {
                String daParent = row.getTransTime();
                String[] split2 = daParent.split(" ");
                if (groups.get(i).getHead().equals(split2[0])) {
                    childEntities.add(toChildEntity(row));
                }
            }
            groups.get(i).setChildren(childEntities);
        }
        // 数据排序
        Collections.sort(groups, (o1, o2) -> compareByHeadDesc(o1, o2));
    }

    /**
     * Connects pull-to-refresh and load-more to the reload paths. The adapter starts with the
     * current groups instance.
     */
    private void setupList() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradingGroupAdapter(this, groups);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout rl) {
        resetAndLoad();
    }

    private void onLoadMore(RefreshLayout rl) {
        loadNextPage();
    }

    private void loadNextPage() {
        // The page number goes up before the request; onError steps it back if that page fails.
        loadingMore = true;
        // loadingMore is set first, so onNext appends this page instead of clearing rows.
        pageNum++;
        loadTrades(pageNum);
    }

    /**
     * Dismisses any dialog still open before creating a new one, so dialogs do not stack. The new
     * dialog opens on the current range, converted with toDashDate.
     */
    private void showDateDialog() {
        Dialog dialog = dateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        dateDialog = new CalendarDialog(activity, DateUtils2.toDashDate(startTransDate), DateUtils2.toDashDate(endTransDate), false, 2131820860);
        dateDialog.onOnclickListener(this::onDateRangePicked);
        dateDialog.show();
    }

    private void onDateRangePicked(String start, String end) {
        // Only a pick where both dates are empty is rejected; a single empty end is passed through
        // unchanged.
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            ToastUtils2.show(activity,"请选择日期范围！");
            return;
        }
        startTransDate = start;
        endTransDate = end;
        // The dates are assigned before resetAndLoad so both requests use the picked range. The
        // selection then moves to the date filter button so that updateTabStyles clears the tab
        // highlights.
        resetAndLoad();
        selectedTabId = R.id.btn_date_filter;
        updateTabStyles();
        dateDialog.dismiss();
    }

    private void onTabClick(View v) {
        // Tapping the tab that is already selected does nothing, so it never reloads. Once a
        // custom range is active, every tab counts as a change.
        if (v.getId() != selectedTabId) {
            selectQueryType(v.getId());
            selectedTabId = v.getId();
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427560;
    }

    @Override
    protected void afterInit() {
        // This loading indicator is dismissed by the list request's onComplete or onError. The
        // lists are still empty here, so the first load skips resetAndLoad.
        showLoading();
        loadStatistics();
        loadTrades(pageNum);
    }

    @Override
    protected void init() {
        StatusBarHelper.setTransparent(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);
        // readIntent must run first, so that queryType and selectedTabId are known before the
        // starting range and styles are set further down.
        readIntent();
        emptyView = findViewById(R.id.ll_empty_view);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558583);
        titlebarView.setTitle("交易分润");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(TradingFenRunActivity.this, ScreeningNewActivity.class);
                intent.putExtra("title", "交易分润筛选");
                intent.putExtra("merInfo", merInfo);
                intent.putExtra("startCreditDate", startCreditDate);
                intent.putExtra("endCreditDate", endCreditDate);
                intent.putExtra("snCode", snCode);
                intent.putExtra("monthSettleStatus", monthSettleStatus);
                intent.putExtra("creditStatus", creditStatus);
                intent.putStringArrayListExtra("payType", (ArrayList<String>) payTypes);
                startActivityForResult(intent, 101);

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // 时间筛选 Tab
        tabToday = findViewById(R.id.tab_today);
        tabYesterday = findViewById(R.id.tab_yesterday);
        tabThisMonth = findViewById(R.id.tab_this_month);
        tabSinceOpen = findViewById(R.id.tab_since_open);
        dateRangeText = findViewById(R.id.date_range_text);
        dateFilterButton = findViewById(R.id.btn_date_filter);
        totalProfitText= findViewById(R.id.tv_total_profit);
        profitLabelText= findViewById(R.id.time);
        creditedProfitText= findViewById(R.id.tv_credited);
        pendingProfitText= findViewById(R.id.tv_pending);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_trade_list);
        // setupList needs refreshLayout and recyclerView, which are found just above.
        setupList();
        tabToday.setOnClickListener(tabClickListener);
        tabYesterday.setOnClickListener(tabClickListener);
        tabThisMonth.setOnClickListener(tabClickListener);
        tabSinceOpen.setOnClickListener(tabClickListener);
        dateFilterButton.setOnClickListener(new ClickHelper.OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showDateDialog();
            }
        });

        // Sets the starting range for the intent's query type without loading, because afterInit
        // sends the first requests. For "0", the range comes from the intent's start and end
        // extras and the date filter button is highlighted.
        if ("1".equals(queryType)) {
            startTransDate = DateUtils2.getToday();
            endTransDate = DateUtils2.getToday();
            updateTabStyles();
        } else if("2".equals(queryType)) {
            startTransDate = DateUtils2.getDateOffsetDaysDash(-1);
            endTransDate = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabStyles();
        } else if("4".equals(queryType)) {
            startTransDate = DateUtils2.getFirstDayOfMonth();
            endTransDate = DateUtils2.getToday();
            updateTabStyles();
        } else if("5".equals(queryType)) {
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                startTransDate =  SpUtils.getString("createTime").split(" ")[0];
                endTransDate = DateUtils2.getToday();
            } else {
                startTransDate = "2023-01-01";
                endTransDate = DateUtils2.getToday();
            }
            updateTabStyles();
        } else if("0".equals(queryType)) {
            selectedTabId = R.id.btn_date_filter;
            startTransDate = this.intentStartTime;
            endTransDate = this.intentEndTime;
            updateTabStyles();
        }

    }

    /** 更新按钮样式（选中/未选中） */
    public void updateTabStyles() {
        // Highlights whichever view matches selectedTabId and sets the others to their plain
        // style. The range label is then rebuilt from the current dates, so callers must set
        // startTransDate and endTransDate before calling.
        tabToday.setTextColor(getResources().getColor(selectedTabId == R.id.tab_today ? 2131034208 : 2131034209));
        tabYesterday.setTextColor(getResources().getColor(selectedTabId == R.id.tab_yesterday ? 2131034208 : 2131034209));
        tabThisMonth.setTextColor(getResources().getColor(selectedTabId == R.id.tab_this_month ? 2131034208 : 2131034209));
        tabSinceOpen.setTextColor(getResources().getColor(selectedTabId == R.id.tab_since_open ? 2131034208 : 2131034209));

        tabToday.setBackgroundResource(selectedTabId == R.id.tab_today ? R.drawable._f3ddbd_raduis_left4 : R.drawable.white_raduis_left4);
        tabYesterday.setBackgroundResource(selectedTabId == R.id.tab_yesterday ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        tabThisMonth.setBackgroundResource(selectedTabId == R.id.tab_this_month ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        tabSinceOpen.setBackgroundResource(selectedTabId == R.id.tab_since_open ? R.drawable._f3ddbd_raduis_right4 : R.drawable.white_right4);

        // The date filter button has its own pair of backgrounds and is highlighted only while a
        // custom range is active.
        dateFilterButton.setBackgroundResource(selectedTabId == R.id.btn_date_filter ? 2131558472 : 2131558471);
        dateRangeText.setText(DateUtils2.toDotDate(startTransDate) + "-" + DateUtils2.toDotDate(endTransDate));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            merInfo = data.getStringExtra("merInfo");
            startCreditDate = data.getStringExtra("startCreditDate");
            endCreditDate = data.getStringExtra("endCreditDate");
            snCode = data.getStringExtra("snCode");
            monthSettleStatus = data.getIntExtra("monthSettleStatus",99);
            creditStatus = data.getIntExtra("creditStatus",99);
            payTypes = data.getStringArrayListExtra("payType");
            resetAndLoad();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    /**
     * Subtracts a's integer from b's, so later dates sort first. For example, 1205 and 1130 give
     * 1205 − 1130 = 75 > 0, which puts the 1130 group after the 1205 group.
     */
    private static int compareByHeadDesc(GroupEntity a, GroupEntity b) {
        return Integer.parseInt(b.getHead().replace("-", ""))
                - Integer.parseInt(a.getHead().replace("-", ""));
    }

}
