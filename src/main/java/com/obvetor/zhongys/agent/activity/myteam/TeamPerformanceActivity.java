/*
 * Shows a team's performance totals and a paged list of performance rows grouped by proceeds
 * template, both queried with the same filter fields. init wires the title bar, views and list,
 * and afterInit sends the first summary request and the page-1 list request. Pull-to-refresh
 * resets paging and repeats both requests, while load-more asks only for the next list page.
 * Filters come back from TeamPerformanceScreeningActivity under request code 101 and are applied
 * by triggering an automatic refresh. List replies accumulate raw rows in achievementRows, which
 * buildGroups regroups into teamGroups for TeamTreeAdapter. Tapping a child opens
 * TeamPerformanceDetailsActivity with that row's keys and the current date range.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.dialog.HtmlContentDialog;
import app.util.AmountFormatter;
import app.util.SpUtils;

import api.ApiUrls;
import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.TeamTreeAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.AchievememtDTO;
import com.obvetor.zhongys.agent.dto.MyTeamResultsDTO;
import com.obvetor.zhongys.agent.dto.TeamChildEntity;
import com.obvetor.zhongys.agent.dto.TeamGroupEntity;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;
import http.HttpClient;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

// 团队业绩
public class TeamPerformanceActivity extends BaseActivity {
    /**
     * These four header views are bound in init and written only by the success branch of
     * requestSummary.
     */
    IconFontTextView totalAmountText;    // 总交易额
    IconFontTextView totalTransNumText;  // 总交易笔数
    IconFontTextView activationNumText;  // 激活机具
    IconFontTextView standardNumText;   // 达标机具
    ImageView explainIcon;  // 说明图标
    LinearLayout emptyView;  // 空页面
    SmartRefreshLayout refreshLayout;    // 刷新布局
    RecyclerView recyclerView;           // 列表

    private HtmlContentDialog statsDialog; // 业绩统计说明弹框
    /**
     * When set, onNext keeps the rows already loaded, and the failure handlers step pageNum back.
     */
    private boolean loadingMore;       // 是否加载更多
    /**
     * Rows counted across all groups after the last successful list reply, compared with the
     * server total to stop load-more.
     */
    private int loadedCount = 0;       // 已加载数据条数

    /**
     * The filter fields start empty and are overwritten from the screening result. They feed both
     * requests and are also passed to the screening and detail screens.
     */
    String copartnerId = "";          // 筛选合伙人ID
    String copartnerName = "";        // 筛选合伙人
    String proceedsTemplateId = "";    // 筛选收益模版ID
    String proceedsTemplateName = "";  // 筛选收益模版
    String startTime = "";             // 开始时间
    String endTime = "";               // 结束时间
    /**
     * 0 means no machine type filter, and both requests then omit the field.
     */
    int machineType = 0;               // 筛选机具类型

    /**
     * Page most recently requested: it starts at 1, refreshData resets it and loadNextPage raises
     * it.
     */
    private int pageNum = 1;           // 第几页
    int pageSize = 20;              // 每页多少条数据

    private LinearLayoutManager layoutManager;    // 布局管理器
    private TeamTreeAdapter adapter = null;           // 适配器
    /**
     * Every row received since the last refresh, across pages. buildGroups regroups this whole
     * list each time, so groups hold rows from all loaded pages.
     */
    private List<AchievememtDTO.DataDTO.RowsDTO> achievementRows = new ArrayList<>();
    /**
     * Groups shown by the adapter. buildGroups replaces this reference with a new list, so the
     * current list is handed over through setGroups after each reply.
     */
    private List<TeamGroupEntity> teamGroups = new ArrayList<>();

    /**
     * Copies the fields the tree adapter needs from one server row into a child entity. The child
     * click listener later receives the copartner, nickname, template and machine type values.
     */
    private TeamChildEntity toChildEntity(AchievememtDTO.DataDTO.RowsDTO row) {
        TeamChildEntity c = new TeamChildEntity();
        c.setMachineType(row.getMachineType());
        c.setProceedsTemplateId(row.getProceedsTemplateId());
        c.setProceedsTemplateName(row.getProceedsTemplateName());
        c.setCopartnerName(row.getCopartnerName());
        c.setCopartnerId(row.getCopartnerId());
        c.setTotalAmt(row.getTotalAmt());
        c.setTotalNum(row.getTotalNum());
        c.setTotalNumActivation(row.getTotalNumActivation());
        c.setTotalNumStandard(row.getTotalNumStandard());
        c.setNickname(row.getNickname());
        return c;
    }

    /**
     * Posts the list query for the given page with the current filters and the saved cookie. The
     * reply is converted to a string and handled on the main thread.
     */
    private void requestPerformanceList(int page) {
        JSONObject jsonObject = new JSONObject();
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("copartnerId", copartnerId);
        // A start date D is sent as "D 00:00:00" and an end date as "D 23:59:59", so the range
        // covers both whole days. An empty date is sent as an empty string.
        jsonObject.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        jsonObject.put("endTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");// 结束时间还有时分秒
        // An empty template id is put as null here, whereas requestSummary sends the string
        // unchanged.
        jsonObject.put("proceedsTemplateId", TextUtils.isEmpty(proceedsTemplateId) ? null : proceedsTemplateId);
       HttpClient.<String>post(ApiUrls.TEAM_PERFORMANCE_LIST).upJson(jsonObject.toJSONString())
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
                        // Registering the subscription lets disposeRequests in onDestroy release
                        // it.
                        TeamPerformanceActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Logger.log("###########", response.body());
                        // The whole body is mapped with Gson. Code 1 counts as success, and any
                        // other code shows the server message instead.
                        AchievememtDTO achievememtDTO = new Gson().fromJson(response.body(), AchievememtDTO.class);
                        if (achievememtDTO.getCode() == 1) {
                            // A refresh reply replaces the loaded rows, while a load-more reply is
                            // appended to them inside buildGroups.
                            if (!loadingMore) {
                                achievementRows.clear();
                            }
                            // loadedCount is recounted from zero and ends up as the number of rows
                            // placed into groups. For example, with a total of 45 and a page size
                            // of 20 it reads 20, then 40, then 45, and the third page sets no more
                            // data.
                            loadedCount = 0;
                            buildGroups(achievememtDTO.getData());
                            for (int i = 0; i < teamGroups.size(); i++) {
                                int size = teamGroups.get(i).getChildren().size();
                                loadedCount += size;
                            }
                            // 总条数数据是否获取完
                            int total = achievememtDTO.getData().getTotal();
                            refreshLayout.setNoMoreData(loadedCount >= total);
                            // The empty view depends only on the server total, not on the rows
                            // held locally.
                            emptyView.setVisibility(achievememtDTO.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setGroups(teamGroups);
                        } else {
                            // A failed load-more steps pageNum back, so the next load-more asks
                            // for the same page again.
                            if (loadingMore) {
                                pageNum--;
                            }
                            showToast(achievememtDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (loadingMore) {
                            pageNum--;
                        }
                        // Both indicators are stopped here because RxJava does not call onComplete
                        // after onError.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Stops the refresh or load-more indicator after both accepted and
                        // rejected replies.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Posts the totals query with the same filters as the list but without paging, and fills the
     * four header counters on success.
     */
    private void requestSummary() {
        JSONObject jsonObject = new JSONObject();
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("copartnerId", copartnerId);
        jsonObject.put("startTime", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        jsonObject.put("endTime", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");// 结束时间还有时分秒
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
       HttpClient.<String>post(ApiUrls.TEAM_PERFORMANCE_SUMMARY).upJson(jsonObject.toJSONString())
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
                        TeamPerformanceActivity.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        MyTeamResultsDTO result = new Gson().fromJson(response.body(), MyTeamResultsDTO.class);
                        if (result.getCode() == 1) {
                            // Only the amount passes through AmountFormatter; the three counts are
                            // shown as returned.
                            totalAmountText.setText(AmountFormatter.formatAmountString(result.getData().getTotalTransAmt()));
                            totalTransNumText.setText(result.getData().getTotalTransNum());
                            activationNumText.setText(result.getData().getTotalActivationNum());
                            standardNumText.setText(result.getData().getTotalStandardNum());
                        } else {
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // A failed summary only shows a toast, and the header keeps its previous
                        // values.
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 数据分组处理
     */
    private void buildGroups(AchievememtDTO.DataDTO data) {
        // With a zero total nothing is added or regrouped, and teamGroups keeps what it held,
        // which after refreshData is an empty list.
        if (data.getTotal() == 0) {
            return;
        }
        teamGroups.clear();
        // Appends this page to the rows already loaded; all groups are then rebuilt from the full
        // list.
        achievementRows.addAll(data.getRows());
        // One candidate group is created per row, indexed by position from 1, so each index
        // records where a template appears.
        for (int i = 0; i < achievementRows.size(); i++) {
            String proceedsTemplateName = achievementRows.get(i).getProceedsTemplateName();
            String proceedsTemplateId = achievementRows.get(i).getProceedsTemplateId();
            TeamGroupEntity e = new TeamGroupEntity(i + 1, achievementRows.get(i).getMachineType(), proceedsTemplateId,
                    proceedsTemplateName);
            teamGroups.add(e);
        }
        // Deduplication keeps one group per template id, taken from its first row. For example,
        // rows with ids B, A, B give candidates B(1), A(2), B(3), which reduce to A(2) and B(1).
        List<TeamGroupEntity> teamGroupEntities = deduplicateGroups(teamGroups);
        teamGroups = teamGroupEntities;

        // Each group collects every loaded row whose template id equals its own. In the example, B
        // gets rows 1 and 3 and A gets row 2.
        for (int i = 0; i < teamGroupEntities.size(); i++) {
            List<TeamChildEntity> teamChild = new ArrayList<>();
            for (AchievememtDTO.DataDTO.RowsDTO teamChildEntity : achievementRows) {
                String proceedsTemplateId = teamChildEntity.getProceedsTemplateId();
                if (teamGroups.get(i).getProceedsTemplateId().equals(proceedsTemplateId)) {
                    teamChild.add(toChildEntity(teamChildEntity));
                }
            }
            teamGroups.get(i).setChildren(teamChild);
        }
        // The TreeSet left the groups ordered by template id. Sorting by index restores
        // first-appearance order, giving B before A.
        Collections.sort(teamGroups, (o1, o2) -> o1.getIndex() - o2.getIndex());
    }

    /**
     * Binds the refresh and load-more gestures and creates the adapter over the current teamGroups
     * list.
     */
    private void initRecyclerView() {
        // 设置刷新事件
        refreshLayout.setOnRefreshListener(this::onRefreshList);
        // 设置加载更多事件
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreList);
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamTreeAdapter(this, teamGroups);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TeamTreeAdapter.ChildClickListener() {
            @Override
            public void onChildClick(View v, String copartnerName, String copartnerId, String nickname, String proceedsTemplateId,
                                     String proceedsTemplateName, int machineType) {
                // The detail screen receives the clicked row's partner, template and machine type
                // together with this screen's date range. An empty partner name is replaced by the
                // nickname.
                ActivityRouter.of(activity)// 指向上下文
                        .withTarget(TeamPerformanceDetailsActivity.class)
                        .putString("copartnerId", copartnerId)   // 序列合伙人
                        .putString("copartnerName", TextUtils.isEmpty(copartnerName) ? nickname : copartnerName)  // 选中合伙人
                        .putString("proceedsTemplateId", proceedsTemplateId)   // 收益模版ID
                        .putString("proceedsTemplateName", proceedsTemplateName)  // 收益模版名称
                        .putString("startTime", startTime)  // 开始时间
                        .putString("endTime", endTime)  // 结束时间
                        .putInt("machineType", machineType)  // 机具类型
                        .start();
            }
        });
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
     * loadingMore is set before the request so that the reply appends rows instead of replacing
     * them.
     */
    private void loadNextPage() {
        loadingMore = true;
        pageNum++;
        requestPerformanceList(pageNum);
    }

    /**
     * Resets paging and empties both lists before requesting the totals and page 1 again, so the
     * next reply rebuilds groups from page 1 only.
     */
    private void refreshData() {
        loadingMore = false;
        loadedCount = 0;
        pageNum = 1;
        teamGroups.clear();
        achievementRows.clear();
        requestSummary();
        requestPerformanceList(pageNum);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_performance;
    }

    /**
     * 对包含 TeamGroupEntity 元素的列表进行去重，其中去重的规则是判断 proceedsTemplateId 属性是否相同
     */

    public static ArrayList<TeamGroupEntity> deduplicateGroups(List<TeamGroupEntity> groups) {
        Set<TeamGroupEntity> set = new TreeSet<>(new Comparator<TeamGroupEntity>() {
            @Override
            public int compare(TeamGroupEntity o1, TeamGroupEntity o2) {
                return o1.getProceedsTemplateId().compareTo(o2.getProceedsTemplateId());
            }
        });
        set.addAll(groups);
        return new ArrayList<>(set);
    }

    /**
     * 显示统计说明框
     */
    private void showStatsDialog() {
        // Any dialog still held is dismissed before a new one is built, so only one explanation
        // dialog is referenced at a time.
        if (statsDialog != null) {
            statsDialog.dismiss();
            statsDialog = null;
        }
        statsDialog = new HtmlContentDialog(activity, "业绩统计说明", "<strong><font color='#333333'>激活机具：</font></strong>" +
                "<font color='#666666'>机具绑定后发生首笔交易即为激活。</font></b><br>" +
                "<strong><font color='#333333'>达标机具：</font></strong>" +
                "<font color='#666666'>达标考核第一周期达标即为达标。</font>", R.style.dialog_fullcreen);
        statsDialog.show();
    }

    @Override
    protected void afterInit() {
        // The first load runs with pageNum at 1 and all filters empty.
        requestSummary();
        requestPerformanceList(pageNum);
    }

    @Override
    protected void init() {
        // 自定义标题
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setRightTextSize(16);
        title.setLeftDrawable(R.drawable.ic_left_white);
        title.setBackgroundResource(R.color.status_bar_color);
        title.setTitle("团队业绩");
        title.setRightText("筛选");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                TeamPerformanceActivity.this.finish();
            }

            @Override
            public void onRightClick() {
                // 跳转到筛选页面
                Intent intent = new Intent(TeamPerformanceActivity.this, TeamPerformanceScreeningActivity.class);
                intent.putExtra("machineType", machineType);  // 机具类型
                intent.putExtra("copartnerId", copartnerId);  // 序列合伙人
                intent.putExtra("copartnerName", copartnerName);  // 选中合伙人
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);  // 收益模版ID
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);  // 收益模版名称
                intent.putExtra("startTime", startTime);   // 开始时间
                intent.putExtra("endTime", endTime);   // 结束时间
                // The current filters are passed so the screening page can show them, and its
                // result returns to onActivityResult under code 101.
                startActivityForResult(intent, 101);
            }
        });
        // 初始化控件
        totalAmountText = findViewById(R.id.total_amountText);
        totalTransNumText = findViewById(R.id.total_transNumText);
        activationNumText = findViewById(R.id.activation_numText);
        standardNumText = findViewById(R.id.standard_numText);
        explainIcon = findViewById(R.id.iv_explain_icon);
        emptyView = findViewById(R.id.ly_empty_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        // 初始化列表
        initRecyclerView();
        explainIcon.setOnClickListener(new BaseFragment.OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showStatsDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no result intent comes back, for example after leaving the screening page with
        // back, the current filters stay unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                //这里获取选中的筛选条件
                copartnerId = data.getStringExtra("copartnerId");
                copartnerName = data.getStringExtra("copartnerName");
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
                proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
                proceedsTemplateName = data.getStringExtra("proceedsTemplateName");
                // Every filter is replaced by the returned values, and machine type falls back to
                // 0 (no filter) when the extra is absent.
                machineType = data.getIntExtra("machineType", 0);
                // autoRefresh fires the refresh listener, which runs refreshData with the new
                // filters.
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request subscriptions that each onSubscribe registered through
        // addDisposable.
        disposeRequests();
    }
}
