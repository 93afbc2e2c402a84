/*
 * Lists the partner rows for the selected period (yesterday, last week or last month), narrowed by
 * filters brought back from a screening screen, and pages through them with a refresh layout. init
 * finds the views and wires the clicks and the list, and afterInit sends the first request. A tab
 * tap changes staticType, and a screening result copies its values into one of four nullable
 * parameter groups; both paths reload from page 1. requestData sends a GET with the saved cookie
 * and tags it with a sequence number so that replies to older requests are ignored. A successful
 * reply replaces or extends dataList, and a failed load-more steps pageNum back.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import app.dialog.ExplainDialog;
import app.util.SpUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.CopartnerAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.dto.UserInfo;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import api.ApiUrls;

public class ToolanalysisActivity extends BaseActivity implements View.OnClickListener {


    /*盟主id*/
    private String subordinateId="";
    /*盟主的名字*/
    private String partnerName="";
    /*盟主的手机号*/
    private String partnerNumber="";
    /*盟主的类型*/
    private int copartnerType=1;
    /*机具类型*/
    private int machineType=-1;
    /*处于活跃度 还是交易量*/
    private int type=0;
    /*(d:交易量)的 总额或者笔数**/
    private String tranTotalVariableValue = "";
    /*(用户活跃)的 活跃天或者活跃月*/
    private String tranVariableValue = "";
    /*终端激活(排名)*/
    private int tposActivationSort=0;
    /*终端活跃(排名)*/
    private int tposActivitySort=0;
    /*交易量 总额或者笔数*/
    private int tranTotalType =-1;
    /*交易量的 活跃天或者活跃月*/
    private int tranType =-1;
    /**
     * Sent only when not empty; after a screening result at most one of them is filled.
     */
    String eposActivationVariableValue = "";
    String eposActivityVariableValue = "";
    String tposActivationVariableValue = "";
    String tposActivityVariableValue = "";

    private LinearLayoutManager layoutManager;
    CopartnerAdapter adapter;

    /**
     * Held so that showLoadingDialog can dismiss the previous dialog before showing a new one.
     */
    private ExplainDialog loadingDialog2;

    /**
     * Null means the parameter is left out of the request.
     */
    Integer eposActivationVariable;
    Integer eposActivationSort;
    Integer eposActivityVariable;
    Integer eposActivitySort;
    Integer tposActivationVariable;
    Integer tposActivationRank;
    Integer tposActivityVariable;
    Integer tposActivityRank;

    //标题栏
    ImageView backButton;
    ImageView optionIcon;
    TextView screeningButton;
    /*空布局*/
    LinearLayout noDataLin;

    //页面布局
    LinearLayout tabAllLayout;
    LinearLayout tabSecondLayout;
    LinearLayout tabThirdLayout;
    TextView tabAllText;
    TextView tabSecondText;
    TextView tabThirdText;
    ImageView tabAllArrow;
    ImageView tabSecondArrow;
    ImageView tabThirdArrow;

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    //数据
    List<GDataActivePageModel2.DataDTO.RowsDTO> dataList = new ArrayList<>();
    private boolean isLoadingMore;  //是否是加载更多中
    private int pageNum = 1;
    int pageSize = 20;
    //最近一次请求的序号
    private int requestSeq;

    //筛选参数
    private int selectedTabId = R.id.ly_yesterday;
    private int staticType = 1;  //统计类型

    private void selectTab(int tabId) {
        // Tapping the current tab neither changes state nor reloads.
        if (tabId == selectedTabId) {
            return;
        }
        selectedTabId = tabId;

        // Yesterday is 1, last week is 2, and any other tab id is 3.
        if (tabId == R.id.ly_yesterday) {
            staticType = 1;
        } else if (tabId == R.id.ly_lastWeek) {
            staticType = 2;
        } else {
            staticType = 3;
        }
        // All three labels and arrows are recalculated: the selected tab gets the first colour and
        // a visible arrow, and the others get the second colour and an invisible arrow.
        tabAllText.setTextColor(getResources().getColor(selectedTabId == R.id.ly_yesterday ? 2131034204 : 2131034218));
        tabSecondText.setTextColor(getResources().getColor(selectedTabId == R.id.ly_lastWeek ? 2131034204 : 2131034218));
        tabThirdText.setTextColor(getResources().getColor(selectedTabId == R.id.ly_lastMonth ? 2131034204 : 2131034218));
        tabAllArrow.setVisibility(selectedTabId == R.id.ly_yesterday ? View.VISIBLE : View.INVISIBLE);
        tabSecondArrow.setVisibility(selectedTabId == R.id.ly_lastWeek ? View.VISIBLE : View.INVISIBLE);
        tabThirdArrow.setVisibility(selectedTabId == R.id.ly_lastMonth ? View.VISIBLE : View.INVISIBLE);

        // A new period starts again at page 1 and shows loading.
        isLoadingMore = false;
        pageNum = 1;
        requestData(true);
    }

    private void requestData(boolean isShowLoading) {
        //1, 请求参数
        HttpParams params = new HttpParams();
        // Captured in a final local so the callbacks can compare it with the latest number.
        final int seq = ++requestSeq;
        // The signed-in user's id is always sent; the screened partner goes separately as
        // subordinateId.
        params.put("copartnerId", UserInfo.getInstance().getId());//查询人的id
        params.put("pageNum", pageNum);//第几页
        params.put("pageSize", pageSize);//每一页多少条数据
        params.put("staticType", staticType);//统计类型

        params.put("copartnerType", copartnerType);

        if (!TextUtils.isEmpty(subordinateId)) {
            params.put("subordinateId", subordinateId);
        }

        // Each parameter below is sent only if set, so after a screening result only one
        // variable/value/sort group is sent.
        if (eposActivationVariable != null){
            params.put("eposActivationVariable", eposActivationVariable);
        }
        if (!TextUtils.isEmpty(eposActivationVariableValue)){
            params.put("eposActivationVariableValue", eposActivationVariableValue);
        }
        if (eposActivationSort != null){
            params.put("eposActivationSort", eposActivationSort);
        }
        if (eposActivityVariable != null){
            params.put("eposActivityVariable", eposActivityVariable);
        }
        if (!TextUtils.isEmpty(eposActivityVariableValue)){
            params.put("eposActivityVariableValue", eposActivityVariableValue);
        }
        if (eposActivitySort != null){
            params.put("eposActivitySort", eposActivitySort);
        }
        if (tposActivationVariable != null){
            params.put("tposActivationVariable", tposActivationVariable);
        }
        if (!TextUtils.isEmpty(tposActivationVariableValue)){
            params.put("tposActivationVariableValue", tposActivationVariableValue);
        }
        if (tposActivationRank != null){
            params.put("tposActivationRank", tposActivationRank);
        }
        if (tposActivityVariable != null){
            params.put("tposActivityVariable", tposActivityVariable);
        }
        if (!TextUtils.isEmpty(tposActivityVariableValue)){
            params.put("tposActivityVariableValue", tposActivityVariableValue);
        }
        if (tposActivityRank != null){
            params.put("tposActivityRank", tposActivityRank);
        }


        ((Observable<Response<String>>) ((request.GetRequest) ((request.GetRequest) ((request.GetRequest) http.HttpClient
                .get(ApiUrls.DATA_ACTIVE_PAGE)
                .params(params))
                .headers("cookie", SpUtils.getString("cookie")))
                .converter(new com.lzy.okgo.convert.StringConvert()))
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The request is a GET to the active-page URL with the cookie saved in
                    // SpUtils, converted to a string and run on the io scheduler; this hook shows
                    // loading only when isShowLoading is true.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isShowLoading) {
                            showLoading();
                        }
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                               // The subscription goes to addDisposable, and onDestroy later calls
                               // disposeRequests.
                               @Override
                               public void onSubscribe(Disposable disposable) {
                                   addDisposable(disposable);
                               }

                               @Override
                               public void onNext(Response<String> response) {
                                   // Every reply is logged, including stale ones.
                                   logResponse(response);
                                   // Example: a tab tap sends request 3 and a pull-to-refresh then
                                   // sends request 4; if reply 3 arrives after that, it is dropped
                                   // here.
                                   if (seq != requestSeq) return;
                                   Gson gson = new Gson();
                                   GDataActivePageModel2 gDataActivePageModel2 = gson.fromJson(response.body(), GDataActivePageModel2.class);

                                   // Code 1 counts as success; anything else shows the server
                                   // message.
                                   if (gDataActivePageModel2.getCode()== 1) {
                                       List<GDataActivePageModel2.DataDTO.RowsDTO> records = gDataActivePageModel2.getData().getRows();
                                       // The first page replaces the list and a load-more appends
                                       // to it.
                                       if (!isLoadingMore) {
                                           dataList.clear();
                                       }
                                       dataList.addAll(records);

                                       // The empty layout follows the server's total rather than
                                       // the size of the list.
                                       int visibility = gDataActivePageModel2.getData().getTotal() == 0 ? View.VISIBLE :View.GONE;;//没有获取到数据 显示没有数据的文字图片
                                       noDataLin.setVisibility(visibility);//没有数据
                                       adapter.notifyDataSetChanged();
                                       refreshLayout.finishRefresh();//刷新完成
                                       refreshLayout.finishLoadMore();//加载更多完成
                                       // Example: total 45 and pageSize 20 leave 40 rows after
                                       // page 2, so more remain; after page 3 there are 45 rows
                                       // and load-more is turned off.
                                       refreshLayout.setNoMoreData(gDataActivePageModel2.getData().getTotal() > dataList.size() ? false : true);//是否没有跟多的数据了
                                   } else {
                                       // Stepping back pageNum makes the next load-more ask for
                                       // the same page again.
                                       if (isLoadingMore) {
                                           pageNum--;
                                       }
                                       showTip(gDataActivePageModel2.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   dismissLoading();
                                   // Only the latest request steps back the page, so an older
                                   // failure cannot undo a newer page number.
                                   if (seq == requestSeq && isLoadingMore) {
                                       pageNum--;
                                   }

                                   // Both animations end on any error, whichever one was running.
                                   refreshLayout.finishRefresh();//刷新完成
                                   refreshLayout.finishLoadMore();//加载更多完成

                                   showTip("您当前的网络状况不佳,请检查网络或者重试");//接口错误提示
                                   ToolanalysisActivity.this.logResponseError(null);
                               }

                               @Override
                               public void onComplete() {
                                   // Loading is also dismissed here, which covers a reply dropped
                                   // by the sequence check.
                                   dismissLoading();
                                   refreshLayout.finishRefresh();//刷新完成
                                   refreshLayout.finishLoadMore();//加载更多完成
                               }
                           }
                );
    }

    /**
     * Must run after init has found refreshLayout and recyclerView.
     */
    private void initList() {
        //配置刷新和加载更多
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CopartnerAdapter(this, 2131427894, dataList);
        recyclerView.setAdapter(adapter);


        // A row tap opens the partner's business analysis; a tap on the status opens that
        // partner's lower-level list.
        adapter.setRecyclerViewOnItemClickListener(new CopartnerAdapter.CopartnerClickListener() {
            @Override
            public void onCopartnerClick(View v, String id, String name, String headIcon, String phone) {
                ActivityRouter.of(activity)
                        .withTarget(BusinessAnalysisToolsActivity.class)
                        .putString2("copartnerId", id)
                        .putString2("copartnerName", name)
                        .putString2("headIcon", headIcon)
                        .putString2("copartnerPhone", phone)
                        .start();
            }

            @Override
            public void onStatusClick(View v, String id, String name, String headIcon, String phone) {
                ActivityRouter.of(activity)
                        .withTarget(ToolanalysisLowerActivity.class)
                        .putString2("copartnerId", id)
                        .putString2("copartnerName", name)
                        .start();
            }
        });

    }

    //刷新
    private void onRefresh(RefreshLayout layout) {
        reloadFirstPage();
    }

    //加载更多
    private void onLoadMore(RefreshLayout layout) {
        loadNextPage();
    }

    //加载下一页
    private void loadNextPage() {
        // pageNum is raised before the request; both failure paths lower it again.
        isLoadingMore = true;
        pageNum++;
        requestData(false);
    }

    /**
     * Keeps the current tab and filters and starts again at page 1 without the loading dialog.
     */
    private void reloadFirstPage() {
        isLoadingMore = false;
        pageNum = 1;
        requestData(false);
    }

    /**
     * Any open dialog is dismissed first, so at most one is held at a time.
     */
    private void showLoadingDialog(int id) {
        if (loadingDialog2 != null) {
            loadingDialog2.dismissDialog();
            loadingDialog2 = null;
        }
        loadingDialog2 = new ExplainDialog(activity, id);
        loadingDialog2.showDialog();
    }

    @Override
    protected int getLayoutId() {
        return 2131427548;
    }

    @Override
    protected void afterInit() {
        // The first load is the only one that shows loading apart from tab changes.
        requestData(true);
    }

    @Override
    protected void init() {
        //标题栏
        backButton = findViewById(R.id.backButton);
        optionIcon = findViewById(R.id.hint);
        screeningButton = findViewById(R.id.screeningButton);
        /*空数据布局*/
        noDataLin = findViewById(R.id.noDataLin);

        //页面布局
        tabAllLayout = findViewById(R.id.ly_yesterday);
        tabSecondLayout = findViewById(R.id.ly_lastWeek);
        tabThirdLayout = findViewById(R.id.ly_lastMonth);
        tabAllText = findViewById(R.id.yesterday);
        tabSecondText = findViewById(R.id.lastWeek);
        tabThirdText = findViewById(R.id.lastMonth);
        tabAllArrow = findViewById(R.id.img_yesterday);
        tabSecondArrow = findViewById(R.id.img_lastWeek);
        tabThirdArrow = findViewById(R.id.img_lastMonth);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recycler);

        //事件
        backButton.setOnClickListener(this);
        optionIcon.setOnClickListener(this);
        screeningButton.setOnClickListener(this);
        tabAllLayout.setOnClickListener(this);
        tabSecondLayout.setOnClickListener(this);
        tabThirdLayout.setOnClickListener(this);

        // Called last because it wires listeners on views found above.
        initList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning with no result data, for example by backing out, keeps the current filters.
        if(data == null){
            return;
        }
        // 111 matches the request code used when the screening screen is launched.
        if (requestCode == 111) {
            subordinateId = data.getStringExtra("owerid");
            partnerName = data.getStringExtra("partnerName");
            partnerNumber = data.getStringExtra("partnerNumber");
            copartnerType = data.getIntExtra("copartnerType",1);
            machineType = data.getIntExtra("machineType",-1);
            type = data.getIntExtra("type",0);
            tranTotalVariableValue = data.getStringExtra("tranTotalVariableValue");
            tranVariableValue = data.getStringExtra("tranVariableValue");
            tposActivationSort = data.getIntExtra("tposActivationSort",0);
            tposActivitySort = data.getIntExtra("tposActivitySort",0);
            tranTotalType = data.getIntExtra("tranTotalType",-1);
            tranType = data.getIntExtra("tranType",-1);

            // All four groups are cleared first so a filter from an earlier screening cannot stay
            // in effect.
            eposActivationVariable = null;
            eposActivationVariableValue = "";
            eposActivationSort = null;

            eposActivityVariable = null;
            eposActivityVariableValue = "";
            eposActivitySort = null;

            tposActivationVariable = null;
            tposActivationVariableValue = "";
            tposActivationRank = null;

            tposActivityVariable = null;
            tposActivityVariableValue = "";
            tposActivityRank = null;

            // Example: machineType 4 and type 1 set the epos activity variable to tranType, its
            // value to tranVariableValue and its sort to tposActivitySort; every other combination
            // leaves the groups empty.
            if(machineType == 4){
                if(type == 0){
                    eposActivationVariable = tranTotalType;
                    eposActivationVariableValue = tranTotalVariableValue;
                    eposActivationSort = tposActivationSort;
                }else if(type == 1){
                    eposActivityVariable = tranType;
                    eposActivityVariableValue = tranVariableValue;
                    eposActivitySort = tposActivitySort;
                }
            }else if(machineType == 2){
                if(type == 0){
                    tposActivationVariable = tranTotalType;
                    tposActivationVariableValue = tranTotalVariableValue;
                    tposActivationRank = tposActivationSort;
                }else if(type == 1){
                    tposActivityVariable = tranType;
                    tposActivityVariableValue = tranVariableValue;
                    tposActivityRank = tposActivitySort;
                }
            }

            // Reloads page 1 with the new filters.
            reloadFirstPage();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.backButton:
                finish();
                break;

            case R.id.hint:
                // Opens the explanation dialog through showLoadingDialog.
                showLoadingDialog(3);
                break;

            case R.id.screeningButton:
                // Sends the current screening state so the screening screen starts from it; its
                // result returns to onActivityResult with code 111.
                ActivityRouter.of(activity)
                        .withTarget(ToolanalysisScreeningActivity.class)
                        .putString2("owerid", subordinateId)
                        .putString2("partnerName", partnerName)
                        .putString2("partnerNumber", partnerNumber)
                        .putInt2("copartnerType", copartnerType)
                        .putInt2("machineType", machineType)
                        .putInt2("type", type)
                        .putString2("tranTotalVariableValue", tranTotalVariableValue)
                        .putString2("tranVariableValue", tranVariableValue)
                        .putInt2("tposActivationSort", tposActivationSort)
                        .putInt2("tposActivitySort", tposActivitySort)
                        .putInt2("tranTotalType", tranTotalType)
                        .putInt2("tranType", tranType)
                        .withRequestCode(111)
                        .start();
                break;

            case R.id.ly_yesterday:
            case R.id.ly_lastWeek:
            case R.id.ly_lastMonth:
                // selectTab ignores the tab that is already selected.
                selectTab(v.getId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so requests still in flight are passed to disposeRequests
        // last.
        disposeRequests();
    }
}
