/*
 * Shows a paged list of machines for one proceeds template, fetched 20 rows at a time using the
 * stored copartner id, the template id from the arguments and a sort rule that a header button
 * toggles. initViews wires up the list, the header and the listeners. loadData, pull-to-refresh
 * and load-more all go through requestPage, which parses the JSON reply on the main thread and
 * appends rows through appendRows. loadedCount, total and pageNum are shared between the load-more
 * check and the reply handlers. requestSeq tags each request so that only the most recent one may
 * change that state.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.DirectlyMachineAdapter;
import com.obvetor.zhongys.agent.dto.DirectlyDTO;

import api.ApiUrls;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okrx2.adapter.ObservableResponse;

/**
 * 直属团队机具
 **/

public class DirectlyMerchantFragment extends BaseFragment{
    private LRecyclerView recyclerView = null;
    private DirectlyMachineAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the last refresh; it is compared with total to decide whether another
     * page exists.
     */
    private int loadedCount = 0;
    /**
     * Server total from the latest accepted reply; while it is still 0, a load-more finds 0 < 0
     * false and sets no-more.
     */
    private int total;
    /**
     * Page of the last request; load-more increments it, refresh resets it to 1, and a failed
     * later page rolls it back.
     */
    private int pageNum = 1;
    /**
     * Bumped by every request; a reply whose captured number no longer matches this value is
     * dropped.
     */
    private int requestSeq = 0;
    LinearLayout emptyLayout,sortButton;
    TextView totalText;
    /**
     * Sent with every page request; if the arguments lack the key, getString yields null and
     * replaces this empty default.
     */
    String proceedsTemplateId="";
    ImageView sortIcon;

    /**
     * Sent as the sortRule query parameter; the header button flips it and then forces a refresh.
     */
    int sortRule = 1;//1 升序 2 降序
    /**
     * Holds only the rows of the latest accepted page, replaced on each reply, not the accumulated
     * list.
     */
    List<DirectlyDTO.DataDTO.RowsDTO> rows = new ArrayList<>();

    /**
     * Example: pages of 20 and 7 rows bring loadedCount to 27, so with a total of 27 the next
     * load-more sets no-more.
     */
    private void appendRows(List<DirectlyDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    private void requestPage(final int pageNumx) {
        // Captured per call; if a refresh starts while page 3 is in flight, requestSeq moves past
        // this value and page 3's reply is ignored.
        final int seq = ++requestSeq;
        Observable<Response<String>> request = HttpClient.get(ApiUrls.DIRECTLY_MACHINE_LIST)
                .params("copartnerId", SpUtils.getString("copartnerId"))
                .params("proceedsTemplateId",proceedsTemplateId)
                .params("sortRule",sortRule)
                .params("pageNum", pageNumx)
                .params("pageSize", 20)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the chain is subscribed, before the response arrives; onError
                        // or onComplete dismisses it.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Hands the subscription to the base fragment, paired with
                        // clearDisposables in onDestroy.
                        addDisposable(disposable);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        // A stale reply returns before touching the list or counters; onComplete
                        // still runs and ends the indicator.
                        if (seq != requestSeq) {
                            return;
                        }
                        checkResponse(response);
                        DirectlyDTO toyModeldto;
                        toyModeldto = new Gson().fromJson(response.body(), DirectlyDTO.class);
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the list and counters as they were.
                        if (toyModeldto.getCode() == 1) {
                            total = toyModeldto.getData().getTotal();
                            totalText.setText(total+" 台");
                            rows = toyModeldto.getData().getRows();
                            appendRows(rows);
                            // Ends the refresh or load-more indicator, passing the page size of
                            // 20.
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total rather than the rows
                            // actually loaded.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(toyModeldto.getMessage());
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Undoes the load-more increment only for the latest request beyond page
                        // 1, so the next load-more retries that page; a failure on page 3 sets
                        // pageNum back to 2.
                        if (seq == requestSeq && pageNumx > 1) {
                            pageNum = pageNumx - 1;
                        }
                        dismissLoading();
                        // Pull-to-refresh is turned back on so the user can retry after a failure.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }
                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }


    @Override
    protected void loadData() {
        requestPage(pageNum);
    }

    @Override
    protected int getLayoutId() {
        // Returns a raw layout resource id.
        return 2131427712;
    }

    @Override
    protected void initViews(View view) {

        Bundle arguments = getArguments();
        if(arguments!=null){
            proceedsTemplateId  = arguments.getString("proceedsTemplateId");
        }
        emptyLayout = view.findViewById(R.id.empty_layout);
        recyclerView =  view.findViewById(R.id.recyclerView);
        adapter = new DirectlyMachineAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // The header is inflated without a parent and given to the wrapper adapter, so it sits
        // above the rows and is not part of the adapter's data.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_directly_merchant, null, false);
        totalText = headerView.findViewById(R.id.total);
        sortButton  = headerView.findViewById(R.id.sort_button);
        sortIcon = headerView.findViewById(R.id.sort_icon);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips between 1 and 2, swaps the icon and forces a refresh so the list restarts
                // at page 1 in the new order; any other value is left unchanged.
                if(sortRule==1){
                    sortRule=2;
                    sortIcon.setBackgroundResource(2131558473);
                    recyclerView.forceToRefresh();
                }else if(sortRule==2){
                    sortRule=1;
                    sortIcon.setBackgroundResource(2131558840);
                    recyclerView.forceToRefresh();
                }
            }
        });
        wrapperAdapter.addHeaderView(headerView);

        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The old rows are cleared and the counters reset before page 1 is requested, so
                // the new page does not land after the stale rows.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with a total of 45 and 40 rows loaded, page 3 is requested; once 45
                // rows are loaded the footer switches to no-more.
                if (loadedCount < total) {
                    //加载下一页
                    pageNum++;
                    requestPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        // Footer and header colours are set from raw colour resource ids.
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "已全部加载完毕", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base fragment's onDestroy and matches the addDisposable call in each
        // request's onSubscribe.
        clearDisposables();
    }
}
