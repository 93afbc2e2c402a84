/*
 * Filter form for a transaction list. It opens with the current filter values as intent extras,
 * lets the user change month, settlement type, credit status, terminal serial number and
 * transaction-type checkboxes, and returns the new values on the same intent. iniData copies the
 * extras into fields and views. The pickers and checkbox listeners update those fields as the user
 * works, and the submit branch of onClick writes them back with RESULT_OK. The serial number can
 * also be filled by scanning: a camera-permission check, then a scanner screen started with
 * request code 111, then onActivityResult.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.base.BaseFragment;

import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import app.permission.PermissionCallback;

import app.util.ClickGuard;
import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PaymentUtils;
import app.util.PermissionUtil;

public class ScreeningActivity extends MyActivity {
    TextView transMonthView, settleTypeView, creditStatusView;
    EditText snCodeEdit;
    CheckBox machineTypeCheckBox, checkBoxDefault1, checkBoxDefault2, checkBoxTradeAll, checkBoxTradeType1, checkBoxTradeType2, checkBoxTradeType3;
    ImageView scanButton;
    private OptionsPickerView pvOptions;
    private ArrayList<String> transMonthItems = new ArrayList<>();
    private ArrayList<String> settleTypeItems = new ArrayList<>();
    private ArrayList<String> creditStatusItems = new ArrayList<>();
    /**
     * Code meanings: 99 stands for all in both creditStatus and monthSettleStatus; creditStatus 0
     * is pending, 1 credited, 2 reversed; monthSettleStatus 0 is daily settlement and 1 monthly.
     */
    int creditStatus = 99;
    int machineType = 0;
    int monthSettleStatus = 99;
    String snCode = "";
    /**
     * A transTime of "6" means no month is chosen; the picker maps its 全部 (all) row to "6".
     */
    String transTime = "6";
    /**
     * Holds the codes of the checked transaction-type boxes: "99" for the all box and "1" to "3"
     * for the three typed boxes. It is returned under the extra key tradingtype.
     */
    ArrayList<String> tradingTypes = new ArrayList<>();//交易类型列表
    String title = "";

    /**
     * If the camera permission is not held yet, an explanation dialog is shown first; its button
     * leads to onPermissionRetry, which runs the same startScan path used when the permission is
     * already granted.
     */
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
     * Must run after the view lookups in initViews because it writes into those views. For
     * example, creditStatus 1 shows 已入账 (credited) and monthSettleStatus 0 shows 日结 (daily).
     */
    private void iniData() {
        final Intent intent = getIntent();
        if (intent == null) return;
        title = intent.getStringExtra("title");
        transTime = intent.getStringExtra("transTime");
        snCode = intent.getStringExtra("snCode");
        monthSettleStatus = intent.getIntExtra("monthSettleStatus", 99);
        creditStatus = intent.getIntExtra("creditStatus", 99);
        //交易月份
        if (!transTime.equals("6")) {
            String show = transTime.equals("0") ? "全部" : transTime;
            transMonthView.setText(show);
        }
        //入账类型
        String moonType = monthSettleStatus == 99 ? "全部" : monthSettleStatus == 0 ? "日结" : "月结";
        settleTypeView.setText(moonType);
        //入账状态
        String creditType = creditStatusText(creditStatus);
        creditStatusView.setText(creditType);
        snCodeEdit.setText(snCode);
        // Nothing on this screen changes machineType; it is carried from the intent so submit can
        // return it, and only its display name is shown.
        machineType = intent.getIntExtra("machineType", 0);
        machineTypeCheckBox.setText(PaymentUtils.getTerminalTypeName(machineType));
    }

    /**
     * Maps a credit-status code to its label: 99 all, 1 credited, 0 pending, and any other value,
     * such as 2, reversed.
     */
    private String creditStatusText(int type) {
        String result = "";
        if (type == 99) {
            result = "全部";
        } else if (type == 1) {
            result = "已入账";
        } else if (type == 0) {
            result = "待入账";
        } else {
            result = "已冲正";
        }
        return result;
    }


    @Override
    public int getLayoutId() {
        return 2131427510;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        TitlebarView titlebarView = findViewById(R.id.title);
        LinearLayout layout = findViewById(R.id.transactionTypeLin);
        scanButton = findViewById(R.id.btn_scan);
        snCodeEdit = findViewById(R.id.edit_sn);
        machineTypeCheckBox = findViewById(R.id.btn1);
        checkBoxDefault1 = findViewById(R.id.btn3);
        checkBoxDefault2 = findViewById(R.id.btn4);
        checkBoxTradeAll = findViewById(R.id.type_btn1);
        checkBoxTradeType1 = findViewById(R.id.type_btn2);
        checkBoxTradeType2 = findViewById(R.id.type_btn3);
        checkBoxTradeType3 = findViewById(R.id.type_btn4);
        CheckBox checkBoxTradeType4 = findViewById(R.id.type_btn5);
        CheckBox checkBoxTradeType5 = findViewById(R.id.type_btn6);
        creditStatusView = findViewById(R.id.billing_state);
        settleTypeView = findViewById(R.id.settlement);
        transMonthView = findViewById(R.id.choose_time);
        // The transaction-type listeners are attached further down, so an all box that starts
        // checked is recorded here by hand; clearing first leaves the list as exactly ["99"].
        if(checkBoxTradeAll.isChecked()){
            tradingTypes.clear();
            tradingTypes.add("99");
        }
        // Runs before the title bar setup because it loads the title from the intent.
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

        // Each picker click empties its item list before showOptionsPicker refills it, so
        // reopening a picker does not repeat entries. show comes after because showOptionsPicker
        // replaces pvOptions.
        transMonthView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                transMonthItems.clear();
                showOptionsPicker(1);
                pvOptions.show();
            }
        });

        settleTypeView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                settleTypeItems.clear();
                showOptionsPicker(2);
                pvOptions.show();
            }
        });
        creditStatusView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                creditStatusItems.clear();
                showOptionsPicker(3);
                pvOptions.show();
            }
        });

        scanButton.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                checkPermissions();
            }
        });

        //交易类型
        checkBoxTradeAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tradingTypes.add("99");
            } else {
                tradingTypes.remove("99");
            }
        });
        checkBoxTradeType1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tradingTypes.add("1");
            } else {
                tradingTypes.remove("1");
            }
        });
        checkBoxTradeType2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tradingTypes.add("2");
            } else {
                tradingTypes.remove("2");
            }
        });
        checkBoxTradeType3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tradingTypes.add("3");
            } else {
                tradingTypes.remove("3");
            }
        });
    }


    //选择器
    private void showOptionsPicker(int type) {
        // Builds a new single-column picker on each call and stores it in pvOptions. type picks
        // the list and the field it edits: 1 transaction month, 2 settlement type, 3 credit
        // status. Types 2 and 3 append their labels here, which is why callers clear the list
        // first.
        Dialog mBottomSheetDialog;
        pvOptions = new OptionsPickerBuilder(ScreeningActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picker reports the chosen row index, and this listener maps that row's label
                // back to a code. For example, row 2 of the settlement list is 月结 (monthly) and
                // sets monthSettleStatus to 1.
                if (type == 1) {
                    if (transMonthItems.get(options1).equals("全部")) {
                        transTime = "6";
                    } else {
                        transTime = transMonthItems.get(options1);
                    }
                    transMonthView.setText(transMonthItems.get(options1));
                }
                if (type == 2) {
                    //月结标识（99所有 0 否 1 是）
                    if (settleTypeItems.get(options1).equals("全部")) {
                        monthSettleStatus = 99;
                    } else if (settleTypeItems.get(options1).equals("日结")) {
                        monthSettleStatus = 0;
                    } else if (settleTypeItems.get(options1).equals("月结")) {
                        monthSettleStatus = 1;
                    }
                    settleTypeView.setText(settleTypeItems.get(options1));
                }
                if (type == 3) {
                    //入账状态(99全部 0待入账 1已入账 2已冲正)
                    if (creditStatusItems.get(options1).equals("全部")) {
                        creditStatus = 99;
                    } else if (creditStatusItems.get(options1).equals("待入账")) {
                        creditStatus = 0;
                    } else if (creditStatusItems.get(options1).equals("已入账")) {
                        creditStatus = 1;
                    } else if (creditStatusItems.get(options1).equals("已冲正")) {
                        creditStatus = 2;
                    }
                    creditStatusView.setText(creditStatusItems.get(options1));
                }
            }
        }).setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        // The custom layout supplies the buttons. Finish calls returnData, which
                        // hands the current row to the select listener above, and then closes;
                        // cancel closes without changing any field.
                        TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                }).build();
        // When the picker runs as a dialog, its content is stretched to full width at the bottom
        // edge, and the window slides in from below with a light 0.1 dim.
        mBottomSheetDialog = pvOptions.getDialog();
        if (mBottomSheetDialog != null) {

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;

            pvOptions.getDialogContainerLayout().setLayoutParams(layoutParams);

            Window dialogWindow = mBottomSheetDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }

        }
        if (type == 1) {
            // The month list is replaced by a new list from DateUtils2 built around the current
            // year-month. Assigning it to the field lets the select listener read the same list
            // the picker shows.
            transMonthItems = (ArrayList<String>)DateUtils2.getRecentMonthsWithAll(DateUtils2.getCurrentYearMonthDash());
            pvOptions.setPicker(transMonthItems);//一级选择器
        }
        if (type == 2) {
            settleTypeItems.add("全部");
            settleTypeItems.add("日结");
            settleTypeItems.add("月结");
            pvOptions.setPicker(settleTypeItems);//一级选择器
        }
        if (type == 3) {
            creditStatusItems.add("全部");
            creditStatusItems.add("待入账");
            creditStatusItems.add("已入账");
            creditStatusItems.add("已冲正");
            pvOptions.setPicker(creditStatusItems);//一级选择器
        }
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    private void onPermissionRetry(View v) {
        startScan();
    }


    /**
     * Requests the camera permission through PermissionUtil and, once it is granted, opens the
     * scanner with request code 111. A permanent denial shows a toast pointing to the app
     * settings, and an ordinary denial does nothing.
     */
    private void startScan() {
        PermissionUtil.requestPermissions((FragmentActivity) context, new PermissionCallback() {
            @Override
            public void onDeniedForever() {
                toast("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
            }

            @Override
            public void onGranted() {
                Intent intent = new Intent(ScreeningActivity.this, DefinedActivity.class);
                startActivityForResult(intent, 111);
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.ly_reset, R.id.ly_submit})
    public void onClick(View v) {
        // Quick repeated taps are dropped here, before either branch runs.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ly_reset://重置
                // Unchecking the all box lets its listener remove "99", the list is then emptied,
                // and checking the box again adds "99". After the typed boxes are unchecked, the
                // list is exactly ["99"]. machineType is left as it was.
                checkBoxTradeAll.setChecked(false);
                tradingTypes.clear();
                checkBoxTradeAll.setChecked(true);
                checkBoxDefault1.setChecked(false);
                checkBoxDefault2.setChecked(false);
                checkBoxTradeType1.setChecked(false);
                checkBoxTradeType2.setChecked(false);
                checkBoxTradeType3.setChecked(false);
                //重置数据
                transTime = "6";
                monthSettleStatus = 99;
                creditStatus = 99;
                snCode = "";
                //显示
                transMonthView.setText("");
                settleTypeView.setText("");
                creditStatusView.setText("");
                snCodeEdit.setText("");
                //提示
                transMonthView.setHint("请选择交易月份");
                settleTypeView.setHint("请选择");
                creditStatusView.setHint("请选择");
                snCodeEdit.setHint("请输入机具编号");
                break;
            case R.id.ly_submit://确认

                // The serial number is read from the edit box at this point, so typed text wins
                // over an earlier scan. The extras go onto the launching intent, which is returned
                // with RESULT_OK.
                snCode = snCodeEdit.getText().toString();
                Intent intent = getIntent();
                intent.putExtra("transTime", transTime);
                intent.putExtra("snCode", snCode);
                intent.putExtra("monthSettleStatus", monthSettleStatus);
                intent.putExtra("creditStatus", creditStatus);
                intent.putExtra("machineType", machineType);
                intent.putStringArrayListExtra("tradingtype", tradingTypes);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only scanner results are handled. result_type 1 carries the scanned text, which fills
        // the serial box with the cursor at its end; result_type 2 reports that the code could not
        // be read.
        if (requestCode == 111 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");
                snCodeEdit.setText(snCode);
                snCodeEdit.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showMessage("解析条码失败");

            }
        }

    }
}
