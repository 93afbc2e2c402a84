/*
 * Filter screen where the user narrows a terminal list by a start and end serial number and an
 * activity date range, then hands the values back to the caller. init pre-fills the inputs from
 * the extras the caller passed. Serials can be typed or scanned, and scanTarget records which
 * field the next scan result fills. Confirm compares the dates through DateUtils2 and returns the
 * trimmed serials and both dates under result code 101; reset only clears the screen.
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

import app.permission.PermissionCallback;
import app.util.ClickHelper;

public class ReplacetheMachineSelectionActivity extends BaseActivity {

    EditText startSnInput;

    EditText endSnInput;


    ImageView startScanButton;

    ImageView endScanButton;

    TextView dateRangeText;

    LinearLayout resetButton;

    LinearLayout confirmButton;

    RelativeLayout dateRangeLayout;

    TextView hiddenHint;


    /**
     * Overwritten in init by the intent extras, so these may be null; the TextUtils.isEmpty checks
     * treat null and "" alike.
     */
    String startSnCode ="";
    String endSnCode ="";
    String activityStartDate ="" ;
    String activityEndDate ="";
    String scanResult ="";

    /**
     * Set to 1 by the start scan icon and 2 by the end scan icon before scanning; onActivityResult
     * reads it to decide which input receives the scanned text.
     */
    int scanTarget ;
    private CalendarPickerDialog dateDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_screen;
    }

    @Override
    protected void init() {
        // The machineType extra is read but its value is not kept.
        getIntent().getIntExtra("machineType", 0);
         startSnCode = getIntent().getStringExtra("startSnCode");
        endSnCode = getIntent().getStringExtra("endSnCode");
        activityStartDate = getIntent().getStringExtra("activityStartDate");
        activityEndDate = getIntent().getStringExtra("activityEndDate");




        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.drawable.icon_back);
        titlebarView.setBackgroundResource(R.color.app_color_white);

        titlebarView.setTitle("筛选");

        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        startSnInput = super.findViewById(R.id.et_start_sn);
        endSnInput = super.findViewById(R.id.et_end_sn);
        startScanButton = super.findViewById(R.id.iv_start_sn_scan);
        endScanButton = super.findViewById(R.id.iv_end_sn_scan);
        hiddenHint = super.findViewById(R.id.tv_hint_hidden);
        dateRangeLayout= super.findViewById(R.id.rl_date_range);

        // Both views start hidden, and nothing in this class makes them visible again.
        dateRangeLayout.setVisibility(View.GONE );
        hiddenHint.setVisibility(View.GONE);
        TextView hintText = super.findViewById(R.id.tv_hint);
        dateRangeText = super.findViewById(R.id.tv_date_range);
        resetButton = super.findViewById(R.id.ll_reset);
        confirmButton = super.findViewById(R.id.ll_confirm);

        /**
         * 开始S扫码
         */
        startScanButton.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                scanTarget = 1;  // Corresponds to start S扫码

                requestCameraAndScan();

            }

        });
        /**
         * 结束S扫码
         */
        endScanButton.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                scanTarget =2;
                requestCameraAndScan();

            }
        });

        dateRangeText.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {


                showDateDialog();

            }
        });

        resetButton.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                resetFilters();
            }
        });

        confirmButton.setOnClickListener(new ClickHelper.SingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                //当开始时间大于结束时间提示
                if (DateUtils2.isFirstDateAfter(activityStartDate, activityEndDate)) {

                    ToastUtils2.show(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }

                Intent intent = new Intent();
                // Serials come from the inputs at confirm time, not from startSnCode and
                // endSnCode, so typed or scanned edits are what gets returned.
                intent.putExtra("startSnCode",getStartSnCode());
                intent.putExtra("endSnCode", getEndSnCode());
                intent.putExtra("activityStartDate",activityStartDate);
                intent.putExtra("activityEndDate",activityEndDate);

                setResult(101, intent);
                finish();
            }
        });



        if (!TextUtils.isEmpty(startSnCode)) {
            startSnInput.setText(startSnCode);
        }
        if (!TextUtils.isEmpty(endSnCode)) {
            endSnInput.setText(endSnCode);
        }
        // The label is shown as "start-end" only when both dates were passed in.
        if (!TextUtils.isEmpty(activityStartDate) && !TextUtils.isEmpty(activityEndDate)) {
            dateRangeText.setText(activityStartDate+"-"+activityEndDate);
        }

    }

    /**
     * Without camera permission, an explanation dialog is shown and its button leads through
     * retryCameraPermission to openScanner, which makes the actual request. With permission
     * already granted, openScanner is called directly.
     */
    private void requestCameraAndScan() {
        // 创建RxPermissions实例
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);

        // 检查是否已有相机权限
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            // 如果没有权限则显示权限说明对话框
            DialogUtils.showPermissionDialog(
                    activity,
                    "需要您的同意才能使用相机权限，以上权限将用于扫码",
                    view -> retryCameraPermission(view)
            );
            return;
        }
        // 有权限时直接打开扫码
        openScanner();
    }

    /**
     * Any earlier dialog is dismissed before the field is replaced, so only one picker is ever
     * referenced.
     */
    private void showDateDialog() {
        // 如果已存在对话框，先销毁
        if (dateDialog != null) {
            dateDialog.dismiss();
        }

        // The dialog is built with no range selected. If no range is then picked, the current
        // dates and label stay as they are.
        // 创建新的日期选择对话框
        dateDialog = new CalendarPickerDialog( activity, null, null, false,R.style.MyDialog2);

        // 设置回调
        dateDialog.onOnclickListener((startDate, endDate) -> onDateSelected(startDate,endDate));

        // 显示对话框
        dateDialog.show();
    }

    private void retryCameraPermission(View view) {
        openScanner();
    }

    /**
     * Only when both values are empty are the dates and label cleared; if either is present, both
     * fields and the "start-end" label are set. The dialog is dismissed either way.
     */
    private void onDateSelected(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            activityStartDate = "";
            activityEndDate = "";
            dateRangeText.setText("");
        } else {
            activityStartDate =  "" + startTime;
            activityEndDate = "" + endTime;
            dateRangeText.setText(activityStartDate + "-" + activityEndDate);
        }
        dateDialog.dismiss();
    }

    /**
     * Requests the camera permission. If it is granted, DefinedActivity is opened with request
     * code 111, which onActivityResult matches; if it is denied, a tip points the user to the app
     * settings.
     */
    private void openScanner() {
        PermissionUtil.requestPermission((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onRationale() {
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(ReplacetheMachineSelectionActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Clears the stored values, both inputs and the date label; nothing is returned until confirm
     * is tapped.
     */
    private void resetFilters() {
        startSnCode = "";
        endSnCode = "";
        activityStartDate = "";
        activityEndDate = "";
        startSnInput.setText("");
        endSnInput.setText("");
        dateRangeText.setText("");
    }

    /**
     * Trimmed so that leading or trailing spaces are not sent back as part of the serial.
     */
    public String getEndSnCode() {
        return endSnInput.getText().toString().trim();
    }

    public String getStartSnCode() {
        return startSnInput.getText().toString().trim();
    }


    /**
     * Only handles request code 111. A result_type of 1 puts result_string into the input chosen
     * by scanTarget and moves the cursor to its end, 2 shows a failure toast, and any other type,
     * a null intent or missing extras are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == 111) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    scanResult = bundle.getString("result_string");
                    if (scanTarget ==1) {
                        startSnInput.setText(scanResult);
                        startSnInput.setSelection(String.valueOf(scanResult).length());
                    } else if (scanTarget==2) {
                        endSnInput.setText(scanResult);
                        endSnInput.setSelection(String.valueOf(scanResult).length());
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("解析条码失败");
                }
            }
        }
    }



}
