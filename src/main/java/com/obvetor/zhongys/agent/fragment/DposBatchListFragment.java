/*
 * Shows a paged list of rows from the DPOS batch-list endpoint in a pull-to-refresh RecyclerView.
 * initView wires the adapter and listeners, then requests page 1. A refresh resets the list and
 * asks for page 1 again. A load-more asks for the next page only while fewer rows are shown than
 * the server's total. loadPage sends the request off the main thread and handles the reply on it:
 * the first page replaces the list and later pages are appended. pageNum, loadedCount and total
 * are the paging state these callbacks share.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FeeTemplateAdapter;
import com.obvetor.zhongys.agent.dto.DposFvDTO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import api.ApiUrls;
import io.reactivex.android.schedulers.AndroidSchedulers;
import http.HttpClient;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import com.obvetor.zhongys.agent.base.BaseFragment;

public class DposBatchListFragment extends BaseFragment {

    private LRecyclerView recyclerView = null;
    private FeeTemplateAdapter adapter = null;
    private LRecyclerViewAdapter wrapAdapter = null;
    /**
     * Number of rows now in the adapter; compared with total to decide whether another page
     * exists.
     */
    private int loadedCount = 0;
    /**
     * Page to request next; starts at 1, is raised by load-more and is reset to 1 by refresh.
     */
    private int pageNum = 1;
    /**
     * Row count the server reports for the whole list, overwritten on every successful reply.
     */
    private int total;

    LinearLayout emptyView;
    /**
     * Sent as machineType in every request body; nothing in this class changes it.
     */
    int machineType = 4;

    /**
     * Appends the rows and keeps loadedCount in step with the adapter, so the load-more check
     * stays accurate.
     */
    private void addRows(List<DposFvDTO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        loadedCount += list.size();
    }

    /**
     * Builds the body with a fixed pageSize of 20, which matches the 20 passed to refreshComplete.
     * Inside the callbacks, pageNum means this parameter, not the field, because the parameter
     * shadows it.
     */
    public void loadPage(int pageNum, int machineType) {
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("machineType", machineType);
        jsonObj.put("pageNum", pageNum);
        jsonObj.put("pageSize", 20);

        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.DPOS_BATCH_LIST)
                .upJson(jsonObj.toJSONString()))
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
                    // Registering the subscription with addDisposable lets onDestroy's
                    // clearDisposables end a request that is still running.
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        Logger.log("DPOS批量修改列表" + stringResponse.body());

                        DposFvDTO homeVO = new Gson().fromJson(stringResponse.body(), DposFvDTO.class);

                        // A code of 1 is taken as success; any other code shows the server message
                        // and leaves the list unchanged.
                        if (homeVO.getCode() == 1) {
                            if (pageNum == 1) { // 第一次加载数据：应该先清空数据适配器
                                adapter.clear();
                                wrapAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            // Example: a total of 45 at 20 per page gives pages of 20, 20 and 5.
                            // After the third, loadedCount reaches 45 and the next load-more marks
                            // the list as having no more.
                            total = homeVO.getData().getTotal();
                            List<DposFvDTO.DataDTO.RowsDTO> rows = homeVO.getData().getRows();
                            addRows(rows);
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the rows in this reply,
                            // so it shows only when the whole list is empty.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

                        } else {
                            showToast(homeVO.getMessage());
                        }
                    }

                    // On failure the loading indicator is hidden and pull-refresh is turned back
                    // on. A failed load-more steps pageNum back so a retry requests the same page.
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        if (pageNum > 1 && DposBatchListFragment.this.pageNum == pageNum) {
                            DposBatchListFragment.this.pageNum = pageNum - 1;
                        }

                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorPage(null);
                    }

                    public void onComplete() {
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return 2131427714;
    }


    @Override
    protected void initView(View view) {


        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        /** 初始化适配器 */
        adapter = new FeeTemplateAdapter(getActivity());
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the no-more flag lets load-more run again after a list that had been
                // fully loaded.
                recyclerView.setNoMore(false);

                adapter.clear();
                wrapAdapter.notifyDataSetChanged();
                loadedCount = 0;
                // pageNum and loadedCount are reset together, so the reply is treated as a first
                // page and replaces the list.
                pageNum = 1;
                loadPage(pageNum, machineType);
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // pageNum is raised before the call so the stored page and the requested page
                // agree. onError steps it back if that request fails.
                if (loadedCount < total) {
                    pageNum++;
                    loadPage(pageNum, machineType);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // This indicator is hidden in onComplete or onError of the first request.
        showLoading();

        /** 默认从第1页开始加载 */
        loadPage(pageNum,machineType);

    }


    @Override
    protected void initData() {

    }

    //销毁时调用
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }


}
