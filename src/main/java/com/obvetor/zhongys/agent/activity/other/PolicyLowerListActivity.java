/*
 * Shows a paged list of subordinate records for one agent and commission template, filtered by
 * stage (1 waiting, 2 reached, 3 not reached), with a header that holds the count for each stage.
 * init reads the intent extras and wires the title bar, the stage radio group and the
 * pull-to-refresh list, and afterInit loads the counts and page 1. Choosing a stage sets stageMark
 * and forces a refresh, which clears the list and resets paging before both loads run again. The
 * fields loadedCount, total and pageNum drive paging. requestGeneration is captured by each page
 * load so that responses from before a refresh are discarded.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;
import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.PolicyDirectlyAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.DirectlyAllDTO;
import com.obvetor.zhongys.agent.dto.PolicyDirectlyDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import http.HttpClient;

import request.GetRequest;

import api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class PolicyLowerListActivity extends BaseActivity {
    /**
     * 代理商id
     */
    String copartnerId = "";
    /**
     * Shown as the title bar text; like the other two ids it is read from the intent in init.
     */
    String copartnerName = "";
    /**
     * 分润模板ID
     */
    String proceedsTemplateId = "";
    /**
     * 等待达标数量
     */
    TextView waitNumView;
    /**
     * 已达标
     */
    TextView alreadyReachNumView;
    /**
     * 未达标
     */
    TextView noReachNumView;
    /**
     * 无数据时显示的布局
     */
    LinearLayout emptyLayout;

    /**
     * Its checked button chooses stageMark, and each change forces a full refresh of counts and
     * list.
     */
    RadioGroup stageRadioGroup;

    private LRecyclerView recyclerView = null;
    private PolicyDirectlyAdapter adapter = null;
    /**
     * adapter没有加载更多功能，把它交给另外一个装饰者。
     */
    private LRecyclerViewAdapter headerAdapter = null;
    /**
     * Taken from each successful page response and compared with loadedCount to decide whether
     * load-more fetches another page; for example, with total 45 and two pages loaded (40 rows),
     * page 3 is requested, after which 45 is not less than 45 and no more is shown.
     */
    private int total;

    /**
     * 记录当前已经加载的项目数量，用于分页。
     */
    private int loadedCount = 0;
    /**
     * Last page requested; reset to 1 on refresh and stepped back when a later page fails, so the
     * next load-more retries the same page.
     */
    private int pageNum = 1;

    /**
     * Raised on every refresh so that page responses from an earlier list are ignored.
     */
    private int requestGeneration = 0;

    /**
     * Sent with both the count request and the page request, so it must be set before they run.
     */
    int stageMark = 1; //1等待达标，2已达标，3未达标。

    /**
     * Replaced by each successful page response, so it holds only the latest page, not the whole
     * list.
     */
    List<PolicyDirectlyDTO.DataDTO.RowsDTO> rows = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return 2131428041;
    }

    @Override
    protected void init() {
        StatusBarHelper.transparentStatusBar(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults and is then sent as a request parameter.
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");

        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setLeftDrawable(2131558583);
        title.setTitle(copartnerName);
        title.setTitleColor(getResources().getColor(2131034201));

        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        stageRadioGroup = findViewById(R.id.stage_radio_group);
        RadioButton waitReach = findViewById(R.id.wait_reach);
        RadioButton alreadyReach = findViewById(R.id.already_reach);
        RadioButton noReach = findViewById(R.id.no_reach);


        recyclerView = findViewById(R.id.recycler_view);
        emptyLayout = findViewById(R.id.empty_layout);
        adapter = new PolicyDirectlyAdapter(this, false);
        // The wrapper supplies header and footer support, so position changes must be notified on
        // it rather than on the inner adapter.
        headerAdapter = new LRecyclerViewAdapter(adapter);
        // Header inflated without a parent; it carries the three stage count views filled by
        // loadStageCounts.
        View headerView = LayoutInflater.from(PolicyLowerListActivity.this).inflate(2131427860, null, false);
        waitNumView = headerView.findViewById(R.id.wait_num);
        alreadyReachNumView = headerView.findViewById(R.id.already_reach_num);
        noReachNumView = headerView.findViewById(R.id.no_reach_num);

        headerAdapter.addHeaderView(headerView);//加入头部


        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(PolicyLowerListActivity.this));
        //设置下拉刷新的进度样式
        recyclerView.setRefreshProgressStyle(23);
        //设置下拉箭头图片
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // The list is cleared and paging reset before new requests start, so the first response
        // after a refresh lands in an empty list and counts from zero.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);//刷新后设置无更多为false
                //这里在刷新的时候，把集合清理下
                adapter.clear();
                headerAdapter.notifyDataSetChanged();//记得加上刷新head adapter
                loadedCount = 0;
                pageNum = 1;
                // Incremented before the new loads so that page responses still in flight from the
                // previous list fail their generation check and are dropped.
                requestGeneration++;
                loadStageCounts();//加载各个阶段数量
                loadPage(pageNum);

            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Only asks for the next page while fewer rows are loaded than the server total;
                // after a failed page pageNum was rolled back, so this retries that page.
                if (loadedCount < total) {
                    pageNum += 1;
                    loadPage(pageNum);
                } else {  //no more data
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


        stageRadioGroup.setOnCheckedChangeListener(new StageCheckedChangeListener());
    }

    @Override
    protected void afterInit() {
        // The first load runs with generation 0, pageNum 1 and the default stage 1.
        loadStageCounts();//加载各个阶段数量
        loadPage(pageNum);
    }

    class StageCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each case sets stageMark before forceToRefresh, so the refresh listener's requests
            // use the new stage; any other id changes nothing.
            switch (i) {
                case R.id.wait_reach:
                    stageMark = 1;
                    recyclerView.forceToRefresh();
                    break;
                case R.id.already_reach:
                    stageMark = 2;
                    recyclerView.forceToRefresh();
                    break;
                case R.id.no_reach:
                    stageMark = 3;
                    recyclerView.forceToRefresh();
                    break;
            }
        }
    }


    /**
     * Fetches the three stage totals for the header, appending the unit "台" to each; unlike
     * loadPage it has no generation check, so a late response still updates the header.
     */
    private void loadStageCounts() {

        GetRequest<String> stringBodyRequest = HttpClient.<String>get(ApiUrls.POLICY_LOWER_STAGE_COUNT)
                .params("copartnerId", copartnerId) //代理商id
                .params("stageMark", stageMark) //1等待达标，2已达标，3未达标。
                .params("proceedsTemplateId", proceedsTemplateId) //分润模板ID
                .headers("cookie", SpUtils.getString("cookie"));

        // Work runs on the io scheduler and results are delivered on the main thread so views can
        // be updated; the loading indicator appears on subscribe and is dismissed in onError or
        // onComplete.
        stringBodyRequest.converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading();
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that disposeRequests in onDestroy can cancel the call when
                        // the screen closes.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        String netAcqMer = stringResponse.body();
                        DirectlyAllDTO dto = new Gson().fromJson(netAcqMer, DirectlyAllDTO.class);
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves the counts unchanged.
                        if (dto.getCode() == 1) {
                            waitNumView.setText(dto.getData().getWaitNum() + "台");
                            alreadyReachNumView.setText(dto.getData().getAlreadyReachNum() + "台");
                            noReachNumView.setText(dto.getData().getNoReachNum() + "台");
                        } else {
                            showToast(dto.getMessage()); //code ！=1
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    /**
     * 分页加载下级列表
     */
    private void loadPage(final int pageNum) {
        // Captured when the request is made; responses compare it with the current field to detect
        // an intervening refresh.
        final int generation = requestGeneration;

        // pageSize 20 matches the value passed to refreshComplete, which ends the refresh or
        // loading state.
        GetRequest<String> stringBodyRequest = HttpClient.<String>get(ApiUrls.POLICY_LOWER_LIST)
                .params("copartnerId", copartnerId) //代理商id
                .params("stageMark", stageMark) //1等待达标，2已达标，3未达标。
                .params("proceedsTemplateId", proceedsTemplateId) //分润模板ID
                .params("pageNum", pageNum) //页码
                .params("pageSize", 20) //每页条数
                .headers("cookie", SpUtils.getString("cookie"));

        stringBodyRequest.converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        // Stale pages are still logged but never appended, so a refresh cannot mix
                        // rows from two lists or stages.
                        if (generation != requestGeneration) {
                            return;
                        }
                        String netAcqMer = stringResponse.body();
                        PolicyDirectlyDTO dto = new Gson().fromJson(netAcqMer, PolicyDirectlyDTO.class);
                        if (dto.getCode() == 1) {
                            // The empty layout depends on the server total, not on this page's
                            // size, so it shows only when no rows exist at all.
                            total = dto.getData().getTotal();
                            rows = dto.getData().getRows();
                            appendRows(rows);
                            recyclerView.refreshComplete(20);
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);//如果有数据隐藏，没数据显示
                        } else {
                            showToast(dto.getMessage()); //code ！=1
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true); //重新启用下拉刷新
                        // Only the current generation touches list state; the pageNum parameter
                        // shadows the field, so the field is written through the outer instance,
                        // for example a failed page 3 sets it back to 2.
                        if (generation == requestGeneration) {
                            recyclerView.refreshComplete(20);
                            if (pageNum > 1) {
                                PolicyLowerListActivity.this.pageNum = pageNum - 1;
                            }
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        // Also ends the loading state when the stream completes, but only for the
                        // current generation.
                        if (generation == requestGeneration) {
                            recyclerView.refreshComplete(20);
                        }
                    }
                });
    }

    /**
     * 添加需要加载的内容
     */
    private void appendRows(List<PolicyDirectlyDTO.DataDTO.RowsDTO> rows) {
        // loadedCount grows by each page's size, e.g. 20 + 20 + 5 = 45, and is what load-more
        // compares with total.
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and cancels any count or page request still in
        // progress.
        disposeRequests();
    }
}
