/*
 * Filter screen for an activation-rate or active-rate list: it restores a previous filter from the
 * launching Intent, lets the user change it, and hands the whole set back as a result.
 * readIntentExtras fills the picker labels for the chosen mode and repaints the controls from the
 * extras. Button taps, the comparison picker, the decimal input watcher and the partner search
 * then edit shared fields: activationRate, machineType, variableValue, sortRule, copartnerType and
 * the partner fields. submitFilter checks the combination of those fields and, for mode 0, encodes
 * the machine type into sortRule. returnResult then sends them under the same keys
 * readIntentExtras reads, so the caller can pass them straight back on the next launch.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.util.PercentFormatter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerActivity;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

public class ActivationRateScreenActivity extends XActivity {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.rg_1)
    RadioGroup rg_1;
    @BindView(R.id.btn_All)
    RadioButton btn_All;
    @BindView(R.id.btn_Directly)
    RadioButton btn_Directly;
    @BindView(R.id.activation_rate_tv)
    TextView activationRateTv;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.variable)
    EditText variable;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.activation_rate_title)
    TextView activationRateTitle;
    @BindView(R.id.partner_information)
    LinearLayout partnerInformation;
    @BindView(R.id.image_sort)
    ImageView image_sort;

    /**
     * Three comparison labels (greater, less, equal) for the current mode, filled once in
     * readIntentExtras; showPicker shows them and maps the chosen label back to an activationRate
     * code.
     */
    private ArrayList<String> pickerItems = new ArrayList<>();

    private int type;/** 0 激活率  1 活跃率**/
    /**
     * Picks the code layout of activationRate: when false, 1 is '>', 2 is '<' and 3 is '='; when
     * true, 2 and 3 swap, so 2 is '=' and 3 is '<'.
     */
    private boolean isLive;
    private boolean lower;//true 时隐藏合伙人信息

    //合作人类型，0 对应 btn_All，1 对应 btn_Directly
    private int copartnerType = 1;
    /**
     * Comparison code: -1 means none chosen, otherwise 1 to 3, laid out as isLive says.
     */
    private int activationRate = -1;
    private int machineType = -1;//机具类型，2 或 4
    /**
     * -1 means unset; submitFilter reads it again from the text field, so the value typed last is
     * the one returned.
     */
    private double variableValue = -1d;//阈值（输入0~100）
    /**
     * 1 is the unsorted default, 2 the ascending icon, 3 the descending icon; for mode 0,
     * submitFilter turns 2 and 3 into 4 and 5 when the machine type is 2.
     */
    private int sortRule = 1;//排序规则，1 为默认
    private String partnerName = "";
    private String partnerNumber = "";
    private String ownerId ="";
    /**
     * Rebuilt on every showPicker call; the finish and cancel handlers read this field, which is
     * already assigned by the time they can be clicked.
     */
    private OptionsPickerView picker;

    /**
     * Writes into bound views, so it must run after binding and after initView has attached the
     * input watcher.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);//0 激活率  1 活跃率
        if (type == 0) {
            pickerItems.add("激活率>");
            pickerItems.add("激活率<");
            pickerItems.add("激活率=");
        } else if (type == 1) {
            pickerItems.add("活跃率>");
            pickerItems.add("活跃率<");
            pickerItems.add("活跃率=");
        }
        isLive = intent.getBooleanExtra("isLive", false);
        lower = intent.getBooleanExtra("lower", false);
        copartnerType = intent.getIntExtra("copartnerType", 1);
        activationRate = intent.getIntExtra("activationRate", -1);
        machineType = intent.getIntExtra("machineType", -1);
        variableValue = intent.getDoubleExtra("variableValue", -1d);//阈值（输入0~100）
        sortRule = intent.getIntExtra("sortRule", 0);
        ownerId = intent.getStringExtra("owerid");
        partnerName = intent.getStringExtra("partnerName");
        partnerNumber = intent.getStringExtra("partnerNumber");
        activationRateTitle.setText(type == 0 ? "激活率" : "活跃率");
        titlebarView.setTitle(type == 0 ? "激活率筛选" : "活跃率筛选");

        // Restores the comparison label. With isLive false the code indexes pickerItems directly
        // (1 to '>', 2 to '<', 3 to '='); with isLive true the label is rebuilt, so 2 shows '='
        // and 3 shows '<'. The value field becomes editable only once a comparison exists.
        if (activationRate > 0) {
            if (isLive) {
                activationRateTv.setText(activationRate == 1 ? "活跃率>" : activationRate == 2 ? "活跃率=" : "活跃率<");
            } else {
                activationRateTv.setText(pickerItems.get(activationRate - 1));
            }
            variable.setFocusableInTouchMode(true);
            variable.setFocusable(true);
        }
        // setMachineType(true) means btn1 and code 4, false means btn2 and code 2; it also records
        // the button state, so tapping the same button again clears the choice.
        if (machineType > 0) {
            setMachineType(machineType == 4);
        }
        // The formatted text passes through DecimalTextWatcher, since setText notifies it.
        if (variableValue >= 0) {
            variable.setText(PercentFormatter.format(variableValue));//筛选返回的变量值
        }
        partnerInformation.setVisibility(lower ? View.GONE : View.VISIBLE);
        // The partner line is filled only when an owner id came back; a null name shows as '-'
        // followed by the number.
        if (!TextUtils.isEmpty(ownerId)){
            settlement.setText((partnerName == null ? "-" : partnerName) + partnerNumber);
        }

        // Undoes the machine-type encoding added by submitFilter: 2, 4 and 6 become ascending (2),
        // and 3, 5 and 7 become descending (3). For example, a returned 5 restores as 3 and shows
        // triangle_down_s.
        if ((sortRule == 2) || (sortRule == 4) || (sortRule == 6)) {
            sortRule = 2;
        }
        if ((sortRule == 3) || (sortRule == 5) || (sortRule == 7)) {
            sortRule = 3;
        }
        if (sortRule == 1) {
            image_sort.setBackgroundResource(R.mipmap.triangle_down);
        } else if (sortRule == 2) {
            image_sort.setBackgroundResource(R.mipmap.triangle_up_s);
        } else if (sortRule == 3) {
            image_sort.setBackgroundResource(R.mipmap.triangle_down_s);
        }
        // Checks the radio that matches copartnerType; any other value leaves both unchecked.
        if (copartnerType == 0) {
            btn_All.setChecked(true);
        } else if (copartnerType == 1) {
            btn_Directly.setChecked(true);
        }
    }

    /**
     * Opens a bottom-sheet options picker over pickerItems. The selection callback runs when the
     * finish button calls returnData; it sets activationRate and the label and unlocks the value
     * field.
     */
    private void showPicker() {
        picker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {

            // Labels are matched by text, so they must stay identical to those added in
            // readIntentExtras. Example: with isLive true, '活跃率<' gives code 3, which the display
            // branch below turns back into '活跃率<'.
            if (pickerItems.get(options1).equals("激活率>")) {
                activationRate = 1;
            } else if (pickerItems.get(options1).equals("激活率<")) {
                if (isLive) {
                    activationRate = 3;
                } else {
                    activationRate = 2;
                }

            } else if (pickerItems.get(options1).equals("激活率=")) {
                if (isLive) {
                    activationRate = 2;
                } else {
                    activationRate = 3;
                }

            } else if (pickerItems.get(options1).equals("活跃率>")) {
                activationRate = 1;
            } else if (pickerItems.get(options1).equals("活跃率<")) {
                if (isLive) {
                    activationRate = 3;
                } else {
                    activationRate = 2;
                }
            } else if (pickerItems.get(options1).equals("活跃率=")) {
                if (isLive) {
                    activationRate = 2;
                } else {
                    activationRate = 3;
                }

            }

            // A comparison now exists, so the threshold may be typed.
            variable.setFocusableInTouchMode(true);
            variable.setFocusable(true);
            if (!isLive) {
                activationRateTv.setText(pickerItems.get(options1));
            } else {
                activationRateTv.setText(activationRate == 1 ? "活跃率>" : activationRate == 2 ? "活跃率=" : "活跃率<");
            }
        }).setTextColorCenter(getResources().getColor(R.color.blue_light)).setLayoutRes(R.layout.pickerview_custom, v -> {
                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    // returnData delivers the current wheel position to the selection callback
                    // above before the dialog closes; cancel only dismisses.
                    tvFinish.setOnClickListener(PickerView -> {
                        picker.returnData();
                        picker.dismiss();

                    });
                    tvCancel.setOnClickListener(PickerView -> picker.dismiss());
                }).setLineSpacingMultiplier(2.5f).build();
        // Stretches the picker container to full width and anchors it to the bottom of the dialog
        // window, with a light dim behind it.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = picker.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        picker.setPicker(pickerItems);
        // onClick turns the arrow to 270 before opening, and any dismissal, confirmed or not,
        // turns it back.
        picker.setOnDismissListener(o -> arrow.setRotation(0));
        picker.show();
    }


    /**
     * Order matters: initView attaches the decimal watcher before readIntentExtras writes the
     * restored threshold, and the radio listener comes last, so the restored check is not reported
     * as a change.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        initView();
        readIntentExtras();
        rg_1.setOnCheckedChangeListener(new CopartnerTypeListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_rate_screen;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    /**
     * Sets the title size and back navigation; the right title action does nothing.
     */
    private void initView() {
        titlebarView.setTitleSize(18);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        variable.addTextChangedListener(new DecimalTextWatcher(variable));
    }


    /**
     * Keeps the threshold text a number from 0 to 100 with at most two decimals by rewriting the
     * field from onTextChanged; each setText re-enters the watcher with the corrected text.
     */
    private class DecimalTextWatcher implements TextWatcher {
        private EditText editText;
        /**
         * 小数位数
         */
        private int decimalDigits = 2;

        public DecimalTextWatcher(EditText editText) {
            this.editText = editText;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Cuts anything past two decimals, e.g. '12.345' becomes '12.34', with the cursor at
            // the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }
            }
            // A lone '.' becomes '0.' and the cursor goes after it.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                editText.setText(s);
                editText.setSelection(2);
            }

            // A leading zero may only be followed by '.', so '05' collapses to '0' and the
            // remaining checks are skipped.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    editText.setText(s.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
            // A value above 100 loses its last typed character with a toast: '150' becomes '15',
            // and '100.5' becomes '100.'. Text that does not parse is left as is.
            if (!TextUtils.isEmpty(s.toString())) {
                try {
                    double d = Double.parseDouble(s.toString());
                    if (d > 100) {
                        ToastUtils2.show(activity, "取值范围在0-100之间！");
                        editText.setText(s.subSequence(0, s.length() - 1));
                        editText.setSelection(s.length() - 1);
                    }
                } catch (Exception e) {

                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Keeps copartnerType in step with the radio group: btn_All is 0 and btn_Directly is 1.
     */
    class CopartnerTypeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.btn_All:
                    copartnerType = 0;
                    break;
                case R.id.btn_Directly:
                    copartnerType = 1;
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 机具按钮状态：0 选中 btn1，1 选中 btn2，-1 未选中
     **/
    private int machineButtonState = -1;

    /**
     * Selects btn1 (code 4) when beChoose is true, otherwise btn2 (code 2), painting the chosen
     * button blue and bold and the other gray. If machineButtonState shows the same button was
     * already selected, the second tap undoes it: machineType and the state return to -1 and that
     * button is repainted gray. Example: btn1 then btn1 gives 4, then -1; btn1 then btn2 gives 4,
     * then 2.
     */
    private void setMachineType(boolean beChoose) {
        machineType = beChoose ? 4 : 2;
        btn1.setBackgroundResource(beChoose ? R.drawable.bg_royal_blue_26dp_bg : R.drawable.bg_gray_dark3dp_bg);
        btn2.setBackgroundResource(beChoose ? R.drawable.bg_gray_dark3dp_bg : R.drawable.bg_royal_blue_26dp_bg);
        btn1.setTypeface(Typeface.defaultFromStyle(beChoose ? Typeface.BOLD : Typeface.NORMAL));
        btn2.setTypeface(Typeface.defaultFromStyle(!beChoose ? Typeface.BOLD : Typeface.NORMAL));
        btn1.setTextColor(getResources().getColor(beChoose ? R.color.white : R.color.text_hint_color));
        btn2.setTextColor(getResources().getColor(beChoose ? R.color.text_hint_color : R.color.white));
        if (beChoose) {
            if (machineButtonState == 0) {
                machineType = -1;
                machineButtonState = -1;
                btn1.setBackgroundResource(R.drawable.bg_gray_dark3dp_bg);
                btn1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                btn1.setTextColor(getResources().getColor(R.color.text_hint_color));
            } else {
                machineButtonState = 0;
            }
        } else {
            if (!beChoose) {
                if (machineButtonState == 1) {
                    machineType = -1;
                    machineButtonState = -1;
                    btn2.setBackgroundResource(R.drawable.bg_gray_dark3dp_bg);
                    btn2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    btn2.setTextColor(getResources().getColor(R.color.text_hint_color));
                } else {
                    machineButtonState = 1;
                }

            }
        }

    }


    /**
     * One click handler for every bound clickable view; the binding class routes each of them
     * here.
     */
    @OnClick({
            R.id.btn1, R.id.btn2, R.id.activation_rate_tv,
            R.id.reset, R.id.search, R.id.variable, R.id.partner_information, R.id.image_sort
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activation_rate_tv:
                arrow.setRotation(270);
                showPicker();
                break;
            case R.id.btn1:
                setMachineType(true);
                break;
            case R.id.btn2:
                setMachineType(false);
                break;
            case R.id.reset:
                resetFilters();
                break;
            // Each tap cycles 1 (unsorted) to 3 (descending) to 2 (ascending) and back to 1,
            // changing the icon to match; both modes use the same cycle.
            case R.id.image_sort:
                if (type == 0) {
                    if (sortRule == 1) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_down_s);
                        sortRule = 3;
                    } else if (sortRule == 3) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_up_s);
                        sortRule = 2;
                    } else if (sortRule == 2) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_down);
                        sortRule = 1;
                    }
                } else {
                    if (sortRule == 1) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_down_s);
                        sortRule = 3;
                    } else if (sortRule == 3) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_up_s);
                        sortRule = 2;
                    } else if (sortRule == 2) {
                        image_sort.setBackgroundResource(R.mipmap.triangle_down);
                        sortRule = 1;
                    }
                }
                break;
            case R.id.search:
                submitFilter();
                break;
            // When no comparison has been chosen, a tap reminds the user to pick one first; only
            // the picker or a restored comparison makes the field editable.
            case R.id.variable:
                if (activationRate < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                }
                break;
            // Opens the partner search with request code 102; its answer arrives in
            // onActivityResult.
            case R.id.partner_information:
                ActivityRouter.of(this).putString2("title", "合伙人信息搜索").putInt2("deletehis", 2).putInt2("partnerType", 0).putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel()).withTarget(AccessorylowerActivity.class).withRequestCode(102).start();


                break;
            default:
                break;

        }
    }


    /** 重置 **/
    private void resetFilters() {
        // Puts the filter fields and controls back to the unset state that matches submitFilter's
        // first branch, so pressing search afterwards returns -1 values and an empty owner;
        // nothing is returned until then.
        machineButtonState = -1;
        activationRate = -1;
        machineType = -1;
        copartnerType = 1;
        btn_Directly.setChecked(true);
        variableValue = -1d;
        partnerName = "";
        partnerNumber ="";
        ownerId = "";
        image_sort.setBackgroundResource(R.mipmap.triangle_down);
        sortRule = 1;
        btn1.setBackgroundResource(R.drawable.bg_gray_dark3dp_bg);
        btn2.setBackgroundResource(R.drawable.bg_gray_dark3dp_bg);
        btn1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btn1.setTextColor(getResources().getColor(R.color.text_hint_color));
        btn2.setTextColor(getResources().getColor(R.color.text_hint_color));

        activationRateTv.setText("");
        variable.setText("");
        settlement.setText("");

        // Locks the threshold field again until a new comparison is picked.
        variable.setFocusableInTouchMode(false);
        variable.setFocusable(false);
    }


    /**
     * Reads the typed threshold, then accepts or rejects the current combination. It returns when
     * nothing is set; when a machine type and a non-default sort are set with both or neither of
     * comparison and threshold; or when a machine type, comparison and threshold are set with the
     * default sort. Otherwise it toasts which part is missing. A combination no branch names, such
     * as a threshold without a comparison once a machine type is chosen, does nothing.
     */
    private void submitFilter() {
        String variableValues = variable.getText().toString();
        variableValue = TextUtils.isEmpty(variableValues) ? -1d : Double.parseDouble(variableValues);
        if ((machineType == -1) && (sortRule == 1) && (activationRate == -1) && (variableValue == -1d)) {
            returnResult();
        } else if (((machineType != -1) && (sortRule != 1) && (activationRate != -1) && (variableValue != -1d)) ||
                ((machineType != -1) && (sortRule != 1) && (activationRate == -1) && (variableValue == -1d))
        ) {
            // Mode 0 folds the machine type into the sort code: descending becomes 3 for type 4
            // and 5 for type 2, and ascending becomes 2 for type 4 and 4 for type 2. Example: btn2
            // (2) with descending gives 5, which readIntentExtras later maps back to 3.
            if (type == 0) {
                if (sortRule == 3) {
                    if (machineType == 4) {
                        sortRule = 3;
                    } else if (machineType == 2) {
                        sortRule = 5;
                    }
                }
                if (sortRule == 2) {
                    if (machineType == 4) {
                        sortRule = 2;
                    } else if (machineType == 2) {
                        sortRule = 4;
                    }
                }
            }
            returnResult();
        } else if ((machineType != -1) && (sortRule == 1) && (activationRate != -1) && (variableValue != -1)) {
            returnResult();
        } else if ((machineType == -1) && ((sortRule != 1) || (activationRate != -1) || (variableValue != -1))) {
            showToast("请选择机具类型！");
        } else if ((machineType != -1) && (sortRule == 1) && (activationRate == -1) && (variableValue == -1)) {
            showToast("请选择变量！");
        } else if ((machineType != -1) && (sortRule == 1) && (activationRate == -1) && (variableValue == -1)) {
            ToastUtils2.show(activity, "请选择变量！");
        } else if ((machineType != -1) && (sortRule == 1) && (activationRate != -1) && (variableValue == -1)) {
            ToastUtils2.show(activity, "请输入变量值！");
        } else if ((machineType != -1) && (sortRule != 1) && (activationRate != -1) && (variableValue == -1)) {
            ToastUtils2.show(activity, "请输入变量值！");
        }
    }

    /**
     * Sends result code 111 with the filter fields under the keys readIntentExtras reads,
     * including the 'owerid' spelling, then closes the screen.
     */
    public void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("activationRate", activationRate);
        intent.putExtra("machineType", machineType);
        intent.putExtra("copartnerType", copartnerType);
        intent.putExtra("variableValue", variableValue);
        intent.putExtra("owerid", ownerId);
        intent.putExtra("sortRule", sortRule);
        intent.putExtra("partnerName", partnerName);
        intent.putExtra("partnerNumber", partnerNumber);
        setResult(111, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 102 from the partner search is handled, whatever the request code, and
        // a missing Intent is ignored. The chosen partner's name, code and owner id replace the
        // current ones and are shown as the name (or '-') followed by the code.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 102) {
            partnerName = data.getStringExtra("realName");
            partnerNumber = data.getStringExtra("recommendCode");
            ownerId = data.getStringExtra("owerid");
            settlement.setText((partnerName == null ? "-" : partnerName) + partnerNumber);
        }
    }
}
