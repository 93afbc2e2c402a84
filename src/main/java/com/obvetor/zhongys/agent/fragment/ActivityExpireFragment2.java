/*
 * Shows expiring-activity records as a paged list. Each page is fetched by POSTing a JSON body
 * with the fixed queryType and rankType, the page number and a page size of 20, and the rows
 * parsed from the reply are appended to the adapter. Pull-to-refresh empties the list and asks for
 * page 1. Load-more asks for the page after the last one that succeeded, until the rows loaded
 * reach the server's total. The page counter, loaded count and total are shared by the listeners
 * and the response callback, which also writes to the views built in initView.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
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
import com.obvetor.zhongys.agent.adapter.ActiveExpirationAdapter;
import com.obvetor.zhongys.agent.dto.ActivityExpireVO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;



import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import api.ApiUrls;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import log.Logger;

/**
 * 个人中心-----活动到期分页展示
 */
public class ActivityExpireFragment2 extends BaseFragment {
    private LRecyclerView recyclerView = null;
    private ActiveExpirationAdapter adapter = null;
    private LRecyclerViewAdapter wrapAdapter = null;
    /**
     * Row count the server reports for the whole query, taken from the latest successful reply;
     * load-more compares it with loadedCount.
     */
    private int total;
    /**
     * Rows appended since the list was last emptied; reset both by pull-to-refresh and when a
     * page-1 reply arrives.
     */
    private int loadedCount = 0;
    /**
     * Last page that loaded successfully; only the success branch of the response callback moves
     * it forward.
     */
    private int pageNum = 1;//第几页
    LinearLayout emptyView;
    int rankType = 1;
    int queryType = 2;


    /**
     * Keeps loadedCount in step with what the adapter holds, so the load-more check counts every
     * row shown; an empty page adds nothing.
     */
    private void appendRows(List<ActivityExpireVO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * The parameter is the page wanted, not the field. For example, with 40 of 45 rows loaded,
     * load-more asks for page 3; on success the field becomes 3 and loadedCount becomes 45, so the
     * next load-more shows the no-more footer.
     */
    private void loadExpirePage(int pageNum) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("queryType", queryType);
        jsonObject.put("rankType", rankType);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);

        HttpClient.post(ApiUrls.ACTIVITY_EXPIRE_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(Response<String> o) {
                        handleResponse(o);
                        Logger.log("活动到期下级机具" + o.body());
                        ActivityExpireVO wrl = new Gson().fromJson(o.body(), ActivityExpireVO.class);
                        if (wrl.getCode() == 1) {
                            // Compares the requested page, so any page-1 reply replaces the list
                            // rather than adding to whatever is already shown.
                            if (pageNum == 1) {
                                adapter.clear();
                                wrapAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            // The field moves only after success, so a failed page is asked for
                            // again on the next load-more.
                            ActivityExpireFragment2.this.pageNum = pageNum;
                            total = wrl.getData().getTotal();
                            List<ActivityExpireVO.DataDTO.RowsDTO> rows = wrl.getData().getRows();
                            appendRows(rows);
                            recyclerView.refreshComplete(20);
                            // The empty view depends on the server total, not on the rows in this
                            // page.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(wrl.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // Ends the refresh or load-more animation even when the request fails, so
                        // the list can be pulled again.
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);

                    }
                });


    }

    @Override
    protected int getLayoutId() {
        return 2131427699;
    }

    @Override
    protected void loadData() {
        loadExpirePage(pageNum);
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.noDataLin);

        adapter = new ActiveExpirationAdapter(getActivity());
        wrapAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
        DividerDecoration divider2 = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(22);

        //设置下拉刷新开始
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state set by load-more, so paging works again after the list
                // is reloaded.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadExpirePage(pageNum);
            }
        });

        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fetches the next page only while fewer rows are shown than the server total;
                // otherwise it switches the footer to its end-of-list hint.
                if (loadedCount < total) {
                    //加载更多
                    loadExpirePage(pageNum + 1);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int state, int currentItemCount) {
            }

            @Override
            public void onScrollStateChanged(int visibleItemCount) {
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }


}
