/*
 * Shows a paged list of pseudo-activation devices for lower levels. It uses the same POST endpoint
 * as the stock list, with checkSnType fixed at 2 and rankType at 1. loadPage sends the page number
 * and a page size of 20. A page-1 response replaces the adapter contents, and later pages are
 * appended. Pull-to-refresh restarts from page 1, and load-more continues while loadedCount is
 * below the server total.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;

import api.ApiUrls;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FalseActivationAdapter;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import http.HttpClient;
import request.PostRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import log.Logger;
import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * Fragment whose pageNum, loadedCount and total fields together decide which page to request next
 * and when paging stops.
 */
public class PseudoActivationLowerFragment extends BaseFragment {


    private LRecyclerView recyclerView = null;
    private FalseActivationAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the last page-1 reset, compared with total by the load-more listener.
     */
    private int loadedCount = 0;
    /**
     * Server total from the latest successful page. It stays 0 until one arrives, so early
     * load-more reports no more data.
     */
    private int total;
    /**
     * Current page. Refresh resets it to 1, load-more increments it, and a failed page that is
     * still current rolls it back.
     */
    private int pageNum = 1;

    /**
     * Keeps the adapter contents and loadedCount in step for the load-more check.
     */
    private void appendRows(List<PseudoActivationVO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        loadedCount += list.size();
    }

    /**
     * Posts a JSON body with checkSnType, rankType, the page and size 20, plus the stored cookie.
     * The parameter shadows the field, so the callbacks know which page answered.
     */
    private void loadPage(int pageNum) {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("checkSnType", checkSnType);
        jsonRequest.put("rankType", rankType);
        jsonRequest.put("pageNum", pageNum);
        jsonRequest.put("pageSize", 20);
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.PSEUDO_ACTIVATION_LIST).upJson(jsonRequest.toJSONString())).headers("cookie", PrefsUtil.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading indicator when the request is subscribed.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment for tracking.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        Gson gson = new Gson();

                        // Logs the raw body before parsing.
                        Logger.log("伪激活下级机具"+stringResponse.body());

                        PseudoActivationVO pseudoActivationVO = gson.fromJson(stringResponse.body(), PseudoActivationVO.class);
                        if (pseudoActivationVO.getCode() == 1) {
                            // A page-1 response empties the adapter and resets loadedCount here,
                            // so the first load via loadData and a refresh both replace the rows.
                            if (pageNum == 1) {
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }


                            // The total is refreshed on every page.
                            total = pseudoActivationVO.getData().getTotal();
                            List<PseudoActivationVO.DataDTO.RowsDTO> rows = pseudoActivationVO.getData().getRows();
                            appendRows(rows);

                            recyclerView.refreshComplete(20);
                            // The empty view depends on the server total being 0, not on the
                            // adapter size.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showMessage(pseudoActivationVO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        recyclerView.refreshComplete(20);
                        // For example, if page 2 fails while the field is 2, the field becomes 1,
                        // so the next load-more retries page 2. A failed page 1 keeps its value.
                        if (pageNum > 1 && PseudoActivationLowerFragment.this.pageNum == pageNum) {
                            PseudoActivationLowerFragment.this.pageNum = pageNum - 1;
                        }
                        // Re-enables pull-to-refresh so a failed load can be retried from the top.
                        recyclerView.setPullRefreshEnabled(true);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onComplete() {

                        // Hides the loading indicator and closes the list state once the stream
                        // completes.
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }
    LinearLayout emptyView;
    @Override
    protected void loadData() {
        loadPage(pageNum);
    }

    /**
     * This class never reassigns rankType, so every request sends 1.
     */
    int rankType = 1;
    /**
     * The value 2 is what separates this list's requests from the stock list's, which sends 1.
     */
    int checkSnType = 2;

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);
        adapter = new FalseActivationAdapter(getActivity());
        // The wrapper supplies the refresh header and load-more footer, so changes are notified
        // through wrapperAdapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);


        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.ic_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the footer's no-more state and the rows, resets the counters, and
                // requests page 1.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with total 50, loadedCount 40 after two pages leads to page 3.
                // After it, 50 equals 50, so the footer switches to no-more.
                if (loadedCount < total) {
                    pageNum++;
                    loadPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        // All four callbacks are empty, so this listener adds no behaviour.
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });
        recyclerView.setHeaderViewColor(R.color.red, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(R.color.red, 2131034281, android.R.color.white);
        // Footer texts for the loading, end-of-list and failed states, in that order.
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.recycler_list;
    }
}
