/*
 * Shows a paged list of flow records for one machine type and lets the user narrow it through
 * CurrentSelectionActivity. The filter fields feed both the request body and the extras sent to
 * the filter screen; a result code 101 from that screen replaces them and restarts the list. Each
 * request posts the filters with a page number and a page size of 20, appends the returned rows to
 * the adapter, and compares loadedCount with the server total to decide when paging stops.
 * Pull-to-refresh resets the adapter, the counters and the page to 1, and a failed later page
 * steps the page number back so that page is asked for again.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.adapter.TransferRecordAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.CurrentDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 流动记录
 */
public class CurrentrecordActivity extends BaseActivity {

    LRecyclerView recyclerView = null;
    LinearLayout emptyView;

    //交易类型
    List<String> transferTypes = new ArrayList<>();
    String toId = null;
    String toName = null;
    String startDate = null;
    String endDate = null;
    private TransferRecordAdapter2 recordAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended so far; paging stops once this reaches totalCount.
     */
    private int loadedCount = 0;
    /**
     * Total row count from the last successful response; 0 until the first one arrives.
     */
    private int totalCount;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNum = 1;
    int machineType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currentrecord_layout;
    }

    /**
     * Posts the filters as a JSON body with the stored cookie header, subscribing on an io thread
     * and handling results on the main thread. The parameter shadows the field, so the error
     * handler can tell whether the field has moved since this request.
     */
    private void requestRecords(final int pageNum) {
        JSONObject json = new JSONObject();
        json.put("machineType", machineType);
        // An empty type list is left out of the body entirely, which is how "all types" is sent.
        if (!transferTypes.isEmpty()) {
            json.put("transferType", transferTypes);
        }
        json.put("to", toId);
        json.put("startDate", startDate);
        json.put("endDate", endDate);
        json.put("pageNum", pageNum);
        json.put("pageSize", 20);
        OkGo.<String>post(ApiUrls.CURRENT_RECORD_LIST)
                .upJson(json.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        CurrentDTO machineDTO = new Gson().fromJson(response.body(), CurrentDTO.class);
                        // A code of 1 means success; any other code only shows the server message
                        // and leaves the rows and counters unchanged.
                        if (machineDTO.getCode() == 1) {
                            totalCount = machineDTO.getData().getTotal();
                            List<CurrentDTO.DataDTO.RowsDTO> rowsDTOList = machineDTO.getData().getRows();
                            appendRows(rowsDTOList);
                            // Ends the refresh or load-more indicator; 20 matches the page size
                            // sent in the body.
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the rows appended, so
                            // it appears only when the filters match nothing.
                            emptyView.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(machineDTO.getMessage());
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
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // Steps back only for a later page when no newer request has moved the
                        // field. For example, a failed page 3 sets pageNum to 2, so the next
                        // load-more asks for page 3 again; a failed first page leaves pageNum at
                        // 1.
                        if (pageNum > 1 && CurrentrecordActivity.this.pageNum == pageNum) {
                            CurrentrecordActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Adds the rows and advances loadedCount by their number; for example 20 + 20 + 5 = 45 against
     * a total of 45 ends paging.
     */
    private void appendRows(List<CurrentDTO.DataDTO.RowsDTO> rows) {
        recordAdapter.addAll(rows);
        loadedCount += rows.size();
    }

    @Override
    protected void afterInit() {
        // The first page loads with empty filters, because init reads only machineType from the
        // intent.
        requestRecords(pageNum);
    }

    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType", 0);
        //头部--返回
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.icon_fh);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(R.color.color_f5f5f5);
        // A machine type of 4 selects the first title suffix, and any other value selects the
        // second.
        titlebarView.setTitle("流动记录" + (machineType == 4 ? "(电签机)" : "(传统机)"));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            //筛选
            @Override
            public void onRightClick() {
                // Passes the current filters so the selection screen opens with them; its reply
                // arrives in onActivityResult with result code 101.
                Intent intent = new Intent(CurrentrecordActivity.this, CurrentSelectionActivity.class);
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                intent.putExtra("toName", toName);
                intent.putExtra("to", toId);
                intent.putStringArrayListExtra("transferType", (ArrayList<String>) transferTypes);
                intent.putExtra("machineType", machineType);
                startActivityForResult(intent, 101);
            }
        });
        //列表
        recyclerView = findViewById(R.id.recyclerview);
        //空数据
        emptyView = findViewById(R.id.empty_view);

        recordAdapter = new TransferRecordAdapter2(this);
        wrapperAdapter = new LRecyclerViewAdapter(recordAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.xlistview_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts over: paging is enabled again, old rows and counters are cleared, and
                // page 1 is requested.
                recyclerView.setNoMore(false);
                recordAdapter.clear();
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
                // Asks for the next page while fewer rows are loaded than the total. With a total
                // of 45 and 40 loaded it requests page 3; with 45 loaded it shows the no-more
                // footer instead.
                if (loadedCount < totalCount) {
                    pageNum++;
                    requestRecords(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setHeaderViewColor(R.color.gridview_color, R.color.testcolor,
                R.color.u7f7f7f);
        recyclerView.setFooterViewColor(R.color.gridview_color, R.color.testcolor,
                android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 101, the code set by the selection screen's confirm, is handled; any other code,
        // including a back press without a result, keeps the current filters.
        switch (resultCode) {
            case 101:
                //合伙人
                toId = data.getStringExtra("to");
                toName = data.getStringExtra("toName");
                //交易类型
                transferTypes = data.getStringArrayListExtra("transferType");
                //日期区间
                startDate = data.getStringExtra("startDate");
                endDate = data.getStringExtra("endDate");
                // Goes through the refresh path so the list reloads from page 1 with the new
                // filters.
                recyclerView.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions that onSubscribe handed to addDisposable are passed to disposeRequests
        // when the screen is destroyed.
        disposeRequests();
    }
}
