/*
 * Shows a paged list of frozen merchant records grouped by merchant, and starts a thaw request for
 * a chosen record. Each page is posted as JSON with the filters from the fragment arguments. On
 * success the new rows are added to rows, buildGroups rebuilds groups with one entry per merchant
 * in first-seen order, and the adapter receives the rebuilt list. Pull-to-refresh calls reload,
 * which resets to page one, while load-more requests pageNum + 1 with loadingMore set so earlier
 * rows are kept. initView must run before any response arrives, because the callbacks use
 * refreshLayout, emptyLayout and adapter.
 */
package com.obvetor.zhongys.agent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.util.PrefsUtil;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.activity.other.RequestingThawingActivity;
import com.obvetor.zhongys.agent.adapter.FrozenAdapter;
import com.obvetor.zhongys.agent.dto.FrozenChildEntity;
import com.obvetor.zhongys.agent.dto.FrozenDTO;
import com.obvetor.zhongys.agent.dto.FrozenGroupEntity;
import com.obvetor.zhongys.agent.dto.FrozenTypeDTO;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import http.HttpClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;

import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 冻结商户
 */
public class FrozenListFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayout emptyLayout;
    SmartRefreshLayout refreshLayout;

    /**
     * Number of records across all groups after the latest successful response; it is compared
     * with the server total to decide whether more pages remain.
     */
    private int childCount = 0;


    /**
     * When true, a successful response appends to rows instead of clearing them first;
     * loadNextPage sets it and only reload clears it.
     */
    private boolean loadingMore;
    private LinearLayoutManager layoutManager;
    private FrozenAdapter adapter = null;
    /**
     * Every record received since the last reload, across all loaded pages; buildGroups regroups
     * this whole list each time.
     */
    private List<FrozenDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    /**
     * Merchant groups shown by the adapter; buildGroups replaces this reference with a new list,
     * so the current list is handed over again through setData.
     */
    private List<FrozenGroupEntity> groups = new ArrayList<>();

    /**
     * Only moves forward after a page loads successfully, so a failed load-more asks for the same
     * page number again next time.
     */
    private int pageNum = 1;// 当前页码
    int pageSize = 20;// 每页条数

    /**
     * Becomes null when the arguments bundle has no checkStatus list; loadPage checks for that
     * before using it.
     */
    List<String> checkStatuses = new ArrayList<>();//查询状态
    String merInfoFilter = "";//查询的商户信息
    String sysnoFilter = "";//查询的终端sn号
    String auditIdFilter = "";//查询的申请单号


    /**
     * Copies the fields of one server row into the child item that buildGroups attaches under that
     * row's merchant group.
     */
    private FrozenChildEntity toChildEntity(FrozenDTO.DataDTO.RowsDTO rowsDTO) {
        FrozenChildEntity childEntity = new FrozenChildEntity();
        childEntity.setMerId(rowsDTO.getMerId());
        childEntity.setAuditId(rowsDTO.getAuditId());
        childEntity.setAuditStatus(rowsDTO.getAuditStatus());
        childEntity.setFrozenMode(rowsDTO.getFrozenMode());
        childEntity.setFrozenModeName(rowsDTO.getFrozenModeName());
        childEntity.setFrozenReason(rowsDTO.getFrozenReason());
        childEntity.setAddDate(rowsDTO.getAddDate());
        childEntity.setMerInfo(rowsDTO.getMerInfo());
        childEntity.setIssueRemark(rowsDTO.getIssueRemark());

        return childEntity;
    }

    /**
     * Requests one page with the current filters and, on success, rebuilds the grouped list and
     * updates the no-more-data state and the empty view.
     */
    private void loadPage(int page) {

        JSONObject params = new JSONObject();
        // The audit status list is sent only when it has entries, so with no status filter the key
        // is left out.
        if (checkStatuses != null && checkStatuses.size() > 0) {
            params.put("audit", checkStatuses);
        }
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        // Blank or null filter strings are put as null rather than as empty strings.
        params.put("merInfo", TextUtils.isEmpty(merInfoFilter) ? null : merInfoFilter);
        params.put("sysno", TextUtils.isEmpty(sysnoFilter) ? null : sysnoFilter);
        params.put("auditId", TextUtils.isEmpty(auditIdFilter) ? null : auditIdFilter);

        HttpClient.post(ApiUrls.FROZEN_LIST)
                .upJson_2(params.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        FrozenDTO dto = new Gson().fromJson(response.body(), FrozenDTO.class);
                        if (dto.getCode() == 1) {
                            // pageNum is set only here, so the next load-more continues from the
                            // last page that actually arrived.
                            pageNum = page;
                            if (!loadingMore) {
                                // A refresh or first load replaces the accumulated rows; a
                                // load-more keeps them so buildGroups can regroup old and new rows
                                // together.
                                rows.clear();
                            }
                            // Recounted from the rebuilt groups, where each kept row falls under
                            // the one group with its merId, so the sum equals the number of rows
                            // held.
                            childCount = 0;
                            buildGroups(dto.getData());
                            for (int i = 0; i < groups.size(); i++) {
                                childCount += groups.get(i).getChildren().size();
                            }
                            // No more data once every record is held locally; for example, a total
                            // of 45 with pageSize 20 stays open after page 1 (20) and page 2 (40)
                            // and closes after page 3 (45).
                            refreshLayout.setNoMoreData(childCount >= dto.getData().getTotal());
                            // The empty view follows the server total, not the size of the local
                            // list.
                            emptyLayout.setVisibility(dto.getData().getTotal() == 0 ? View.VISIBLE : View.GONE);
                            adapter.setData(groups);
                        } else {
                            // A non-success code leaves the list unchanged and shows the server
                            // message; onComplete still ends the refresh and load-more animations.
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Both finish calls are repeated here because RxJava does not call
                        // onComplete after onError, so the refresh or load-more spinner would
                        // otherwise stay open.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Fetches the thaw options for the audit id and opens RequestingThawingActivity with them and
     * the clicked record's details; nothing opens if the call fails or returns a non-success code.
     */
    private void openRequestThawing(String auditId, String merInfo, String remark) {
        HttpClient.get(ApiUrls.FROZEN_TYPE_LIST)
                .params("auditId", auditId)
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Loading is shown on subscribe and hidden in onComplete or onError,
                        // whichever ends the stream.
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
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        FrozenTypeDTO typeDTO = new Gson().fromJson(response.body(), FrozenTypeDTO.class);
                        if (typeDTO.getCode() == 1) {
                            ActivityRouter.of(getActivity())
                                    .withTarget(RequestingThawingActivity.class)
                                    .putString("auditId", auditId)
                                    .putString("merinfo", merInfo)
                                    .putString("remark", remark)
                                    .putArrayList("typeList", (ArrayList) typeDTO.getData())
                                    .start();
                        } else {
                            showToast(typeDTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }


    /**
     * Regroups every accumulated row by merchant id, keeping merchants in the order their first
     * row arrived and each merchant's rows in arrival order.
     */
    private void buildGroups(FrozenDTO.DataDTO dataDTO) {
        // With a zero total nothing is appended or rebuilt, so rows and groups keep their previous
        // contents.
        if (dataDTO.getTotal() == 0) return;
        groups.clear();
        rows.addAll(dataDTO.getRows());

        // One provisional group per row, numbered 1, 2, 3 and so on in row order; these numbers
        // later restore first-seen order.
        for (int i = 0, index = 0; i < rows.size(); i++) {
            String merInfo = rows.get(i).getMerInfo();
            String merId = rows.get(i).getMerId();
            groups.add(new FrozenGroupEntity(++index, merId, merInfo));
        }
        //去重
        ArrayList<FrozenGroupEntity> groupTemps = removeDuplicateGroups(groups);
        // Deduplication returns a new list ordered by merchant id, so groups now refers to a
        // different list from the one the adapter was built with.
        groups = groupTemps;
        // Each group scans the full row list for its merchant id, so rows from different pages end
        // up under the same merchant.
        for (int i = 0; i < groups.size(); i++) {
            List<FrozenChildEntity> children = new ArrayList<>();
            for (FrozenDTO.DataDTO.RowsDTO rowsTemp : rows) {
                String merId = rowsTemp.getMerId();
                if (groups.get(i).getMerId().equals(merId)) {
                    children.add(toChildEntity(rowsTemp));
                }
            }
            groups.get(i).setChildren(children);
        }

        // Example: rows with merchant ids B, A, B give groups (1,B), (2,A), (3,B); deduplication
        // keeps (2,A) and (1,B) in id order, B then gets two children and A one, and this sort
        // puts B before A.
        Collections.sort(groups, (o1, o2) -> compareByIndex(o1, o2));
    }


    /**
     * Wires the refresh and load-more gestures, the layout manager and the adapter; it needs the
     * views that initView assigns first.
     */
    private void setupList() {

        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);


        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FrozenAdapter(getActivity(), groups);
        recyclerView.setAdapter(adapter);

        // A thaw action on a record first fetches the thaw options rather than opening the screen
        // directly.
        adapter.setOnFrozenActionListener(new FrozenAdapter.OnFrozenActionListener() {
            @Override
            public void onFrozenAction(View v, String auditId, String merInfo, String remark) {
                openRequestThawing(auditId, merInfo, remark);
            }
        });

    }

    /**
     * Orders groups by the position of each merchant's first row; indices are small positive
     * counts, so the subtraction stays in range.
     */
    private static int compareByIndex(FrozenGroupEntity o1, FrozenGroupEntity o2) {
        return o1.getIndex() - o2.getIndex();
    }


    private void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadNextPage();
    }

    private void loadNextPage() {
        // The page number is raised once the next page has loaded, and loadingMore stays true
        // until reload resets it.
        loadingMore = true;
        loadPage(pageNum + 1);
    }

    /**
     * 把分组里面的重复数据删除
     */
    public static ArrayList<FrozenGroupEntity> removeDuplicateGroups(List<FrozenGroupEntity> groups) {
        // Keeps one group per merchant id: the TreeSet treats groups with equal merId as
        // duplicates and does not replace an element already present, so the first occurrence
        // survives, along with its index.
        Set set = new TreeSet<FrozenGroupEntity>(new Comparator<FrozenGroupEntity>() {
            @Override
            public int compare(FrozenGroupEntity o1, FrozenGroupEntity o2) {
                return o1.getMerId().compareTo(o2.getMerId());
            }
        });
        set.addAll(groups);// 数据去重
        // The returned list is in ascending merId order, not input order.
        return new ArrayList<FrozenGroupEntity>(set);
    }

    /**
     * Missing keys give null filters, which loadPage treats as no filter; the method always ends
     * with a reload, so the list is fetched again from page one.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkStatuses = bundle.getStringArrayList("checkStatus");
            merInfoFilter = bundle.getString("merInfo");
            sysnoFilter = bundle.getString("sysno");
            auditIdFilter = bundle.getString("auditId");
        }
        reload();
    }


    /**
     * Resets paging state and empties both lists before fetching page one, so the next successful
     * response starts a fresh grouping.
     */
    public void reload() {
        loadingMore = false;
        childCount = 0;
        pageNum = 1;
        groups.clear();
        rows.clear();
        loadPage(pageNum);
    }

    @Override
    protected void loadData() {
        // Loads the current pageNum without resetting any state or lists.
        loadPage(pageNum);
    }

    @Override
    protected void initView(View v) {
        emptyLayout = v.findViewById(R.id.noDataLin);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        recyclerView = v.findViewById(R.id.recycler);
        // setupList runs only after the three views are assigned, since it configures them.
        setupList();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions that each request registered through addDisposable.
        clearDisposables();
    }

    @Override
    protected int getLayoutId() {
        return 2131427717;
    }
}
