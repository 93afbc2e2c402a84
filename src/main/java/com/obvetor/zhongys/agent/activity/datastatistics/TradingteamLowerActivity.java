/*
 * Shows a paged list of transaction analysis rows for the subordinates of one copartner, whose id
 * and name arrive as intent extras. loadList builds a JSON body from the paging and filter fields
 * and posts it with the stored cookie. It then replaces or extends the shared rows list that the
 * adapter displays. Pull-to-refresh, load-more and the filter screen's result all change the
 * paging state and call loadList. Tapping a row opens BusinessAnalysisToolsActivity for that
 * copartner.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import com.obvetor.zhongys.agent.adapter.CopartnerAnalysisAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.util.SpUtils;

import api.ApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TradingteamLowerActivity extends BaseActivity {
    LinearLayout emptyView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Tells onNext whether to append the page to rows or replace them, and tells the failure paths
     * whether to step pageNum back.
     */
    private boolean loadingMore;
    /**
     * One-based page index, sent as pageNum; loadNextPage raises it before the request, so a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    int pageSize = 20;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, never reassigned.
     */
    List<GTransactionAnalysisListModel.DataDTO.RowsDTO> rows = new ArrayList<>();
    String copartnerId, copartnerName;

    /**
     * 机具类别
     */
    private int machineType = -1;
    /**
     * 排序规则
     */
    private int sortRule = 1;
    /**
     * 交易额筛选
     */
    private int tranType = -1;
    /**
     * 交易总额筛选
     */
    private int tranTotalType = -1;
    /**
     *刷卡笔数筛选
     */
    private int swipeType = -1;
    /**
     *交易笔均筛选
     */
    private int averageType = -1;

    /**
     * 交易额筛选值
     */
    private String tranVariableValue = "";
    /**
     * Paired with tranTotalType and sent as totalTransAmountVariableValue when non-empty; the int
     * filters start at -1 and are sent only when positive, so -1 and 0 both mean no filter.
     */
    private String tranTotalVariableValue = "";
    /**
     * 刷卡笔数筛选值
     */
    private String swipeVariableValue = "";
    /**
     * 交易笔均筛选值
     */
    private String averageVariableValue = "";

    CopartnerAnalysisAdapter adapter;

    /**
     * Sends the current paging, sorting and filter state, so callers set pageNum and loadingMore
     * first; isShow only controls the loading dialog, true for the first load and filter changes,
     * false for pull gestures.
     */
    private void loadList(final boolean isShow) {
        com.alibaba.fastjson.JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("sortRule", sortRule);
        // A null or empty id leaves the key out, so no subordinate restriction is sent.
        if (!TextUtils.isEmpty(copartnerId))
            jsonObject.put("subordinateCopartnerId", copartnerId);
        // Only positive values are sent; with the default machineType of -1 the key is omitted.
        if (machineType > 0) {
            jsonObject.put("machineType", machineType);
        }
        if (tranType > 0)
            jsonObject.put("avgTransAmountVariable", tranType);
        if (tranTotalType > 0)
            jsonObject.put("totalTransAmountVariable", tranTotalType);
        if (swipeType > 0)
            jsonObject.put("avgCardTransNumVariable", swipeType);
        if (averageType > 0)
            jsonObject.put("avgTransCountAmountVariable", averageType);
        // Each value string is checked on its own, so a non-empty value is sent even when its
        // matching type int is not positive.
        if (!TextUtils.isEmpty(tranVariableValue))
            jsonObject.put("avgTransAmountVariableValue", tranVariableValue);
        if (!TextUtils.isEmpty(swipeVariableValue))
            jsonObject.put("avgCardTransNumVariableValue", swipeVariableValue);
        if (!TextUtils.isEmpty(averageVariableValue))
            jsonObject.put("avgTransCountAmountVariableValue", averageVariableValue);
        if (!TextUtils.isEmpty(tranTotalVariableValue))
            jsonObject.put("totalTransAmountVariableValue", tranTotalVariableValue);
        // The response body comes back as a raw string; the request runs on the io scheduler and
        // the callbacks run on the Android main thread.
        HttpClient
                .post(ApiUrls.SUBORDINATE_TRANSACTION_ANALYSIS)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isShow) {
                            showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the base activity, paired with the
                        // disposeRequests call in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        GTransactionAnalysisListModel model = gson.fromJson(response.body(), GTransactionAnalysisListModel.class);
                        // A code of 1 marks success; any other code leaves rows untouched and
                        // shows the server's message.
                        if (model.getCode() == 1) {
                            List<GTransactionAnalysisListModel.DataDTO.RowsDTO> newRows = model.getData().getRows();
                            // Refreshes and first loads drop the old rows, while load-more keeps
                            // them and appends.
                            if (!loadingMore) {
                                rows.clear();
                            }

                            rows.addAll(newRows);
                            // The empty view follows the server total, not the local list size.
                            emptyView.setVisibility(model.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // More data stays enabled while total exceeds rows held; for example,
                            // a total of 45 with pageSize 20 gives 20 and 40 rows after pages one
                            // and two, then 45 after page three, which turns load-more off.
                            refreshLayout.setNoMoreData(!(model.getData().getTotal() > rows.size()));
                        } else {//提示服务器返回错误信息
                            // The message is shown and a load-more page number is stepped back;
                            // onComplete still stops the loading dialog and the refresh indicators.
                            if (loadingMore) pageNum--;
                            showMessage(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The page number is restored so the next pull asks for the same page
                        // again; for example, going from 2 to 3 and failing returns it to 2.
                        if (loadingMore) pageNum--;
                        // The dialog and indicators are stopped here as well, because onComplete
                        // does not follow onError.
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void initRecyclerView() {
        // Pull-down reloads page one; pull-up fetches the next page and appends it.
        refreshLayout.setOnRefreshListener(this::refreshData);
        refreshLayout.setOnLoadMoreListener(this::loadMoreData);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CopartnerAnalysisAdapter(TradingteamLowerActivity.this, 2131427898, rows);
        recyclerView.setAdapter(adapter);
        // A tap forwards the tapped copartner's id, name, head icon and phone as string extras.
        adapter.setRecyclerViewOnItemClickListener(new CopartnerAnalysisAdapter.CopartnerClickListener() {

            @Override
            public void onCopartnerClick(View view, String copartnerId, String copartnerName, String headIcon, String copartnerPhone) {
                ActivityRouter.of(activity)
                        .withTarget(BusinessAnalysisToolsActivity.class)
                        .putString2("copartnerId", copartnerId)
                        .putString2("copartnerName", copartnerName)
                        .putString2("headIcon", headIcon)
                        .putString2("copartnerPhone", copartnerPhone)
                        .start();
            }
        });
    }

    private LinearLayoutManager layoutManager;

    private void refreshData(RefreshLayout refreshlayout) {
        reloadFirstPage();
    }

    private void loadMoreData(RefreshLayout refreshlayout) {
        loadNextPage();
    }

    /**
     * The flag is set before the increment so the response is appended and a failure can undo the
     * increment.
     */
    private void loadNextPage() {
        loadingMore = true;
        pageNum++;
        loadList(false);
    }

    /**
     * The loading dialog stays hidden because the refresh header already shows progress.
     */
    private void reloadFirstPage() {
        loadingMore = false;
        pageNum = 1;
        loadList(false);
    }

    @Override
    protected void afterInit() {
        // loadList's callbacks use adapter, emptyView and refreshLayout, which init assigns, so
        // this first load must not run before init.
        loadList(true);
    }


    @Override
    protected void init() {

        // The name becomes the title; the id scopes every request through subordinateCopartnerId.
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        TitlebarView tvTitle = findViewById(R.id.title);
        tvTitle.setTitleSize(18);
        tvTitle.setRightTextSize(16);
        tvTitle.setLeftDrawable(2131558431);
        tvTitle.setRightText("筛选");
        tvTitle.setBackgroundResource(2131035103);
        tvTitle.setTitle(copartnerName);
        tvTitle.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The current filter state is passed out so the screening screen can show it, and
                // its choices come back in onActivityResult under request code 111.
                Intent intent = new Intent();
                intent.putExtra("machineType", machineType);
                intent.putExtra("sortRule", sortRule);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("swipeType", swipeType);
                intent.putExtra("averageType", averageType);
                intent.putExtra("averageVariableValue", averageVariableValue);
                intent.putExtra("tranVariableValue", tranVariableValue);
                intent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
                intent.putExtra("swipeVariableValue", swipeVariableValue);
                intent.setClass(TradingteamLowerActivity.this, TradingteamLowerScreeningActivity.class);
                startActivityForResult(intent, 111);
            }
        });

        emptyView = findViewById(R.id.ll_empty_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent leaves every filter and the list unchanged.
        if (data == null) return;
        if (requestCode == 111) {
            machineType = data.getIntExtra("machineType", -1);
            // When the sortRule extra is absent this yields 0, whereas the field starts at 1.
            sortRule = data.getIntExtra("sortRule", 0);
            tranTotalType = data.getIntExtra("tranTotalType", -1);
            tranType = data.getIntExtra("tranType", -1);
            swipeType = data.getIntExtra("swipeType", -1);
            averageType = data.getIntExtra("averageType", -1);
            // getStringExtra returns null for an absent extra; TextUtils.isEmpty treats null as
            // empty, so loadList then omits that key.
            tranVariableValue = data.getStringExtra("tranVariableValue");
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            swipeVariableValue = data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");
            // Paging is reset the same way reloadFirstPage does it, so the filtered result
            // replaces the old rows, but here the loading dialog is shown.
            loadingMore = false;
            pageNum = 1;
            loadList(true);
        }
    }


    @Override
    protected int getLayoutId() {
        return 2131427562;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so requests registered through addDisposable in loadList do
        // not outlive the screen.
        disposeRequests();
    }
}
