/*
 * Shows a paged list of pseudo-activation records for one partner, fetched 20 rows at a time by
 * POSTing copartnerId, rankType, pageNum and machineType to the list endpoint. init reads the
 * partner and the device counts from the intent, then wires three filter tabs, a rank toggle, and
 * the pull-to-refresh and load-more hooks. Each of these resets or advances pageNum and then calls
 * loadList. loadList's callback replaces the adapter contents when page 1 comes back and appends
 * otherwise. It keeps loadedCount and totalCount in step so load-more knows when to stop. pageNum,
 * rankType and machineType are shared state that every reload reads.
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

import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.PseudoActivationAdapter;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.PseudoActivationListVO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import log.Logger;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class FalseActivationExpirationListActivity extends BaseColorActivity {

    PseudoActivationAdapter adapter = null;
    private LRecyclerView recyclerView = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Counts the rows appended since the last page-1 reply; it is compared with totalCount to
     * decide whether another page exists.
     */
    private int loadedCount = 0;
    /**
     * Holds the page last requested, starting at 1. Load-more increases it, and onError steps it
     * back when that request fails.
     */
    private int pageNum = 1;
    /**
     * Holds the row total from the latest successful reply; a value of 0 shows the empty view.
     */
    private int totalCount;

    LinearLayout allTab;
    LinearLayout fourTab;
    LinearLayout twoTab;
    TextView totalView;
    TextView eposView;
    TextView tposView;
    ImageButton toggleButton;
    LinearLayout emptyView;

    /**
     * Device counts passed in the intent, defaulting to 0; they only feed the three header
     * numbers.
     */
    int tposNum;
    int eposNum;

    /**
     * Sort value sent to the server: 1 while rankToggled is true, and 2 after the toggle button
     * flips it.
     */
    int rankType = 1;
    String copartnerId = "";
    String copartnerName = "";
    /**
     * Device filter sent as machineType: 0 for the first tab, 4 for the second and 2 for the
     * third.
     */
    int machineType = 0;

    /**
     * Id of the selected tab, kept so that clicking the same tab again does not reload.
     */
    private int selectedTabId = R.id.id_rb1;
    private boolean rankToggled = true;

    /**
     * Appends one page and adds its size to loadedCount; e.g. 20 new rows after 20 earlier ones
     * give 40.
     */
    private void addRows(List<PseudoActivationListVO.DataDTO.RowsDTO> rowsDTOS) {
        adapter.addAll(rowsDTOS);
        loadedCount += rowsDTOS.size();
    }

    /**
     * Clears all three tabs' selected state and the NoMore flag, then marks the chosen tab, sets
     * machineType and reloads from page 1. An id outside the three tabs only clears state. The
     * rows are not cleared here; the page-1 reply replaces them.
     */
    private void selectTab(int id) {
        allTab.setSelected(false);
        fourTab.setSelected(false);
        twoTab.setSelected(false);
        recyclerView.setNoMore(false);
        switch (id) {
            case R.id.id_rb1:
                allTab.setSelected(true);
                machineType = 0;
                pageNum = 1;
                loadList(copartnerId, pageNum, rankType, machineType);
                break;
            case R.id.id_rb2:
                fourTab.setSelected(true);
                machineType = 4;
                pageNum = 1;
                loadList(copartnerId, pageNum, rankType, machineType);
                break;
            case R.id.id_rb3:
                twoTab.setSelected(true);
                machineType = 2;
                pageNum = 1;
                loadList(copartnerId, pageNum, rankType, machineType);
                break;
        }
    }

    /**
     * Builds the JSON body with a fixed pageSize of 20 and sends it with the stored cookie. The
     * parameters shadow the fields of the same names, so the callbacks see this request's values
     * even if the fields change later.
     */
    private void loadList(String copartnerId, int pageNum, int rankType, int machineType) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("copartnerId", copartnerId);
        jsonObject.put("rankType", rankType);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);
        jsonObject.put("machineType", machineType);
        ((Observable<Response<String>>) HttpClient.post(ApiUrls.PSEUDO_ACTIVATION_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", PrefsUtil.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Placed after subscribeOn, so in RxJava 2 showLoading runs on the subscribing
                    // thread before the request is scheduled on the io scheduler.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Runs on the main thread because of observeOn. Code 1 means success; any
                    // other code shows the server message and leaves the list as it was.
                    @Override
                    public void onNext(Response<String> response) {
                        logResponseBody(response);
                        Gson gson = new Gson();
                        Logger.log("伪激活下级列表" + response.body());
                        PseudoActivationListVO activationListVO = gson.fromJson(response.body(), PseudoActivationListVO.class);
                        if (activationListVO.getCode() == 1) {
                            // This is the requested page, not the field. A page-1 reply replaces
                            // the list, which covers tab switches and the rank toggle, since
                            // neither clears the rows itself.
                            if (pageNum == 1) {
                                adapter.clear();
                                lRecyclerAdapter.notifyDataSetChanged();
                                loadedCount = 0;
                            }
                            // The total is overwritten on every page, so load-more compares
                            // against the latest count.
                            totalCount = activationListVO.getData().getTotal();
                            List<PseudoActivationListVO.DataDTO.RowsDTO> rows = activationListVO.getData().getRows();
                            addRows(rows);
                            // Only the rank toggle sets this flag; the animation is installed
                            // once, for the reload that the toggle caused.
                            if (pendingAnimation) {
                                pendingAnimation = false;
                                playListAnimation();
                            }
                            // Ends the refresh or load-more indicator; 20 matches the page size.
                            recyclerView.refreshComplete(20);
                            emptyView.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(activationListVO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Here pageNum is the failed request's page. The field is stepped back
                        // only if this was a later page and no newer request has moved the field.
                        // E.g. if page 3 fails while the field is 3, the field becomes 2, so the
                        // next load-more asks for page 3 again.
                        if (pageNum > 1 && FalseActivationExpirationListActivity.this.pageNum == pageNum) {
                            FalseActivationExpirationListActivity.this.pageNum--;
                        }
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                        // Keeps pull-to-refresh available so the user can retry after the failure.
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseHeaders(null);
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses loading here on success; onError dismisses it on failure.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands each subscription to the base class through addDisposable.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Installs a fall-down layout animation on the list. Each child starts 0.2 of the animation's
     * duration after the previous one, in adapter order. The controller takes effect at the list's
     * next layout pass.
     */
    private void playListAnimation() {
        Animation resId = AnimationUtils.loadAnimation(activity, R.anim.layout_animation_fall_down);
        LayoutAnimationController lac = new LayoutAnimationController(resId);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        lac.setDelay(0.2f);
        recyclerView.setLayoutAnimation(lac);
    }

    /**
     * A click on the already selected tab is ignored, so the same filter is not fetched twice.
     */
    private void onTabClick(View v) {
        if (v.getId() != selectedTabId) {
            selectTab(v.getId());
            // Updated after selectTab has started the load for the new tab.
            selectedTabId = v.getId();
        }
    }

    /**
     * Set by the rank toggle and cleared by the first successful reply after it.
     */
    private boolean pendingAnimation;
    private View.OnClickListener tabClickListener = this::onTabClick;

    @Override
    protected void initData() {
        // The first load uses page 1, rankType 1 and machineType 0, with the partner id read from
        // the intent.
        loadList(copartnerId, pageNum, rankType,machineType);
    }

    @Override
    protected void init() {
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        tposNum = getIntent().getIntExtra("tposNum", 0);
        eposNum = getIntent().getIntExtra("eposNum", 0);

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.mipmap.icon_back_enable);
        titlebarView.setBackgroundResource( R.color.v2_32BEC6);
        // The title keeps copartnerName up to its first '(', e.g. "Shop(12)" becomes "Shop". The
        // name must contain '(' for substring to succeed.
        titlebarView.setTitle(copartnerName.substring(0, copartnerName.indexOf("(")));
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        allTab = findViewById(R.id.id_rb1);
        fourTab = findViewById(R.id.id_rb2);
        twoTab = findViewById(R.id.id_rb3);
        totalView = findViewById(R.id.id_total);
        eposView = findViewById(R.id.id_epos);
        tposView = findViewById(R.id.id_tpos);

        // The first header number is the sum of both counts, e.g. 3 + 5 = 8.
        int total = tposNum + eposNum;
        totalView.setText(String.valueOf(total));
        eposView.setText(String.valueOf(eposNum));
        tposView.setText(String.valueOf(tposNum));


        // Matches the initial selectedTabId and machineType 0 without starting a second load.
        allTab.setSelected(true);
        toggleButton = findViewById(R.id.id_btn_toggle);
        recyclerView = findViewById(R.id.id_recyclerview);
        emptyView = findViewById(R.id.empty_view);
        adapter = new PseudoActivationAdapter(this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(R.color.v2_F2F1F6)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.pull_down_arrow_bitmap);
        recyclerView.setLoadingMoreProgressStyle(22);

        // Clears the rows and resets the counters at once, then reloads page 1 with the current
        // rank and filter.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.setNoMore(false);
                adapter.clear();
                lRecyclerAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;
                loadList(copartnerId, pageNum, rankType,machineType);
            }
        });

        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Asks for the next page only while fewer rows than the server total are shown.
                // E.g. with a total of 45 and 40 loaded, page 3 is fetched. After its 5 rows, the
                // next call marks the list as complete.
                if (loadedCount < totalCount) {
                    pageNum++;
                    loadList(copartnerId, pageNum, rankType,machineType);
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
            public void onScrolled(int vx, int vy) {
            }

            @Override
            public void onScrollStateChanged(int state) {
            }

            @Override
            public void onScrollDown() {
            }
        });

        recyclerView.setFooterViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, R.color.v2_7F95EF); // 颜色
        recyclerView.setHeaderViewColor(R.color.v2_32BEC6, R.color.v2_37C2C6, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧"); // 自定义文字

        // The three tabs share one listener, which dispatches on the view id.
        allTab.setOnClickListener(tabClickListener);
        fourTab.setOnClickListener(tabClickListener);
        twoTab.setOnClickListener(tabClickListener);
        toggleButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Flags the reload so that its first successful page installs the list animation.
                // rankToggled starts true, so the first click gives rankType 2, the next gives 1,
                // and so on. forceToRefresh starts the list's refresh.
                pendingAnimation = true;
                rankToggled = !rankToggled;
                if (rankToggled){
                    pageNum = 1;
                    rankType =1;
                    recyclerView.forceToRefresh();
                }else {
                    pageNum = 1;
                    rankType =2;
                    recyclerView.forceToRefresh();
                }
            }

        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pseudo_activation_list;
    }

    @Override
    protected void onDestroy() {
        // Runs the base teardown first, then cancelRequests.
        super.onDestroy();
        cancelRequests();
    }
}
