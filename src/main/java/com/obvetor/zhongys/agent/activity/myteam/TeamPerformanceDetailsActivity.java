/*
 * Shows a paged list of performance details for the one partner, proceeds template and machine
 * type passed in the launching intent, with a date range the user can change. init copies the
 * intent extras into fields, labels the header and wires the list, and afterInit then requests
 * page 1. Refresh resets to page 1 and load-more asks for the next page, both through
 * requestDetailList, whose replies replace or extend the rows list that TeamPerDetailAdapter
 * shows. The title bar's right button opens a calendar dialog, and the chosen range is stored and
 * applied through an automatic refresh.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CalendarPickerDialog;
import app.util.SpUtils;

import api.ApiUrls;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.TeamPerDetailAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TeamPerDetailDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

// 团队业绩详情
public class TeamPerformanceDetailsActivity extends BaseActivity {
    SmartRefreshLayout refreshLayout;   // 刷新布局
    RecyclerView recyclerView;          // 交易列表
    private LinearLayout emptyView;     // 空页面
    TextView proceedsText;   // 收益模版名称
    TextView copartnerText;  // 合伙人

    /**
     * loadNextPage sets this flag and refreshData clears it. While it is set, a reply's rows are
     * appended instead of replacing the list.
     */
    private boolean loadingMore;    // 是否加载更多
    private CalendarPickerDialog screenDialog; // 筛选弹窗

    private LinearLayoutManager layoutManager;    // 布局管理器
    private TeamPerDetailAdapter adapter = null;           // 适配器

    /**
     * Page most recently requested; it starts at 1.
     */
    private int pageNum = 1;           // 第几页
    int pageSize = 20;              // 每页多少条数据

    /**
     * Copied from the intent in init. A value of 0 makes the request omit machineType.
     */
    int machineType = 0;               // 机具类型
    String proceedsTemplateId = "";   // 收益模版ID
    String proceedsTemplateName = "";  // 收益模版名称
    String copartnerName = "";        // 合伙人
    String copartnerId = "";          // 序列合伙人
    String startTime = "";  // 开始时间
    String endTime = "";  // 结束时间
    /**
     * The adapter holds this same list instance. It is therefore only cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    List<TeamPerDetailDTO.DataDTO.RowsDTO> rows=new ArrayList<>();


    /**
     * Posts the detail query for one page with the fixed partner, template and machine type plus
     * the current date range. A start date D becomes "D 00:00:00" so the first day is covered from
     * its start.
     */
    private void requestDetailList(int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("copartnerId", copartnerId);
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        jsonObject.put("endTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");// 结束时间还有时分秒
        HttpClient.<String>post(ApiUrls.TEAM_PERFORMANCE_DETAIL).upJson(jsonObject.toJSONString())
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
                        TeamPerformanceDetailsActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        TeamPerDetailDTO result = new Gson().fromJson(response.body(), TeamPerDetailDTO.class);
                        if (result.getCode() == 1) {
                            List<TeamPerDetailDTO.DataDTO.RowsDTO> items = result.getData().getRows();
                            // A refresh reply replaces the rows, while a load-more reply adds its
                            // page after them.
                            if (!loadingMore) {
                                rows.clear();
                            }
                            rows.addAll(items);
                            emptyView.setVisibility(result.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // There is no more data once the server total no longer exceeds the
                            // rows held. For example, a total of 45 gives 20, then 40, then 45
                            // rows, and stops after the third page.
                            refreshLayout.setNoMoreData(result.getData().getTotal() > rows.size() ? false : true);
                        } else {
                            // A failed later page is rolled back only if pageNum still points at
                            // it, so a refresh that already reset pageNum to 1 is not undone. For
                            // example, if page 3 fails, pageNum returns to 2 and the next
                            // load-more asks for 3 again.
                            if (page > 1 && pageNum == page) {
                                pageNum = page - 1;
                            }
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Uses the same rollback as a rejected reply. The indicators are stopped
                        // here because onComplete does not follow an error.
                        if (page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Stops the indicators after a rejected reply, since the else branch does
                        // not stop them itself.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Binds the refresh and load-more gestures and attaches an adapter over the rows list.
     */
    private void initRecyclerView() {
        // 设置刷新事件
        refreshLayout.setOnRefreshListener(this::onRefreshList);
        // 设置加载更多事件
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreList);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamPerDetailAdapter(this, R.layout.item_team_per_detail, rows);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 显示筛选弹窗
     */
    private void showScreenDialog() {
        // A previous dialog is dismissed before a new one is built from the current range.
        if (screenDialog != null) {
            screenDialog.dismiss();
        }
        screenDialog = new CalendarPickerDialog(activity, startTime, endTime, false, R.style.dialog_fullcreen);
        screenDialog.onOnclickListener((startTime, endTime) -> applyFilter(startTime, endTime));
        screenDialog.show();
    }

    /**
     * 页面刷新
     */
    private void onRefreshList(RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * 加载更多
     */
    private void onLoadMoreList(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    /**
     * 应用筛选条件，刷新页面
     */
    private void applyFilter(String startTime, String endTime) {
        // When both dates are empty the range is cleared. Otherwise both are stored as given, so
        // one side may stay empty and is then sent as an empty string.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            this.startTime = "";
            this.endTime = "";
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
        }
        screenDialog.dismiss();
        // Fires the refresh listener, which requests page 1 with the new range.
        refreshLayout.autoRefresh();
    }

    private void loadNextPage() {
        loadingMore = true;
        pageNum++;
        requestDetailList(pageNum);
    }

    /**
     * Rows are not cleared here. The page-1 reply replaces them, so the old list stays visible
     * until that reply arrives.
     */
    private void refreshData() {
        loadingMore = false;
        pageNum = 1;
        requestDetailList(pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_performance_details;
    }

    @Override
    protected void afterInit() {
        // The first load uses the range received from the list screen.
        requestDetailList(pageNum);
    }

    @Override
    protected void init() {
        // These values come from the list screen's child click. A string extra the launcher left
        // out is read as null.
        machineType = getIntent().getIntExtra("machineType", 0);
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        copartnerName = getIntent().getStringExtra("copartnerName");
        copartnerId = getIntent().getStringExtra("copartnerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // 自定义标题
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setLeftDrawable(R.drawable.ic_left_black);
        title.setRightText("筛选");
        title.setRightTextColor(getResources().getColor(R.color.black));
        title.setBackgroundResource(R.color.status_bar_color);
        title.setTitleColor(getResources().getColor(R.color.black));
        title.setTitle("业绩详情");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                TeamPerformanceDetailsActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                showScreenDialog();
            }
        });
        // 初始化控件
        emptyView = findViewById(R.id.ly_empty_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        proceedsText = findViewById(R.id.proceeds_text);
        copartnerText = findViewById(R.id.copartner_text);

        // Only machine types 2 and 4 get a label with a suffix; for any other value the template
        // text is not set here.
        if (machineType == 2) {
            proceedsText.setText(proceedsTemplateName + "(传统机)");
        } else if (machineType == 4) {
            proceedsText.setText(proceedsTemplateName + "(电签机)");
        }
        // Shows the partner name followed by its id in parentheses.
        copartnerText.setText(copartnerName + "(" + copartnerId + ")");
        // 初始化列表
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request subscriptions that each onSubscribe registered through
        // addDisposable.
        disposeRequests();
    }

}
