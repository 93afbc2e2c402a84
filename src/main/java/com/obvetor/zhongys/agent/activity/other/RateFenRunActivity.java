package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.SpUtils;
import app.util.StatusBarHelper;
import app.util.ToastUtils2;

import app.dialog.CalendarDialog;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TradingListAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FenRunstatisticalDTO;
import com.obvetor.zhongys.agent.dto.TradingListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.Observer;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

/**
 * Value-added profit-share screen: a list of rows plus totals, both loaded with the same filters.
 * The date range comes from the period tabs, the calendar dialog or the caller; the other filters
 * come from the filter screen.
 */
public class RateFenRunActivity extends BaseActivity {
    private LRecyclerView k = null;
    private TradingListAdapter l = null;
    private LRecyclerViewAdapter m = null;
    /**
     * n is the row total from the last list response, o is how many rows are held since the last
     * refresh, and p is the 1-based page. Load-more asks for another page only while o < n.
     */
    private int n;
    private int o = 0;
    private int p = 1;
    //creditStatus，99为全部
    int q=99;
    //机具类型，0时不传
    int r=0;
    //monthSettleStatus，99为全部
    int s=99;
    //每页条数
    int t=20;
    //交易商户
    String u="";
    //sn码
    String v="";
    //交易日期
    String w="";
    String x="";
    //入账时间
    String y="";
    String z="";
    TextView A,B,C,D;
    LinearLayout E;
    TextView F,G,H,I,J;
    ImageView K;

    //今天 queryType 1
    //昨日 queryType 2
    //本月 queryType 4
    //从创建时间至今 queryType 5
    //传入的时间段 queryType 0
    String M="1";
    /**
     * Start and end dates from the caller. They are used only when queryType is "0".
     */
    String N;
    String O;
    /**
     * One listener shared by the four period tabs.
     */
    private View.OnClickListener Q=v -> onTabClick(v);
    /**
     * View id of the highlighted choice. R.id.iv_cal stands for a picked custom range, so all four
     * tabs then draw unselected.
     */
    private int L=R.id.tab_today;

    /**
     * Keeps o in step with the adapter. Wherever the adapter is cleared, o must go back to 0.
     */
    private void addRows(List<TradingListDTO.DataDTO.RowsDTO> rows) {
        l.addAll(rows);
        o += rows.size();
    }

    private CalendarDialog P;

    /**
     * Dismiss any earlier dialog first so only one is open. It opens preset to the current range
     * in dash form.
     */
    private void showDatePicker() {
        if (P != null) {
            P.dismiss();
        }
        P = new CalendarDialog(activity,DateUtils2.toDashDate(w), DateUtils2.toDashDate(x),false, 2131820860);
        P.onOnclickListener((String beginTime, String endTime) -> {
            onDateRangePicked(beginTime, endTime);
        });
        P.show();
    }
    /**
     * Rejected only when both ends are empty; a single empty end is accepted. On rejection the
     * dialog stays open, because dismiss comes after the return.
     */
    private void onDateRangePicked(String beginTime, String endTime) {
        if (TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            ToastUtils2.show(activity, "请选择日期范围！");
            return;
        }
        w = beginTime;
        x = endTime;
        k.forceToRefresh();
        L = R.id.iv_cal;
        updateTabStyles();
        P.dismiss();
    }

