/*
 * Loads a list of templates from the server and returns the one the user taps. init sets up the
 * title bar and a list whose adapter is wrapped by LRecyclerViewAdapter. afterInit starts
 * loadTemplates, which sends templateId with the stored cookie, parses the JSON reply and gives
 * the data to the adapter when its code is 1. A tap returns the id and name with result code 101
 * and finishes. The request's Disposable is kept so onDestroy can release it.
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
import com.obvetor.zhongys.agent.adapter.ScreenTemplateAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ScreenTemplatDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import http.HttpClient;
import api.ApiUrls;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import log.Logger;

import java.util.List;

public class MerupdateFvScreenTemplatActivity extends BaseActivity {
    private LRecyclerView recyclerView = null;
    private ScreenTemplateAdapter templateAdapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Comes from the filter screen and is sent as the request parameter.
     */
    String templateId;

    @Override
    protected int getLayoutId() {
        return 2131427507;
    }

    @Override
    protected void init() {
        templateId = getIntent().getStringExtra("templateId");
        Logger.d("templateId3=" + templateId);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightTextColor(2131034195);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("收益模板");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                MerupdateFvScreenTemplatActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        recyclerView = findViewById(R.id.recyclerview);
        templateAdapter = new ScreenTemplateAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(templateAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(2131099803)
                .setPadding(2131099751)
                .setColorResource(2131034241).build();
        recyclerView.addItemDecoration(divider);
        // Pull-to-refresh and load-more are turned off, so the list shows only the single response
        // from loadTemplates.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);

    }

    @Override
    protected void afterInit() {
        // The list is loaded once; with refresh and paging off, nothing else loads it again.
        loadTemplates();
    }

    /**
     * The OkGo request turns the body into a raw string and hands it out as an RxJava Observable.
     * It runs on the io scheduler, showLoading fires on subscribe, and the callbacks run on the
     * main thread.
     */
    private void loadTemplates() {
        ((Observable<Response<String>>) HttpClient.<String>newRequest(ApiUrls.SCREEN_TEMPLATES)
                .params("templateId", templateId)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        MerupdateFvScreenTemplatActivity.this.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);
                        String _Json = stringResponse.body();
                        // Code 1 means success; any other code shows the server's message and
                        // leaves the list as it was.
                        ScreenTemplatDTO dto = new Gson().fromJson(_Json, ScreenTemplatDTO.class);
                        if (dto.getCode() == 1) {
                            List<ScreenTemplatDTO.DataDTO> data = dto.getData();
                            showTemplates(data);
                        } else {
                            showError(dto.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The loading indicator is hidden here on success and in onError on
                        // failure.
                        MerupdateFvScreenTemplatActivity.this.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable Throwable) {
                        Throwable.printStackTrace();
                        MerupdateFvScreenTemplatActivity.this.dismissLoading();
                        MerupdateFvScreenTemplatActivity.this.showError("您当前的网络状况不佳,请检查网络或者重试");
                        MerupdateFvScreenTemplatActivity.this.logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that disposeRequests in onDestroy can cancel a request
                        // that is still running.
                        MerupdateFvScreenTemplatActivity.this.addDisposable(d);
                    }
                });
    }

    private void showTemplates(List<ScreenTemplatDTO.DataDTO> templates) {
        // The click listener is set again each time data arrives. The caller reads the id and name
        // when the result code is 101.
        templateAdapter.setDataList(templates);
        templateAdapter.setClickListener(new ScreenTemplateAdapter.OnTemplateClickListener() {
            @Override
            public void onTemplateSelected(String id,String name) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                setResult(101, intent);
                MerupdateFvScreenTemplatActivity.this.finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and disposes the request registered in onSubscribe, so no
        // callback reaches a destroyed screen.
        disposeRequests();
    }
}
