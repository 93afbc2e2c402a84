/*
 * Shows a paged, searchable list of machines that can be unbound, for the machine type given in
 * the "machineType" extra, and lets the user unbind one after confirming in a dialog. init wires
 * the views and the pull-to-refresh and load-more listeners, and afterInit fetches page 1. Every
 * later reload goes through recyclerView.forceToRefresh, whose refresh listener resets the paging
 * state before calling loadUnbindList. The SN filter is read from snInput on each request, so
 * typing, searching from the keyboard or scanning a code all change what the next refresh returns.
 * A successful unbind triggers the same refresh, and each network subscription is registered with
 * addDisposable and disposed in onDestroy.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import app.util.DensityUtils;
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
import com.obvetor.zhongys.agent.adapter.UnbindAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.BaseModel;
import com.obvetor.zhongys.agent.dto.UnbundDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnbundlingActivity extends BaseActivity {
    private LinearLayout emptyLayout;
    EditText snInput;
    ImageView scanButton;
    LinearLayout scanLayout;
    private LRecyclerView recyclerView = null;
    private UnbindAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
    /**
     * Running count of rows appended across pages since the last refresh; the load-more listener
     * compares it with total to decide whether to request another page.
     */
    private int loadedCount = 0;
    /**
     * Held as a field so the unbind request's success handler can dismiss the confirmation dialog
     * it was started from.
     */
    Dialog dialog ;
    /**
     * Page last requested; starts at 1, is advanced by load-more and is reset to 1 by refresh.
     */
    private int pageNum = 1;
    /**
     * Total row count reported by the server in the latest successful list response.
     */
    private int total;
    /**
     * Read from the intent, defaulting to 0; 4 selects the electronic-signature title and is sent
     * as the "type" filter in the list request.
     */
    int machineType;
    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType",0);
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setRightText("解绑记录");
        titlebarView.setRightTextColor(getResources().getColor(2131034199));
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("解绑机具"+(machineType==4?"(电签机)":"(传统机)"));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // Opens the unbind record screen and passes the same machine type under the "type"
                // key, which is the key that screen reads.
                Intent intent = new Intent(UnbundlingActivity.this, UnbundlingrecordActivity.class);
                intent.putExtra("type",machineType);
                startActivity(intent);
            }

        });

        emptyLayout = findViewById(R.id.empty);
        scanButton = findViewById(R.id.scan_button);
        snInput = findViewById(R.id.ed_sn_input);
        scanLayout = findViewById(R.id.scan_layout);
        // Tapping the scan layout acts as a search: forcing a refresh reloads page 1 with the
        // current SN text.
        scanLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                recyclerView.forceToRefresh();
            }
        });
        // Camera access is checked before the scanner is opened.
        scanButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                checkCameraPermission();
            }
        });
        initEditorAction();
        recyclerView = findViewById(R.id.rv);
        adapter = new UnbindAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        // The list adapter is wrapped so LRecyclerView can place its own refresh header and
        // load-more footer around the rows.
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setRefreshProgressStyle(23);//设置下拉刷新的效果样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置刷新动画图片
        recyclerView.setLoadingMoreProgressStyle(22);//设置上拉加载更多的样式
        recyclerView.setOnRefreshListener(new OnRefreshListener() {//设置下拉刷新监听

            @Override
            public void onRefresh() {

                // Re-enables the footer in case an earlier load-more had already reached the end.
                recyclerView.setNoMore(false);

                // Clearing the rows and notifying the wrapper rather than the inner adapter keeps
                // the header and footer positions in step with the emptied list.
                adapter.clear();
                wrapperAdapter.notifyDataSetChanged();

                // Both counters must be reset before page 1 is fetched; otherwise load-more would
                // compare against the previous search's count and page.
                loadedCount = 0;
                pageNum = 1;
                loadUnbindList(pageNum);
            }
        });


        recyclerView.setLoadMoreEnabled(true);//允许上拉加载更多
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//设置上拉加载更多监听
            @Override
            public void onLoadMore() {

                // Example: with total 45 and pages of 20, loadedCount goes 20, 40, 45; at 45 the
                // check fails and the footer shows its no-more hint instead of requesting page 4.
                if (loadedCount < total) {

                    // The field is advanced before the request is sent; onError rolls it back if
                    // that page fails.
                    pageNum += 1;
                    loadUnbindList(pageNum);
                } else {

                    recyclerView.setNoMore(true);
                }
            }
        });

        recyclerView.setFooterViewColor(2131034195, 2131034281, 2131034147);
        recyclerView.setHeaderViewColor(2131034195, 2131034281, android.R.color.white);
        recyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");//设置底部加载文字提示

    }

    @Override
    protected void afterInit() {
        // First load of page 1; every later load comes from the refresh or load-more listener.
        loadUnbindList(pageNum);
    }

    @Override
    protected int getLayoutId() {
        return 2131427576;
    }

    /***
     *
     * 拉取列表
     */
    private void loadUnbindList(int pageNum) {
        // The parameter shadows the field, so the request and the rollback in onError use the page
        // this call was made for, even if the field changes before the response arrives. The body
        // filters by machine type and by the trimmed SN text, which may be empty.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", machineType);//类型(4为电签机)
        jsonObject.put("snCode", getSnCode());//机具sn
        jsonObject.put("pageNum", pageNum);//第几页
        jsonObject.put("pageSize", 20);//页面长度
        // POST with the JSON body and the saved session cookie as a header; the body comes back as
        // a raw string and is parsed with Gson in onNext.
        Observable<Response<String>> call = HttpClient.post(ApiUrls.UNBIND_LIST)
                .upJson(jsonObject.toJSONString())
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
        // The request runs on an IO thread and results are delivered on the main thread, where the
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
                        // Registering the disposable lets disposeRequests in onDestroy cancel a
                        // request still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> responseData) {
                        logResponse(responseData);
                        Logger.debug("机具解绑列表"+responseData.body());
                        UnbundDTO model = new Gson().fromJson(responseData.body(), UnbundDTO.class);
                        // A code of 1 means success; any other code shows the server's message and
                        // leaves the list as it was.
                        if (model.getCode() == 1) {
                            total = model.getData().getTotal();
                            List<UnbundDTO.DataDTO.RowsDTO> rowsDTOS = model.getData().getRows();
                            appendRows(rowsDTOS);
                            // The empty layout follows the size of this page only, not the total
                            // loaded so far.
                            if (rowsDTOS.size() == 0) {
                                // 显示空布局
                                emptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                emptyLayout.setVisibility(View.GONE);
                            }
                            // 20 matches the pageSize sent in the request.
                            recyclerView.refreshComplete(20);
                            // The listener is set again after each successful load; tapping an
                            // item's unbind action opens the confirmation dialog for that item's
                            // SN.
                            adapter.setListener(new UnbindAdapter.OnUnbindClickListener() {
                                @Override
                                public void onUnbindClick(String sn, int pos) {
                                    showUnbindDialog(sn);
                                }
                            });
                        } else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Loading must be dismissed here because onComplete is not called after an
                        // error.
                        dismissLoading();
                        // Rolls back a failed load-more so the next pull retries the same page: a
                        // failure loading page 3 returns the field to 2. Page 1 is never rolled
                        // back, and a field that a refresh has already set to another page is left
                        // alone.
                        if (pageNum > 1 && UnbundlingActivity.this.pageNum == pageNum) {
                            UnbundlingActivity.this.pageNum = pageNum - 1;
                        }
                        recyclerView.refreshComplete(20);
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        // On the success path this runs after onNext, so the spinner stops even
                        // when the code was not 1.
                        dismissLoading();
                        recyclerView.refreshComplete(20);
                    }
                });
    }

    private void appendRows(List<UnbundDTO.DataDTO.RowsDTO> rowsDTOS) {
        // loadedCount must grow by exactly the rows added, because it drives the load-more check.
        adapter.addAll(rowsDTOS);
        loadedCount += rowsDTOS.size();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions registered with addDisposable so no callback touches the
        // views of a destroyed activity.
        disposeRequests();
    }

    public String getSnCode() {
        // Read at request time and trimmed; an empty string is sent when nothing was entered.
        return snInput.getText().toString().trim();
    }
    private void checkCameraPermission() {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        // When the permission is missing, a tip dialog first explains why the camera is needed and
        // its button continues to the request; when it is already granted the scanner path starts
        // at once.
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
        // The clicked view is not used; this only continues to the permission request.
        startScan();
    }

    private void startScan() {
        // On grant the scanner opens with request code 111, which onActivityResult matches. A
        // permanent denial shows a tip pointing to the app settings, and a plain denial does
        // nothing.
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(UnbundlingActivity.this, DefinedActivity.class);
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
            // Extras may be absent, in which case the scan result is ignored.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text in result_string; 2 reports a failed decode.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                // The scanned text goes into the SN field before the refresh, because the refresh
                // reads its filter from that field; the cursor is then placed at the end of the
                // text.
                snInput.setText(result);
                snInput.setSelection(String.valueOf(result).length());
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
                // consumes it; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    recyclerView.forceToRefresh();
                    return true;
                }
                return false;
            }
        });
    }
    private void showUnbindDialog(String sn) {
        // Stored in a field so unbindMachine's success handler can dismiss it.
        dialog = new Dialog(this, 2131820837);
        View view = View.inflate(this, 2131427675, null);
        dialog.setContentView(view);
        // Not cancelable, so back presses and outside taps do not close it; only the cancel button
        // or a successful unbind does.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        int gravity = Gravity.CENTER;
        window.setGravity(gravity);
        window.setWindowAnimations(2131821606);
        double widthP = 0.8;
        // Width is 80% of the screen width, truncated: a 1080-pixel-wide screen gives 864. The
        // height wraps the content.
        int width = (int) (DensityUtils.getScreenWidth(activity) * widthP);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        dialog.show();
        TextView tv_cancel = view.findViewById(R.id.tv_hide);
        TextView tv_unbind = view.findViewById(R.id.tv_unbind);

        tv_unbind.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // sn is the value captured from the row that opened this dialog.
                unbindMachine(sn);
            }
        });
        tv_cancel.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void unbindMachine(String sn) {
        // GET with the SN as a query parameter and the saved session cookie as a header.
        Observable<Response<String>> call = HttpClient.get(ApiUrls.UNBIND_MACHINE)
                .params("snCode",sn)
                .headers("cookie", SpUtils.getString("cookie"))
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>());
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
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> responseData) {
                        logResponse(responseData);
                        Logger.debug("解绑返回"+responseData.body());
                        BaseModel model = new Gson().fromJson(responseData.body(), BaseModel.class);
                        // On success the dialog closes and forceToRefresh reloads page 1 from the
                        // server. On failure the dialog stays open and the server's message is
                        // shown.
                        if (model.getCode() == 1) {
                            dialog.dismiss();
                            showToast("机具解绑成功！");
                            recyclerView.forceToRefresh();
                        } else {
                            showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading indicator is dismissed; the confirmation dialog stays
                        // open so the user can try again.
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(true);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