    /**
     * Tapping the tab that is already highlighted does nothing, so there is no repeat load.
     */
    private void onTabClick(View v) {
        if (v.getId() == L) {
            return;
        }
        selectTab(v.getId());
        L = v.getId();
    }
    /**
     * Every branch sets both ends as dash dates. Yesterday uses the same day for start and end.
     */
    private void selectTab(int id) {
        switch (id) {
            case R.id.tab_yesterday:
                w = DateUtils2.getDateOffsetDaysDash(-1);
                x = DateUtils2.getDateOffsetDaysDash(-1);
                k.forceToRefresh();
                break;
            case R.id.tab_today:
                w= DateUtils2.getToday();
                x = DateUtils2.getToday();
                k.forceToRefresh();

                break;
            case R.id.tab_month:
                w =DateUtils2.getFirstDayOfMonth();
                x = DateUtils2.getToday();
                k.forceToRefresh();
                break;
            case R.id.tab_week:
                M="5";
                if (!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                    //取创建时间的日期部分
                    w =  SpUtils.getString("createTime").split(" ")[0];
                    x = DateUtils2.getToday();
                }else {
                    // Fixed start used when no creation time is stored.
                    w ="2023-01-01";
                    x = DateUtils2.getToday();
                }
                k.forceToRefresh();
                break;
        }
        // L must be set before updateTabStyles so the new tab is drawn highlighted.
        L=id;
        updateTabStyles();
    }

    /**
     * A missing machineType gives 0, so it is left out of requests. A missing queryType leaves M
     * null; no branch then matches and L keeps its default of tab_today.
     */
    private void parseIntent() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        r = intent.getIntExtra("machineType", 0);
        M=intent.getStringExtra("queryType");
        N=intent.getStringExtra("startTime");
        O=intent.getStringExtra("endTime");
        if ("1".equals(M) ){
            L=R.id.tab_today;
        }else if ("2".equals(M)){
            L = R.id.tab_yesterday;
        }else if ("4".equals(M)){
            L = R.id.tab_month;
        }else if ("5".equals(M)){
            L = R.id.tab_week;
        }else if ("0".equals(M)){
            L = R.id.iv_cal;
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427559;
    }

    @Override
    protected void init() {
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setStatusBarMode(this, true, true);
        // Must run before the setup block below, which reads M, N and O.
        parseIntent();


        E = findViewById(R.id.llEmpty);

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558583);
        titlebarView.setTitle("增值分润");
        titlebarView.setRightText("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                // Hands the current filters to the filter screen for prefilling. Its answer
                // arrives in onActivityResult with request code 101.
                Intent intent = new Intent(RateFenRunActivity.this, ScreeningNewActivity.class);
                intent.putExtra("title", "增值分润筛选");
                intent.putExtra("classType", 1);
                intent.putExtra("startCreditDate", y);
                intent.putExtra("endCreditDate", z);
                intent.putExtra("snCode", v);
                intent.putExtra("monthSettleStatus", s);
                intent.putExtra("creditStatus", q);
                startActivityForResult(intent, 101);
            }

