/*
 * Shows a paged list of replacement records from ApiUrls.REPLACE_RECORD_LIST, twenty rows per
 * page, optionally filtered by a start and end date chosen in a calendar dialog. init sets up the
 * title bar, the pull-to-refresh list and its load-more handler, and afterInit then requests page
 * 1. Refresh, load-more and the date dialog all go through loadData. loadData appends each page's
 * rows to the adapter and counts the rows received against the server's total, so load-more knows
 * when to stop. Each request is registered through addDisposable, and disposeRequests is called in
 * onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.CalendarPickerDialog;
import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import api.ApiUrls;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.SettlementCardAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ReplaceListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

public class ReplaceRecordActivity extends BaseActivity {

    private LRecyclerView mRecyclerView = null;
    private SettlementCardAdapter settlementCardAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Rows received so far across all pages; it is compared with total to decide whether another
     * page exists.
     */
    private int currentLoadCount = 0;
    /**
     * Page being requested, starting at 1; load-more advances it and a failed request rolls it
     * back.
     */
    private int pageNum = 1;
    /**
     * Row count the server reported in the latest successful response; a value of zero shows the
     * empty layout.
     */
    private int total;
    /**
     * Dates picked in the dialog; empty means no bound, and loadData adds a time of day only to
     * non-empty values.
     */
    String startTime = "";
    String endTime = "";
    LinearLayout emptyLayout;
    private CalendarPickerDialog dialog;

    @Override
    protected void afterInit() {
        loadData(pageNum);
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("更换记录");
        titlebarView.setRightDrawable(2131558467);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                showDateDilaog();

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        emptyLayout = findViewById(R.id.no_data_lin);
        mRecyclerView = findViewById(R.id.recyclerView);
        settlementCardAdapter = new SettlementCardAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(settlementCardAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Paging state is reset before page 1 is requested again, so the new results
                // replace the old list instead of extending it, and the no-more footer is cleared.
                mRecyclerView.setNoMore(false);
                settlementCardAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                currentLoadCount = 0;
                pageNum = 1;
                loadData(pageNum);
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 45 and 40 rows loaded, page 3 is requested; once 45 rows are
                // loaded, the footer switches to its no-more state and nothing is requested.
                if (currentLoadCount < total) {
                    pageNum++;
                    loadData(pageNum);
                } else {
                    mRecyclerView.setNoMore(true);

                }

            }
        });
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    private void loadData(int page) {
        // The page number and the fixed page size 20 form the path. startTime gets " 00:00:00" and
        // endTime gets " 23:59:59" appended, so both chosen days are fully included. Empty dates
        // go out as empty parameters, and the stored cookie is sent as a header.
        GetRequest request = (GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.REPLACE_RECORD_LIST + "/" + page + "/20").params("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00")).params("endTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59")).headers("cookie", PrefsUtil.get("cookie")).converter(new StringConvert());

        ((Observable) request.adapt(new ObservableResponse<String>())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onComplete() {
                // The count passed to refreshComplete matches the page size of 20 in the request
                // path.
                mRecyclerView.refreshComplete(20);

            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                mRecyclerView.setPullRefreshEnabled(true);
                mRecyclerView.refreshComplete(20);
                // A failed load-more moves pageNum back one page, so the next load-more retries
                // the same page. The equality check ensures a stale request cannot undo a newer
                // page change.
                if (page > 1 && pageNum == page) {
                    pageNum--;
                }
                showToast("您当前的网络状况不佳,请检查网络或者重试");
                logResponseError(null);
            }

            @Override
            public void onNext(Response<String> response) {
                logResponse(response);
                Gson gson = new Gson();
                // Code 1 marks success; any other code shows the server's message and leaves the
                // list and both counters unchanged.
                if (1 == gson.fromJson(response.body(), ReplaceListDTO.class).getCode()) {
                    total = gson.fromJson(response.body(), ReplaceListDTO.class).getData().getTotal();

                    List<ReplaceListDTO.DataDTO.RowsDTO> dataDTOS = gson.fromJson(response.body(), ReplaceListDTO.class).getData().getRows();
                    settlementCardAdapter.addAll(dataDTOS);
                    currentLoadCount += dataDTOS.size();
                    mRecyclerView.refreshComplete(20);
                    // The empty state follows the server total, not the number of rows in this
                    // page.
                    emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);

                } else {
                    showToast(gson.fromJson(response.body(), ReplaceListDTO.class).getMessage());

                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and is paired with the addDisposable call in loadData's
        // onSubscribe.
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427499;
    }

    /**
     * Dismisses any open dialog and opens a new one preset to the current range. On confirm, the
     * new range is stored, or both bounds are cleared when both picks are empty. forceToRefresh
     * then reloads from page 1 with that filter.
     */
    private void showDateDilaog() {
        if (null != dialog) {
            dialog.dismiss();
        }
        dialog = new CalendarPickerDialog(activity, startTime, endTime, false, 2131820860);
        dialog.onOnclickListener((startTimes, endTimes) -> {
            if (TextUtils.isEmpty(startTimes) && TextUtils.isEmpty(endTimes)) {
                startTime = "";
                endTime = "";
            } else {
                startTime = startTimes;
                endTime = endTimes;
            }
            dialog.dismiss();
            mRecyclerView.forceToRefresh();
        });
        dialog.show();

    }
}
