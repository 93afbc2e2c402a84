/*
 * Shows a paged list of freeze-risk records for the current user, with a header that displays the
 * total frozen amount. The initial load and every pull-to-refresh run refresh(), which reads the
 * date and state filters from the fragment arguments, clears the list and fires two independent
 * POST requests: one for the first page (requestPage) and one for the total (requestTotal).
 * Scrolling to the end calls loadMore(), which asks for the next page until loadedCount reaches
 * the server-reported total. Both requests send the same filter fields, so the header total and
 * the list describe the same selection.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;
import app.util.AmountFormatter;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FreezeRiskAdapter;
import com.obvetor.zhongys.agent.dto.FreezeRiskDTO;
import com.obvetor.zhongys.agent.dto.FreezeRiskListDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;

public class FreezeRiskFragment extends BaseFragment {
    private LRecyclerView recyclerView = null;
    private FreezeRiskAdapter listAdapter = null;
    private LRecyclerViewAdapter headerAdapter = null;
    /**
     * Number of rows appended since the last refresh; loadMore compares it with total to decide
     * whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Row count reported by the latest page response; it is overwritten on every page and drives
     * both the end of paging and the empty view.
     */
    private int total;
    /**
     * Last page number requested; refresh resets it to 1, loadMore increments it, and a failed
     * request rolls it back.
     */
    private int pageNo;
    int accountType=2;
    private LinearLayout emptyLayout;
    /**
     * Filter values copied from the fragment arguments on each refresh or loadMore; null or empty
     * values are left out of the request or sent as null.
     */
    List<String> frozenStates=new ArrayList<>();
    String startTime="";
    String endTime="";
    /**
     * Text view inside the list header that shows the formatted total frozen amount.
     */
    IconFontTextView frozenAmountText;

    /**
     * 添加数据
     */
    private void appendRows(List<FreezeRiskListDTO.DataDTO.RowsDTO> rowsDTOList) {
        listAdapter.addAll(rowsDTOList);
        // loadedCount grows by the number of rows actually received, so a short last page still
        // lets the loadedCount < total check stop paging.
        loadedCount += rowsDTOList.size();
    }


    /**
     * 查询冻结风险总数据
     */
    private void requestTotal() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("copartnerId", UserInfo.getInstance().getId());
        jsonObject.put("accountType", accountType);
        // A day string becomes the start of that day, and the end time becomes 23:59:59 of its
        // day, so both days are included; an empty or missing value is sent as null.
        jsonObject.put("startTime", TextUtils.isEmpty(startTime)?null:(startTime+" 00:00:00"));
        jsonObject.put("endTime", TextUtils.isEmpty(endTime)?null:(endTime+" 23:59:59"));
        // The state filter is sent only when at least one state is selected; otherwise the key is
        // absent from the body.
        if (frozenStates!=null&&frozenStates.size()>0)jsonObject.put("frozenStates", frozenStates);
        http.HttpClient.<String>post(ApiUrls.FREEZE_RISK_AMOUNT)
            .upJson_2(jsonObject.toJSONString())
            .headers("cookie", SpUtils.getString("cookie"))
            .converter(new com.lzy.okgo.convert.StringConvert())
            .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<String>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Response<String> response) {
                    checkResponse(response);
                    Gson gson = new Gson();
                    FreezeRiskDTO freezeRiskDTO = gson.fromJson(response.body(), FreezeRiskDTO.class);
                    // A code of 1 means success; any other code shows the server message and
                    // leaves the header amount unchanged.
                    if (freezeRiskDTO.getCode() == 1) {
                        frozenAmountText.setText(AmountFormatter.formatAmount(freezeRiskDTO.getData()));
                    } else {
                        showMessage(freezeRiskDTO.getMessage());
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    showMessage("您当前的网络状况不佳,请检查网络或者重试");
                    handleFailure(null);
                }

                @Override
                public void onComplete() {
                }
            });

    }

    /**
     *  刷新
     */
    public void refresh() {
        // Clears the "no more data" footer state so that loading more can work again after a
        // reset.
        recyclerView.setNoMore(false);
        // Filters are read again here because the arguments may have changed since the last load;
        // a missing key sets the field to null, which the request builders handle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime=bundle.getString("startTime");
            endTime=bundle.getString("endTime");
            frozenStates=bundle.getStringArrayList("State");
        }
        // The old rows and counters are cleared before page 1 is requested, so the new results do
        // not append onto stale data.
        listAdapter.clear();
        headerAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNo = 1;
        // The list and total requests run independently, and their responses can arrive in either
        // order.
        requestPage(1);
        requestTotal();
    }


    /**
     * 加载更多数据
     */
    private void loadMore() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            startTime=bundle.getString("startTime");
            endTime=bundle.getString("endTime");
            frozenStates=bundle.getStringArrayList("State");
        }
        // Example: total 45 with 20-row pages; after pages 1 and 2 loadedCount is 40, which is
        // below 45, so page 3 is requested; after it loadedCount is 45 and the next call marks no
        // more data.
        if (loadedCount < total) {
            requestPage(++pageNo);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * 分页查询冻结风险列表数据
     */

    private void requestPage(int pageNo) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("copartnerId", UserInfo.getInstance().getId());
        jsonObject.put("accountType", accountType);
        jsonObject.put("startTime", TextUtils.isEmpty(startTime)?null:(startTime+" 00:00:00"));
        jsonObject.put("endTime", TextUtils.isEmpty(endTime)?null:(endTime+" 23:59:59"));
        if (frozenStates!=null&&frozenStates.size()>0)jsonObject.put("frozenStates", frozenStates);
        // Must match the 20 passed to refreshComplete so the footer can tell a full page from a
        // short one.
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", 20);
        http.HttpClient.<String>post(ApiUrls.FREEZE_RISK_LIST)
            .upJson_2(jsonObject.toJSONString())
            .headers("cookie", SpUtils.getString("cookie"))
            .converter(new com.lzy.okgo.convert.StringConvert())
            .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            })
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer<Response<String>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Response<String> response) {
                    checkResponse(response);
                    Gson gson = new Gson();
                    FreezeRiskListDTO freezeRiskListDTO = gson.fromJson(response.body(), FreezeRiskListDTO.class);
                    if (freezeRiskListDTO.getCode() == 1) {
                        total = freezeRiskListDTO.getData().getTotal();
                        List<FreezeRiskListDTO.DataDTO.RowsDTO> rowsDTOList = freezeRiskListDTO.getData().getRows();
                        appendRows(rowsDTOList);
                        // The empty view is chosen from the server total rather than the rows
                        // received, so it shows only when the whole query matches nothing.
                        emptyLayout.setVisibility(total==0?View.VISIBLE:View.GONE);

                    } else {
                        showMessage(freezeRiskListDTO.getMessage());
                    }

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Stops the refresh or loading indicator after a failure so the user can pull
                    // again.
                    recyclerView.setPullRefreshEnabled(true);
                    recyclerView.refreshComplete(20);
                    // Example: loadMore moves the field from 2 to 3 and page 3 fails; the field is
                    // still 3, so it goes back to 2 and the next loadMore asks for page 3 again.
                    // If a refresh has already reset the field to 1, the check fails and that
                    // value is kept.
                    if (pageNo > 1 && FreezeRiskFragment.this.pageNo == pageNo) {
                        FreezeRiskFragment.this.pageNo = pageNo - 1;
                    }
                    showMessage("您当前的网络状况不佳,请检查网络或者重试");
                    handleFailure(null);
                }

                @Override
                public void onComplete() {
                    // Ends the header or footer animation once a page has been handled.
                    recyclerView.refreshComplete(20);
                }
            });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_freeze_risk;
    }


    @Override
    protected void initView(View view) {
        emptyLayout = view.findViewById(R.id.emptyLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        listAdapter = new FreezeRiskAdapter(getActivity());
        // The plain adapter is wrapped so the LRecyclerView can add its header and its refresh and
        // load-more views around the rows.
        headerAdapter = new LRecyclerViewAdapter(listAdapter);
        recyclerView.setAdapter(headerAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
            .setHeight(R.dimen.divider_list)
            .setPadding(R.dimen.list_divider_margin)
            .setColorResource(R.color.table_line)
            .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // The content root is passed only to build layout params; with false, the header is not
        // attached here and is added through addHeaderView below.
        View header = LayoutInflater.from(context).inflate(R.layout.head_freeze_risk, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        frozenAmountText = header.findViewById(R.id.frozenAmountText);
        headerAdapter.addHeaderView(header);
        // Pull-to-refresh restarts paging, and reaching the bottom requests the next page.
        recyclerView.setOnRefreshListener(this::refresh);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setFooterViewColor(R.color.refresh_indicator_color,
            R.color.refresh_text_color,
            R.color.list_label_color);
        recyclerView.setHeaderViewColor(R.color.refresh_indicator_color,
            R.color.refresh_text_color,
            android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中",
            "我是有底线的",
            "网络不给力啊，点击再试一次吧");
        // Starts a refresh as soon as the view is built; this is where the first data load comes
        // from.
        recyclerView.forceToRefresh();

    }

    @Override
    protected void loadData() {


    }

    /**
     * Despite its name, this starts a new forced refresh, which reloads the list and the total
     * with the current arguments.
     */
    public void refreshComplete() {
        recyclerView.forceToRefresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the request subscriptions collected through addDisposable in onSubscribe.
        clearDisposables();
    }
}
