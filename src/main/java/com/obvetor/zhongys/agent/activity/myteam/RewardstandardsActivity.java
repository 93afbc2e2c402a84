/*
 * Shows a paged list of reward detail rows for one partner and serial number, all taken from
 * intent extras. The header shows the template name with a machine-type suffix, the partner name
 * and id, and the detail date. loadPage sends a GET for one page of pageSize rows. The loadingMore
 * flag decides whether the result replaces the list (pull-down, page 1) or is appended (pull-up,
 * next page). When a load-more attempt fails, pageNum is stepped back so the next pull-up asks for
 * the same page again.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarHelper;
import app.util.SpUtils;

import api.ApiUrls;
import http.HttpClient;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.RewardStandardAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.RewardstandardsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

public class RewardstandardsActivity extends BaseActivity {


    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView typeText;
    TextView copartnerNameText;
    TextView dateText;
    RewardStandardAdapter adapter;
    /**
     * Shared with the adapter created in setupViews. loadPage clears or extends this list and then
     * notifies the adapter.
     */
    List<RewardstandardsDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    int machineType = 0;
    String proceedsTemplateName = "";
    String copartnerName = "";
    String copartnerId = "";
    String rewardDate = "";
    String serialNo = "";
    /**
     * The 1-based page last requested. loadNextPage increments it, reloadFirstPage resets it to 1,
     * and a failed load-more decrements it.
     */
    private int pageNum = 1;
    int pageSize = 20;
    private LinearLayout emptyLayout;
    /**
     * False means the next result replaces rows; true means it is appended. It starts false, so
     * the first load from initData replaces.
     */
    private boolean loadingMore;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return 2131427558;
    }

    @Override
    protected void initData() {
        loadPage(pageNum);
    }

    @Override
    protected void init() {
        StatusBarHelper.setStatusBarMode(this, false, false);
        StatusBarHelper.setStatusBarColor(this, false, 2131034235);
        // Missing extras give 0 for machineType and null for the strings, overwriting the
        // empty-string defaults above.
        machineType = getIntent().getIntExtra("machineType", 0);
        rewardDate = getIntent().getStringExtra("rewardDate");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        copartnerName = getIntent().getStringExtra("copartnerName");
        copartnerId =  getIntent().getStringExtra("copartnerId");
        serialNo = getIntent().getStringExtra("serialNo");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558433);
        titlebarView.setRightTextColor(getResources().getColor(2131035103));
        titlebarView.setBackgroundResource(2131034235);
        titlebarView.setTitleColor(getResources().getColor(2131035103));
        titlebarView.setTitle("达标奖励明细");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        
        emptyLayout = findViewById(R.id.noDataLin);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler);
        typeText = findViewById(R.id.templateName);
        copartnerNameText = findViewById(R.id.name_code);
        dateText = findViewById(R.id.time);
        // Type 2 and type 4 each add their own suffix. Any other machineType leaves typeText as
        // the layout defines it.
        if(machineType == 2){
            typeText.setText(proceedsTemplateName  + "(传统机)");
        }else if(machineType == 4){
            typeText.setText(proceedsTemplateName  + "(电签机)");
        }

        copartnerNameText.setText(copartnerName + "(" +copartnerId+")");
        // replaceAll turns each hyphen in the date into a dot, so a value shaped like YYYY-MM-DD
        // becomes YYYY.MM.DD.
        dateText.setText("明细日期：" + rewardDate.replaceAll("-", "."));

        // Creates the adapter that onNext in loadPage notifies, and hooks the refresh and
        // load-more gestures.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
    private void loadPage(int pageNum) {
        // Paged GET filtered by copartnerId and serialNo, carrying the stored cookie, with the raw
        // body parsed in onNext.
        Observable<Response<String>> request = HttpClient.<String>get(ApiUrls.REWARD_STANDARDS_DETAIL)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("copartnerId",copartnerId)
                .params("serialNo",serialNo)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());

        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        RewardstandardsDTO rsp = new Gson().fromJson(response.body(), RewardstandardsDTO.class);
                        if (rsp.getCode() == 1) {
                            List<RewardstandardsDTO.DataDTO.RowsDTO> rsdos = rsp.getData().getRows();
                            // Suppose total is 45 and pageSize is 20. Page 1 leaves 20 rows and
                            // page 2 appends to 40, so more loading stays allowed. Page 3 appends
                            // 5, and with 45 rows held setNoMoreData(true) stops further pull-ups.
                            if (!loadingMore) {
                                rows.clear();
                            }
                            rows.addAll(rsdos);
                            // The empty view depends on the server's total, not on the size of
                            // this page.
                            emptyLayout.setVisibility(rsp.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Enable/disable no more data based on whether more items exist
                            refreshLayout.setNoMoreData(rsp.getData().getTotal() <= rows.size());
                        } else {
                            showTip(rsp.getMessage());
                            // If page 3 was requested and fails, pageNum drops back to 2, so the
                            // next loadNextPage asks for page 3 again.
                            if (loadingMore) {
                                RewardstandardsActivity.this.pageNum--;
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // These calls also end the spinners after the non-1 branch of onNext,
                        // which does not stop them itself.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Same rollback as for a non-1 code; onComplete does not run after an
                        // error, so the spinners are also stopped here.
                        if (loadingMore) {
                            RewardstandardsActivity.this.pageNum--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showTip("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }

    private void setupViews() {
        // Pull-to-refresh: top
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        // Pull-up to load more: bottom
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RewardStandardAdapter(this, 2131427875,rows);
        recyclerView.setAdapter(adapter);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        // The flag is set before the request is sent so onNext appends the result instead of
        // clearing rows.
        loadingMore = true;
        pageNum = pageNum + 1;
        loadPage(pageNum);
    }

    private void reloadFirstPage() {
        // Resets both the flag and the page so the response replaces everything currently held.
        loadingMore = false;
        pageNum = 1;
        loadPage(pageNum);
    }
}
