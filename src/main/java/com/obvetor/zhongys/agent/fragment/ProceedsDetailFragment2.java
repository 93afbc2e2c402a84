/*
 * Shows a paged list of proceeds rows for one proceeds template, with a header that shows the
 * template's total count. The template id comes from the fragment arguments and is sent with both
 * requests. loadTotal fills the header text, and loadPage appends each page of 20 rows to the
 * adapter. The list's pull-to-refresh clears everything and reloads page 1. Load-more requests the
 * next page only while the rows loaded so far number fewer than the server's total. Both requests
 * carry the cookie stored in PrefsUtil and return their results on the main thread.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;

import api.ApiUrls;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.LowerListAdapter;
import com.obvetor.zhongys.agent.dto.BaseData;
import com.obvetor.zhongys.agent.dto.LowerDTO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


import http.HttpClient;
import request.GetRequest;
import com.obvetor.zhongys.agent.base.BaseFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;

/**
 * Fragment whose list is rebuilt from the server: pageNum, loadedCount and total together track
 * how far the paging has got.
 */
public class ProceedsDetailFragment2 extends BaseFragment {


    private LRecyclerView recyclerView = null;
    private LowerListAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Number of rows appended since the last refresh. onLoadMore compares it with total to decide
     * whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Row total reported in the most recent successful page response. It stays 0 until the first
     * page arrives, so load-more before then reports no more data.
     */
    private int total;
    /**
     * Page most recently requested. It starts at 1, load-more increments it, a failed later page
     * rolls it back, and refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * Sent as proceedsTemplateId on both requests and handed to the adapter. It stays empty when
     * the fragment has no arguments.
     */
    String templateId = "";
    /**
     * Holds only the latest page's rows. Each response replaces it; the accumulated rows live in
     * the adapter.
     */
    List<LowerDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    LinearLayout emptyView;
    /**
     * Adds a page to the adapter and keeps loadedCount in step. Both must change together, or the
     * load-more check drifts.
     */
    private void appendRows(List<LowerDTO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        loadedCount += list.size();
    }

    /**
     * GETs the template total with the stored cookie. The string body is parsed on the main thread
     * and written into the header's totalText. It relies on initView having created totalText.
     */
    private void loadTotal() {
        ((Observable<Response<String>>) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.PROCEEDS_TOTAL).params("proceedsTemplateId", templateId)).headers("cookie", PrefsUtil.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Left empty, so fetching the total shows no loading indicator, unlike
                    // loadPage.
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment, which also gets
                        // cancelRequests in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        // The body is parsed as the generic BaseData envelope. Code 1 means
                        // success; any other code shows the server message instead.
                        BaseData baseData = new Gson().fromJson(stringResponse.body(),BaseData.class);

                        String msg = baseData.getMessage();
                        if(baseData.getCode()==1)
                        {
                            // For example, data 12 shows as "12 台" in the list header.
                            totalText.setText(baseData.getData()+" 台");
                        }else
                        {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the loading indicator that a concurrent loadPage may have shown,
                        // then shows the network message and the base error state.
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Requests one page of 20 rows. The pageNum parameter shadows the field, so the callbacks see
     * the page this call asked for even if the field changes meanwhile. Rows are only appended
     * here; refresh clears the adapter before calling it.
     */
    private void loadPage(int pageNum) {
        ((Observable<Response<String>>) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.PROCEEDS_LIST).params("proceedsTemplateId", templateId)).params("pageNum", pageNum)).params("pageSize", 20)).headers("cookie", PrefsUtil.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request is subscribed, so the loading indicator appears
                        // before any network work starts.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        LowerDTO lowerDTOS = new Gson().fromJson(stringResponse.body(),LowerDTO.class);

                        if (lowerDTOS.getCode()==1)
                        {

                            // total is refreshed on every page, so the load-more check always uses
                            // the server's latest count.
                            total = lowerDTOS.getData().getTotal();
                            rows = lowerDTOS.getData().getRows();
                            appendRows(rows);

                            // Ends the list's refresh or load-more state, passing the page size of
                            // 20.
                            recyclerView.refreshComplete(20);
                            // The empty view depends on the server total, not on the adapter size.
                            // With total 0 it shows; otherwise it hides.
                            emptyView.setVisibility(total==0?View.VISIBLE:View.GONE);

                        }else
                        {

                            showToast(lowerDTOS.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        // Rolls back only a failed later page that is still the current one. For
                        // example, if page 3 fails while the field is 3, the field becomes 2, so
                        // the next load-more asks for page 3 again. A failed page 1 keeps its
                        // value.
                        if (pageNum > 1 && ProceedsDetailFragment2.this.pageNum == pageNum) {
                            ProceedsDetailFragment2.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        // Turns pull-to-refresh back on after a failure, so the user can retry
                        // from the top.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onComplete() {

                        // On a normal finish, the loading indicator is hidden and the list state
                        // is closed again, after onNext.
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }
    /**
     * Starts the total and the first page together. Their responses can arrive in either order,
     * because each one updates separate views.
     */
    @Override
    protected void loadData() {

        loadTotal();
        loadPage(pageNum);
    }

    /**
     * Reads the template id from the arguments before building the adapter, because the adapter is
     * constructed with it. It then wires the wrapper, header, refresh and load-more behaviour onto
     * the list.
     */
    @Override
    protected void initView(View view) {
        //获取传递过来的param
        Bundle bundle = getArguments();

        if (bundle != null) {
            templateId = bundle.getString("proceedsTemplateId");
        }

        emptyView = view.findViewById(R.id.empty_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        // The row adapter is wrapped in LRecyclerViewAdapter. The header and the refresh/footer
        // views belong to the wrapper, so changes to the list are notified through wrapperAdapter.
        adapter = new LowerListAdapter(getActivity(),templateId);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // The header is inflated without a parent and attached through the wrapper. Its text view
        // becomes totalText, which loadTotal writes to.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_list_look_header, null, false);
         totalText = headerView.findViewById(R.id.text_list_look_total);
        wrapperAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.ic_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets everything in order: it clears the no-more footer, empties the
                // rows, and zeroes the counters. It then refetches both the total and page 1.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadTotal();
                loadPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, with total 45, pages 1 and 2 bring loadedCount to 40, so page 3 is
                // requested. After it, 45 is not less than 45, and the footer switches to no-more.
                if (loadedCount < total) {
                    pageNum++;
                    loadPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setHeaderViewColor(R.color.red, 2131034281, 2131035010);
        recyclerView.setFooterViewColor(R.color.red, 2131034281, android.R.color.transparent);
        // Footer texts for the loading, fully-loaded and failed states, in that order.
        recyclerView.setFooterViewHint("拼命加载中", "已全部加载完毕", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the base fragment's cancelRequests after super.onDestroy, so in-flight requests
        // are not left running past the fragment.
        cancelRequests();
    }
    /**
     * Header text view for the total. It is null until initView runs.
     */
    TextView totalText;

    @Override
    protected int getLayoutId() {
        return 2131427712;
    }
}
