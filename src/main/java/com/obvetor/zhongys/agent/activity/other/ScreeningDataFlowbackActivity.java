/*
 * Filter form for a list that can be narrowed by merchant name, terminal serial number, credit
 * status, a credit date range and a cashback template. iniData loads the current values from the
 * launching intent. Radio-group listeners, a calendar dialog and a template screen started with
 * request code 101 update the fields. The submit branch of onClick writes every value back onto
 * the same intent and returns result code 112. The serial number can also come from the camera
 * scanner, started with request code 111 after a permission check.
 */
package com.obvetor.zhongys.agent.activity.other;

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

import com.obvetor.zhongys.agent.base.BaseFragment;

import butterknife.OnClick;
import com.obvetor.zhongys.agent.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.earnings.ScreenTemplatActivity;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarPickerDialog;

import java.util.ArrayList;

import app.permission.PermissionCallback;

import app.base.ActivityRouter;

import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;

public class ScreeningDataFlowbackActivity extends MyActivity {

    EditText merNameEdit; //商户名称
    EditText snCodeEdit;

    ImageView scanButton;

    RadioGroup creditStatusGroup;
    RadioGroup creditStatusGroup2;
    RadioButton radioDefault, radioAll, radioPending, radioSettled;
    TextView proceedsTemplateNameView; //收益返现模板名称
    TextView creditTimeView; //入账时间

    private ArrayList<String> transMonthItems = new ArrayList<>();
    private String merName; //商户名称
    private int creditStatus = -1;
    private String snCode="";
    /**
     * Start and end of the credit date range; both are empty when no range has been picked or
     * after a reset.
     */
    private String creditStartTime = "";
    private String creditEndTime = "";
    private String proceedsTemplateId; //返现模板id
    private String proceedsTemplateName; //返现模板名称

