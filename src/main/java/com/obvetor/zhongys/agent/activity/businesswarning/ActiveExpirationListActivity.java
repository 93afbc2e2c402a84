/*
 * Shows a paged, pull-to-refresh list of rows for one copartner, filtered by tab and sorted by a
 * toggle. init reads the copartner id, name and TPOS/EPOS counts from the launching Intent and
 * wires the views, and initData then requests page 1. Every refresh, load-more, tab switch and
 * sort toggle ends in loadPage, which posts a JSON query and, on success, either replaces the rows
 * (page 1) or appends them. The fields pageIndex, rankType, listType, loadedRows and totalRows are
 * state shared between those handlers and the response callback.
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
import com.obvetor.zhongys.agent.adapter.ExpireMachineAdapter;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.ActivityExpireListVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import http.HttpClient;
import request.PostRequest;
import com.obvetor.zhongys.agent.base.BaseFragment;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import log.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActiveExpirationListActivity extends BaseColorActivity {

    ImageButton sortButton;

    LinearLayout allTab;

    LinearLayout typeFourTab;

    LinearLayout typeTwoTab;

    TextView totalCountView;

    TextView eposCountView;

    TextView tposCountView;

    private LRecyclerView recyclerView = null;

    LinearLayout emptyView;

    private ExpireMachineAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * totalRows is the total reported by the server and loadedRows the number of rows held by the
     * adapter; onLoadMore fetches another page only while loadedRows < totalRows.
     */
    private int totalRows;
    private int loadedRows = 0;
    /**
     * needReload is set by the sort button and consumed by the next successful response, so the
     * slide-in animation plays once per sort change.
     */
    private boolean needReload;
    int tposCount;
    int eposCount;

    private int pageIndex = 1;
    /**
     * rankType and listType are sent as the request's rankType and type; rankType is 1 while
     * sortAscending is true and 2 otherwise, and listType is 0, 2 or 4 depending on the tab.
     */
    int rankType = 1;
    String copartnerId = "";
    String copartnerName = "";
    int listType = 0;
    /**
     * Starts as the all tab to match the tab that init marks as selected, so tapping it first does
     * not trigger a reload.
     */
    private int selectedTabId = R.id.tab_all;
    private boolean sortAscending = true;

    @Override
    protected int getLayoutId() {
        return 2131427368;
    }

    @Override
    protected void initData() {
        this.loadPage(this.copartnerId, this.pageIndex, this.rankType, this.listType);
    }

    @Override
    protected void init() {
        // A missing string extra yields null, and a missing tposNum or eposNum yields 0.
        this.copartnerId = this.getIntent().getStringExtra("copartnerId");
        this.copartnerName = this.getIntent().getStringExtra("copartnerName");
        this.tposCount = this.getIntent().getIntExtra("tposNum", 0);
        this.eposCount = this.getIntent().getIntExtra("eposNum", 0);

        TitlebarView titleBarView = findViewById(R.id.title);
        titleBarView.setTitleSize(18);
        titleBarView.setLeftDrawable(2131558433);
        titleBarView.setBackgroundResource(2131034195);
        // The title is the part of copartnerName before its first '(', e.g. "Store(12)" gives
        // "Store"; the name must contain '(', since indexOf returns -1 otherwise and substring(0,
        // -1) throws.
        String infoString = this.copartnerName.substring(0, this.copartnerName.indexOf("("));
        titleBarView.setTitle(infoString);
        titleBarView.setTitleColor(this.getResources().getColor(2131035103));
        titleBarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        this.sortButton = findViewById(R.id.sort_button);
        this.allTab = findViewById(R.id.tab_all);
        this.typeFourTab = findViewById(R.id.tab_type4);
        this.typeTwoTab = findViewById(R.id.tab_type2);
        this.totalCountView = findViewById(R.id.text_total);
        this.eposCountView = findViewById(R.id.text_epos);
        this.tposCountView = findViewById(R.id.text_tpos);
        // The total is the sum of the two Intent counts, e.g. 3 TPOS and 5 EPOS show 8.
        this.totalCountView.setText(String.valueOf(this.tposCount + this.eposCount));
        this.eposCountView.setText(String.valueOf(this.eposCount));
        this.tposCountView.setText(String.valueOf(this.tposCount));


        this.allTab.setSelected(true);

        this.recyclerView = findViewById(R.id.list);
        this.emptyView = findViewById(R.id.empty_view);

        //创建RecyclerView
        this.adapter = new ExpireMachineAdapter(this);
        this.wrapperAdapter = new LRecyclerViewAdapter(this.adapter);
        this.recyclerView.setAdapter(this.wrapperAdapter);

        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this).
                setHeight(2131099750).
                setPadding(2131099751).
                setColorResource(2131034975).
                build();
        this.recyclerView.addItemDecoration(divider);
        //设置列表布局
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置下拉刷新样式
        this.recyclerView.setRefreshProgressStyle(23);
        this.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置上拉加载样式
        this.recyclerView.setLoadingMoreProgressStyle(22);
        this.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging completely: the no-more footer is cleared, the rows and
                // loadedRows are dropped, and page 1 is requested with the current sort and tab.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedRows = 0;
                pageIndex = 1;
                loadPage(copartnerId, pageIndex, rankType, listType);
            }
        });
        this.recyclerView.setLoadMoreEnabled(true);
        this.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // E.g. with totalRows 45 and loadedRows 40 after two pages, pageIndex goes from 2
                // to 3 and page 3 is fetched; at 45 of 45 the footer switches to no-more instead.
                if (loadedRows < totalRows) {
                    pageIndex++;
                    loadPage(copartnerId, pageIndex, rankType, listType);
                } else {

                    recyclerView.setNoMore(true);
                }
            }
        });
        this.recyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrolled(int vx, int vy) {
            }

            @Override
            public void onScrollStateChanged(int state) {

            }

            @Override
            public void onScrollDown() {
            }
        });
        //设置加载颜色
        this.recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        this.recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        this.recyclerView.setFooterViewHint("拼命加载中",
                "我是有底线的",
                "网络不给力啊，点击再试一次吧");

        this.allTab.setOnClickListener(this.tabClickListener);
        this.typeFourTab.setOnClickListener(this.tabClickListener);
        this.typeTwoTab.setOnClickListener(this.tabClickListener);

        this.sortButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                needReload = true;
                //日升 日降
                sortAscending = !sortAscending;
                // sortAscending starts true, so the first tap makes it false and selects rankType
                // 2; each tap flips between 1 and 2, resets pageIndex to 1 and calls
                // forceToRefresh, and the needReload flag makes the new first page animate in.
                if (sortAscending == true) {//排序
                    pageIndex = 1;
                    rankType = 1;
                    recyclerView.forceToRefresh();
                } else {
                    pageIndex = 1;
                    rankType = 2;
                    recyclerView.forceToRefresh();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.cancelRequests();
    }

    //选中Tab
    private void selectTab(int tabId) {
        // All three tabs are deselected first so only the chosen one stays selected; the no-more
        // footer is cleared because the new list starts again from page 1.
        this.allTab.setSelected(false);
        this.typeFourTab.setSelected(false);
        this.typeTwoTab.setSelected(false);
        this.recyclerView.setNoMore(false);

        // The adapter is not cleared here; the response for page 1 clears it and resets loadedRows
        // before adding rows, so the old rows stay visible until then.
        if (tabId == R.id.tab_all) {
            this.allTab.setSelected(true);
            this.listType = 0;
            this.pageIndex = 1;
            //加载网络请求
            loadPage(this.copartnerId, 1, this.rankType, 0);
        } else if (tabId == R.id.tab_type2) {
            this.typeTwoTab.setSelected(true);
            this.listType = 2;
            this.pageIndex = 1;
            //加载网络请求
            loadPage(this.copartnerId, 1, this.rankType, 2);
        } else if (tabId == R.id.tab_type4) {
            this.typeFourTab.setSelected(true);
            this.listType = 4;
            this.pageIndex = 1;
            //加载网络请求
            loadPage(this.copartnerId, 1, this.rankType, 4);
        }
    }

    //点击Tab事件
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps on the already selected tab are ignored, so an unchanged list is not reloaded.
            if (view.getId() != selectedTabId) {
                selectTab(view.getId());
                selectedTabId = view.getId();
            }
        }
    };

    //加载网络请求
    private void loadPage(String copartnerId, int pageNum, int rankType, int listType) {

        // The body carries the copartner, sort, page and tab type, with a fixed page size of 20
        // that matches the count passed to refreshComplete.
        JSONObject json = new JSONObject();
        json.put("copartnerId", copartnerId);
        json.put("rankType", rankType);
        json.put("pageNum", pageNum);
        json.put("pageSize", 20);
        json.put("type", listType);
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.ACTIVE_EXPIRATION_LIST).
                upJson(json.toJSONString()))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert()))
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // showLoading runs at subscription time; the request itself runs on the io
                    // scheduler and results come back on the main thread, so the handlers can
                    // touch views.
                    @Override
                    public void accept(Disposable disposable)
                            throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(
                            Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(
                            Response<String> response) {
                        logResponseBody(response);
                        Gson g = new Gson();
                        Logger.log("活动到期下级列表" + response.body());
                        //解析数据
                        ActivityExpireListVO entity = g.fromJson(response.body(), ActivityExpireListVO.class);
                        // Code 1 means success; any other code only shows the server's message and
                        // leaves the rows and counters as they were.
                        if (entity.getCode() == 1) {
                            // pageNum is the page this request asked for, so a page-1 response
                            // replaces the list while later pages append.
                            if (pageNum == 1) {
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedRows = 0;
                            }
                            totalRows = entity.getData().getTotal();
                            List<ActivityExpireListVO.DataDTO.RowsDTO> list = entity.getData().getRows();
                            addRows(list);

                            //是否需要播放动画
                            if (needReload) {
                                needReload = false;
                                playLayoutAnimation();
                            }
                            recyclerView.refreshComplete(20);
                            // The empty view follows the server total, not the rows loaded, so it
                            // shows only when the total is 0.
                            emptyView.setVisibility((totalRows == 0) ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        // If no newer page was requested meanwhile, pageIndex is stepped back;
                        // e.g. a failed page 3 leaves pageIndex 2, so the next load-more asks for
                        // page 3 again, and a failed page 1 leaves it at 0.
                        if (pageIndex == pageNum) {
                            pageIndex = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseHeaders(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    private void addRows(List<ActivityExpireListVO.DataDTO.RowsDTO> rows) {
        this.adapter.addAll(rows);
        // loadedRows grows by each page's row count, e.g. 20, 20, then 5, and is the counter
        // onLoadMore checks against totalRows.
        this.loadedRows += rows.size();
    }

    private void playLayoutAnimation() {
        Animation controller = AnimationUtils.loadAnimation(context, R.anim.layout_slide_in);
        LayoutAnimationController animationController = new LayoutAnimationController(controller);
        animationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // In list order, each child starts its slide-in 0.2 of the animation's duration after the
        // previous one; the controller takes effect on the list's next layout.
        animationController.setDelay(0.2f);
        this.recyclerView.setLayoutAnimation(animationController);
    }

}
