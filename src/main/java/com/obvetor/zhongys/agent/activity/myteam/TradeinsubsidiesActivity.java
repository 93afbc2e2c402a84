/*
 * Shows a paged list of trade-in subsidy rows for one copartnerId and serialNo, fetched from
 * ApiUrls.TRADE_IN_SUBSIDIES. init reads the filter values and header labels from the launching
 * intent, binds the views and connects the refresh layout and list adapter; afterInit then
 * requests page 1. Pull-to-refresh resets pageNum to 1 and replaces the rows, while load-more
 * increments pageNum and appends, and loadingMore tells the shared response handler which of the
 * two to do. dataList belongs to this activity and is shared with the adapter, so every change to
 * it is followed by notifyDataSetChanged.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.SpUtils;
import app.util.StatusBarHelper;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.TradeInSubsidyAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.TradeinsubsidiesDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TradeinsubsidiesActivity extends BaseActivity {


    private LinearLayout emptyView;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * True while the request in flight came from load-more; the response handler then appends rows
     * instead of clearing, and rolls pageNum back on failure.
     */
    private boolean loadingMore;
    private LinearLayoutManager layoutManager;
    TradeInSubsidyAdapter adapter;
    TextView machineTypeText;
    TextView copartnerText;
    TextView dateText;
    int machineType = 0;

    String proceedsTemplateName = "";
    String copartnerName="";
    String copartnerId="";
    String rewardDate = "";
    String serialNo = "";
    /**
     * One-based page counter; loadNextPage increments it before requesting, and a failed load-more
     * decrements it again.
     */
    private int pageNum = 1;
    int pageSize=20;

    /**
     * Backing list passed to TradeInSubsidyAdapter in initRecyclerView, so it must be changed in
     * place rather than replaced by a new list.
     */
    List<TradeinsubsidiesDTO.DataDTO.RowsDTO> dataList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_in_subsidies;
    }
    /**
     * Requests one page with pageSize, copartnerId, serialNo and the saved cookie header on the io
     * scheduler, and handles the result on the main thread. The pageNum parameter shadows the
     * field; comparing the two keeps a stale failure from rolling back a counter that has already
     * moved on.
     */
    private void loadData(int pageNum) {
        ((Observable<Response<String>>) HttpClient.<String>get(ApiUrls.TRADE_IN_SUBSIDIES)
                .params("pageNum", pageNum, new boolean[0])
                .params("pageSize", pageSize, new boolean[0])
                .params("copartnerId", copartnerId, new boolean[0])
                .params("serialNo", serialNo, new boolean[0])
                .headers("cookie", SpUtils.getString("cookie")).converter(new StringConvert())
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onNext(Response<String> response) {
                logResponse(response);
                TradeinsubsidiesDTO responseData = new Gson().fromJson(response.body(), TradeinsubsidiesDTO.class);
                final int statusCode = responseData.getCode();
                // A body code of 1 marks success; any other code shows the server message and
                // leaves the list as it was.
                if (statusCode == 1) {
                    List<TradeinsubsidiesDTO.DataDTO.RowsDTO> rows = responseData.getData().getRows();
                    // A refresh replaces the list, while a load-more appends to it.
                    if (!loadingMore) {
                        dataList.clear();
                    }
                    dataList.addAll(rows);
                    // The empty view follows the server total, not the size of the page just
                    // received.
                    emptyView.setVisibility(responseData.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);

                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // Loading stops once the list holds at least total rows; with total 45 and
                    // pageSize 20, pages 1 and 2 leave 20 and 40 rows so more can load, and page 3
                    // reaches 45 and stops it.
                    refreshLayout.setNoMoreData(responseData.getData().getTotal() > dataList.size() ? false : true);
                } else {
                    // Undoes the increment from loadNextPage so the next load-more asks for the
                    // same page; a failed request for page 3 sets pageNum back to 2.
                    if (loadingMore && TradeinsubsidiesActivity.this.pageNum == pageNum) TradeinsubsidiesActivity.this.pageNum--;
                    showErrorMessage(responseData.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Stopping both indicators here also covers the non-success branch of onNext,
                // which does not stop them itself.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (loadingMore && TradeinsubsidiesActivity.this.pageNum == pageNum) TradeinsubsidiesActivity.this.pageNum--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showErrorMessage("您当前的网络状况不佳,请检查网络或者重试");
                logResponseError(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to addDisposable, and onDestroy calls disposeRequests
                // after the base teardown.
                addDisposable(d);
            }
        });
    }
    private void initRecyclerView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TradeInSubsidyAdapter(this, R.layout.item_trade_insubsidies, dataList);
        recyclerView.setAdapter(adapter);
    }
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        loadingMore = true;
        loadData(++pageNum);
    }
    private void refreshData() {
        loadingMore = false;
        pageNum = 1;
        loadData(pageNum);
    }

    @Override
    protected void afterInit() {
        loadData(pageNum);

    }

    @Override
    protected void init() {
        StatusBarHelper.setStatusBarMode(this, false, false);

        StatusBarHelper.setStatusBarColor(this, false, R.color.white);
        // These extras feed both the header labels and the request filters, so they are read here,
        // before afterInit makes the first request.
        machineType = getIntent().getIntExtra("machineType",0);
        rewardDate = getIntent().getStringExtra("rewardDate");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        copartnerName = getIntent().getStringExtra("copartnerName");
        copartnerId = getIntent().getStringExtra("copartnerId");
        serialNo = getIntent().getStringExtra("serialNo");
        TitlebarView title = findViewById(R.id.title);
        title.setTitleSize(18);
        title.setLeftDrawable(R.drawable.back3);
        title.setRightTextColor(getResources().getColor(R.color.colorTextLittleBlack));
        title.setBackgroundResource(R.color.white);
        title.setTitleColor(getResources().getColor(R.color.colorTextLittleBlack));
        title.setTitle("交易补贴明细");
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        emptyView = findViewById(R.id.ll_empty);
        refreshLayout = findViewById(R.id.bank_srl);
        recyclerView = findViewById(R.id.rv_list);
        machineTypeText = findViewById(R.id.text_machinetype);
        copartnerText = findViewById(R.id.text_copartner);
        dateText = findViewById(R.id.time);

        // Type 2 gets the 传统机 suffix and type 4 the 电签机 suffix; any other value keeps the layout's
        // own text.
        if(machineType==2){
            machineTypeText.setText(proceedsTemplateName+"(传统机)");
        }else if(machineType==4){
            machineTypeText.setText(proceedsTemplateName+"(电签机)");
        }
        copartnerText.setText(copartnerName+"("+copartnerId+")");
        // Dashes become dots, so a value in the form yyyy-MM-dd shows as yyyy.MM.dd. The intent
        // must supply rewardDate, because replaceAll is called on it directly.
        dateText.setText("明细日期："+rewardDate.replaceAll("-","."));
        // 初始化 RecyclerView、刷新控件等
        initRecyclerView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
