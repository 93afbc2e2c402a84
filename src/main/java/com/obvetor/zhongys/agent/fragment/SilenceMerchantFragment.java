/*
 * Lists silent merchants, 20 per page, by posting a JSON body with merType, rankType and the page
 * number. EventBus messages switch rankType, force a refresh, and flag the next successful reply
 * to install a layout animation. Refresh, load-more and loadData all go through requestPage. A
 * reply for page 1 clears the adapter and loadedCount before appending, so page 1 replaces the
 * list, while later pages append. The fragment registers with EventBus in initViews and
 * unregisters in onDestroy, so messages reach it only between those calls.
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
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.SilenceMerchantAdapter;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.GSilentMer;

import api.ApiUrls;

import io.reactivex.functions.Consumer;


import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import http.HttpClient;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 沉默商户直属商户
 **/
public class SilenceMerchantFragment extends BaseFragment {

    private LRecyclerView recyclerView = null;
    private SilenceMerchantAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the last clear; both the refresh listener and any page 1 reply reset it
     * to 0.
     */
    private int loadedCount = 0;
    /**
     * Server total from the latest successful reply; load-more compares loadedCount against it.
     */
    private int total;

    /**
     * Page of the last request; refresh resets it to 1 and a failed later page may roll it back.
     */
    private int pageNum = 1;

    /**
     * Every event message sets this, and the next successful reply clears it after installing the
     * animation, so the animation is set once per message.
     */
    private boolean animateOnResume;

    /**
     * Sent in every request body; only the event handler changes it, and each change forces a
     * refresh.
     */
    int rankType=1 ;//1 为是直属， 2 为失联直属
    /**
     * Sent in every request body and not reassigned anywhere in this class.
     */
    int merType=1;
    LinearLayout emptyLayout;


    /**
     * Grows loadedCount by the page size; pages of 20 and 3 rows give 23.
     */
    private void appendRows(List<GSilentMer.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    private void requestPage(int pageNumx) {
        // The parameters go in a JSON body built with fastjson rather than as query parameters.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("merType", merType);
        jsonObject.put("rankType",rankType);
        jsonObject.put("pageNum", pageNumx);
        jsonObject.put("pageSize", 20);
        Observable<Response<String>> request = HttpClient
                .post(ApiUrls.SILENCE_MERCHANT_LIST)
                .upJson(jsonObject.toJSONString())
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
                        GSilentMer toyModeldto;
                        Gson gson = new Gson();
                        String re = "沉默商户直属商户" + response.body();
                        // Logs the raw body with a fixed prefix before parsing.
                        Logger.log(re);
                        toyModeldto = gson.fromJson(response.body(), GSilentMer.class);
                        if (toyModeldto.getCode() == 1) {
                            // Page 1 always starts from an empty list, even when loadData rather
                            // than the refresh listener requested it; for example, a reload of
                            // page 1 with 20 rows leaves loadedCount at 20, not 40.
                            if (pageNumx == 1) {
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            total = toyModeldto.getData().getTotal();
                            List<GSilentMer.DataDTO.RowsDTO> infos = toyModeldto.getData().getRows();
                            appendRows(infos);
                            // The animation is installed only on the first successful reply after
                            // an event message.
                            if (animateOnResume) {
                                animateOnResume = false;
                                playLayoutAnimation();
                            }
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the rows loaded.
                            emptyLayout.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // Failures and non-success codes are reported through showMessage
                            // rather than showToast.
                            showMessage(toyModeldto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissLoading();
                        // Rolls back only if pageNum still equals the failed page and that page is
                        // beyond 1; a failure on page 3 with pageNum 3 sets it to 2.
                        if (pageNumx > 1 && pageNum == pageNumx) {
                            pageNum--;
                        }
                        // Pull-to-refresh is turned back on so the user can retry.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        showErrorView(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    private void playLayoutAnimation() {
        // Each row starts 0.2 of the animation's duration after the previous one, in normal order,
        // using a scale animation loaded from resources.
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.layout_item_scale);
        LayoutAnimationController controller = new LayoutAnimationController(scaleAnimation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage event) {
        animateOnResume=true;
        if (event.getType().equals("updateIsbusiness")) {
              rankType = 1;
              recyclerView.forceToRefresh();
        } else if (event.getType().equals("updatelosebusiness")) {
            rankType = 2;
            recyclerView.forceToRefresh();
        }
    }

    @Override
    protected void loadData() {
        requestPage(pageNum);
    }

    @Override
    protected void initViews(View view) {
        // Registration here must be matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        recyclerView =  view.findViewById(R.id.recyclerView);
        emptyLayout=view.findViewById(R.id.empty_layout);
        adapter = new SilenceMerchantAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        //添加分割线
        DividerDecoration divider =
                new DividerDecoration.Builder(getActivity())
                        .setHeight(2131099750)
                        .setPadding(R.dimen.common_10)
                        .setColorResource(R.color.cutLineBg0)
                        .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);


        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                requestPage(pageNum);
            }
        });
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: a total of 50 with 40 rows loaded requests page 3; once 50 rows are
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
        // The scroll listener is installed with all four callbacks left empty.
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
        // Footer and header colours are set from raw colour resource ids.
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
        // Unregisters after clearing the subscriptions, so no further messages reach the destroyed
        // fragment.
        EventBus.getDefault().unregister(SilenceMerchantFragment.this);
    }

    @Override
    protected int getLayoutId() {
        // Returns the same raw layout resource id as the other list fragments.
        return 2131427712;
    }
}
