/*
 * Shows machine activation or target performance: a header with two machine counters above a paged
 * list, over a day or month date range. initViews reads the isActivate extra, then either asks the
 * presenter for the user's creation time or, with no user id stored, calls loadCopartnerId.
 * onCreateTimeReceived derives the date range and requests the counts and the first list page.
 * Results arrive through showCounts and onListLoaded, which nothing in this class calls.
 * Pull-refresh, load-more and the day/month buttons all work through the shared queryModel,
 * startDate, endDate and the static dateType.
 */
package com.obvetor.zhongys.agent.activity.summary;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetor.zhongys.agent.base.BaseFragment;

import app.request.summary.MachinesActivateDetailsRequest;

import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.activity.other.EquipmentManagementActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivateCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivatelistModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.adapter.MachinesActivateAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okgo.convert.StringConvert;

import request.PostRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;

import app.base.ActivityRouter;

import org.greenrobot.eventbus.EventBus;

public class MachinesActivateDetailsActivity extends MyActivity<MachinesActivateDetailsRequest> {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    private MachinesActivateAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Only passed to refreshComplete; no query carries it, so the page length is whatever the list
     * request returns.
     */
    private int pageSize = 20;
    TextView eposNumView;
    TextView tposNumView;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.month)
    TextView month;
    List<String> mMonthList = new ArrayList<>();
    List<String> mWeekList = new ArrayList<>();
    public boolean ready = true;
    /**
     * Static, so the mode outlives one activity instance; initViews sets it back to 1 on every
     * creation. The day button sets 1 and the month button 2, and initDateRange picks the date
     * form from it.
     */
    public static int dateType = 1;

    /**
     * Replaced by requestList and by reloadList; onLoadMore edits whichever instance the last of
     * them left, changing only its endDate.
     */
    private PostMachinesToolModel queryModel;
    private boolean loadingMore;
    /**
     * isTime of the last row when the latest load-more began; onListLoaded compares it with
     * startDate to stop paging.
     */
    private String lastIsTime; // 时间戳
    private String startDate, endDate;
    private String createTime;
    private boolean firstPage;
    /**
     * From the isActivate intent extra, true when absent; it picks the title and goes with every
     * count and list request.
     */
    private boolean activate;

    /**
     * Requests the header counts only, for the current range and mode; the list comes from
     * reloadList.
     */
    private void requestList() {
        queryModel = new PostMachinesToolModel();
        queryModel.setStartDate(startDate);
        queryModel.setEndDate(endDate);
        queryModel.setType(dateType);
        getPresenter().loadActivateCount(queryModel, activate);
    }

    /**
     * Empties the adapter before asking for the first page, so a result that is not a load-more
     * starts a fresh list in onListLoaded.
     */
    private void reloadList() {
        adapter.clear();
        adapter.getDataList().clear();
        queryModel = new PostMachinesToolModel();
        queryModel.setStartDate(startDate);
        queryModel.setEndDate(endDate);
        queryModel.setType(dateType);
        getPresenter().loadActivateList(queryModel, activate);
    }

    private void requestGuestData() {
        getPresenter().loadCopartnerId();
    }

    /**
     * Each child starts 0.2 of the animation's duration after the one before it, in normal order.
     */
    private void applyListAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.layout_slide_in);
        LayoutAnimationController controller = new LayoutAnimationController(anim);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        controller.setDelay(0.2f);
        mRecyclerView.setLayoutAnimation(controller);
    }

    /**
     * The data adapter is wrapped in LRecyclerViewAdapter so the counter header and the refresh
     * and load-more rows sit around the data rows. The listeners set here are the only callers of
     * onPullRefresh and onLoadMore.
     */
    private void initRecyclerView() {
        adapter = new MachinesActivateAdapter(mContext);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // With the content view as parent but attachToRoot false, the header gets matching layout
        // params without being attached; addHeaderView places it in the list.
        View headerView = LayoutInflater.from(this).inflate(2131427835,
                (ViewGroup) findViewById(android.R.id.content), false);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN Alternate Bold.ttf");
        eposNumView = headerView.findViewById(R.id.electricSignPOS);
        tposNumView = headerView.findViewById(R.id.traditionalPOS);
        eposNumView.setTypeface(typeface);
        tposNumView.setTypeface(typeface);
        // The header's details view opens EquipmentManagementActivity.
        headerView.findViewById(R.id.details).setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityRouter.of(MachinesActivateDetailsActivity.this.mContext)
                        .withTarget(EquipmentManagementActivity.class)
                        .start();
            }
        });
        wrapperAdapter.addHeaderView(headerView);
        mRecyclerView.setOnRefreshListener(() -> {
                    onPullRefresh();
                }
        );
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(() -> {
            onLoadMore();
        });
        mRecyclerView.setFooterViewColor(
                2131034195,
                2131034281,
                2131035010
        );
        mRecyclerView.setHeaderViewColor(
                2131034195,
                2131034281,
                android.R.color.white
        );
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    private void initDateRange() {
        // Day mode uses the full createTime date. Month mode keeps its first seven characters, the
        // yyyy-MM prefix of a yyyy-MM-dd string. createTime is null until onCreateTimeReceived, so
        // until then both modes leave startDate null.
        startDate = dateType == 1 ? createTime : (createTime == null ? null : createTime.substring(0, 7));
        // Both bounds change form with dateType, so every mode change must rerun this before a
        // request is built.
        endDate = dateType == 1 ? DateUtils2.getCurrentDate() : DateUtils2.getCurrentYearMonthDash();
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle(activate ? "机具激活业绩" : "机具达标业绩");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }

    /**
     * Reloads only the list from its first page; the header counts are left as they are. Clearing
     * loadingMore sends the result down the plain add branch of onListLoaded.
     */
    private void onPullRefresh() {
        mRecyclerView.setNoMore(false);
        Logger.info("reflash");
        loadingMore = false;
        reloadList();
    }

    private void onLoadMore() {
        // With no rows there is no isTime to page from, so no request is made.
        if (adapter.getDataList().size() == 0) {
            return;
        }
        Logger.info("loadMore");
        loadingMore = true;
        // The next page is requested by moving endDate back to the last shown row's isTime while
        // startDate and dateType stay; onListLoaded drops the first row of each such page.
        lastIsTime = ((GMachinesActivatelistModel.DataBean) adapter.getDataList().get(adapter.getDataList().size() - 1)).getIsTime();
        queryModel.setEndDate(lastIsTime);
        getPresenter().loadActivateList(queryModel, activate);
    }

    @OnClick({R.id.day, R.id.month})
    public void onClick(View view) {
        // Rapid repeat taps are ignored; a real switch clears the HTTP client's cache before the
        // data for the new mode is requested.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.day:
                dateType = 1;
                HttpClient.getCache().clearCache();
                switchDateType();
                break;
            case R.id.month:
                dateType = 2;
                HttpClient.getCache().clearCache();
                switchDateType();
                break;

        }
    }

    /**
     * Restyles the two buttons for the chosen mode, resets the paging state, rebuilds the range
     * and requests the counts; forceToRefresh then starts a refresh whose listener reloads the
     * list through onPullRefresh.
     */
    private void switchDateType() {
        ready = true;
        day.setTextColor(dateType == 1 ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        day.setBackgroundResource(dateType == 1 ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);
        month.setTextColor(dateType == 1 ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        month.setBackgroundResource(dateType == 1 ? R.drawable.white_radius4_shape : R.drawable._f3ddbd_shape4);
        loadingMore = false;
        mRecyclerView.setNoMore(false);
        mRecyclerView.setLoadMoreEnabled(true);
        // firstPage is set only here, so the layout animation only plays on the first list result
        // after a mode switch.
        firstPage = true;
        initDateRange();
        requestList();
        mRecyclerView.forceToRefresh();
    }


    @Override
    public MachinesActivateDetailsRequest createPresenter() {
        return new MachinesActivateDetailsRequest();
    }

    @Override
    public int getLayoutId() {
        return 2131427458;
    }

    /**
     * dateType is reset before initDateRange so the range starts in day form; createTime is unset
     * at this point, so startDate stays null until onCreateTimeReceived. initRecyclerView must run
     * before any request, since results are written into the adapter and header views it creates.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.transparent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        dateType = 1;
        activate = getIntent().getBooleanExtra("isActivate", true);
        initDateRange();
        initTitlebar();
        initRecyclerView();
        if (!TextUtils.isEmpty(UserInfo.getInstance().getId())) {
            requestCountByUser();
        } else {
            requestGuestData();
        }
    }

    public void showCounts(GMachinesActivateCountModel.DataBean dataBean) {
        // String concatenation turns each count into text, so the CharSequence overload of setText
        // is used.
        eposNumView.setText(dataBean.getEposNum() + "");
        tposNumView.setText(dataBean.getTposNum() + "");
    }

    public void requestCountByUser() {
        getPresenter().loadCreateTime(UserInfo.getInstance().getId());
    }

    /**
     * Posts an empty JSON object to OUT_LOGIN_URL with the stored cookie as a header and reads the
     * body as a String. Not called inside this class.
     */
    public void checkLoginStatus() {
        JSONObject jsonObject = new JSONObject();
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.OUT_LOGIN_URL)
                .upJson(jsonObject.toJSONString())).headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        Observable<Response<String>> observable = (Observable<Response<String>>) request.adapt(new ObservableResponse<String>());

        // The request runs on the io scheduler and results are handled on the main thread; the
        // loading view shows on subscribe and is dismissed on completion or error.
        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        OutLoginDTO out = new Gson().fromJson(stringResponse.body(), OutLoginDTO.class);
                        // Code 1 clears stored preferences and, if cookie, lastLoginTime and
                        // BrowseTag then read back empty, opens LoginActivity, posts "toLogin" on
                        // the default EventBus and finishes; any other code just shows the
                        // returned message.
                        if (out.getCode() == 1) {
                            // 重新登录
                            SpUtils.clear();
                            if (SpUtils.getString("cookie").equals("") && SpUtils.getString("lastLoginTime").equals("") && SpUtils.getString("BrowseTag").equals("")) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK); //清空任务栈后打开登录页
                                startActivity(intent);
                                EventBus.getDefault().post("toLogin");
                                finish();
                            }
                        } else {
                            showToast(out.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });

    }

    public void onListLoaded(List<GMachinesActivatelistModel.DataBean> dataList) {
        if (loadingMore) {
            Logger.info("isTime " + lastIsTime + "  postStartTime=" + startDate);
            // Paging ends on an empty or one-item page, or when the last row's isTime equals
            // startDate. Rows already shown are kept.
            if (dataList.size() <= 1 || lastIsTime.equals(startDate)) {
                Logger.info("没有数据了");
                mRecyclerView.setNoMore(true);
                return;
            } else {
                // 首条与上一页末条重复
                dataList.remove(0);
                // At least one new item remains after the removal.
                adapter.addData(dataList);
            }
        } else {
            adapter.addData(dataList);
        }
        if (firstPage) {
            firstPage = false;
            applyListAnimation();
        }
        // Runs for every result that adds rows: refreshComplete ends LRecyclerView's refresh or
        // load-more state, then notifyDataSetChanged redraws; the no-more branch returns before
        // both.
        mRecyclerView.refreshComplete(pageSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends the refresh state and redraws without touching the data; nothing in this class calls
     * it.
     */
    public void updateListView() {
        mRecyclerView.refreshComplete(pageSize);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the part before the first space, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; a null
     * argument throws NullPointerException, and month mode later needs at least seven characters
     * here. Counts and the first list page are then requested for the new range.
     */
    public void onCreateTimeReceived(String createTime) {
        this.createTime = createTime.split(" ")[0];
        Logger.info("createTime=" + this.createTime);
        initDateRange();
        requestList();
        reloadList();
    }

}
