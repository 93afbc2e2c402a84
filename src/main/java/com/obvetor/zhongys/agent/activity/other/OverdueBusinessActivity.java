/*
 * Shows a paged, pull-to-refresh list of expired business records, filtered by a type and a
 * creation-date range. init wires up the title bar, the LRecyclerView and its refresh and
 * load-more listeners. afterInit and every pull-to-refresh call loadSubmitCard and then loadOrders
 * for page 1, and load-more asks for the next page while loadedCount is below the server total.
 * The screening screen sends typeId and dates back through onActivityResult, which stores them and
 * forces a refresh. pageNum, loadedCount and total are shared by the listeners and the response
 * handlers, and they must be reset together whenever the list is cleared.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.OverdueBusinessAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.OverGqDTO;
import com.obvetor.zhongys.agent.dto.SubmitCardDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import push.ActivityUtil;

import java.util.List;

/*
    过期综合业务页
 */
public class OverdueBusinessActivity extends BaseActivity {

    /**
     * Made visible only when the server reports a total of 0.
     */
    LinearLayout emptyView;
    /**
     * Type filter sent with every list request and passed to and from the screening screen; 0 is
     * both its start value and the value used when the result has no "typeId".
     */
    int typeId = 0;
    /**
     * typeName, startTime and endTime only travel to and from the screening screen so it can show
     * the current choice; the list request uses startDate and endDate instead.
     */
    private String typeName;
    private String startTime;
    private String endTime;

    private LRecyclerView recyclerView = null;
    private OverdueBusinessAdapter adapter = null;
    /**
     * Wraps adapter for LRecyclerView, so clearing the inner adapter must be followed by notifying
     * this wrapper, as onRefresh does.
     */
    private LRecyclerViewAdapter wrapperAdapter = null;

    // 记录已经加载到第几条数据了
    private int loadedCount = 0;

    // 总条目
    private int total;
    // 当前页数
    private int pageNum = 1;

    // 消息类型
    private int noticeType = 0;

    /**
     * Day strings from the screening screen; empty means that end of the range is not bounded.
     */
    private String startDate;
    private String endDate;

    /**
     * 追加需要加载的内容到adapter
     */
    private void appendRows( List<OverGqDTO.DataDTO.RowsDTO> rows){
        adapter.addAll(rows);
        // Counts rows actually appended across all pages; onLoadMore compares it with total to
        // decide whether another page exists.
        loadedCount = loadedCount + rows.size();
    }

