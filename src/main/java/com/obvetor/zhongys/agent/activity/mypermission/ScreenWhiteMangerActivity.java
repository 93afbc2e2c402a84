/*
 * Filter form for a whitelist. It takes its starting values from the launching intent and, on
 * submit, returns the partner name, start and end dates and serial code as extras with result code
 * 100. Dates come from one TimePickerHelper whose listener is swapped on each tap to fill the
 * start or the end field. The serial code can be typed or scanned. Scanning checks the camera
 * permission, shows an explanatory dialog when it is missing, then requests it and starts
 * DefinedActivity for a result that onActivityResult writes into the serial field.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.TimePickerHelper;

import butterknife.BindView;
import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.Date;

import app.permission.PermissionCallback;

public class ScreenWhiteMangerActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener {
    /**
     * 二维码扫描查询
     */
    private static final int SCANNIN_GREQUEST_CODE = 111;

    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.name)
    EditText name;

    @BindView(R.id.sncode)
    EditText sncode;

    @BindView(R.id.startTime)
    TextView startTimeTv;

    @BindView(R.id.endTime)
    TextView endTimeTv;

    /**
     * Current filter values. The dates hold yyyy-MM-dd strings or are empty, and any of these
     * fields can be null when the launching intent lacked that extra.
     */
    private String partnerName = "";
    private String startTime = "";
    private String endTime = "";
    private String sn = "";

    /**
     * Created last in initData; showDatePicker relies on it.
     */
    private TimePickerHelper timePicker = null;  // 时间选择

    @Override
    public void initData(Bundle savedInstanceState) {
        initTitleBar();
        loadIntentData();
        timePicker = new TimePickerHelper();
    }

    @Override
    public int getLayoutId() {
        return 2131427586;
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    private void loadIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra. A null or empty date shows the "请选择"
        // placeholder, and a null or empty name or code leaves its box untouched.
        if (intent == null) {
            return;
        }
        partnerName = intent.getStringExtra("partnerName");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        sn = intent.getStringExtra("sn");
        startTimeTv.setText(TextUtils.isEmpty(startTime) ? "请选择" : startTime);
        endTimeTv.setText(TextUtils.isEmpty(endTime) ? "请选择" : endTime);
        if (!TextUtils.isEmpty(sn)) {
            sncode.setText(sn);
        }
        if (!TextUtils.isEmpty(partnerName)) {
            name.setText(partnerName);
        }
    }

    private void initTitleBar() {
        // Looks up the title bar by id again, replacing the bound field, and routes its left
        // button to finish through this activity's listener.
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("添加白名单");
        titlebarView.setRightTextSize(17);
        titlebarView.setOnViewClick(this);
    }

    @OnClick({R.id.submit, R.id.startTimeLin, R.id.endTimeLin, R.id.reset, R.id.btn_scan})
    void onClick(View v) {
        // Taps that come too fast are ignored for every button here, submit included.
        if (ClickGuard.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.submit:
                this.submitFilter();
                break;

            case R.id.startTimeLin:
                showDatePicker(false);
                break;
            case R.id.endTimeLin:
                showDatePicker(true);
                break;
            case R.id.reset:
                this.resetFilter();
                break;
            case R.id.btn_scan:
                checkCameraPermission();
                break;

        }

    }
    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onRightClick() {

    }

    private void showDatePicker(boolean isEndtime){
        // The helper holds a single listener, so it is replaced on each call. The captured flag
        // decides which field gets the picked date; tapping the end row and then picking a date
        // writes endTime.
        this.timePicker.setListener((date, view) -> this.onDateSelected(isEndtime, date, view));
        this.timePicker.showTimePicker(this, 2131428096);
    }

    private void onDateSelected(boolean isEndtime, Date date, View view){
        if(isEndtime){
            this.endTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            this.endTimeTv.setText(this.endTime);
        } else {
            this.startTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            this.startTimeTv.setText(this.startTime);
        }
    }


    /**
     * Clears the stored values and the visible fields but sends no result; the caller sees the
     * filter only after submit.
     */
    private void resetFilter() {
        this.partnerName = "";
        //开始时间
        this.startTime = "";
        //结束时间
        this.endTime = "";
        this.sn = "";

        this.name.setText("");
        this.sncode.setText("");
        this.startTimeTv.setText("请选择");
        this.endTimeTv.setText("请选择");

    }

    private void submitFilter() {
        // Name and code are read from the boxes at submit time, while the dates come from the
        // picker or the intent. Finishing right after setResult delivers the extras to the
        // caller's result handler.
        this.partnerName = name.getText().toString();
        this.sn = sncode.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("partnerName", this.partnerName);
        intent.putExtra("startTime", this.startTime);
        intent.putExtra("endTime", this.endTime);
        intent.putExtra("sn", this.sn);
        this.setResult(100, intent);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are ignored. result_type 1 carries the scanned text,
        // which fills the serial box with the cursor at its end; result_type 2 means decoding
        // failed.
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (data == null) {
                return;
            }
            //处理扫描结果（在界面上显示）
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                sn = bundle.getString("result_string");
                sncode.setText(sn);
                sncode.setSelection(String.valueOf(sn).length());
            } else if (bundle.getInt("result_type") == 2) {
                //解析二维码/条码失败
                showToast("解析条码失败");
            }
        }

    }

    /**
     * 提示框点击后发起相机权限申请
     */
    private void onRetryPermission(View view) {
        requestCameraPermission();
    }

    /**
     * 相机申请
     */
    private void requestCameraPermission(){
        // On grant the scanner starts; a permanent denial shows a message pointing to the app
        // settings; a plain denial does nothing. context is cast to FragmentActivity, so it has to
        // be one.
        PermissionUtil.request((FragmentActivity) context, new PermissionCallback(){
            @Override
            public void onPermanentlyDenied() {
                showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {

                Intent intent = new Intent(ScreenWhiteMangerActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, "android.permission.CAMERA");
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // When the permission is already held, the request still runs and its grant callback
        // starts the scanner. Otherwise the tip dialog explains the need first, and its button
        // leads to the same request.
        if (rxPermissions.isGranted("android.permission.CAMERA")) {
            requestCameraPermission();
        } else {
            DialogUtils.showTipDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", this::onRetryPermission);
        }
    }

}
