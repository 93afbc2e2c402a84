/*
 * Shows a paged list of expiring stock devices from the CHECK_EXPIRE_SN_LIST endpoint, sending
 * checkSnType 1, in an LRecyclerView with pull-to-refresh and load-more. loadData and both list
 * gestures call loadPage. loadPage posts the page request on an IO thread and applies the parsed
 * result to the adapter on the main thread. The fields pageNum, loadedCount and total are shared
 * between the gesture listeners and the response callbacks, and they decide which page to request
 * next and when to stop. EventBus messages switch rankType, force a refresh and mark that the next
 * loaded list should play a slide-in layout animation.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ExpireSnAdapter;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;
import com.obvetor.zhongys.agent.dto.EventMessage;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.obvetor.zhongys.agent.base.BaseFragment;
import http.HttpClient;
import api.ApiUrls;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import log.Logger;

public class CheckExpireStockFragment extends BaseFragment {

    LinearLayout emptyView;
    private LRecyclerView recyclerView = null;
    private ExpireSnAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended to the adapter so far; it is compared with total to decide whether another
     * page exists.
     */
    private int loadedCount = 0;
    /**
     * Row count reported by the server in the latest successful response; it stays 0 until the
     * first such response arrives.
     */
    private int total;
    /**
     * Advanced before each load-more and reset to 1 on refresh; onError may roll it back when its
     * page failed.
     */
    private int pageNum = 1; // 上拉加载更多的页号
    /**
     * Sent as rankType in every request; EventMessage sets it to 1 or 2 before forcing a refresh.
     */
    int rankType = 1;
    /**
     * Fixed at 1 here, while CheckExpireSubFragment sends 2 to the same endpoint.
     */
    int checkSnType = 1;
    /**
     * Set by EventMessage and cleared by the next successful response, which then plays the layout
     * animation once.
     */
    private boolean pendingAnimation;

    @Override
    protected int getLayoutResId() {
        return 2131427707;
    }

    @Override
    protected void loadData() {
        // Starts from the current pageNum, which is 1 on a fresh instance.
        loadPage(pageNum);
    }

    @Override
    protected void initView(View view) {
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.empty_view);
        adapter = new ExpireSnAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-opens load-more, drops the old rows and counters, then requests page 1, so
                // the refreshed list never mixes with old rows.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();

                loadedCount = 0;
                pageNum = 1;
                loadPage(pageNum);
            }

        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with total 45 and pages of 20, loads fill 20, 40, then 45 rows; the
                // next pull finds 45 not below 45 and shows the end-of-list footer instead of
                // requesting page 4.
                if (loadedCount < total) {
                    pageNum++;
                    loadPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }

            }
        });
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrolled(int i, int i1) {
            }

            @Override
            public void onScrollStateChanged(int i) {
            }

            @Override
            public void onScrollDown() {
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        // Footer texts for the loading state, the end of the list, and a network failure with tap
        // to retry.
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }


    /**
     * Builds the JSON body with type, rank, the given page and a fixed page size of 20, then sends
     * it with the stored cookie header; pagePos is captured by the callbacks so they know which
     * page their response belongs to.
     */
    private void loadPage(int pagePos) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("checkSnType", checkSnType);
        jsonObject.put("rankType", rankType);
        jsonObject.put("pageNum", pagePos);
        jsonObject.put("pageSize", 20);
        PostRequest<String> postRequest = HttpClient.<String>post(ApiUrls.CHECK_EXPIRE_SN_LIST)
                .upJson(jsonObject.toJSONString());
        Observable rxObservable = postRequest.headers("cookie", SpUtils.getString("cookie")).converter(new StringConvert()).adapt(new ObservableResponse<String>());
        // The request runs on the IO scheduler, and observeOn moves every Observer callback to the
        // main thread, where the adapter and views are changed.
        rxObservable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base fragment; onDestroy later calls
                        // clearDisposables.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        handleResponse(response);
                        Gson gson = new Gson();
                        Logger.log("考核到期库存机具" + response.body());
                        CheckExpireSnListVO checkExpireSnVO = gson.fromJson(response.body(), CheckExpireSnListVO.class);
                        if (checkExpireSnVO.getCode() == 1) {
                            // A first-page result replaces the rows whichever path asked for it,
                            // including loadData and forceToRefresh, and restarts the count.
                            if (pagePos == 1) {
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            // Overwritten on every page, so the load-more check always uses the
                            // latest count from the server.
                            total = checkExpireSnVO.getData().getTotal();
                            List<CheckExpireSnListVO.DataDTO.RowsDTO> list = checkExpireSnVO.getData().getRows();
                            appendRows(list);
                            // The controller is set only after the rows are added, and the flag is
                            // cleared first, so each event animates one load.
                            if (pendingAnimation) {
                                pendingAnimation = false;
                                playLayoutAnimation();
                            }
                            recyclerView.refreshComplete(20);
                            // Uses total rather than the adapter size, so an empty first page
                            // shows the empty view.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // On a code other than 1 the rows, counters and pageNum stay as they
                            // were.
                            showToast(checkExpireSnVO.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        // Rolls back only when the failed page is the latest one requested and not
                        // the first, so the next load-more retries it: a failed page 3 sets
                        // pageNum back to 2. A failure that lands after a refresh has reset
                        // pageNum to 1 leaves it alone.
                        if (pagePos > 1 && pagePos == pageNum) {
                            pageNum--;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onLoadFailed(null);
                    }

                    @Override
                    public void onComplete() {
                        // 正常完成时的操作
                        // 隐藏转圈圈进度条
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }


    /**
     * Every append goes through here, keeping loadedCount in step with the adapter.
     */
    private void appendRows(List<CheckExpireSnListVO.DataDTO.RowsDTO> agentDataList) {
        adapter.addAll(agentDataList);
        loadedCount += agentDataList.size();
    }

    /**
     * 布局列表显示的动画
     */
    private void playLayoutAnimation() {
        // Rows slide in one after another in index order, each starting 0.2 of the animation's
        // duration after the previous one.
        Animation animationI = AnimationUtils.loadAnimation(context, R.anim.layout_slide_in);
        LayoutAnimationController controller = new LayoutAnimationController(animationI);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
        // Unregistering stops EventBus from delivering messages to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage msg) {
        // The flag is set for every message type, so after an unmatched type it waits for the next
        // successful load.
        pendingAnimation = true;
        // updateIsexamine selects rank 1 and updateloseexamine selects rank 2; forceToRefresh then
        // starts the list's refresh so the rows are reloaded with the new rank.
        if (msg.getType().equals("updateIsexamine")) {
            rankType = 1;
            recyclerView.forceToRefresh();
        } else if (msg.getType().equals("updateloseexamine")) {
            rankType = 2;
            recyclerView.forceToRefresh();
        }
    }
}
