/*
 * Lets the user edit a machine filter and hands it back to the caller: a start and end SN code, an
 * income template, and a date range. init seeds the widgets from the Intent extras. The user can
 * then type or scan SN codes (camera permission, then DefinedActivity, request 111), pick a
 * template in RevenuescreeningActivity (request 101), or choose dates in a CalendarPickerDialog.
 * Confirm returns every value with result code 101. Reset clears the values but keeps the screen
 * open.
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

import app.permission.PermissionCallback;

import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 机具筛选
 */
public class MachineSelectionActivity extends BaseActivity {
    /**
     * Read from the caller's Intent and only forwarded to the template picker.
     */
    int machineType;
    EditText startSnEdit;
    EditText endSnEdit;
    ImageView startScanIcon;
    ImageView endScanIcon;
    RelativeLayout templateLayout;
    LinearLayout resetLayout;
    LinearLayout confirmLayout;
    TextView dateText;
    TextView labelText;
    TextView templateText;
    /**
     * These start empty, are overwritten from the Intent in init (a missing extra makes them
     * null), are cleared by resetFilters, and are returned on confirm.
     */
    String startSnCode = "";
    String endSnCode = "";
    String proceedsTemplateId = "";
    String activityStartDate = "";
    String activityEndDate = "";
    String proceedsTemplateIdName = "";
    private CalendarPickerDialog dateRangeDialog;
    String scanResult = "";
    /**
     * Set to 1 by the start scan icon and 2 by the end scan icon before the camera flow starts.
     * onActivityResult uses it to decide which box receives the scanned text.
     */
    int scanTarget;

    @Override
    protected int getLayoutId() {
        return 2131427459;
    }

