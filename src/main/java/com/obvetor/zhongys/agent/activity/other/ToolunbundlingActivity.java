/*
 * Requests a paged list of bindable tools for unbinding and links to the unbinding records screen.
 * init reads "title" and "type" from the intent, maps type to the server's request type and builds
 * the title bar. afterInit then calls loadRecords for page 1, which POSTs type, snCode, pageNum
 * and pageSize as JSON with the saved cookie. The spinner is shown when the request is subscribed
 * and hidden on completion or error. The subscription is registered with addDisposable and
 * released through disposeRequests in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import log.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

//解绑机具
public class ToolunbundlingActivity extends BaseActivity {
    /**
     * Sent as "type"; init derives it from the intent's type: 0 gives 4, 1 gives 2, and any other
     * value leaves the int default 0.
     */
    int requestType;
    String title= "";
   
    private LRecyclerView recyclerView = null;
    /**
     * Starting page; loadRecords takes its own pageNum parameter, which shadows this field, so the
     * request uses whatever value the caller passes.
     */
    private int pageNum = 1;
    int type;
    /**
     * Sent as the "snCode" filter on every request; it starts empty and this class never changes
     * it.
     */
    String snCode = "";
    /**
     * 加载数据
     */
    private void loadRecords( int pageNum ) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", requestType);
        jsonObject.put("snCode", snCode);
        jsonObject.put("pageNum", pageNum);
        // Page size is fixed at 20. The same 20 is passed to recyclerView.refreshComplete() in onComplete, so
        // change both together.
        jsonObject.put("pageSize", 20);
        
        HttpClient.post(ApiUrls.UNBIND_TOOLS_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> t) {
                        logResponse(t);
                        // Logs the raw body under the label 机具列表 (tool list) in addition to
                        // logResponse.
                        Logger.log("机具列表"+t.body());
                        Gson gson = new Gson();
                        
                    }
                    
                    @Override
                    public void onComplete() {
                        dismissLoading();
                        // The null check lets this callback run without a list view. When one is
                        // set, refreshComplete receives the same 20 as pageSize.
                        if (recyclerView != null) {
                            recyclerView.refreshComplete(20);
                        }
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        if (recyclerView != null) {
                            // On failure the pull gesture is turned back on, so the user can start
                            // another attempt from the list.
                            recyclerView.setPullRefreshEnabled(true);
                        }
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                    
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
    
    @Override
    protected void afterInit() {
        loadRecords(pageNum);
    }
    
    @Override
    protected void init() {
        // A missing "title" extra gives null, which the string concatenation below shows as
        // "解绑机具(null)".
        title =getIntent().getStringExtra("title");
        type =getIntent().getIntExtra("type",0);
        
        if (type == 0) {
            requestType = 4;
        }
        if (type == 1) {
            requestType = 2;
        }
        
        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        // The right text 解绑记录 (unbinding records) opens ScreeningmachineActivity through
        // onRightClick.
        titleBar.setRightText("解绑记录");
        titleBar.setRightTextColor(getResources().getColor(2131034223));
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("解绑机具(" + title+")");
        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(ToolunbundlingActivity.this, ScreeningmachineActivity.class);
                startActivity(intent);
            }
            
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
    
    @Override
    protected int getLayoutId() {
        return 2131427557;
    }
}
