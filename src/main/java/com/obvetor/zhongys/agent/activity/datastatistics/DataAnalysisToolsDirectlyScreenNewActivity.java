/*
 * Provides a filter screen where, for four rate metrics (activation and activity rates of
 * traditional and e-sign machines), the user sets a comparison operator, a threshold value and a
 * sort direction, and can also pick a partner. Incoming extras prefill the fields in
 * readIntentData, after initView has filled the option lists. Taps go through onClick to either
 * the options picker (type codes 0–7) or the number input dialog (type codes 0–3), and their
 * callbacks write the shared filter fields and the matching labels. Only one sort can be active at
 * a time. submitResult checks that each chosen operator has a value, then returns every filter
 * field as extras with result code 111 and finishes.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.NumberInputDialog2;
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

/**
 * Overrides getLayoutId, initViews and createPresenter from XActivity; the Butter Knife fields and
 * click bindings below rely on the view ids in the layout that getLayoutId returns.
 */
public class DataAnalysisToolsDirectlyScreenNewActivity extends XActivity {

    @BindView(R.id.title)
    TitlebarView titlebarView;// 标题栏
    @BindView(R.id.t_activity_sort_tv)
    TextView tActivitySortTv;// 传统机活跃率 排序
    @BindView(R.id.t_activity_arrow)
    ImageView tActivityArrow;// 传统机活跃率 排序的icon
    @BindView(R.id.t_activity_variable_tv)
    TextView tActivityVariableTv;// 传统机活跃率 变量
    @BindView(R.id.t_activity_variable_arrow)
    ImageView tActivityVariableArrow;// 传统机活跃率 变量的icon
    @BindView(R.id.t_activity_variable_value_tv)
    TextView tActivityVariableValueTv;//  相应的具体变量值
    @BindView(R.id.t_activation_sort_tv)
    TextView tActivationSortTV;// 传统机激活率 排序
    @BindView(R.id.t_activation_arrow)
    ImageView tActivationArrow;// 排序的icon
    @BindView(R.id.t_activation_variable_tv)
    TextView tActivationVariableTv;// 传统机激活率 变量
    @BindView(R.id.t_activation_variable_arrow)
    ImageView tActivationVariableArrow;// 传统机激活率 变量的icon
    @BindView(R.id.t_activation_variable_value_tv)
    TextView tActivationVariableValueTv;// 传统机激活率 具体变量值

    @BindView(R.id.e_activation_variable_value_tv)
    TextView eActivationVariableValueTv;// 电签机激活率 具体变量值
    @BindView(R.id.e_activation_variable_arrow)
    ImageView eActivationVariableArrow;// 电签机激活率 变量的icon
    @BindView(R.id.e_activation_variable_tv)
    TextView eActivationVariableTv;// 电签机激活率 变量
    @BindView(R.id.e_activation_sort_tv)
    TextView eActivationSortTv;// 电签机激活率 排序
    @BindView(R.id.e_activation_arrow)
    ImageView eActivationArrow;// 电签机激活率 排序的icon

    @BindView(R.id.e_activity_variable_value_tv)
    TextView eActivityVariableValueTv;// 电签机活跃率 具体变量值
    @BindView(R.id.e_activity_sort_tv)
    TextView eActivitySortTv;// 电签机活跃率 排序
    @BindView(R.id.e_activity_variable_arrow)
    ImageView eActivityVariableArrow;// 电签机活跃率 变量的icon
    @BindView(R.id.e_activity_arrow)
    ImageView eActivityArrow;// 电签机活跃率 排序的icon
    @BindView(R.id.e_activity_variable_tv)
    TextView eActivityVariableTv;// 电签机活跃率 变量

    @BindView(R.id.settlement)
    TextView settlement;// 已选合伙人
    @BindView(R.id.partnerInformation)
    LinearLayout partnerInformation;//选择合伙人

    private NumberInputDialog2 variableInputDialog; // 变量输入弹窗
    /**
     * Rebuilt on every showOptionsPicker call; the confirm and cancel handlers act on whichever
     * picker was built last, which is the one on screen.
     */
    private OptionsPickerView pickerView;
    private ArrayList<String> tActivityVariableOptions = new ArrayList<>();// 传统机活跃率变量选项
    private ArrayList<String> eActivationVariableOptions = new ArrayList<>();// 电签机激活率变量选项
    private ArrayList<String> eActivityVariableOptions = new ArrayList<>();// 电签机活跃率变量选项
    private ArrayList<String> tActivationVariableOptions = new ArrayList<>();// 传统机激活率变量选项


