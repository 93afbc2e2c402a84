/*
 * Shows the SN code ranges the caller selected and transfers them to a partner. init lists the
 * "dataDTOS" ranges and registers this activity with AppNavigator. The user picks a partner in
 * MachineSelectionpartnerowerActivity (request 102), which sets ownerId. A confirmation dialog
 * then leads to requestTransfer, which posts copartnerId, machineType and the ranges as JSON with
 * the saved cookie. On response code 1, it posts "successfulTransfer" on EventBus and calls
 * AppNavigator.finishActivities.
 */
package com.obvetor.zhongys.agent.activity.other;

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

import http.HttpClient;
import api.ApiUrls;
import request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.lzy.okgo.convert.StringConvert;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import app.base.AppNavigator;
import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选中划拨
 */
public class MachineSelectionpartnerActivity extends BaseActivity {
    RelativeLayout transferLayout;
    TextView ownerNameText;
    TextView checkedCountText;
    /**
     * Count passed by the caller and displayed as-is. It is not derived from selectedItems.
     */
    int checkedNumber;
    LinearLayout transferButton;
    TextView transferButtonText;
    Dialog confirmDialog;
    /**
     * Empty until a partner is returned from the picker. The transfer button refuses to continue
     * while it equals "".
     */
    String ownerId = "";
    private LRecyclerView recyclerView = null;
    private SnCodeRangeAdapter adapter = null;
    private LRecyclerViewAdapter lRecyclerAdapter = null;
    /**
     * Replaced in init by the Intent's "dataDTOS" list. The same list both feeds the adapter and
     * is sent as "ranges".
     */
    List<ToolsSnCodeDTO.DataDTO> selectedItems = new ArrayList<>();
    int machineType;
    @Override
    protected int getLayoutId() {
        return 2131427460;
    }

    @Override
    protected void init() {
        // Registering here puts this screen among the activities that
        // AppNavigator.finishActivities is called on after a successful transfer.
        AppNavigator.addActivity(this);
        checkedNumber = getIntent().getIntExtra("CheckedNumber",0);
        selectedItems = (List<ToolsSnCodeDTO.DataDTO>) getIntent().getSerializableExtra("dataDTOS");
        machineType = getIntent().getIntExtra("machineType",0);
        TitlebarView titlebarView = findViewById(R.id.title);
        // 设置标题大小
        titlebarView.setTitleSize(18);
        // 设置右侧文字大小
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        // 设置布局背景
        titlebarView.setBackgroundResource(2131035103);
        // machineType 4 gets one suffix and every other value gets the other.
        titlebarView.setTitle("机具划拨" + ((machineType == 4) ? "(电签机)" : "(传统机)"));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        transferLayout = findViewById(R.id.transfer_layout);
        ownerNameText = findViewById(R.id.owner_name_text);
        checkedCountText = findViewById(R.id.checked_count_text);
        checkedCountText.setText(String.valueOf(checkedNumber));
        transferButton = findViewById(R.id.transfer_button);
        transferButtonText = findViewById(R.id.transfer_button_text);
        transferButtonText.setText("立即划拨");

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new SnCodeRangeAdapter(MachineSelectionpartnerActivity.this);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        adapter.setData(selectedItems);
        // Pull-to-refresh and load-more are off, so the list shows exactly the ranges passed in.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreEnabled(false);
        transferLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(MachineSelectionpartnerActivity.this, MachineSelectionpartnerowerActivity.class);
                startActivityForResult(intent,102);
            }
        });

        transferButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Blocks the dialog until a partner has been chosen.
                if (ownerId.equals("")) {
                    showToast("请选择划拨的合伙人");
                    return;
                }
                showConfirmDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 102 sets the partner. ownerId is taken from the "owerid" extra, and the
        // label is updated only when that id is non-empty.
        if (resultCode == 102) {
            String realName = data.getStringExtra("realName");
            String recommendCode = data.getStringExtra("recommendCode");
            ownerId = data.getStringExtra("owerid");
            if (!TextUtils.isEmpty(ownerId)) {
                if (!TextUtils.isEmpty(realName)) {
                    // A missing real name, or one starting with "1", is shown as unverified
                    // followed by the recommend code. For example, realName "Li" with code "ABC"
                    // shows "Li(ABC)".
                    if (realName.startsWith("1")) {
                        ownerNameText.setText("未认证(" + recommendCode + ")");
                    } else {
                        ownerNameText.setText(realName + "(" + recommendCode + ")");
                    }
                } else {
                    ownerNameText.setText("未认证(" + recommendCode + ")");
                }
            }
        }
    }

    private void showConfirmDialog() {
        // A new dialog is built on each call and kept in confirmDialog so its buttons can dismiss
        // it. It cannot be cancelled with back or an outside tap.
        confirmDialog = new Dialog(this, 2131820837);
        View view = View.inflate(this, 2131427672, null);
        confirmDialog.setContentView(view);
        confirmDialog.setCancelable(false);
        Window window = confirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        // The width is 80% of the screen width, for example 1080 px gives 864 px. The height wraps
        // the content.
        window.setLayout((int) (DensityUtils.getScreenWidth(activity) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmDialog.show();

        TextView tips = view.findViewById(R.id.tips);
        // The prompt reuses the partner label set in onActivityResult.
        tips.setText("确定将所选机具划拨至" + ownerNameText.getText().toString());
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);

        btnConfirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is closed before the request starts, so the loading indicator is what
                // stays visible.
                confirmDialog.dismiss();
                requestTransfer();
            }
        });

        btnCancel.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                confirmDialog.dismiss();
            }
        });
    }

    private void requestTransfer() {
        JSONObject paramsJson = new JSONObject();
        // The body holds the partner id, the machine type, and the selected range objects
        // serialized by fastjson.
        paramsJson.put("copartnerId",ownerId);
        paramsJson.put("machineType",machineType);
        paramsJson.put("ranges",selectedItems);
        PostRequest<String> request = HttpClient.<String>post(ApiUrls.TRANSFER_MACHINE).upJson(paramsJson.toJSONString());
        // The session cookie stored in SpUtils is sent as a header with the request.
        request.headers("cookie", SpUtils.getString("cookie"));
        request.converter(new StringConvert());
        // The request runs on the io scheduler, and its callbacks come back on the main thread.
        // The loading indicator is shown when the subscription starts.
        request.adapt(new ObservableResponse<String>())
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
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets disposeRequests in onDestroy cancel a
                        // request that is still running.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        logResponse(response);
                        // The body is parsed with Gson as a loginDTO. Code 1 means success, and
                        // any other code shows the server's message.
                        loginDTO response1 = new Gson().fromJson(response.body(), loginDTO.class);
                        if (response1.getCode() == 1) {
                            showToast("划拨成功！");
                            EventBus.getDefault().post("successfulTransfer");
                            AppNavigator.finishActivities();
                        } else {
                            showToast(response1.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parse error, the loading indicator is dismissed and a
                        // generic network toast is shown.
                        e.printStackTrace();
                        dismissLoading();
                        recyclerView.setPullRefreshEnabled(false);
                        showToast("您当前的网络状况不佳,请检查网络或者重试");
                        logResponseError(null);
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // disposeRequests cancels the tracked subscriptions, so no callback touches this activity
        // after it is destroyed.
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected void afterInit() {
    }


}
