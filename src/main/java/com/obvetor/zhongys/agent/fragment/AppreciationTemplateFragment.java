/*
 * Shows a paged list of distribution templates for the current user, filtered by isUse and
 * machineType. initViews registers for EventBus, sets up the list and sends the first request.
 * Pull-to-refresh clears the list and restarts at page 1, and load-more asks for the next 20-row
 * page until loadedCount reaches the server's total. Every request is built by fillRequest, which
 * rewrites one shared PostAddedDistribution, and is sent by requestDistribution, whose callback
 * appends rows and stores the total. An EventTemplate of type "appreciationTemp" replaces both
 * filters and forces a refresh.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.util.ToastUtils2;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.EventTemplate;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionModel;
import com.obvetor.zhongys.agent.activity.accessory.postmodel.PostAddedDistribution;
import com.obvetor.zhongys.agent.adapter.AddedDistributionAdapter;
import com.obvetor.zhongys.agent.dto.UserInfo;

import java.util.List;

import api.ApiUrls;

import callback.JsonCallback2;

import error.ApiException;

import http.HttpClient;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import request.PostRequest;

public class AppreciationTemplateFragment extends BaseFragment {

    @BindView(R.id.noDataLin)
    LinearLayout noDataLin;
    @BindView(R.id.mRecyclerView)
    LRecyclerView mRecyclerView;
    private AddedDistributionAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Total row count the server reported for the current filters; loadMore compares it with
     * loadedCount to decide whether another page exists.
     */
    private int totalCount;
    /**
     * Rows appended since the last refresh; refresh resets it to 0 and loadMore derives the next
     * page number from it.
     */
    private int loadedCount = 0;
    /**
     * 1-based page number that fillRequest copies into the request.
     */
    private int pageNum = 1;

    /**
     * Filter values sent with every request; EventMessage replaces them, and the next refresh uses
     * the new values.
     */
    int isUse = 0;

    int machineType = 0;

    /**
     * Created lazily by fillRequest and then reused for every page. requestDistribution serializes
     * it to JSON at call time.
     */
    private PostAddedDistribution request = null;

    /**
     * Left empty: the first load runs in initViews instead.
     */
    @Override
    protected void lazyLoad() {
    }


    /**
     * Advancing loadedCount by the real row count keeps the next loadMore page calculation in step
     * with what is shown.
     */
    private void addRows(List<GAddedDistributionModel.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * The adapter is wrapped in LRecyclerViewAdapter so LRecyclerView can add its refresh header
     * and load-more footer; the pull and scroll listeners route to refresh() and loadMore().
     */
    private void initRecyclerView() {
        adapter = new AddedDistributionAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // 设置下拉刷新progress样式
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_circle);
        // 设置底部loadMore的progress样式.
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // 设置listener
        mRecyclerView.setOnRefreshListener(() -> refresh());
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> loadMore());

        // 设置加载颜色
        mRecyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        mRecyclerView.setHeaderViewColor(2131034195, 2131034281, 2131034147);
        // 设置底部加载文字
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    /**
     * Clearing the no-more state first lets the footer load again after an earlier end of list.
     * The old rows are cleared and the wrapper is notified before the counters are reset, so
     * fillRequest reads page 1 and the new rows start from an empty list.
     */
    private void refresh() {
        mRecyclerView.setNoMore(false);
        adapter.clear();
        wrapperAdapter.notifyDataSetChanged();
        loadedCount = 0;
        pageNum = 1;
        fillRequest();
        requestDistribution(request);
    }

    /**
     * Example: with loadedCount 40 and totalCount 55, pageNum = 40 / 20 + 1 = 3, which asks for
     * rows 41 to 60. Once loadedCount reaches 55, the footer is switched to its no-more state
     * instead.
     */
    private void loadMore() {
        if (loadedCount < totalCount) {
            pageNum = loadedCount / 20 + 1;
            fillRequest();
            requestDistribution(request);
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * The page size of 20 matches the divisor in loadMore and the refreshComplete(20) calls. The
     * user id is read from UserInfo on each call.
     */
    private void fillRequest() {
        if (request == null) {
            request = new PostAddedDistribution();
        }
        request.setPageNum(pageNum);
        request.setPageSize(20);
        request.setIsUse(isUse);
        request.setMachineType(machineType);
        request.setCopartnerId(UserInfo.getInstance().getId());
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Runs on the main thread because it touches the list. Events of any other type are ignored.
     * forceToRefresh starts the list's refresh, whose listener is refresh(), so paging restarts
     * with the new filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventTemplate eventTemplate) {
        if (!eventTemplate.getType().equals("appreciationTemp")) {
            return;
        }
        isUse = eventTemplate.getIsUse();
        machineType = eventTemplate.getMachineType();
        mRecyclerView.forceToRefresh();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_appreciation_temp;
    }

    /**
     * Posts the request as JSON to ApiUrls.ADDED_DISTRIBUTION, tagged with this fragment's tag.
     * The callback updates the shared paging fields and views.
     */
    public void requestDistribution(final PostAddedDistribution request) {
        String json = JSON.toJSONString(request);
        PostRequest<GAddedDistributionModel> postRequest = HttpClient.<GAddedDistributionModel>post(ApiUrls.ADDED_DISTRIBUTION).tag(getTag());
        postRequest.upJson(json).execute(new JsonCallback2<GAddedDistributionModel>() {

            @Override
            public void onSuccess(Response<GAddedDistributionModel> response) {
                // A result code other than 1 only shows the server message and appends nothing.
                if (response.body().getCode() != 1) {
                    ToastUtils2.show(MyApplication.getAppContext(), response.body().getMessage());
                    return;
                }
                // Missing data or rows leave the list unchanged; onFinish still ends the loading
                // indicators.
                if (response.body().getData() == null || response.body().getData().getRows() == null) {
                    return;
                }
                GAddedDistributionModel distribution = response.body();
                if (distribution.getCode() == 1) {
                    // 分页
                    totalCount = distribution.getData().getTotal();
                    List<GAddedDistributionModel.DataDTO.RowsDTO> rows = distribution.getData().getRows();
                    addRows(rows);
                    mRecyclerView.refreshComplete(20);
                    // The empty view appears only when the server total is 0, not when a later
                    // page is empty.
                    noDataLin.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                } else {
                    showToast(distribution.getMessage());
                }
            }

            @Override
            public void onStart(Request<GAddedDistributionModel, ? extends Request> request) {
                super.onStart(request);
            }

            // Runs after either success or error. It closes the progress dialog opened in
            // initViews, ends the header and footer animations and re-enables pulling.
            @Override
            public void onFinish() {
                super.onFinish();
                dismissProgress();
                mRecyclerView.refreshComplete(20);
                mRecyclerView.setPullRefreshEnabled(true);
            }


            // An ApiException shows its own message first; the generic network toast is shown in
            // every error case.
            @Override
            public void onError(Response<GAddedDistributionModel> response) {
                super.onError(response);
                if (response.getException() instanceof ApiException) {
                    ToastUtils2.show(MyApplication.getAppContext(), ((ApiException) response.getException()).getErrorBean().message);
                }
                mRecyclerView.setPullRefreshEnabled(true);
                showToast("您当前的网络状况不佳,请检查网络或者重试");
            }
        });
    }


    /**
     * Balances the register call in initViews, so each created view holds exactly one
     * subscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The list must exist before the first request, because the callback writes into adapter
        // and mRecyclerView.
        initRecyclerView();

        showProgress();
        fillRequest();
        requestDistribution(request);
    }
}