    // 排序: 0 不排序 1 由高到低 2 由低到高
    private int tposActivationSort = 0;// 传统机激活率 排序
    private int tposActivitySort = 0;// 传统机活跃率 排序
    private int eposActivationSort = 0;// 电签机激活率 排序
    private int eposActivitySort = 0;// 电签机活跃率 排序
    // 筛选变量 tranTotalType 传统机激活率  tranType 传统机活跃率
    // swipeType 电签机激活率  averageType 电签机活跃率
    private int tranTotalType = -1, tranType = -1, swipeType = -1, averageType = -1;
    // 传统机激活率变量值  传统机活跃率变量值  电签机激活率变量值  电签机活跃率变量值
    private String tranTotalVariableValue = "", tranVariableValue = "", swipeVariableValue = "", averageVariableValue = "";
    /**
     * Read from the incoming partnerType extra, defaulting to 0, and passed unchanged to the
     * partner search screen.
     */
    private int partnerType;
    /**
     * Partner selection, filled from the incoming extras or from the partner search result,
     * returned on submit and cleared by reset; values read from extras may be null when the key is
     * absent.
     */
    private String partnerName = "", partnerNumber = "", owerId = "";
    /**
     * When true, readIntentData hides the partner picker row.
     */
    private boolean lowerPartner;// 是否下级合伙人
    /**
     * Index 0 is high-to-low and index 1 is low-to-high; onOptionSelected maps the chosen text,
     * not the index, to sort code 1 or 2.
     */
    private ArrayList<String> sortOptions = new ArrayList<>();

    /**
     * Wires the title bar back button to finish and fills the option lists. List order matters
     * because a stored operator code n is shown as entry n-1, so code 1 is '>', 2 is '<' and 3 is
     * '='.
     */
    private void initView() {

        // 初始化标题栏
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // 传统机激活率
        tActivationVariableOptions.add("激活率>");
        tActivationVariableOptions.add("激活率<");
        tActivationVariableOptions.add("激活率=");

        tActivityVariableOptions.add("活跃率>");
        tActivityVariableOptions.add("活跃率<");
        tActivityVariableOptions.add("活跃率=");
        // 电签机激活率
        eActivationVariableOptions.add("激活率>");
        eActivationVariableOptions.add("激活率<");
        eActivationVariableOptions.add("激活率=");
        // 电签机活跃率
        eActivityVariableOptions.add("活跃率>");
        eActivityVariableOptions.add("活跃率<");
        eActivityVariableOptions.add("活跃率=");

        sortOptions.add("由高到低");
        sortOptions.add("由低到高");

    }

