/*
 * Shows a paged list of activity-expiry rows from the server, twenty per page, with
 * pull-to-refresh and load-more. initView wires the list, its wrapper adapter and both listeners,
 * and registers for EventBus messages. loadData and both listeners go through loadActivityPage,
 * whose main-thread callback appends rows, records the server total and toggles the empty view. An
 * EventMessage switches rankType and forces a refresh, and sets needRefresh so the next successful
 * page plays a slide-in layout animation. pageNum, loadedCount and total are shared between the
 * listeners and the request callback; onDestroy disposes pending requests and unregisters.
 */
package com.obvetor.zhongys.agent.fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ActiveExpirationAdapter;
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
import com.obvetor.zhongys.agent.dto.ActivityExpireVO;
import com.obvetor.zhongys.agent.dto.EventMessage;

import io.reactivex.functions.Consumer;


import api.ApiUrls;
import com.obvetor.zhongys.agent.base.BaseFragment;
import http.HttpClient;
import request.PostRequest;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityExpireFragment extends BaseFragment {

    private LRecyclerView recyclerView = null;
    private ActiveExpirationAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended since the list was last cleared; load-more compares it with total to decide
     * whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Row count reported by the last successful response, across all pages.
     */
    private int total;
    /**
     * Page last requested: load-more raises it before the request, and a failed request rolls it
     * back.
     */
    private int pageNum = 1;



    LinearLayout emptyView;
    /**
     * Switched between 1 and 2 by EventMessage; queryType is never changed here, so it is always
     * sent as 1.
     */
    int rankType=1;
    int queryType=1;
    /**
     * Set by every EventMessage and cleared by the next successful page, so the animation plays
     * once per event.
     */
    private boolean needRefresh;

    @Override
    protected int getLayoutId() {
        return 2131427699;
    }
    /**
     * Example: with total 45, pages 1 and 2 bring loadedCount to 40, which is below 45, so
     * load-more asks for page 3; after it loadedCount is 45 and load-more marks the list as having
     * no more.
     */
    private void appendRows(List<ActivityExpireVO.DataDTO.RowsDTO> rows) {
        adapter.addAll(rows);
        loadedCount += rows.size();
    }

    /**
     * The parameter shadows the field; the callback uses the parameter for the page being answered
     * and the field for the page last requested.
     */
    private void loadActivityPage(int pageNum) {
        JSONObject json = new JSONObject();
        json.put("queryType",queryType);
        json.put("rankType",rankType);
        json.put("pageNum",pageNum);
        // Matches the 20 passed to refreshComplete, so the list footer knows a full page arrived.
        json.put("pageSize",20);

        ((Observable<Response<String>>) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.ACTIVITY_EXPIRE_LIST).upJsonString(json.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shows the loader as soon as the request is subscribed; onComplete or
                        // onError hides it.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered so clearDisposables in onDestroy cancels a request still in
                        // flight.
                        addDisposable(disposable);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        checkResponse(response);
                        Gson gson = new Gson();
                        Logger.debug("活动到期库存机具"+ response.body());
                        ActivityExpireVO billlistDTO = gson.fromJson(response.body(), ActivityExpireVO.class);
                        if (billlistDTO.getCode()==1){
                            // A first page replaces whatever is shown, since a refresh may race
                            // with an earlier load.
                            if (pageNum==1){
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount=0;
                            }
                            total = billlistDTO.getData().getTotal();
                            List<ActivityExpireVO.DataDTO.RowsDTO> rows = billlistDTO.getData().getRows();
                            appendRows(rows);

                            if (needRefresh) {
                                needRefresh = false;
                                playListAnimation();
                            }
                            recyclerView.refreshComplete(20);
                            // Emptiness follows the server total, not the size of this page.
                            emptyView.setVisibility(total != 0 ? View.GONE : View.VISIBLE);
                        }else {
                            showToast(billlistDTO.getMessage());
                            // Rolls back only if no newer request moved the field; e.g. a
                            // load-more raised it to 3 and page 3 failed, so it drops to 2 and the
                            // next load-more asks for page 3 again. Page 1 is never rolled back.
                            if (pageNum > 1 && ActivityExpireFragment.this.pageNum == pageNum) ActivityExpireFragment.this.pageNum--;
                        }
                    }
                    @Override
                    public void onError(Throwable e1) {
                        e1.printStackTrace();
                        hideLoading();
                        // Ends the header or footer spinner even though no rows arrived, so the
                        // user can pull again.
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        onLoadError(null);
                        if (pageNum > 1 && ActivityExpireFragment.this.pageNum == pageNum) ActivityExpireFragment.this.pageNum--;

                    }
                    @Override
                    public void onComplete() {
                        // onNext does not hide the loader, so success relies on this call.
                        hideLoading();
                        recyclerView.refreshComplete(20);
                    }
                });

    }

    private void playListAnimation() {
        // Set as a layout animation, so it runs on the list's next layout pass rather than
        // immediately.
        Animation animation = AnimationUtils.loadAnimation(context, com.obvetor.zhongys.agent.R.anim.layout_slide_in);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // Each child starts after 0.2 of the animation's duration, so rows slide in one after
        // another.
        controller.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller);
    }
    @Override
    protected void loadData() {
        loadActivityPage(pageNum);
    }


    /**
     * Other message types still set needRefresh but start no reload, so the flag waits for the
     * next successful load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMessage(EventMessage message) {
        needRefresh = true;
        if (message.getType().equals("updateIsactivity")){
            rankType=1;
            // Runs the OnRefreshListener from initView, which clears the list and reloads page 1
            // with the new rankType.
            recyclerView.forceToRefresh();
        }else if (message.getType().equals("updateloseactivity")){
            rankType=2;
            recyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initView(View root) {
        // Must be balanced by the unregister in onDestroy, or the fragment keeps receiving events
        // after it is gone.
        EventBus.getDefault().register(this);

        recyclerView= root.findViewById(R.id.list);
        emptyView= root.findViewById(R.id.noDataLin);



        adapter = new ActiveExpirationAdapter(getActivity());
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(wrapperAdapter);//通过wrapperAdapter设置给RecyclerView
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshProgressStyle(23);//设置头部加载样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//默认箭头图标，可不用设置
        recyclerView.setLoadingMoreProgressStyle(22);//设置底部加载样式

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state left by an earlier exhausted list, so load-more works
                // again after a refresh.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadActivityPage(pageNum);
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the total from the last successful response; before any success total is 0,
                // so load-more only shows no-more.
                if (loadedCount < total) {
                    pageNum++;
                    loadActivityPage(pageNum);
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
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {

            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
        // Unregisters after disposing requests, so no callback or event reaches the destroyed
        // views.
        EventBus.getDefault().unregister(this);
    }
}
