/*
 * Shows a paged list of policy rows for one proceeds template, split by a stage chosen with three
 * radio buttons, under a header of counts. proceedsTemplateId is read once from the arguments, and
 * initData loads the statistics and page 1. A pull-to-refresh, or a radio change through
 * forceToRefresh, cancels any list request still running, clears the rows and reloads both the
 * statistics and page 1 for the current stageMark. Load-more asks for the next page while
 * loadedCount is below total. Both requests are GETs with query parameters, run on the IO
 * scheduler and handled on the main thread, and their subscriptions are dropped in onDestroy.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import api.ApiUrls;

import http.HttpClient;

import request.GetRequest;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.PolicyDirectlyAdapter;
import com.obvetor.zhongys.agent.dto.DirectlyAllDTO;
import com.obvetor.zhongys.agent.dto.PolicyDirectlyDTO;

import com.obvetor.zhongys.agent.base.BaseFragment;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;


public class PolicyDirectlyFragment extends BaseFragment {

    private LRecyclerView recyclerView = null;
    private PolicyDirectlyAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;

    private int loadedCount = 0;
    private int total;
    /**
     * Starts at 1 so the first loadPolicies call from initData asks for page 1.
     */
    private int pageNum = 1;
    /**
     * Latest list subscription, disposed at refresh so a stale page cannot be appended after the
     * list is cleared.
     */
    private Disposable listDisposable;
    RadioGroup radioGroup;

    String proceedsTemplateId = "";
    /**
     * Stage sent to both endpoints; TabCheckedListener sets it to 1, 2 or 3.
     */
    int stageMark = 1;

    /**
     * Holds only the most recent page received, not every row shown.
     */
    List<PolicyDirectlyDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    LinearLayout emptyLayout;

    /**
     * totalText comes from the list response; the other three come from the statistics response.
     */
    TextView totalText, waitNumText, alreadyReachText, noReachText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_policy_directly;
    }

    @Override
    protected void initData() {
        // Statistics and list load at the same time; neither waits for the other.
        loadStatistics();
        loadPolicies(pageNum);
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read once here, unlike stageMark, so later argument changes do not reach the
            // requests.
            proceedsTemplateId = arguments.getString("proceedsTemplateId");
        }

        radioGroup = view.findViewById(R.id.group_status);
        RadioButton stageOne = view.findViewById(R.id.stage_one);
        RadioButton stageTwo = view.findViewById(R.id.stage_two);
        RadioButton stageThree = view.findViewById(R.id.stage_three);
        emptyLayout = view.findViewById(R.id.layout_empty);
        recyclerView = view.findViewById(R.id.recycler);
        adapter = new PolicyDirectlyAdapter(getActivity(), true);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        // Inflated without a parent; addHeaderView attaches it.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.policy_head_layout, null, false);
        //设置header
        totalText = headView.findViewById(R.id.policy_num);
        waitNumText = headView.findViewById(R.id.wait_num);
        alreadyReachText = headView.findViewById(R.id.already_reach_num);
        noReachText = headView.findViewById(R.id.no_reach_num);
        lRecyclerViewAdapter.addHeaderView(headView);

        // Set after the header is added, so the header shows from the first layout.
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);

        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cancels the in-flight page so its response cannot land in the cleared adapter.
                if (listDisposable != null) {
                    listDisposable.dispose();
                }
                recyclerView.setNoMore(false);
                adapter.clear();
                lRecyclerViewAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                // Statistics are reloaded too, because they are requested with stageMark, which
                // may have just changed.
                loadStatistics();
                loadPolicies(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same stop rule as elsewhere: with total 30 and pages of 20, one more page is
                // fetched, then "no more" is shown.
                if (loadedCount < total) {
                    pageNum++;
                    loadPolicies(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setFooterViewColor(R.color.colorPrimary, R.color.app_main_color, R.color.white);
        recyclerView.setHeaderViewColor(R.color.colorPrimary, R.color.app_main_color, android.R.color.transparent);
        recyclerView.setFooterViewHint("拼命加载中", "已全部加载完毕", "网络不给力啊，点击再试一次吧");

        // Set last, once every view the refresh path needs has been assigned.
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener());
    }

    private void appendRows(List<PolicyDirectlyDTO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    /**
     * Maps each of the three stage buttons to stageMark 1, 2 or 3 and forces a refresh; any other
     * id is ignored.
     */
    class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.stage_one:
                    stageMark = 1;
                    recyclerView.forceToRefresh();
                    break;
                case R.id.stage_two:
                    stageMark = 2;
                    recyclerView.forceToRefresh();
                    break;
                case R.id.stage_three:
                    stageMark = 3;
                    recyclerView.forceToRefresh();
                    break;
            }
        }
    }

    /**
     * The parameter shadows the field, so rollback writes through PolicyDirectlyFragment.this;
     * final lets the anonymous observer read it.
     */
    private void loadPolicies(final int pageNum) {
        ((Observable<Response<String>>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) HttpClient.<String>get(ApiUrls.POLICY_DIRECTLY_LIST)
                .params("copartnerId", SpUtils.getString("copartnerId"), new boolean[0]))
                .params("proceedsTemplateId", proceedsTemplateId, new boolean[0]))
                .params("stageMark", stageMark, new boolean[0]))
                .params("pageNum", pageNum, new boolean[0]))
                .params("pageSize", 20, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown on subscribe and hidden in onError or onComplete.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        checkResponse(stringResponse);
                        PolicyDirectlyDTO dto = new Gson().fromJson(stringResponse.body(), PolicyDirectlyDTO.class);
                        if (dto.getCode() == 1) {
                            total = dto.getData().getTotal();
                            // The server total is shown with a unit suffix.
                            totalText.setText(total + " 台");
                            rows = dto.getData().getRows();
                            appendRows(rows);
                            // Closed here and again in onComplete, so the indicator ends whichever
                            // callback runs first.
                            recyclerView.refreshComplete(20);
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showMessage(dto.getMessage());
                            // The page is only rolled back above 1, so pageNum never drops below
                            // 1; a failed page 3 leaves pageNum at 2, and the next load-more asks
                            // for page 3 again.
                            if (pageNum > 1) {
                                PolicyDirectlyFragment.this.pageNum = pageNum - 1;
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        // Registered for onDestroy and kept for refresh cancellation.
                        listDisposable = d;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        // Keeps pull-to-refresh enabled so the user can retry after a failure.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // Same rollback rule as the server-error branch above.
                        if (pageNum > 1) {
                            PolicyDirectlyFragment.this.pageNum = pageNum - 1;
                        }
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        handleRequestError(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                        // Also hides the dialog opened in doOnSubscribe on the success path.
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    /**
     * 政策-统计数据
     **/
    private void loadStatistics() {
        ((Observable<Response<String>>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) ((GetRequest<String>) HttpClient.<String>get(ApiUrls.POLICY_DIRECTLY_STATISTICS).
                params("copartnerId", SpUtils.getString("copartnerId"), new boolean[0]))
                .params("proceedsTemplateId", proceedsTemplateId, new boolean[0]))
                .params("stageMark", stageMark, new boolean[0]))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Both loaders show the same loading indicator, so it can be opened twice
                        // in one refresh.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        checkResponse(stringResponse);
                        DirectlyAllDTO dto = new Gson().fromJson(stringResponse.body(), DirectlyAllDTO.class);
                        if (dto.getCode() == 1) {
                            // Each count is shown with the same unit suffix as the total.
                            waitNumText.setText(String.valueOf(dto.getData().getWaitNum()) + "台");
                            alreadyReachText.setText(String.valueOf(dto.getData().getAlreadyReachNum()) + "台");
                            noReachText.setText(String.valueOf(dto.getData().getNoReachNum()) + "台");
                        } else {
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered only for onDestroy; a refresh does not cancel it.
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        // On failure the header counts keep their previous values.
                        handleRequestError(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
