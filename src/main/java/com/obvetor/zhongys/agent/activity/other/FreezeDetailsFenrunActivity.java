/*
 * Lists frozen entries for account type 1 in pages of 20, with a header row that shows two summary
 * amounts. afterInit starts the summary request and the first page request. Pull-to-refresh clears
 * the rows and counters and then reloads page 1 and the summary. Load-more asks for the next page
 * only while fewer rows are loaded than the total the server last reported. Filter criteria from
 * the filter screen (request 101) are kept in fields, sent with both requests, and applied through
 * forceToRefresh. Each request's subscription is registered with addDisposable and released by
 * disposeRequests in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.FreezeDetailAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FreezeDTO;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import api.ApiUrls;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结明细
 */

public class FreezeDetailsFenrunActivity extends BaseActivity {
    private LRecyclerView recyclerView = null;
    private FreezeDetailAdapter listAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Total row count from the latest successful page response. loadMoreData compares it with
     * loadedCount.
     */
    private int totalCount;
    /**
     * Rows appended since the last refresh. refreshData resets it to 0.
     */
    private int loadedCount = 0;
    /**
     * Fixed at 1 and sent in both the list request and the summary request.
     */
    int accountType = 1;
    List<String> frozenStates = new ArrayList<>();
    String startTime = "";
    String endTime = "";
    LinearLayout emptyLayout;
    /**
     * 1-based page number. loadMoreData pre-increments it before each extra request.
     */
    private int pageIndex = 1;
    IconFontTextView amountToBePaidView;
    IconFontTextView amountPaidView;

    @Override
    protected int getLayoutId() {
        return 2131427438;
    }

    @Override
    protected void afterInit() {
        // The two requests run independently, and neither depends on the other's result.
        loadSummary();
        loadPage(pageIndex);
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setRightText("筛选");
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("冻结明细(分润钱包)");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The filter screen gets the current criteria so it can show them.
                Intent intent = new Intent(activity, ScreenFreezeDetailsFenrunActivity.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putStringArrayListExtra("frozenState", (ArrayList<String>) frozenStates);
                startActivityForResult(intent, 101);
            }
        });
        emptyLayout = findViewById(R.id.emptyLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // 初始化适配器
        listAdapter = new FreezeDetailAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751).setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);

        //使用线性布局管理 默认
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // The parent is given for layout parameters only (attach is false). The view becomes a
        // header row of the wrapper adapter, so it scrolls with the list.
        View headerView = LayoutInflater.from(this).inflate(2131427687, (ViewGroup) findViewById(android.R.id.content), false);
        amountToBePaidView = headerView.findViewById(R.id.amountToBePaidView);
        amountPaidView = headerView.findViewById(R.id.amountPaidView);
        wrapperAdapter.addHeaderView(headerView);
        // A pull gesture runs refreshData, and scrolling to the end runs loadMoreData.
        recyclerView.setOnRefreshListener(() -> refreshData());
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(() -> loadMoreData());
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035009);
        //设置上拉加载文字颜色
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint(
                "拼命加载中"
                , "我是有底线的"
                , "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter screen closed without a result intent leaves the criteria unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    // This may be null when the extra is missing. Both request builders check for
                    // null before sending states.
                    frozenStates = data.getStringArrayListExtra("frozenState");
                    // forceToRefresh starts the list's refresh path, which goes through
                    // refreshData and so reloads page 1 and the summary with the new criteria.
                    recyclerView.forceToRefresh();
                    break;
            }
        }
    }

    private void refreshData() {
        // Clears the "no more" state left by an earlier load-more, so paging works again after the
        // reload.
        recyclerView.setNoMore(false);
        listAdapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageIndex = 1;
        loadPage(pageIndex);
        loadSummary();
    }

    private void loadMoreData() {
        // Example: with a total of 45, pages 1 and 2 bring loadedCount to 40, so page 3 is
        // requested. After it, loadedCount is 45 and the next call only marks the list as having
        // no more.
        if (loadedCount < totalCount) {
            loadPage(++pageIndex);
        } else {
            recyclerView.setNoMore(true);
        }

    }

    private void appendRows(List<FreezeListDTO.DataDTO.RowsDTO> rowsDTOList) {
        listAdapter.addData(rowsDTOList);
        // The count is based on rows actually received, not on pageSize, so a short last page is
        // counted correctly.
        loadedCount += rowsDTOList.size();
    }

    private void loadPage(int page) {
        JSONObject map = new JSONObject();
        // An empty date sends null, which means no bound. A day string D becomes "D 00:00:00" for
        // the start and "D 23:59:59" for the end, so the range covers whole days.
        map.put("startTime", TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00");
        map.put("endTime", TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59");
        // The states key is left out when no state is selected.
        if (frozenStates != null && frozenStates.size() > 0) {
            map.put("frozenStates", frozenStates);
        }
        map.put("accountType", accountType);
        map.put("pageNo", page);
        // Matches the 20 passed to refreshComplete.
        map.put("pageSize", 20);
        HttpClient.<String>post(ApiUrls.FREEZE_LIST)
                .upJson(map.toJSONString())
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
                        // Registered so that onDestroy can cancel a request still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> value) {
                        logResponse(value);
                        Gson gson = new Gson();
                        FreezeListDTO dto = gson.fromJson(value.body(), FreezeListDTO.class);
                        // A code of 1 means success. Any other code shows the server message and
                        // leaves the list as it was.
                        if (dto.getCode() == 1) {
                            totalCount = dto.getData().getTotal();
                            List<FreezeListDTO.DataDTO.RowsDTO> rowsDTOList = dto.getData().getRows();
                            appendRows(rowsDTOList);
                            // The empty view depends on the server total, not on this page's rows,
                            // so it appears only when nothing matches the filters.
                            emptyLayout.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // After an error, pulling is enabled again and the refresh indicator is
                        // stopped, since onComplete will not run.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Ends whichever refresh or load-more indicator is showing once the page
                        // has been handled.
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    private void loadSummary() {
        JSONObject map = new JSONObject();
        // Uses the same filters as the list request but has no paging keys.
        map.put("accountType", accountType);
        map.put("startTime", TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00");
        map.put("endTime", TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59");
        if (frozenStates != null && frozenStates.size() > 0) {
            map.put("frozenStates", frozenStates);
        }
        HttpClient.<String>post(ApiUrls.FREEZE_SUMMARY)
                .upJson(map.toJSONString())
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
                    public void onNext(Response<String> value) {
                        logResponse(value);
                        Gson gson = new Gson();
                        FreezeDTO dta = gson.fromJson(value.body(), FreezeDTO.class);
                        if (dta.getCode() == 1) {
                            // Both amounts go through AmountFormatter before they are shown in the
                            // header views.
                            amountToBePaidView.setText(AmountFormatter.formatAmount(dta.getData().getAmountToBePaid()));
                            amountPaidView.setText(AmountFormatter.formatAmount(dta.getData().getAmountPaid()));
                        } else {
                            showToast(dta.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
