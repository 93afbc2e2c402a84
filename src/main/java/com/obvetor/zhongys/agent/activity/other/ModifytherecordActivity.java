/*
 * Shows a paged, pull-to-refresh list of modification records for the machine type passed in the
 * intent. afterInit loads page 1. Pulling down clears the list and reloads page 1, and scrolling
 * to the end asks for the next page while fewer rows are appended than the server's total.
 * loadRecords posts the page number with a page size of 20 and appends rows only on code 1; on any
 * other code or a failure it rolls currentPage back so the same page is requested next time.
 * loadedCount, totalCount and currentPage are shared between the list listeners and the response
 * callbacks on the main thread.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ModifyMerchantAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ModifymerchantsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import com.lzy.okrx2.adapter.ObservableResponse;

import com.lzy.okgo.convert.StringConvert;


import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import io.reactivex.android.schedulers.AndroidSchedulers;


import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ModifytherecordActivity extends BaseActivity {


    private LRecyclerView recordList = null;
    private ModifyMerchantAdapter recordAdapter = null;
    private LRecyclerViewAdapter recordAdapterWrapper = null;

    /**
     * Read from the intent, 0 when absent. It is given to the adapter and sent with every page
     * request.
     */
    int machineType;
    /**
     * Rows appended since the last refresh, compared with totalCount to decide whether more pages
     * exist. With a total of 45, loads of 20, 20 and 5 reach 45, so the next load-more shows the
     * no-more footer.
     */
    private int loadedCount = 0;
    private int totalCount;
    /**
     * Page most recently requested, starting at 1. Load-more advances it and a failed page rolls
     * it back.
     */
    private int currentPage = 1;
    @Override
    protected int getLayoutId() {
        return 2131427476;
    }

    @Override
    protected void afterInit() {
        // The first load runs after init has set up the list and its adapters.
        loadRecords(currentPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType",0);
        final TitlebarView titlebarView = this.findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("修改记录");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        recordList = findViewById(R.id.tems_modifyrecord);
        recordAdapter = new ModifyMerchantAdapter(this,machineType);
        recordAdapterWrapper = new LRecyclerViewAdapter(recordAdapter);
        recordList.setAdapter(recordAdapterWrapper);
        //设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recordList.addItemDecoration(divider);
        recordList.setLayoutManager(new LinearLayoutManager(this));

        //设置头部加载样式
        recordList.setRefreshProgressStyle(23);

        //设置头部加载箭头
        recordList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        //设置底部加载样式
        recordList.setLoadingMoreProgressStyle(22);
        recordList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets every piece of paging state before reloading page 1, so counts from the
                // previous pass don't decide whether more pages exist.
                recordList.setNoMore(false);
                recordAdapter.clear();
                recordAdapterWrapper.notifyDataSetChanged();
                loadedCount = 0;
                currentPage = 1;
                loadRecords(currentPage);
            }
        });
        recordList.setLoadMoreEnabled(true);
        recordList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // totalCount is 0 until a page succeeds, so with nothing loaded this branch shows
                // no-more instead of requesting page 2.
                if (loadedCount < totalCount) {
                    currentPage++;
                    loadRecords(currentPage);
                } else {
                    recordList.setNoMore(true);
                }
            }
        });


        recordList.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }
        });
        recordList.setFooterViewColor(2131034195,
                2131034281,
                2131034147);

        recordList.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recordList.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    /**
     * Keeps loadedCount in step with the adapter's rows; appends must go through here for the
     * load-more test to hold.
     */
    private void appendRows(List< ModifymerchantsDTO.DataDTO.RowsDTO> rows) {
        recordAdapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * The page and page size are sent both in the URL path and in the JSON body.
     */
    private void loadRecords(int page) {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("machineType",machineType);
        jsonObject.put("page", page);
        jsonObject.put("rows", 20);
        HttpClient.post(ApiUrls.MODIFY_RECORD_LIST + "/" + page + "/20")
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
                    public void onNext(Response<String> responses) {
                        logResponse(responses);
                        ModifymerchantsDTO dto = new Gson().fromJson(responses.body(), ModifymerchantsDTO.class);
                        // Only code 1 appends rows. Other codes show the message and, as a
                        // failure does, take back this request's page advance.
                        if (dto.getCode() == 1) {
                            // The total is refreshed from each successful page before its rows are
                            // appended.
                            totalCount = dto.getData().getTotal();
                            List<ModifymerchantsDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
                            appendRows(rows);
                            recordList.refreshComplete(20);
                        } else {
                            // If page 3 fails while currentPage is still 3, currentPage drops to 2
                            // and the next load-more asks for page 3 again. The rollback is
                            // skipped when a later request has already moved currentPage, and page
                            // 1 is never rolled back.
                            if (page > 1 && currentPage == page) {
                                currentPage = page - 1;
                            }
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // Pull refresh is switched back on and the list's loading state is ended
                        // here, since onComplete does not run after an error.
                        recordList.setPullRefreshEnabled(true);
                        recordList.refreshComplete(20);
                        if (page > 1 && currentPage == page) {
                            currentPage = page - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Ends the refresh or load-more state, passing the same 20 used as the
                        // request's page size.
                        dismissLoading();
                        recordList.refreshComplete(20);
                    }
                });
    }
}
