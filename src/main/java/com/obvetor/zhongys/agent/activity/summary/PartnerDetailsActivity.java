/*
 * Shows new-partner performance: a header with total and direct partner counts above a paged
 * partner list, over a day or month date range. initViews either asks the presenter for the user's
 * creation time or, with no user id stored, calls loadCopartnerId; onCreateTimeReceived then sets
 * the range and requests the counts and the first list page. Counts use defaultStartDate and
 * defaultEndDate while the list uses startDate and endDate, and a pull-refresh reloads both. The
 * day/month buttons and paging share queryModel, the range fields and the static dateType.
 */
package com.obvetor.zhongys.agent.activity.summary;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvetor.zhongys.agent.base.BaseFragment;

import app.dialog.OnSingleClickListener;
import app.dialog.TipDialog;

import app.request.summary.PartnerDetailsRequest;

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
import com.obvetor.zhongys.agent.activity.accessory.AccessoryMangerActivity;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerCountModel;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerListModel;
import com.obvetor.zhongys.agent.activity.summary.postmodel.PostMachinesToolModel;
import com.obvetor.zhongys.agent.adapter.PartnerDetailAdapter;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.dto.OutLoginDTO;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import com.lzy.okgo.convert.StringConvert;

import request.PostRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;


import app.base.ActivityRouter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class PartnerDetailsActivity extends MyActivity<PartnerDetailsRequest> {

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    private PartnerDetailAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Only passed to refreshComplete; no query carries it.
     */
    private int pageSize = 10;
    TextView allNumView;
    TextView directNumView;
    /**
     * tipIcon opens the explanation dialog and accessoryIcon opens AccessoryMangerActivity; both
     * are found in the list header.
     */
    ImageView tipIcon, accessoryIcon;
    /**
     * Kept so a new tip dialog first dismisses the one before it.
     */
    private TipDialog tipDialog;

    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.month)
    TextView month;

    public boolean ready = true;
    /**
     * Static, so the mode outlives one activity instance; initViews sets it back to 1 each time.
     * The day button sets 1 and the month button 2.
     */
    public static int dateType = 1;
    /**
     * Replaced by requestList and then reloadList in each caller that runs both, so onLoadMore
     * edits the list query and changes only its endDate.
     */
    private PostMachinesToolModel queryModel;
    private boolean loadingMore;
    /**
     * isTime of the last row when the latest load-more began; onListLoaded compares it with
     * startDate.
     */
    private String lastIsTime; // 时间戳
    /**
     * defaultStartDate and defaultEndDate take each range with a non-empty start, in the current
     * day or month form, and feed every count request.
     */
    private String startDate, endDate, defaultStartDate, defaultEndDate;
    private String createTime;

    /**
     * Counts use the default range, in the same day or month form as their type.
     */
    private void requestList() {
        queryModel = new PostMachinesToolModel();
        queryModel.setStartDate(defaultStartDate);
        queryModel.setEndDate(defaultEndDate);
        queryModel.setType(dateType);
        getPresenter().loadPartnerCount(queryModel);
    }

    /**
     * Empties the adapter and clears the no-more state before asking for the first list page over
     * startDate and endDate.
     */
    private void reloadList() {
        adapter.clear();
        adapter.getDataList().clear();
        mRecyclerView.setNoMore(false);
        queryModel = new PostMachinesToolModel();
        queryModel.setStartDate(startDate);
        queryModel.setEndDate(endDate);
        queryModel.setType(dateType);
        getPresenter().loadPartnerList(queryModel);
    }

    private void requestGuestData() {
        getPresenter().loadCopartnerId();
    }

    /**
     * The data adapter is wrapped so the counter header and the refresh and load-more rows sit
     * around the partner rows; the listeners set here are the only callers of onPullRefresh and
     * onLoadMore.
     */
    private void initRecyclerView() {
        adapter = new PartnerDetailAdapter(mContext);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        // attachToRoot false lets the header take layout params from the content view without
        // being attached; addHeaderView places it in the list.
        View headerView = LayoutInflater.from(this).inflate(2131427856,
                (ViewGroup) findViewById(android.R.id.content), false);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN Alternate Bold.ttf");
        tipIcon = headerView.findViewById(R.id.rightImg);
        accessoryIcon = headerView.findViewById(R.id.details);
        allNumView = headerView.findViewById(R.id.allSubordinates);
        directNumView = headerView.findViewById(R.id.directSubordinate);
        allNumView.setTypeface(typeface);
        directNumView.setTypeface(typeface);

        tipIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showTipDialog();
            }
        });

        accessoryIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityRouter.of(PartnerDetailsActivity.this.mContext)
                        .withTarget(AccessoryMangerActivity.class)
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

    /**
     * endDate comes from getCurrentDate in day mode or getCurrentYearMonthDash in month mode, and
     * startDate is createTime in day mode or addMonthsToYearMonth(createTime, -10) in month mode,
     * so both change form with dateType.
     */
    private void initDateRange() {
        endDate = dateType == 1 ? DateUtils2.getCurrentDate() : DateUtils2.getCurrentYearMonthDash();
        startDate = createTime;
        startDate = dateType == 1 ? startDate : DateUtils2.addMonthsToYearMonth(startDate, -10);
        // Until createTime arrives, startDate is null and the defaults stay unset. After that they
        // follow the active mode.
        if (TextUtils.isEmpty(startDate)) return;
        defaultStartDate = startDate;
        defaultEndDate = endDate;
    }

    private void initTitlebar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setTitle("新增合伙人业绩");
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
     * A pull-refresh reloads the counts as well as the first list page. requestList must run
     * first, because reloadList then replaces queryModel with the list query that onLoadMore
     * edits.
     */
    private void onPullRefresh() {
        mRecyclerView.setNoMore(false);
        loadingMore = false;
        requestList();
        reloadList();
    }

    private void onLoadMore() {
        // With no rows there is no isTime to page from, so no request is made.
        if (adapter.getDataList().size() == 0) {
            return;
        }
        loadingMore = true;
        // The next page moves endDate back to the last shown row's isTime, with startDate and
        // dateType kept; onListLoaded drops the first row of each such page.
        lastIsTime = ((GPartnerListModel.DataBean) adapter.getDataList().get(adapter.getDataList().size() - 1)).getIsTime();
        queryModel.setEndDate(lastIsTime);
        getPresenter().loadPartnerList(queryModel);
    }

    @OnClick({R.id.day, R.id.month})
    public void onClick(View view) {
        // Rapid repeat taps are ignored; a real switch clears the HTTP client's cache before the
        // new mode is loaded.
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
     * Dismisses any earlier tip dialog, then shows a centred one whose single button closes it.
     */
    private void showTipDialog() {
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        tipDialog = new TipDialog(mContext, "包含所有直属合伙人和下级合伙人", true, "我知道了");
        tipDialog.setOnBtnOnClickListener(new OnSingleClickListener() {
            @Override
            public void onButtonClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.setTitle("提示");
        tipDialog.setMessageGravity(Gravity.CENTER);
        tipDialog.show();
    }


    /**
     * Restyles the two buttons and rebuilds the range, then forceToRefresh starts a refresh whose
     * listener runs onPullRefresh, which requests the counts and the list; nothing is requested
     * here directly.
     */
    private void switchDateType() {
        ready = true;
        day.setTextColor(dateType == 1 ? getResources().getColor(2131034208) : getResources().getColor(2131034209));
        day.setBackgroundResource(dateType == 1 ? R.drawable._f3ddbd_shape4 : R.drawable.white_radius4_shape);
        month.setTextColor(dateType == 1 ? getResources().getColor(2131034209) : getResources().getColor(2131034208));
        month.setBackgroundResource(dateType == 1 ? R.drawable.white_radius4_shape : R.drawable._f3ddbd_shape4);
        mRecyclerView.setLoadMoreEnabled(true);
        initDateRange();
        mRecyclerView.forceToRefresh();
    }


    @Override
    public PartnerDetailsRequest createPresenter() {
        return new PartnerDetailsRequest();
    }

    @Override
    public int getLayoutId() {
        return 2131427489;
    }

    /**
     * dateType is reset before initDateRange so the range starts in day form. initRecyclerView
     * must run before any request, since results are written into the adapter and header views it
     * creates.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        StatusBarHelper.transparent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        dateType = 1;
        initDateRange();
        initTitlebar();
        initRecyclerView();
        if (!TextUtils.isEmpty(UserInfo.getInstance().getId())) {
            requestCountByUser();
        } else {
            requestGuestData();
        }
    }

    public void showCounts(GPartnerCountModel.DataBean dataBean) {
        // String concatenation turns each count into text, so the CharSequence overload of setText
        // is used.
        allNumView.setText(dataBean.getAllNum() + "");
        directNumView.setText(dataBean.getDirectNum() + "");
    }

    public void requestCountByUser() {
        getPresenter().loadCreateTime(UserInfo.getInstance().getId());
    }

    /**
     * Posts an empty JSON object to OUT_LOGIN_URL with the stored cookie header, reading the body
     * as a String on the io scheduler and handling it on the main thread; the loading view spans
     * the request. Not called inside this class.
     */
    public void checkLoginStatus() {
        JSONObject jsonObject = new JSONObject();
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) HttpClient.post(ApiUrls.OUT_LOGIN_URL)
                .upJson(jsonObject.toJSONString())).headers("cookie", SpUtils.getString("cookie")))
                .converter(new StringConvert());
        Observable<Response<String>> observable = (Observable<Response<String>>) request.adapt(new ObservableResponse<String>());

        observable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // The raw response goes to handleResponse before it is parsed here.
                        handleResponse(stringResponse);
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
                        onRequestError(null);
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

    public void onListLoaded(List<GPartnerListModel.DataBean> dataList) {
        if (loadingMore) {
            Logger.info("isTime " + lastIsTime);
            // Paging ends on a page holding at most the repeated row, or when the last row's isTime
            // equals startDate. Rows already shown are kept.
            if (dataList.size() <= 1 || lastIsTime.equals(startDate)) {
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
        // No layout animation is applied on this screen; the no-more branch returns before the
        // redraw and refreshComplete.
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(pageSize);
    }

    /**
     * Ends the refresh state and redraws without touching the data; nothing in this class calls
     * it.
     */
    public void updateListView() {
        adapter.notifyDataSetChanged();
        mRecyclerView.refreshComplete(pageSize);
    }

    /**
     * Keeps the part before the first space, so a "date time" string becomes its date. It also sets
     * the default count range.
     */
    public void onCreateTimeReceived(String createTime) {
        // A null argument throws NullPointerException here.
        this.createTime = createTime.split(" ")[0];
        Logger.info("createTime=" + this.createTime);
        // requestList must follow initDateRange, since it reads the defaults that initDateRange
        // sets; reloadList runs last so queryModel ends as the list query.
        initDateRange();
        requestList();
        reloadList();
    }

}
