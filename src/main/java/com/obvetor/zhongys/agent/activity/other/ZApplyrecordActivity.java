/*
 * Shows a paged list of apply records, fetched 20 per page by POST with the filter fields held in
 * this activity. The first page loads in afterInit. Pull-to-refresh clears the list and restarts
 * at page 1, and load-more asks for the next page until the loaded row count reaches the server
 * total. The filter screen returns new values through onActivityResult, and a forced refresh
 * reloads with them. pageNum, loadedCount and totalCount together decide whether another page is
 * requested.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ZapplyAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ZapplyDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;


import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;



import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util.SpUtils;

import java.util.List;

public class ZApplyrecordActivity extends BaseActivity {

    /**
     * The total row count reported by the latest successful response; load-more compares
     * loadedCount against it.
     */
    private int totalCount;

    /**
     * The filter values below start empty or 0 and are replaced as a group by the filter screen's
     * result.
     */
    String realName = "";
    int status = 0;
    String createStartDate= "" ,createEndDate = "";
    String auditStartDate= "" ,auditEndDate = "";

    private LRecyclerView recyclerView = null;

    private ZapplyAdapter listAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * The number of rows appended since the last refresh; it is reset to 0 together with the
     * adapter contents.
     */
    private int loadedCount = 0;

    /**
     * The page most recently requested; load-more increments it before asking, and a failed
     * request rolls it back.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        return 2131427594;
    }

    /**
     * Adds the page's rows to the adapter and keeps loadedCount in step with them, so the
     * load-more check stays correct.
     */
    private void appendRows(List<ZapplyDTO.DataDTO.RowsDTO> rows) {
        listAdapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * 获取申请记录
     */
    private void requestRecords(int pageNum) {

        JSONObject jsonObject = new JSONObject();
        // The realName filter value is sent under the "machineType" key.
        jsonObject.put("machineType", realName);
        jsonObject.put("status", status);
        jsonObject.put("createStartDate", createStartDate);
        jsonObject.put("createEndDate", createEndDate);
        jsonObject.put("auditStartDate", auditStartDate);
        jsonObject.put("auditEndDate", auditEndDate);
        jsonObject.put("pageNum", pageNum);
        // The page size 20 matches the count passed to refreshComplete.
        jsonObject.put("pageSize", 20);

        final String url = ApiUrls.APPLY_RECORDS;
        HttpClient.post(url)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        ZapplyDTO dto = new Gson().fromJson(response.body(), ZapplyDTO.class);
                        String errorMsg = dto.getMessage();
                        if (dto.getCode() == 1) {
                            // Taken from each page's response, so the latest server total always
                            // decides when loading stops.
                            totalCount = dto.getData().getTotal();
                            List<ZapplyDTO.DataDTO.RowsDTO> balanceAppData = dto.getData().getRows();
                            appendRows(balanceAppData);

                            recyclerView.refreshComplete(20);
                        } else {
                            showMessage(errorMsg);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        // The parameter pageNum shadows the field; the rollback applies only if no
                        // newer page was requested in between. For example, a failed request for
                        // page 3 sets the field back to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNum > 1 && ZApplyrecordActivity.this.pageNum == pageNum) {
                            ZApplyrecordActivity.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }


    @Override
    protected void afterInit() {

        // Loads page 1 with the initial empty filters.
        requestRecords(pageNum);

    }

    @Override
    protected void init() {

        TitlebarView title = this.findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(2131558431);
        title.setRightText("筛选");
        title.setBackgroundResource(2131035103);
        title.setTitle("申请记录");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                ZApplyrecordActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                Intent intent = new Intent(ZApplyrecordActivity.this, ZApplyrecordSelectionActivity.class);
                // Filter results are accepted in onActivityResult by result code 101; the request
                // code is not checked there.
                startActivityForResult(intent, 101);
            }
        });


        recyclerView = findViewById(R.id.list);

        listAdapter = new ZapplyAdapter(ZApplyrecordActivity.this);
        wrapperAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(wrapperAdapter);


        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets no-more, the rows, the count and the page, so that the fresh page 1 is
                // counted from zero.
                recyclerView.setNoMore(false);

                listAdapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;

                pageNum = 1;

                requestRecords(pageNum);


            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {


                // Example: with a total of 45, pages load 20, then 40, then 45 rows; at 45 the
                // check fails and the footer switches to no-more.
                if (loadedCount < totalCount) {

                    pageNum++;

                    requestRecords(pageNum);
                } else {

                    recyclerView.setNoMore(true);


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

        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is checked, not the request code; data must be non-null whenever the
        // filter screen returns 101.
        if (resultCode == 101) {

            realName = data.getStringExtra("realName");
            status = data.getIntExtra("status", 0);
            createStartDate = data.getStringExtra("createStartDate");
            createEndDate = data.getStringExtra("createEndDate");
            auditStartDate = data.getStringExtra("auditStartDate");
            auditEndDate = data.getStringExtra("auditEndDate");

            // The forced refresh runs the refresh path, so the list clears and reloads page 1 with
            // the new filters.
            recyclerView.forceToRefresh();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions registered through addDisposable, so responses arriving after
        // destroy do not touch the list.
        disposeRequests();
    }
}
