/*
 * Shows a paged list of pseudo-activation stock devices, fetched with POST requests whose JSON
 * body carries checkSnType, rankType, pageNum and pageSize 20. checkSnType is fixed at 1, and
 * rankType is switched by EventBus messages, each of which re-runs the list's refresh. A page-1
 * response replaces the adapter contents, while later pages are appended until loadedCount reaches
 * the server total. The first successful load after an event plays a slide-in layout animation.
 * The EventBus registration made in initView is removed in onDestroy.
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

import app.util.PrefsUtil;

import api.ApiUrls;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.PseudoActivationAdapter3;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import http.HttpClient;
import request.PostRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import log.Logger;
import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * Fragment whose query state is shared between the paging fields and the rankType/checkSnType
 * fields. EventBus events change that state.
 */
public class PseudoActivationFragment extends BaseFragment {


    private LRecyclerView recyclerView = null;
    private PseudoActivationAdapter3 adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the last page-1 reset. It is compared against total to decide whether
     * load-more fetches another page.
     */
    private int loadedCount = 0;
    /**
     * Latest server total. It is 0 before any page arrives, in which case load-more reports no
     * more data.
     */
    private int total;
    /**
     * Page most recently requested. Refresh resets it to 1, load-more increments it, and a failed
     * current page rolls it back.
     */
    private int pageNum = 1;

    /**
     * Set by every incoming EventMessage, whatever its type. The next successful page response
     * clears it and plays the layout animation once.
     */
    private boolean needsRefresh;

    /**
     * Appends to the adapter and counts the rows in loadedCount. Both must move together for the
     * load-more check to stay right.
     */
    private void appendRows(List<PseudoActivationVO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        loadedCount += list.size();
    }

    /**
     * Builds the JSON body from the current checkSnType and rankType, so a rankType change takes
     * effect on the next call. It posts the body with the stored cookie. The pageNum parameter
     * shadows the field and fixes which page this response belongs to.
     */
    private void loadPage(int pageNum) {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("checkSnType", checkSnType);
        jsonRequest.put("rankType", rankType);
        jsonRequest.put("pageNum", pageNum);
        jsonRequest.put("pageSize", 20);
        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.PSEUDO_ACTIVATION_LIST).upJson(jsonRequest.toJSONString())).headers("cookie", PrefsUtil.getString("cookie"))).converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loading indicator as soon as the request is subscribed.
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment, next to the
                        // cancelRequests call in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        handleResponse(stringResponse);
                        Gson gson = new Gson();

                        // Logs the raw response body before it is parsed.
                        Logger.log("伪激活库存机具" + stringResponse.body());
                        PseudoActivationVO pseudoActivationVO = gson.fromJson(stringResponse.body(), PseudoActivationVO.class);
                        if (pseudoActivationVO.getCode() == 1) {
                            // A page-1 response clears the adapter and resets loadedCount itself.
                            // The first load via loadData therefore replaces, rather than stacks
                            // on, any rows already shown.
                            if (pageNum == 1) {
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }


                            // total is taken from every page, so the load-more check uses the
                            // server's latest count.
                            total = pseudoActivationVO.getData().getTotal();
                            List<PseudoActivationVO.DataDTO.RowsDTO> rows = pseudoActivationVO.getData().getRows();
                            appendRows(rows);
                            // Plays the animation only on the first successful load after an
                            // event. Plain pulls and load-more pages are not animated.
                            if (needsRefresh) {
                                needsRefresh = false; // 重置标志位
                                playLayoutAnimation(); // 播放布局动画
                            }

                            // Ends the list's refresh or load-more state for a page size of 20.
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total: it shows at 0 and hides
                            // otherwise.
                            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showMessage(pseudoActivationVO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // For example, if page 4 fails while the field is still 4, the field drops
                        // to 3, so the next load-more asks for page 4 again. Page 1 is never
                        // rolled back.
                        if (pageNum > 1 && PseudoActivationFragment.this.pageNum == pageNum) {
                            PseudoActivationFragment.this.pageNum = pageNum - 1;
                        }
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        showError(null);
                    }

                    @Override
                    public void onComplete() {

                        // On completion the loading indicator is hidden and the list state is
                        // closed, after onNext has applied the rows.
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    LinearLayout emptyView;

    /**
     * The first load uses whatever pageNum holds, which is 1 until load-more or refresh changes
     * it.
     */
    @Override
    protected void loadData() {
        loadPage(pageNum);
    }

    /**
     * Ranking mode sent with each request. EventMessage sets it to 1 or 2.
     */
    int rankType = 1;
    /**
     * Fixed at 1 here, and sent unchanged with every request.
     */
    int checkSnType = 1;

    /**
     * Registers with EventBus first, so rankType events arrive from the moment the view is built.
     * It then sets up the wrapper adapter, divider, refresh and load-more behaviour.
     */
    @Override
    protected void initView(View view) {

        EventBus.getDefault().register(this);

        recyclerView = view.findViewById(R.id.recycler_view);
        emptyView = view.findViewById(R.id.empty_view);

        adapter = new PseudoActivationAdapter3(getActivity());
        // The row adapter is wrapped so the list can manage its refresh header and load-more
        // footer. Changes are therefore notified through wrapperAdapter.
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
        recyclerView.setArrowImageView(R.mipmap.ic_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the no-more footer and the rows, resets the counters, and
                // requests page 1 with the current rankType.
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
                // For example, with total 30, page 1 gives loadedCount 20, so page 2 is fetched.
                // After it, 30 is not less than 30, and the footer shows no-more.
                if (loadedCount < total) {
                    pageNum++;
                    loadPage(pageNum);
                } else {
                    recyclerView.setNoMore(true);
                }
            }
        });
        // Every callback of this listener is empty, so scrolling has no effect beyond the list's
        // own behaviour.
        recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });


        recyclerView.setHeaderViewColor(R.color.red, 2131034281, 2131034147);
        recyclerView.setFooterViewColor(R.color.red, 2131034281, android.R.color.white);
        // Footer texts for the loading, end-of-list and failed states, in that order.
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


    }

    /**
     * Delivered on the main thread because it touches the list directly. Every message sets
     * needsRefresh, but only the two known types change rankType and start a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage eventMessage) {
        needsRefresh = true;

        // "updateIsactivation" selects rankType 1 and "updateloseactivation" selects rankType 2.
        // Each then triggers the list's refresh path, so page 1 is requested with the new value.
        if (eventMessage.getType().equals("updateIsactivation")) {
            rankType = 1;
            recyclerView.refresh();

        } else if (eventMessage.getType().equals("updateloseactivation")) {
            rankType = 2;
            recyclerView.refresh();
        }
    }

    /**
     * Sets a slide-in layout animation on the list. It runs when the list next lays out its
     * children, which follows the rows just appended.
     */
    private void playLayoutAnimation() {


        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_right_in);
        LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animation);
        layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each child starts 0.2 of the animation's duration after the previous one, in normal
        // order.
        layoutAnimationController.setDelay(0.2f);
        recyclerView.setLayoutAnimation(layoutAnimationController);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelRequests();
        // Unregisters from EventBus to balance the registration in initView, so no events reach a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_list;
    }
}
