/*
 * Shows the activity policies for one machine type in a single list that is not paged, and returns
 * the policy the user picks. afterInit calls requestRevenues, which fetches the list using the
 * type from the launching intent. bindTemplates then hands the rows to the adapter and installs
 * the pick listener, which sets result 101 with the chosen template id and name and closes the
 * screen. Pull-to-refresh and load-more are both turned off, so the list is loaded once per
 * screen.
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
import com.obvetor.zhongys.agent.adapter.ProceedsTemplateAdapter2;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ReveDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import api.ApiUrls;

import java.util.List;

public class RevenuescreeningActivity extends BaseActivity {
    private LRecyclerView              recyclerView        = null;
    private ProceedsTemplateAdapter2   revenueAdapter      = null;
    private LRecyclerViewAdapter                     wrapperAdapter      = null;
    /**
     * Defaults to 0 when the intent has no value, and is sent as the type query parameter.
     */
    int machineType;
    @Override
    protected int getLayoutId() {
        return 2131427507;
    }
    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightTextColor(2131034195);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("活动政策");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        recyclerView = findViewById(R.id.recycle_machines);
        revenueAdapter = new ProceedsTemplateAdapter2(this);
        wrapperAdapter = new LRecyclerViewAdapter(revenueAdapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099803).setPadding(2131099751).setColorResource(2131034147).build();
        recyclerView.addItemDecoration(divider);
        // Pull-to-refresh and load-more are both disabled, so the request in afterInit is the only
        // load.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
    }
    @Override
    protected void afterInit() {
        requestRevenues();
    }
    /**
     * Runs the GET on an IO thread, shows the loading dialog when subscribed and handles the reply
     * on the main thread.
     */
    private void requestRevenues() {
        http.HttpClient.<String>get(ApiUrls.ACTIVITY_POLICY_LIST)
                .params("type", machineType)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new com.lzy.okgo.convert.StringConvert())
                .adapt(new com.lzy.okrx2.adapter.ObservableResponse<String>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()) // 在IO线程进行网络请求
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()) // 在主线程回调
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> stringResponse) {
                        logResponse(stringResponse);

                        Gson gson = new Gson();
                        ReveDTO reveDTO =gson.fromJson(stringResponse.body(), ReveDTO.class);
                        // A code of 1 counts as success and binds the rows; any other code shows
                        // the server message instead.
                        if (reveDTO.getCode() == 1) {
                            List<ReveDTO.DataDTO> datas =reveDTO.getData();
                            bindTemplates(datas);
                        } else {
                            showToast(reveDTO.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    // A failure dismisses the dialog and shows a network toast, and the list stays
                    // empty.
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();

                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that disposeRequests in onDestroy can cancel the request.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Each call replaces the adapter data and installs the listener again.
     */
    private void bindTemplates(List<ReveDTO.DataDTO> datas) {
        revenueAdapter.setData(datas);
        revenueAdapter.setOnTemplateSelectListener(new ProceedsTemplateAdapter2.OnTemplateSelectListener() {
            @Override
            public void onTemplateSelected(String proceedsTemplateId, String proceedsTemplateIdName) {
                Intent intent = new Intent();
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
                // Result code 101 returns the pick under the keys proceedsTemplateId and
                // proceedsTemplateIdName, and the caller must read those exact keys.
                setResult(101, intent);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
