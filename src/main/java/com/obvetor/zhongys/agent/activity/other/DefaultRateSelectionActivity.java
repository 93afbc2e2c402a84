/*
 * Edits the filters for a rate list: an SN code, typed or scanned, a rate template picked on a
 * child screen, and an activity date range picked in a calendar dialog. Initial values come from
 * the starting intent and are shown at the end of init. Confirm returns them with result code 101
 * and takes the SN code from the input box, not from the snCode field. Scanning checks the camera
 * permission, requests it through PermissionUtil, then starts the scanner with request code 111;
 * onActivityResult writes its reply into the input box.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DialogUtils;
import app.util.PermissionUtil;

import com.obvetor.zhongys.agent.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarPickerDialog;

import app.util.ClickHelper;

import app.permission.PermissionCallback;

/**
 * 筛选页面
 */
public class DefaultRateSelectionActivity extends BaseActivity {

    EditText snInput;
    ImageView scanButton;
    RelativeLayout rateTemplateLayout;
    TextView templateNameText;
    TextView dateRangeText;
    //重置
    LinearLayout clearLayout;
    //确定
    LinearLayout confirmLayout;

    /**
     * SN code from the intent; it only fills the input box and is cleared by reset, while confirm
     * reads the box itself.
     */
    String snCode = "";
    /**
     * The template id and its display name move together: both are read from the intent, replaced
     * from the template screen and returned on confirm.
     */
    String proceedsTemplateId = "";
    String activityStartDate = "";
    String activityEndDate = "";
    private CalendarPickerDialog dateRangeDialog;
    String proceedsTemplateIdName = "";
    int machineType;

    /**
     * Text from the last successful scan.
     */
    String scanResult = "";

    /**
     * Set to 1 by the scan button; a scan result is written into the SN box only in this mode.
     */
    int scanMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rateselection_layout;
    }

    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // If the camera permission is missing, a tip dialog is shown first and its callback goes
        // on to openScanner; if it is granted, the scanner opens at once.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", view -> onCameraPermissionRetry(view));
        } else {
            openScanner();
        }
    }

    private void showDateRangeDialog() {
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        // Built anew each time and seeded with the current activity range, after any earlier
        // dialog is dismissed.
        dateRangeDialog = new CalendarPickerDialog(activity, activityStartDate, activityEndDate, false, R.style.transfer_share_dialog);
        dateRangeDialog.onOnclickListener((calendarBeanStart, calendarBeanEnd) -> onDateRangeSelected(calendarBeanStart, calendarBeanEnd));
        dateRangeDialog.show();
    }

    private void onCameraPermissionRetry(View view) {
        openScanner();
    }

    /**
     * If both ends are empty, the range is cleared to empty strings. Otherwise both are stored and
     * shown joined by "-". The dialog closes in both cases.
     */
    private void onDateRangeSelected(String calendarStart, String calendarEnd) {
        if (TextUtils.isEmpty(calendarStart) && TextUtils.isEmpty(calendarEnd)) {
            activityStartDate = "";
            activityEndDate = "";
            dateRangeText.setText("");
        } else {
            activityStartDate = "" + calendarStart;
            activityEndDate = "" + calendarEnd;
            dateRangeText.setText(activityStartDate + "-" + activityEndDate);
        }
        dateRangeDialog.dismiss();
    }

    /**
     * Goes through PermissionUtil even when the permission is already held; only onGranted starts
     * the scanner, a permanent denial shows the settings hint, and a plain denial does nothing.
     */
    private void openScanner() {
        PermissionUtil.request((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {//直接进行相机调用
                Intent intent = new Intent(DefaultRateSelectionActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Sets every filter to an empty string and empties the three views; the caller sees nothing
     * until confirm.
     */
    private void resetFilter() {
        snCode = "";
        proceedsTemplateId = "";
        proceedsTemplateIdName = "";
        activityStartDate = "";
        activityEndDate = "";
        snInput.setText("");
        templateNameText.setText("");
        dateRangeText.setText("");
    }

    /**
     * Trimmed text of the SN box, so " SN01 " is returned as "SN01", and a blank box gives an
     * empty string.
     */
    public String getSnCode() {
        return snInput.getText().toString().trim();
    }

    @Override
    protected void init() {
        machineType = getIntent().getIntExtra("machineType", 0);
        snCode = getIntent().getStringExtra("snCode");
        //模板
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateIdName = getIntent().getStringExtra("proceedsTemplateIdName");
        //日期区间
        activityStartDate = getIntent().getStringExtra("activityStartDate");
        activityEndDate = getIntent().getStringExtra("activityEndDate");
        //头部--返回
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.icon_fh);
        titlebarView.setBackgroundResource(R.color.color_f5f5f5);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Back closes without a result, so the caller keeps its filters.
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        //SN码
        snInput = findViewById(R.id.sn_code_et);
        TextView scanText = findViewById(R.id.scan_text);
        //扫描
        scanButton = findViewById(R.id.scan_iv);
        //选择模板
        rateTemplateLayout = findViewById(R.id.rate_template_layout);
        //模板名称
        templateNameText = findViewById(R.id.rate_template_text);
        //日期区间
        dateRangeText = findViewById(R.id.dateRange_text);
        //重置
        clearLayout = findViewById(R.id.clest_layout);
        //确定
        confirmLayout = findViewById(R.id.confrim_layout);
        //扫码
        scanButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                scanMode = 1;
                requestCameraPermission();
            }
        });
        //日期区间
        dateRangeText.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog();
            }
        });
        //选择模板
        rateTemplateLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the template picker with request code 101; its answer is accepted under
                // result code 105 in onActivityResult.
                Intent intent = new Intent(DefaultRateSelectionActivity.this, RateTemplatescreeningActivity.class);
                intent.putExtra("machineType", machineType);
                startActivityForResult(intent, 101);
            }
        });
        //重置
        clearLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetFilter();
            }
        });
        //确定
        confirmLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Returns the filters with result code 101, the SN code being whatever the box
                // holds now.
                Intent intent = new Intent();
                intent.putExtra("snCode", getSnCode());
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
                intent.putExtra("activityStartDate", activityStartDate);
                intent.putExtra("activityEndDate", activityEndDate);
                setResult(101, intent);
                finish();
            }
        });
        // Fills the views only with values that are present; the date range needs both ends.
        if (!TextUtils.isEmpty(snCode)) {
            snInput.setText(snCode);
        }
        if (!TextUtils.isEmpty(proceedsTemplateId)) {
            templateNameText.setText(proceedsTemplateIdName);
        }
        if (!TextUtils.isEmpty(activityStartDate) && !TextUtils.isEmpty(activityEndDate)) {
            dateRangeText.setText(activityStartDate + "-" + activityEndDate);
        }
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code rather than the request code, so a 105 reply updates the
        // template.
        switch (resultCode) {
            case 105:
                //模板类型
                proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
                proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
                templateNameText.setText(proceedsTemplateIdName);
                break;
        }
        //处理二维码扫描结果
        if (requestCode == 111) {//处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    if (scanMode == 1) {
                        snInput.setText(scanResult);
                        // Puts the cursor after the inserted text.
                        snInput.setSelection(String.valueOf(scanResult).length());
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("解析条码失败");
                }
            }
        }
    }

}
