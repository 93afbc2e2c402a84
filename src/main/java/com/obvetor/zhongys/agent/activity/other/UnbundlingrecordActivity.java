/*
 * Shows a paged list of unbinding records for the machine type given in the "type" extra, filtered
 * by an SN that can be typed, searched from the keyboard or scanned. init wires the views and the
 * refresh and load-more listeners, and afterInit fetches page 1. Every later reload goes through
 * recyclerView.forceToRefresh, whose listener resets the paging state and calls loadRecordList.
 * Each request reads the SN from snInput when it is sent, so the filter is whatever the field
 * holds when the refresh runs. Rows accumulate in the adapter while loadedCount is compared with
 * the server's total to decide whether another page exists.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiUrls;
import app.util.ClickHelper;
import com.lzy.okgo.convert.StringConvert;
import http.HttpClient;
import log.Logger;
import app.permission.PermissionCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lzy.okrx2.adapter.ObservableResponse;
import io.reactivex.schedulers.Schedulers;

import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.adapter.UnbindRecordAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.UnbundrecordDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.CountDownButton;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/***
 *
 * 解绑记录
 */
public class UnbundlingrecordActivity extends BaseActivity {
    private LinearLayout emptyLayout;
    EditText snInput;
    ImageView scanButton;
    LinearLayout scanLayout;
    private LRecyclerView recyclerView = null;
    private UnbindRecordAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Rows appended across pages since the last refresh; the load-more listener compares this with
     * total.
     */
    private int loadedCount = 0;
    /**
     * Page last requested; reset to 1 by refresh and advanced by load-more.
     */
    private int pageNum = 1;
    private int total;
    int machineType;
    CountDownButton countDownButton;
    /**
     * Holds the last decoded scan text, which is also copied into the SN field.
     */
    String scanResult = "";
    /**
     * Sent as the "status" filter in each record request.
     */
    String status = null;

    public UnbundlingrecordActivity() {
        new ArrayList<>();
    }

