/*
 * Shows a paged list of fee-rate change records, 20 per page, with filters chosen on a separate
 * screening screen. afterInit loads page 1, and pull-to-refresh clears the list and counters
 * before loading page 1 again. Load-more asks for the next page only while loadedCount is below
 * the server's total. The screening screen gets the current filters and returns new ones through
 * onActivityResult with request code 112; these replace the filter fields and force a refresh.
 * requestRecords is the only place that talks to the server, and its callbacks update the shared
 * total, loadedCount and pageNum.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.FvRecordAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FvRecordDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import request.PostRequest;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.SpUtils;

import java.util.List;

public class BulkchangesFvRecordActivity extends BaseActivity {
    /**
     * Shown only when the server reports a total of zero records.
     */
    LinearLayout emptyView;
    /**
     * merchantInfo, snCode, startDate, endDate and templateId are filters sent with each request;
     * templateName is only passed to and from the screening screen.
     */
    String merchantInfo;
    String snCode;
    /**
     * Record count reported by the last successful response, compared with loadedCount to decide
     * whether more pages exist.
     */
    private int total;
    private LRecyclerView recyclerView = null;
    private FvRecordAdapter recordAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    String startDate;
    String endDate;
    String templateId;
    String templateName;
    /**
     * Number of rows added to the adapter since the last refresh.
     */
    private int loadedCount = 0;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNum = 1;
    /**
     * type and status use -1 for no filter, in which case requestRecords leaves them out.
     */
    int type = -1;
    int status = -1;

    /**
     * Expects a non-null list; the count grows by the number of rows actually returned, which can
     * be fewer than 20 on the last page.
     */
    private void appendRows(List<FvRecordDTO.DataDTO.RowsDTO> list) {
        this.recordAdapter.addAll(list);
        this.loadedCount += list.size();
    }

    /**
     * Requests the given page. type and status are sent only when not -1, and dates only when non-empty.
     * templateId, merchantInfo and snCode are put as they are, even when null.
     */
    private void requestRecords(int page) {
        JSONObject jsonObject = new JSONObject();
        if (this.type != -1) {
            jsonObject.put("machineType", Integer.valueOf(this.type));
        }
        if (this.status != -1) {
            jsonObject.put("applyStatus", Integer.valueOf(this.status));
        }
        jsonObject.put("proceedsTemplateId", this.templateId);
        jsonObject.put("merInfo", this.merchantInfo);
        if (!TextUtils.isEmpty(this.startDate)) {
            // The dates are sent with times added so that the range covers whole days; the same
            // date given as start and end becomes "date 00:00:00" to "date 23:59:59".
            jsonObject.put("applyStartTime", this.startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(this.endDate)) {
            jsonObject.put("applyEndTime", this.endDate + " 23:59:59");
        }
        jsonObject.put("snCode", this.snCode);
        jsonObject.put("pageNum", Integer.valueOf(page));
        // Page size 20 matches the value passed to refreshComplete in the callbacks.
        jsonObject.put("pageSize", Integer.valueOf(20));
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.FV_RECORD_LIST).upJson(jsonObject.toJSONString())).headers("cookie", SpUtils.getString("cookie"))).converter(new StringConvert())).adapt(new ObservableResponse<String>())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) throws Exception {
                BulkchangesFvRecordActivity.this.showLoading();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable disposable) {
                // Registering the disposable lets disposeRequests in onDestroy cancel a request
                // that is still running.
                BulkchangesFvRecordActivity.this.addDisposable(disposable);
            }

            @Override // io.reactivex.Observer
            public void onNext(Response<String> response) {
                BulkchangesFvRecordActivity.this.logResponse(response);
                FvRecordDTO fvRecordDTO = new Gson().fromJson(response.body(), FvRecordDTO.class);
                // A code of 1 marks success; any other code only shows the server message, and
                // onComplete then dismisses the loading state.
                if (fvRecordDTO.getCode() == 1) {
                    // total is replaced by each page's response, so later load-more checks use the
                    // latest count.
                    BulkchangesFvRecordActivity.this.total = fvRecordDTO.getData().getTotal();
                    List<FvRecordDTO.DataDTO.RowsDTO> rows = fvRecordDTO.getData().getRows();
                    BulkchangesFvRecordActivity.this.appendRows(rows);
                    BulkchangesFvRecordActivity.this.recyclerView.refreshComplete(20);
                    // The empty view depends on the server's total, not on how many rows are
                    // loaded.
                    BulkchangesFvRecordActivity.this.emptyView.setVisibility(BulkchangesFvRecordActivity.this.total == 0 ? View.VISIBLE : View.GONE);
                    return;
                }
                BulkchangesFvRecordActivity.this.showToast(fvRecordDTO.getMessage());
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                e.printStackTrace();
                // onError does not lead to onComplete, so the loading state is dismissed here.
                BulkchangesFvRecordActivity.this.dismissLoading();
                // Steps pageNum back so the next load-more asks for the failed page again; if page
                // 3 fails, pageNum becomes 2 and the next load-more requests 3. A failed page 1
                // leaves pageNum at 1.
                if (page > 1) {
                    BulkchangesFvRecordActivity.this.pageNum = page - 1;
                }
                BulkchangesFvRecordActivity.this.recyclerView.refreshComplete(20);
                BulkchangesFvRecordActivity.this.recyclerView.setPullRefreshEnabled(true);
                BulkchangesFvRecordActivity.this.showToast("您当前的网络状况不佳,请检查网络或者重试");
                BulkchangesFvRecordActivity.this.logResponseError(null);
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                // Runs after a successful onNext, whatever the response code was.
                BulkchangesFvRecordActivity.this.dismissLoading();
                BulkchangesFvRecordActivity.this.recyclerView.refreshComplete(20);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131427444;
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("修改记录");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onRightClick() {
                Intent intent = new Intent(BulkchangesFvRecordActivity.this, BulkchangesFvRecordscreeningActivity.class);
                // The current filters are passed so the screening screen opens with them. The
                // request code 112 is the one checked in onActivityResult.
                intent.putExtra("machineType", BulkchangesFvRecordActivity.this.type);
                intent.putExtra("proceedsTemplateId", BulkchangesFvRecordActivity.this.templateId);
                intent.putExtra("proceedsTemplateName", BulkchangesFvRecordActivity.this.templateName);
                intent.putExtra("dmCode", BulkchangesFvRecordActivity.this.merchantInfo);
                intent.putExtra("applyStatus", BulkchangesFvRecordActivity.this.status);
                intent.putExtra("applyStartTime", BulkchangesFvRecordActivity.this.startDate);
                intent.putExtra("applyEndTime", BulkchangesFvRecordActivity.this.endDate);
                intent.putExtra("snCode", BulkchangesFvRecordActivity.this.snCode);
                BulkchangesFvRecordActivity.this.startActivityForResult(intent, 112);
            }

            @Override // com.obvetor.zhongys.agent.view.TitlebarView.ViewClickListener
            public void onLeftClick() {
                BulkchangesFvRecordActivity.this.finish();
            }
        });
        this.emptyView = findViewById(R.id.ll_no_data1);
        this.recyclerView = findViewById(R.id.recyclerview);
        this.recordAdapter = new FvRecordAdapter(this);
        this.wrapperAdapter = new LRecyclerViewAdapter(this.recordAdapter);
        this.recyclerView.setAdapter(this.wrapperAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration.Builder(this).setHeight(2131099750).setPadding(2131099751).setColorResource(2131034975).build();
        this.recyclerView.addItemDecoration(dividerDecoration);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setRefreshProgressStyle(23);
        this.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        this.recyclerView.setLoadingMoreProgressStyle(22);
        this.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override // com.github.jdsjlzx.interfaces.OnRefreshListener
            public void onRefresh() {
                // Clears the no-more state, the rows and the counters before page 1 is requested,
                // so appendRows starts counting from zero.
                BulkchangesFvRecordActivity.this.recyclerView.setNoMore(false);
                BulkchangesFvRecordActivity.this.recordAdapter.clear();
                BulkchangesFvRecordActivity.this.wrapperAdapter.notifyDataSetChanged();
                BulkchangesFvRecordActivity.this.loadedCount = 0;
                BulkchangesFvRecordActivity.this.pageNum = 1;
                BulkchangesFvRecordActivity.this.requestRecords(BulkchangesFvRecordActivity.this.pageNum);
            }
        });
        this.recyclerView.setLoadMoreEnabled(true);
        this.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override // com.github.jdsjlzx.interfaces.OnLoadMoreListener
            public void onLoadMore() {
                // Example: with total 45, pages 1 and 2 leave loadedCount at 40, which is below
                // 45, so page 3 is requested. After it loadedCount is 45, and the next load-more
                // only sets no-more.
                if (BulkchangesFvRecordActivity.this.loadedCount < BulkchangesFvRecordActivity.this.total) {
                    BulkchangesFvRecordActivity.this.pageNum++;
                    BulkchangesFvRecordActivity.this.requestRecords(BulkchangesFvRecordActivity.this.pageNum);
                    return;
                }
                BulkchangesFvRecordActivity.this.recyclerView.setNoMore(true);
            }
        });
        this.recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override // com.github.jdsjlzx.recyclerview.LRecyclerView.LScrollListener
            public void onScrollUp() {
            }

            @Override // com.github.jdsjlzx.recyclerview.LRecyclerView.LScrollListener
            public void onScrolled(int i, int i2) {
            }

            @Override // com.github.jdsjlzx.recyclerview.LRecyclerView.LScrollListener
            public void onScrollStateChanged(int i) {
            }

            @Override // com.github.jdsjlzx.recyclerview.LRecyclerView.LScrollListener
            public void onScrollDown() {
            }
        });
        this.recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        this.recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        this.recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels registered requests so that their callbacks do not touch the views of a
        // destroyed activity.
        disposeRequests();
    }

    @Override
    protected void afterInit() {
        // First load, with pageNum still 1, after init has set up the list.
        requestRecords(this.pageNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // With no result data, for example when the screening screen is closed without returning
        // filters, the current filters stay as they are.
        if (intent == null) {
            return;
        }
        if (requestCode == 112) {
            // Each extra falls back to -1 or null when absent, so a filter the screening screen
            // does not return is cleared, not kept.
            this.status = intent.getIntExtra("applyStatus", -1);
            this.snCode = intent.getStringExtra("snCode");
            this.type = intent.getIntExtra("machineType", -1);
            this.startDate = intent.getStringExtra("applyStartTime");
            this.endDate = intent.getStringExtra("applyEndTime");
            this.merchantInfo = intent.getStringExtra("dmCode");
            this.templateId = intent.getStringExtra("proceedsTemplateId");
            this.templateName = intent.getStringExtra("proceedsTemplateName");
            // Forcing a refresh runs the refresh listener above, which clears the list and loads
            // page 1 with the new filters.
            this.recyclerView.forceToRefresh();
        }
    }
}
