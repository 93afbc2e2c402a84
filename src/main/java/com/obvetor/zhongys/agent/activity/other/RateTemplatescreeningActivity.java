/*
 * Shows the rate templates returned for the machine type the caller passes in, and hands the
 * chosen template back as the activity result. init reads machineType from the intent and sets up
 * the title bar and a list with no refresh or paging. afterInit then sends one GET request, and
 * its Gson-parsed response fills the adapter through showTemplates. Tapping a row returns the
 * template id and name with result code 105 and closes the screen. Each request's Disposable is
 * registered with the base class, so onDestroy can dispose a call that is still running.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.RateAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.RateDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import http.HttpClient;
import api.ApiUrls;

import java.util.List;

/**
 * 费率模板列表 - 通过machineType参数请求模板
 */
public class RateTemplatescreeningActivity extends BaseActivity {
    private LinearLayout emptyView;
    private LRecyclerView recyclerView = null;
    private RateAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Read once in init from the machineType extra, defaulting to 0 when the extra is absent, and
     * sent unchanged as the machineType query parameter.
     */
    int machineType;

    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType", 0);
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.drawable.nav_icon_back);
        titlebar.setRightTextColor(2131034195);
        titlebar.setBackgroundResource(R.color.white);
        titlebar.setTitle("费率模板");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Leaving through the back icon sets no result, so the caller gets Android's
                // default cancelled result rather than 105.
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        adapter = new RateAdapter(this);
        // The LRecyclerView takes the wrapping adapter, but the rows live in the inner
        // RateAdapter, which showTemplates updates.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099803)
                .setPadding(2131099751)
                .setColorResource(2131034147)
                .build();
        recyclerView.addItemDecoration(divider);
        // Pull refresh and load-more are both off because afterInit loads the template list once,
        // in full.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
    }

    /**
     * Replaces the adapter's rows with the whole list and installs the click listener again on
     * each call; that listener is what turns a tap into the activity result.
     */
    private void showTemplates(List<RateDTO.DataDTO> data) {
        adapter.setData(data);
        adapter.setOnRateClickListener(new RateAdapter.OnRateClickListener() {
            @Override
            public void onRateClick(String proceedsTemplateId, String proceedsTemplateName) {
                Intent intent = new Intent();
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateName);
                // The caller reads result code 105 with the extras proceedsTemplateId and
                // proceedsTemplateIdName; the name travels under the key ending in IdName.
                setResult(105, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rate_template_screening;
    }

    @Override
    protected void afterInit() {
        // Runs after init, so adapter, emptyView and recyclerView are already bound when the
        // response arrives.
        requestTemplates();
    }

    /**
     * 请求模板 - 传入machineType参数
     */
    private void requestTemplates() {
        // GET with machineType as a query parameter and the saved cookie as a header; the body is
        // kept as a String, the work is subscribed on the io scheduler and observed on the main
        // thread so the callbacks can touch views.
        HttpClient.get(ApiUrls.RATE_TEMPLATE_LIST)
                .params("machineType", machineType)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator appears at subscription, and onComplete or onError
                        // hides it.
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        RateDTO rateDTO = gson.fromJson(response.body(), RateDTO.class);
                        // Only code 1 counts as success; any other code shows the server message
                        // and leaves the list as it was.
                        if (rateDTO.getCode() == 1) {
                            List<RateDTO.DataDTO> data = rateDTO.getData();
                            showTemplates(data);
                            // The empty view shows only when a successful payload has zero
                            // templates.
                            emptyView.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            showToast(rateDTO.getMessage());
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

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets disposeRequests in onDestroy cancel a
                        // request that is still running.
                        addDisposable(d);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
