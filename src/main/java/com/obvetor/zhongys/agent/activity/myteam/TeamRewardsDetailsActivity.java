/*
 * Shows one partner's reward records for one proceeds template as a paged list grouped by day,
 * newest day first. init reads the partner, template, machine type and date range from the
 * launching intent, then afterInit fetches page 1. Pull-to-refresh restarts at page 1, and
 * load-more asks for the next page. Each successful response is added to rows, and groupRows
 * rebuilds groups from every row received so far for the adapter to show. Filters come back from
 * TeamRewardsDetailsScreeningActivity through onActivityResult under request code 101 and trigger
 * a refresh, so each request carries the latest filter fields.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.util.SpUtils;
import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.TeamRewardAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TeamRewChildEntity;
import com.obvetor.zhongys.agent.dto.TeamRewDetailDTO;
import com.obvetor.zhongys.agent.dto.TeamRewGroupEntity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TeamRewardsDetailsActivity extends BaseActivity {

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    private LinearLayout emptyLayout;
    TextView titleText;
    TextView copartnerText;


    private LinearLayoutManager layoutManager;
    private TeamRewardAdapter adapter = null;
    /**
     * Page number of the most recent request. It is incremented before a load-more request and
     * rolled back by one if that request fails, so the next load-more retries the same page.
     */
    private int pageNum = 1;
    /**
     * True while the latest request was started by load-more. onNext keeps earlier rows only in
     * that case, and the failure paths roll pageNum back only in that case.
     */
    private boolean isLoadingMore;

    /**
     * Number of rows now spread across groups, recounted after each successful page. It is
     * compared with the server total to decide whether load-more should stop.
     */
    private int totalCount = 0;

    /**
     * Holds every row received since the last refresh, across pages. groups is rebuilt from this
     * whole list on each page.
     */
    private List<TeamRewDetailDTO.DataDTO.RowsDTO> rows = new ArrayList<>();//原始数据
    /**
     * The adapter is created with this list instance in initList. groupRows later replaces the
     * field with a new list, which reaches the adapter through setGroups.
     */
    private List<TeamRewGroupEntity> groups = new ArrayList<>();//分组数据

    int pageSize = 20;
    /**
     * Like entryStatus below, -1 means unfiltered, and loadPage then leaves the key out of the
     * request body.
     */
    int settleMethod = -1;//结算方式
    int entryStatus = -1;//入账状态
    /**
     * Read from the launching intent. A value of 0 leaves it out of the request, and 2 or 4 also
     * pick the suffix shown on titleText.
     */
    int machineType = 0;
    String proceedsTemplateId = "";
    String proceedsTemplateName = "";
    String copartnerName = "";
    String copartnerId = "";
    /**
     * Day strings as chosen in the screening screen. loadPage widens them to the start and end of
     * those days.
     */
    String startTime = "";//开始时间
    String endTime = "";//结束时间

    @Override
    protected int getLayoutId() {
        return 2131427541;
    }

    @Override
    protected void init() {
        StatusBarHelper.transparentStatusBar(this);
        StatusBarHelper.setStatusBarMode(this, true, true);

        // The machine type falls back to 0 when the extra is absent. The string extras are null
        // when absent, and TextUtils.isEmpty in loadPage treats null like empty.
        machineType = getIntent().getIntExtra("machineType", 0);
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        copartnerName = getIntent().getStringExtra("copartnerName");
        copartnerId = getIntent().getStringExtra("copartnerId");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        TitlebarView tbv = findViewById(R.id.title);
        tbv.setTitleSize(18);
        tbv.setLeftDrawable(2131558431);
        tbv.setRightText("筛选");
        tbv.setTitle("成员贡献详情");
        tbv.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Passes the current filters so the screening screen opens with them preselected.
                // Its result arrives in onActivityResult under request code 101.
                Intent intent = new Intent(TeamRewardsDetailsActivity.this, TeamRewardsDetailsScreeningActivity.class);
                intent.putExtra("settleMethod", settleMethod);
                intent.putExtra("entryStatus", entryStatus);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);

                startActivityForResult(intent, 101);
            }
        });

        emptyLayout = findViewById(R.id.emptyLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // initList uses refreshLayout and recyclerView, so it must run after they are looked up
        // above.
        initList();

        titleText = findViewById(R.id.titleText);
        copartnerText = findViewById(R.id.copartnerText);

        // Machine types other than 2 and 4 leave titleText unchanged.
        if (machineType == 2) {
            titleText.setText(proceedsTemplateName + "(传统机)");
        } else if (machineType == 4) {
            titleText.setText(proceedsTemplateName + "(电签机)");
        }
        copartnerText.setText(copartnerName + "(" + copartnerId + ")");

    }

    /**
     * Wires the refresh and load-more callbacks and attaches an adapter over the groups list. It
     * also routes a tapped child to a detail screen chosen by its type.
     */
    private void initList() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamRewardAdapter(TeamRewardsDetailsActivity.this, groups);
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new TeamRewardAdapter.TeamRewardClickListener() {
            @Override
            public void onChildClick(View v, String copartnerName, String rewardDate, int type, String serialNo, String copartnerId, String nickname, String proceedsTemplateName, int machineType) {
                // Each of the four types opens a different screen with the same extras, and any
                // other type does nothing. The display name falls back to the nickname when
                // copartnerName is empty.
                if (type == 1) {

                    ActivityRouter.of(activity).withTarget(TradeinsubsidiesActivity.class)
                            .putString2("copartnerId", copartnerId)
                            .putString2("copartnerName", TextUtils.isEmpty(copartnerName) ? nickname : copartnerName)
                            .putString2("rewardDate", rewardDate)
                            .putString2("proceedsTemplateName", proceedsTemplateName)
                            .putString2("serialNo", serialNo)
                            .putInt2("machineType", machineType)
                            .start();
                } else if (type == 2) {

                    ActivityRouter.of(activity).withTarget(ActivatingRewardsActivity.class)
                            .putString2("copartnerId", copartnerId)
                            .putString2("copartnerName", TextUtils.isEmpty(copartnerName) ? nickname : copartnerName)
                            .putString2("rewardDate", rewardDate)
                            .putString2("proceedsTemplateName", proceedsTemplateName)
                            .putString2("serialNo", serialNo)
                            .putInt2("machineType", machineType)
                            .start();
                } else if (type == 3) {

                    ActivityRouter.of(activity).withTarget(RewardstandardsActivity.class)
                            .putString2("copartnerId", copartnerId)
                            .putString2("copartnerName", TextUtils.isEmpty(copartnerName) ? nickname : copartnerName)
                            .putString2("rewardDate", rewardDate)
                            .putString2("proceedsTemplateName", proceedsTemplateName)
                            .putString2("serialNo", serialNo)
                            .putInt2("machineType", machineType)
                            .start();
                } else if (type == 4) {

                    ActivityRouter.of(activity).withTarget(TaxPointsubsidyActivity.class)
                            .putString2("copartnerId", copartnerId)
                            .putString2("copartnerName", TextUtils.isEmpty(copartnerName) ? nickname : copartnerName)
                            .putString2("rewardDate", rewardDate)
                            .putString2("proceedsTemplateName", proceedsTemplateName)
                            .putString2("serialNo", serialNo)
                            .putInt2("machineType", machineType)
                            .start();
                }
            }
        });
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    /**
     * The flag is set before the request so that onNext appends instead of clearing, and so the
     * failure paths can roll pageNum back.
     */
    private void loadNextPage() {
        isLoadingMore = true;
        pageNum++;
        loadPage(pageNum);
    }

    /**
     * Clears all accumulated data before the request so the first page starts a fresh list.
     * totalCount is reset so the no-more-data check starts over.
     */
    private void reloadFirstPage() {
        isLoadingMore = false;
        totalCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        loadPage(pageNum);
    }

    /**
     * First fetch, run after init has read the intent and built the views. At this point pageNum
     * is still 1 and isLoadingMore is false.
     */
    @Override
    protected void afterInit() {
        loadPage(pageNum);
    }

    /**
     * Builds the request body from the current filter fields, posts it on an io thread and handles
     * the result on the main thread. The pageNum parameter shadows the field, and the callbacks
     * compare the two to tell whether a newer request has moved the field since.
     */
    private void loadPage(int pageNum) {

        JSONObject jsonObject = new JSONObject();
        if (settleMethod != -1) {
            jsonObject.put("settleMethod", settleMethod);//结算方式
        }
        if (entryStatus != -1) {
            jsonObject.put("entryStatus", entryStatus);//入账状态
        }
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);//机具类型
        }
        jsonObject.put("pageNum", pageNum);//页码数
        jsonObject.put("pageSize", pageSize);//每页显示的数据量
        jsonObject.put("copartnerId", copartnerId);//合伙人ID
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);//模板id
        // Turns day strings into a whole-day range by appending midnight to the start and the last
        // second of the day to the end. A null or empty day is sent as an empty string.
        jsonObject.put("rewardDateStart", TextUtils.isEmpty(startTime) ? "" : startTime + " 00:00:00");
        jsonObject.put("rewardDateEnd", TextUtils.isEmpty(endTime) ? "" : endTime + " 23:59:59");

        HttpClient.post(ApiUrls.TEAM_REWARD_DETAIL)
                .upJson(jsonObject.toJSONString())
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
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        TeamRewDetailDTO result = new Gson().fromJson(response.body(), TeamRewDetailDTO.class);
                        // Only code 1 is treated as success; any other code shows the server
                        // message instead.
                        if (result.getCode() == 1) {
                            // On refresh or the first load, earlier rows are dropped so groupRows
                            // sees only this page. On load-more they stay, and the new page is
                            // appended to them.
                            if (!isLoadingMore) {
                                rows.clear();
                            }
                            totalCount = 0;
                            groupRows(result.getData());

                            //循环children来计算实际共有多少条数据，方便判断是否加载完毕
                            for (int i = 0; i < groups.size(); i++) {
                                totalCount += groups.get(i).getChildren().size();
                            }

                            // Example: with a server total of 45 and a pageSize of 20, totalCount
                            // is 40 after two pages, so load-more stays enabled. After the third
                            // page it is 45, and no more data is flagged.
                            refreshLayout.setNoMoreData(totalCount < result.getData().getTotal() ? false : true);
                            // The empty view depends on the server total, not on the rows already
                            // shown.
                            emptyLayout.setVisibility(result.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            // Hands over the list that groupRows just built, since that method may
                            // have replaced the field with a new list.
                            adapter.setGroups(groups);

                        } else {
                            // Rolls back only for a failed load-more whose page is still the
                            // current one. If a refresh has since reset pageNum, the field is left
                            // alone.
                            if (isLoadingMore && TeamRewardsDetailsActivity.this.pageNum == pageNum) {
                                TeamRewardsDetailsActivity.this.pageNum--;
                            }
                            showToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Stops both the refresh and the load-more indicators once the response
                        // stream ends normally.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // RxJava does not call onComplete after onError, so the indicators are
                        // also stopped here.
                        t.printStackTrace();
                        if (isLoadingMore && TeamRewardsDetailsActivity.this.pageNum == pageNum) {
                            TeamRewardsDetailsActivity.this.pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base class, and onDestroy later
                        // calls disposeRequests.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Adds a page to rows and rebuilds groups from the full rows list: one head per distinct day,
     * each holding every row of that day. It returns early with groups untouched when the server
     * total is 0. The day is the part of rewardDate before the first space. The final sort
     * compares heads as integers with hyphens removed, in reverse, so a yyyy-MM-dd head becomes
     * yyyyMMdd and later days come first.
     */
    private void groupRows(TeamRewDetailDTO.DataDTO dataDTO) {

        if (dataDTO.getTotal() == 0) {
            return;
        }

        groups.clear();

        rows.addAll(dataDTO.getRows());

        // Adds one group per row at first; the next step removes the repeats.
        for (int i = 0; i < rows.size(); i++) {
            String head = rows.get(i).getRewardDate().split(" ")[0];
            groups.add(new TeamRewGroupEntity(head));
        }

        //第一步，去重
        groups = distinctSortedGroups(groups);

        //第二步，重新绑定data数据
        for (int i = 0; i < groups.size(); i++) {
            List<TeamRewChildEntity> children = new ArrayList<>();
            // Scans every row for each group, so each row lands in the group of its own day. Rows
            // keep the order they have in rows.
            for (TeamRewDetailDTO.DataDTO.RowsDTO row : rows) {
                String rewardDate = row.getRewardDate().split(" ")[0];
                if (groups.get(i).getHead().equals(rewardDate)) {
                    children.add(toChildEntity(row));
                }
            }
            groups.get(i).setChildren(children);
        }

        //第三步，按日期倒序排序
        Collections.sort(groups, (o1, o2) -> Integer.parseInt(o2.getHead().replace("-", "")) - Integer.parseInt(o1.getHead().replace("-", "")));
    }

    /**
     * Copies one row's fields into the child entity that the adapter displays.
     */
    private TeamRewChildEntity toChildEntity(TeamRewDetailDTO.DataDTO.RowsDTO rows) {
        TeamRewChildEntity childEntity = new TeamRewChildEntity();
        childEntity.setMachineType(rows.getMachineType());
        childEntity.setCopartnerName(rows.getCopartnerName());
        childEntity.setCopartnerId(rows.getCopartnerId());
        childEntity.setEntryStatus(rows.getEntryStatus());
        childEntity.setId(rows.getId());
        childEntity.setRewardAmount(rows.getRewardAmount());
        childEntity.setRewardDate(rows.getRewardDate());
        childEntity.setRewardType(rows.getRewardType());
        childEntity.setSerialNo(rows.getSerialNo());
        childEntity.setSettleMethod(rows.getSettleMethod());
        childEntity.setProceedsTemplateId(rows.getProceedsTemplateId());
        childEntity.setProceedsTemplateName(rows.getProceedsTemplateName());
        childEntity.setNickname(rows.getNickname());
        return childEntity;
    }

    /**
     * Drops repeated heads and orders the rest by day, oldest first. The TreeSet keeps the first
     * element added for each key its comparator calls equal, and the key is the head with hyphens
     * removed, parsed as an integer. Example: heads A, B, A, where A is the later day, give [B,
     * A].
     */
    public static ArrayList<TeamRewGroupEntity> distinctSortedGroups(List<TeamRewGroupEntity> source) {
        Set<TeamRewGroupEntity> groupSet = new TreeSet<>(new Comparator<TeamRewGroupEntity>() {
            @Override
            public int compare(TeamRewGroupEntity o1, TeamRewGroupEntity o2) {
                // A head containing anything other than digits and hyphens makes this throw
                // NumberFormatException.
                Integer o1Id = new Integer(o1.getHead().replace("-", ""));
                Integer o2Id = new Integer(o2.getHead().replace("-", ""));
                return o1Id.compareTo(o2Id);
            }
        });
        groupSet.addAll(source);
        return new ArrayList<>(groupSet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Leaving the screening screen without confirming sets no result intent, so data is null
        // here and the filters are kept.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK && requestCode == 101) {
            settleMethod = data.getIntExtra("settleMethod", -1);
            entryStatus = data.getIntExtra("entryStatus", -1);
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");

            // autoRefresh fires the refresh listener, which reloads from page 1 with the new
            // filters.
            refreshLayout.autoRefresh();
        }

    }
}