    /**
     * Every listed id must exist in the layout; the switch below dispatches on these same ids, and
     * firstSubmit and clear open no picker.
     */
    @OnClick({ R.id.t_activation_variable_value_tv, // 传统机激活率 具体值
            R.id.t_activity_variable_tv, // 传统机活跃率 变量
            R.id.e_activation_variable_tv,// 电签机激活率 变量

            R.id.firstSubmit,// 确定
            R.id.clear,// 重置
            R.id.t_activity_variable_value_tv, // 传统机活跃率 具体值
            R.id.e_activation_variable_value_tv, // 电签机激活率 具体值
            R.id.partnerInformation,// 选择合伙人
            R.id.e_activity_variable_tv,// 电签机活跃率 变量
            R.id.e_activity_variable_value_tv,// 电签机活跃率 具体值
            R.id.t_activity_sort_tv,// 传统机活跃率 排序

            R.id.e_activation_sort_tv,// 电签机激活率 排序
            R.id.e_activity_sort_tv, // 电签机活跃率 排序
            R.id.t_activation_sort_tv,// 传统机激活率 排序
            R.id.t_activation_variable_tv, // 传统机激活率 变量
    })
    public void onClick(View view) {
        // Picker codes 0–3 choose an operator for traditional activation, traditional activity,
        // e-sign activation and e-sign activity; codes 4–7 choose a sort for traditional activity,
        // e-sign activation, e-sign activity and traditional activation. Input dialog codes use
        // their own order: 0 traditional activity, 1 e-sign activation, 2 e-sign activity, 3
        // traditional activation.
        switch (view.getId()) {
            case R.id.t_activation_sort_tv: // 传统机激活率 排序
                // The rotated arrow marks the picker as open; resetArrows turns it back to 0 when
                // the picker is dismissed.
                tActivationArrow.setRotation(270f);
                showOptionsPicker(7);
                break;
            case R.id.t_activation_variable_tv: // 传统机激活率 变量
                tActivationVariableArrow.setRotation(270f);
                showOptionsPicker(0);
                break;
            case R.id.t_activation_variable_value_tv:// 传统机激活率 补具体值
                // A value can only be entered once this metric has an operator, because operator
                // fields start at -1.
                if (tranTotalType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariableInput(3);
                break;
            case R.id.t_activity_sort_tv:// 传统机活跃率 排序
                tActivityArrow.setRotation(270f);
                showOptionsPicker(4);
                break;
            case R.id.t_activity_variable_tv:// 传统机活跃率 变量
                tActivityVariableArrow.setRotation(270f);
                showOptionsPicker(1);
                break;
            case R.id.t_activity_variable_value_tv:// 传统机活跃率 补具体值
                if (tranType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariableInput(0);
                break;
            case R.id.e_activation_sort_tv:// 电签机激活率 排序
                eActivationArrow.setRotation(270f);
                showOptionsPicker(5);
                break;
            case R.id.e_activation_variable_tv:// 电签机激活率 变量
                eActivationVariableArrow.setRotation(270f);
                showOptionsPicker(2);
                break;
            case R.id.e_activation_variable_value_tv:// 电签机激活率 补具体值
                if (swipeType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariableInput(1);
                break;
            case R.id.e_activity_sort_tv:// 电签机活跃率 排序
                eActivityArrow.setRotation(270f);
                showOptionsPicker(6);
                break;
            case R.id.e_activity_variable_tv:// 电签机活跃率 变量
                eActivityVariableArrow.setRotation(270f);
                showOptionsPicker(3);
                break;
            case R.id.e_activity_variable_value_tv:// 电签机活跃率 补具体值
                if (averageType < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariableInput(2);
                break;
            case R.id.firstSubmit: // 提交
                submitResult();
                break;
            case R.id.partnerInformation:
                // Opens the partner search for a result with request code 102; the reply is
                // handled in onActivityResult.
                ActivityRouter.of(this)
                        .putString2("title", "合伙人信息搜索")
                        .putInt2("deletehis", 2)
                        .putInt2("partnerType", partnerType)
                        .putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel())
                        .withTarget(AccessorylowerActivity.class)
                        .withRequestCode(102)
                        .start();
                break;
            case R.id.clear: // 重置——恢复初始值
                // Clears fields and labels only; the screen stays open and nothing is returned
                // until submit.
                resetFilters();
                break;
        }
    }

    private void showOptionsPicker(int type) {
        // The select callback gets the chosen row in options1; the other two levels go unused
        // because setPicker receives a single list.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            onOptionSelected(type, options1, option2, options3, v);
        }).setLayoutRes(R.layout.layout_custom_options, this::setupPickerLayout).setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(R.color.color_ff1f4fd0)) // 选中文本颜色
                .setContentTextSize(16);

        // A new picker is built for each tap, so lists and listeners from an earlier type never
        // carry over.
        pickerView = builder.build();

        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            // Pins the picker content to the bottom of the dialog at full width with no side
            // margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Slides the picker in from the bottom with only a light dim behind it.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Codes 4 to 7 all share sortOptions; codes 0 to 3 each use their metric's operator list,
        // with code 0 falling through to the traditional activation list.
        if (type >= 4) { // 排序
            pickerView.setPicker(sortOptions);
        } else {
            pickerView.setPicker(type == 1 ? tActivityVariableOptions : type == 2 ? eActivationVariableOptions : type == 3 ? eActivityVariableOptions : tActivationVariableOptions);
        }
        // Runs on both confirm and cancel, so the arrow is restored even when nothing is selected.
        pickerView.setOnDismissListener(picker -> resetArrows(type, picker));
        pickerView.show();
    }

