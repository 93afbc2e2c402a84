/*
 * Shows a team screen made of three independently loaded parts: a list of team members fetched by
 * one POST request, a performance summary, and a reward summary. Each summary has its own row of
 * five date tabs. A tab click records a date type from 1 to 5 and re-requests only that summary.
 * Pull-to-refresh re-sends all three requests with the currently selected date types, and is
 * allowed only while the scroll view sits at its top. Each request runs its network call on the io
 * scheduler and handles the result on the Android main thread. Its disposable goes to
 * addDisposable, and onDestroy calls disposeRequests.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AmountFormatter;
import app.util.StatusBarHelper;
import app.util.SpUtils;
import app.base.ActivityRouter;

import api.ApiUrls;
import http.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.MyTeamAdapter;
import com.obvetor.zhongys.agent.base.BaseColorActivity;
import com.obvetor.zhongys.agent.dto.MyTeamDTO;
import com.obvetor.zhongys.agent.dto.MyTeamResultsDTO;
import com.obvetor.zhongys.agent.dto.MyTeamRewardDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.functions.Consumer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;

import com.obvetor.zhongys.agent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队Activity
 */
public class MyTeamActivity extends BaseColorActivity {

    // 视图元素
    SwipeRefreshLayout refreshLayout;
    NestedScrollView scrollView;
    TextView createTimeText;
    LinearLayout colonelLayout;
    RecyclerView recyclerView;
    
    // 团队业绩筛选按钮
    LinearLayout tabLayout1;
    LinearLayout tabLayout2;
    LinearLayout tabLayout3;
    LinearLayout tabLayout4;
    LinearLayout tabLayout5;
    TextView tabText1;
    TextView tabText2;
    TextView tabText3;
    TextView tabText4;
    TextView tabText5;
    
    // 奖励筛选按钮
    LinearLayout rewardTabLayout1;
    LinearLayout rewardTabLayout2;
    LinearLayout rewardTabLayout3;
    LinearLayout rewardTabLayout4;
    LinearLayout rewardTabLayout5;
    TextView rewardTabText1;
    TextView rewardTabText2;
    TextView rewardTabText3;
    TextView rewardTabText4;
    TextView rewardTabText5;
    
    // 业绩字段
    IconFontTextView transAmountView;
    IconFontTextView transNumView;
    IconFontTextView activationNumView;
    IconFontTextView standardNumView;
    
    // 奖励字段
    IconFontTextView transSubsidyView;
    IconFontTextView machineActivationView;
    IconFontTextView reachStandardView;
    IconFontTextView taxSubsidyView;
    
    // 入口按钮
    LinearLayout performanceLayout;
    LinearLayout rewardsLayout;
    
    // Adapter和数据
    MyTeamAdapter adapter;
    /**
     * The same list instance is handed to the adapter in init, so setRows refills it in place
     * rather than replacing it, and the adapter keeps seeing the current rows.
     */
    List<MyTeamDTO.DataDTO.RowsDTO> rows = new ArrayList<>();
    
    // 筛选状态
    int teamDateType = 1; // 团队业绩日期类型
    /**
     * Same 1 to 5 mapping as teamDateType but for the reward tabs; sent as the "dateType"
     * parameter of the reward request.
     */
    int rewardDateType = 1; // 奖励日期类型
    
    /**
     * Read from the intent extra of the same name; may be null or empty, in which case the
     * creation time label is left as the layout defines it.
     */
    String teamCreateTime;
    
    /**
     * Starts on the today tab, matching the default date types of 1, so tapping an already
     * selected tab is ignored by the click listeners and sends no duplicate request.
     */
    private int selectedTeamTabId = R.id.ly_today;
    private int selectedRewardTabId = R.id.ly_today_1;

    @Override
    protected int getLayoutId() {
        return 2131427480;
    }

