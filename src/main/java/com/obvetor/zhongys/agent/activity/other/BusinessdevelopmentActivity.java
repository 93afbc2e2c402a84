/*
 * Lists merchants page by page. Each request posts the current filter fields, a page number and a
 * size of 20 to the merchant list endpoint, and each successful page is appended to the adapter
 * behind a header adapter that shows the total. Pull-to-refresh, an EventMessage and a returned
 * filter all reset the list and counters and fetch page 1. Load more fetches the next page until
 * loadedCount reaches the server total. pageNum, loadedCount and total are the shared paging
 * state, and onError steps pageNum back when a later page fails.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.MerchantListAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.BusinessDTO;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import app.util.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessdevelopmentActivity  extends BaseActivity {


    LinearLayout emptyView;
    /**
     * Lives inside the list header inflated in init, not in the activity layout, and shows the
     * server total.
     */
    TextView totalCountView;

    /**
     * Sent as merNo when it is all digits and as name otherwise; an empty value matches the digit
     * pattern, so the default "" goes out as merNo.
     */
    String merInfo = "";

    /**
     * Filter values copied from the screening result in onActivityResult; each starts as "" and is
     * sent unchanged with every page request.
     */
    String auditStatus = "";
    String snCode = "";
    String nextMerNo = "";
    String startTime = "";
    String endTime = "";

    /**
     * Total row count from the last successful response; load more stops once loadedCount reaches
     * it.
     */
    private int total;

    private LRecyclerView recyclerView = null;
    private MerchantListAdapter adapter = null;
    private LRecyclerViewAdapter headerAdapter = null;
    /**
     * Rows appended since the last reset; compared with total to decide whether another page
     * exists.
     */
    private int loadedCount = 0;
    /**
     * Page last requested, starting at 1; raised by load more, reset to 1 by refresh and events,
     * and lowered again by onError when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Holds only the rows of the most recent page; the full list lives in the adapter.
     */
    List<BusinessDTO.DataDTO.RowsDTO> dataList = new ArrayList<>();

    /**
     * Appends a page to the adapter and adds its size to loadedCount, so the two stay in step as
     * long as every page is appended through here.
     */
    private void addData(List<BusinessDTO.DataDTO.RowsDTO> data) {
        adapter.addAll(data);

        loadedCount += data.size();

    }

    /**
     * Builds the filter body for one page, runs the request on the io scheduler and delivers
     * results on the main thread; page is final so onError can compare it with pageNum.
     */
    private void requestData(final int page) {

        JSONObject jsonObject = new JSONObject();
        if (isNumeric(merInfo)) {
            jsonObject.put("merNo", merInfo);
        } else {
            jsonObject.put("name", merInfo);
        }
        jsonObject.put("terminalStatus",auditStatus);
        jsonObject.put("sn",  snCode);
        jsonObject.put("nextMerNo",nextMerNo);
        jsonObject.put("startTime",  startTime);
        jsonObject.put("endTime",  endTime);
        jsonObject.put("page",page);
        // Each page holds at most 20 rows; refreshComplete is passed the same 20.
        jsonObject.put("size",20);
        // The stored cookie is sent as a header, and the body is read as a plain string so it can
        // be parsed into BusinessDTO.
        PostRequest request = (PostRequest) HttpClient.post(ApiUrls.MERCHANT_LIST)
                .upJson(jsonObject.toJSONString());
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) request
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                        // Shows the loader when the subscription starts; dismissLoading in
                        // onComplete or onError closes it.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                        // Handed to addDisposable; onDestroy calls disposeRequests.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {

                        logResponse(response);
                        // Parses the raw body with Gson instead of the StringConvert result.
                        BusinessDTO businessDTO = new Gson().fromJson(response.body(),
                                BusinessDTO.class);
                        // A code of 1 is treated as success; any other code only shows the server
                        // message and leaves the list unchanged.
                        if (businessDTO.getCode() == 1) {
                            total = businessDTO.getData().getTotal();
                            totalCountView.setText("商户总数：" + total);
                            // Replaces dataList with this page's rows before they are appended.
                            dataList = businessDTO.getData().getRows();
                            addData(dataList);
                            // Ends the refresh or load-more indicator as soon as data arrives;
                            // onComplete calls it again.
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the number of rows in
                            // the adapter.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(businessDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                        throwable.printStackTrace();
                        dismissLoading();
                        // Re-enables pull to refresh so the user can retry after the failure.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // A failed later page is requested again on the next load more.
                        if (page > 1 && pageNum == page) {
                            pageNum -= 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }

    // EventBus订阅方法，接收EventMessage类型的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        // Any event clears the list and counters and reloads from the first page.
        recyclerView.setNoMore(false);
        adapter.clear();
        // The notify goes to the header adapter, which wraps the cleared adapter together with its
        // header.
        headerAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        requestData(pageNum);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.businessdevelopment;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so EventMessage only runs while the
        // activity exists.
        EventBus.getDefault().register(this);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.back_arrow);
        titlebarView.setRightTextColor(getResources().getColor(R.color.color_theme));
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("商户管理");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(BusinessdevelopmentActivity.this, MerchantsscreeningActivity.class);
                // Opens the filter screen; its result comes back in onActivityResult.
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MerchantListAdapter(this,true);
        // The adapter is wrapped by LRecyclerViewAdapter so the total header can sit above the
        // rows.
        headerAdapter = new LRecyclerViewAdapter(adapter);

        View merchantHeaderView = LayoutInflater.from(this).inflate(R.layout.merchant_list_header, null, false);
        // The total label comes from the header layout; onNext writes into it.
        totalCountView=merchantHeaderView.findViewById(R.id.totalCountView);

        TextView mTvNumber= merchantHeaderView.findViewById(R.id.tv_number);
        TextView mTvStatu= merchantHeaderView.findViewById(R.id.tv_statu);
        headerAdapter.addHeaderView(merchantHeaderView);
        recyclerView.setAdapter(headerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets before requesting page 1: clears no-more, drops the rows and zeroes
                // loadedCount, so the new total and count start fresh.
                recyclerView.setNoMore(false);
                adapter.clear();
                headerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestData(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Another page is requested only while fewer rows than total have been appended.
                // Example: with total 45, pages 1, 2 and 3 bring loadedCount to 20, 40 and 45; the
                // next call finds 45 not below 45 and sets no more.
                if (loadedCount < total) {
                    pageNum += 1;
                    requestData(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setHeaderViewColor(2131034195,
                R.color.no_more_bg_line, 2131034147);
        recyclerView.setFooterViewColor(2131034195,
                R.color.no_more_bg_line, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的",
                "网络不给力啊，点击再试一次吧");

    }

    @Override
    protected void afterInit() {
        // First load of page 1, after init has set up the list and header.
        requestData(pageNum);//流程请求
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Returns true for strings made only of digits, including the empty string, because the
     * pattern allows zero digits: "12345" and "" match, "12a" does not.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(str);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }

    // 处理回调结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code 101 is checked, not the request code used in init; the six filter
        // fields are then replaced by the returned extras.
        super.onActivityResult(requestCode, resultCode, data);
        // 判断返回的结果
        if (resultCode == 101) {
            // 获取回传的数据
            merInfo = data.getStringExtra("merInfo");
            auditStatus = data.getStringExtra("auditStatus");
            snCode = data.getStringExtra("snCode");
            nextMerNo = data.getStringExtra("nextMerNo");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Starts a list refresh; the refresh listener from init clears the rows and requests
            // page 1 with the new filters.
            recyclerView.refresh();
        }
    }

}
