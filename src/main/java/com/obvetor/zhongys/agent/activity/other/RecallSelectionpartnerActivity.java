/*
 * Confirms and submits the recall of selected machine serial-number ranges from a partner back to
 * stock. init reads the selection count, the range list, machineType and the partner's name, code
 * and id from the intent, shows them, and lists the ranges in a static list. Tapping the recall
 * area requires a partner id, then opens a confirmation dialog whose OK button calls
 * requestRecall. That request posts the partner id, machineType and the same range list. On
 * success it posts the string successfulTransfer over EventBus and moves to the home screen
 * through AppNavigator, with which init registered this activity.
 */
package com.obvetor.zhongys.agent.activity.other;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DensityUtils;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.adapter.SnCodeRangeAdapter;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.ToolsSnCodeDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;

import io.reactivex.functions.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import app.base.AppNavigator;
import app.util.ClickHelper.ViewClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import api.ApiUrls;
import http.HttpClient;
import io.reactivex.schedulers.Schedulers;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;

import java.util.ArrayList;
import java.util.List;

public class RecallSelectionpartnerActivity extends BaseActivity {
    /**
     * Count the caller passes under CheckedNumber; it is only displayed and is not recomputed from
     * dataList.
     */
    int checkedNumber;
    TextView copartnerNameView;
    TextView checkedCountView;
    LinearLayout recallLayout;
    TextView recallButton;
    /**
     * Replaced in init by the list from the dataDTOS extra; the same list feeds the adapter and is
     * sent as ranges in the recall request.
     */
    List<ToolsSnCodeDTO.DataDTO> dataList = new ArrayList<>();
    int machineType;
    Dialog confirmDialog;
    String name;
    String code;
    /**
     * A non-empty id is required before the confirmation dialog can open.
     */
    String copartnerId = "";
    private LRecyclerView recyclerView = null;
    private SnCodeRangeAdapter adapter = null;
    private LRecyclerViewAdapter wrapperAdapter = null;
        @Override
    protected void init() {
        // Registers this activity with AppNavigator, which is later asked to go home after a
        // successful recall.
        AppNavigator.register(this);
        checkedNumber = getIntent().getIntExtra("CheckedNumber",0);
        // Unchecked cast of the Serializable extra to the list type that the adapter and the
        // request body use.
        dataList = (List) getIntent().getSerializableExtra("dataDTOS");
        machineType = getIntent().getIntExtra("machineType", 0);
        name = getIntent().getStringExtra("name");
        code = getIntent().getStringExtra("code");
        copartnerId = getIntent().getStringExtra("copartnerId");
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(R.drawable.nav_icon_back);
        titlebar.setBackgroundResource(R.color.white);
        // machineType 4 adds the 电签机 suffix; any other value, including the default 0, gets 传统机.
        titlebar.setTitle("机具召回" + (machineType == 4 ? "(电签机)" : "(传统机)"));
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                  finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        RelativeLayout copartner= findViewById(R.id.copartner);
        copartnerNameView = findViewById(R.id.copartnerName);
        // The partner label is set only when an id is present. An empty name, or one beginning
        // with 1, is shown as 未认证 with the code in parentheses; any other name is shown followed
        // by the code.
        if (!TextUtils.isEmpty(copartnerId)){
            if (!TextUtils.isEmpty(name)){
                if (name.startsWith("1")){
                    copartnerNameView.setText("未认证"+"(" + code + ")");
                }else{
                    copartnerNameView.setText(name + "(" + code + ")");
                }
            }else {
                copartnerNameView.setText("未认证"+"(" + code + ")");
            }
        }
        checkedCountView = findViewById(R.id.checkedCount);
        checkedCountView.setText(String.valueOf(checkedNumber));
        recallLayout = findViewById(R.id.recallLayout);
        recallButton = findViewById(R.id.recall);
        recallButton.setText("立即召回");
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SnCodeRangeAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // The rows come straight from the intent, which is why pull refresh and load-more are
        // turned off below.
        adapter.setData(dataList);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(2131099750)
                .setPadding(2131099751)
                .setColorResource(2131034975)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
        recallLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Without a partner id, only a toast is shown and neither the dialog nor the
                // request happens.
                if (TextUtils.isEmpty(copartnerId)){
                    showToast("请选择合伙人");
                    return;
                }
                showConfirmDialog();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recall_selectionpartner;
    }

    @Override
    protected void afterInit() {

    }
    /**
     * Builds the body with fastjson, turning dataList into the ranges array, and posts it with the
     * saved cookie; the callbacks run on the main thread.
     */
    private void requestRecall(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("copartnerId",copartnerId);
        jsonObject.put("machineType",machineType);
        jsonObject.put("ranges", dataList);
        HttpClient.post(ApiUrls.RECALL_COPARTNER)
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
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        Gson gson = new Gson();
                        loginDTO DTO = gson.fromJson(response.body(), loginDTO.class);
                        // Only code 1 counts as success; the response is parsed as loginDTO, and
                        // only its code and message are read.
                        if (DTO.getCode()==1){
                            showToast("召回成功！");
                            // The plain string successfulTransfer goes to the default EventBus
                            // before navigation to the home screen.
                            EventBus.getDefault().post("successfulTransfer");
                            AppNavigator.toHome();
                        }else{
                            showToast(DTO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(false);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked so that disposeRequests in onDestroy cancels a recall that is
                        // still pending.
                        addDisposable(d);
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showConfirmDialog(){
        // A new dialog is built on each call and stored in confirmDialog, which the OK and Cancel
        // handlers dismiss.
        confirmDialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.transfer_dialog_layout, null);
        confirmDialog.setContentView(view);
        //点击外部是否可以取消
        confirmDialog.setCancelable(false);
        // The window is centred, animated with the transfer style and sized to 80% of the screen
        // width, for example 864 px on a 1080 px screen.
        Window window = confirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.transfer_diloag_style);
        int width = DensityUtils.getScreenWidth(activity);
        window.setLayout((int) ((double) width * 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
        // show runs before the message text and button listeners are set; these views belong to
        // the inflated layout, so setting them afterwards still takes effect.
        confirmDialog.show();
        TextView content = view.findViewById(R.id.message);
        content.setText("确定将所选机具召回至库存？");
        TextView ok = view.findViewById(R.id.ok);
        TextView cancel = view.findViewById(R.id.cancel);
        ok.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The dialog closes first, and the recall is sent only from here, after the user
                // confirms.
                confirmDialog.dismiss();
                requestRecall();
            }
        });
        cancel.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