    @Override
    protected void init() {
        // The caller passes its current filter so the screen reopens showing it.
        machineType = getIntent().getIntExtra("machineType",0);
        startSnCode = getIntent().getStringExtra("startSnCode");
        endSnCode = getIntent().getStringExtra("endSnCode");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateIdName = getIntent().getStringExtra("proceedsTemplateIdName");
        activityStartDate = getIntent().getStringExtra("activityStartDate");
        activityEndDate = getIntent().getStringExtra("activityEndDate");
        TitlebarView titlebarView = findViewById(R.id.title);
        // 设置标题大小
        titlebarView.setTitleSize(18);
        // 设置右侧文字大小
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        // 设置布局背景
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        startSnEdit = findViewById(R.id.start_sn_edit);
        endSnEdit = findViewById(R.id.end_sn_edit);
        startScanIcon = findViewById(R.id.start_scan_icon);
        endScanIcon = findViewById(R.id.end_scan_icon);
        templateLayout = findViewById(R.id.template_layout);
        labelText = findViewById(R.id.label_text);
        templateText = findViewById(R.id.template_text);
        dateText = findViewById(R.id.date_text);
        resetLayout = findViewById(R.id.reset_layout);
        confirmLayout = findViewById(R.id.confirm_layout);
        // When the caller sets "choose", only the date label text changes. The date behaves the
        // same.
        boolean isChoose = getIntent().getBooleanExtra("choose",false);
        if(isChoose) {
            labelText.setText("入库时间");
        }

        startScanIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                scanTarget = 1;
                requestCameraPermission();

            }
        });

        endScanIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                scanTarget = 2;
                requestCameraPermission();
            }
        });

        dateText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                showDateRangeDialog();
            }
        });

        // The picker's answer is handled in onActivityResult by result code 101, not by this
        // request code.
        templateLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                Intent intent = new Intent(MachineSelectionActivity.this, RevenuescreeningActivity.class);
                intent.putExtra("machineType",machineType);
                startActivityForResult(intent, 101);
            }
        });

        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                resetFilters();
            }
        });

        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The SN codes come from the edit boxes, trimmed, not from startSnCode and
                // endSnCode, so whatever was typed or scanned wins. The template and dates come
                // from the fields.
                Intent intent = new Intent();
                intent.putExtra("startSnCode", getStartSnCode());
                intent.putExtra("endSnCode", getEndSnCode());
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName", proceedsTemplateIdName);
                intent.putExtra("activityStartDate", activityStartDate);
                intent.putExtra("activityEndDate", activityEndDate);
                setResult(101, intent);
                finish();
            }
        });

        // Only non-empty values are shown. The template label is filled when the template id is
        // present, even though the name is what gets displayed.
        if (!TextUtils.isEmpty(startSnCode)) {
            startSnEdit.setText(startSnCode);
        }
        if (!TextUtils.isEmpty(endSnCode)) {
            endSnEdit.setText(endSnCode);
        }
        if (!TextUtils.isEmpty(proceedsTemplateId)) {
            templateText.setText(proceedsTemplateIdName);
        }
        // A date range is shown as "start-end" only when both ends are present. For example, A and
        // B display as "A-B".
        if (!TextUtils.isEmpty(activityStartDate) && !TextUtils.isEmpty(activityEndDate)) {
            dateText.setText(activityStartDate+"-"+activityEndDate);
        }
    }

    /**
     * Without the camera permission, an explanation dialog is shown and its callback,
     * retryCameraPermission, goes on to openScanner. When the permission is already granted, the
     * scanner opens directly.
     */
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity)activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", MachineSelectionActivity.this::retryCameraPermission);
            return;
        }
        openScanner();
    }

    private void showDateRangeDialog() {
        // Any earlier dialog is dismissed so only one is open. The new one is seeded with the
        // current dates, so it opens on the existing range.
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarPickerDialog(activity, activityStartDate, activityEndDate, false, 2131820860);
        dateRangeDialog.onOnclickListener((startDate, endDate) -> {
            onDateRangeSelected(startDate, endDate);
        });
        dateRangeDialog.show();
    }

    private void retryCameraPermission(View view) {
        openScanner();
    }

    private void onDateRangeSelected(String startDate, String endDate) {
        // The range is cleared only when both dates are empty. Otherwise both are stored and shown
        // as "start-end", so a one-sided choice is kept as given. The dialog closes in either
        // case.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            activityStartDate = "";
            activityEndDate = "";
            dateText.setText("");
        } else {
            activityStartDate = startDate + "";
            activityEndDate = endDate + "";
            dateText.setText(activityStartDate + "-" + activityEndDate);
        }
        dateRangeDialog.dismiss();
    }

    private void openScanner() {
        // PermissionUtil asks for CAMERA again. If granted, DefinedActivity starts with request
        // 111. If denied permanently, a tip points to the app settings. A plain denial does
        // nothing.
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(MachineSelectionActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Clears both the stored values and the widgets. Nothing reaches the caller until confirm is
     * pressed.
     */
    private void resetFilters() {
        startSnCode = "";
        endSnCode = "";
        proceedsTemplateId = "";
        proceedsTemplateIdName = "";
        activityStartDate = "";
        activityEndDate = "";
        startSnEdit.setText("");
        endSnEdit.setText("");
        templateText.setText("");
        dateText.setText("");
    }

    /**
     * Reads the live text, trimmed. For example, " AB12 " returns "AB12".
     */
    public String getStartSnCode() {
        return startSnEdit.getText().toString().trim();
    }

    public String getEndSnCode() {
        return endSnEdit.getText().toString().trim();
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is keyed on the result code alone, so any child finishing with 101 updates the
        // template. Only the template picker is started for that here.
        if (resultCode == 101) {
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateIdName = data.getStringExtra("proceedsTemplateIdName");
            templateText.setText(proceedsTemplateIdName);
        }
        // A scan result is accepted only for request 111 with non-null data and extras. Result
        // type 1 carries the decoded text, and 2 shows a failure toast.
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type: 1 = decoded, 2 = failed
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                // For example, after tapping the end icon scanTarget is 2, so a scan of "AB12"
                // fills the end box with the cursor at position 4.
                if (scanTarget == 1) {
                    startSnEdit.setText(scanResult);
                    startSnEdit.setSelection(String.valueOf(scanResult).length());
                } else if (scanTarget == 2) {
                    endSnEdit.setText(scanResult);
                    endSnEdit.setSelection(String.valueOf(scanResult).length());
                }
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }
}
