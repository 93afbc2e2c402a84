/*
 * Shows a paged list of freeze records for the current user, with a header holding two formatted
 * amount totals, filtered by a date range and freeze states taken from the fragment arguments. A
 * pull-to-refresh re-reads the arguments, cancels any page request still running, clears the list
 * and asks for page 1 and the totals. initView fires that refresh at once, and refresh() fires it
 * again later. Load-more re-reads the arguments and asks for the next page while loadedCount is
 * below total. Both requests are JSON POSTs run on the RxJava IO scheduler and handled on the main
 * thread, and their subscriptions are dropped in onDestroy.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.SpUtils;

import api.ApiUrls;

import request.PostRequest;

import http.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FreezeListAdapter;
import com.obvetor.zhongys.agent.dto.FreezeDTO;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;



public class FreezeFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freeze;
    }

    /**
     * Left empty: the first load comes from forceToRefresh at the end of initView, not from here.
     */
    @Override
    protected void initData() {

    }

    private LRecyclerView recyclerView = null;
    private FreezeListAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;
    /**
     * Rows appended since the last refresh; load-more compares it with total to decide whether
     * another page exists.
     */
    private int loadedCount = 0;
    /**
     * Subscription of the latest page request, kept so a refresh can cancel it before clearing the
     * list.
     */
    private Disposable recordsDisposable;
    /**
     * Row count reported by the server in the most recent page response, overwritten on every
     * page.
     */
    private int total;
    private LinearLayout emptyLayout;

    /**
     * Sent unchanged in both the records and the amounts request bodies.
     */
    int accountType = 2;

    /**
     * Replaced from the arguments on each refresh and load-more, so it can become null; both
     * request builders then leave the key out.
     */
    List<String> frozenStates = new ArrayList<>(); //冻结状态
    IconFontTextView amountToBePaidText, amountPaidText; //金额
    /**
     * One-based number of the page last requested.
     */
    private int pageNum;
    /**
     * An empty or null value means no bound is sent; both are replaced from the arguments before
     * each load.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void initView(View view) {
        emptyLayout = view.findViewById(R.id.layout_empty);
        recyclerView = view.findViewById(R.id.recycler);
        adapter = new FreezeListAdapter(getActivity());
        // Wrapping the row adapter lets the list carry a header view plus the refresh and
        // load-more footer views around the rows.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(R.color.trans)
                .build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);

        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);

        // The content view is passed only so the header gets layout params; attachToRoot is false
        // because addHeaderView attaches it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_header_freeze, getActivity().findViewById(android.R.id.content), false);
        amountToBePaidText = headView.findViewById(R.id.amount_topaid);
        amountPaidText= headView.findViewById(R.id.amount_paid);
        lRecyclerViewAdapter.addHeaderView(headView);

        //刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier "no more" state so the new query can page again.
                recyclerView.setNoMore(false);
                // Arguments are read on every refresh, so a caller can change the filters and then
                // call refresh() to apply them.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    startTime = arguments.getString("startTime");
                    endTime = arguments.getString("endTime");
                    frozenStates = arguments.getStringArrayList("frozenState");
                }
                // Cancels a page request still in flight; otherwise its late response could append
                // old rows to the freshly cleared list.
                if (recordsDisposable != null) {
                    recordsDisposable.dispose();
                }
                adapter.clear();
                lRecyclerViewAdapter.notifyDataSetChanged();
                // Counters restart so that loadedCount and total describe only the new query.
                loadedCount = 0;
                pageNum = 1;
                loadRecords(pageNum);
                // The totals use the same filters; this request is not stored in
                // recordsDisposable, so a later refresh does not cancel it.
                loadAmounts();
            }
        });
        //加载
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Bundle arguments = getArguments();
                if (arguments != null) {
                    startTime = arguments.getString("startTime");
                    endTime = arguments.getString("endTime");
                    frozenStates = arguments.getStringArrayList("frozenState");
                }
                // Example with 45 rows and pages of 20: after pages 1 and 2, loadedCount is 40 <
                // 45, so page 3 is asked for; it brings the count to 45, and the next load-more
                // shows "no more".
                if (loadedCount < total) {
                    pageNum++;
                    loadRecords(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(R.color.colorPrimary,
                R.color.app_main_color, R.color.app_flat_gray);

        recyclerView.setHeaderViewColor(R.color.colorPrimary, R.color.app_main_color, android.R.color.transparent);

        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");

        // Triggers onRefresh, which performs the first load of rows and totals.
        recyclerView.forceToRefresh();
    }

    /**
     * Keeps loadedCount in step with the rows actually handed to the adapter.
     */
    private void appendRows(List<FreezeListDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every subscription registered through addDisposable, so no response callback
        // touches the views after the fragment is gone.
        clearDisposables();
    }

    /**
     * Public hook that runs the same path as a pull-to-refresh, including the re-read of the
     * arguments.
     */
    public void refresh() {
        recyclerView.forceToRefresh();
    }

    private void loadRecords(int pageNum) {
        JSONObject object = new JSONObject();
        object.put("copartnerId", UserInfo.getInstance().getId());
        // Whole days are covered: the start day gets " 00:00:00" appended and the end day "
        // 23:59:59".
        String start = TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00";
        object.put("startTime", start);
        String end = TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59";
        object.put("endTime", end);
        if (frozenStates != null && frozenStates.size() > 0) {
            object.put("frozenStates", frozenStates);
        }
        object.put("accountType", accountType);
        object.put("pageNo", pageNum);
        // Page size 20 matches the value passed to refreshComplete.
        object.put("pageSize", 20);

        ((Observable<Response<String>>) ((PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) HttpClient.<String>post(ApiUrls.FREEZE).upJson(object.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // No-op: this list shows no separate loading dialog; the list's own refresh
                    // and footer views show progress.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        FreezeListDTO dto = new Gson().fromJson(response.body(), FreezeListDTO.class);
                        // A code of 1 counts as success; any other code only shows the server
                        // message and appends nothing.
                        if (dto.getCode() == 1) {
                            total = dto.getData().getTotal();
                            List<FreezeListDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
                            appendRows(rows);
                            // The empty layout depends on the server total, not on the rows in
                            // this page.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored for cancellation on refresh and also registered for clearing in
                        // onDestroy.
                        recordsDisposable = d;
                        addDisposable(d);
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Steps the page number back one below the failed page, so the next
                        // load-more increments it and asks for the same page again.
                        FreezeFragment.this.pageNum = pageNum - 1;
                        // Ends the refresh or load-more indicator on failure, since onComplete is
                        // not called after onError.
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleRequestError(null);
                    }

                    @Override
                    public void onComplete() {
                        // On success the indicator is closed here, because onNext does not close
                        // it.
                        recyclerView.refreshComplete(20);
                    }
                });


    }

    /**
     * Builds the same filter body as loadRecords, without the paging fields, and shows the two
     * totals in the header.
     */
    private void loadAmounts() {
        JSONObject object = new JSONObject();
        object.put("copartnerId", UserInfo.getInstance().getId());
        String start = TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00";
        object.put("startTime", start);
        String end = TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59";
        object.put("endTime", end);
        if (frozenStates != null && frozenStates.size() > 0) {
            object.put("frozenStates", frozenStates);
        }
        object.put("accountType", accountType);
        ((Observable<Response<String>>) ((PostRequest<String>) ((PostRequest<String>) ((PostRequest<String>) HttpClient.<String>post(ApiUrls.FREEZE_AMOUNT).upJson(object.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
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
                        checkResponse(response);
                        FreezeDTO dto = new Gson().fromJson(response.body(), FreezeDTO.class);
                        if (dto.getCode() == 1) {
                            amountToBePaidText.setText(AmountFormatter.formatAmount(dto.getData().getAmountToBePaid()));//应交金额
                            // Both amounts go through AmountFormatter before display.
                            amountPaidText.setText(AmountFormatter.formatAmount((dto.getData().getAmountPaid()))); //已交金额
                        } else {
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered only for onDestroy; a refresh does not cancel it.
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the header keeps whatever amounts it showed before.
                        throwable.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleRequestError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