    @Override
    protected void init() {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        
        // getStringExtra returns null when the starting intent did not supply the extra, which the
        // isEmpty check below tolerates.
        teamCreateTime = getIntent().getStringExtra("teamCreateTime");
        
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        
        // 初始化视图
        refreshLayout = findViewById(R.id.sw_refresh);
        scrollView = findViewById(R.id.netScroview);
        createTimeText = findViewById(R.id.createTime);
        colonelLayout = findViewById(R.id.ly_reward);
        recyclerView = findViewById(R.id.list);
        
        // 筛选按钮
        tabText1 = findViewById(R.id.today);
        rewardTabText1 = findViewById(R.id.today_1);
        tabText2 = findViewById(R.id.yesterday);
        rewardTabText2 = findViewById(R.id.yesterday_1);
        tabText3 = findViewById(R.id.this_week);
        rewardTabText3 = findViewById(R.id.this_week_1);
        tabText4 = findViewById(R.id.this_month);
        rewardTabText4 = findViewById(R.id.this_month_1);
        tabText5 = findViewById(R.id.this_all);
        rewardTabText5 = findViewById(R.id.this_all_1);
        
        tabLayout1 = findViewById(R.id.ly_today);
        tabLayout2 = findViewById(R.id.ly_yesterday);
        tabLayout3 = findViewById(R.id.ly_this_week);
        tabLayout4 = findViewById(R.id.ly_this_month);
        tabLayout5 = findViewById(R.id.ly_this_all);
        
        rewardTabLayout1 = findViewById(R.id.ly_today_1);
        rewardTabLayout2 = findViewById(R.id.ly_yesterday_1);
        rewardTabLayout3 = findViewById(R.id.ly_this_week_1);
        rewardTabLayout4 = findViewById(R.id.ly_this_month_1);
        rewardTabLayout5 = findViewById(R.id.ly_this_all_1);
        
        // 业绩字段
        transAmountView = findViewById(R.id.transactionAmount);
        transNumView = findViewById(R.id.transactionNum);
        activationNumView = findViewById(R.id.activationNum);
        standardNumView = findViewById(R.id.standardNum);
        
        // 奖励字段
        transSubsidyView = findViewById(R.id.subsidiesAmount);
        machineActivationView = findViewById(R.id.activationAmount);
        reachStandardView = findViewById(R.id.standardAmount);
        taxSubsidyView = findViewById(R.id.taxPointAmount);
        
        // 入口按钮
        performanceLayout = findViewById(R.id.el_teamresults);
        rewardsLayout = findViewById(R.id.rl_teamreward);
        
        // 设置团队创建时间
        if (!TextUtils.isEmpty(teamCreateTime)) {
            // replaceAll treats "-" as a regex, which matches only the literal hyphen, so a value
            // shaped like YYYY-MM-DD is shown as YYYY.MM.DD.
            createTimeText.setText("创建时间：" + teamCreateTime.replaceAll("-", "."));
        }
        
        // 设置刷新监听器
        setupListeners();
        
        // 初始化RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the rows field itself, which setRows later clears and refills
        // before notifying it.
        adapter = new MyTeamAdapter(this, 2131427850, rows);
        recyclerView.setAdapter(adapter);
        
        // 设置入口按钮点击事件
        colonelLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityRouter.of(MyTeamActivity.this.context).withTarget(ColonelActivity.class).start();
            }
        });
        
        performanceLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityRouter.of(MyTeamActivity.this.context).withTarget(TeamPerformanceActivity.class).start();
            }
        });
        
        rewardsLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                ActivityRouter.of(MyTeamActivity.this.context).withTarget(TeamRewardsActivity.class).start();
            }
        });
        
        // 设置筛选按钮点击事件
        tabLayout1.setOnClickListener(teamTabClickListener);
        tabLayout2.setOnClickListener(teamTabClickListener);
        tabLayout3.setOnClickListener(teamTabClickListener);
        tabLayout4.setOnClickListener(teamTabClickListener);
        tabLayout5.setOnClickListener(teamTabClickListener);
        
        rewardTabLayout1.setOnClickListener(rewardTabClickListener);
        rewardTabLayout2.setOnClickListener(rewardTabClickListener);
        rewardTabLayout3.setOnClickListener(rewardTabClickListener);
        rewardTabLayout4.setOnClickListener(rewardTabClickListener);
        rewardTabLayout5.setOnClickListener(rewardTabClickListener);
    }

    @Override
    protected void initData() {
        // The three requests are independent and can finish in any order; each updates only its
        // own views.
        loadTeamList();
        loadTeamSummary(teamDateType);
        loadRewardSummary(rewardDateType);
    }

    /**
     * 设置列表数据
     */
    private void setRows(List<MyTeamDTO.DataDTO.RowsDTO> data) {
        // Clears before adding so a refresh replaces the list rather than appending, then redraws
        // the whole list with notifyDataSetChanged.
        rows.clear();
        rows.addAll(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择团队业绩筛选项
     */
    private void selectTeamTab(int tabId) {
        // 重置所有按钮样式
        tabLayout1.setBackgroundResource(R.drawable.colorf5_leftraduis4);
        tabLayout2.setBackgroundColor(getResources().getColor(2131034241));
        tabLayout3.setBackgroundColor(getResources().getColor(2131034241));
        tabLayout4.setBackgroundColor(getResources().getColor(2131034241));
        tabLayout5.setBackgroundResource(R.drawable.colorf5_rightraduis4);
        
        tabText1.setTextColor(getResources().getColor(2131034209));
        tabText2.setTextColor(getResources().getColor(2131034209));
        tabText3.setTextColor(getResources().getColor(2131034209));
        tabText4.setTextColor(getResources().getColor(2131034209));
        tabText5.setTextColor(getResources().getColor(2131034209));
        
        // 选中当前按钮
        switch (tabId) {
            case R.id.ly_today:
                teamDateType = 1;
                tabText1.setTextColor(getResources().getColor(2131034208));
                tabLayout1.setBackgroundResource(R.drawable._ff4704_raduis_left4);
                loadTeamSummary(teamDateType);
                break;
            case R.id.ly_yesterday:
                teamDateType = 2;
                tabText2.setTextColor(getResources().getColor(2131034208));
                tabLayout2.setBackgroundColor(getResources().getColor(2131034240));
                loadTeamSummary(teamDateType);
                break;
            case R.id.ly_this_week:
                teamDateType = 3;
                tabText3.setTextColor(getResources().getColor(2131034208));
                tabLayout3.setBackgroundColor(getResources().getColor(2131034240));
                loadTeamSummary(teamDateType);
                break;
            case R.id.ly_this_month:
                teamDateType = 4;
                tabText4.setTextColor(getResources().getColor(2131034208));
                tabLayout4.setBackgroundColor(getResources().getColor(2131034240));
                loadTeamSummary(teamDateType);
                break;
            case R.id.ly_this_all:
                teamDateType = 5;
                tabText5.setTextColor(getResources().getColor(2131034208));
                tabLayout5.setBackgroundResource(R.drawable._ff4704_raduis_right4);
                loadTeamSummary(teamDateType);
                break;
        }
    }

    /**
     * 选择奖励筛选项
     */
    private void selectRewardTab(int tabId) {
        // 重置所有按钮样式
        rewardTabLayout1.setBackgroundResource(R.drawable.colorf5_leftraduis4);
        rewardTabLayout2.setBackgroundColor(getResources().getColor(2131034241));
        rewardTabLayout3.setBackgroundColor(getResources().getColor(2131034241));
        rewardTabLayout4.setBackgroundColor(getResources().getColor(2131034241));
        rewardTabLayout5.setBackgroundResource(R.drawable.colorf5_rightraduis4);
        
        rewardTabText1.setTextColor(getResources().getColor(2131034209));
        rewardTabText2.setTextColor(getResources().getColor(2131034209));
        rewardTabText3.setTextColor(getResources().getColor(2131034209));
        rewardTabText4.setTextColor(getResources().getColor(2131034209));
        rewardTabText5.setTextColor(getResources().getColor(2131034209));
        
        // 选中当前按钮
        switch (tabId) {
            case R.id.ly_today_1:
                rewardDateType = 1;
                rewardTabText1.setTextColor(getResources().getColor(2131034208));
                rewardTabLayout1.setBackgroundResource(R.drawable._ff4704_raduis_left4);
                loadRewardSummary(rewardDateType);
                break;
            case R.id.ly_yesterday_1:
                rewardDateType = 2;
                rewardTabText2.setTextColor(getResources().getColor(2131034208));
                rewardTabLayout2.setBackgroundColor(getResources().getColor(2131034240));
                loadRewardSummary(rewardDateType);
                break;
            case R.id.ly_this_week_1:
                rewardDateType = 3;
                rewardTabText3.setTextColor(getResources().getColor(2131034208));
                rewardTabLayout3.setBackgroundColor(getResources().getColor(2131034240));
                loadRewardSummary(rewardDateType);
                break;
            case R.id.ly_this_month_1:
                rewardDateType = 4;
                rewardTabText4.setTextColor(getResources().getColor(2131034208));
                rewardTabLayout4.setBackgroundColor(getResources().getColor(2131034240));
                loadRewardSummary(rewardDateType);
                break;
            case R.id.ly_this_all_1:
                rewardDateType = 5;
                rewardTabText5.setTextColor(getResources().getColor(2131034208));
                rewardTabLayout5.setBackgroundResource(R.drawable._ff4704_raduis_right4);
                loadRewardSummary(rewardDateType);
                break;
        }
    }

    /**
     * 加载团队业绩数据
     */
    private void loadTeamSummary(int type) {
        // GET with the date type and the cookie stored in SpUtils. StringConvert hands back the
        // raw body text, which onNext parses with Gson.
        Observable<Response<String>> request = HttpClient.<String>get(ApiUrls.TEAM_RESULTS)
                .params("type", type)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());

        // showLoading is called when the subscription starts, and the response is observed on the
        // main thread so the views can be touched directly.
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
                        // The disposable is registered so that the disposeRequests call in
                        // onDestroy can reach this request.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        MyTeamResultsDTO teamSummary = new Gson().fromJson(response.body(), MyTeamResultsDTO.class);
                        // Only code 1 fills the four performance views. Any other code shows the
                        // message carried in the response and leaves the previous values on
                        // screen.
                        if (teamSummary.getCode() == 1) {
                            // Only the transaction amount passes through AmountFormatter; the
                            // three counts are shown as received.
                            transAmountView.setText(AmountFormatter.formatAmountString(teamSummary.getData().getTotalTransAmt()));
                            transNumView.setText(teamSummary.getData().getTotalTransNum());
                            activationNumView.setText(teamSummary.getData().getTotalActivationNum());
                            standardNumView.setText(teamSummary.getData().getTotalStandardNum());
                        } else {
                            showToast(teamSummary.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls either onComplete or onError, never both, so each of them
                        // has to dismiss the loading indicator.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        // No response is available on this path, so null is passed to
                        // logResponseError.
                        logResponseError(null);
                    }
                });
    }

    /**
     * 加载奖励数据
     */
    private void loadRewardSummary(int type) {
        // Same pipeline as loadTeamSummary, but the server parameter here is named "dateType"
        // rather than "type".
        Observable<Response<String>> request = HttpClient.<String>get(ApiUrls.TEAM_REWARD)
                .params("dateType", type)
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
                        logResponse(response);
                        MyTeamRewardDTO reward = new Gson().fromJson(response.body(), MyTeamRewardDTO.class);
                        // On code 1 all four reward amounts are formatted with AmountFormatter.
                        // Any other code only shows the server message.
                        if (reward.getCode() == 1) {
                            transSubsidyView.setText(AmountFormatter.formatAmountString(reward.getData().getTransSubsidyAmount()));
                            machineActivationView.setText(AmountFormatter.formatAmountString(reward.getData().getMachineActivationAmount()));
                            reachStandardView.setText(AmountFormatter.formatAmountString(reward.getData().getReachStandardAmount()));
                            taxSubsidyView.setText(AmountFormatter.formatAmountString(reward.getData().getTaxSubsidyAmount()));
                        } else {
                            showToast(reward.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        // 设置下拉刷新颜色
        refreshLayout.setColorSchemeResources(2131034195, 2131035103);
        refreshLayout.setOnRefreshListener(() -> {
            reloadData();
        });
        
        // ScrollView滚动监听 - 动态控制下拉刷新
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            updateRefreshEnabled();
        });
    }

    /**
     * 重新加载所有数据
     */
    private void reloadData() {
        // Mirrors initData but keeps the current teamDateType and rewardDateType, so a refresh
        // does not reset the selected tabs.
        loadTeamList();
        loadTeamSummary(teamDateType);
        loadRewardSummary(rewardDateType);
    }

    /**
     * 更新下拉刷新启用状态
     * 只有滚动到顶部时才能下拉刷新
     */
    private void updateRefreshEnabled() {
        // Refresh is allowed only at scrollY 0. At scrollY 1 or more it is disabled, so dragging
        // down scrolls the content back up instead of starting a refresh.
        boolean enabled = scrollView.getScrollY() == 0;
        refreshLayout.setEnabled(enabled);
    }

    /**
     * 加载团队列表数据
     */
    private void loadTeamList() {
        // The JSON body asks for page 1 with a pageSize of 100, using the copartnerId from SpUtils
        // as "commander" and type 2. No further pages are requested on this screen, so at most one
        // page of rows is shown.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("commander", SpUtils.getString("copartnerId"));
        jsonObj.put("type", 2);
        jsonObj.put("pageNum", 1);
        jsonObj.put("pageSize", 100);

        // POST with the JSON body as text and the stored cookie, then the same io-to-main-thread
        // pipeline as the summary requests.
        Observable<Response<String>> request = HttpClient.<String>post(ApiUrls.TEAM_LIST)
                .upJson(jsonObj.toJSONString())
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
                        logResponse(response);
                        MyTeamDTO rsp = new Gson().fromJson(response.body(), MyTeamDTO.class);
                        if (rsp.getCode() == 1) {
                            // The refresh spinner is cleared here, on a code-1 response. The other
                            // branches of this request also call stopRefreshing.
                            stopRefreshing();
                            // The rows from a code-1 response replace the whole list through
                            // setRows.
                            List<MyTeamDTO.DataDTO.RowsDTO> rsdos = rsp.getData().getRows();
                            setRows(rsdos);
                        } else {
                            stopRefreshing();
                            showToast(rsp.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh spinner is stopped in onNext and onError, so onComplete only
                        // hides the loading indicator.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Both indicators are cleared here because onComplete is not called after
                        // an error.
                        stopRefreshing();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        // Setting refreshing to false hides the pull-to-refresh spinner. Only the team list
        // request calls this, on each of its outcomes.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 团队业绩筛选项点击监听
     */
    private View.OnClickListener teamTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores a tap on the tab that is already selected. The id is stored only after
            // selectTeamTab has run.
            if (v.getId() != selectedTeamTabId) {
                selectTeamTab(v.getId());
                selectedTeamTabId = v.getId();
            }
        }
    };

    /**
     * 奖励筛选项点击监听
     */
    private View.OnClickListener rewardTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same guard for the reward tabs, tracked separately from the performance tabs so each
            // row keeps its own selection.
            if (v.getId() != selectedRewardTabId) {
                selectRewardTab(v.getId());
                selectedRewardTabId = v.getId();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Runs the base teardown first, then disposes the requests registered through
        // addDisposable.
        super.onDestroy();
        disposeRequests();
    }
}