            @Override
            public void onLeftClick() {
                finish();
            }

        });

        k = findViewById(R.id.lrecyclerview);
        l = new TradingListAdapter(this);
        m = new LRecyclerViewAdapter(l);
        k.setAdapter(m);
        k.setLayoutManager(new LinearLayoutManager(this));
        k.setRefreshProgressStyle(23);
        k.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        k.setLoadingMoreProgressStyle(22);

        //时间段tab，切换后刷新列表数据
        F = findViewById(R.id.tab_today);
        G = findViewById(R.id.tab_yesterday);
        H = findViewById(R.id.tab_month);
        I = findViewById(R.id.tab_week);
        J = findViewById(R.id.tab_time);
        K = findViewById(R.id.iv_cal);
        //总览
        A = findViewById(R.id.tv_total);
        B = findViewById(R.id.time);
        C = findViewById(R.id.tv_in_amount);
        D = findViewById(R.id.tv_pending_amount);


        // Clear the adapter and reset o and p before asking for page 1. If they were kept, the o <
        // n check would compare against rows already gone.
        k.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                k.setNoMore(false);
                l.clear();
                m.notifyDataSetChanged();
                o=0;
                p=1;
                loadTradingList(p);
                loadStatistics();
            }
        });

        k.setLoadMoreEnabled(true);
        k.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: total 45 with page size 20. Pages 1 to 3 bring 20, 20 and 5 rows, so o
                // = 45 and the next pull marks no more.
                if (o< n) {
                    p++;
                    loadTradingList(p);
                } else {
                    k.setNoMore(true);
                }
            }
        });

        k.setFooterViewColor(2131034195, 2131034281, 2131035009);
        k.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        k.setFooterViewHint("拼命加载中","我是有底线的","网络不给力啊，点击再试一次吧");

        F.setOnClickListener(Q);
        G.setOnClickListener(Q);
        H.setOnClickListener(Q);
        I.setOnClickListener(Q);
        K.setOnClickListener( new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(final View v) {
                showDatePicker();
            }
        });

        //今天 queryType 1
        //昨日 queryType 2
        //本月 queryType 4
        //从创建时间至今 queryType 5
        //传入的时间段 queryType 0
        // 初始化
        if ("1".equals(M) ){
            w= DateUtils2.getToday();
            x = DateUtils2.getToday();
            updateTabStyles();
        }else if ("2".equals(M)){
            w = DateUtils2.getDateOffsetDaysDash(-1);
            x = DateUtils2.getDateOffsetDaysDash(-1);
            updateTabStyles();
        }else if ("4".equals(M)){
            w = DateUtils2.getFirstDayOfMonth();
            x = DateUtils2.getToday();
            updateTabStyles();
        }else if ("5".equals(M)){
            if (!TextUtils.isEmpty(SpUtils.getString("createTime"))){
                //取创建时间的日期部分
                w =  SpUtils.getString("createTime").split(" ")[0];
                x = DateUtils2.getToday();
            }else {
                w ="2023-01-01";
                x = DateUtils2.getToday();
            }
            updateTabStyles();
        }else if ("0".equals(M)){
            L = R.id.iv_cal;
            // Taken as passed. getStringExtra gives null when the caller left an extra out.
            w = N;
            x = O;
            updateTabStyles();
        }
        // The loading indicator is dismissed from the list request's onComplete.
        showLoading();
        loadTradingList(p);
        loadStatistics();
    }

    /**
     * Each tab's color and background depend only on L. The label shows the range as dotted dates
     * joined by "-".
     */
    public void updateTabStyles() {
        F.setTextColor(getResources().getColor(L == R.id.tab_today ? 2131034208 : 2131034209));
        G.setTextColor(getResources().getColor(L == R.id.tab_yesterday ? 2131034208 : 2131034209));
        H.setTextColor(getResources().getColor(L == R.id.tab_month ? 2131034208 : 2131034209));
        I.setTextColor(getResources().getColor(L == R.id.tab_week ? 2131034208 : 2131034209));
        F.setBackgroundResource(L == R.id.tab_today ? R.drawable._f3ddbd_raduis_left4 : R.drawable.white_raduis_left4);
        G.setBackgroundResource(L == R.id.tab_yesterday ? R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        H.setBackgroundResource(L == R.id.tab_month ?  R.drawable._f3ddbd_shape0 : R.drawable.white_radius0);
        I.setBackgroundResource(L == R.id.tab_week ?  R.drawable._f3ddbd_raduis_right4 : R.drawable.white_right4);
        K.setBackgroundResource(L==R.id.iv_cal?2131558472:2131558471);
        J.setText(DateUtils2.toDotDate(w)+"-"+DateUtils2.toDotDate(x));
    }



    /**
     * A filter result replaces every filter field at once. A missing int extra falls back to 99,
     * meaning all.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                u = data.getStringExtra("merInfo");
                y = data.getStringExtra("startCreditDate");
                z = data.getStringExtra("endCreditDate");
                v = data.getStringExtra("snCode");
                s = data.getIntExtra("monthSettleStatus",99);
                q = data.getIntExtra("creditStatus", 99);
                k.forceToRefresh();
            }
        }
    }

    /**
     * 列表数据
     */
    private void loadTradingList(int pageNum) {
        // 99 for creditStatus and monthSettleStatus, and 0 for machineType, mean "no filter" and
        // are left out. The string filters are always sent, even when empty.
        JSONObject jsonObject = new JSONObject();
        if (q != 99){
            jsonObject.put("creditStatus",q);
        }
        if (s != 99){
            jsonObject.put("monthSettleStatus",s);
        }
        if (r != 0){
            jsonObject.put("machineType",r);
        }
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", t);
        jsonObject.put("snCode",v);
        jsonObject.put("transStartDate",w);
        jsonObject.put("transEndDate",x);
        //入账时间
        jsonObject.put("startCreditDate",y);
        jsonObject.put("endCreditDate",z);
        //交易商户
        jsonObject.put("merInfo",u);


        String upJson = jsonObject.toJSONString();
        request.PostRequest postRequest = (request.PostRequest) http.HttpClient.post(ApiUrls.rateProfitList).upJson_2(upJson);

        postRequest.headers("cookie", SpUtils.getString("cookie"));

        postRequest.converter(new com.lzy.okgo.convert.StringConvert());
        Observable rxObservable = (Observable) postRequest.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>());
        Observable<com.lzy.okgo.model.Response<String>> observable = rxObservable;
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so the request can be dropped with the others in onDestroy.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        TradingListDTO dto = gson.fromJson(response.body(), TradingListDTO.class);
                        // Code 1 is success; any other code shows the server's message and appends
                        // nothing.
                        if (dto.getCode() == 1) {
                            // Refreshed from every page, so a changed total applies to the next
                            // load-more.
                            n = dto.getData().getTotal();
                            List<TradingListDTO.DataDTO.RowsDTO> rades = dto.getData().getRows();
                            addRows(rades);
                            k.refreshComplete(20);
                            // The empty view shows only when the adapter holds no rows after the
                            // append.
                            E.setVisibility(l.getDataList().size()==0?View.VISIBLE:View.GONE);
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Pull-to-refresh is turned back on so the user can retry after a failure.
                        k.setPullRefreshEnabled(true);
                        if (pageNum > 1 && pageNum == p) {
                            p--;
                        }
                        k.refreshComplete(20);
                        dismissLoading();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        k.refreshComplete(20);
                        dismissLoading();
                    }
                });
    }

    /**
     * 获取总览数据
     */
    private void loadStatistics() {
        // Sends the same filter body as the list, with pageNum set to the current p.
        JSONObject jsonObject = new JSONObject();
        if (q != 99){
            jsonObject.put("creditStatus",q);
        }
        if (s != 99){
            jsonObject.put("monthSettleStatus",s);
        }
        if (r != 0){
            jsonObject.put("machineType",r);
        }
        jsonObject.put("pageNum", p);
        jsonObject.put("pageSize", t);
        jsonObject.put("snCode",v);
        jsonObject.put("transStartDate",w);
        jsonObject.put("transEndDate",x);
        //入账时间
        jsonObject.put("startCreditDate",y);
        jsonObject.put("endCreditDate",z);
        //交易商户
        jsonObject.put("merInfo",u);


        String upJson = jsonObject.toJSONString();
        request.PostRequest postRequest = (request.PostRequest) http.HttpClient.post(ApiUrls.rateProfitStatistics).upJson_2(upJson);

        postRequest.headers("cookie", SpUtils.getString("cookie"));

        postRequest.converter(new com.lzy.okgo.convert.StringConvert());
        Observable rxObservable = (Observable) postRequest.adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>());
        Observable<com.lzy.okgo.model.Response<String>> observable = rxObservable;
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(com.lzy.okgo.model.Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        FenRunstatisticalDTO dto = gson.fromJson(response.body(), FenRunstatisticalDTO.class);
                        if (dto.getCode() == 1) {
                            // The three totals are written only on code 1; otherwise the previous
                            // values stay.
                            A.setText(AmountFormatter.formatAmount(dto.getData().getTotalRealProfit()));
                            B.setText("增值分润汇总(元)");
                            C.setText(AmountFormatter.formatAmount(dto.getData().getCreditTotalRealProfit() ));
                            D.setText(AmountFormatter.formatAmount(dto.getData().getToBeCreditTotalRealProfit()));

                        } else {
                            showMessage(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    @Override
    protected void afterInit() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so pending requests stop with the screen.
        disposeRequests();
    }
}
