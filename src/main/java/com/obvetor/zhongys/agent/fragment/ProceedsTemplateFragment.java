/*
 * Lists the partners under one proceeds template, 20 per page, beneath a header that shows a
 * machine total fetched by a separate request. loadData and pull-to-refresh each fire
 * requestTemplate for the header figure and requestPage for the list. The two requests run
 * independently, and either may finish first. Load-more calls only requestPage, advancing pageNum
 * while loadedCount is below the server total. Page replies append rows through appendRows, while
 * the template reply only sets the header text.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.CopartnerAdapter3;
import com.obvetor.zhongys.agent.dto.BaseData;
import com.obvetor.zhongys.agent.dto.LowerDTO;

import api.ApiUrls;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okrx2.adapter.ObservableResponse;

/**
 * 分润模版里面的合作伙伴
 **/
public class ProceedsTemplateFragment extends BaseFragment{
    private LRecyclerView recyclerView = null;
    private CopartnerAdapter3 adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the last refresh; it is compared with total by load-more.
     */
    private int loadedCount = 0;
    /**
     * Server total from the latest successful page reply; it stays 0 until one arrives.
     */
    private int total;
    /**
     * Page of the last request; refresh resets it to 1 and a failed later page may roll it back.
     */
    private int pageNum = 1;
    LinearLayout emptyLayout;
    TextView totalText;
    /**
     * Sent to both endpoints and handed to the adapter; it becomes null if the arguments lack the
     * key.
     */
    String proceedsTemplateId="";
    /**
     * Holds only the latest page's rows, not everything shown.
     */
    List<LowerDTO.DataDTO.RowsDTO> rows = new ArrayList<>();

    /**
     * Grows loadedCount by the page size; two pages of 20 and 5 rows give 25.
     */
    private void appendRows(List<LowerDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * Fetches the header figure only; its doOnSubscribe is empty, so it shows no loading indicator
     * and leaves the list state alone.
     */
    private void requestTemplate(){
        Observable<Response<String>> request = HttpClient
                .get(ApiUrls.TEMPLATE_MACHINE_TOTAL)
                .params("proceedsTemplateId",proceedsTemplateId)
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
                        checkResponse(response);
                        BaseData model;
                        model = new Gson().fromJson(response.body(), BaseData.class);
                        String message = model.getMessage();
                        // Code 1 puts the data value plus a unit suffix into the header; any other
                        // code shows the server message.
                        if (model.getCode() == 1) {
                            totalText.setText(model.getData()+" 台");
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Even this header request dismisses the loading indicator and shows the
                        // error view on failure.
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Fetches one page of partners; every successful reply is appended in the order replies
     * arrive, with no check against newer requests.
     */
    private void requestPage(int pageNumx) {
        Observable<Response<String>> request = HttpClient.get(ApiUrls.TEMPLATE_LOWER_LIST)
                .params("proceedsTemplateId",proceedsTemplateId)
                .params("pageNum", pageNumx)
                .params("pageSize", 20)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        request.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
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
                        checkResponse(response);
                        LowerDTO toyModeldto;
                        toyModeldto = new Gson().fromJson(response.body(), LowerDTO.class);
                        // Success updates total, appends the page and ends the indicator; any
                        // other code only shows the message.
                        if (toyModeldto.getCode() == 1) {
                            total = toyModeldto.getData().getTotal();
                            rows = toyModeldto.getData().getRows();
                            appendRows(rows);
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, so a total of 0 shows it
                            // even though the header is still in the list.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(toyModeldto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissLoading();
                        // Rolls back only if pageNum still equals the failed page, so a refresh or
                        // newer request that moved it is respected; a failure on page 4 with
                        // pageNum 4 sets it to 3, and page 1 is never rolled back.
                        if (pageNumx > 1 && pageNum == pageNumx) {
                            pageNum--;
                        }
                        recyclerView.refreshComplete(20);
                        // Pull-to-refresh is turned back on so the user can retry.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }


    @Override
    protected void loadData() {
        // The header total and the first page are requested together.
        requestTemplate();
        requestPage(pageNum);
    }

    @Override
    protected int getLayoutId() {
        // Returns the same raw layout resource id as DirectlyMerchantFragment.
        return 2131427712;
    }

    @Override
    protected void initViews(View view) {
        Bundle arguments = getArguments();
        if(arguments!=null){
            proceedsTemplateId  = arguments.getString("proceedsTemplateId");
        }
        emptyLayout = view.findViewById(R.id.empty_layout);
         recyclerView =  view.findViewById(R.id.recyclerView);
        adapter = new CopartnerAdapter3(getActivity(),proceedsTemplateId);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        // The header is inflated without a parent and added to the wrapper, so it stays above the
        // partner rows.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_proceeds_template_fragment, null, false);
        totalText = headerView.findViewById(R.id.total);
        wrapperAdapter.addHeaderView(headerView);

        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list and counters are cleared before both requests fire, so page 1 does not
                // append to old rows.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestTemplate();
                requestPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: a total of 30 with 20 rows loaded requests page 2; once 30 rows are
                // loaded, the footer shows no-more.
                if (loadedCount < total) {
                    //加载下一页
                    pageNum++;
                    requestPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        // Footer and header colours are set from raw colour resource ids.
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "已全部加载完毕", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addDisposable call made in both requests' onSubscribe.
        clearDisposables();
    }
}
