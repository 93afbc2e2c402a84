/*
 * Shows a paged, pull-to-refresh list of rows fetched from the CHECK_EXPIRE_SN_LIST endpoint for
 * the copartner named in the launching intent. Three tabs set machineType, and a filter button
 * toggles rankType. Both reset pageNum to 1 and call forceToRefresh on the list. The refresh
 * listener clears the adapter and requests page 1. Load-more requests the next page until
 * loadedCount reaches the server's totalCount. loadExpireList posts the current filters as JSON,
 * and its main-thread observer appends parsed rows, updates totalCount and the empty view, and
 * ends the list's refresh state.
 */
package com.obvetor.zhongys.agent.activity.businesswarning;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ExpireSnAdapter2;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import com.obvetor.zhongys.agent.base.BaseFragment;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import api.ApiUrls;
import log.Logger;

import java.util.List;

public class ToolExpirationListActivity extends BaseColorActivity {

    TextView totalText;

    ExpireSnAdapter2 listAdapter = null;
    private LRecyclerView recyclerView = null;

    /**
     * Wraps listAdapter for the LRecyclerView. After listAdapter is cleared, this wrapper is the
     * adapter that gets notified.
     */
    private LRecyclerViewAdapter wrappedAdapter = null;

    /**
     * Total row count from the latest successful response. Load-more compares loadedCount against
     * it to decide whether to stop.
     */
    private int totalCount;

    LinearLayout emptyView;

    LinearLayout allTab;

    LinearLayout tabTypeFour;

    LinearLayout tabTypeTwo;

    String copartnerId = "";
    String copartnerName = "";
    /**
     * 0 selects all machine types, and 2 and 4 correspond to the two type tabs. It is sent as
     * machineType with every request.
     */
    int machineType = 0;
    /**
     * tposNum and eposNum come from intent extras that default to 0. They only drive the header
     * counts, not paging.
     */
    int tposNum;
    int eposNum;

    @Override
    protected int getLayoutId() {
        return 2131427552;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
    }

    @Override
    protected void initData() {
        // Requests the first page using the field values in effect at this point, which default to
        // page 1, rankType 1 and machineType 0.
        loadExpireList(copartnerId,pageNum,rankType,machineType);
    }

    TextView eposCountText;

    TextView tposCountText;

