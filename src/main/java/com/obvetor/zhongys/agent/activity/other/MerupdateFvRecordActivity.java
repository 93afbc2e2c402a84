/*
 * Collects filter values for a record list and returns them to the calling screen. Current values
 * arrive as intent extras, are copied into fields by readIntentExtras and shown in the inputs
 * during init. The scan icons, the date text and the template row each open another screen or
 * dialog, and its outcome is written back into those same fields and views. Confirm checks the
 * date pair, then sends every value back with result code 112 and finishes. Reset blanks the
 * fields and views but stays on the screen.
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

import app.dialog.CalendarPickerDialog;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.util.ClickHelper;

import app.permission.PermissionCallback;

import log.Logger;

public class MerupdateFvRecordActivity extends BaseActivity {
    LinearLayout resetLayout;
    LinearLayout confirmLayout;
    String startSnCode;
    String endSnCode;
    /**
     * Template id and name chosen in the template screen. The name is only displayed; both are
     * returned on confirm.
     */
    String proceedsTemplateId;
    String proceedsTemplateName;
    String merInfo;
    String activityStartDate;
    String activityEndDate;
    EditText startSnCodeEdit;
    EditText endSnCodeEdit;
    EditText merInfoEdit;
    ImageView startScanIcon;
    ImageView endScanIcon;
    RelativeLayout templateLayout;
    TextView templateName;
    TextView selectDate;
    /**
     * 1 routes a scan result into the start code box and 2 into the end code box; any other value
     * drops the scan.
     */
    int scanTarget;
    private CalendarPickerDialog dateDialog;
    String scanResult = "";
    /**
     * Passed through unchanged to the template screen as its request parameter. It is separate
     * from proceedsTemplateId, and clearFilters never resets it.
     */
    String templateId;

    @Override
    protected int getLayoutId() {
        return 2131427472;
    }

    @Override
    protected void init() {
        //获取Intent中的数据
        readIntentExtras();
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                MerupdateFvRecordActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        startSnCodeEdit = findViewById(R.id.start_sn_code_edit);
        endSnCodeEdit = findViewById(R.id.end_sn_code_edit);
        merInfoEdit = findViewById(R.id.mer_info_edit);
        startScanIcon = findViewById(R.id.scan_icon);
        endScanIcon = findViewById(R.id.scan_icon2);
        templateLayout = findViewById(R.id.template_layout);
        templateName = findViewById(R.id.template_name);
        selectDate = findViewById(R.id.select_date);
        resetLayout = findViewById(R.id.reset_layout);
        confirmLayout = findViewById(R.id.confirm_layout);
        // Missing or empty extras leave the layout's own text in place.
        if (!TextUtils.isEmpty(startSnCode)) {
            startSnCodeEdit.setText(startSnCode);
        }
        if (!TextUtils.isEmpty(endSnCode)) {
            endSnCodeEdit.setText(endSnCode);
        }
        if (!TextUtils.isEmpty(proceedsTemplateName)) {
            templateName.setText(proceedsTemplateName);
        }
        if (!TextUtils.isEmpty(merInfo)) {
            merInfoEdit.setText(merInfo);
        }
        // The range is shown as "start-end" only when both ends are present.
        if (!TextUtils.isEmpty(activityStartDate) && !TextUtils.isEmpty(activityEndDate)) {
            selectDate.setText(activityStartDate + "-" + activityEndDate);
        }
        startScanIcon.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                // Set before the permission flow, because the scan result comes back later through
                // onActivityResult, which reads this to pick the box.
                scanTarget = 1;
                checkCameraPermission();
            }
        });
        endScanIcon.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                scanTarget = 2;
                checkCameraPermission();
            }
        });
        selectDate.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                showDateDialog();
            }
        });
        templateLayout.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MerupdateFvRecordActivity.this, MerupdateFvScreenTemplatActivity.class);
                // The template screen answers with result code 101, which onActivityResult checks
                // to store the chosen id and name.
                intent.putExtra("templateId", templateId);
                startActivityForResult(intent, 101);
            }
        });
        resetLayout.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                clearFilters();
            }
        });
        confirmLayout.setOnClickListener(new ClickHelper.SimpleClickListener() {
            @Override
            public void onClicked(View v) {
                // Checks run in order: the start is after the end, then only a start, then only an
                // end. Each failure shows a message and keeps the screen open. Both dates empty
                // passes and sends an empty range.
                if (DateUtils2.isFirstDateAfter(activityStartDate, activityEndDate)) {
                    ToastUtils2.showError(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                } else if (!TextUtils.isEmpty(activityStartDate) && TextUtils.isEmpty(activityEndDate)) {
                    ToastUtils2.showHint(MyApplication.getAppContext(), "请选择完整时间");
                    return;
                } else if (TextUtils.isEmpty(activityStartDate) && !TextUtils.isEmpty(activityEndDate)) {
                    ToastUtils2.showHint(MyApplication.getAppContext(), "请选择完整时间");
                    return;
                }
                Intent intent = new Intent();
                // The codes and merchant text are read from the edit boxes at this moment,
                // trimmed, so typing is included. Template and dates come from the fields kept by
                // the pickers.
                intent.putExtra("startSnCode", getStartSnCode());
                intent.putExtra("endSnCode", getEndSnCode());
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);
                intent.putExtra("merInfo", getMerInfo());
                intent.putExtra("activityStartDate", activityStartDate);
                intent.putExtra("activityEndDate", activityEndDate);
                // The caller must match code 112 to read these extras.
                setResult(112, intent);
                MerupdateFvRecordActivity.this.finish();
            }
        });
    }

    private void readIntentExtras() {
        templateId = getIntent().getStringExtra("templateId");
        startSnCode = getIntent().getStringExtra("startSnCode");
        endSnCode = getIntent().getStringExtra("endSnCode");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        merInfo = getIntent().getStringExtra("merInfo");
        activityStartDate = getIntent().getStringExtra("activityStartDate");
        activityEndDate = getIntent().getStringExtra("activityEndDate");
        Logger.d("templateId2=" + templateId);
    }

    private void showDateDialog() {
        // An earlier dialog is closed before a new one replaces the reference, so only the latest
        // one holds the listener.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        // The dialog is given the currently stored range.
        dateDialog = new CalendarPickerDialog(activity, activityStartDate, activityEndDate, false, 2131820860);
        dateDialog.onOnclickListener((startDate, endDate) -> onDateRangeSelected(startDate, endDate));
        dateDialog.show();
    }

    private void onDateRangeSelected(String startDate, String endDate) {
        // Only when both ends come back empty is the range cleared. With either end set, both are
        // stored and shown, and confirm later rejects a one-sided range.
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            activityStartDate = "";
            activityEndDate = "";
            selectDate.setText("");
        } else {
            activityStartDate = startDate + "";
            activityEndDate = endDate + "";
            selectDate.setText(activityStartDate + "-" + activityEndDate);
        }
        // The dialog is closed after the pick is stored, whichever branch ran.
        dateDialog.dismiss();
    }

    private void checkCameraPermission() {
        // If the camera is already allowed, the request goes straight through. Otherwise an
        // explanation dialog comes first, and its button goes on to the same request.
        boolean hasPermission = new RxPermissions((FragmentActivity) activity)
                .isGranted(Manifest.permission.CAMERA);
        if (hasPermission){
            requestCameraPermission();
        }else {
            DialogUtils.showPermissionDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码",
                    view -> requestCameraPermission());
        }

    }

    private void requestCameraPermission() {
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onPermanentlyDenied() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(MerupdateFvRecordActivity.this, DefinedActivity.class);
                // Request code 111 is matched in onActivityResult to handle the scan.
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
        // The template result is keyed on result code 101 from the template screen, not on the
        // request code.
        if (resultCode == 101) {
            proceedsTemplateId = data.getStringExtra("id");
            // The chained assignment stores the name for confirm and also displays it.
            String name = proceedsTemplateName = data.getStringExtra("name");
            templateName.setText(name);
        }
        /** request for pick qr code */
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text and 2 means decoding failed. Other values
            // change nothing.
            if (bundle.getInt("result_type") == 1) {
                scanResult = bundle.getString("result_string");
                if (scanTarget == 1) {
                    startSnCodeEdit.setText(scanResult);
                    // Moves the cursor to the end of the scanned text.
                    startSnCodeEdit.setSelection(String.valueOf(scanResult).length());
                } else if (scanTarget == 2) {
                    endSnCodeEdit.setText(scanResult);
                    endSnCodeEdit.setSelection(String.valueOf(scanResult).length());
                }
            } else if (bundle.getInt("result_type") == 2) {
                showError("解析条码失败");
            }
        }
    }


    /**
     * Only resets this screen. The caller sees the cleared values after confirm, and templateId is
     * kept for the template screen.
     */
    private void clearFilters() {
        startSnCode = "";
        endSnCode = "";
        proceedsTemplateId = "";
        proceedsTemplateName = "";
        merInfo = "";
        activityStartDate = "";
        activityEndDate = "";
        startSnCodeEdit.setText("");
        endSnCodeEdit.setText("");
        merInfoEdit.setText("");
        templateName.setText("");
        selectDate.setText("");
    }

    /**
     * Trimmed so stray spaces from typing or scanning are not sent back.
     */
    public String getStartSnCode() {
        return startSnCodeEdit.getText().toString().trim();
    }

    public String getEndSnCode() {
        return endSnCodeEdit.getText().toString().trim();
    }

    public String getMerInfo() {
        return merInfoEdit.getText().toString().trim();
    }

}