    /**
     * Kept so that showDateRangeDialog can dismiss an earlier dialog and onDateRangeSelected can
     * close the current one.
     */
    private CalendarPickerDialog dateRangeDialog; //时间范围选择器
    String title = "";

    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            //需要请求权限
            DialogUtils.showPermissionDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", v -> onPermissionRetry(v));
        } else {
            startScan();
        }
    }

    /**
     * Must run after the view lookups in initViews. An empty or missing string extra leaves its
     * view untouched, and a creditStatus other than -1, 0 or 1 checks none of the three buttons.
     * It runs before the radio-group listeners are attached, so these setChecked calls do not
     * reach CreditStatusListener.
     */
    private void iniData() {
        final Intent intent = getIntent();
        if (intent == null) return;
        title = intent.getStringExtra("title");
        creditStatus = intent.getIntExtra("creditStatus", -1);
        snCode = intent.getStringExtra("snCode");
        creditStartTime = intent.getStringExtra("creditStartTime");
        creditEndTime = intent.getStringExtra("creditEndTime");
        merName = intent.getStringExtra("merName");
        proceedsTemplateId = intent.getStringExtra("proceedsTemplateId");
        proceedsTemplateName = intent.getStringExtra("proceedsTemplateName");
        //入账状态(-1全部 0待入账 1已入账)
        if (creditStatus == -1) {
            radioAll.setChecked(true);
        } else if (creditStatus == 0) {
            radioPending.setChecked(true);
        } else if (creditStatus == 1) {
            radioSettled.setChecked(true);
        }
        if (!TextUtils.isEmpty(merName)) {
            merNameEdit.setText(merName);
        }
        if (!TextUtils.isEmpty(proceedsTemplateName)) {
            proceedsTemplateNameView.setText(proceedsTemplateName);
        }
        // The range is shown only when both ends are present, joined by a bare hyphen.
        if (!TextUtils.isEmpty(creditStartTime) && !TextUtils.isEmpty(creditEndTime)) {
            creditTimeView.setText(creditStartTime + "-" + creditEndTime);
        }
        if (!TextUtils.isEmpty(snCode)) {
            snCodeEdit.setText(snCode);
        }
    }

    /**
     * One instance is attached to each of the two radio groups, so a status button in either group
     * sets creditStatus. Any other checked id leaves the value as it was.
     */
    class CreditStatusListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.accountStatus:
                    creditStatus = -1;
                    break;
                case R.id.accountStatusNo:
                    creditStatus = 0;
                    break;
                case R.id.accountStatusYes:
                    creditStatus = 1;
                    break;
            }
        }
    }

    //时间范围
    private void showDateRangeDialog() {
        // A new dialog is built on each call, seeded with the current range, so an earlier one is
        // dismissed first.
        if (dateRangeDialog != null)
            dateRangeDialog.dismiss();
        dateRangeDialog = new CalendarPickerDialog(context, creditStartTime, creditEndTime, false, 2131820860);
        dateRangeDialog.onOnclickListener(this::onDateRangeSelected);
        dateRangeDialog.show();

    }

    @Override
    public int getLayoutId() {
        return 2131427406;
    }

    @Override
    public void initViews(Bundle bundle) {

        TitlebarView titlebarView = findViewById(R.id.title);
        scanButton = findViewById(R.id.btn_scan);
        merNameEdit = findViewById(R.id.merchantInformation); //商户名称
        snCodeEdit = findViewById(R.id.edit_sn);
        proceedsTemplateNameView = findViewById(R.id.revenueTemplate);
        creditStatusGroup = findViewById(R.id.rg_1);
        creditStatusGroup2 = findViewById(R.id.rg_2);
        radioDefault = findViewById(R.id.btn1);
        RadioButton radioDefault1 = findViewById(R.id.btn3);
        RadioButton radioDefault2 = findViewById(R.id.btn4);
        radioAll = findViewById(R.id.accountStatus);
        radioPending = findViewById(R.id.accountStatusNo);
        radioSettled = findViewById(R.id.accountStatusYes);
        creditTimeView = findViewById(R.id.creditDate);

        iniData();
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



        scanButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                checkPermissions();
            }
        });

        // 设置RadioGroup的OnCheckedChangeListener
        creditStatusGroup.setOnCheckedChangeListener(new CreditStatusListener());
        creditStatusGroup2.setOnCheckedChangeListener(new CreditStatusListener());

    }

    @Override
    public Object createPresenter() {
        return null;
    }

    private void onPermissionRetry(View v) {
        startScan();
    }

    /**
     * The range is cleared only when both dates come back empty; otherwise both are stored as
     * given and shown with a spaced hyphen, for example A and B become "A - B". The dialog is
     * closed in both cases.
     */
    private void onDateRangeSelected(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            creditStartTime = "";
            creditEndTime = "";
            creditTimeView.setText("");
        } else {
            creditStartTime = startDate;
            creditEndTime = endDate;
            creditTimeView.setText(creditStartTime + " - " + creditEndTime);
        }
        dateRangeDialog.dismiss();
    }


    /**
     * Once the camera permission is granted, the scanner opens with request code 111. A permanent
     * denial shows a settings hint, and an ordinary denial does nothing.
     */
    private void startScan() {
        PermissionUtil.requestPermissions((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                toast("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(ScreeningDataFlowbackActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.ly_reset, R.id.ly_submit, R.id.revenueTemplate, R.id.creditDate})
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ly_reset://重置
                // Resets fields and views but keeps the screen open; the cleared values reach the
                // caller only through a later submit. Checking radioAll may also fire
                // CreditStatusListener, which sets the same -1.
                creditStatus = -1;
                radioAll.setChecked(true);
                snCode = "";
                radioDefault.setChecked(true);
                creditStartTime = "";
                creditEndTime = "";
                merName = "";
                proceedsTemplateId = "";
                proceedsTemplateName = "";
                //显示
                merNameEdit.setText("");
                proceedsTemplateNameView.setText("");
                creditTimeView.setText("");
                snCodeEdit.setText("");
                break;
            case R.id.revenueTemplate: //流量返现模板
                // Opens the template list with request code 101; the chosen id and name come back
                // in onActivityResult.
                ActivityRouter.of(context).withTarget(ScreenTemplatActivity.class)
                        .putString2("title", "流量费返现收益模板")
                        .withRequestCode(101)
                        .start();
                break;
            case R.id.creditDate: //入账时间
                showDateRangeDialog();
                break;
            case R.id.ly_submit://确认
                // Both edit boxes are read at submit time, so typed text replaces values loaded
                // from the intent or a scan. The result code is 112, which the caller has to
                // match.
                snCode = snCodeEdit.getText().toString();
                merName = merNameEdit.getText().toString();
                Intent intent = getIntent();
                intent.putExtra("creditStatus", creditStatus);
                intent.putExtra("snCode", snCode);
                intent.putExtra("creditStartTime", creditStartTime);
                intent.putExtra("creditEndTime", creditEndTime);
                intent.putExtra("merName", merName);
                intent.putExtra("proceedsTemplateId", proceedsTemplateId);
                intent.putExtra("proceedsTemplateName", proceedsTemplateName);
                setResult(112, intent);
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent ends handling for both request codes.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the scanned text, which fills the serial box with the cursor
            // at its end; result_type 2 reports that the code could not be read.
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");
                snCodeEdit.setText(snCode);
                snCodeEdit.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showMessage("解析条码失败");
            }
        }
        if (requestCode == 101) {
            //获取流量费反现id 名称
            proceedsTemplateId= data.getStringExtra("id");
            proceedsTemplateName= data.getStringExtra("name");
            proceedsTemplateNameView.setText(proceedsTemplateName);
        }
    }
}
