/*
 * Runs a filter screen for fee records and hands the chosen filters back to the screen that
 * started it. Checkbox listeners keep jtoolsCodes in step with three device-type boxes. Two bottom
 * pickers turn a chosen label into the numeric monthSettleStatus or creditStatus. A camera scan
 * can fill the serial number field: a permission check leads to DefinedActivity with request code
 * 111, and onActivityResult copies the scanned text into the input. The query click packs every
 * filter into this activity's own intent, sets it as the result and finishes, while reset restores
 * all filters to their defaults.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.ClickGuard;
import app.util.DialogUtils;
import app.util.PermissionUtil;

import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.ArrayList;

import app.permission.PermissionCallback;

public class ScreeningFeeActivity extends MyActivity {

    /**
     * SN号编号
     */
    EditText snCodeInput;
    /**
     * 机具类型
     */
    CheckBox zeroCheckBox;
    /**
     * fourCheckBox and twoCheckBox join zeroCheckBox as device-type boxes; each box's listener
     * adds or removes its own code ("0", "4" or "2") in jtoolsCodes.
     */
    CheckBox fourCheckBox;
    CheckBox twoCheckBox;
    ImageView scanIcon;
    TextView creditStatusText;
    TextView monthSettleText;
    ArrayList<String> batchStatusList = new ArrayList<>();
    /**
     * Label lists for the two pickers. The click listeners clear them and showOptionsPicker
     * refills them before the picker is shown, so each holds only the labels of its picker's
     * latest opening.
     */
    private ArrayList<String> monthSettleOptions = new ArrayList<>();
    private ArrayList<String> creditStatusOptions = new ArrayList<>();
    /**
     * Holds the picker built most recently; the confirm and cancel buttons inside its custom
     * layout reach it through this field.
     */
    private OptionsPickerView pickerView;
    /**
     * 99 is the unfiltered value, matching the label "全部"; the picker sets 0, 1 or 2 for "待入账",
     * "已入账" and "已冲正".
     */
    int creditStatus=99;
    /**
     * 99 for "全部", 0 for "日结", 1 for "月结".
     */
    int monthSettleStatus=99;
    /**
     * Overwritten from the input field at query time, so a scanned code that the user then edits
     * is sent as edited.
     */
    String snCode = "";
    /**
     * Sent unchanged with every query; nothing in this class changes it.
     */
    String transTime="6";
    //选中的机具类型编码
    ArrayList<String> jtoolsCodes = new ArrayList<>();


    /**
     * When the camera permission is missing, an explanation dialog is shown and its button leads
     * to retryCameraPermission; when it is already granted, the code goes straight to openScanner.
     * Both paths end in openScanner, which asks for the permission again through PermissionUtil
     * before launching anything.
     */
    private void requestCameraPermission() {
        if (!new RxPermissions((FragmentActivity) context).isGranted(android.Manifest.permission.CAMERA)) {
            //需要权限
            DialogUtils.showPermissionDialog(context, "需要您的同意才能使用相机权限，以上权限将用于扫码", view -> retryCameraPermission(view));
        } else {
            //有权限，可操作下一步操作了
            openScanner();
        }
    }

    /**
     * Builds a new bottom picker for type 2 (month settlement) or type 3 (credit status). The
     * select listener maps the label at options1 back to a status code and shows that label. For
     * example, index 2 of the type 3 list is "已入账", which sets creditStatus to 1. Callers must
     * clear the option list before calling and call show() after.
     */
    private void showOptionsPicker(final int type) {
        pickerView = new OptionsPickerBuilder(ScreeningFeeActivity.this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 2) {
                    if (monthSettleOptions.get(options1).equals("全部")) {
                        monthSettleStatus = 99;
                    } else if (monthSettleOptions.get(options1).equals("日结")) {
                        monthSettleStatus = 0;
                    } else if (monthSettleOptions.get(options1).equals("月结")) {
                        monthSettleStatus = 1;
                    }
                    monthSettleText.setText(monthSettleOptions.get(options1));
                }
                if (type == 3) {
                    if (creditStatusOptions.get(options1).equals("全部")) {
                        creditStatus = 99;
                    } else if (creditStatusOptions.get(options1).equals("待入账")) {
                        creditStatus = 0;
                    } else if (creditStatusOptions.get(options1).equals("已入账")) {
                        creditStatus = 1;
                    } else if (creditStatusOptions.get(options1).equals("已冲正")) {
                        creditStatus = 2;
                    }
                    creditStatusText.setText(creditStatusOptions.get(options1));
                }
            }
        }).setTextColorCenter(getResources().getColor(R.color.primary))
                .setLayoutRes(R.layout.qmui_picker_view, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's own buttons. Confirm must
                        // therefore call returnData to pass the wheel position to onOptionsSelect
                        // before dismissing. Cancel only dismisses, leaving the previous status
                        // and label as they were.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });

                    }
                }).build();
        // When a dialog exists, its container is stretched to full width with no side margins and
        // anchored at the bottom, and the window slides in from the bottom over a light 0.1 dim.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // The labels are appended after build and handed over with setPicker. Because this only
        // appends, the callers' clear() is what stops a second opening from listing each label
        // twice.
        if (type == 2) {
            monthSettleOptions.add("全部");
            monthSettleOptions.add("日结");
            monthSettleOptions.add("月结");
            pickerView.setPicker(monthSettleOptions);
        }
        if (type == 3) {
            creditStatusOptions.add("全部");
            creditStatusOptions.add("待入账");
            creditStatusOptions.add("已入账");
            creditStatusOptions.add("已冲正");
            pickerView.setPicker(creditStatusOptions);
        }
    }

    /**
     * 提醒用户打开权限或无权限操作
     */
    private void retryCameraPermission(View view) {
        // The dialog's view is ignored; openScanner performs the actual permission request.
        openScanner();
    }

    /**
     * Adds "0" when the box is ticked and removes one matching entry when it is unticked. The list
     * order follows the order of ticking: ticking four and then zero gives ["4", "0"].
     */
    private void onZeroChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            jtoolsCodes.add("0");
        } else {
            jtoolsCodes.remove("0");
        }
    }

    private void onFourChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            jtoolsCodes.add("4");
        } else {
            jtoolsCodes.remove("4");
        }
    }

    private void onTwoChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            jtoolsCodes.add("2");
        } else {
            jtoolsCodes.remove("2");
        }
    }

    /**
     * Requests CAMERA through PermissionUtil, and only onGranted opens the scanner, using request
     * code 111, which onActivityResult checks. A permanent denial shows a toast pointing to the
     * app settings, while a plain denial does nothing.
     */
    private void openScanner() {
        PermissionUtil.requestPermissions((FragmentActivity) context,
                new PermissionCallback() {
                    @Override
                    public void onPermanentlyDenied() {
                        showToast("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
                    }

                    @Override
                    public void onGranted() {
                        //处理权限为允许状态的后续，比如执行跳转
                        Intent intent = new Intent(ScreeningFeeActivity.this, DefinedActivity.class);
                        startActivityForResult(intent, 111);
                    }

                    @Override
                    public void onDenied() {

                    }
                }, android.Manifest.permission.CAMERA);
    }

    /**
     * 重置条件
     */
    private void resetFilters() {
        //清空选择的机具类型
        jtoolsCodes.clear();
        // jtoolsCodes is cleared first. These setChecked(false) calls then fire the listeners of
        // any ticked boxes, whose remove calls find nothing to take out; boxes already unticked
        // fire no listener.
        zeroCheckBox.setChecked(false);
        fourCheckBox.setChecked(false);
        twoCheckBox.setChecked(false);
        monthSettleStatus = 99;
        creditStatus = 99;
        snCode = "";
        // Emptying the texts makes the "请选择" hints visible again.
        monthSettleText.setText("");
        creditStatusText.setText("");
        snCodeInput.setText("");
        monthSettleText.setHint("请选择");
        creditStatusText.setHint("请选择");
        snCodeInput.setHint("请输入机具编号");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner's result is handled. A result_type of 1 carries the decoded text in
        // result_string, and 2 reports a failed decode. Any other value, a null intent or missing
        // extras leave the fields untouched.
        if (requestCode == 111) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    //设备编号
                    snCode = result;
                    snCodeInput.setText(result);
                    // Puts the cursor after the scanned text, so further typing appends to it.
                    snCodeInput.setSelection(String.valueOf(snCode).length());
                } else if (bundle.getInt("result_type") == 2) {
                    showToast("解析条码失败");
                }
            }
        }
    }

    @OnClick({R.id.ly_reset, R.id.ly_submit})
    public void onClick(View view) {
        // Rapid repeats reported by ClickGuard are dropped before the switch, in addition to the
        // binding's debouncing listener.
        if (ClickGuard.isFastClick()) return;
        switch (view.getId()) {
            case R.id.buttonReset:
                resetFilters();
                break;
            case R.id.buttonQuery:
                // The field is read at this point, so typed text replaces any earlier scan.
                snCode = snCodeInput.getText().toString();
                // The extras go onto the intent that launched this activity and return to the
                // caller through setResult with RESULT_OK. jtools is empty when no box is ticked,
                // and the statuses stay 99 when no picker was confirmed.
                Intent intent = getIntent();
                intent.putExtra("transTime", transTime);
                intent.putExtra("snCode", snCode);
                intent.putExtra("monthSettleStatus", monthSettleStatus);
                intent.putExtra("creditStatus", creditStatus);
                intent.putStringArrayListExtra("jtools", jtoolsCodes);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screening_fee;
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        snCodeInput = this.findViewById(R.id.snCodeInput);
        zeroCheckBox = this.findViewById(R.id.zeroCheckBox);
        fourCheckBox = this.findViewById(R.id.fourCheckBox);
        twoCheckBox = this.findViewById(R.id.twoCheckBox);
        scanIcon = this.findViewById(R.id.scanIcon);
        creditStatusText = this.findViewById(R.id.creditStatusText);
        //月结状态
        monthSettleText = this.findViewById(R.id.monthSettleText);
        //默认机具类型
        if (zeroCheckBox.isChecked()){
            jtoolsCodes.clear();
            jtoolsCodes.add("0");
        }
        TitlebarView tv = this.findViewById(R.id.title);
        tv.setTitleSize(18);
        tv.setLeftDrawable(2131558431);
        tv.setBackgroundResource(R.color.other_bg);
        tv.setTitle("提现费分润筛选");
        initFilterData();
        tv.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // Each tap clears the labels, rebuilds the type 2 picker and shows it. show() has to come
        // after showOptionsPicker, because that call is what assigns pickerView.
        monthSettleText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                monthSettleOptions.clear();
                showOptionsPicker(2);
                pickerView.show();
            }
        });
        creditStatusText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Same sequence for the credit status picker, type 3.
                creditStatusOptions.clear();
                showOptionsPicker(3);
                pickerView.show();
            }
        });
        scanIcon.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Starts the permission check that ends in the scanner.
                requestCameraPermission();
            }
        });
        // From here on, every tick or untick keeps jtoolsCodes in step with the three boxes.
        zeroCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onZeroChecked(buttonView, isChecked));
        fourCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onFourChecked(buttonView, isChecked));
        twoCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTwoChecked(buttonView, isChecked));
    }


    private void initFilterData() {
    }


}
