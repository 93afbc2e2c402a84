/*
 * Lists silent merchants in a paged list with pull-to-refresh and pull-up loading, requesting
 * merType 2 and rankType 1 with 20 rows per page. loadPage posts the page number. On success, page
 * 1 resets the list, while later pages append rows and add to loadedCount, which is compared with
 * the server total to decide whether more pages exist. Pulling down resets the counters and
 * reloads page 1. Pulling up asks for the next page only while loadedCount is below total, and
 * otherwise marks the list as finished. When a later page fails, pageNum is stepped back so that
 * the next pull-up asks for the same page again.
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
import com.obvetor.zhongys.agent.adapter.SilentMerchantAdapter;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.functions.Consumer;
import com.lzy.okgo.convert.StringConvert;
import http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 沉默商户-下级商户
 */
public class SilenceSubMerchantFragment extends BaseFragment {
    private LRecyclerView recyclerView = null;
    private SilentMerchantAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Counts the rows added since the last reset; it is checked against total rather than against
     * the page number.
     */
    private int loadedCount = 0;
    /**
     * The last page requested; it starts at 1 and is reset to 1 by a pull-down refresh.
     */
    private int pageNum = 1;
    /**
     * The total row count from the most recent successful response, which decides both more-pages
     * and the empty view.
     */
    private int total;
    int rankType = 1;
    int merType = 2;
    LinearLayout emptyView;

    /**
     * Advances loadedCount by the size of each page. With a total of 45, pages of 20, 20 and 5
     * bring it to 45, and the next pull-up marks the list as having no more data.
     */
    private void appendRows(List<GSilentMer.DataDTO.RowsDTO> rows) {
        adapter.addItems(rows);
        loadedCount = loadedCount + rows.size();
    }

    /**
     * The page argument is captured by the callbacks, so they can tell a first page from a later
     * one and undo a failed page step.
     */
    private void loadPage(int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("merType", merType);
        jsonObject.put("rankType", rankType);
        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", 20);
        HttpClient.post(ApiUrls.SILENCE_MER_LIST)
                .upJsonString(jsonObject.toJSONString())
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
                    public void onNext(Response<String> t) {
                        handleResponse(t);
                        Gson gson = new Gson();
                        Logger.log("沉默商户下级商户" + t.body());
                        GSilentMer modelDto = gson.fromJson(t.body(), GSilentMer.class);
                        if (modelDto.getCode() == 1) {
                            // A page-1 response clears the items and the counter before appending,
                            // so it replaces the list instead of extending it; the change is
                            // announced on the wrapping LRecyclerViewAdapter, which is the adapter
                            // the view holds.
                            if (page == 1) {
                                adapter.clear();
                                lRecyclerAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            total = modelDto.getData().getTotal();
                            List<GSilentMer.DataDTO.RowsDTO> rows = modelDto.getData().getRows();
                            appendRows(rows);
                            //本页加载结束，每页20条
                            recyclerView.refreshComplete(20);
                            // The empty view is shown only when the server reports a total of 0.
                            emptyView.setVisibility(total != 0 ? View.GONE : View.VISIBLE);
                        } else {
                            showToast(modelDto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // Pull-to-refresh is turned back on after an error.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        // Steps back only when a later page failed and pageNum still points at it,
                        // so a refresh that has already reset pageNum to 1 is left alone. For
                        // example, if page 3 fails, pageNum becomes 2 and the next pull-up
                        // requests page 3 again.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        recyclerView.refreshComplete(20);
                        onRequestFailed(null);

                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return 2131427721;
    }

    @Override
    protected void loadData() {
        // The first load uses pageNum, which is 1 at that point.
        loadPage(pageNum);
    }

    @Override
    protected void initView(View mRoot) {
        recyclerView = mRoot.findViewById(R.id.recycler_view);
        emptyView = mRoot.findViewById(R.id.emptyView);
        adapter = new SilentMerchantAdapter(getActivity());
        // The merchant adapter is wrapped in LRecyclerViewAdapter, which adds the refresh header
        // and load-more footer around its rows.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新
                // Clears the no-more flag, the items, the counter and the page before reloading,
                // so loading more works again after a refresh.
                recyclerView.setNoMore(false);
                adapter.clear();
                lRecyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {//上拉加载
                // A next page is requested only while fewer rows are loaded than the server total.
                if (loadedCount < total) {
                    pageNum = pageNum + 1;
                    loadPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);// 数据已全部加载
                }
            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {

            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int dx, int dy) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        // Footer texts cover three states: loading, all data loaded, and a network failure where
        // tapping retries.
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }
}
