/*
 * Lists the policy templates for one machine type and opens the machine-replacement screen for the
 * template tapped. init reads machineType from the launching intent, using 0 if absent, and builds
 * a list with pull-to-refresh and load-more turned off. afterInit fetches every template for that
 * type in a single request and shows a loading indicator while it runs. Tapping a row passes that
 * template's id, name and machine type to ReplacethemachineActivity. The title bar's right action
 * opens ReplaceTemplateHistoryActivity for the same machine type.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ActivityRouter;
import app.util.PrefsUtil;

import com.obvetor.zhongys.agent.R;

import api.ApiUrls;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.TemplateSelectAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ReplacetemplateDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import http.HttpClient;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;


import com.lzy.okgo.convert.StringConvert;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import request.GetRequest;

import com.lzy.okrx2.adapter.ObservableResponse;

import log.Logger;

public class ReplaceTemplateActivity extends BaseActivity {

    private LRecyclerView mRecyclerView = null;
    private TemplateSelectAdapter settlementCardAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    LinearLayout emptyLayout;
    /**
     * Set from the intent in init, which must run before afterInit sends it as the type parameter.
     */
    int machineType;

    @Override
    protected void afterInit() {
        loadData(machineType);
    }

    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        // Type 4 gets the first title suffix; every other value, including the default 0, gets the
        // second.
        titlebarView.setTitle("选择政策" + (machineType == 4 ? "(电签机)" : "(传统机)"));
        titlebarView.setRightText("修改记录");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
                ActivityRouter.of(activity)
                        .withTarget(ReplaceTemplateHistoryActivity.class)
                        .putInt("machineType", machineType)
                        .start();
            }
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        mRecyclerView = findViewById(R.id.recyclerView);
        emptyLayout = findViewById(R.id.no_data_lin);
        settlementCardAdapter = new TemplateSelectAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(settlementCardAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The whole list arrives in one response, so neither refresh nor paging is offered.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadMoreEnabled(false);
        settlementCardAdapter.setItemClickListener((bindingViewHolder, i) -> {
           onItemClick(bindingViewHolder, i);
        });

    }

    /**
     * Sends machineType as the type query parameter along with the stored cookie. showLoading runs
     * on subscribe, and dismissLoading runs on either completion or error.
     */
    private void loadData(int machineType) {
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) HttpClient.get(ApiUrls.REPLACE_TEMPLATE_LIST).params("type", machineType)).headers("cookie", PrefsUtil.get("cookie")
        )).converter(new StringConvert())).adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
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

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        Logger.log("更换机具模板列表"+response.body());
                        // Only code 1 fills the list; any other code toasts the server message and
                        // leaves the list unchanged.
                        if (1 == gson.fromJson(response.body(), ReplacetemplateDTO.class).getCode()) {
                            List<ReplacetemplateDTO.DataDTO> policyListBeans = gson.fromJson(response.body(), ReplacetemplateDTO.class).getData();
                            addData(policyListBeans);
                            // The empty layout is shown exactly when the returned list has no
                            // entries.
                            emptyLayout.setVisibility(policyListBeans.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(gson.fromJson(response.body(), ReplacetemplateDTO.class).getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });

    }

    /**
     * Appends instead of replacing; loadData is called only from afterInit, so the list is filled
     * once per screen.
     */
    private void addData(List<ReplacetemplateDTO.DataDTO> rows) {
        settlementCardAdapter.addAll(rows);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427501;
    }

    /**
     * position indexes the adapter's data directly. The row's machine type string is parsed to an
     * int, so a non-numeric value throws NumberFormatException here.
     */
    private void onItemClick(View itemView, int position) {
        Intent intent = new Intent(activity, ReplacethemachineActivity.class);
        intent.putExtra("proceedsTemplateDetailId", settlementCardAdapter.getData().get(position).getProceedsTemplateId());
        intent.putExtra("proceedsTemplateDetailName", settlementCardAdapter.getData().get(position).getProceedsTemplateIdName());
        intent.putExtra("machineType", Integer.parseInt(settlementCardAdapter.getData().get(position).getMachineType()));
        activity.startActivity(intent);
    }



}
