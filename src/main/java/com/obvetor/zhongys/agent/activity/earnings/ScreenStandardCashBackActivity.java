/*
 * Lets the user set filters for a cash-back list and hands them back to the screen that opened it.
 * readIntentData seeds the fields and widgets from the incoming Intent. After that, the
 * radio-group listener, the date-range dialog, the scanner result and the template picker result
 * update the shared fields. confirmFilters returns everything with result code 102 under the same
 * extra keys that readIntentData reads, so the caller can reopen the screen in its prior state.
 * resetFilters puts every field and widget back to "all" or empty, and scanning first passes a
 * camera permission check before the scanner starts for request code 111.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.base.BaseFragment;
import app.permission.PermissionCallback;
import app.dialog.CalendarPickerDialog;
import app.base.ActivityRouter;
import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * Implements the title-bar listener so that the left button closes the screen without setting a
 * result.
 */
public class ScreenStandardCashBackActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;//顶部栏

    @BindView(R.id.edit_sn)//设备SN码
    EditText edit_sn;
    @BindView(R.id.revenueTemplateTv)//收益模板
    TextView revenueTemplateTv;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn3)
    RadioButton btn3;
    @BindView(R.id.btn4)
    RadioButton btn4;
    @BindView(R.id.accountStatus)
    RadioButton accountStatus;
    @BindView(R.id.accountStatusNo)
    RadioButton accountStatusNo;
    @BindView(R.id.accountStatusYes)
    RadioButton accountStatusYes;
    @BindView(R.id.settleStatus)//全部
    RadioButton settleStatus;
    @BindView(R.id.settleStatusDay)//日结0
    RadioButton settleStatusDay;
    @BindView(R.id.settleStatusMouth)//月结1
    RadioButton settleStatusMouth;
    @BindView(R.id.rg_1)
    RadioGroup rg_1;
    @BindView(R.id.rg_2)
    RadioGroup rg_2;
    @BindView(R.id.rg_3)
    RadioGroup rg_3;
    @BindView(R.id.creditDate)//达标日期
    TextView creditDate;
    @BindView(R.id.merchantInformation)//商户信息
    EditText merchantInformation;

    /**
     * Credit filter sent back as creditStatus: -1 means all, and 0 and 1 are set by
     * accountStatusNo and accountStatusYes. Only readIntentData, CheckedChangeListener and
     * resetFilters change it.
     */
    private int creditStatus = -1;//-1：全部
    private int settleMethod = -1;//-1：全部 0：日结 1：月结

    /**
     * Both may be null when the Intent lacks the extras, and resetFilters sets them to empty
     * strings. Null and empty values both pass to confirmFilters unchanged.
     */
    private String proceedsTemplateId;//收益模板id
    private String proceedsTemplateName;//收益模板名称

    /**
     * These start empty, but readIntentData overwrites them with getStringExtra, which yields null
     * for a missing key. Display code guards with TextUtils.isEmpty, which treats null as empty.
     */
    String merchantInfo = "", startCreditDate = "",
            endCreditDate = "";
    private String snCode = "";

    /**
     * Kept so that reopening the picker first dismisses the previous one, and so that
     * onDateRangeSelected can close it after a pick.
     */
    private CalendarPickerDialog dateDialog;

    @Override
    public int getLayoutId() {
        return 2131427523;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initTitleBar();
        // Runs before the radio listeners are attached, so its setChecked calls do not reach
        // CheckedChangeListener. The fields are set straight from the Intent instead.
        readIntentData();

        // One listener type serves all three groups. Its switches match only the status and
        // settlement button ids, so checking any other button leaves both fields alone.
        rg_1.setOnCheckedChangeListener(new CheckedChangeListener());
        rg_2.setOnCheckedChangeListener(new CheckedChangeListener());
        rg_3.setOnCheckedChangeListener(new CheckedChangeListener());
        creditDate.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog();
            }
        });

    }

    @SuppressLint("CheckResult")
    private void checkCameraPermission() {//检查相机权限
        // Checks the current grant first. Without it, an explanatory dialog is shown whose
        // callback, onPermissionRetry, starts the actual request. With it, the request runs at
        // once.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) context);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showConfirmDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", this::onPermissionRetry);
        } else {
            requestCameraPermission();
        }
    }

    //从Intent中读取数据
    private void readIntentData() {
        Intent intent = getIntent();
        // Without an Intent the fields keep their declared defaults of -1 and empty strings, and
        // no radio button is checked here.
        if (intent == null) {
            return;
        }
        settleMethod = intent.getIntExtra("settleMethod", -1);
        creditStatus = intent.getIntExtra("creditStatus", -1);

        proceedsTemplateId = intent.getStringExtra("proceedsTemplateId");//收益模板
        proceedsTemplateName = intent.getStringExtra("proceedsTemplateName");
        snCode = intent.getStringExtra("snCode");
        startCreditDate = intent.getStringExtra("startCreditDate");
        endCreditDate = intent.getStringExtra("endCreditDate");
        merchantInfo = intent.getStringExtra("merInfo");//商户信息
        // A value other than -1, 0 or 1 checks no button, while the field still holds that value,
        // which confirmFilters returns as is.
        if (creditStatus == -1) {
            accountStatus.setChecked(true);
        } else if (creditStatus == 0) {
            accountStatusNo.setChecked(true);
        } else if (creditStatus == 1) {
            accountStatusYes.setChecked(true);
        }
        if (settleMethod == -1) {
            settleStatus.setChecked(true);
        } else if (settleMethod == 0) {
            settleStatusDay.setChecked(true);
        } else if (settleMethod == 1) {
            settleStatusMouth.setChecked(true);
        }
        if (!TextUtils.isEmpty(merchantInfo)) {
            merchantInformation.setText(merchantInfo);
        }
        if (!TextUtils.isEmpty(snCode)) {
            edit_sn.setText(snCode);
        }
        if (!TextUtils.isEmpty(proceedsTemplateName)) {
            revenueTemplateTv.setText(proceedsTemplateName);
        }
        // The range is shown as "start - end" only when both ends are present. A single end is
        // kept in its field but not displayed.
        if (!TextUtils.isEmpty(startCreditDate) && !TextUtils.isEmpty(endCreditDate)) {
            creditDate.setText(startCreditDate + " - " + endCreditDate);
        }
    }

    /**
     * 显示日期选择器（支持范围）
     */
    private void showDateRangeDialog() {
        // Any open picker is closed before a new one is built, so at most one is shown. The new
        // one is seeded with the current range.
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarPickerDialog(context, startCreditDate, endCreditDate, false, 2131820860);
        dateDialog.onOnclickListener((startDate, endDate) -> {
            onDateRangeSelected(startDate, endDate);
        });
        dateDialog.show();
    }

    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("达标返现筛选");
        titlebarView.setOnViewClick(this);
    }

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
        // 111 is the scanner started by requestCameraPermission. A result_type of 1 carries the
        // decoded text in result_string, 2 means decoding failed, and other values are ignored.
        if (requestCode == 111) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    snCode = bundle.getString("result_string");
                    edit_sn.setText(snCode);
                    // Puts the cursor after the scanned text.
                    edit_sn.setSelection(String.valueOf(snCode).length());
                } else if (bundle.getInt("result_type") == 2) {
                    ToastUtils2.showError(context, "解析条码失败");
                }
            }
        } else if (requestCode == 101) {//收益模板选择回调
            if (data != null) {
                proceedsTemplateId = data.getStringExtra("id");
                proceedsTemplateName = data.getStringExtra("name");
                revenueTemplateTv.setText(proceedsTemplateName);
            }
        }
    }

    @OnClick({R.id.btn_scan, R.id.revenueTemplateRel, R.id.submitButton, R.id.resetButton})
    void onClick(View v) {
        // ClickGuard drops rapid repeat taps on top of the debouncing already done by the
        // generated binding, so a double tap cannot open the scanner or picker twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_scan://扫一扫sn码
                checkCameraPermission();
                break;
            case R.id.revenueTemplateRel://选择收益模板
                // The picker's reply arrives in onActivityResult under request code 101.
                ActivityRouter.of(context).withTarget(ScreenTemplatActivity.class).putString("title", "收益模板").withRequestCode(101).start();
                break;
            case R.id.submitButton://确认
                confirmFilters();
                break;
            case R.id.resetButton://重置
                resetFilters();
                break;
        }
    }

    private void onPermissionRetry(View view) {
        requestCameraPermission();
    }

    private void onDateRangeSelected(String startDate, String endDate) {
        // The range is cleared only when both ends are empty. Otherwise both are stored as given,
        // e.g. start "S" and end "E" display as "S - E".
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            startCreditDate = "";
            endCreditDate = "";
            creditDate.setText("");
        } else {
            startCreditDate = startDate;
            endCreditDate = endDate;
            creditDate.setText(startCreditDate + " - " + endCreditDate);
        }
        // dateDialog is the dialog that invoked this callback, because showDateRangeDialog
        // replaces the field before showing.
        dateDialog.dismiss();
    }

    private void requestCameraPermission() {
        // The callback decides the outcome: granted starts the scanner for request code 111,
        // permanently denied shows a hint about settings, and a plain denial does nothing.
        PermissionUtil.requestPermissions((FragmentActivity) context,
                new PermissionCallback() {
                    @Override
                    public void onPermanentlyDenied() {
                        showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(context, DefinedActivity.class);
                        startActivityForResult(intent, 111);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, Manifest.permission.CAMERA);
    }

    /**
     * A non-static inner class, so it can write the activity's filter fields directly.
     */
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            // Two separate switches are needed because any id belongs to at most one of them, so
            // at most one switch matches.
            switch (id) {
                case R.id.accountStatus://全部
                    creditStatus = -1;
                    break;
                case R.id.accountStatusNo:
                    creditStatus = 0;
                    break;
                case R.id.accountStatusYes:
                    creditStatus = 1;
                    break;
            }
            switch (id) {
                case R.id.settleStatus://全部
                    settleMethod = -1;
                    break;
                case R.id.settleStatusDay://日结
                    settleMethod = 0;
                    break;
                case R.id.settleStatusMouth://月结
                    settleMethod = 1;
                    break;
            }
        }
    }

    /**
     * The listeners are attached by now, so each setChecked here also runs CheckedChangeListener,
     * which writes the same values already assigned.
     */
    private void resetFilters() {
        // 重置状态
        creditStatus = -1;
        accountStatus.setChecked(true);
        btn1.setChecked(true);
        settleMethod = -1;
        settleStatus.setChecked(true);
        // 重置收益模板
        proceedsTemplateId = "";
        proceedsTemplateName = "";
        revenueTemplateTv.setText("");

        // 重置SN码
        snCode = "";
        edit_sn.setText("");

        // 重置达标日期
        startCreditDate = "";
        endCreditDate = "";
        creditDate.setText("");

        // 重置商户信息
        merchantInfo = "";
        merchantInformation.setText("");

    }

    private void confirmFilters() {
        // The two text fields are read only here because typing is not tracked. A scanned SN may
        // have been edited by hand in edit_sn, and the edited text is what gets returned.
        snCode = edit_sn.getText().toString();
        merchantInfo = merchantInformation.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("settleMethod", settleMethod);
        intent.putExtra("creditStatus", creditStatus);
        intent.putExtra("proceedsTemplateId", proceedsTemplateId);
        intent.putExtra("proceedsTemplateName", proceedsTemplateName);
        intent.putExtra("snCode", snCode);
        intent.putExtra("startCreditDate", startCreditDate);
        intent.putExtra("endCreditDate", endCreditDate);
        intent.putExtra("merInfo", merchantInfo);
        // Result code 102 and these keys are what the caller receives. The keys match
        // readIntentData, so the extras can be fed back in unchanged.
        setResult(102, intent);
        finish();
    }
}
