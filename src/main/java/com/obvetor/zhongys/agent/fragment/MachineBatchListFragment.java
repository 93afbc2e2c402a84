/*
 * Shows a paged list of machine batch rows for one machine type, fetched 20 at a time, in an
 * LRecyclerView with pull-to-refresh and load-more. initViews wraps the list adapter, registers
 * both listeners and requests page 1. Pull-to-refresh resets the counters and page number.
 * Load-more advances pageNum only while loadedCount is below the totalCount the server last
 * reported. loadMachinePage parses each response on the main thread, clears the list for page 1,
 * appends rows and toggles the empty view. Its subscriptions are registered with addDisposable and
 * cleared in onDestroy.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FeeTemplateAdapter;
import com.obvetor.zhongys.agent.dto.DposFvDTO;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;

import java.util.List;

public class MachineBatchListFragment extends BaseFragment {

    LinearLayout emptyView;
    private LRecyclerView recyclerView = null;
    private FeeTemplateAdapter listAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;

    /**
     * Overwritten by the server's total on every successful response. Load-more compares it with
     * loadedCount to decide whether another page exists.
     */
    private int totalCount;//总条数
    /**
     * Grows by each appended page's size. It is reset to 0 on refresh and whenever a page-1
     * response arrives, so it always counts only rows currently in the adapter.
     */
    private int loadedCount = 0;//已经加载的数量
    /**
     * The last page requested. onLoadMore increments it before sending. onError decrements it when
     * that page failed and was above 1, so the next load-more asks for the same page again: a
     * failed page 3 drops it to 2, and the next attempt requests page 3.
     */
    private int pageNum = 1;

    /**
     * Sent unchanged with every page request from both listeners.
     */
    int machineType = 2;


    //更新adapter
    private void appendRows(List<DposFvDTO.DataDTO.RowsDTO> rows) {
        // Expects a non-null list, since its size is read right after adding.
        listAdapter.addAll(rows);

        loadedCount += rows.size();
    }


    /**
     * 传统机分页查询
     */
    public void loadMachinePage(final int page ,int machineType) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineType",machineType);
        jsonObject.put("pageNum",page);
        // Page size is fixed at 20, the same count passed to every refreshComplete call below.
        jsonObject.put("pageSize",20);

        HttpClient.post(ApiUrls.MACHINE_BATCH_PAGE)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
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
                        handleResponse(response);
                        Logger.log("传统机批量修改列表" + response.body());
                        DposFvDTO dposFvDTO = new Gson().fromJson(response.body(), DposFvDTO.class);
                        if (dposFvDTO.getCode() == 1) {
                            // A page-1 reply replaces the list rather than appending, which covers
                            // both the first load and pull-to-refresh.
                            if (page == 1) {
                                listAdapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            totalCount = dposFvDTO.getData().getTotal();

                            List<DposFvDTO.DataDTO.RowsDTO> rows =  dposFvDTO.getData().getRows();

                            appendRows(rows);
                            recyclerView.refreshComplete(20);

                            // Keyed on the server total, not on the rows in this page, so the
                            // empty view shows only when the whole result set is empty.
                            emptyView.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);

                        } else {
                            showToast(dposFvDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        // Only the newest page is rolled back. Page 1 is never decremented, so
                        // pageNum cannot drop below 1.
                        if (pageNum == page && page > 1) {
                            pageNum--;
                        }
                        recyclerView.refreshComplete(20);
                        // Re-enables pull-to-refresh after a failure so the user can retry from
                        // the top.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        handleError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_machine_batch_list;
    }

    @Override
    protected void initViews(View rootView) {
        //获取LRecyclerView对象
        recyclerView = rootView.findViewById(R.id.list);
        emptyView  = rootView.findViewById(R.id.empty_view);

        listAdapter = new FeeTemplateAdapter(getActivity());


        //包装Adapter
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears any earlier "no more" state so load-more works again after a refresh.
                recyclerView.setNoMore(false);
                listAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadMachinePage(pageNum,machineType);
            }
        });

        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Example: with totalCount 45 and loadedCount 40, page 3 is requested. Once
                // loadedCount reaches 45, the footer switches to its no-more hint instead.
                if (loadedCount < totalCount) {
                    pageNum++;
                   loadMachinePage(pageNum,machineType);
                } else {
                    recyclerView.setNoMore(true);
                }

            }
        });

        // 设置header和footer颜色
        recyclerView.setHeaderViewColor(R.color.colorPrimary, R.color.color_default, R.color
                .color_light_grey);
        recyclerView.setFooterViewColor(R.color.colorPrimary, R.color.color_default, android.R.color.transparent);
        // 设置底部提示文字
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");



        // The request's doOnSubscribe is empty, so the loading indicator for the first page is
        // shown here. onComplete or onError hides it.
        showLoading();
        loadMachinePage(pageNum,machineType);

    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes in-flight requests so their callbacks don't touch views after the fragment is
        // destroyed.
        clearDisposables();
    }
}