    private void onOptionSelected(int type, int options1, int option2, int options3, View v) {
        if (type == 1) {// 传统机活跃率
            // Stored as index plus one so that -1 stays free for "not chosen"; for example,
            // picking '活跃率<' at index 1 stores 2.
            tranType = options1 + 1;
            // The value field for this metric becomes focusable once it has an operator.
            tActivityVariableValueTv.setFocusableInTouchMode(true);
            tActivityVariableValueTv.setFocusable(true);
            tActivityVariableTv.setText(tActivityVariableOptions.get(options1));
        } else if (type == 2) {// 电签机激活率
            swipeType = options1 + 1;
            eActivationVariableValueTv.setFocusableInTouchMode(true);
            eActivationVariableValueTv.setFocusable(true);
            eActivationVariableTv.setText(eActivationVariableOptions.get(options1));
        } else if (type == 3) {// 电签机活跃率
            averageType = options1 + 1;
            eActivityVariableValueTv.setFocusableInTouchMode(true);
            eActivityVariableValueTv.setFocusable(true);
            eActivityVariableTv.setText(eActivityVariableOptions.get(options1));
        } else if (type == 0) { // 传统机激活率
            tranTotalType = options1 + 1;
            tActivationVariableValueTv.setFocusableInTouchMode(true);
            tActivationVariableValueTv.setFocusable(true);
            tActivationVariableTv.setText(tActivationVariableOptions.get(options1));
        } else if (type == 4) { // 传统机活跃率 排序
            // Only one sort can be active: the other three sort codes are zeroed and their labels
            // blanked before this one is set.
            tposActivationSort = 0;
            eposActivitySort = 0;
            eposActivationSort = 0;
            // Mapped by text: '由低到高' gives 2 and '由高到低' gives 1, matching the 0/1/2 convention of
            // the sort fields.
            if (sortOptions.get(options1).equals("由低到高")) {
                tposActivitySort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                tposActivitySort = 1;
            }
            tActivitySortTv.setText(sortOptions.get(options1));
            eActivationSortTv.setText("");
            eActivitySortTv.setText("");
            tActivationSortTV.setText("");
        } else if (type == 5) { // 电签机激活率 排序
            tposActivitySort = 0;
            tposActivationSort = 0;
            eposActivitySort = 0;
            if (sortOptions.get(options1).equals("由低到高")) {
                eposActivationSort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                eposActivationSort = 1;
            }
            eActivationSortTv.setText(sortOptions.get(options1));
            tActivitySortTv.setText("");
            eActivitySortTv.setText("");
            tActivationSortTV.setText("");
        } else if (type == 6) { // 电签机活跃率 排序
            tposActivitySort = 0;
            tposActivationSort = 0;
            eposActivationSort = 0;
            if (sortOptions.get(options1).equals("由低到高")) {
                eposActivitySort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                eposActivitySort = 1;
            }
            eActivitySortTv.setText(sortOptions.get(options1));
            tActivitySortTv.setText("");
            eActivationSortTv.setText("");
            tActivationSortTV.setText("");
        } else if (type == 7) { // 传统机激活率 排序
            tposActivitySort = 0;
            eposActivitySort = 0;
            eposActivationSort = 0;
            if (sortOptions.get(options1).equals("由低到高")) {
                tposActivationSort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                tposActivationSort = 1;
            }
            tActivationSortTV.setText(sortOptions.get(options1));
            tActivitySortTv.setText("");
            eActivationSortTv.setText("");
            eActivitySortTv.setText("");
        }
    }

    private void onPickerConfirm(View v) {
        // returnData passes the wheel's current row to the select callback given to the builder,
        // which runs onOptionSelected; dismiss then fires resetArrows.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        // Dismissing without returnData leaves every filter field unchanged.
        pickerView.dismiss();
    }

    /**
     * Called by the picker with its inflated custom layout, which must contain tv_picker_confirm
     * and tv_picker_cancel.
     */
    private void setupPickerLayout(View v) {
        TextView tvConfirm = v.findViewById(R.id.tv_picker_confirm);
        TextView tvCancel = v.findViewById(R.id.tv_picker_cancel);
        tvConfirm.setOnClickListener(this::onPickerConfirm);
        tvCancel.setOnClickListener(this::onPickerCancel);
    }

