/*
 * Pages through the change records of one machine, identified by the machineId and sn extras, with
 * pull-to-refresh, load-more and an optional date filter. requestChanges posts a JSON body with
 * the page number, a fixed page size of 20, the date bounds and both identifiers, then appends the
 * returned rows through appendRows. The refresh listener, the load-more listener and the response
 * handler share the fields loadedCount, pageNum and total. Refresh resets them to page 1, and
 * load-more advances pageNum only while fewer rows are loaded than the server total. Picking dates
 * in the dialog rewrites startTime and endTime and forces a refresh, which restarts from page 1.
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
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.RatechangeAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.RatechangeDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import api.ApiUrls;
import http.HttpClient;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.List;

/**
 * 修改记录列表 - 传入machineId和sn参数
 */
public class RatechangeListActivity extends BaseActivity {
    private LRecyclerView recyclerView = null;
    private RatechangeAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    LinearLayout emptyView;
    /**
     * Running count of rows appended since the last refresh; the load-more listener compares it
     * with total to decide whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Page most recently requested; it starts at 1, and onError steps it back when the failed
     * request was for the current page.
     */
    private int pageNum = 1;
    /**
     * Total row count the server reported in the latest successful response; it stays 0 until the
     * first response arrives.
     */
    private int total;
    /**
     * Date bounds sent as applyStartTime and applyEndTime, where null means no filter; only
     * onDateSelected sets them.
     */
    String startTime = null;
    String endTime = null;
    private CalendarPickerDialog dateDialog;
    /**
     * Overwritten in init from the intent, which leaves it null if the extra is absent; it is sent
     * as dmCode, and sn is sent as snCode.
     */
    String machineId = "";
    String sn = "";

    @Override
    protected void init() {
        machineId = getIntent().getStringExtra("machineId");
        sn = getIntent().getStringExtra("sn");
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setLeftDrawable(R.drawable.nav_icon_back);
        // The right-hand icon opens the date filter dialog.
        titlebar.setRightDrawable(R.drawable.create_filter);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setTitle("修改记录");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                showDateDialog();
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        adapter = new RatechangeAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置下拉刷新样式
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);
        //设置下拉刷新的监听
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the no-more state, empties the adapter and resets the counters
                // before fetching page 1, so rows from an earlier filter never mix with new ones.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestChanges(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 45, pages 1 and 2 bring loadedCount to 40, so pageNum goes
                // from 2 to 3 and the last 5 rows arrive; once 45 are loaded, the footer switches
                // to its no-more state instead.
                if (loadedCount < total) {
                    pageNum++;
                    requestChanges(pageNum);
                } else {
                    // the end
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, R.color.info_color, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, R.color.info_color, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ratechange_list;
    }

    @Override
    protected void afterInit() {
        // The first load passes pageNum, which is still 1 at this point.
        requestChanges(pageNum);
    }

    /**
     * 请求修改记录 - 传入machineId和sn参数，无status参数
     */
    private void requestChanges(int pageNum) {
        // The pageNum parameter shadows the field; callers pass the field's current value.
        // pageSize is fixed at 20, the same number passed to every refreshComplete call below.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);
        jsonObject.put("applyStartTime", startTime);
        jsonObject.put("applyEndTime", endTime);
        jsonObject.put("dmCode", machineId);
        jsonObject.put("snCode", sn);
        // POST with the JSON body and the saved cookie; the work runs on io and the observer runs
        // on the main thread.
        HttpClient.post(ApiUrls.RATE_CHANGE_LIST)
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        RatechangeDTO dto = gson.fromJson(response.body(), RatechangeDTO.class);
                        // On code 1 the server total is stored before the rows are appended, so
                        // the load-more listener sees the new bound. On any other code only the
                        // message is shown, and onComplete still ends the refresh state.
                        if (dto.getCode() == 1) {
                            total = dto.getData().getTotal();
                            List<RatechangeDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
                            appendRows(rows);
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total rather than the page just
                            // returned, so it shows only when no record matches at all.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Steps pageNum back only if no later request has moved it. For example, a
                        // failed page 3 leaves the field at 2 so the next load-more asks for page
                        // 3 again, and a failed page 1 stays at 1 through Math.max.
                        if (RatechangeListActivity.this.pageNum == pageNum) {
                            RatechangeListActivity.this.pageNum = Math.max(1, pageNum - 1);
                        }
                        recyclerView.refreshComplete(20);
                        dismissLoading();
                        // Pull refresh is turned back on after both failure and completion.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Appends instead of replacing, and advances loadedCount by the number of rows actually
     * returned, so a short last page still brings loadedCount up to total.
     */
    private void appendRows(List<RatechangeDTO.DataDTO.RowsDTO> rows) {
        adapter.addData(rows);
        loadedCount += rows.size();
    }

    /**
     * 显示日期筛选对话框
     */
    private void showDateDialog() {
        // The dialog starts with no range (the held bounds carry times it cannot read).
        // Cancelling it keeps the current filter.
        if (dateDialog != null) {
            // A dialog left over from an earlier tap is dismissed before the field points at a new
            // one.
            dateDialog.dismiss();
        }
        dateDialog = new CalendarPickerDialog(activity, null, null, false, R.style.Theme_Light_Dialog);
        // The lambda receives the picked start and end date strings and passes both to
        // onDateSelected.
        dateDialog.onOnclickListener((startDate, endDate) -> onDateSelected(startDate, endDate));
        dateDialog.show();
    }

    private void onDateSelected(String startDate, String endDate) {
        // If both dates are empty, the filter is cleared; otherwise 00:00:00 is appended to the
        // start and 23:59:59 to the end, so both whole days are included.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            startTime = null;
            this.endTime = null;
        } else {
            startTime = startDate + " 00:00:00";
            this.endTime = endDate + " 23:59:59";
        }
        dateDialog.dismiss();
        // forceToRefresh restarts the list through the refresh listener, which resets paging and
        // requests page 1 with the new bounds.
        recyclerView.forceToRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