    /*
        获取列表数据
     */
    private void loadOrders(int pageNum){

        // pageSize is fixed at 20, the same page size passed to refreshComplete; status is always
        // 1.
        JSONObject jsonObject = new JSONObject();
        // An empty date is sent as ""; otherwise the start day gets " 00:00:00" and the end day "
        // 23:59:59", so records created at any time on the end day are included.
        jsonObject.put("createStartTime", TextUtils.isEmpty(startDate)?"":startDate + " 00:00:00");
        jsonObject.put("createEndTime", TextUtils.isEmpty(endDate)?"":endDate + " 23:59:59");
        jsonObject.put("typeId", typeId);
        jsonObject.put("status", 1);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);
        // POSTs the JSON with the saved session cookie and reads the body as a string on the io
        // scheduler; loading is shown when it subscribes, and results arrive on the main thread.
        http.HttpClient.<String>post(ApiUrls.OVERDUE_BUSINESS_LIST)
                .upJson_2(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))//设置header
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to addDisposable; onDestroy calls
                        // disposeRequests.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> postData) {

                        logResponse(postData);
                        // A code of 1 is success; any other code shows the server message and
                        // leaves the list and counters unchanged.
                        OverGqDTO dto = new Gson().fromJson(postData.body(), OverGqDTO.class);
                        if (dto.getCode() == 1){
                            // total is overwritten on every page with the count the server reports
                            // for the whole filtered result.
                            total = dto.getData().getTotal();
                            List<OverGqDTO.DataDTO.RowsDTO> rows = dto.getData().getRows();
                            appendRows(rows);

                            // A total under 20 fits in one page, so the third argument is true;
                            // otherwise it is false, and further pages depend on onLoadMore
                            // comparing loadedCount with total.
                            if (total <20){
                                recyclerView.refreshComplete(20, total, true);

                            }else{
                                recyclerView.refreshComplete(20, total, false);
                            }
                            // Decided by the overall total, not by the rows on this page.
                            emptyView.setVisibility(total==0?View.VISIBLE:View.GONE);
                        }else{
                            showToast(dto.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();

                        // Re-enables pull-to-refresh and ends the indicator so the user can retry.
                        recyclerView.setPullRefreshEnabled(true);
                        recyclerView.refreshComplete(20);
                        // The parameter pageNum shadows the field. The field is rolled back only
                        // when it still equals the failed page, so a retry asks for the same page:
                        // if page 3 fails while the field is 3, it becomes 2, and the next
                        // load-more raises it back to 3. Page 1 is never rolled back.
                        if (pageNum > 1 && OverdueBusinessActivity.this.pageNum == pageNum) {
                            OverdueBusinessActivity.this.pageNum = pageNum - 1;
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // Loading is also dismissed in onError, because an RxJava Observer gets
                        // either onComplete or onError, never both.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });



    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_business;
    }



    /**
     * Sends a PUT to SUBMIT_CARD with only the cookie header. It runs next to the list request at
     * start and on every refresh. Only a non-1 code is reported, as a toast; the rest of the
     * response is ignored.
     */
    private void loadSubmitCard() {
        request.PutRequest<String> postBean = http.HttpClient.<String>put(ApiUrls.SUBMIT_CARD);
                postBean.headers("cookie", SpUtils.getString("cookie"))//设置header
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> postData) {
                        logResponse(postData);
                        SubmitCardDTO dto = new Gson().fromJson(postData.body(), SubmitCardDTO.class);
                        if (dto.getCode() != 1){
                            showToast(dto.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });

    }

    @Override
    protected void afterInit() {

        // The two requests start one after the other without waiting on each other, so their
        // responses may arrive in either order.
        loadSubmitCard();
        //执行请求
        loadOrders(pageNum);
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.icon_back);
        titlebarView.setRightTextColor(getResources().getColor(R.color.white));
        titlebarView.setRightText("筛选");
        titlebarView.setBackgroundResource(R.color.colorPrimary);
        titlebarView.setTitle("过期综合业务");
        titlebarView.setTitleColor(getResources().getColor(R.color.white));
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Passes the current filter so the screening screen can pre-fill it; the result
                // comes back under request code 102.
                Intent intent = new Intent(OverdueBusinessActivity.this,ToDoBusinessScreeningActivity.class);
                intent.putExtra("title","过期综合业务筛选");
                intent.putExtra("typeId",typeId);
                intent.putExtra("typeName",typeName);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                startActivityForResult(intent,102);
            }
        });
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.recycler_view);

        adapter = new OverdueBusinessAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_header_divider)
                .setPadding(R.dimen.divider_view_height_high)
                .setColorResource(R.color.bg_color)
                .build();

        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.previa);

        recyclerView.setLoadingMoreProgressStyle(22);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the no-more state, the rows and the counters before reloading page 1, so
                // appendRows counts from 0. Without this reset, onLoadMore would compare a stale
                // loadedCount with the new total.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount = 0;
                pageNum = 1;

                loadSubmitCard();

                loadOrders(pageNum);
            }
        });


        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // With a total of 45, pages 1 and 2 bring loadedCount to 40, which is below 45, so
                // page 3 is requested; after it loadedCount is 45 and the list is marked as having
                // no more.
                if (loadedCount < total){
                    pageNum = pageNum + 1;
                    loadOrders(pageNum);
                }else{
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
        recyclerView.setFooterViewColor(R.color.refresh_indicator,R.color.red1,R.color.refresh_background);

        recyclerView.setHeaderViewColor(R.color.refresh_indicator,R.color.red1,android.R.color.transparent);

        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screening screen closed without returning data leaves the filter as it was.
        if (data == null) {
            return;
        }
        if (requestCode ==102) {
            // Only request code 102, the screening screen, is handled.
            typeId = data.getIntExtra("typeId",0);
            typeName = data.getStringExtra("typeName");
            startDate = data.getStringExtra("startTime");
            endDate = data.getStringExtra("endTime");
            endTime = endDate;
            startTime = startDate;
            // When no start date was chosen, both startTime and endTime are blanked, while
            // startDate and endDate keep whatever was returned.
            if(TextUtils.isEmpty(startTime)){
                startTime = "";
                endTime = "";
            }
           // Triggers the refresh path, so the list reloads from page 1 with the new typeId and
           // dates.
           recyclerView.forceToRefresh();

        }

    }

    //消息通知
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "NOTICE" extra marks an opening from a notification. Integer.valueOf throws
        // NumberFormatException for a missing (null) or non-numeric value, which falls back to 0.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            String noticeType1 = bundle.getString("NOTICE");
            try {
                noticeType = Integer.valueOf(noticeType1);
            }catch (NumberFormatException e){
                noticeType = 0;
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();


        //消息通知
        if(noticeType==1){
            //判断程序是否在运行
            if (!ActivityUtil.isProcessRunning(getApplicationContext(), getPackageName()) || !ActivityUtil.isActivityRunning(this, MainActivity.class)) {
                // When the screen was opened from a notification (noticeType 1) and either the
                // process or MainActivity is not running, it starts the package's launch intent
                // with CLEAR_TOP, so closing this screen leads back into the app.
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        }
    }
}