    @Override
    protected void init() {
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        tposNum = getIntent().getIntExtra("tposNum",0);
        eposNum = getIntent().getIntExtra("eposNum",0);

        TitlebarView titleBar =findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setLeftDrawable(2131558433);
        titleBar.setBackgroundResource(2131034195);
        // Requires the copartnerName extra to exist and contain "(". The title keeps only the text
        // before the first "(", so "Abc (12)" becomes "Abc ".
        titleBar.setTitle(copartnerName.substring(0, copartnerName.indexOf("(")));
        titleBar.setTitleColor(getResources().getColor(2131035103));
        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void rightClick() {

            }
            @Override
            public void leftClick() {
                finish();
            }

        });

        filterButton = findViewById(R.id.filterButton);
        allTab = findViewById(R.id.allTab);
        tabTypeFour = findViewById(R.id.tabTypeFour);
        tabTypeTwo = findViewById(R.id.tabTypeTwo);
        totalText = findViewById(R.id.totalText);
        eposCountText = findViewById(R.id.eposCountText);
        tposCountText = findViewById(R.id.tposCountText);

        // The header total is the sum of the two extras, so 3 and 5 show 8. It does not use the
        // server's totalCount.
        totalText.setText(String.valueOf(tposNum+eposNum));
        eposCountText.setText(String.valueOf(eposNum));
        tposCountText.setText(String.valueOf(tposNum));

        // Marks the all tab as selected to match the default selectedTabId and machineType 0.
        allTab.setSelected(true);

        recyclerView = findViewById(R.id.list);
        emptyView = findViewById(R.id.emptyView);
        listAdapter = new ExpireSnAdapter2(this);
        wrappedAdapter = new LRecyclerViewAdapter(listAdapter);

        recyclerView.setAdapter(wrappedAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the no-more state so load-more works again after an earlier pass reached
                // the end.
                recyclerView.setNoMore(false);
                listAdapter.clear();
                wrappedAdapter.notifyDataSetChanged();
                // Resets the counters before requesting page 1. Otherwise load-more would compare
                // stale counts against the new total.
                loadedCount = 0;
                pageNum = 1;
                loadExpireList(copartnerId,pageNum,rankType,machineType);
            }
        });
        recyclerView.setLoadMoreEnabled(true);

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With pageSize 20 and totalCount 45, pages 1 and 2 bring loadedCount to 40, so
                // page 3 is requested. After it, loadedCount is 45 and setNoMore is called.
                if (loadedCount < totalCount) {
                    pageNum++;
                    loadExpireList(copartnerId,pageNum,rankType,machineType);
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

        allTab.setOnClickListener(tabClickListener);
        tabTypeFour.setOnClickListener(tabClickListener);
        tabTypeTwo.setOnClickListener(tabClickListener);

        filterButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Makes the next successful response play the slide-in list animation.
                playLayoutAnimation = true;
                // The toggle starts as true, so the first click sets rankType 2 and the next click
                // sets it back to 1.
                rankToggle = !rankToggle;
                if (rankToggle) {
                    pageNum = 1;
                    rankType = 1;
                    recyclerView.forceToRefresh();
                } else {
                    pageNum = 1;
                    rankType = 2;
                    recyclerView.forceToRefresh();
                }
            }
        });

    }


    /**
     * Starts as the all tab, matching the selection made in init.
     */
    private int selectedTabId = R.id.allTab;

    private View.OnClickListener tabClickListener = new BaseFragment.ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // Clicking the tab that is already selected does nothing, so no reload is triggered.
            if (v.getId() != selectedTabId) {
                selectTab(v.getId());
                selectedTabId = v.getId();
            }
        }
    };

    private void selectTab(int id) {
        // Deselects every tab first so that exactly one tab ends up selected. Ids outside the
        // three cases would leave none selected.
        allTab.setSelected(false);
        tabTypeFour.setSelected(false);
        tabTypeTwo.setSelected(false);
        switch (id) {
            case R.id.tabTypeTwo:
                tabTypeTwo.setSelected(true);
                machineType = 2;
                pageNum = 1;
                recyclerView.forceToRefresh();
                break;
            case R.id.tabTypeFour:
                tabTypeFour.setSelected(true);
                machineType = 4;
                pageNum = 1;
                recyclerView.forceToRefresh();
                break;
            case R.id.allTab:
                allTab.setSelected(true);
                machineType = 0;
                pageNum = 1;
                recyclerView.forceToRefresh();
                break;
        }
    }

    /**
     * Counts rows appended since the last page-1 reset, and is compared against totalCount by
     * load-more.
     */
    private int loadedCount = 0;

    private void appendRows(List<CheckExpireSnListVO.DataDTO.RowsDTO> rows) {
        listAdapter.addData(rows);
        loadedCount += rows.size();
    }


    private int pageNum = 1;
    int rankType = 1;
    private boolean playLayoutAnimation = false;


    /**
     * These parameters shadow the fields of the same names. pageNum here is the page requested,
     * and onError later compares it with the current field.
     */
    private void loadExpireList(String copartnerId, int pageNum, int rankType,int machineType) {
        final JSONObject postObject = new JSONObject();
        postObject.put("copartnerId", copartnerId);
        postObject.put("rankType", rankType);
        postObject.put("pageNum", pageNum);
        // The page size is fixed at 20, the same count passed to refreshComplete below.
        postObject.put("pageSize", Integer.valueOf(20));
        postObject.put("machineType", machineType);

        // Sends the stored cookie as a header and reads the body as a string. The request runs on
        // the io scheduler, showLoading fires on subscribe, and results arrive on the main thread.
        HttpClient.post(ApiUrls.CHECK_EXPIRE_SN_LIST).upJson(postObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the activity's disposable tracking.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> t) {
                        logResponseBody(t);
                        Gson gson = new Gson();
                        Logger.log("考核到期下级列表" + t.body());
                        CheckExpireSnListVO response = gson.fromJson(t.body(), CheckExpireSnListVO.class);
                        if(response.getCode()==1){
                            // Uses the requested page, not the field. A page-1 response replaces
                            // everything shown, including rows loaded under a previous tab or rank
                            // order.
                            if (pageNum == 1) {//如果是第1页，清空列表
                                listAdapter.clear();
                                wrappedAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            // Replaced on every page, so load-more always uses the latest total.
                            totalCount = response.getData().getTotal();
                            List<CheckExpireSnListVO.DataDTO.RowsDTO> rows = response.getData().getRows();
                            appendRows(rows);//加载更多，在适配器的基础上添加新的
                            // Plays the animation once and then clears the flag, so later pages
                            // load without it.
                            if (playLayoutAnimation) {
                                playLayoutAnimation = false;
                                playListAnimation();
                            }
                            recyclerView.refreshComplete(20);
                            // The empty view depends on the server total, not on how many rows are
                            // loaded.
                            emptyView.setVisibility(totalCount==0 ? View.VISIBLE : View.GONE);
                        }else {
                            // For a non-1 code the rows stay unchanged. onComplete still ends the
                            // loading and refresh state.
                            showToast(response.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        // Rolls the page back only if the field still holds the failed page. If
                        // loading page 3 fails, the field returns to 2 and the next load-more
                        // retries page 3. A refresh that has already reset the field to 1 is left
                        // untouched.
                        if (pageNum > 1 && ToolExpirationListActivity.this.pageNum == pageNum) {
                            ToolExpirationListActivity.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        // Re-enables pull-to-refresh so the user can retry after the failure.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseHeaders(null);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext whatever the response code, hiding the loader and
                        // ending the list's refresh state.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                });
    }

    /**
     * Builds a layout animation from layout_slide_in that runs in child order. Each child starts
     * 0.2 of the animation's duration after the previous one. The controller is set on the list.
     */
    private void playListAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.layout_slide_in);
        LayoutAnimationController controller2 = new LayoutAnimationController(animation);
        controller2.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller2.setDelay(0.2f);
        recyclerView.setLayoutAnimation(controller2);
    }

    ImageButton filterButton;
    /**
     * Starts as true to match the default rankType 1, so the first filter click switches to
     * rankType 2.
     */
    private boolean rankToggle = true;
}