    @Override
    protected void init() {
        // Uses the same key the unbinding screen writes with putExtra; defaults to 0 when the
        // extra is absent, and 4 gives the electronic-signature title.
        machineType = getIntent().getIntExtra("type",0);

        emptyLayout = findViewById(R.id.empty);
        snInput = findViewById(R.id.ed_sn_input);
        scanLayout = findViewById(R.id.scan_layout);
        scanButton = findViewById(R.id.scan_button);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("解绑记录"+(machineType==4?"(电签机)":"(传统机)"));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }

        });

        // Tapping the scan layout reloads page 1 with the current SN text.
        scanLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                recyclerView.forceToRefresh();
            }
        });
        scanButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                checkCameraPermission();
            }
        });
        initEditorAction();
        recyclerView = findViewById(R.id.rv);
        adapter = new UnbindRecordAdapter(this);
        // Wrapping lets LRecyclerView place its refresh header and load-more footer around the
        // record rows.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);//设置下拉刷新的效果样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置刷新动画图片
        recyclerView.setLoadingMoreProgressStyle(22);//设置上拉加载更多的样式
        recyclerView.setOnRefreshListener(new OnRefreshListener() {//设置下拉刷新监听

            @Override
            public void onRefresh() {

                // The footer is re-enabled, the rows are cleared through the wrapper so the header
                // and footer positions stay aligned, and the counters are reset before page 1 is
                // requested; without the reset, load-more would compare against the previous
                // filter's count.
                recyclerView.setNoMore(false);

                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();

                loadedCount = 0;
                pageNum = 1;
                loadRecordList(pageNum);
            }
        });


        recyclerView.setLoadMoreEnabled(true);//允许上拉加载更多
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//设置上拉加载更多监听
            @Override
            public void onLoadMore() {

                // Example: with total 33 and pages of 20, the list loads 20 and then 33 rows; the
                // next pull finds 33 is not below 33 and shows the no-more footer.
                if (loadedCount < total) {

                    pageNum += 1;
                    loadRecordList(pageNum);
                } else {

                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示
        adapter.setListener(new UnbindRecordAdapter.UnbindRecordListener() {});
    }


    @Override
    protected void afterInit() {
        // Initial load of page 1, once init has wired the list.
        loadRecordList(pageNum);
    }
    @Override
    protected int getLayoutId() {
        return 2131427577;
    }

    /***
     *
     * 拉取列表
     */
    private void loadRecordList(int pageNum) {
        // The parameter shadows the field, so the rollback in onError refers to the page this call
        // requested. The body carries machine type, status, the trimmed SN and a page size of 20.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineType", machineType);
        jsonObject.put("status", status);
        jsonObject.put("snCode", getSnCode());
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 20);
        // POST with the JSON body and the saved session cookie; the body comes back as a raw
        // string and is parsed with Gson in onNext.
        Observable<Response<String>> call = HttpClient.post(ApiUrls.UNBIND_RECORD_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        // Network work runs on an IO thread and the observer runs on the main thread, where the
        // views are updated.
        call.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so disposeRequests in onDestroy can cancel the request while
                        // it is in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> responseData) {
                        logResponse(responseData);
                        Logger.debug("解绑记录列表"+responseData.body());
                        UnbundrecordDTO model = new Gson().fromJson(responseData.body(), UnbundrecordDTO.class);
                        // Code 1 means success; otherwise the server's message is shown and the
                        // list is left as it was.
                        if (model.getCode() == 1) {
                            total = model.getData().getTotal();
                            List<UnbundrecordDTO.DataDTO.RowsDTO> rowsDTOS = model.getData().getRows();
                            appendRows(rowsDTOS);
                            // Visibility depends only on the rows in this page.
                            if (rowsDTOS.size() == 0) {
                                // 显示空布局
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            // 20 matches the pageSize sent in the request.
                            recyclerView.refreshComplete(20);
                        } else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading must be dismissed here because onComplete does not follow an
                        // error.
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        // If page 3 fails while the field is still 3, it returns to 2 so the next
                        // load-more retries page 3. Page 1 is never rolled back, and a field
                        // already reset by a refresh is left alone.
                        if (pageNum > 1 && UnbundlingrecordActivity.this.pageNum == pageNum) {
                            UnbundlingrecordActivity.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // On success this runs after onNext, so the spinner stops even when the
                        // code was not 1.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    private void appendRows(List<UnbundrecordDTO.DataDTO.RowsDTO> rowsDTOS) {
        adapter.addAll(rowsDTOS);
        // Must grow by exactly the rows added, because the load-more check depends on it.
        loadedCount += rowsDTOS.size();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (countDownButton!=null&&(!countDownButton.isFinished())){
            countDownButton.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests registered through addDisposable.
        disposeRequests();
        if (countDownButton!=null&&(!countDownButton.isFinished())){
            countDownButton.cancel();
        }
    }

    public String getSnCode() {
        // Trimmed and read at request time; empty when no SN has been entered.
        return snInput.getText().toString().trim();
    }
    private void checkCameraPermission() {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        // When the permission is missing, an explanatory tip is shown first and its button
        // continues to the request; when it is granted the scanner path starts at once.
        boolean granted = rxPermission.isGranted(Manifest.permission.CAMERA);

        if (!granted) {
            DialogUtils.showTipDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    retryCameraPermission(view);
                }
            });
        } else {
            startScan();
        }
    }

    private void retryCameraPermission(View view) {
        startScan();
    }

    private void startScan() {
        // On grant the scanner opens with request code 111, which onActivityResult matches. A
        // permanent denial shows a settings tip, and an ordinary denial does nothing.
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(UnbundlingrecordActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 为扫码页面的请求码
        if (requestCode == 111 && null != data) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the text in result_string and 2 reports a failed decode. The
            // text is written to the SN field before forceToRefresh, because the refresh reads its
            // filter from that field.
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                snInput.setText(scanResult);
                snInput.setSelection(String.valueOf(scanResult).length());
                recyclerView.forceToRefresh();
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }
    public void initEditorAction() {
        snInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a refresh, and returning true
                // consumes it; other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    recyclerView.forceToRefresh();
                    return true;
                }
                return false;
            }
        });
    }

}
