/*
 * Shows a team's reward totals above a paged list of reward rows grouped by template, both
 * filtered by the same set of fields. The filters are edited in TeamPerformanceScreeningActivity
 * (request code 101). The returned values replace the fields and start a pull-to-refresh, which
 * resets paging and reloads both requests. Load-more requests the next page; each list response
 * adds its rows to rows, buildGroups regroups all rows loaded so far into groups, and the adapter
 * receives the result. Each request registers its Disposable through addDisposable, and onDestroy
 * calls disposeRequests. Tapping a child row opens TeamRewardsDetailsActivity with that row's keys
 * and this screen's dates.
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
import app.util.PrefsUtil;
import api.ApiUrls;
import http.HttpClient;
import com.obvetor.zhongys.agent.base.BaseFragment;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.TeamExpandableAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.MyTeamRewardsDTO;
import com.obvetor.zhongys.agent.dto.TeamRChildEntity;
import com.obvetor.zhongys.agent.dto.TeamRGroupEntity;
import com.obvetor.zhongys.agent.dto.TeamRewardsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;

public class TeamRewardsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_rewards;
    }

    IconFontTextView transSubsidyText,machineActivationText,reachStandardText,taxSubsidyText;
     ImageView ruleIcon;

    LinearLayout emptyLayout;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    // ========== Pagination config ==========
    private boolean loadingMore = false;         // 是否正在加载更多
    private LinearLayoutManager layoutManager;

    /**
     * 获取筛选参数缓存
     */
    String copartnerId = "";
    String copartnerName = "";

    String proceedsTemplateId = "";
    String proceedsTemplateName = "";

    String startTime = "";
    String endTime = "";

    int machineType = 0;

    /**
     * loadNextPage raises this before its request; a failed load-more request lowers it again.
     */
    private int pageNum = 1; // 默认页面索引
    int pageSize = 20; //pageSize每页展示大小,默认20

    private TeamExpandableAdapter adapter = null;

    /**
     * Holds every row loaded since the last refresh, across all pages; groups is rebuilt from it
     * on each list response.
     */
    private List<TeamRewardsDTO.DataDTO.RowsDTO> rows = new ArrayList<>();

    /**
     * The adapter is built on this list, but deduplicateGroups makes buildGroups assign a new list
     * here, which is why the list callback calls adapter.setGroups after every build.
     */
    private List<TeamRGroupEntity> groups = new ArrayList<>();
    /**
     * Total number of children across groups, compared with the server total to decide whether
     * more pages exist.
     */
    private int loadedCount = 0;

    @Override
    protected void init(){

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.new_icon_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("团队奖励");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The filter screen opens pre-filled with the current values and returns them
                // under request code 101.
                Intent intent = new Intent(TeamRewardsActivity.this, TeamPerformanceScreeningActivity.class);
                intent.putExtra("machineType", machineType);
                intent.putExtra("copartnerId",copartnerId);
                intent.putExtra("copartnerName",copartnerName);
                intent.putExtra("proceedsTemplateId",proceedsTemplateId);
                intent.putExtra("proceedsTemplateName",proceedsTemplateName);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                startActivityForResult(intent, 101);
            }
        });

        transSubsidyText = findViewById(R.id.transSubsidyText);
        machineActivationText = findViewById(R.id.machineActivationText);
        reachStandardText = findViewById(R.id.reachStandardText);
        taxSubsidyText = findViewById(R.id.taxSubsidyText);


        emptyLayout = findViewById(R.id.emptyLayout);
        ruleIcon = findViewById(R.id.ruleIcon);
        //初始化 SmartRefreshLayout 和 RecyclerView
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // 初始化RecyclerView
        initRecyclerView();

        ruleIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                showRuleDialog();
            }
        });

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {// 回调
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) return;// 没有数据的话就不在处理


        // Extras missing from the result become null, and the requests treat null exactly like "".
        // A cancelled filter screen gives no RESULT_OK, so the current filters stay in place.
        if(resultCode == RESULT_OK && requestCode == 101){

            //业务员信息
            copartnerId = data.getStringExtra("copartnerId");
            copartnerName = data.getStringExtra("copartnerName");
            //日期范围信息
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            //产品模版信息
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateName = data.getStringExtra("proceedsTemplateName");
            machineType = data.getIntExtra("machineType",0);
            // autoRefresh fires the refresh listener set in initRecyclerView, which leads to
            // refreshData and reloads both the totals and page 1 with the new filters.
            refreshLayout.autoRefresh();
        }
    }

    private HtmlContentDialog ruleDialog;
    /**
     * A previously shown rule dialog is dismissed and replaced instead of stacking a second one.
     */
    private void showRuleDialog() {
        if(ruleDialog != null){
            ruleDialog.dismiss();
            ruleDialog = null;
        }
        String title = "计算规则说明";
        String content = "<strong><font color='#333333'>交易补贴金额</font></strong>" +
                "<font color='#666666'>=交易金额*补贴成本*(1-税点)</font>" +
                "</b><br>" +
                "<strong><font color='#333333'>激活奖励金额</font></strong>" +
                "<font color='#666666'>=激活奖励成本*(1-税点)</font>" +
                "</b><br>" +
                "<strong><font color='#333333'>达标奖励金额</font></strong>" +
                "<font color='#666666'>=达标奖励成本*(1-税点)</font>" +
                "</b><br>" +
                "<strong><font color='#333333'>税点补贴金额</font></strong>" +
                "<font color='#666666'>=税前分润收益*补贴税点*(1-税点)</font>";
        ruleDialog = new HtmlContentDialog(activity, title, content, R.style.BottomDatePickerDialog);
        ruleDialog.show();

    }
    /**
     * Requests the four summed reward amounts using the same filter body that loadRewardList
     * builds, minus the paging keys.
     */
    private void loadTotalAmounts() {
        JSONObject jsonObject = new JSONObject();
        // machineType 0 (all types) is left out of the body entirely, not sent as 0.
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);
        }
        jsonObject.put("copartnerId", TextUtils.isEmpty(copartnerId) ? null : copartnerId);
        // Dates are widened to whole days: a start of D is sent as "D 00:00:00" and an end of E as
        // "E 23:59:59", so the end day is included. Empty filters are sent as JSON null.
        jsonObject.put("rewardDateStart", TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00");
        jsonObject.put("rewardDateEnd", TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59");
        jsonObject.put("proceedsTemplateId", TextUtils.isEmpty(proceedsTemplateId) ? null : proceedsTemplateId);
        PostRequest<String> upJson = HttpClient.<String>post(ApiUrls.TEAM_REWARD_TOTAL).upJson(jsonObject.toJSONString());
        // The request sends the cookie saved in preferences as its session.
        upJson.headers("cookie", PrefsUtil.getString("cookie"));
        upJson.converter(new StringConvert());
        Observable<Response<String>> responseRxObservable = upJson.adapt(new ObservableResponse<String>());
        // The request runs on the io scheduler, and its result is delivered on the main thread
        // because the handlers update views.
        responseRxObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NotNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // The subscription is registered so that disposeRequests in onDestroy
                        // covers it too.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NotNull Response<String> tResponse) {
                        logResponse(tResponse);
                        MyTeamRewardsDTO recommendList = new Gson().fromJson(tResponse.body(), MyTeamRewardsDTO.class);
                        // Only code 1 updates the totals; any other code leaves the previous
                        // amounts shown and toasts the server message.
                        if (recommendList.getCode() == 1) {
                            transSubsidyText.setText( AmountFormatter.formatAmountString(recommendList.getData().getTransSubsidyAmount()));
                            machineActivationText.setText(AmountFormatter.formatAmountString(recommendList.getData().getMachineActivationAmount()));
                            reachStandardText.setText(AmountFormatter.formatAmountString(recommendList.getData().getReachStandardAmount()));
                            taxSubsidyText.setText(AmountFormatter.formatAmountString(recommendList.getData().getTaxSubsidyAmount()));
                        } else {
                            showToast(recommendList.getMessage());
                        }
                    }
                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        // The refresh indicators are left alone here; they are ended by the list
                        // request's callbacks.
                        logResponseError(null);
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void afterInit() {
        loadTotalAmounts();
        loadRewardList(pageNum); // 1 是页码
    }

    /**
     * page is the number sent to the server. The failure paths compare it with pageNum so that
     * only the newest load-more can roll the counter back.
     */
    private void loadRewardList(int page) {

        JSONObject jsonObject = new JSONObject();
        if (machineType != 0) {
            jsonObject.put("machineType", machineType);
        }

        jsonObject.put("pageNum", page);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("copartnerId", TextUtils.isEmpty(copartnerId) ? null : copartnerId);
        jsonObject.put("rewardDateStart", TextUtils.isEmpty(startTime) ? null : startTime + " 00:00:00");
        jsonObject.put("rewardDateEnd", TextUtils.isEmpty(endTime) ? null : endTime + " 23:59:59");
        jsonObject.put("proceedsTemplateId", TextUtils.isEmpty(proceedsTemplateId) ? null : proceedsTemplateId);
        PostRequest<String> upJson = HttpClient.<String>post(ApiUrls.TEAM_REWARD_LIST).upJson(jsonObject.toJSONString());
        upJson.headers("cookie", PrefsUtil.getString("cookie"));
        upJson.converter(new StringConvert());
        Observable<Response<String>> responseRxObservable = upJson.adapt(new ObservableResponse<String>());

        responseRxObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NotNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NotNull Response<String> tResponse) {
                        logResponse(tResponse);
                        TeamRewardsDTO recommendList = new Gson().fromJson(tResponse.body(), TeamRewardsDTO.class);
                        if (recommendList.getCode() == 1) {
                            // A refresh discards earlier rows, while load-more keeps them, so rows
                            // holds every page loaded so far.
                            if(!loadingMore){
                                rows.clear();
                            }
                            // Recounted from scratch because groups always covers every row loaded
                            // so far, not just this page.
                            loadedCount = 0;

                            // When the response total is 0, buildGroups returns early and groups
                            // keeps whatever it held.
                            buildGroups(recommendList.getData());

                            for(int i = 0; i < groups.size(); i++){
                               loadedCount += groups.get(i).getChildren().size();
                            }

                            // 设置无更多数据状态
                            refreshLayout.setNoMoreData(loadedCount >= recommendList.getData().getTotal());

                            emptyLayout.setVisibility(recommendList.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);


                            // groups may now be a different list object from the one given to the
                            // adapter, so the new list is passed in explicitly.
                            adapter.setGroups(groups);

                        } else {
                            // A failed load-more returns pageNum to the last page that loaded, so
                            // the next attempt asks for the same page again. For example, a
                            // failure on page 3 leaves pageNum at 2.
                            if (loadingMore && page == pageNum) pageNum--;
                            showToast(recommendList.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // In RxJava, onComplete does not run after onError, so both refresh
                        // indicators must be ended here as well.
                        if (loadingMore && page == pageNum) pageNum--;
                        refreshLayout.finishRefresh(); // 结束刷新状态
                        refreshLayout.finishLoadMore(); // 结束加载更多状态
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {

                        refreshLayout.finishRefresh(); // 结束刷新状态
                        refreshLayout.finishLoadMore(); // 结束加载更多状态
                    }
                });
    }
    /**
     * Copies the fields the adapter's child rows use from one server row into a new child entity.
     */
    private TeamRChildEntity toChildEntity(TeamRewardsDTO.DataDTO.RowsDTO item) {
        TeamRChildEntity child = new TeamRChildEntity();
        child.setMachineType(item.getMachineType());
        child.setProceedsTemplateId(item.getProceedsTemplateId());
        child.setProceedsTemplateName(item.getProceedsTemplateName());
        child.setCopartnerName(item.getCopartnerName());
        child.setCopartnerId(item.getCopartnerId());

        child.setTransSubsidyAmount(item.getTransSubsidyAmount());
        child.setMachineActivationAmount(item.getMachineActivationAmount());
        child.setReachStandardAmount(item.getReachStandardAmount());
        child.setTaxSubsidyAmount(item.getTaxSubsidyAmount());

        child.setNickname(item.getNickname());

        return child;
    }
    /**
     * Every row gets a candidate group with index equal to its position plus one.
     * deduplicateGroups keeps the first group for each template id, children are collected from
     * every row with that id, and sorting by index restores first-appearance order. For template
     * ids [B, A, B], the groups are B(1) and A(2), with B holding rows 1 and 3.
     */
    private void buildGroups(TeamRewardsDTO.DataDTO dataDTO) {
        // An empty result changes neither rows nor groups.
        if(dataDTO.getTotal() == 0){
            return;
        }else{

            // 按 proceedsTemplateId 聚合
            groups.clear();
            rows.addAll(dataDTO.getRows());

            for(int i = 0;i< rows.size();i++){
                String proceedsTemplateName = rows.get(i).getProceedsTemplateName();
                String proceedsTemplateId = rows.get(i).getProceedsTemplateId();
                groups.add(new TeamRGroupEntity(i+1,rows.get(i).getMachineType(), proceedsTemplateId, proceedsTemplateName));
            }

            groups = deduplicateGroups(groups); //消除掉重复的分组

            // 使用TeamRewardsDTO.DataDTO.RowsDTO 数据填充每个组的子项
            for(int i = 0; i < groups.size(); i++){
                List<TeamRChildEntity> children = new ArrayList<>();
                for (TeamRewardsDTO.DataDTO.RowsDTO item : rows) {
                    String proceedsTemplateId = item.getProceedsTemplateId();
                    // This check and the TreeSet comparator both call methods on a group's
                    // template id, so each row is expected to carry one.
                    if(groups.get(i).getProceedsTemplateId().equals(proceedsTemplateId)){
                        TeamRChildEntity child = toChildEntity(item);
                        children.add(child);
                    }
                }
                groups.get(i).setChildren(children);
            }

            Collections.sort(groups,(o1, o2) -> {
                return compareByIndex(o1, o2);
            });
        }

    }


    private void initRecyclerView() {

        refreshLayout.setOnRefreshListener(refreshlayout -> onRefreshTriggered(refreshlayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMoreTriggered(refreshLayout));


        // 创建一个 LinearLayoutManager 实例
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the current groups list; later updates arrive through setGroups.
        adapter =  new TeamExpandableAdapter(this, groups);
        // 绑定适配器
        recyclerView.setAdapter(adapter);
        // 点击事件
        adapter.setChildClickListener(new TeamExpandableAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(View headView, String groupName, String copartnerId, String copartnerName,
                                     String proceedsTemplateId, String proceedsTemplateName, int machineType) {
                // If the adapter supplies a group name, it is sent as copartnerName; otherwise the
                // child row's own name is sent. The dates come from this screen's filter, not from
                // the row.
                ActivityRouter.of(activity).withTarget(TeamRewardsDetailsActivity.class)
                        .putString("copartnerId", copartnerId)
                        .putString("copartnerName", TextUtils.isEmpty(groupName) ? copartnerName : groupName)
                        .putString("proceedsTemplateId", proceedsTemplateId)
                        .putString("proceedsTemplateName", proceedsTemplateName)
                        .putString("startTime", startTime)
                        .putString("endTime", endTime)
                        .putInt("machineType", machineType)
                        .start();
            }
        });

    }

    /**
     * 比较器函数，用于比较两个TeamRGroupEntity实体
     * @param o1 第一个TeamRGroupEntity实体
     * @param o2 第二个TeamRGroupEntity实体
     * @return 比较结果，o1.index - o2.index
     */
    private static int compareByIndex(TeamRGroupEntity o1, TeamRGroupEntity o2) {
        // Indices are row positions plus one, so the subtraction stays small and cannot overflow.
        return o1.getIndex() - o2.getIndex();// 比较index大小
    }

    // ========== SmartRefreshLayout Callbacks ==========
    private void onRefreshTriggered(RefreshLayout refreshLayout) {

        refreshData();

    }
    private void onLoadMoreTriggered(RefreshLayout refreshLayout) {

        loadNextPage();

    }
    private void loadNextPage() {
        // loadingMore is set before the request so its response appends to rows instead of
        // replacing them.
        loadingMore = true;
        pageNum++;
        // 加载下一页
        loadRewardList(pageNum);
    }
    // 刷新/重载数据
    private void refreshData() {
        // Resets paging and clears both lists before reloading, so a refresh always starts from
        // page 1 with the current filters.
        loadingMore = false;
        loadedCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();

        loadTotalAmounts();
        loadRewardList(pageNum);
    }
    // 设置自定义比较器,生成无重复数据的TeamRGroupEntity列表
    public static  ArrayList<TeamRGroupEntity> deduplicateGroups(List<TeamRGroupEntity> groups){
        // 使用TreeSet并指定自定义比较器，按proceedsTemplateId去重
        Set<TeamRGroupEntity> uniqueSet = new TreeSet<>(new Comparator<TeamRGroupEntity>() {
            @Override
            public int compare(TeamRGroupEntity o1, TeamRGroupEntity o2) {
                return o1.getProceedsTemplateId().compareTo(o2.getProceedsTemplateId());
            }
        });
        uniqueSet.addAll(groups);
        return new ArrayList<>(uniqueSet);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