    /**
     * The picker argument is not used. Any code of 4 or higher resets all four sort arrows, since
     * only the sort picker uses those codes.
     */
    private void resetArrows(int type, Object picker) {
        if (type == 0) {
            tActivationVariableArrow.setRotation(0f);
        } else if (type == 1) {
            tActivityVariableArrow.setRotation(0f);
        } else if (type == 2) {
            eActivationVariableArrow.setRotation(0f);
        } else if (type == 3) {
            eActivityVariableArrow.setRotation(0f);
        } else {
            tActivityArrow.setRotation(0f);
            eActivationArrow.setRotation(0f);
            eActivityArrow.setRotation(0f);
            tActivationArrow.setRotation(0f);
        }
    }

    // 重置
    private void resetFilters() {
        // Sets every field back to the defaults readIntentData uses when extras are missing, so a
        // submit right after reset returns the all-default filter.
        tposActivationSort = 0;
        tposActivitySort = 0;
        eposActivationSort = 0;
        eposActivitySort = 0;
        tranType = -1;
        tranTotalType = -1;
        swipeType = -1;
        averageType = -1;
        tranVariableValue = "";
        tranTotalVariableValue = "";
        swipeVariableValue = "";
        averageVariableValue = "";
        partnerName = "";
        partnerNumber = "";
        owerId = "";
        tActivitySortTv.setText("");
        eActivationSortTv.setText("");
        eActivitySortTv.setText("");
        tActivationSortTV.setText("");
        tActivityVariableTv.setText("");
        tActivationVariableTv.setText("");
        eActivationVariableTv.setText("");
        eActivityVariableTv.setText("");
        tActivityVariableValueTv.setText("");
        tActivationVariableValueTv.setText("");
        eActivationVariableValueTv.setText("");
        eActivityVariableValueTv.setText("");
        settlement.setText("");
    }

    /**
     * Only one input dialog exists at a time; any earlier one is dismissed and dropped before the
     * new one is built.
     */
    private void showVariableInput(final int type) {
        if (variableInputDialog != null) {
            variableInputDialog.dismiss();
            variableInputDialog = null;
        }
        // The flag is true for the traditional activity, e-sign activity and traditional
        // activation values, and false for the e-sign activation value.
        variableInputDialog = new NumberInputDialog2(activity, type == 0 || type == 2 || type == 3);
        variableInputDialog.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View view, String value) {
                // Confirm writes both the field and its label; cancel changes neither.
                if (type == 0) {
                    tranVariableValue = value;
                    tActivityVariableValueTv.setText(value);
                } else if (type == 1) {
                    swipeVariableValue = value;
                    eActivationVariableValueTv.setText(value);
                } else if (type == 2) {
                    averageVariableValue = value;
                    eActivityVariableValueTv.setText(value);
                } else {
                    tranTotalVariableValue = value;
                    tActivationVariableValueTv.setText(value);
                }
            }

