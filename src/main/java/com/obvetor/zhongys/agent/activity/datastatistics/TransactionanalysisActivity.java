/*
 * Shows a paged, filterable list of transaction analysis rows for the month passed in the
 * launching intent, and opens detail screens when a row is tapped. init binds the views and the
 * list, and afterInit fires the first request. Pull-to-refresh, load-more and the filter screen's
 * result all lead into requestList, which builds a JSON body from the filter fields and posts it.
 * The response is parsed on the main thread into dataList, the list the adapter shares. pageNum
 * and isLoadMore decide which page is requested and whether its rows replace or extend the list.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils2;
import app.util.SpUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;

import api.ApiUrls;

import app.base.ActivityRouter;
import app.dialog.ExplainDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

public class TransactionanalysisActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transactionanalysis;
    }

    ImageView backIv;
    ImageView typeIv;
    TextView screenTv;
    TextView rangeTv;
    LinearLayout noDataLin;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    @Override
    protected void init() {
        backIv=findViewById(R.id.back_iv);
        typeIv=findViewById(R.id.type_iv);
        screenTv=findViewById(R.id.screen_iv);
        rangeTv=findViewById(R.id.range_tv);
        noDataLin=findViewById(R.id.no_data_lin);
        refreshLayout=findViewById(R.id.refreshLayout);
        recyclerView=findViewById(R.id.recycler_view);

        backIv.setOnClickListener(this);
        typeIv.setOnClickListener(this);
        screenTv.setOnClickListener(this);

        String month = getIntent().getStringExtra("month");
        // The month string from the launching intent is shown, formatted by DateUtils2, as the
        // statistics range label.
        rangeTv.setText("统计范围：" + DateUtils2.toChineseYearMonth(month));

        initRecycler();
    }

    /**
     * Set just before each request and read in that request's callbacks: true appends the page to
     * dataList and rolls pageNum back on failure, false replaces the whole list.
     */
    private boolean isLoadMore;
    private LinearLayoutManager layoutManager;
    TransactionAnalysisAdapter adapter;
    /**
     * The adapter is built over this same list object, so it is filled in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    List<GTransactionAnalysisListModel.DataDTO.RowsDTO> dataList = new ArrayList<>();

    private void initRecycler() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TransactionAnalysisAdapter(this, R.layout.item_transaction_analysis_layout, dataList);
        recyclerView.setAdapter(adapter);
        // A partner tap opens the chart screen with id, name, head icon and phone; a subordinate
        // tap opens the lower-team screen with only id and name.
        adapter.setRecyclerViewOnItemClickListener(new TransactionAnalysisAdapter.AnalysisItemClickListener() {
            @Override
            public void onCopartnerClick(View view, String id, String name, String headIcon, String phone) {
                ActivityRouter.of(activity)
                        .withTarget(BusinessAnalysisChartActivity.class)
                        .putString("copartnerId", id)
                        .putString("copartnerName", name)
                        .putString("headIcon", headIcon)
                        .putString("copartnerPhone", phone).start();
            }

            @Override

            public void onSubordinateClick(View view, String id, String name, String headIcon, String phone) {
                ActivityRouter.of(activity)
                        .withTarget(TradingteamLowerActivity.class)
                        .putString("copartnerId", id)
                        .putString("copartnerName", name).start();
            }
        });

    }

    private void onRefresh(RefreshLayout refreshlayout) {
        refreshData();
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        loadMoreData();
    }

    /**
     * pageNum is 1-based and is sent with pageSize 20 in every request body.
     */
    private int pageNum = 1;
    int pageSize = 20;

    /**
     * Advances pageNum before asking; if the request fails, onNext or onError steps it back so the
     * next pull asks for the same page again.
     */
    private void loadMoreData() {
        isLoadMore = true;
        pageNum++;
        requestList(false);
    }

    /**
     * Restarts from page 1 and clears the append flag, so the next success replaces dataList.
     */
    private void refreshData() {
        isLoadMore = false;
        pageNum = 1;
        requestList(false);
    }

    private ExplainDialog loadingDialog3;

    /**
     * Dismisses any ExplainDialog still showing before creating a new one, so repeated taps leave
     * at most one on screen; the type button passes 2.
     */
    private void showLoadingDialog(int a) {
        if (loadingDialog3 != null) {
            loadingDialog3.dismissDialog();
            loadingDialog3 = null;
        }
        loadingDialog3 = new ExplainDialog(activity, a);
        loadingDialog3.showDialog();
    }



    /**
     * Filter state shared by requestList, the extras sent to the filter screen and
     * onActivityResult; -1 and empty strings mean no filter and are left out of the request body.
     */
    private String partnerName = "";
    private String partnerNumber = "";
    private String copartnerId = "";
    private int copartnerType = 1; //是否为下级
    private int machineType = -1;
    private int sortRule = 1;
    private int tranType = -1;
    private int swipeType = -1;
    private int averageType = -1;
    private int tranTotalType = -1;
    private String tranVariableValue = "";
    private String tranTotalVariableValue = "";
    private String swipeVariableValue = "";
    private String averageVariableValue = "";

    /**
     * showloading only decides whether showLoading runs when the request is subscribed; afterInit
     * passes true, while pull gestures pass false and rely on the refresh layout's own header and
     * footer.
     */
    private void requestList(boolean showloading) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("isSubordinate", copartnerType);
        jsonObject.put("sortRule", sortRule);
        // Optional keys are added only when set: numeric filters must be positive and string
        // values non-empty. With the starting values the body holds just pageNum 1, pageSize 20,
        // isSubordinate 1 and sortRule 1.
        if (machineType > 0)
            jsonObject.put("machineType", machineType);
        if (!TextUtils.isEmpty(copartnerId)) {
            jsonObject.put("copartnerId", copartnerId);
        }

        if (tranType > 0)
            jsonObject.put("avgTransAmountVariable", tranType);
        if (tranTotalType > 0)
            jsonObject.put("totalTransAmountVariable", tranTotalType);
        if (swipeType > 0)
            jsonObject.put("avgCardTransNumVariable", swipeType);
        if (averageType > 0)
            jsonObject.put("avgTransCountAmountVariable", averageType);

        if (!TextUtils.isEmpty(tranVariableValue))
            jsonObject.put("avgTransAmountVariableValue", tranVariableValue);
        if (!TextUtils.isEmpty(swipeVariableValue))
            jsonObject.put("avgCardTransNumVariableValue", swipeVariableValue);
        if (!TextUtils.isEmpty(averageVariableValue))
            jsonObject.put("avgTransCountAmountVariableValue", averageVariableValue);
        if (!TextUtils.isEmpty(tranTotalVariableValue))
            jsonObject.put("totalTransAmountVariableValue", tranTotalVariableValue);

        // The request runs on the io scheduler and its callbacks on the main thread, which the
        // view updates in onNext need; the stored cookie is sent as a header.
        HttpClient.post(ApiUrls.TRANSACTION_ANALYSIS_LIST)
                .upJson(jsonObject.toJSONString())

                .headers("cookie", SpUtils.getString("cookie"))

                .converter(new StringConvert())

                .adapt(new ObservableResponse<String>())

                .subscribeOn(Schedulers.io())

                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (showloading)
                            showLoading();
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Observer<Response<String>>()

                {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        // Gson parses the raw body, and only code 1 counts as success.
                        GTransactionAnalysisListModel mModel = new Gson().fromJson(stringResponse.body(), GTransactionAnalysisListModel.class);
                        if (mModel.getCode() == 1) {
                            List<GTransactionAnalysisListModel.DataDTO.RowsDTO> dataDTOS = mModel.getData().getRows();
                            // A refresh clears before adding, so the list holds only page 1; a
                            // load-more appends to what is already shown.
                            if (!isLoadMore)
                                dataList.clear();
                            dataList.addAll(dataDTOS);
                            noDataLin.setVisibility(mModel.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // No more data is flagged once the loaded rows reach the server total:
                            // with total 45 and 20 per page, page 1 gives 20 of 45 and page 2
                            // gives 40 of 45, so more is allowed; page 3 brings 45, which stops
                            // load-more.
                            refreshLayout.setNoMoreData(mModel.getData().getTotal() > dataList.size() ? false : true);
                        } else {
                            // On a non-success code the server message is toasted and dataList is
                            // left unchanged.
                            showToast(mModel.getMessage());
                            if (isLoadMore)
                                pageNum--;
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete finishes both indicators too, which covers the non-success
                        // branch of onNext, since that branch does not stop them itself.
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // On a network or parse error the indicators stop, a generic network toast
                        // is shown, and a failed load-more gives back its page number.
                        ex.printStackTrace();
                        dismissLoading();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        if (isLoadMore)
                            pageNum--;
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each request's Disposable is handed to addDisposable; onDestroy calls
                        // disposeRequests.
                        addDisposable(d);
                    }
                });

    }

    @Override
    protected void afterInit() {
        // The first load is the only call here that shows the loading indicator.
        requestList(true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case  R.id.back_iv:
                finish();
                break;
            case R.id.type_iv:
                showLoadingDialog(2);
                break;
            case  R.id.screen_iv:
                // The current filters go to the filter screen as extras under request code 111,
                // and onActivityResult reads them back from the result.
                Intent intent = new Intent();
                intent.putExtra("machineType", machineType);
                intent.putExtra("copartnerType", copartnerType);
                intent.putExtra("owerid", copartnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                intent.putExtra("sortRule", sortRule);

                intent.putExtra("tranType", tranType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("swipeType", swipeType);
                intent.putExtra("averageType", averageType);
                intent.putExtra("averageVariableValue", averageVariableValue);
                intent.putExtra("tranVariableValue", tranVariableValue);
                intent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
                intent.putExtra("swipeVariableValue", swipeVariableValue);
                intent.setClass(this, TradingteamScreeningActivity.class);
                startActivityForResult(intent, 111);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, as after backing out, leaves every filter unchanged.
        if (data == null) return;
        if (requestCode == 111) { //更新筛选状态
            // Every filter is overwritten from the result. Missing int extras become -1, or 1 for
            // copartnerType and 0 for sortRule. Missing strings become null, which
            // TextUtils.isEmpty treats as empty, so requestList omits them.
            copartnerId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType", 1);
            machineType = data.getIntExtra("machineType", -1);
            sortRule = data.getIntExtra("sortRule", 0);

            tranTotalType = data.getIntExtra("tranTotalType", -1);
            tranType = data.getIntExtra("tranType", -1);
            swipeType = data.getIntExtra("swipeType", -1);
            averageType = data.getIntExtra("averageType", -1);
            tranVariableValue = data.getStringExtra("tranVariableValue");
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            swipeVariableValue = data.getStringExtra("swipeVariableValue");
            averageVariableValue = data.getStringExtra("averageVariableValue");
            // New filters restart paging at page 1 and replace the list.
            refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Outstanding request subscriptions are released through disposeRequests after the base
        // teardown.
        disposeRequests();
    }
}
