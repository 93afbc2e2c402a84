/*
 * Lets the user narrow a list by SN (typed or scanned), by a template picked on
 * RevenuescreeningActivity, and by a date range, then returns these with result code 101.
 * initViews reads the current values from the launching intent and shows those that are set.
 * onClick routes each button to scanning, template picking, the date picker, reset or confirm.
 * Picked and scanned values come back through onActivityResult: the template picker is recognised
 * by result code 101 and the scanner by request code 111. Confirm packs fresh extras under the
 * same keys initViews reads.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.CalendarPickerDialog;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PermissionUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.permission.PermissionCallback;

public class ScreeningReplaceTemplateActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener {

    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.sn)
    EditText sn;
    @BindView(R.id.activity_policy)
    TextView activityPolicy;
    @BindView(R.id.time)
    TextView time;
    /**
     * Read from "machineType", 4 when absent, and passed on as "type" to the template picker.
     */
    private int machineType;
    private String snCode, activityPolicyId,activityPolicyName;
    private String startTime,endTime;//时间
    private CalendarPickerDialog dateRangeDialog;

    /**
     * Leaving by the title bar finishes without setResult, so the caller gets RESULT_CANCELED.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The template picker is recognised by result code 101, not by its request code; the id is
        // stored for confirm and the name is shown.
        if (resultCode ==101){
            activityPolicyId = data.getStringExtra("proceedsTemplateId");
            activityPolicyName = data.getStringExtra("proceedsTemplateIdName");
            activityPolicy.setText(activityPolicyName);
        }
        // Request code 111 comes from openScanner; result_type 1 holds the text, put into sn with
        // the cursor at its end, and result_type 2 means the barcode could not be parsed.
        if (requestCode == 111) {
            /**
             * 处理扫码结果
             */
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");
                sn.setText(snCode);
                sn.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }

    @OnClick({R.id.scan_bt, R.id.machine_type, R.id.time_lable, R.id.reset, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_bt:
                checkCameraAndScan();
                break;
            case R.id.machine_type://模版
                // The picker gets the machine type and answers through onActivityResult.
                Intent templateIntent = new Intent(activity, RevenuescreeningActivity.class);
                templateIntent.putExtra("type", machineType);
                startActivityForResult(templateIntent,101);
                break;
            case R.id.time_lable:
                showDateRangeDialog();
                break;
            case R.id.reset:
                resetFields();
                break;
            case R.id.confirm:
                // A new intent carries only these extras, under the keys initViews reads. The SN
                // comes from the field's current text, so typed edits are returned too, not just a
                // scanned snCode.
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("snCode", sn.getText().toString());
                intent.putExtra("activityPolicyId", activityPolicyId);
                intent.putExtra("activityPolicyName", activityPolicyName);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                setResult(101, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return 2131427503;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titlebarView.setOnViewClick(this);

        // Every other value below is shown only when non-empty, and the range only when both ends
        // are set, so an absent extra leaves its view blank.
        machineType = getIntent().getIntExtra("machineType", 4);//机具类型

        snCode = getIntent().getStringExtra("snCode");
        activityPolicyId = getIntent().getStringExtra("activityPolicyId");
        activityPolicyName = getIntent().getStringExtra("activityPolicyName");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        if (!TextUtils.isEmpty(snCode)){
            sn.setText(snCode);
        }
        if (!TextUtils.isEmpty(activityPolicyName)){
            activityPolicy.setText(activityPolicyName);
        }
        // Shown as "start-end" with no spaces, the same format onDateRangeSelected uses.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            time.setText(DateUtils2.toDotDate(startTime) + "-" + DateUtils2.toDotDate(endTime));
        }
    }

    @Override
    public Object createPresenter() {
        return null;
    }


    /**
     * Any earlier dialog is dismissed and a new one is built from the current range, so the picker
     * opens on the last choice.
     */
    private void showDateRangeDialog() {
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarPickerDialog(activity, startTime, endTime, false, 2131820860);
        dateRangeDialog.onOnclickListener(ScreeningReplaceTemplateActivity.this::onDateRangeSelected);
        dateRangeDialog.show();
    }

    private void checkCameraAndScan() {

        // Without the camera grant, a confirm dialog comes first, and confirming reaches
        // openScanner through onCameraRationaleConfirm.
        if (!new RxPermissions((FragmentActivity) activity).isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showConfirmDialog(activity, "\u9700\u8981\u60a8\u7684\u540c\u610f\u624d\u80fd\u4f7f\u7528\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u4e0a\u6743\u9650\u5c06\u7528\u4e8e\u626b\u7801", this::onCameraRationaleConfirm);
        } else {
            openScanner();
        }
    }


    private void onCameraRationaleConfirm(View view) {

        openScanner();
    }

    private void onDateRangeSelected(String startTime1, String endTime1) {
        if (TextUtils.isEmpty(startTime1) && TextUtils.isEmpty(endTime1)) {
            startTime = "";
            endTime = "";
            time.setText("");
        } else {
            startTime = "" + startTime1;
            endTime = "" + endTime1;
            time.setText(DateUtils2.toDotDate(startTime) + "-" + DateUtils2.toDotDate(endTime));
        }
        dateRangeDialog.dismiss();
    }

    private void openScanner() {
        // Only onGranted launches the scanner, with request code 111; denial shows a hint about
        // the app settings, and cancel does nothing.
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onCancel() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Clears state and views together; machineType is kept, and nothing reaches the caller until
     * confirm.
     */
    private void resetFields() {
        snCode = "";
       activityPolicyId  = "";
        activityPolicyName  = "";
        startTime  = "";
        endTime = "";
        sn.setText("");
        activityPolicy.setText("");
        time.setText("");
    }
}