            @Override
            public void onCancel(View view) {
            }
        });
        variableInputDialog.show();
    }

    // 确定按钮点击
    private void submitResult() {
        // Values are read back from the labels so the submitted strings match what is on screen,
        // including text formatted by PercentFormatter during prefill.
        String tranVariableValueTv = tActivityVariableValueTv.getText().toString();
        tranVariableValue = TextUtils.isEmpty(tranVariableValueTv) ? "" : tranVariableValueTv;
        String tranTotalVariableValueTv = tActivationVariableValueTv.getText().toString();
        tranTotalVariableValue = TextUtils.isEmpty(tranTotalVariableValueTv) ? "" : tranTotalVariableValueTv;
        String swipeVariableValueTv = eActivationVariableValueTv.getText().toString();
        swipeVariableValue = TextUtils.isEmpty(swipeVariableValueTv) ? "" : swipeVariableValueTv;
        String averageVariableValueTv = eActivityVariableValueTv.getText().toString();
        averageVariableValue = TextUtils.isEmpty(averageVariableValueTv) ? "" : averageVariableValueTv;
        // 如果全是初始值 认为全部重置了
        if (tranTotalType != -1 || !TextUtils.isEmpty(tranTotalVariableValue) || tranType != -1 || !TextUtils.isEmpty(tranVariableValue) || swipeType != -1 || !TextUtils.isEmpty(swipeVariableValue) || averageType != -1 || !TextUtils.isEmpty(averageVariableValue) || tposActivationSort != 0 || tposActivitySort != 0 || eposActivationSort != 0 || eposActivitySort != 0) {
            if (tposActivationSort == 0 && tposActivitySort == 0 && eposActivationSort == 0 && eposActivitySort == 0 && tranTotalType == -1 && TextUtils.isEmpty(tranTotalVariableValue) && tranType == -1 && TextUtils.isEmpty(tranVariableValue) && swipeType == -1 && TextUtils.isEmpty(swipeVariableValue) && averageType == -1 && TextUtils.isEmpty(averageVariableValue)) {
                ToastUtils2.show(activity, "请选择激活率变量、活跃率变量！");
                return;
            }
            // Each chosen operator needs a value. For example, tranTotalType 1 with an empty label
            // stops here with a toast, and the screen stays open.
            if (tranTotalType != -1 && TextUtils.isEmpty(tranTotalVariableValue)) {
                ToastUtils2.show(activity, "请输入传统机激活率变量值！");
                return;
            }
            if (tranType != -1 && TextUtils.isEmpty(tranVariableValue)) {
                ToastUtils2.show(activity, "请输入传统机活跃率变量值！");
                return;
            }
            if (swipeType != -1 && TextUtils.isEmpty(swipeVariableValue)) {
                ToastUtils2.show(activity, "请输入电签机激活率变量值！");
                return;
            }
            if (averageType != -1 && TextUtils.isEmpty(averageVariableValue)) {
                ToastUtils2.show(activity, "请输入电签机活跃率变量值！");
                return;
            }
        }
        // Reached either when every check passes or when every filter is at its default, in which
        // case the caller gets sort codes 0, operator codes -1 and empty values.
        Intent successIntent = new Intent();
        successIntent.putExtra("tposActivationSort", tposActivationSort);
        successIntent.putExtra("tposActivitySort", tposActivitySort);
        successIntent.putExtra("eposActivationSort", eposActivationSort);
        successIntent.putExtra("eposActivitySort", eposActivitySort);
        successIntent.putExtra("tranType", tranType);
        successIntent.putExtra("tranTotalType", tranTotalType);
        successIntent.putExtra("swipeType", swipeType);
        successIntent.putExtra("averageType", averageType);
        successIntent.putExtra("tranVariableValue", tranVariableValue);
        successIntent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
        successIntent.putExtra("swipeVariableValue", swipeVariableValue);
        successIntent.putExtra("averageVariableValue", averageVariableValue);
        successIntent.putExtra("owerid", owerId);
        successIntent.putExtra("partnerName", partnerName);
        successIntent.putExtra("partnerNumber", partnerNumber);
        // The caller receives result code 111 with these extras; operator codes are 1–3 or -1, and
        // sort codes are 0–2.
        setResult(111, successIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Acts on result code 102 from the partner search without checking the request code; a
        // null data intent has already been skipped above.
        if (resultCode == 102) {
            partnerName = data.getStringExtra("realName");
            partnerNumber = data.getStringExtra("recommendCode");
            owerId = data.getStringExtra("owerid");
            // Shows the name followed by the number in brackets, with '未认证' in place of an empty
            // or null name; for example, an empty name with number A1 gives '未认证(A1)'.
            settlement.setText((TextUtils.isEmpty(partnerName) ? "未认证" : partnerName) + "(" + partnerNumber + ")");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Order matters: readIntentData turns stored operator codes into labels by indexing the
        // lists that initView fills.
        initView();
        readIntentData();
    }

    private void readIntentData() {
        Intent dataIntent = getIntent();
        if (dataIntent == null) {
            return;
        }
        // Missing int extras fall back to the same defaults that resetFilters sets.
        partnerType = dataIntent.getIntExtra("partnerType", 0);
        tposActivationSort = dataIntent.getIntExtra("tposActivationSort", 0);// 传统机激活率排序
        tposActivitySort = dataIntent.getIntExtra("tposActivitySort", 0);// 传统机活跃率排序
        eposActivationSort = dataIntent.getIntExtra("eposActivationSort", 0);// 电签机激活率排序
        eposActivitySort = dataIntent.getIntExtra("eposActivitySort", 0);// 电签机活跃率排序
        lowerPartner = dataIntent.getBooleanExtra("lower", false);// 是否下级合伙人的流程
        tranType = dataIntent.getIntExtra("tranType", -1); //传统机活跃率变量
        tranTotalType = dataIntent.getIntExtra("tranTotalType", -1); // 传统机激活率变量
        averageType = dataIntent.getIntExtra("averageType", -1); //电签机活跃率变量
        swipeType = dataIntent.getIntExtra("swipeType", -1); //电签机激活率变量
        // getStringExtra returns null for a missing key; the checks below use TextUtils.isEmpty,
        // which treats null as empty.
        tranVariableValue = dataIntent.getStringExtra("tranVariableValue"); //传统机活跃率变量值
        tranTotalVariableValue = dataIntent.getStringExtra("tranTotalVariableValue"); //传统机激活率变量值
        swipeVariableValue = dataIntent.getStringExtra("swipeVariableValue"); //电签机激活率变量值
        averageVariableValue = dataIntent.getStringExtra("averageVariableValue"); //电签机活跃率变量值
        owerId = dataIntent.getStringExtra("owerid");//owerid
        partnerName = dataIntent.getStringExtra("partnerName");//合伙人姓名
        partnerNumber = dataIntent.getStringExtra("partnerNumber");//合伙人编码
        // 传统机激活率 变量
        if (tranTotalType > 0) {
            // The operator code must be 1 to 3 here, since code n selects list entry n-1.
            tActivationVariableTv.setText(tActivationVariableOptions.get(tranTotalType - 1));
        }
        // 传统机激活率 排序
        if (tposActivationSort > 0) {
            // Code 2 shows low-to-high and code 1 shows high-to-low; the guard above already rules
            // out 0.
            tActivationSortTV.setText(tposActivationSort == 2 ? "由低到高" : tposActivationSort == 1 ? "由高到低" : "");
        }
        // 传统机活跃率 变量
        if (tranType > 0) {
            tActivityVariableTv.setText(tActivityVariableOptions.get(tranType - 1));
        }
        // 传统机活跃率 排序
        if (tposActivitySort > 0) {
            tActivitySortTv.setText(tposActivitySort == 2 ? "由低到高" : tposActivitySort == 1 ? "由高到低" : "");
        }
        // 电签机激活率 变量
        if (swipeType > 0) {
            eActivationVariableTv.setText(eActivationVariableOptions.get(swipeType - 1));
        }
        // 电签机激活率 排序
        if (eposActivationSort > 0) {
            eActivationSortTv.setText(eposActivationSort == 2 ? "由低到高" : eposActivationSort == 1 ? "由高到低" : "");
        }
        // 电签机活跃率 变量
        if (averageType > 0) {
            eActivityVariableTv.setText(eActivityVariableOptions.get(averageType - 1));
        }
        // 电签机活跃率 排序
        if (eposActivitySort > 0) {
            eActivitySortTv.setText(eposActivitySort == 2 ? "由低到高" : eposActivitySort == 1 ? "由高到低" : "");
        }
        // 相关值的传输
        if (!TextUtils.isEmpty(tranTotalVariableValue)) {
            // The traditional activation, traditional activity and e-sign activity values are
            // shown through PercentFormatter; the e-sign activation value below is shown exactly
            // as passed.
            tActivationVariableValueTv.setText(PercentFormatter.format(tranTotalVariableValue));
        }
        if (!TextUtils.isEmpty(tranVariableValue)) {
            tActivityVariableValueTv.setText(PercentFormatter.format(tranVariableValue));
        }
        if (!TextUtils.isEmpty(swipeVariableValue)) {
            eActivationVariableValueTv.setText(swipeVariableValue);
        }
        if (!TextUtils.isEmpty(averageVariableValue)) {
            eActivityVariableValueTv.setText(PercentFormatter.format(averageVariableValue));
        }
        // In the lower-partner flow the partner picker row is hidden, so the partner fields come
        // only from the extras.
        partnerInformation.setVisibility(lowerPartner ? View.GONE : View.VISIBLE);
        // 已选合伙人
        if (!TextUtils.isEmpty(owerId)) {
            // Only set when an owner id was passed in, using the same name-and-number format as
            // onActivityResult.
            settlement.setText((TextUtils.isEmpty(partnerName) ? "未认证" : partnerName) + "(" + partnerNumber + ")");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_analysis_tools_directly_screen_new;
    }

    @Override
    public Object createPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
