/*
 * Shows a paged list of machines above four summary counts, narrowed by values the user picks on a
 * separate filter screen. init reads the launch extras and wires the title bar, the list, and the
 * pull and load-more listeners. afterInit then fires the count request and page 1. The filter
 * fields are shared state: both requests read them, the right title button sends them out, and
 * onActivityResult stores what comes back and forces a refresh. loadedCount, total and pageNum
 * together decide when another page is asked for.
 */
package com.obvetor.zhongys.agent.activity.machines;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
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
import com.obvetor.zhongys.agent.activity.other.ScreeningmachineActivity;
import com.obvetor.zhongys.agent.adapter.MachineBindAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ToolsMposDTO;
import com.obvetor.zhongys.agent.dto.ToolsnumDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import io.reactivex.functions.Consumer;

import http.HttpClient;


import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lzy.okrx2.adapter.ObservableResponse;

import api.ApiUrls;

import java.util.List;

public class MachinesListActivity extends BaseActivity {
    //合作伙伴Id
    private String childOwnerId;
    //费率模板名字与id
    private String rateTemplateName,rateTemplateId;
    //渠道标识
    String channelFlag;

    //需要展示的机具总数
    private int total;
    //机具类型  0不限  4电签机具  其他传统机具
    int machineType;
    //总机具数
    IconFontTextView totalNumView;
    //出库数
    IconFontTextView outView;
    //已绑定
    IconFontTextView boundNumView;
    //已激活
    IconFontTextView activatedView;
    //空白处
    LinearLayout clearLayout;
    //空布局页面
    LinearLayout emptyView;

    //条件筛选模块
    //商户编号或者名称
    String merInfo=null;
    //sn开始
    String snCodeStart =null;
    //sn结束点
    String snCodeEnd =null;
    //开始入库时间
    String storageStartTime=null;
    //结束入库时间
    String storageEndTime=null;
    //所属人
    String owner=null;
    /**
     * ownerName is only sent to and read back from the filter screen, as are subordinateName,
     * proceedsTemplateIdName and rateTemplateName. No request body uses any of them.
     */
    String ownerName=null;
    //分润模板id
    String proceedsTemplateId =null;
    String proceedsTemplateIdName =null;
    //所属下级
    String subordinate =null;
    String subordinateName = null;
    //库存状态
    int stockStatus =0;
    //激活状态
    String activationStatus =null;
    //到期状态
    int dueStatus = 0;
    //筛选是否可用
    private boolean filterEnabled = true;

    private LRecyclerView recyclerView=null;
    /**
     * Rows are added to and cleared from this inner adapter. notifyDataSetChanged goes to the
     * wrapper, because the wrapper is what the RecyclerView holds.
     */
    private MachineBindAdapter adapter=null;
    private LRecyclerViewAdapter wrapperAdapter=null;
    /**
     * Counts the rows received across pages. Load-more compares it with total, and it is reset to
     * 0 whenever page 1 is loaded.
     */
    private int loadedCount=0;
    /**
     * Number of the last page requested. It starts at 1, is raised by load-more, is reset by
     * refresh, and is lowered again when a later page fails.
     */
    private int pageNum=1;

    /**
     * When true, loadPage skips every filter and posts to the all-machines URL with only
     * copartnerId and machineType. loadSummary still sends the filters.
     */
    private boolean allTools = false;

