/*
 * Lets the user build a filter for a trading team's lower-level members and hands it back to the
 * calling screen as a result Intent. init binds the views, fills the option lists and then
 * restores earlier choices from the launching Intent. Comparison rows and sort rows open a shared
 * wheel picker, and value rows open a number dialog. Both write into the int and String fields
 * that confirmFilters later checks and copies into the result. The picker's `type` argument and
 * the input dialog's `type` argument use different numbering for the same four rows, so they must
 * not be mixed up.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PercentFormatter;
import app.util.ToastUtils2;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import app.dialog.NumberInputDialog2;
import log.Logger;

/**
 * 交易团队下级筛选
 */
public class TradingteamLowerScreeningActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Machine-type toggles and the two bottom buttons. Like every view field here, these are null
     * until init runs findViewById.
     */
    TextView machineFourButton; //机具类型4
    TextView machineTwoButton; //机具类型2
    LinearLayout resetButton; //重置
    LinearLayout confirmButton; //确认

    TextView tranTotalTypeText; //交易总额文本
    TextView tranTotalValueText; //交易总额值
    ImageView tranTotalTypeArrow; //交易总额箭头

    TextView tranTypeText; //台均交易文本
    TextView tranValueText; //台均交易值
    ImageView tranTypeArrow; //台均交易箭头

    TextView swipeTypeText; //刷卡笔数文本
    TextView swipeValueText; //刷卡笔数值
    ImageView swipeTypeArrow; //刷卡笔数箭头

    TextView averageTypeText; //笔均交易文本
    TextView averageValueText; //笔均交易值
    ImageView averageTypeArrow; //笔均交易箭头

    /**
     * The four sort rows. Each row owns one pair of sortRule codes, shown by the number in its
     * comment. At most one row shows text at a time, and choosing in one row clears the other
     * three.
     */
    TextView sortRule2Text; //排序(2/3)
    ImageView sortRule2Arrow; //排序(2/3)箭头
    TextView sortRule4Text; //排序(4/5)
    ImageView sortRule4Arrow; //排序(4/5)箭头
    TextView sortRule6Text; //排序(6/7)
    ImageView sortRule6Arrow; //排序(6/7)箭头
    TextView sortRule7Text; //排序(8/9)
    ImageView sortRule7Arrow; //排序(8/9)箭头
    
    // 下拉选择器
    private OptionsPickerView pickerView;
    
    // 输入对话框
    private NumberInputDialog2 inputDialog;

    // 台均交易选项
    private ArrayList<String> tranTypeOptions = new ArrayList<>();
    // 台均刷卡笔数选项
    private ArrayList<String> swipeTypeOptions = new ArrayList<>();
    // 笔均交易选项
    private ArrayList<String> averageTypeOptions = new ArrayList<>();
    // 总额交易选项
    private ArrayList<String> tranTotalTypeOptions = new ArrayList<>();
    // 排序规则
    private int sortRule = 1; // 1-不排序(默认) 2/4/6/8-由低到高 3/5/7/9-由高到低
    
    // 筛选条件
    private int tranTotalType = -1; // 交易总额类型 1-> 2-< 3-=
    /**
     * Each comparison type is -1 while unset. Otherwise it is the 1-based index into its option
     * list, so 2 selects the "<" entry at index 1.
     */
    private int tranType = -1; // 台均交易类型 1-> 2-< 3-=
    private int swipeType = -1; // 刷卡笔数类型 1-> 2-< 3-=
    private int averageType = -1; // 笔均交易类型 1-> 2-< 3-=
    
    /**
     * Raw values typed for each comparison. Empty means no value. confirmFilters refreshes them
     * from the matching text views before validating.
     */
    private String tranValue = ""; // 台均交易值
    private String tranTotalValue = ""; // 交易总额值
    private String swipeValue = ""; // 刷卡笔数值
    private String averageValue = ""; // 笔均交易值

    // 排序选项
    private ArrayList<String> sortOptions = new ArrayList<>();
    /**
     * Holds the same choice as machineType (0 for 4, 1 for 2), kept so that a second tap on an
     * already selected button can be seen and turned into a deselect.
     */
    private int machineToggleState = -1; // 0-已选机具类型4 1-已选机具类型2 -1-未选择(初始状态)
    private int machineType = -1; // 机具类型：2、4，-1-未选择

    /**
     * Copies the extras written by confirmFilters back into the fields and views, so reopening the
     * screen shows the last filter. It indexes the option lists and sets view text, so it must run
     * after init has bound the views and filled the lists, as init's last step does.
     */
    private void restoreFiltersFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        machineType = intent.getIntExtra("machineType", -1);
        // An absent sortRule extra gives 0, not 1. The else branch below then matches no code and
        // clears all four sort labels.
        sortRule = intent.getIntExtra("sortRule", 0);
        tranType = intent.getIntExtra("tranType", -1);
        tranTotalType = intent.getIntExtra("tranTotalType", -1);
        averageType = intent.getIntExtra("averageType", -1);
        swipeType = intent.getIntExtra("swipeType", -1);
        // getStringExtra returns null for a missing key. TextUtils.isEmpty treats null as empty,
        // so no value text is set in that case.
        tranValue = intent.getStringExtra("tranVariableValue");
        tranTotalValue = intent.getStringExtra("tranTotalVariableValue");
        swipeValue = intent.getStringExtra("swipeVariableValue");
        averageValue = intent.getStringExtra("averageVariableValue");

        // 同步机具类型选中状态
        if (machineType > 0) {
            // selectMachineType is called while machineToggleState is still -1, so it always
            // selects rather than toggles off.
            boolean isFour = (machineType == 4);
            selectMachineType(isFour);
        }

        // 同步排序选中文本
        // Code 1 means no sort, and every sort label is cleared. For any other code, at most one
        // of the four labels gets text.
        if (sortRule == 1) {
            sortRule2Text.setText("");
            sortRule4Text.setText("");
            sortRule6Text.setText("");
            sortRule7Text.setText("");
        } else {
            sortRule2Text.setText(sortRule == 2 ? "由低到高" : sortRule == 3 ? "由高到低" : "");
            sortRule7Text.setText(sortRule == 8 ? "由低到高" : sortRule == 9 ? "由高到低" : "");
            sortRule4Text.setText(sortRule == 4 ? "由低到高" : sortRule == 5 ? "由高到低" : "");
            sortRule6Text.setText(sortRule == 6 ? "由低到高" : sortRule == 7 ? "由高到低" : "");
        }

        // 同步各变量类型文本
        if (tranType > 0) tranTypeText.setText(tranTypeOptions.get(tranType - 1));
        // A stored type is turned back into its label by subtracting one. For example,
        // tranTotalType 3 shows tranTotalTypeOptions.get(2), "交易总额=".
        if (tranTotalType > 0) tranTotalTypeText.setText(tranTotalTypeOptions.get(tranTotalType - 1));
        if (swipeType > 0) swipeTypeText.setText(swipeTypeOptions.get(swipeType - 1));
        if (averageType > 0) averageTypeText.setText(averageTypeOptions.get(averageType - 1));

        // 同步各变量值文本
        if (!TextUtils.isEmpty(tranValue)) tranValueText.setText(PercentFormatter.format(tranValue));
        // The two trading amounts and the per-swipe average are shown through PercentFormatter.
        // The swipe count below is shown as stored.
        if (!TextUtils.isEmpty(tranTotalValue)) tranTotalValueText.setText(PercentFormatter.format(tranTotalValue));
        if (!TextUtils.isEmpty(swipeValue)) swipeValueText.setText(swipeValue);
        if (!TextUtils.isEmpty(averageValue)) averageValueText.setText(PercentFormatter.format(averageValue));
    }
    
    // 显示下拉选择器
    private void showOptionsPicker(final int type) {
        // 初始化下拉选择器
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 选择回调
            onOptionSelected(type, options1, option2, options3, v);
        })
        .setLayoutRes(R.layout.pickerview_custom_layout, view ->
            bindPickerLayout(view))
            .setLineSpacingMultiplier(2.5f)
            .setTextColorCenter(getResources().getColor(R.color.gray_44a0ff))
            .setContentTextSize(16)
            .build();
        // Builds a new picker on every call, replacing the previous one in pickerView. When the
        // picker has a dialog, its container is stretched to full width and pinned to the bottom,
        // with a slide animation and a light dim.
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // 设置数据源
        if (type < 4) {
            // Types 0 to 3 are the comparison rows: 1 trading, 2 swipe count, 3 per-swipe average,
            // and 0 falls through to trading total. Types 4 to 7 are the four sort rows and share
            // one two-entry list.
            pickerView.setPicker(type == 1 ? tranTypeOptions : type == 2 ? swipeTypeOptions : type == 3 ? averageTypeOptions : tranTotalTypeOptions);
        } else {
            pickerView.setPicker(sortOptions);
        }

        // 设置退出监听
        pickerView.setOnDismissListener(o -> resetArrows(type, o));
        // The dismiss listener runs on confirm and on cancel alike. It turns the arrow rotated by
        // onClick back to 0.
        pickerView.show();
    }
    
    // 确认选中的下拉选择框选项
    private void onOptionSelected(int type, int options1, int option2,int options3, View v) {
        // Converts the zero-based wheel index into a 1-based comparison code and shows the chosen
        // label. It also makes the matching value view focusable, now that a comparison exists.
        // Picking index 0 ("…>") gives code 1.
        if (type == 1) {
            tranType = options1 + 1;
            tranValueText.setFocusableInTouchMode(true);
            tranValueText.setFocusable(true);
            tranTypeText.setText(tranTypeOptions.get(options1));
        } else if (type == 2) {
            swipeType = options1 + 1;
            swipeValueText.setFocusableInTouchMode(true);
            swipeValueText.setFocusable(true);
            swipeTypeText.setText(swipeTypeOptions.get(options1));
        } else if (type == 3) {
            averageType = options1 + 1;
            averageValueText.setFocusableInTouchMode(true);
            averageValueText.setFocusable(true);
            averageTypeText.setText(averageTypeOptions.get(options1));
        } else if (type == 0) {
            // 交易总额变量
            tranTotalType = options1 + 1;
            Logger.log("?????????????????"+tranTotalType);
            tranTotalValueText.setFocusableInTouchMode(true);
            tranTotalValueText.setFocusable(true);
            tranTotalTypeText.setText(tranTotalTypeOptions.get(options1));
        } else if (type == 4) {
            // The sort code comes from the label text, not the wheel index, so it does not depend
            // on sortOptions order. sortOptions has "由高到低" at index 0, which gives code 3 here,
            // and "由低到高" at index 1, which gives code 2.
            if (sortOptions.get(options1).equals("由低到高")) {
                sortRule = 2; // 由低到高
            } else if (sortOptions.get(options1).equals("由高到低")) {
                sortRule = 3; // 由高到低
            }
            sortRule2Text.setText(sortOptions.get(options1));
            sortRule4Text.setText("");
            sortRule6Text.setText("");
            sortRule7Text.setText("");
        } else if (type == 5) {
            if (sortOptions.get(options1).equals("由低到高")) {
                sortRule = 4; // 由低到高
            } else if (sortOptions.get(options1).equals("由高到低")) {
                sortRule = 5; // 由高到低
            }
            sortRule4Text.setText(sortOptions.get(options1));
            sortRule2Text.setText("");
            sortRule6Text.setText("");
            sortRule7Text.setText("");
        } else if (type == 6) {
            if (sortOptions.get(options1).equals("由低到高")) {
                sortRule = 6; // 由低到高
            } else if (sortOptions.get(options1).equals("由高到低")) {
                sortRule = 7; // 由高到低
            }
            sortRule6Text.setText(sortOptions.get(options1));
            sortRule2Text.setText("");
            sortRule4Text.setText("");
            sortRule7Text.setText("");
        } else if (type == 7) {
            if (sortOptions.get(options1).equals("由低到高")) {
                sortRule = 8; // 由低到高
            } else if (sortOptions.get(options1).equals("由高到低")) {
                sortRule = 9; // 由高到低
            }
            sortRule7Text.setText(sortOptions.get(options1));
            sortRule2Text.setText("");
            sortRule4Text.setText("");
            sortRule6Text.setText("");
        }
    }
    
    /**
     * returnData passes the current wheel position to the select listener set in
     * showOptionsPicker, which calls onOptionSelected. Dismissing afterwards also resets the
     * arrow.
     */
    private void onPickerConfirm(View v) {
        pickerView.returnData();
        pickerView.dismiss();
    }
    
    /**
     * Closes the picker without calling onOptionSelected, so the fields keep their old values.
     * Only the arrow reset from the dismiss listener happens.
     */
    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    /**
     * Wires the custom picker layout's own finish and cancel controls, because that layout
     * replaces the picker's default buttons.
     */
    private void bindPickerLayout(View v) {
        TextView confirm = v.findViewById(R.id.tv_finish);
        TextView cancel = v.findViewById(R.id.iv_cancel);

        confirm.setOnClickListener(v1 -> onPickerConfirm(v1));
        cancel.setOnClickListener(v2 -> onPickerCancel(v2));
    }

    /**
     * Layout inflated by BaseActivity for this screen. Every id looked up in init must exist in
     * it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tradingteam_lower_screening;
    }

    /**
     * Undoes the 270-degree turn applied in onClick. Types 0 to 3 reset their own row's arrow. Any
     * sort type resets all four sort arrows, since only one of them is turned at a time.
     */
    private void resetArrows(int type, Object o) {
        if (type == 0) {
            tranTotalTypeArrow.setRotation(0);
        } else if (type == 1) {
            tranTypeArrow.setRotation(0);
        } else if (type == 2) {
            swipeTypeArrow.setRotation(0);
        } else if (type == 3) {
            averageTypeArrow.setRotation(0);
        }else {
            sortRule2Arrow.setRotation(0);
            sortRule4Arrow.setRotation(0);
            sortRule6Arrow.setRotation(0);
            sortRule7Arrow.setRotation(0);
        }
    }

    /**
     * Order matters here: views are bound and the option lists filled before
     * restoreFiltersFromIntent reads them. The title bar's left action closes the screen without
     * setting a result.
     */
    @Override
    protected void init() {
        // 标题栏
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        // 初始化视图
        machineFourButton = findViewById(R.id.tv_machine_four);
        machineTwoButton = findViewById(R.id.tv_machine_two);
        resetButton = findViewById(R.id.btn_reset);
        confirmButton = findViewById(R.id.btn_confirm);

        tranTotalTypeText = findViewById(R.id.tv_tran_total_type);
        tranTotalValueText = findViewById(R.id.et_tran_total_value);
        sortRule7Text = findViewById(R.id.tv_sort_rule_7);

        tranTypeText = findViewById(R.id.tv_tran_type);
        tranValueText = findViewById(R.id.et_tran_value);
        sortRule2Text = findViewById(R.id.tv_sort_rule_2);

        swipeTypeText = findViewById(R.id.tv_swipe_type);
        swipeValueText = findViewById(R.id.et_swipe_value);
        sortRule4Text = findViewById(R.id.tv_sort_rule_4);

        averageTypeText = findViewById(R.id.tv_average_type);
        averageValueText = findViewById(R.id.et_average_value);
        sortRule6Text = findViewById(R.id.tv_sort_rule_6);

        tranTotalTypeArrow = findViewById(R.id.iv_tran_total_type);
        sortRule7Arrow = findViewById(R.id.iv_sort_rule_7);

        tranTypeArrow = findViewById(R.id.iv_tran_type);
        sortRule2Arrow = findViewById(R.id.iv_sort_rule_2);

        swipeTypeArrow = findViewById(R.id.iv_swipe_type);
        sortRule4Arrow = findViewById(R.id.iv_sort_rule_4);

        averageTypeArrow = findViewById(R.id.iv_average_type);
        sortRule6Arrow = findViewById(R.id.iv_sort_rule_6);


        
        // The activity is the single click listener, and onClick routes by view id.
        machineFourButton.setOnClickListener(this);
        machineTwoButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 台均交易选项
        tranTypeOptions.add("台均交易>");
        // The order ">", "<", "=" in each list defines the codes 1, 2, 3 stored in the type fields
        // and sent back in the result.
        tranTypeOptions.add("台均交易<");
        tranTypeOptions.add("台均交易=");

        // 刷卡台均选项
        swipeTypeOptions.add("台均刷卡笔数>");
        swipeTypeOptions.add("台均刷卡笔数<");
        swipeTypeOptions.add("台均刷卡笔数=");

        // 笔均交易选项
        averageTypeOptions.add("笔均交易>");
        averageTypeOptions.add("笔均交易<");
        averageTypeOptions.add("笔均交易=");

        // 总交易额选项
        tranTotalTypeOptions.add("交易总额>");
        tranTotalTypeOptions.add("交易总额<");
        tranTotalTypeOptions.add("交易总额=");

        // 初始化排序选项
        sortOptions.add("由高到低");
        // Two entries only. "No sort" cannot be picked here, and code 1 is reached only by reset
        // or by the incoming extra.
        sortOptions.add("由低到高");

        // 设置各个变量的点击监听
        tranTypeText.setOnClickListener(this);
        // The value views are clickable as well. Tapping one opens the number dialog instead of
        // editing in place.
        tranTotalTypeText.setOnClickListener(this);
        tranValueText.setOnClickListener(this);
        tranTotalValueText.setOnClickListener(this);
        swipeTypeText.setOnClickListener(this);
        swipeValueText.setOnClickListener(this);
        averageTypeText.setOnClickListener(this);
        averageValueText.setOnClickListener(this);
        sortRule2Text.setOnClickListener(this);
        sortRule4Text.setOnClickListener(this);
        sortRule6Text.setOnClickListener(this);
        sortRule7Text.setOnClickListener(this);

        // Runs last so that restored values overwrite the empty initial views.
        restoreFiltersFromIntent();
    }

    /**
     * Each picker opener turns its arrow to 270 degrees before showing. Each value row first
     * requires its comparison to be chosen, shows a toast and opens nothing otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_machine_four:
                selectMachineType(true); // 选择机具类型4
                break;
            case R.id.tv_machine_two:
                selectMachineType(false); // 选择机具类型2
                break;
            case R.id.btn_reset:
                resetFilters(); // 重置所有筛选条件
                break;
            case R.id.btn_confirm:
                confirmFilters(); // 确认提交筛选条件
                break;
            case R.id.tv_sort_rule_2:
                // 排序(2/3)
                sortRule2Arrow.setRotation(270);
                showOptionsPicker(4); // 显示排序选择器
                break;
            case R.id.tv_tran_type:
                // 台均交易变量
                tranTypeArrow.setRotation(270);
                showOptionsPicker(1); // 显示台均交易变量选择器
                break;
            case R.id.et_tran_value:
                // 台均交易值输入
                if (tranType < 0) {
                    // tranType is -1 until a comparison is picked, so the value cannot be entered
                    // before its ">", "<" or "=".
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                // The input dialog uses its own numbering: 0 trading, 1 swipe count, 2 per-swipe
                // average, 3 trading total.
                showInputDialog(0); // 显示台均交易值输入框
                break;
            case R.id.tv_sort_rule_4:
                // 排序(4/5)
                sortRule4Arrow.setRotation(270);
                showOptionsPicker(5); // 显示排序选择器
                break;
            case R.id.tv_swipe_type:
                // 刷卡笔数变量
                swipeTypeArrow.setRotation(270);
                showOptionsPicker(2); // 显示刷卡笔数变量选择器
                break;
            case R.id.et_swipe_value:
                // 刷卡笔数值输入
                if (swipeType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showInputDialog(1); // 显示刷卡笔数值输入框
                break;
            case R.id.tv_sort_rule_6:
                // 排序(6/7)
                sortRule6Arrow.setRotation(270);
                showOptionsPicker(6); // 显示排序选择器
                break;
            case R.id.tv_average_type:
                // 笔均交易变量
                averageTypeArrow.setRotation(270);
                showOptionsPicker(3); // 显示笔均交易变量选择器
                break;
            case R.id.et_average_value:
                // 笔均交易值输入
                if (averageType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showInputDialog(2); // 显示笔均交易值输入框
                break;
            case R.id.tv_sort_rule_7:
                // 排序(8/9)
                sortRule7Arrow.setRotation(270);
                showOptionsPicker(7); // 显示排序选择器
                break;
            case R.id.tv_tran_total_type:
                // 交易总额变量
                tranTotalTypeArrow.setRotation(270);
                showOptionsPicker(0); // 显示交易总额变量选择器
                break;
            case R.id.et_tran_total_value:
                // 交易总额值输入
                if (tranTotalType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showInputDialog(3); // 显示交易总额值输入框
                break;
        }
    }

    // 选择机具类型的方法
    private void selectMachineType(boolean isFour) {
        // Highlights the tapped button and un-highlights the other before the toggle check. The
        // check can then undo the highlight on a repeat tap.
        machineType = isFour ? 4 : 2; // 设置机具类型（4 或 2）
        machineFourButton.setBackgroundResource(isFour ? R.drawable.ic_number_selected : R.drawable.ic_number);
        machineTwoButton.setBackgroundResource(isFour ? R.drawable.ic_number : R.drawable.ic_number_selected);
        machineFourButton.setTextColor(getResources().getColor(isFour ? R.color.white : R.color.gray_666666));
        machineTwoButton.setTextColor(getResources().getColor(isFour ? R.color.gray_666666 : R.color.white));

        // 切换选中状态逻辑，再次点击取消选中
        if (isFour) { // 选中机具类型4
            // A repeat tap on the selected button clears machineType and its look. Trace: tap 4
            // sets state 0 and type 4. Tap 4 again resets type and state to -1. Tap 2 after 4 sets
            // type 2 and state 1, and the lines above have already cleared the 4 button.
            if (machineToggleState == 0) {
                machineType = -1;
                machineToggleState = -1;
                machineFourButton.setBackgroundResource(R.drawable.ic_number);
                machineFourButton.setTextColor(getResources().getColor(R.color.gray_666666));
            } else {
                machineToggleState = 0;
            }
        } else { // 选中机具类型2
            if (!isFour) {
                if (machineToggleState == 1) {
                    machineType = -1;
                    machineToggleState = -1;
                    machineTwoButton.setBackgroundResource(R.drawable.ic_number);
                    machineTwoButton.setTextColor(getResources().getColor(R.color.gray_666666));
                } else {
                    machineToggleState = 1;
                }
            }
        }
    }
    
    // 重置筛选条件
    private void resetFilters() {
        // 重置所有状态变量
        machineType = -1;
        // Clears every filter field and label on screen but leaves the activity open. Nothing is
        // returned until confirm is pressed.
        machineToggleState = -1;
        machineFourButton.setBackgroundResource(R.drawable.ic_number);
        machineTwoButton.setBackgroundResource(R.drawable.ic_number);
        machineFourButton.setTextColor(getResources().getColor(R.color.gray_666666));
        machineTwoButton.setTextColor(getResources().getColor(R.color.gray_666666));

        sortRule = 1;
        tranType = -1;
        tranTotalType = -1;
        swipeType = -1;
        averageType = -1;
        
        tranValue = "";
        tranTotalValue = "";
        swipeValue = "";
        averageValue = "";

        // Emptying all four labels matches sortRule 1, which means no sort.
        sortRule2Text.setText("");
        sortRule4Text.setText("");
        sortRule6Text.setText("");
        sortRule7Text.setText("");

        tranTypeText.setText("");
        tranTotalTypeText.setText("");
        swipeTypeText.setText("");
        averageTypeText.setText("");

        tranValueText.setText("");
        tranTotalValueText.setText("");
        swipeValueText.setText("");
        averageValueText.setText("");
    }
    
    // 显示输入对话框
    private void showInputDialog(int type) {
        
        // 关闭之前的对话框
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
        
        // Any earlier dialog is dismissed first, so at most one is open. The flag is true for
        // every value except the swipe count.
        inputDialog = new NumberInputDialog2(activity,(type == 0 || type == 2 || type == 3));
        // The listener captures `type`, so each dialog writes only the field and view of the row
        // that opened it.
        inputDialog.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View view, String value) {
                // The value is stored as typed and shown without PercentFormatter, unlike values
                // restored from the Intent.
                if (type == 0) {
                    tranValue = value;
                    tranValueText.setText(value);
                } else if (type == 1) {
                    swipeValue = value;
                    swipeValueText.setText(value);
                } else if (type == 2) {
                    averageValue = value;
                    averageValueText.setText(value);
                } else {
                    tranTotalValue = value;
                    tranTotalValueText.setText(value);
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
        inputDialog.show();
    }
    
    // 确认提交筛选条件
    private void confirmFilters() {
        // 获取当前的变量值
        String currentTranValue = (tranValueText.getText().toString()); // 台均交易变量
        // The text views, not the fields, are the source here. A value restored from the Intent is
        // therefore returned in its displayed form.
        tranValue = TextUtils.isEmpty(currentTranValue)?"":currentTranValue;

        String currentTranTotalValue = (tranTotalValueText.getText().toString()); // 交易总额变量
        tranTotalValue = TextUtils.isEmpty(currentTranTotalValue)?"":currentTranTotalValue;

        String currentSwipeValue = (swipeValueText.getText().toString()); // 刷卡笔数值
        swipeValue = TextUtils.isEmpty(currentSwipeValue)?"":currentSwipeValue;

        String currentAverageValue = (averageValueText.getText().toString()); // 笔均交易值
        averageValue = TextUtils.isEmpty(currentAverageValue)?"":currentAverageValue;
        
        // 检查是否有条件填写
        if (machineType != -1 || tranTotalType != -1 || !TextUtils.isEmpty(tranTotalValue) || tranType != -1 || !TextUtils.isEmpty(tranValue) ||
                swipeType != -1 || !TextUtils.isEmpty(swipeValue) || averageType != -1 || !TextUtils.isEmpty(averageValue) || sortRule != 1) {
            
            // Validation runs only if at least one filter is set. With nothing set, all defaults
            // are returned without a check. Once any filter is set, a machine type is mandatory.
            if (machineType == -1) {
                ToastUtils2.show(activity, "请选择机具类型");
                return;
            }
            
            // This case is reached when only the machine type is chosen. For example, machineType
            // 4 with no sort and no comparisons gets this toast.
            if (sortRule == 1 && tranTotalType == -1 && TextUtils.isEmpty(tranTotalValue) && tranType == -1 && TextUtils.isEmpty(tranValue) && swipeType == -1 && TextUtils.isEmpty(swipeValue) && averageType == -1 && TextUtils.isEmpty(averageValue)) {
                ToastUtils2.show(activity, "请选择交易总额变量、台均交易变量、台均刷卡笔数变量或笔均交易变量！");
                return;
            }

            // A chosen comparison must have a value. The rows are checked in the order total,
            // trading, swipe count, average, and only the first failure is reported.
            if (tranTotalType != -1 && TextUtils.isEmpty(tranTotalValue)) {
                ToastUtils2.show(activity, "请输入交易总额变量值！");
                return;
            }
            
            if (tranType != -1 && TextUtils.isEmpty(tranValue)) {
                ToastUtils2.show(activity, "请输入台均交易变量值！");
                return;
            }
            
            if (swipeType != -1 && TextUtils.isEmpty(swipeValue)) {
                ToastUtils2.show(activity, "请输入台均刷卡笔数变量值！");
                return;
            }
            
            if (averageType != -1 && TextUtils.isEmpty(averageValue)) {
                ToastUtils2.show(activity, "请输入笔均交易变量值！");
                return;
            }
        }
        
        // 构建返回数据
        Intent resultIntent = new Intent();
        // 返回筛选条件
        resultIntent.putExtra("machineType", machineType);
        resultIntent.putExtra("sortRule", sortRule);
        resultIntent.putExtra("tranType", tranType);
        resultIntent.putExtra("tranTotalType", tranTotalType);
        resultIntent.putExtra("swipeType", swipeType);
        resultIntent.putExtra("averageType", averageType);
        
        resultIntent.putExtra("tranVariableValue", tranValue);
        resultIntent.putExtra("tranTotalVariableValue", tranTotalValue);
        resultIntent.putExtra("swipeVariableValue", swipeValue);
        resultIntent.putExtra("averageVariableValue", averageValue);


        // The caller reads these extras under result code 111. The same keys are read back by
        // restoreFiltersFromIntent when the screen is opened again.
        setResult(111, resultIntent);
        finish();
    }
}
