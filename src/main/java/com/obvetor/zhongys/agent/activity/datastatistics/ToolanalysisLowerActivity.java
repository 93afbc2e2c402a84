/*
 * Shows one partner's lower-level partners as a paged list, where three tabs pick the statistic
 * type and a separate screening screen supplies EPOS or TPOS filters. Tab clicks, pull-to-refresh,
 * load-more and screening results all end in loadData. loadData builds the query from the shared
 * paging, tab and filter fields and sends a GET request. On the main thread it parses the JSON
 * reply into the rows list, which the adapter also holds. A request sequence number makes sure
 * that only the newest reply changes the list or the page counter.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;
import app.base.ActivityRouter;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.CopartnerRankAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import http.HttpClient;
import request.GetRequest;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具分析下级合伙人列表页面
 */
public class ToolanalysisLowerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Made visible only when the server reports a total of zero rows, and hidden for any other
     * total.
     */
    LinearLayout emptyView;
    LinearLayout tabOneLayout;
    LinearLayout tabTwoLayout;
    LinearLayout tabThreeLayout;
    TextView tabOneText;
    TextView tabTwoText;
    TextView tabThreeText;
    ImageView tabOneIcon;
    ImageView tabTwoIcon;
    ImageView tabThreeIcon;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    CopartnerRankAdapter adapter;
    /**
     * 是否改为加载更多
     */
    private boolean loadingMore;

    /**
     * The adapter is built over this same list, so clearing or appending here and then calling
     * notifyDataSetChanged is how the screen changes.
     */
    List<GDataActivePageModel2.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * One-based page index sent as pageNum. It is raised before a next-page request and lowered
     * again if that request fails.
     */
    private int pageNum = 1;
    int pageSize = 20;
    //最近一次请求的序号
    private int requestSeq;
    /**
     * Starts as tab one's layout id, matching staticType 1, so a first tap on tab one does not
     * reload.
     */
    private int selectedTabId = R.id.fragShopHomeToolAnalysisRankingTab1Layout;
    //统计类型，随标签切换为 1、2、3
    private int staticType = 1;
    /**
     * Both values come from the launching intent. The id goes into every request and the name
     * becomes the title.
     */
    String copartnerId;
    String copartnerName;

    //合伙人类型
    private int copartnerType = 0;

    //机具类型：4 为 EPOS，2 为 TPOS
    private int machineType = -1;

    //筛选类型：0 激活，1 活跃
    private int type = 0;

    //激活变量值
    private String tranTotalVariableValue = "";
    //活跃变量值
    private String tranVariableValue = "";


    //激活排序
    private int tposActivationSortValue = 0;
    //活跃排序
    private int tposActivitySortValue = 0;

    //激活变量
    private int tranTotalType = -1;
    //活跃变量
    private int tranType = -1;


    //接口用参数
    Integer eposActivationVariable;
    /**
     * Boxed Integers stay null and strings stay empty when a filter is unused, and loadData then
     * leaves that key out of the query.
     */
    String eposActivationVariableValue = "";
    Integer eposActivationSort;
    Integer eposActivityVariable;
    String eposActivityVariableValue = "";
    Integer eposActivitySort;

    /**
     * The TPOS group mirrors the EPOS group, but its sort choice is sent under the Rank keys
     * instead of Sort.
     */
    Integer tposActivationVariable;
    String tposActivationVariableValue = "";
    Integer tposActivationRank;
    Integer tposActivityVariable;
    String tposActivityVariableValue = "";
    Integer tposActivityRank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolanalysis_lower;
    }

    @Override
    protected void afterInit() {
        // First fetch shows the loading dialog and uses page 1, tab one and no filter keys, since
        // every filter field still holds its initial null or empty value.
        loadData(true);
    }

    @Override
    protected void init() {
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.title_back);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(R.color.tans);
        titlebarView.setTitle(copartnerName);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Passes the current raw filter values to the screening activity and starts it
                // with request code 111, which onActivityResult checks for.
                ActivityRouter.of(context)
                        .withTarget(ToolanalysisLowerScreeningActivity.class)
                        .putInt("machineType", machineType)
                        .putInt("type", type)
                        .putString("tranTotalVariableValue", tranTotalVariableValue)
                        .putString("tranVariableValue", tranVariableValue)
                        .putInt("tposActivationSort", tposActivationSortValue)
                        .putInt("tposActivitySort", tposActivitySortValue)
                        .putInt("tranTotalType", tranTotalType)
                        .putInt("tranType", tranType)
                        .withRequestCode(111)
                        .start();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyView = findViewById(R.id.fragShopHomeToolAnalysisEmptyView);
        tabOneLayout = findViewById(R.id.fragShopHomeToolAnalysisRankingTab1Layout);
        tabTwoLayout = findViewById(R.id.fragShopHomeToolAnalysisRankingTab2Layout);
        tabThreeLayout = findViewById(R.id.fragShopHomeToolAnalysisRankingTab3Layout);
        tabOneText = findViewById(R.id.fragShopHomeToolAnalysisRankingTab1Text);
        tabTwoText = findViewById(R.id.fragShopHomeToolAnalysisRankingTab2Text);
        tabThreeText = findViewById(R.id.fragShopHomeToolAnalysisRankingTab3Text);
        tabOneIcon = findViewById(R.id.fragShopHomeToolAnalysisRankingTab1Icon);
        tabTwoIcon = findViewById(R.id.fragShopHomeToolAnalysisRankingTab2Icon);
        tabThreeIcon = findViewById(R.id.fragShopHomeToolAnalysisRankingTab3Icon);
        refreshLayout = findViewById(R.id.fragShopHomeToolAnalysisRankingRefreshLayout);
        recyclerView = findViewById(R.id.fragShopHomeToolAnalysisRankingRecyclerView);
        tabOneLayout.setOnClickListener(this);
        tabTwoLayout.setOnClickListener(this);
        tabThreeLayout.setOnClickListener(this);
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, for example when the screen is closed without one, the filters
        // and the list stay as they were.
        if(data == null) return;
        if(requestCode == 111){
            // The fallback values equal the fields' initial values, so any extra that is missing
            // returns that field to its unfiltered state.
            machineType = data.getIntExtra("machineType",-1);
            type = data.getIntExtra("type",0);
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            tranVariableValue = data.getStringExtra("tranVariableValue");
            tposActivationSortValue = data.getIntExtra("tposActivationSort",0);
            tposActivitySortValue = data.getIntExtra("tposActivitySort",0);
            tranTotalType = data.getIntExtra("tranTotalType",-1);
            tranType = data.getIntExtra("tranType",-1);

            //参数赋值
            eposActivationVariable = null;
            // These resets, together with the EPOS variable cleared just above, make sure a filter
            // chosen earlier for another machine type or mode never stays in the request.
            eposActivationVariableValue = "";
            eposActivationSort = null;
            eposActivityVariable = null;
            eposActivityVariableValue = "";
            eposActivitySort = null;
            tposActivationVariable = null;
            tposActivationVariableValue = "";
            tposActivationRank = null;
            tposActivityVariable = null;
            tposActivityVariableValue = "";
            tposActivityRank = null;
            // Only one of the four groups is filled. For example, machineType 2, type 1, tranType
            // 3, value "10" and sort 1 give tposActivityVariable 3, tposActivityVariableValue "10"
            // and tposActivityRank 1. Any machineType other than 4 or 2, such as the default -1,
            // leaves every filter unset.
            if(machineType == 4){
                if(type == 0){
                    eposActivationVariable = tranTotalType;
                    eposActivationVariableValue = tranTotalVariableValue;
                    eposActivationSort = tposActivationSortValue;
                }else if(type == 1){
                    eposActivityVariable = tranType;
                    eposActivityVariableValue = tranVariableValue;
                    eposActivitySort = tposActivitySortValue;
                }
            }else if(machineType == 2){
                if(type == 0){
                    tposActivationVariable = tranTotalType;
                    tposActivationVariableValue = tranTotalVariableValue;
                    tposActivationRank = tposActivationSortValue;
                }else if(type == 1){
                    tposActivityVariable = tranType;
                    tposActivityVariableValue = tranVariableValue;
                    tposActivityRank = tposActivitySortValue;
                }
            }
            // The list goes back to page 1 with the new filters and no loading dialog.
            reloadFirstPage();
        }
    }

    @Override
    public void onClick(View v) {

        // All three tab layouts fall through to the same selectTab call with the clicked id.
        switch (v.getId()) {
            case R.id.fragShopHomeToolAnalysisRankingTab1Layout:

            case R.id.fragShopHomeToolAnalysisRankingTab2Layout:

            case R.id.fragShopHomeToolAnalysisRankingTab3Layout:

                selectTab(v.getId());
                break;

        }
    }

    /**
     * 切换统计类型标签
     *
     * @param id 被点击的标签布局 id
     */
    private void selectTab(int id) {
        // Tapping the tab that is already active does nothing, so it cannot start a duplicate
        // reload.
        if (id == selectedTabId) return;
        selectedTabId = id;
        // The else branch covers tab three. The order of the tabs gives staticType values 1, 2 and
        // 3.
        if (id == R.id.fragShopHomeToolAnalysisRankingTab1Layout) {
            staticType = 1;
        } else if (id == R.id.fragShopHomeToolAnalysisRankingTab2Layout) {
            staticType = 2;
        } else {
            staticType = 3;
        }
        // The selected tab gets the dark text color and a visible icon. The other two get gray
        // text and INVISIBLE icons, so the row keeps its layout.
        tabOneText.setTextColor(getResources().getColor(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab1Layout ? R.color.black1 : R.color.GrayColor));
        tabTwoText.setTextColor(getResources().getColor(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab2Layout ? R.color.black1 : R.color.GrayColor));
        tabThreeText.setTextColor(getResources().getColor(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab3Layout ? R.color.black1 : R.color.GrayColor));
        tabOneIcon.setVisibility(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab1Layout ? View.VISIBLE : View.INVISIBLE);
        tabTwoIcon.setVisibility(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab2Layout ? View.VISIBLE : View.INVISIBLE);
        tabThreeIcon.setVisibility(selectedTabId == R.id.fragShopHomeToolAnalysisRankingTab3Layout ? View.VISIBLE : View.INVISIBLE);
        // Paging is reset by hand here instead of through reloadFirstPage, because a tab switch
        // needs the loading dialog and reloadFirstPage passes false.
        loadingMore = false;
        pageNum = 1;
        loadData(true);
    }

    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the activity's rows list itself, which is why loadData can change rows
        // directly.
        adapter = new CopartnerRankAdapter(this, R.layout.item_toolanalysis, rows);
        recyclerView.setAdapter(adapter);
        adapter.setRecyclerViewOnItemClickListener(new CopartnerRankAdapter.OnCopartnerClickListener() {
            @Override
            public void onCopartnerClick(View view, String copartnerId, String copartnerName, String headIcon, String copartnerPhone) {
                // Opens the analysis screen for the tapped row's partner, using the id, name,
                // avatar and phone that the adapter passes in.
                ActivityRouter.of(context).withTarget(BusinessAnalysisToolsActivity.class)
                        .putString("copartnerId", copartnerId)
                        .putString("copartnerName", copartnerName)
                        .putString("headIcon", headIcon)
                        .putString("copartnerPhone", copartnerPhone).start();
            }
        });
    }

    /**
     * A pull-to-refresh always restarts at page 1, whatever page was reached.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * The load-more gesture asks for the page after the current pageNum.
     */
    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        // The flag tells onNext to append instead of clear. onNext reads it when the reply
        // arrives, so it reflects the most recent paging call.
        loadingMore = true;
        pageNum++;
        loadData(false);
    }

    private void reloadFirstPage() {
        // Shows no dialog, because the refresh header or the screening return already gives
        // feedback.
        loadingMore = false;
        pageNum = 1;
        loadData(false);
    }

    /**
     * Sends one page request built from the current fields. On success it replaces or extends
     * rows, sets the empty view and the refresh layout's no-more-data state, and on failure it
     * rolls back pageNum and shows a tip.
     */
    private void loadData(boolean showLoading) {
        HttpParams params = new HttpParams();
        // Each call takes a new number and the callbacks compare it with requestSeq. If a tab
        // switch sends request 2 while request 1 is still open, the reply to 1 is ignored.
        final int seq = ++requestSeq;
        params.put("copartnerId", copartnerId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("staticType", staticType);
        params.put("copartnerType", copartnerType);

        // Optional filters go into the query only when set. With the unfiltered defaults, only the
        // five base keys are sent.
        if (eposActivationVariable != null)
            params.put("eposActivationVariable", eposActivationVariable);
        if (!TextUtils.isEmpty(eposActivationVariableValue))
            params.put("eposActivationVariableValue", eposActivationVariableValue);
        if (eposActivationSort != null)
            params.put("eposActivationSort", eposActivationSort);

        if (eposActivityVariable != null)
            params.put("eposActivityVariable", eposActivityVariable);
        if (!TextUtils.isEmpty(eposActivityVariableValue))
            params.put("eposActivityVariableValue", eposActivityVariableValue);
        if (eposActivitySort != null)
            params.put("eposActivitySort", eposActivitySort);

        if (tposActivationVariable != null)
            params.put("tposActivationVariable", tposActivationVariable);
        if (!TextUtils.isEmpty(tposActivationVariableValue))
            params.put("tposActivationVariableValue", tposActivationVariableValue);
        if (tposActivationRank != null)
            params.put("tposActivationRank", tposActivationRank);

        if (tposActivityVariable != null)
            params.put("tposActivityVariable", tposActivityVariable);
        if (!TextUtils.isEmpty(tposActivityVariableValue))
            params.put("tposActivityVariableValue", tposActivityVariableValue);
        if (tposActivityRank != null)
            params.put("tposActivityRank", tposActivityRank);

        GetRequest<String> request = HttpClient.<String>get(ApiUrls.DATA_ACTIVE_PAGE).params(params);
        // The session cookie saved under "cookie" is attached by hand as a request header.
        request.headers("cookie", SpUtils.getString("cookie"));
        request
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // The dialog appears only for calls with showLoading true, which are the
                        // first load and tab switches.
                        if (showLoading)
                            showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        // Every reply is logged, but a stale one stops here before it can touch
                        // the list or pageNum.
                        logResponse(response);
                        if (seq != requestSeq) return;

                        // The body is parsed with a new Gson instance into the page model. A code
                        // of 1 means success.
                        GDataActivePageModel2 model = new Gson().fromJson(response.body(), GDataActivePageModel2.class);

                        if (model.getCode() == 1) {

                            List<GDataActivePageModel2.DataDTO.RowsDTO> tops = model.getData().getRows();
                            // A first page replaces the list and a later page is appended to it.
                            if (!loadingMore) rows.clear();
                            rows.addAll(tops);
                            emptyView.setVisibility(model.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();

                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // No-more-data is set once the loaded rows reach the server total.
                            // With a total of 45 and 20 per page, pages 1 and 2 leave 25 rows
                            // still to load, and page 3 brings rows to 45 and turns load-more off.
                            refreshLayout.setNoMoreData(model.getData().getTotal() > rows.size() ? false : true);

                        } else {
                            // A rejected next-page request undoes the increment in loadNextPage,
                            // so the next attempt asks for the same page again.
                            if (loadingMore) pageNum--;
                            showTip(model.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This runs after a stale reply as well, so a dialog or refresh indicator
                        // is never left showing.
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // The page is rolled back only if this failure belongs to the newest
                        // request and that request was a load-more. An older failed request leaves
                        // the counter alone.
                        if (seq == requestSeq && loadingMore) pageNum--;
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is passed to the base class's addDisposable, and
                        // onDestroy later calls disposeRequests on the same base class.
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is called after super.onDestroy, so the requests are disposed of as the last step
        // of teardown.
        disposeRequests();
    }
}