    @Override
    protected void init() {
        // A missing machineType extra gives 0. In that case neither request gets a machineType
        // key, and the title reads as the full list.
        machineType = getIntent().getIntExtra("machineType",0);
        childOwnerId = getIntent().getStringExtra("childownerId");
        // Filtering stays on unless the caller passes false under "forbidIntent". The same flag
        // blanks the right title text, turns the right click into a no-op, and goes to the
        // adapter.
        filterEnabled = getIntent().getBooleanExtra("forbidIntent",true);
        allTools = getIntent().getBooleanExtra("isAllTools",false);

        // titleBar
        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setRightText(filterEnabled ? "筛选" : "");
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        //标题
        String title = machineType==0?"机具列表":machineType==4?"电签机":"传统机";
        titleBar.setTitle(title);

        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                if(!filterEnabled)return;
                //筛选
                Intent intent = new Intent(MachinesListActivity.this, ScreeningmachineActivity.class);
                // Every current filter value, display names included, goes out under the same keys
                // onActivityResult reads back. Renaming a key here means renaming it there too.
                intent.putExtra("machineType", machineType);
                intent.putExtra("merInfo", merInfo);//商户编号或者名字
                intent.putExtra("snCodestar", snCodeStart);//sn开始
                intent.putExtra("snCodeend", snCodeEnd);//sn结束点
                intent.putExtra("storagestartime", storageStartTime);//开始入库时间
                intent.putExtra("storageendtime", storageEndTime);//结束入库时间
                intent.putExtra("owner", owner);//所属人
                intent.putExtra("ownerName", ownerName);//所属人
                intent.putExtra("subordinate", subordinate);//所属下级
                intent.putExtra("subordinateName", subordinateName);//所属下级
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);//模板id
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);//模板
                intent.putExtra("stockStatus", stockStatus);//库存状态
                intent.putExtra("activationStatus", activationStatus);//机具激活状态
                intent.putExtra("dueStatus", dueStatus);//到期状态
                intent.putExtra("rateTemplateName", rateTemplateName);//费率模板

                intent.putExtra("rateTemplateId", rateTemplateId);//模板id
                intent.putExtra("channelFlag", channelFlag);//渠道标识

                // onActivityResult takes the filters only when both the request code and the
                // result code are 101.
                startActivityForResult(intent, 101);
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        clearLayout = findViewById(R.id.layout_clear);
        totalNumView = findViewById(R.id.tv_totalnum);
        outView = findViewById(R.id.tv_out);
        boundNumView = findViewById(R.id.tv_boundnum);
        activatedView = findViewById(R.id.tv_activated);
        recyclerView =  findViewById(R.id.lrecycleView);
        emptyView = findViewById(R.id.ll_empty);
        adapter=new MachineBindAdapter(this, machineType,filterEnabled);
        wrapperAdapter=new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the no-more footer and the paging state before page 1 is asked again.
                // Without resetting loadedCount, load-more would compare a stale count with total.
                recyclerView.setNoMore(false);
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();
                loadedCount=0;
                pageNum=1;
                // Pull-to-refresh reloads the counts with the rows, as the first load does.
                loadSummary();
                loadPage(pageNum,false);
            }
        });
        //加载更多
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total 25 and 10 rows per page, pages 1, 2 and 3 bring loadedCount to 10, 20
                // and 25. The next pull-up finds 25 not below 25 and shows the all-loaded footer
                // instead of asking for page 4. total is 0 until page 1 answers, so a pull-up
                // before then only marks no more.
                if(loadedCount<total){
                    // pageNum is raised before the request. loadPage's failure paths lower it
                    // again, so the next pull-up retries the same page.
                    pageNum++;
                    loadPage(pageNum,false);
                }else{
                    recyclerView.setNoMore(true);
                }
            }
        });
        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131035010);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.transparent);
        recyclerView.setFooterViewHint(
                "拼命加载中",
                "已全部加载完毕",
                "网络不给力啊，点击再试一次吧");
    }
    @Override
    protected int getLayoutId() {
        return 2131427462;
    }
    @Override
    protected void afterInit() {
        // Counts and page 1 are requested independently, and only this first page shows the
        // loading dialog.
        loadSummary();
        loadPage(pageNum,true);
    }
    /**
     * Posts the current filters to the count URL and writes the four totals into the header views.
     * It never touches the list or the paging state.
     */
    private void loadSummary(){
        JSONObject jsonObject=new JSONObject();
        if(machineType!=0)jsonObject.put("machineType",machineType);
        jsonObject.put("merInfo", merInfo);
        jsonObject.put("startSnCode", snCodeStart);
        jsonObject.put("endSnCode", snCodeEnd);
        jsonObject.put("inventoryStartDate", storageStartTime);
        jsonObject.put("inventoryEndDate", storageEndTime);
        jsonObject.put("owner", owner);
        jsonObject.put("subordinate", subordinate);
        // childOwnerId fills subordinate only when the filter screen has set none, so a
        // subordinate the user chose wins over the one the screen was opened with.
        if(!TextUtils.isEmpty(childOwnerId)&& TextUtils.isEmpty(subordinate))jsonObject.put("subordinate",childOwnerId);
        jsonObject.put("proceedsTemplateId", proceedsTemplateId);
        jsonObject.put("stockStatus", stockStatus);
        jsonObject.put("activationStatus", activationStatus);
        jsonObject.put("boundStatus", dueStatus);
        //如果channelFlag有值就传，否则不传
        if (!TextUtils.isEmpty(channelFlag))jsonObject.put("channelFlag",channelFlag);
        //费率模板
        if (!TextUtils.isEmpty(rateTemplateId))jsonObject.put("templateId",rateTemplateId);

        // The stored cookie goes out as a header. The body is read as a string and parsed with
        // Gson in onNext, which runs on the main thread because of observeOn.
        HttpClient.post(ApiUrls.MACHINE_COUNT_URL)
        .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
        .converter(new StringConvert())
        .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {//请求前

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is handed to addDisposable, and onDestroy calls
                        // disposeRequests after super.onDestroy.
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        ToolsnumDTO dto = new Gson().fromJson(response.body(), ToolsnumDTO.class);
                        // Code 1 counts as success. Any other code shows the server message and
                        // leaves the counts already on screen.
                        if (dto.getCode() == 1) {
                            //下拉刷新执行这里
                            totalNumView.setText(String.valueOf(dto.getData().getTotalNum()));
                            outView.setText(String.valueOf(dto.getData().getOut()));
                            boundNumView.setText(String.valueOf(dto.getData().getBoundNum()));
                            activatedView.setText(String.valueOf(dto.getData().getActivated()));
                        } else {
                            showMessage(dto.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }
    /**
     * Builds one 10-row page request, from the filters or, in allTools mode, from childOwnerId
     * only. On success it replaces or extends the list and updates total. page is fixed for the
     * call, while pageNum may change meanwhile through refresh or load-more.
     */
    private void loadPage(final int page, final boolean showDialog){
        JSONObject jsonObject=new JSONObject();
        if(!allTools){
            jsonObject.put("merInfo", merInfo);
            jsonObject.put("startSnCode", snCodeStart);
            jsonObject.put("endSnCode", snCodeEnd);
            jsonObject.put("inventoryStartDate", storageStartTime);
            jsonObject.put("inventoryEndDate", storageEndTime);
            jsonObject.put("owner", owner);
            jsonObject.put("subordinate", subordinate);
            if(!TextUtils.isEmpty(childOwnerId)&& TextUtils.isEmpty(subordinate))jsonObject.put("subordinate",childOwnerId);
            jsonObject.put("proceedsTemplateId", proceedsTemplateId);
            jsonObject.put("stockStatus", stockStatus);
            jsonObject.put("activationStatus", activationStatus);
            jsonObject.put("boundStatus", dueStatus);
            //如果channelFlag有值就传，否则不传
            if (!TextUtils.isEmpty(channelFlag))jsonObject.put("channelFlag",channelFlag);
            //费率模板
            if (!TextUtils.isEmpty(rateTemplateId)) jsonObject.put("templateId",rateTemplateId);

        } else {
            //请求所有机具
            if (!TextUtils.isEmpty(childOwnerId))jsonObject.put("copartnerId", childOwnerId);
        }

        // Applied in both modes, after the branch, so allTools still narrows by machine type.
        if(machineType!=0)jsonObject.put("machineType",machineType);
        jsonObject.put("pageNum",page);
        // This size matches the 10 passed to refreshComplete and the step used in the load-more
        // check.
        jsonObject.put("pageSize",10);

        HttpClient.post(allTools ? ApiUrls.ALL_MACHINE_LIST_URL : ApiUrls.MACHINE_LIST_URL)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {//请求前
                        if(showDialog){
                            //只有请求的时候才显示，下拉不显示
                            showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        ToolsMposDTO dto = new Gson().fromJson(response.body(), ToolsMposDTO.class);
                        if(dto.getCode()==1){
                            // Page 1 replaces the list even though onRefresh already cleared it.
                            // This also covers the first load, which has no refresh before it.
                            if(page==1){
                                //下拉刷新执行这里
                                adapter.clear();
                                wrapperAdapter.notifyDataSetChanged();
                                loadedCount=0;
                            }
                            //传入总机具数
                            total=dto.getData().getTotal();

                            List<ToolsMposDTO.DataDTO.RowsDTO> list = dto.getData().getRows();
                            appendRows(list);

                            recyclerView.refreshComplete(10);
                            // The empty layout follows the server total, not the number of rows
                            // shown.
                            emptyView.setVisibility(total==0?View.VISIBLE:View.GONE);
                        }else{
                            // pageNum is lowered only for a later page that is still the current
                            // one; if a refresh has reset pageNum to 1 meanwhile, it is left
                            // alone. Example: load-more raises pageNum to 3 and page 3 fails, so
                            // pageNum returns to 2 and the next pull-up asks for page 3 again.
                            if(page>1&&pageNum==page)pageNum--;
                            showMessage(dto.getMessage());
                        }
                    }
                    @Override
                    public void onComplete() {
                        // onComplete runs after a successful onNext, so refreshComplete is called
                        // twice then. After an error onComplete is not called, which is why
                        // onError repeats this cleanup.
                        dismissLoading();
                        recyclerView.refreshComplete(10);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        if(page>1&&pageNum==page)pageNum--;
                        recyclerView.refreshComplete(10);
                        showMessage("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }

    private void appendRows(List<ToolsMposDTO.DataDTO.RowsDTO> list) {
        adapter.addAll(list);
        // loadedCount grows by the rows actually received, so a short last page still ends paging
        // once the count reaches total.
        loadedCount+=list.size();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent, as when the filter screen closes without returning data, leaves every
        // filter unchanged.
        if(null==intent)return;
        // Other result codes are ignored, even when they carry data.
        if (resultCode == 101){
            if (requestCode == 101){
                //商户编号
                merInfo = intent.getStringExtra("merInfo");
                //SN 开始
                snCodeStart = intent.getStringExtra("snCodestar");
                //SN 结束
                snCodeEnd = intent.getStringExtra("snCodeend");
                //入库开始时间
                storageStartTime = intent.getStringExtra("storagestartime");
                //入库结束时间
                storageEndTime = intent.getStringExtra("storageendtime");
                //所属人
                owner = intent.getStringExtra("owner");
                ownerName = intent.getStringExtra("ownerName");
                //下级
                subordinate = intent.getStringExtra("subordinate");
                subordinateName = intent.getStringExtra("subordinateName");
                //模板id
                proceedsTemplateId = intent.getStringExtra("proceedsTemplateId");
                //库存状态
                stockStatus = intent.getIntExtra("stockStatus",0);
                //激活状态
                activationStatus =intent.getStringExtra("activationStatus");
                //到期状态
                dueStatus=intent.getIntExtra("dueStatus",0);
                ownerName = intent.getStringExtra("ownerName");
                proceedsTemplateIdName = intent.getStringExtra("proceedsTemplateIdName");

                //渠道
                channelFlag = intent.getStringExtra("channelFlag");
                rateTemplateName = intent.getStringExtra("rateTemplateName");
                rateTemplateId = intent.getStringExtra("rateTemplateId");

                //显示可以清楚条件的按钮
                clearLayout.setVisibility(View.VISIBLE);
                // forceToRefresh starts the list refresh, so onRefresh resets paging and reloads
                // both the counts and page 1 with the new filters.
                recyclerView.forceToRefresh();

            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
