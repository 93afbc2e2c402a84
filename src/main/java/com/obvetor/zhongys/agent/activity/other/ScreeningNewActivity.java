/*
 * Lets the user set list filters and hands them back to the caller: a credit date range, a
 * merchant text, an SN typed or scanned from a barcode, and two three-way status choices. Unless
 * classType is 1, it also covers a set of pay types. initViews looks up the views and calls
 * restoreFilters, which copies the current filters from the launching intent into fields and
 * widgets; only after that are the listeners attached. Listeners keep the fields in step with the
 * user's taps, and reset clears everything in place. Confirm writes the fields back into the same
 * intent under the keys restoreFilters read, then finishes with RESULT_OK.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionCallback;

public class ScreeningNewActivity extends MyActivity {


    LinearLayout payTypeLayout;
    TitlebarView title;
    ImageView sousuo;
    TextView time;
    EditText etMohu,etLname;
    RadioGroup rg_pay_type,rg_letterorder,rg_safeorder;
    RadioButton rb_allpay_type,rb_letterorder_all,rb_letterorder_no,rb_letterorder_yes,rb_safeorder_all,rb_safeorder_no,rb_safeorder_yes;
    CheckBox  cbAllpaytype,cb_alipay,cb_wxpay,cb_signal_pay;
    private CalendarPickerDialog dateRangeDialog;
    /**
     * Read from the "classType" extra, 0 when absent; 1 makes restoreFilters hide the pay-type
     * section and makes resetFilters leave payType alone.
     */
    private int classType ;
    /**
     * Both ends of the picked range; empty means no date filter, and the time view shows the range
     * only when both ends are set.
     */
    String startCreditDate ="";//记账日期
    String endCreditDate = "";
    /**
     * sn holds the text of etLname and sMohu that of etMohu; apply reads both edit texts again, so
     * typing needs no listener to keep these in step.
     */
    String sn = "";//sn
    String sMohu = "";//商户信息
    String title2 = "";


    /**
     * 99 pairs with the "all" radio button, 0 with "no" and 1 with "yes", for both safeOrder (sent
     * as "creditStatus") and letterorder (sent as "monthSettleStatus").
     */
    int safeOrder = 99;
    int letterorder = 99;
    /**
     * Codes of the ticked pay-type boxes: "1" for cb_alipay, "2" for cb_wxpay and "3" for
     * cb_signal_pay. restoreFilters and resetFilters tick the "all" box when the list is empty.
     */
    List<String> payType = new ArrayList<>();
    /**
     * Ticks the box for one restored code and ignores unknown codes. It runs before the box
     * listeners are attached, so the code is not added to payType a second time.
     */
    private void checkPayType(String value) {
        switch (value){
            case "1":
                cb_alipay.setChecked(true);
                break;
            case "2":
                cb_wxpay.setChecked(true);
                break;
            case "3":
                cb_signal_pay.setChecked(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        payTypeLayout = findViewById(R.id.ll_pay_type);
        sousuo = findViewById(R.id.sousuo);
        etMohu = findViewById(R.id.et_mohu);
        etLname = findViewById(R.id.et_lname);
        //筛选按钮
        rg_pay_type = findViewById(R.id.rg_pay_type);
        rg_letterorder = findViewById(R.id.rg_letterorder);
        rg_safeorder = findViewById(R.id.rg_safeorder);
        rb_allpay_type = findViewById(R.id.rb_allpay_type);
        rb_letterorder_all = findViewById(R.id.rb_letterorder_all);
        rb_letterorder_no = findViewById(R.id.rb_letterorder_no);
        rb_letterorder_yes = findViewById(R.id.rb_letterorder_yes);
        rb_safeorder_all = findViewById(R.id.rb_safeorder_all);
        rb_safeorder_no = findViewById(R.id.rb_safeorder_no);
        rb_safeorder_yes = findViewById(R.id.rb_safeorder_yes);
        cbAllpaytype = findViewById(R.id.cb_allpay_type);
        cb_alipay = findViewById(R.id.cb_alipay);
        cb_wxpay = findViewById(R.id.cb_wxpay);
        cb_signal_pay = findViewById(R.id.cb_signal_pay);
        time = findViewById(R.id.time);
        // Runs before any listener below is attached, so the widgets it ticks do not report back,
        // and the fields it sets from the intent stay as read.
        restoreFilters();
        //获取之前的内容赋值
        title.setTitleSize(18); //设置字体大小
        title.setLeftDrawable(2131558431);
        title.setBackgroundResource(2131035103); //设置背景
        title.setTitle(title2);
        title.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });


        // Opens the range picker seeded with the current dates; type 2 is the only type that
        // builds a dialog.
        time.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog(2);
            }
        });

        // Tapping sousuo starts the camera check and the barcode scan whose result fills etLname.
        sousuo.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                checkCameraAndScan();
            }
        });
        // One listener class serves all three groups because it switches on the checked button's
        // id, which differs across groups.
        rg_pay_type.setOnCheckedChangeListener(new FilterRadioListener());
        rg_letterorder.setOnCheckedChangeListener(new FilterRadioListener());
        rg_safeorder.setOnCheckedChangeListener(new FilterRadioListener());
        cbAllpaytype.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only to the user's own tap. Programmatic setChecked calls, like the ones
                // the single-type boxes make on this box, are ignored so they cannot clear
                // payType.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Choosing "all" empties the list and unticks the three types; that unticking is
                // programmatic, so their listeners skip it and remove nothing again.
                if (isChecked) {
                    payType.clear();
                    cb_alipay.setChecked(false);
                    cb_wxpay.setChecked(false);
                    cb_signal_pay.setChecked(false);
                }
            }
        });

        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                // Example: tapping cb_alipay then cb_wxpay gives payType ["1", "2"] with the "all"
                // box cleared; unticking cb_alipay then leaves ["2"].
                if (isChecked) {
                    payType.add("1");

                    cbAllpaytype.setChecked(false);
                } else {
                    payType.remove("1");
                }
            }
        });

        cb_wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    payType.add("2");

                    cbAllpaytype.setChecked(false);
                } else {
                    payType.remove("2");
                }
            }
        });

        cb_signal_pay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    payType.add("3");
                    cbAllpaytype.setChecked(false);
                } else {
                    payType.remove("3");
                }
            }
        });
    }

    private void checkCameraAndScan() {
        // Only the current grant state is checked here; the actual permission request happens in
        // openScanner.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) activity);
        final boolean permissionCamera = rxPermission.isGranted(Manifest.permission.CAMERA);
        // Without the camera grant, a confirm dialog explains the need first, and confirming
        // reaches openScanner through onCameraRationaleConfirm.
        if(!permissionCamera){
            DialogUtils.showConfirmDialog(activity, "\u9700\u8981\u60a8\u7684\u540c\u610f\u624d\u80fd\u4f7f\u7528\u76f8\u673a\u6743\u9650\uff0c\u4ee5\u4e0a\u6743\u9650\u5c06\u7528\u4e8e\u626b\u7801", ScreeningNewActivity.this::onCameraRationaleConfirm);
        }else {
            openScanner();
        }
    }

    private void restoreFilters(){
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        title2 = intent.getStringExtra("title");
        classType = intent.getIntExtra("classType",0);
        startCreditDate = intent.getStringExtra("startCreditDate");
        endCreditDate = intent.getStringExtra("endCreditDate");
        sn = intent.getStringExtra("snCode");
        sMohu = intent.getStringExtra("merInfo");
        letterorder = intent.getIntExtra("monthSettleStatus",99);
        safeOrder = intent.getIntExtra("creditStatus",99);
        // The intent's list replaces the initial empty one, so apply sends back this same list
        // after the user's edits.
        payType = intent.getStringArrayListExtra("payType");
        // Values other than 99, 0 or 1 tick no button in the group.
        if(letterorder ==99){
            rb_letterorder_all.setChecked(true);
        }else if(letterorder ==0){
            rb_letterorder_no.setChecked(true);
        }else if(letterorder ==1){
            rb_letterorder_yes.setChecked(true);
        }
        if(safeOrder ==99){
            rb_safeorder_all.setChecked(true);
        }else if(safeOrder ==0){
            rb_safeorder_no.setChecked(true);
        }else if(safeOrder ==1){
            rb_safeorder_yes.setChecked(true);
        }
        // The range is shown only when both ends are present, joined with " - " as after picking in
        // onDateRangeSelected.
        if(!TextUtils.isEmpty(startCreditDate) && !TextUtils.isEmpty(endCreditDate)){
            time.setText(startCreditDate + " - " + endCreditDate);
        }
        etMohu .setText(sMohu);
        etLname .setText(sn);
        // classType 1 hides the pay-type section and leaves its boxes untouched. Otherwise an
        // empty list ticks "all" only, and each restored code ticks its own box.
        if(classType == 1){
            payTypeLayout.setVisibility(View.GONE);
        }else{
            if(payType.isEmpty()){
                cbAllpaytype.setChecked(true);
                cb_alipay.setChecked(false);
                cb_wxpay.setChecked(false);
                cb_signal_pay.setChecked(false);
            }
            for (int i = 0; i < payType.size(); i++) {
                checkPayType(payType.get(i));
            }
        }

    }

    /**
     * Maps each status button id to its stored value; any other id, such as one from the pay-type
     * group that shares this listener, changes nothing.
     */
    class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_letterorder_all://全部
                    letterorder = 99;
                    break;
                case R.id.rb_letterorder_no:
                    letterorder = 0;
                    break;
                case R.id.rb_letterorder_yes:
                    letterorder = 1;
                    break;
                case R.id.rb_safeorder_all://全部
                    safeOrder = 99;
                    break;
                case R.id.rb_safeorder_no:
                    safeOrder = 0;
                    break;
                case R.id.rb_safeorder_yes:
                    safeOrder = 1;
                    break;
                default:
                    break;
            }
        }
    }
    //时间
    private void showDateRangeDialog(int type) {
            // Only type 2 builds a fresh dialog from the current dates, dismissing any earlier one
            // first so two never overlap; any other type re-shows the dialog last built.
            if (type == 2) {
                if (dateRangeDialog != null) {
                    dateRangeDialog.dismiss();
                }
                dateRangeDialog = new CalendarPickerDialog(activity, startCreditDate, endCreditDate, false, 2131820860);
                dateRangeDialog.onOnclickListener(ScreeningNewActivity.this::onDateRangeSelected);
            }
            dateRangeDialog.show();
    }
    private void onCameraRationaleConfirm(View view) {
        openScanner();
    }
    private void onDateRangeSelected(String startCreditDate1, String endCreditDate1) {
        // When both ends are empty, the filter is cleared. Otherwise both ends are stored as given
        // and shown as "start - end", the format restoreFilters uses: ends A and B show as "A -
        // B". One empty end still takes this branch.
        if (TextUtils.isEmpty(startCreditDate1) && TextUtils.isEmpty(endCreditDate1)) {
            startCreditDate = "";
            endCreditDate = "";
            time.setText("");
        }else{
            startCreditDate = startCreditDate1;
            endCreditDate = endCreditDate1;
            time.setText(startCreditDate + " - " + endCreditDate);
        }
        dateRangeDialog.dismiss();
    }
    private void openScanner() {
        // Only onGranted starts DefinedActivity, using request code 111, which onActivityResult
        // matches. Denial shows a hint about the app settings, and cancel does nothing.
        PermissionUtil.requestPermissions((FragmentActivity) activity, new PermissionCallback() {
            @Override
            public void onDenied() {
                showMessage("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }
            @Override
            public void onGranted() {
                Intent intent = new Intent(ScreeningNewActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }
            @Override
            public void onCancel() {
            }
        }, Manifest.permission.CAMERA);
    }
    @Override
    public int getLayoutId() {
        return 2131427510;
    }

    @Override
    public Object createPresenter() {
        // No presenter; this screen only edits local fields and the result intent.
        return null;
    }

    /**
     * 重置
     */
    private void resetFilters() {
        // Changes local state only; nothing reaches the caller until apply.
        rb_allpay_type.setChecked(true);
        // The pay-type boxes are reset only while their section is visible, mirroring
        // restoreFilters.
        if(classType != 1){
            payType.clear();
            cbAllpaytype.setChecked(true);
            cb_alipay.setChecked( false);
            cb_wxpay.setChecked( false);
            cb_signal_pay.setChecked( false);
        }
        // The fields are set directly as well as through the radio buttons, because a group whose
        // "all" button is already checked fires no listener.
        letterorder =99;
        rb_letterorder_all.setChecked(true);
        safeOrder = 99;
        rb_safeorder_all.setChecked(true);
        startCreditDate = "";
        endCreditDate = "";
        time.setText("");
        sMohu = "";
        etMohu.setText("");
        sn = "";
        etLname.setText("");
    }

    /**
     * 确定
     */
    private void apply() {
        // The text fields are read only now, so whatever was typed or scanned last is what gets
        // returned.
        sn = etLname.getText().toString();
        sMohu = etMohu.getText().toString();
        // Reuses the launching intent, so its other extras such as "title" and "classType" go back
        // too, and the keys written here are the same ones restoreFilters reads.
        Intent it = getIntent();
        it.putExtra("startCreditDate", startCreditDate);
        it.putExtra("endCreditDate", endCreditDate);
        it.putExtra("snCode", sn);
        it.putExtra("merInfo", sMohu);
        it.putExtra("monthSettleStatus", letterorder);
        it.putExtra("creditStatus", safeOrder);
        // The cast holds because payType is either the initial ArrayList or the list
        // getStringArrayListExtra returned.
        it.putStringArrayListExtra("payType", (ArrayList<String>) payType);
        setResult(RESULT_OK, it);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code openScanner uses for the scanner.
        if (requestCode == 111) {
            if (data == null) {
                return;
            }
            /**
             * 处理扫码结果
             */
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 carries the decoded text, which replaces the SN with the cursor placed
            // at its end; result_type 2 reports a failed barcode parse as a toast.
            if (bundle.getInt("result_type") == 1) {
                sn = bundle.getString("result_string");
                etLname.setText(sn);
                etLname.setSelection(String.valueOf(sn).length());
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        }
    }

    @OnClick({R.id.reset, R.id.confirm})
    public void onClick(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener that the binding class
        // installs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.reset:
                resetFilters();
                break;
            case R.id.confirm:
                apply();
                break;
            default:
                break;
        }
    }

}
