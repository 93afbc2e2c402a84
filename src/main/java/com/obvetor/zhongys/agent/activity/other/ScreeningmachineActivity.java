/*
 * Filter form for a machine list that starts from the caller's current filters and returns the
 * edited set. init reads every filter from the launching Intent's extras, binds the views, wires
 * the listeners, and then puts those values back into the widgets. Radio changes go to the status
 * fields through CheckedChangeListener. The subordinate, owner, proceeds template and rate
 * template pickers are opened with startActivityForResult, and their answers are applied in
 * onActivityResult. A camera scan fills whichever SN box scanTarget names, and
 * CalendarPickerDialog supplies the storage date range. Confirm checks the date order and returns
 * everything under the keys init reads, except machineType, with result code 101.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import com.obvetor.zhongys.agent.base.BaseFragment;

import app.permission.PermissionCallback;

public class ScreeningmachineActivity extends BaseActivity {

    /**
     * View references, all bound in init before any listener can fire.
     */
    RadioGroup dueGroup,channelGroup,stockGroup,activationGroup;
    RadioButton stockAllRadio,stockInRadio,stockOutRadio;
    RadioButton activationAllRadio,activatedRadio,unactivatedRadio;
    RadioButton dueAllRadio,dueSoonRadio,dueOverdueRadio;
    RadioButton channelAllRadio,channelZfRadio,channelHlbRadio,channelGtRadio;
    EditText snCodeStartEdit,snCodeEndEdit,merInfoEdit;
    ImageView scanStartImage,scanEndImage;
    TextView rateTemplateText,storageTimeText;
    RelativeLayout subordinateLayout;
    TextView subordinateText;
    RelativeLayout proceedsLayout;
    TextView proceedsText;
    RelativeLayout ownerLayout;
    TextView ownerText;
    LinearLayout resetLayout,confirmLayout;
    RelativeLayout rateTemplateLayout;

    //筛选结果参数
    int machineType;
    /**
     * Filter state. init seeds it from the Intent, and listeners and onActivityResult change it.
     * Confirm sends it back, except that the SN bounds and merInfo are read straight from their
     * boxes.
     */
    String merInfo;
    String snCodeStart = null,snCodeEnd = null;
    String storageStartTime = null,storageEndTime = null;
    String owner = null,ownerName = "";
    String subordinate = null,subordinateName = null;
    String proceedsTemplateId = null,proceedsTemplateName = "";
    /**
     * Set by CheckedChangeListener: 0, 1 and 2 stand for the all, in and out stock radios, and
     * init uses the same mapping to pick the radio.
     */
    int stockStatus = 0;
    /**
     * A null or "" value selects the all radio, "1" the activated one and "2" the unactivated one.
     */
    String activationStatus = null;
    /**
     * 0, 1 and 2 map to the all, soon and overdue due radios.
     */
    int dueStatus = 0;
    /**
     * Holds "" for all, otherwise "ZF", "HLB" or "GT", matching the channel radios.
     */
    String channelFlag;
    /**
     * Kept as a field so that onStorageTimeSelected can close it and showFilterDialog can close an
     * earlier one before making a new one.
     */
    private CalendarPickerDialog filterDialog;
    private String rateTemplateName;
    private String rateTemplateId;

    @Override
    protected void afterInit() {
    }
    /**
     * Last decoded scan string, written in onActivityResult before it is copied into an SN box.
     */
    String scanResult = "";
    int scanTarget = 0; //扫码结果填入的输入框,1:起始SN 2:结束SN


    /**
     * Without the camera grant, an explanation dialog is shown first, and its button leads through
     * onCameraRationaleClick to requestCamera. With the grant, requestCamera runs at once.
     */
    private void checkCameraPermission(){
        //判断当前应用权限
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity)activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            //没有权限
            DialogUtils.showDialog(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", (View v1) -> {
                onCameraRationaleClick(v1);
            });
        } else {
            //有权限
            requestCamera();

        }

    }

    private void showFilterDialog(int type) {

        // Dismisses a dialog still open from an earlier tap, so that only one picker is shown at a
        // time.
        if (filterDialog != null) {
            filterDialog.dismiss();
        }

        // The picker opens on the current range, so closing it without a new pick keeps that range.
        filterDialog = new CalendarPickerDialog(activity, storageStartTime, storageEndTime, false,2131820860);
        filterDialog.onOnclickListener((startDate, endDate) -> {
            onStorageTimeSelected(startDate, endDate);
        });
        filterDialog.show();
    }

    /**
     * 申请相机权限
     *
     */
    private void requestCamera() {

        // Once the grant comes through, the scanner opens with request code 111, and its answer is
        // handled in the requestCode 111 branch of onActivityResult.
        PermissionUtil.requestPermission((FragmentActivity)activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                //权限通过
                Intent intent = new Intent(ScreeningmachineActivity.this, DefinedActivity.class);
                startActivityForResult(intent , 111);
            }

            @Override
            public void onDenied() {
                showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onRationale() {
            }
        }, Manifest.permission.CAMERA);
    }

    //------------------功能函数--------------------------

    private void onCameraRationaleClick(View view){
        requestCamera();
    }


    /**
     * When both dates are empty the range is cleared to "" and the label is emptied. Otherwise
     * dashes become dots and the two ends are joined with a dash. If only one end is empty, the
     * else branch still runs and keeps that empty end.
     */
    private void onStorageTimeSelected(String startDate,String endDate) {
        if (TextUtils.isEmpty(startDate)&&TextUtils.isEmpty(endDate)) {
            storageStartTime = "";
            storageEndTime = "";
            storageTimeText.setText("");
        } else {
            storageStartTime = "" + startDate;
            storageEndTime = "" + endDate;
            storageTimeText.setText(storageStartTime.replaceAll("-", ".") + "-" + storageEndTime.replaceAll("-", "."));
        }
        filterDialog.dismiss();

    }

    /**
     * Trimmed, so a box holding only spaces counts as empty when confirm decides whether to send
     * null.
     */
    public String getSnCodeEnd() {
        return snCodeEndEdit.getText().toString().trim();
    }

    public String getSnCodeStart() {
        return snCodeStartEdit.getText().toString().trim();
    }

    //重置
    public void resetFilters(){
        snCodeStart = null;
        snCodeEnd = null;
        storageStartTime = null;
        storageEndTime = null;
        owner = null;
        ownerName = null;
        subordinate = null;
        subordinateName = null;
        proceedsTemplateId = null;
        proceedsTemplateName = "";
        rateTemplateId = "";
        rateTemplateName = "";
        stockStatus = 0;
        activationStatus = null;
        dueStatus = 0;
        channelFlag = "";
        stockAllRadio.setChecked(true);
        activationAllRadio.setChecked(true);
        dueAllRadio.setChecked(true);
        channelAllRadio.setChecked(true);
        snCodeStartEdit.setText("");
        snCodeEndEdit.setText("");
        merInfoEdit.setText("");
        storageTimeText.setText("");
        subordinateText.setText("");
        ownerText.setText("");
        proceedsText.setText("");
        rateTemplateText.setText("");

    }


    @Override
    protected void init() {
        // Missing int extras fall back to 0 and missing string extras come back null, which the
        // widget fill at the end of init treats as "all" or empty.
        machineType = getIntent().getIntExtra("machineType",0);
        rateTemplateName = getIntent().getStringExtra("rateTemplateName");
        rateTemplateId = getIntent().getStringExtra("rateTemplateId");

        merInfo = getIntent().getStringExtra("merInfo");
        snCodeStart = getIntent().getStringExtra("snCodestar");
        snCodeEnd = getIntent().getStringExtra("snCodeend");
        storageStartTime = getIntent().getStringExtra("storagestartime");
        storageEndTime = getIntent().getStringExtra("storageendtime");
        owner = getIntent().getStringExtra("owner");
        ownerName = getIntent().getStringExtra("ownerName");
        subordinate = getIntent().getStringExtra("subordinate");
        subordinateName = getIntent().getStringExtra("subordinateName");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        // proceedsTemplateName is read from the "proceedsTemplateIdName" key, the same key that
        // confirm and the picker result use.
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateIdName");
        stockStatus = getIntent().getIntExtra("stockStatus",0);
        activationStatus = getIntent().getStringExtra("activationStatus");
        dueStatus = getIntent().getIntExtra("dueStatus",0);
        channelFlag = getIntent().getStringExtra("channelFlag");

        TitlebarView simpleTitlebar = findViewById(R.id.title);
        simpleTitlebar.setTitleSize(18);
        simpleTitlebar.setRightTextSize(16);
        simpleTitlebar.setLeftDrawable(2131558431);
        simpleTitlebar.setBackgroundResource(2131035103);
        simpleTitlebar.setTitle("机具管理筛选");
        simpleTitlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        dueGroup=findViewById(R.id.due_group);
        channelGroup=findViewById(R.id.channel_group);
        stockGroup=findViewById(R.id.stock_group);
        activationGroup=findViewById(R.id.activation_group);
        rateTemplateLayout=findViewById(R.id.rate_template_layout);
        rateTemplateText = findViewById(R.id.rate_template_text);


        stockAllRadio=findViewById(R.id.stock_all_radio);
        stockInRadio=findViewById(R.id.stock_in_radio);
        stockOutRadio=findViewById(R.id.stock_out_radio);
        activationAllRadio=findViewById(R.id.activation_all_radio);
        activatedRadio=findViewById(R.id.activated_radio);
        unactivatedRadio=findViewById(R.id.unactivated_radio);
        dueAllRadio=findViewById(R.id.due_all_radio);
        dueSoonRadio=findViewById(R.id.due_soon_radio);
        dueOverdueRadio=findViewById(R.id.due_overdue_radio);
        channelAllRadio=findViewById(R.id.channel_all_radio);
        channelZfRadio=findViewById(R.id.channel_zf_radio);
        channelHlbRadio=findViewById(R.id.channel_hlb_radio);
        channelGtRadio=findViewById(R.id.channel_gt_radio);
        snCodeStartEdit=findViewById(R.id.sn_code_start_edit);
        snCodeEndEdit=findViewById(R.id.sn_code_end_edit);
        merInfoEdit=findViewById(R.id.mer_info_edit);
        scanStartImage = findViewById(R.id.scan_start_image);
        scanEndImage = findViewById(R.id.scan_end_image);
        storageTimeText = findViewById(R.id.storage_time_text);

        // Each group gets its own CheckedChangeListener instance, but every instance runs the same
        // switch over the radio ids.
        dueGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        channelGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        stockGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        activationGroup.setOnCheckedChangeListener(new CheckedChangeListener());

        scanStartImage.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // scanTarget is set before the permission flow starts, because onActivityResult
                // reads it later to choose which SN box gets the result.
                scanTarget = 1;
                checkCameraPermission();

            }
        });

        scanEndImage.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                scanTarget = 2;
                checkCameraPermission();
            }
        });


        storageTimeText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                showFilterDialog(1);
            }
        });
        subordinateLayout=findViewById(R.id.subordinate_layout);
        subordinateText = findViewById(R.id.subordinate_text);
        subordinateLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // Picker results are matched in onActivityResult on resultCode 102 alone, not on
                // this request code.
                Intent intent = new Intent(ScreeningmachineActivity.this, DirectlyunderlowerActivity.class);
                intent.putExtra("deletehis",2);
                intent.putExtra("type",machineType);
                startActivityForResult(intent, 102);
            }
        });
        proceedsLayout=findViewById(R.id.proceeds_layout);
        proceedsText = findViewById(R.id.proceeds_text);
        proceedsLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The answer is applied when resultCode is 101; only the rate template branch also
                // checks requestCode.
                Intent intent = new Intent(ScreeningmachineActivity.this, RevenuescreeningActivity.class);
                intent.putExtra("type",machineType);
                startActivityForResult(intent, 101);
            }
        });
        ownerLayout=findViewById(R.id.owner_layout);
        ownerText = findViewById(R.id.owner_text);
        ownerLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                // The answer comes back under resultCode 103 and sets owner and ownerText.
                Intent intent = new Intent(ScreeningmachineActivity.this, SubordinatePartnerActivity.class);
                intent.putExtra("type",machineType);
                startActivityForResult(intent, 103);
            }
        });

        resetLayout=findViewById(R.id.reset_layout);
        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                resetFilters();

            }
        });

        // Opens the rate template picker with request 105. onActivityResult applies its answer
        // only when both codes are 105.
        rateTemplateLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                Intent intent = new Intent(ScreeningmachineActivity.this, RateTemplatescreeningActivity.class);
                intent.putExtra("machineType",machineType);
                startActivityForResult(intent, 105);
            }
        });
        confirmLayout=findViewById(R.id.confirm_layout);
        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClicked(View v) {
                //时间判断
                if(DateUtils2.isFirstDateAfter(storageStartTime,storageEndTime)){
                    ToastUtils2.showToast(MyApplication.getAppContext(),"开始时间不能大于结束时间！");
                    return;
                }

                Intent intent = new Intent();
                // An empty box is sent back as null, as reset leaves it, which clears that end of the SN range.
                if(getSnCodeStart().equals("")){
                    intent.putExtra("snCodestar",(String) null);
                }else{
                    intent.putExtra("snCodestar",getSnCodeStart());
                }
                if(getSnCodeEnd().equals("")){
                    intent.putExtra("snCodeend",(String) null);
                }else {
                    intent.putExtra("snCodeend",getSnCodeEnd());
                }
                // merInfo is sent untrimmed, unlike the SN bounds.
                intent.putExtra("merInfo",merInfoEdit.getText().toString());
                intent.putExtra("storagestartime",storageStartTime);
                intent.putExtra("storageendtime",storageEndTime);
                intent.putExtra("owner",owner);
                // The owner and subordinate names are taken from the visible labels, not from the
                // ownerName and subordinateName fields, so they carry the "name(code)" text built
                // in onActivityResult.
                intent.putExtra("ownerName",ownerText.getText().toString());
                intent.putExtra("subordinate",subordinate);
                intent.putExtra("subordinateName",subordinateText.getText().toString());
                intent.putExtra("proceedsTemplateId",proceedsTemplateId);
                intent.putExtra("proceedsTemplateIdName",proceedsTemplateName);
                intent.putExtra("stockStatus",stockStatus);
                intent.putExtra("activationStatus",activationStatus);
                intent.putExtra("dueStatus",dueStatus);
                intent.putExtra("channelFlag",channelFlag);
                intent.putExtra("rateTemplateId",rateTemplateId);
                intent.putExtra("rateTemplateName",rateTemplateName);
                // Result code 101 tells the caller to read the filter extras; pressing back or the
                // title's left button finishes without setting this result.
                setResult(101, intent);
                finish();
            }
        });

        //赋值操作
        if(!TextUtils.isEmpty(rateTemplateId))rateTemplateText.setText(rateTemplateName);
        if(!TextUtils.isEmpty(snCodeStart))snCodeStartEdit.setText(snCodeStart);
        if(!TextUtils.isEmpty(snCodeEnd))snCodeEndEdit.setText(snCodeEnd);
        if(!TextUtils.isEmpty(merInfo)) merInfoEdit.setText(merInfo);
        // Checking a radio here fires CheckedChangeListener, which writes the same value back. For
        // example, stockStatus 2 checks stockOutRadio, and the listener sets stockStatus to 2
        // again.
        if(stockStatus == 0){
            stockAllRadio.setChecked(true);
        }else if(stockStatus == 1){
            stockInRadio.setChecked(true);
        }else if(stockStatus == 2){
            stockOutRadio.setChecked(true);
        }
        if(TextUtils.isEmpty(activationStatus)){
            activationAllRadio.setChecked(true);
        }else if(activationStatus.equals("1")){
            activatedRadio.setChecked(true);
        }else if(activationStatus.equals("2")){
            unactivatedRadio.setChecked(true);
        }
        if(dueStatus == 0){
            dueAllRadio.setChecked(true);
        }else if(dueStatus == 1){
            dueSoonRadio.setChecked(true);
        }else if(dueStatus == 2){
            dueOverdueRadio.setChecked(true);
        }
        if(TextUtils.isEmpty(channelFlag)){
            channelAllRadio.setChecked(true);
        }else if("ZF".equals(channelFlag)){
            channelZfRadio.setChecked(true);
        }else if("HLB".equals(channelFlag)){
            channelHlbRadio.setChecked(true);
        }else if("GT".equals(channelFlag)){
            channelGtRadio.setChecked(true);
        }
        // The range label is shown only when both ends are present, so a half-open range from the
        // Intent shows as blank.
        if(!TextUtils.isEmpty(storageStartTime)&&!TextUtils.isEmpty(storageEndTime)){
            storageTimeText.setText(storageStartTime.replaceAll("-", ".") + "-" + storageEndTime.replaceAll("-", "."));
        }
        if(!TextUtils.isEmpty(proceedsTemplateName))proceedsText.setText(proceedsTemplateName);
        if(!TextUtils.isEmpty(ownerName))ownerText.setText(ownerName);
        if(!TextUtils.isEmpty(subordinateName))subordinateText.setText(subordinateName);



    }



    /**
     * One switch covers the radio ids of all four groups, so the same class can serve each group.
     * An id it does not list leaves the state unchanged.
     */
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int rb) {
            switch (rb) {
                case R.id.stock_all_radio:
                    stockStatus = 0;
                    break;
                case R.id.stock_in_radio:
                    stockStatus = 1;
                    break;
                case R.id.stock_out_radio:
                    stockStatus = 2;
                    break;
                case R.id.activation_all_radio:
                    activationStatus = "";
                    break;
                case R.id.activated_radio:
                    activationStatus = "1";
                    break;
                case R.id.unactivated_radio:
                    activationStatus = "2";
                    break;
                case R.id.due_all_radio:
                    dueStatus = 0;
                    break;
                case R.id.due_soon_radio:
                    dueStatus = 1;
                    break;
                case R.id.due_overdue_radio:
                    dueStatus = 2;
                    break;
                case R.id.channel_all_radio:
                    channelFlag = "";
                    break;
                case R.id.channel_zf_radio:
                    channelFlag = "ZF";
                    break;
                case R.id.channel_hlb_radio:
                    channelFlag = "HLB";
                    break;
                case R.id.channel_gt_radio:
                    channelFlag = "GT";
                    break;

            }
        }

    }


    /**
     * Results are sorted mainly by resultCode. Only the 105 branch also requires requestCode 105;
     * the 101, 102 and 103 branches read data without checking which picker answered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( resultCode == 105 ) {
            if(requestCode==105){
                rateTemplateId = data.getStringExtra("proceedsTemplateId");
                rateTemplateName = data.getStringExtra("proceedsTemplateIdName");
                rateTemplateText.setText(rateTemplateName);
            }
        }
        if ( resultCode == 101 ) {
            proceedsTemplateId = data.getStringExtra("proceedsTemplateId");
            proceedsTemplateName = data.getStringExtra("proceedsTemplateIdName");
            proceedsText.setText(proceedsTemplateName);

        }
        if ( resultCode == 102) {
            String realName = data.getStringExtra("realName");
            // A missing or empty name is shown as "未认证". For example, an empty realName with
            // recommendCode "A1" gives "未认证(A1)".
            if(TextUtils.isEmpty(realName)){
                realName = "未认证";
            }
            String recommendCode = data.getStringExtra("recommendCode");
            // The chosen partner's id comes from the "owerid" extra and becomes the subordinate
            // filter. The label shows the name and code instead.
            subordinate = data.getStringExtra("owerid");
            subordinateText.setText(realName+"("+recommendCode+")");
        }
        if ( resultCode ==103) {
            String realName = data.getStringExtra("realName");
            if(TextUtils.isEmpty(realName)){
                realName = "未认证";
            }
            String recommendCode = data.getStringExtra("recommendCode");
            owner = data.getStringExtra("owerid");
            ownerText.setText(realName+"("+recommendCode+")");
        }
        // Handles the scanner's answer: result_type 1 carries the decoded text, and result_type 2
        // means decoding failed. A missing Bundle is ignored.
        if (requestCode == 111 && data!=null) {
            //扫描二维码回传
            Bundle bundle = data.getExtras();
            if(bundle == null){
                return;
            }
            if(bundle.getInt("result_type") == 1){
                scanResult = bundle.getString("result_string");
                if(scanTarget == 1){
                    snCodeStartEdit.setText(scanResult);
                    // Moves the cursor to the end of the scanned text so that further typing
                    // appends to it.
                    snCodeStartEdit.setSelection(String.valueOf(scanResult).length());
                }else if(scanTarget == 2){
                    snCodeEndEdit.setText(scanResult);
                    snCodeEndEdit.setSelection(String.valueOf(scanResult).length());
                }
            }else if(bundle.getInt("result_type") == 2){
                showMessage("解析条码失败");
            }


        }

    }

    @Override
    protected int getLayoutId() {
        return 2131427512;
    }


}
