/*
 * Lists commander rewards for the stored partner id in an LRecyclerView with pull-to-refresh and
 * load-more. The list is filtered by a template and a machine type picked on a screening screen.
 * afterInit requests page 1. fetchPage posts a JSON body with the current filters, and onNext
 * appends the returned rows and stores the server total. The load-more listener compares
 * loadedCount with that total to choose between fetching the next page and showing the no-more
 * footer. Returning from screening with request code 101 stores new filters and forces a refresh,
 * which clears the adapter and restarts at page 1.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ColonelAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ColonelDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import api.ApiUrls;

import com.lzy.okgo.convert.StringConvert;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;



import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ColonelActivity extends BaseActivity {
    /**
     * The server row count from the last successful page. It is 0 until the first response
     * arrives.
     */
    private int total;

    private LRecyclerView recyclerView    = null;
    private ColonelAdapter        adapter         = null;
    private LRecyclerViewAdapter        wrapperAdapter  = null;
    /**
     * Counts rows appended so far and is compared with total to stop paging. For example, with a
     * total of 45, after pages 1 to 3 loadedCount is 45, so the next load-more shows the no-more
     * footer.
     */
    private int                      loadedCount = 0;
    private int                      pageNum     = 1;
    LinearLayout emptyView;
    /**
     * 0 means no machine filter, and fetchPage then leaves the machineType key out of the request.
     */
    int machineType=0;
    /**
     * Always sent with the request, even when empty. It is replaced only by a screening result.
     */
    String proceedsTemplateId = "";
    String proceedsTemplateName = "";
    @Override
    protected int getLayoutId() {
        return 2131427399;
    }

    @Override
    protected void init() {

        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setLeftDrawable(2131558431);
        title.setRightText("筛选");
        title.setBackgroundResource(2131035103);
        title.setTitle("团长奖励");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                // The current filters are passed along so the screening screen can start from
                // them. Request code 101 is the one onActivityResult matches.
                Intent intent = new Intent(ColonelActivity.this, ColonelScreeningActivity.class);
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);
                intent.putExtra("machineType", machineType);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
               finish();
            }
        });
        recyclerView = findViewById(R.id.list);
        emptyView = findViewById(R.id.normal_view);

        adapter = new ColonelAdapter(this);
        // The view holds the wrapper, so change notices such as notifyDataSetChanged are sent to
        // the wrapper rather than to the plain adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the no-more state, the rows, loadedCount and pageNum before requesting
                // page 1, so appendRows starts counting from zero.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                fetchPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Before the first response, total is 0, so an early load-more only shows the
                // no-more footer.
                if (loadedCount < total) {
                    pageNum++;
                    fetchPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195,
                        2131034281,
                        2131034242);
        recyclerView.setHeaderViewColor(2131034195,
                        2131034281,
                        android.R.color.transparent);

                recyclerView.setFooterViewHint("拼命加载中",
                        "我是有底线的",
                        "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the filters unchanged and triggers no reload.
        if (data == null)
            return;
        if (resultCode == RESULT_OK && requestCode == 101) {
            // The three filters are replaced as a set. A missing machineType falls back to 0,
            // which drops it from the request.
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateName = data.getStringExtra("proceedsTemplateName");
            machineType = data.getIntExtra("machineType", 0);
            // Starts a refresh through the listener set in init, so the list reloads from page 1
            // with the new filters.
            recyclerView.forceToRefresh();

        }
    }

    @Override
    protected void afterInit() {
        // pageNum is still 1 here, so this is the first page.
        fetchPage(pageNum);
    }

    private void fetchPage(int pageNum) {
        JSONObject params = new JSONObject();
        // The commander value is read from stored preferences on every call, not cached.
        params.put("commander", SpUtils.getString("copartnerId"));
        if (machineType !=0){
            params.put("machineType", machineType);

        }
        params.put("proceedsTemplateId", proceedsTemplateId);
        // type is always sent as 2. The page size of 20 is the same count passed to
        // refreshComplete below.
        params.put("type", Integer.valueOf(2));
        params.put("pageNum", Integer.valueOf(pageNum));
        params.put("pageSize", Integer.valueOf(20));
        // Posts the JSON body with the stored cookie header. The request runs on io threads and
        // the callbacks run on the main thread.
        HttpClient.post(ApiUrls.COLONEL_REWARD_LIST)
                .upJson(params.toJSONString())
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
                        // Registered so that disposeRequests in onDestroy covers this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        ColonelDTO colonelDTO = new Gson().fromJson( response.body(),ColonelDTO.class);
                        if (colonelDTO.getCode()==1){
                                // Every successful page overwrites total, so a changed server
                                // count moves the load-more limit.
                                total = colonelDTO.getData().getTotal();
                            List<ColonelDTO.DataDTO.RowsDTO> items = colonelDTO.getData().getRows();
                                // Adds the rows to the adapter and advances loadedCount by the
                                // same amount.
                                appendRows(items);
                            recyclerView.refreshComplete(20);
                            emptyView.setVisibility(total==0?View.VISIBLE:View.GONE);
                        }else {
                            // The parameter shadows the field. Only a page beyond the first is
                            // rolled back, so the next load-more asks for the same page again,
                            // while a failed refresh keeps page 1.
                            if (pageNum > 1) ColonelActivity.this.pageNum = pageNum - 1;
                            showMessage(colonelDTO.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same rollback as the error-code branch, done before the footer is reset.
                        if (pageNum > 1) ColonelActivity.this.pageNum = pageNum - 1;
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                        // Re-enables pull-to-refresh after a failure so the user can retry by
                        // pulling.
                        recyclerView.setPullRefreshEnabled(true);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh and footer state on normal completion, including after
                        // a non-1 code, whose branch did not end it.
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        dismissLoading();
                    }
                });
    }




    /**
     * The adapter and loadedCount must grow together for the load-more check to stay correct. The
     * list must be non-null, because its size is read.
     */
    private void appendRows(List<ColonelDTO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        loadedCount += list.size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and pairs with the addDisposable call made for each
        // request.
        disposeRequests();
    }
}
