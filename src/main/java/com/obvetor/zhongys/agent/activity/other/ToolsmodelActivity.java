/*
 * Shows the tool models fetched from the server as a list and hands the one the user taps back to
 * the calling screen. init sets up the title bar and a single-page list, in which ToolsTypeAdapter
 * supplies the rows inside an LRecyclerViewAdapter wrapper. afterInit then calls loadTools, which
 * sends a GET with the saved cookie, parses the reply with Gson on the main thread and fills the
 * adapter. The selection listener is attached only after a successful reply. Subscriptions are
 * passed to addDisposable when they start, and onDestroy calls disposeRequests.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.ToolsTypeAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ToolsDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import api.ApiUrls;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.functions.Consumer;
import http.HttpClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.List;

//机具型号
public class ToolsmodelActivity extends BaseActivity {
    private LRecyclerView recyclerView = null;
    /**
     * Holds the rows; onNext in loadTools calls setData and setOnTypeSelectListener on it, so init
     * must create it before any reply arrives.
     */
    private ToolsTypeAdapter toolsAdapter = null;
    /**
     * LRecyclerView is given this wrapper rather than toolsAdapter itself; row data still goes to
     * toolsAdapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter = null;
    
    @Override
    protected void init() {
        TitlebarView titleBar = findViewById(R.id.title);
        titleBar.setTitleSize(18);
        titleBar.setRightTextSize(16);
        titleBar.setLeftDrawable(2131558431);
        titleBar.setBackgroundResource(2131035103);
        titleBar.setTitle("机具型号");
        titleBar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            
            @Override
            public void onRightClick() {
            
            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        toolsAdapter = new ToolsTypeAdapter(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(toolsAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(2131099750).setPadding(2131099751).setColorResource(2131034975).build();
        recyclerView.addItemDecoration(divider);
        // Pull-to-refresh and load-more are both off, so the list shows exactly what the single
        // loadTools call returns and is never paged or reloaded.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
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
        
    }
    
    @Override
    protected void afterInit() {
        loadTools();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, so subscriptions registered through addDisposable in loadTools
        // are handed to disposeRequests together with the activity.
        disposeRequests();
    }
    
    /**
     * 加载数据
     */
    private void loadTools() {
        // GET with the stored cookie header. The body is kept as a raw String for Gson, and the
        // network work runs on the io scheduler. observeOn moves the Observer callbacks to the
        // main thread, where they touch views and the adapter.
        HttpClient.get(ApiUrls.TOOLS_MODEL_LIST)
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
                        // A code of 1 marks success and fills the list. Any other code shows the
                        // server's message and leaves the list and the listener as they were.
                        ToolsDTO ToolsDTO = new Gson().fromJson(t.body(), ToolsDTO.class);
                        if (ToolsDTO.getCode() == 1) {
                            List<ToolsDTO.DataDTO> data = ToolsDTO.getData();
                            showTools(data);
                            // Set only inside the success branch, so nothing can be picked before
                            // data is shown. Picking a row returns result code 102 with the
                            // vendorId under the extra "realName", and typeName is dropped. For
                            // example, vendorId "7" gives realName="7".
                            toolsAdapter.setOnTypeSelectListener(new ToolsTypeAdapter.OnTypeSelectListener() {
                                @Override
                                public void onTypeSelected(String typeName, String vendorId) {
                                    Intent intent = new Intent();
                                    intent.putExtra("realName", vendorId);
                                    setResult(102, intent);
                                    finish();
                                }
                            });
                        } else {
                            showToast(ToolsDTO.getMessage());
                        }
                        
                    }
                    
                    // By the Observer contract, either onComplete or onError ends the request, so
                    // the spinner started in doOnSubscribe is hidden once in both cases.
                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                    
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        // Passes null because onError has no Response to log.
                        logResponseError(null);
                    }
                    
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
    
    /**
     * 显示
     */
    private void showTools(List<ToolsDTO.DataDTO> orders) {
        // Passes the parsed list straight to the adapter, with no filtering or copying here.
        toolsAdapter.setData(orders);
    }
    
    @Override
    protected int getLayoutId() {
        return 2131427556;
    }
}
