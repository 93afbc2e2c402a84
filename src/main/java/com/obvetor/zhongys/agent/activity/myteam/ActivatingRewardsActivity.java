/*
 * Shows a paged list of activation reward rows for one partner and serial number, both taken from
 * intent extras. init reads the extras, fills the header texts and wires the refresh layout and
 * adapter; afterInit then loads page 1. fetchRewards sends a GET on the io scheduler and handles
 * the reply on the main thread. There it replaces the shared rows list on refresh or appends to it
 * on load-more. pageNum and isLoadingMore are shared between the listeners and callbacks, and a
 * failed load-more rolls pageNum back so the next attempt requests the same page.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;
import app.util.StatusBarHelper;

import com.obvetor.zhongys.agent.R;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.adapter.ActivatingRewardsAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ActivatingRewardsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import api.ApiUrls;

import com.lzy.okgo.convert.StringConvert;

import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivatingRewardsActivity extends BaseActivity {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private LinearLayout emptyView;
    TextView typeText;
    TextView copartnerText;
    TextView dateText;
    private LinearLayoutManager layoutManager;
    ActivatingRewardsAdapter adapter;
    /**
     * Only 2 and 4 produce a type label in init. Any other value leaves the type text as the
     * layout sets it.
     */
    int machineType = 0;
    String proceedsTemplateName = "";
    String copartnerName = "";
    String copartnerId = "";
    String rewardDate="";
    String serialNo= "";

    public ActivatingRewardsActivity() {
    }

    @Override
    protected int getLayoutId() {
        return 2131427558;
    }

    @Override
    protected void init() {
        StatusBarHelper.setStatusBar(this, false, false);
        StatusBarHelper.setStatusBarColor(this, false, 2131034235);
        // All extras are read before the views are filled. rewardDate must be present, because
        // replaceAll is called on it directly.
        machineType = getIntent().getIntExtra("machineType", 0);
        rewardDate = getIntent().getStringExtra("rewardDate");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        copartnerName = getIntent().getStringExtra("copartnerName");
        copartnerId = getIntent().getStringExtra("copartnerId");
        serialNo =  getIntent().getStringExtra("serialNo");
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setLeftDrawable(2131558433);
        title.setRightTextColor(getResources().getColor(2131035103));
        title.setBackgroundResource(2131034235);
        title.setTitleColor(getResources().getColor(2131035103));
        title.setTitle("激活奖励明细");
        title.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        emptyView = findViewById(R.id.normal_view);
        refreshLayout = findViewById(R.id.swipe_refresh);
        recyclerView = findViewById(R.id.recycler);
        typeText = findViewById(R.id.type);
        copartnerText = findViewById(R.id.copartner);
        dateText = findViewById(R.id.time);
        if (machineType==2){
            typeText.setText(proceedsTemplateName+"(传统机)");
        }else if (machineType==4){
            typeText.setText(proceedsTemplateName+"(电签机)");
        }
        // Name and id are shown as name(id); for example, name A with id 7 shows as A(7).
        copartnerText.setText(copartnerName+"("+copartnerId+")");
            // Every hyphen becomes a dot, so 1-2-3 shows as 1.2.3.
            dateText.setText("明细日期：" +rewardDate.replaceAll("-","."));
        // Runs after the findViewById calls, since setupViews uses refreshLayout and recyclerView.
        setupViews();
    }

    @Override
    protected void afterInit() {

        // isLoadingMore is still false and pageNum is 1, so this first response replaces rows
        // rather than appending to them.
        fetchRewards(pageNum);
    }

    private void setupViews() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same rows list that fetchRewards clears and fills before calling
        // notifyDataSetChanged.
        adapter = new ActivatingRewardsAdapter(this, 2131427773, rows);
        recyclerView.setAdapter(adapter);
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        reloadFirstPage();
    }
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }
    private void loadNextPage() {
        // The page number is incremented before the request is sent. A failure decrements it back,
        // so the next pull asks for the same page again.
        isLoadingMore = true;
        fetchRewards(++pageNum);
    }

    private void reloadFirstPage() {
        // Clearing the flag makes the success branch empty rows before adding page 1, and it stops
        // a refresh failure from touching pageNum.
        isLoadingMore = false;
        pageNum = 1;
        fetchRewards(pageNum);
    }

    /**
     * Tells onNext whether to append or replace rows, and tells both failure paths whether to roll
     * pageNum back.
     */
    private boolean isLoadingMore;
    /**
     * The last requested page, starting at 1. The fetchRewards parameter shadows this field, which
     * is why the callbacks write ActivatingRewardsActivity.this.pageNum explicitly.
     */
    private int                      pageNum  = 1;
    int pageSize=20;
    List<ActivatingRewardsDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    private void fetchRewards(int pageNum) {
        // Sends paging, partner and serial parameters with the stored cookie header and reads the
        // body as a string. The request runs on io threads and results arrive on the main thread.
        HttpClient.get(ApiUrls.ACTIVATING_REWARDS_DETAIL)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .params("copartnerId", copartnerId)
                .params("serialNo", serialNo)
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
                        // Registered so that disposeRequests in onDestroy covers this request.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // Code 1 means success; any other code goes to the message branch.
                        ActivatingRewardsDTO rewardsDTO = new Gson().fromJson( response.body(),ActivatingRewardsDTO.class);
                        if (rewardsDTO.getCode()==1) {
                            List<ActivatingRewardsDTO.DataDTO.RowsDTO> tmp = rewardsDTO.getData().getRows();
                            if (!isLoadingMore) {
                                rows.clear();
                            }
                            rows.addAll(tmp);
                            int total = rewardsDTO.getData().getTotal();
                            // The empty view follows the server's total, not the local size of
                            // rows.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // Paging stops once loaded rows reach the total. For example, with a
                            // total of 45 and 20 per page, rows holds 45 after page 3, so no
                            // further load-more is allowed.
                            refreshLayout.setNoMoreData(total <= rows.size());
                        } else {
                            // Rolls the field back to the page before the one requested. This
                            // branch does not stop the refresh indicators itself.
                            if (isLoadingMore) ActivatingRewardsActivity.this.pageNum = pageNum - 1;
                            showMessage(rewardsDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same rollback as the error-code branch, so a retry requests the same
                        // page. A failed refresh leaves pageNum unchanged.
                        if (isLoadingMore) ActivatingRewardsActivity.this.pageNum = pageNum - 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // On normal completion this also stops the indicators left running by a
                        // non-1 code.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and pairs with the addDisposable call made for each
        // request.
        disposeRequests();
    }
}
