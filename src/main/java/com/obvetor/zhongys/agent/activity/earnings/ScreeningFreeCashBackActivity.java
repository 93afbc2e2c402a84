/*
 * A filter form for a free-cashback listing, with six criteria. They are SN code (typed or
 * scanned), merchant name, machine type, credit status, a policy template chosen on
 * ScreenTemplatActivity, and a credit date range. initParams fills the form from the launching
 * intent. Radio listeners, the template result (request 101), the scanner result (request 111) and
 * the calendar dialog then update the fields. Query writes every value onto the launching intent
 * and finishes with result 112, while clear resets fields and views but keeps the screen open.
 * Scanning first goes through a camera permission check, then starts DefinedActivity.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.base.ActivityRouter;
import app.dialog.CalendarPickerDialog;
import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;

import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import app.permission.PermissionCallback;

public class ScreeningFreeCashBackActivity extends MyActivity {
    /**
     * These views are looked up by id in initViews rather than bound by annotation.
     */
    EditText snCodeEdit;
    TextView templateNameView;
    RadioGroup machineTypeGroup;
    RadioGroup creditStatusGroup;
    RadioButton machineAllRadio;
    RadioButton machineType4Radio;
    RadioButton machineType2Radio;
    RadioButton creditAllRadio;
    RadioButton creditZeroRadio;
    RadioButton creditOneRadio;
    TextView dateRangeView;
    ImageView scanButton;

    private EditText merNameEdit;
    private String snCode = "";
    /**
     * -1 means all; 0 and 1 come from creditZeroRadio and creditOneRadio.
     */
    private int creditStatus = -1;
    /**
     * -1 means all; 4 comes from btn3 and 2 from machineType2Radio.
     */
    private int machineType = -1;
    /**
     * Empty means no date range; both ends are set together by onDateRangeSelected or cleared by
     * resetForm.
     */
    private String creditStartTime = "";
    private String creditEndTime = "";
    private String merName;
    /**
     * Filled from the template screen's result (request 101) and emptied by resetForm.
     */
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    private CalendarPickerDialog dateRangeDialog;
    String title = "";

    @Override
    public int getLayoutId() {
        return 2131427434;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitlebarView titlebarView = findViewById(R.id.title);
        scanButton = findViewById(R.id.scanButton);
        merNameEdit = findViewById(R.id.merNameEdit);
        snCodeEdit = findViewById(R.id.snCodeEdit);
        templateNameView = findViewById(R.id.templateNameView);
        machineTypeGroup = findViewById(R.id.rg_1);
        creditStatusGroup = findViewById(R.id.creditStatusGroup);
        machineAllRadio = findViewById(R.id.btn1);
        machineType4Radio = findViewById(R.id.btn3);
        machineType2Radio = findViewById(R.id.machineType2Radio);
        creditAllRadio = findViewById(R.id.creditAllRadio);
        creditZeroRadio = findViewById(R.id.creditZeroRadio);
        creditOneRadio = findViewById(R.id.creditOneRadio);
        dateRangeView = findViewById(R.id.dateRangeView);

        // Runs after the lookups because it checks radio buttons and fills text views, and before
        // setTitle because the title comes from the intent.
        initParams();
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle(title);
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        // The scan icon only starts the permission flow; the scanner itself opens from onGranted.
        scanButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                checkCameraPermission();
            }
        });

        // Attached after initParams. One listener class serves both groups because their button
        // ids are distinct, so a single switch covers both.
        machineTypeGroup.setOnCheckedChangeListener(new OptionCheckedListener());
        creditStatusGroup.setOnCheckedChangeListener(new OptionCheckedListener());
    }

    @OnClick({R.id.queryButton, R.id.clearButton,R.id.templateNameView,R.id.dateRangeView})
    public void onClick(View view) {
        // Taps too close to the previous one are dropped here, in addition to the binding's
        // debouncing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.queryButton:
                // The text fields are read only at query time; typed text reaches snCode and
                // merName only here.
                snCode = snCodeEdit.getText().toString();
                merName = merNameEdit.getText().toString();
                // The launching intent is reused as the result, so extras not rewritten here, such
                // as title, go back unchanged.
                Intent intent = getIntent();
                intent.putExtra("creditStatus", creditStatus);
                intent.putExtra("snCode", snCode);
                intent.putExtra("machineType", machineType);
                intent.putExtra("creditStartTime", creditStartTime);
                intent.putExtra("creditEndTime", creditEndTime);
                intent.putExtra("merName", merName);
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);
                setResult(112, intent);
                finish();
                break;

            case R.id.clearButton:
                resetForm();
                break;
            case R.id.templateNameView:
                // The chosen template returns through onActivityResult with request code 101.
                ActivityRouter.of(context).withTarget(ScreenTemplatActivity.class)
                        .putString2("title","冻结返现活动政策")
                        .withRequestCode(101)
                        .start();
                break;
            case R.id.dateRangeView:
                showDateRangePicker();
                break;
            default:
                break;
        }
    }

    class OptionCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btn1:
                    machineType = -1;
                    break;
                case R.id.btn3:
                    machineType = 4;
                    break;
                case R.id.machineType2Radio:
                    machineType = 2;
                    break;
                case R.id.creditAllRadio:
                    creditStatus = -1;
                    break;
                case R.id.creditZeroRadio:
                    creditStatus = 0;
                    break;
                case R.id.creditOneRadio:
                    creditStatus = 1;
                    break;

                default:
                    break;
            }
        }
    }


    private void initParams() {
        Intent intent = getIntent();
        // Without an intent the defaults stay and no radio button is checked.
        if (intent == null) return;
        title = intent.getStringExtra("title");
        creditStatus = intent.getIntExtra("creditStatus", -1);
        snCode = intent.getStringExtra("snCode");
        machineType = intent.getIntExtra("machineType", -1);
        creditStartTime = intent.getStringExtra("creditStartTime");
        creditEndTime = intent.getStringExtra("creditEndTime");
        merName = intent.getStringExtra("merName");
        proceedsTemplateId = intent.getStringExtra("proceedsTemplateId");
        proceedsTemplateName = intent.getStringExtra("proceedsTemplateName");

        // A value other than -1, 4 or 2 leaves no button in the machine group checked, but
        // machineType keeps that value.
        if (machineType == -1) {
            machineAllRadio.setChecked(true);
        } else if (machineType == 4) {
            machineType4Radio.setChecked(true);
        } else if (machineType == 2) {
            machineType2Radio.setChecked(true);
        }

        if (creditStatus == -1) {
            creditAllRadio.setChecked(true);
        } else if (creditStatus == 0) {
            creditZeroRadio.setChecked(true);
        } else if (creditStatus == 1) {
            creditOneRadio.setChecked(true);
        }
        if (!TextUtils.isEmpty(merName)) {
            merNameEdit.setText(merName);
        }
        if (!TextUtils.isEmpty(proceedsTemplateName)) {
            templateNameView.setText(proceedsTemplateName);
        }
        // The range is shown only when both ends are present, as start and end joined by "-".
        if (!TextUtils.isEmpty(creditStartTime)&&!TextUtils.isEmpty(creditEndTime)) {
            dateRangeView.setText(creditStartTime+"-"+creditEndTime);
        }
        if (!TextUtils.isEmpty(snCode)) {
            snCodeEdit.setText(snCode);
        }
    }

    private void resetForm() {
        // Each setChecked fires OptionCheckedListener when the check changes, which writes the
        // same default values again.
        creditStatus = -1;
        creditAllRadio.setChecked(true);
        snCode = "";
        machineType = -1;
        machineAllRadio.setChecked(true);
        creditStartTime = "";
        creditEndTime = "";
        merName = "";
        proceedsTemplateId = "";
        proceedsTemplateName = "";
        merNameEdit.setText("");
        templateNameView.setText("");
        dateRangeView.setText("");
        snCodeEdit.setText("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent (for example, leaving the other screen with back) is ignored.
        if (data == null) return;
        if (requestCode == 111) {

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text in result_string, and 2 reports a failed
            // barcode parse; other values are ignored.
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");

                snCodeEdit.setText(snCode);
                // Moves the cursor to the end of the scanned code.
                snCodeEdit.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        } else if (requestCode == 101) {
            // The template screen returns its choice under "id" and "name".
            proceedsTemplateId = data.getStringExtra("id");
            proceedsTemplateName = data.getStringExtra("name");
            templateNameView.setText(proceedsTemplateName);
        }
    }


    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        // Without the permission, an explanatory dialog comes first, and confirming it requests
        // the permission. If the permission is already granted, the request goes straight to
        // onGranted, which opens the scanner.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showTipDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", view -> retryCameraPermission(view));
        }else {
            requestCameraPermission();
        }
    }

    private void showDateRangePicker() {
        // Any earlier dialog is dismissed so only one exists; the new one opens on the current
        // range.
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarPickerDialog(context, creditStartTime, creditEndTime, false, 2131820860);
        dateRangeDialog.onOnclickListener((startDate, endDate) -> onDateRangeSelected(startDate, endDate));
        dateRangeDialog.show();
    }

    private void retryCameraPermission(View view) {
        requestCameraPermission();
    }

    private void onDateRangeSelected(String startDate, String endDate) {
        // Only when both ends are empty is the range cleared. Otherwise both are stored as given
        // and shown as "start - end".
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            creditStartTime = "";
            creditEndTime = "";
            dateRangeView.setText("");
        } else {
            creditStartTime = startDate;
            creditEndTime = endDate;
            dateRangeView.setText(creditStartTime + " - " + creditEndTime);
        }
        dateRangeDialog.dismiss();
    }

    private void requestCameraPermission() {
        PermissionUtil.request((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onPermanentlyDenied() {
                // A permanent denial shows a hint to enable the camera in settings; a plain denial
                // does nothing.
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(ScreeningFreeCashBackActivity.this, DefinedActivity.class);
                // Request code 111 matches the scan branch in onActivityResult.
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.CAMERA);
    }
}
