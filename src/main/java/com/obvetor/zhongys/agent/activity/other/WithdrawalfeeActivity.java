/*
 * Shows a paged list of withdrawal-fee profit records grouped by transaction date, with a summary
 * header above it. The date range comes from four tabs, a calendar dialog or intent arguments, and
 * extra filters come back from a screening screen. Every filter change goes through
 * reloadFirstPage, which resets paging and fires loadSummary and loadPage together, while pull-up
 * goes through loadNextPage. Both requests build the same JSON body from the shared filter fields.
 * loadPage appends the raw rows, regroups all of them with groupRows and hands the new group list
 * to the adapter, while selectedTabId, startDate and endDate drive updateTabStyles.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiUrls;
import com.obvetor.zhongys.agent.R;
import app.dialog.CalendarDialog;
import app.util.ClickHelper;
import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.ProfitDetailAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.dto.FenRunstatisticalDTO;
import com.obvetor.zhongys.agent.dto.GroupEntity;
import com.obvetor.zhongys.agent.dto.WithdrawalfeeDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WithdrawalfeeActivity extends BaseActivity {

    TextView tabOne;
    TextView tabTwo;
    TextView tabThree;
    TextView tabFour;
    TextView dateRangeText;
    ImageView filterButton;
    /**
     * Custom range read from the intent; it is copied into startDate and endDate only when
     * queryType is "0".
     */
    String startTime;
    String endTime;
    private CalendarDialog filterDialog;
    TextView profitTotalText;
    TextView profitLabelText;
    TextView creditedProfitText;
    TextView pendingProfitText;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    LinearLayout emptyView;
    /**
     * Page currently requested; loadNextPage pre-increments it and a failed load-more rolls it
     * back, so the next pull asks for the same page again.
     */
    private int pageNum = 1;
    int creditStatus = 99;//入账状态 0 待入账 1已入账，99 时不传
    int machineType = 0;//机器类型，0 时不传
    int monthSettleStatus = 99;//1 月结  0 日结，99 时不传
    int pageSize = 20;
    int profitType = 3;
    String snCode = "";//机具SN号
    String startDate = "";//例:2022-11-11
    String endDate = "";//例:2022-11-11
    String startCreditDate="";//分润日期(开始)
    String endCreditDate="";//分润日期(结束)
    /**
     * Recomputed after each successful page as the number of children across all groups, which
     * equals the number of accumulated rows, then compared with the server total to stop
     * load-more.
     */
    private int loadedCount=0;//已经加载的条数
    /**
     * Rebuilt from rows after every successful page; groupRows replaces this reference with a new
     * list, so the adapter has to be given it again each time.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * Raw rows from every page loaded since the last reset; grouping is always recomputed from
     * this whole list, not just from the newest page.
     */
    private List<WithdrawalfeeDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    private ProfitDetailAdapter adapter = null;
    private LinearLayoutManager layoutManager;
    String merInfo = "";
    /**
     * Besides the four tab ids this can hold R.id.iv_filter, which marks a custom range and
     * highlights the filter icon instead of a tab.
     */
    private int selectedTabId = R.id.tabOne;
    /**
     * True after loadNextPage and false after reloadFirstPage; loadPage uses it to choose between
     * appending to rows and replacing them, and to decide whether a failure rolls pageNum back.
     */
    private boolean loadingMore;

    /**
     * Picks the initial tab and range: "1", "2", "4" and "5" map to the four tabs and "0" to a
     * custom range; it is not sent in either request.
     */
    private String queryType = "1";

    /**
     * Removes duplicate dates and sorts ascending. The comparator turns a head like yyyy-MM-dd
     * into the integer yyyyMMdd, so two groups with the same date compare equal and the TreeSet
     * keeps only the first one added, along with that entry's profit sum. A head with anything
     * other than digits and dashes makes the Integer conversion throw NumberFormatException.
     */
    public static ArrayList<GroupEntity> distinctSortedGroups(List<GroupEntity> groups) {
        Set<GroupEntity> set = new TreeSet<>(new Comparator<GroupEntity>() {
            @Override
            public int compare(GroupEntity o1, GroupEntity o2) {
                Integer date1 = new Integer(o1.getHead().replace("-", ""));
                Integer date2 = new Integer(o2.getHead().replace("-", ""));
                return date1.compareTo(date2);
            }
        });
        set.addAll(groups);
        return new ArrayList<GroupEntity>(set);
    }

    /**
     * Copies the row's fields one by one into a new ChildEntity, the type that each group holds as
     * its children.
     */
    private ChildEntity toChildEntity(WithdrawalfeeDTO.DataDTO.RowsDTO row) {
        ChildEntity entity = new ChildEntity();
        entity.setExtractionFee(row.getExtractionFee());
        entity.setMachineType(row.getMachineType());
        entity.setSnCode(row.getSnCode());
        entity.setOrderId(row.getOrderId());
        entity.setPayType(row.getPayType());
        entity.setTransAmount(row.getTransAmount());
        entity.setMerCappingFee(row.getMerCappingFee());
        entity.setTransTime(row.getTransTime());
        entity.setProceedsTemplateId(row.getProceedsTemplateId());
        entity.setProceedsTemplateName(row.getProceedsTemplateName());
        entity.setWithdrawalRealProfit(row.getWithdrawalRealProfit());
        entity.setIsflagWithdrawalMonth(row.getIsflagWithdrawalMonth());
        entity.setWithdrawalCreditStatus(row.getWithdrawalCreditStatus());
        entity.setWithdrawalCreditDate(row.getWithdrawalCreditDate());
        entity.setWithdrawalCalculationType(row.getWithdrawalCalculationType());
        entity.setWithdrawalRealProfitSum(row.getWithdrawalRealProfitSum());
        entity.setMerName(row.getMerName());
        return entity;
    }

    /**
     * Sets startDate and endDate for the chosen tab and reloads from page 1. tabFour runs from the
     * date part of the stored createTime (the text before the first space) to today, and falls
     * back to a fixed start date when createTime is empty. Only tabFour changes queryType. An
     * unknown id changes no dates and does not reload, but it still restyles the tabs.
     */
    private void selectTab(int id) {
        selectedTabId = id;
        switch (id) {
            case R.id.tabOne: // 今日
                startDate = DateUtils2.getToday();
                endDate = DateUtils2.getToday();
                reloadFirstPage();
                break;
            case R.id.tabTwo: // 昨日
                startDate = DateUtils2.getDateOffsetDaysDash(-1);
                endDate = DateUtils2.getDateOffsetDaysDash(-1);
                reloadFirstPage();
                break;
            case R.id.tabThree: // 本月
                startDate = DateUtils2.getFirstDayOfMonth();
                endDate = DateUtils2.getToday();
                reloadFirstPage();
                break;
            case R.id.tabFour: // 总计
                queryType = "5";
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                    startDate = SpUtils.getString("createTime").split(" ")[0];
                    endDate = DateUtils2.getToday();
                } else {
                    startDate = "2023-01-01";
                    endDate = DateUtils2.getToday();
                }
                reloadFirstPage();
                break;
            default:
                break;
        }
        updateTabStyles();
    }

    /**
     * Reads machineType, queryType and the custom range; queryType picks selectedTabId, and a
     * missing or unknown queryType keeps the default tabOne.
     */
    private void readIntentArgs() {
        Intent intent = getIntent();
        if (intent == null) return;
        machineType = intent.getIntExtra("machineType", 0);
        queryType = intent.getStringExtra("queryType");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        if ("1".equals(queryType)) {
            selectedTabId = R.id.tabOne;
        } else if ("2".equals(queryType)) {
            selectedTabId = R.id.tabTwo;
        } else if ("4".equals(queryType)) {
            selectedTabId = R.id.tabThree;
        } else if ("5".equals(queryType)) {
            selectedTabId = R.id.tabFour;
        } else if ("0".equals(queryType)) {
            selectedTabId = R.id.iv_filter;
        }
    }

    /**
     * Posts one page of records. A filter holding its sentinel (creditStatus or monthSettleStatus
     * at 99, machineType at 0) is left out of the body, and the other fields are always sent. The
     * parameter pageNum shadows the field, which is why the rollbacks below compare against
     * WithdrawalfeeActivity.this.pageNum.
     */
    private void loadPage(int pageNum) {
        JSONObject jsonObject = new JSONObject();
        if(creditStatus != 99) {
            jsonObject.put("creditStatus", creditStatus);
        }
        if(monthSettleStatus != 99) {
            jsonObject.put("monthSettleStatus", monthSettleStatus);
        }
        if(machineType!=0){
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("profitType", profitType);
        jsonObject.put("snCode", snCode);
        jsonObject.put("startTransDate", startDate);
        jsonObject.put("endTransDate", endDate);
        jsonObject.put("startCreditDate", startCreditDate);
        jsonObject.put("endCreditDate", endCreditDate);
        jsonObject.put("merInfo",merInfo);
        // Runs on the io scheduler with the stored cookie as a header, and is observed on the main
        // thread so the callbacks can touch views directly.
        OkGo.<String>post(ApiUrls.PROFIT_LIST)
                    .upJson(jsonObject.toJSONString())
                    .headers("cookie", SpUtils.getString("cookie"))
                    .converter(new StringConvert())
                    .adapt(new ObservableResponse<String>())
                    .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                public void accept(Disposable disposable) throws Exception {
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                public void onNext(Response<String> data) {
                    logResponse(data);
                    WithdrawalfeeDTO mData = new Gson().fromJson(data.body(),  WithdrawalfeeDTO.class);

                    // Code 1 marks success; any other code shows the server's message.
                    if (mData.getCode() ==1) {
                        // A first-page response replaces the earlier rows, while a load-more
                        // response appends to them.
                        if (!loadingMore) rows.clear();
                        loadedCount = 0;   // 重新统计前清零
                        groupRows(mData.getData());

                        // 更新累计加载数量
                        for (int i = 0; i < groups.size(); i++) {
                            loadedCount += groups.get(i).getChildren().size();
                        }
                        // Example: with a total of 45 and pageSize 20, the counts go 20, 40, then
                        // 45, so the third page turns load-more off.
                        refreshLayout.setNoMoreData(loadedCount >= mData.getData().getTotal());
                        // The empty view is shown only when the server total is 0.
                        emptyView.setVisibility(mData.getData().getTotal() != 0 ? View.GONE : View.VISIBLE);

                        adapter.setGroups(groups);
                    }else {
                        // Rolls back only if the field still equals this request's page; for
                        // example, page 3 failing while the field is 3 resets it to 2.
                        if (loadingMore && WithdrawalfeeActivity.this.pageNum == pageNum) WithdrawalfeeActivity.this.pageNum = pageNum - 1;
                        showTip(mData.getMessage());
                    }
                }

                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    if (loadingMore && WithdrawalfeeActivity.this.pageNum == pageNum) WithdrawalfeeActivity.this.pageNum = pageNum - 1;
                    // Both refresh indicators and the loading dialog are closed here because
                    // RxJava does not call onComplete after onError.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    dismissLoading();
                    showTip("您当前的网络状况不佳,请检查网络或者重试");
                    logResponseError(null);
                }

                // Runs after onNext on success and closes whichever indicator started the request.
                public void onComplete() {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    dismissLoading();
                }
            });
    }

    /**
     * Requests the totals for the same filters, with a body identical to loadPage's built from the
     * field pageNum, and fills the three header amounts. A failure only shows a tip and leaves the
     * list indicators to loadPage.
     */
    private void loadSummary() {
        JSONObject jsonObject = new JSONObject();
        if(creditStatus != 99) {
            jsonObject.put("creditStatus", creditStatus);
        }
        if(monthSettleStatus != 99) {
            jsonObject.put("monthSettleStatus", monthSettleStatus);
        }
        if(machineType!=0){
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("profitType", profitType);
        jsonObject.put("snCode", snCode);
        jsonObject.put("startTransDate", startDate);
        jsonObject.put("endTransDate", endDate);
        jsonObject.put("startCreditDate", startCreditDate);
        jsonObject.put("endCreditDate", endCreditDate);
        jsonObject.put("merInfo",merInfo);
        OkGo.<String>post(ApiUrls.PROFIT_STATISTICS)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            public void onNext(Response<String> data) {
                logResponse(data);
                FenRunstatisticalDTO mData = new Gson().fromJson(data.body(),  FenRunstatisticalDTO.class);
                // On success the header label is reset to its fixed text and each total is
                // formatted with AmountFormatter.
                if (mData.getCode() ==1) {
                    profitTotalText.setText(AmountFormatter.formatAmount(mData.getData().getTotalRealProfit()));
                    profitLabelText.setText("提现费分润汇总(元)");
                    creditedProfitText.setText(AmountFormatter.formatAmount(mData.getData().getCreditTotalRealProfit()));
                    pendingProfitText.setText(AmountFormatter.formatAmount(mData.getData().getToBeCreditTotalRealProfit()));
                }else {
                    showTip(mData.getMessage());
                }
            }

            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                showTip("您当前的网络状况不佳,请检查网络或者重试");
                logResponseError(null);
            }

            public void onComplete() {
            }
        });
    }

    /**
     * 生成分组数据：按 transTime 的日期（YYYY-MM-DD）分组，各组按日期降序排列。
     */
    private void groupRows(WithdrawalfeeDTO.DataDTO rowsDTO) {
        // Returns before touching anything when the server total is 0, so groups stays as it was.
        // Otherwise the new page is appended and one candidate group per row is built from the
        // row's date part, then deduplicated. Each surviving group collects, in rows order, every
        // row with the same date, so its children stay complete even when a date spans several
        // pages. Finally the groups are sorted newest first; each pass costs groups × rows
        // comparisons.
        if (rowsDTO.getTotal() == 0) return;
        groups.clear();
        rows.addAll(rowsDTO.getRows());
        for (int i = 0; i < rows.size(); i++) {
            String date = rows.get(i).getTransTime().split(" ")[0];     // 取日期部分
            // The group takes withdrawalRealProfitSum from this row; after deduplication only the
            // first row of each date supplies it.
            groups.add(new GroupEntity(rows.get(i).getWithdrawalRealProfitSum(),""+date));
        }
        // A new list object replaces the field here, so the list given to the adapter at
        // construction is no longer this one; loadPage passes the current list again through
        // setGroups.
        groups = distinctSortedGroups(groups);

        for (int i = 0; i < groups.size(); i++) {
            List<ChildEntity> children = new ArrayList<>();
            for (WithdrawalfeeDTO.DataDTO.RowsDTO row : rows) {
                String date =  row.getTransTime().split(" ")[0];     // 取日期部分
                if (groups.get(i).getHead().equals(date))
                    children.add(toChildEntity(row));
            }
            groups.get(i).setChildren(children);
        }
        Collections.sort(groups, WithdrawalfeeActivity::compareGroupsDesc);
    }

    /**
     * Wires pull-to-refresh to reloadFirstPage and pull-up to loadNextPage, and gives the adapter
     * the current groups list.
     */
    private void initRefreshAndList() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProfitDetailAdapter(this, groups);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Newest date first: the heads become yyyyMMdd integers, and b minus a places the larger date
     * earlier; eight-digit values cannot overflow the subtraction.
     */
    private static int compareGroupsDesc(GroupEntity a, GroupEntity b) {
        // 按日期降序
        int aDate = Integer.parseInt(a.getHead().replace("-", ""));
        int bDate = Integer.parseInt(b.getHead().replace("-", ""));
        return bDate - aDate;
    }

    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * Closes any earlier dialog before opening a new one preset to the current range in dash form;
     * the dialog's callback goes to applyDateRange.
     */
    private void showFilterDialog() {
        if (filterDialog != null) filterDialog.dismiss();
        filterDialog = new CalendarDialog(activity, DateUtils2.toDashDate(startDate), DateUtils2.toDashDate(endDate), false, R.style.dialog);
        filterDialog.onOnclickListener((top, bottom) -> WithdrawalfeeActivity.this.applyDateRange(top, bottom));
        filterDialog.show();
    }

    /**
     * Rejects the choice only when both ends are empty, so a single empty end is passed through as
     * it is. The filter icon becomes the selected control, and the dialog closes after the reload
     * has started.
     */
    private void applyDateRange(String top, String bottom) {
        if (TextUtils.isEmpty(top) && TextUtils.isEmpty(bottom)) {
            ToastUtils2.show(activity, "请选择日期范围！");
            return;
        }
        startDate = top;
        endDate = bottom;
        reloadFirstPage();
        selectedTabId = R.id.iv_filter;
        updateTabStyles();
        filterDialog.dismiss();
    }

    /**
     * A click on the tab that is already selected does nothing, so it cannot trigger a duplicate
     * reload.
     */
    private void onTabClick(View v) {
        if (v.getId() != selectedTabId) {
            selectTab(v.getId());
            selectedTabId = v.getId();
        }
    }

    /**
     * The pre-increment stores the requested page in the field before the call, which the failure
     * rollback in loadPage relies on.
     */
    private void loadNextPage() {
        loadingMore = true;
        loadPage(++pageNum);
    }

    /**
     * Resets paging and both lists before the requests so that a page 1 response starts from
     * empty. The summary and page 1 are requested together, and nothing orders their responses.
     */
    private void reloadFirstPage() {
        loadingMore = false;
        loadedCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        loadSummary();
        loadPage(pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdrawalfee;
    }

    /**
     * Starts the first load with the filter fields as they stand; showLoading is matched by
     * dismissLoading in loadPage's onComplete or onError.
     */
    @Override
    protected void afterInit() {
        showLoading();
        loadSummary();
        loadPage(pageNum);
    }

    /**
     * Reads the intent arguments first because selectedTabId and queryType decide the initial
     * styling below. The title bar's right action opens the screening screen with the current
     * extra filters under request code 101, which onActivityResult answers.
     */
    @Override
    protected void init() {
        StatusBarHelper.setupStatusBar(this);
        StatusBarHelper.setStatusBarStyle(this, true, true);

        readIntentArgs();
        emptyView = findViewById(R.id.emptyView);

        TitlebarView mTitleBar = findViewById(R.id.title);
        mTitleBar.setLeftDrawable(R.mipmap.png_back);
        mTitleBar.setTitle("提现费分润");
        mTitleBar.setRightText("筛选");
        mTitleBar.setTitleSize(18);
        mTitleBar.setRightTextSize(16);
        mTitleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(WithdrawalfeeActivity.this, ScreeningNewActivity.class);
                intent.putExtra("title","提现费分润筛选");
                intent.putExtra("classType",1);
                intent.putExtra("startCreditDate",startCreditDate);
                intent.putExtra("endCreditDate",endCreditDate);
                intent.putExtra("snCode",snCode);
                intent.putExtra("monthSettleStatus",monthSettleStatus);
                intent.putExtra("creditStatus",creditStatus);
                startActivityForResult(intent, 101);
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        tabOne = findViewById(R.id.tabOne);
        tabTwo = findViewById(R.id.tabTwo);
        tabThree = findViewById(R.id.tabThree);
        tabFour = findViewById(R.id.tabFour);
        dateRangeText = findViewById(R.id.tv_date_range);
        filterButton = findViewById(R.id.iv_filter);
        profitTotalText = findViewById(R.id.tv_profit_total);
        profitLabelText = findViewById(R.id.time);
        creditedProfitText = findViewById(R.id.tv_this_week_profit);
        pendingProfitText = findViewById(R.id.tv_yesterday_expenses);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.lv_content);

        initRefreshAndList();
        tabOne.setOnClickListener(tabClickListener);
        tabTwo.setOnClickListener(tabClickListener);
        tabThree.setOnClickListener(tabClickListener);
        tabFour.setOnClickListener(tabClickListener);
        filterButton.setOnClickListener(new ClickHelper.ClickListener() {
            @Override
            public void onClicked(View v) {

                showFilterDialog();
            }
        });

        // Repeats selectTab's range logic without reloading, since afterInit issues the first
        // requests, and "0" uses the intent's custom range. A missing or unknown queryType leaves
        // both dates empty and skips updateTabStyles.
        if ("1".equals(queryType)) {
            startDate = DateUtils2.getToday();
            endDate = DateUtils2.getToday();
            updateTabStyles();
        } else if ("2".equals(queryType)) {
            startDate = DateUtils2.getDateOffsetDaysDash(-1);
            endDate = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabStyles();
        } else if ("4".equals(queryType)) {
            startDate = DateUtils2.getFirstDayOfMonth();
            endDate = DateUtils2.getToday();
            updateTabStyles();
        } else if ("5".equals(queryType)) {
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))) {
                startDate = SpUtils.getString("createTime").split(" ")[0];
                endDate = DateUtils2.getToday();
            } else {
                startDate = "2023-01-01";
                endDate = DateUtils2.getToday();
            }
            updateTabStyles();
        } else if ("0".equals(queryType)) {
            selectedTabId = R.id.iv_filter;
            startDate = startTime;
            endDate = endTime;
            updateTabStyles();
        }
    }

    /**
     * Created along with the instance, so it already exists when init attaches it to the four
     * tabs.
     */
    private View.OnClickListener tabClickListener = v -> onTabClick(v);

    /**
     * Highlights the control whose id equals selectedTabId: white text and a position-specific
     * background for a tab, or the active icon for the filter. It also writes the range in dotted
     * form as start-end.
     */
    public void updateTabStyles() {
        tabOne.setTextColor(getResources().getColor(selectedTabId == R.id.tabOne ? R.color.colorWhite : R.color.txt_gray6));
        tabTwo.setTextColor(getResources().getColor(selectedTabId == R.id.tabTwo ? R.color.colorWhite : R.color.txt_gray6));
        tabThree.setTextColor(getResources().getColor(selectedTabId == R.id.tabThree ? R.color.colorWhite : R.color.txt_gray6));
        tabFour.setTextColor(getResources().getColor(selectedTabId == R.id.tabFour ? R.color.colorWhite : R.color.txt_gray6));
        tabOne.setBackgroundResource(selectedTabId == R.id.tabOne ? R.drawable.shape_tab_bg_left_d : R.drawable.shape_just_left_tab_d);
        tabTwo.setBackgroundResource(selectedTabId == R.id.tabTwo ? R.drawable.shape_tab_bg_center_d : R.drawable.shape_just_width_tab_d);
        tabThree.setBackgroundResource(selectedTabId == R.id.tabThree ? R.drawable.shape_tab_bg_center_d : R.drawable.shape_just_width_tab_d);
        tabFour.setBackgroundResource(selectedTabId == R.id.tabFour ? R.drawable.shape_tab_bg_right_d : R.drawable.shape_just_right_tab_d);
        filterButton.setBackgroundResource(selectedTabId == R.id.iv_filter ? R.mipmap.ic_filter : R.mipmap.ic_filter_dis);
        dateRangeText.setText(DateUtils2.toDotDate(startDate) + "-" + DateUtils2.toDotDate(endDate));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a RESULT_OK answer to request 101. Missing int extras fall back to 99,
        // which keeps that filter out of the request body, and the new filters then reload from
        // page 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            merInfo = data.getStringExtra("merInfo");
            startCreditDate = data.getStringExtra("startCreditDate");
            endCreditDate = data.getStringExtra("endCreditDate");
            snCode = data.getStringExtra("snCode");
            monthSettleStatus = data.getIntExtra("monthSettleStatus",99);
            creditStatus = data.getIntExtra("creditStatus",99);
            reloadFirstPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
