/*
 * Filter screen for a statistics view. It restores a previous filter from the launch Intent, lets
 * the user change it, and sends it back as a result. The partner is chosen through a search
 * screen, and the partner type and analysis mode through two radio groups. The machine type uses a
 * pair of 4G/2G toggle buttons, the variable and sort through a bottom option picker, and the
 * variable value through a number-input dialog. Each control writes into the activity's fields,
 * which act as the single shared filter state. On confirm, confirmSelection re-reads the two value
 * texts, checks which combinations are allowed for the current analysis mode, and returns the
 * whole state with result code 111 under the same extra keys that restoreFromIntent reads.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.PercentFormatter;
import app.util.ToastUtils2;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

import app.base.ActivityRouter;
import app.dialog.NumberInputDialog2;

/**
 * Registers itself as the click listener for every clickable view bound in init, so onClick
 * dispatches purely on view id.
 */
public class ToolanalysisScreeningActivity extends BaseActivity implements View.OnClickListener {

    TextView tranTypeView;
    TextView tranValueView;
    /**
     * At most one input dialog is kept; showInputPopup dismisses and drops the old one before
     * creating a new one.
     */
    private NumberInputDialog2 inputPopup;
    TextView activitySortView;
    /**
     * Rebuilt on every showOptionsPicker call, so onPickerConfirm and onPickerCancel always act on
     * the picker opened most recently.
     */
    private OptionsPickerView pickerView;
    LinearLayout resetButton;
    LinearLayout confirmButton;
    LinearLayout partnerLayout;
    TextView partnerNameView;
    RadioGroup partnerTypeGroup;
    RadioGroup analysisTypeGroup;
    RadioButton partnerTypeZeroButton;
    RadioButton partnerTypeOneButton;
    RadioButton tposTypeButton;
    RadioButton activityTypeButton;
    TextView machineTypeFourButton;
    TextView machineTypeTwoButton;
    LinearLayout tposPanel;
    LinearLayout activityPanel;
    TextView tranTotalTypeView;
    TextView tranTotalValueView;
    TextView tposSortView;
    ImageView tposSortArrow;
    ImageView tranTypeArrow;
    ImageView activitySortArrow;
    ImageView tranTotalTypeArrow;
    /**
     * -1 means neither machine button is selected; selectMachineType compares it with the tapped
     * button to turn a repeated tap into a deselect.
     */
    private int machineTypeToggle =-1; //上次点击的机具按钮，0为4G，1为2G
    private String partnerName = "";
    private String partnerNumber = "";
    private String partnerId = "";
    private int partnerType = 1;//合伙人类型，0为自己，1为下级
    /**
     * -1 means no machine filter; confirmSelection treats any value above zero as chosen and tests
     * for exactly -1 when picking its toast.
     */
    private int  machineType = -1; //设备类型，2为2G，4为4G
    private int  analysisType = 0; //分析方式，0为tpos激活数，1为活跃率
    /**
     * Kept as the raw text shown in the view, not as a number; confirmSelection overwrites both
     * value fields from their TextViews before checking them.
     */
    private String tranTotalValue = ""; //交易量的值
    private String tranValue = ""; //交易额的值
    /**
     * 0 means no sort chosen, and confirmSelection uses 0 to decide which combination applies.
     */
    private int  tposActivationSort = 0; //tpos激活数排序，1从高到低，2从低到高
    private int  activitySort = 0; //活跃率排序，1从高到低，2从低到高
    /**
     * -1 means no variable chosen; otherwise it holds the picker row index plus one, so 1 to 3 for
     * the three entries of tranTotalOptions.
     */
    private int  tranTotalType = -1; //交易量的类型
    private int  tranType = -1; //交易额的类型
    /**
     * Filled once in init; the position of each label fixes the stored type number, so reordering
     * them changes what earlier filters mean.
     */
    private ArrayList<String> tranTotalOptions = new ArrayList<>();
    private ArrayList<String> tranOptions = new ArrayList<>();
    private ArrayList<String> sortOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_data_timer;
    }

    @Override
    protected void init() {

        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        //基本信息的ID
        partnerLayout=(LinearLayout)findViewById(R.id.lyt_to_basic_message);//基本信息
        partnerNameView = findViewById(R.id.tv_country_name);
        partnerTypeGroup =findViewById(R.id.partner_group);
        analysisTypeGroup =findViewById(R.id.teams_group);
        partnerTypeZeroButton =findViewById(R.id.item_partner_info_zero);
        partnerTypeOneButton =findViewById(R.id.item_partner_info_below);
        tposTypeButton =findViewById(R.id.item_partner_info_tpos);
        activityTypeButton =findViewById(R.id.item_partner_info_avtiva);
        //机具类型的id
        machineTypeFourButton =findViewById(R.id.tv_j_type_four);
        machineTypeTwoButton =findViewById(R.id.tv_j_type_two);
        //Tpos激活数的id
        tposPanel =findViewById(R.id.ll_agent_month);
        activityPanel =findViewById(R.id.ll_agent_use);
        tranTotalTypeView = findViewById(R.id.tv_transaction_voilume);
        tranTotalValueView = findViewById(R.id.tv_total_amount_txt);
        tposSortView = findViewById(R.id.et_transaction_sort);
        tposSortArrow = findViewById(R.id.iv_partner_login);
        tranTotalTypeArrow = findViewById(R.id.iv_transaction_arrow);
        tranTypeView = findViewById(R.id.et_transaction_amount_txt);
        tranValueView = findViewById(R.id.et_total_value);
        activitySortView = findViewById(R.id.et_activity_counts);
        tranTypeArrow = findViewById(R.id.iv_activity_login);
        activitySortArrow = findViewById(R.id.iv_machine_arrow);
        //重置确定按钮ID
        resetButton=findViewById(R.id.lyt_reset);
        confirmButton=findViewById(R.id.lyt_confirm);

        partnerLayout.setOnClickListener(this);
        machineTypeFourButton.setOnClickListener(this);
        machineTypeTwoButton.setOnClickListener(this);
        tranTotalTypeView.setOnClickListener(this);
        tranTotalValueView.setOnClickListener(this);
        tposSortView.setOnClickListener(this);
        tranTypeView.setOnClickListener(this);
        tranValueView.setOnClickListener(this);
        activitySortView.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // A single listener class serves both groups because it switches on the checked button id,
        // and ids differ across the groups.
        partnerTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener());
        analysisTypeGroup.setOnCheckedChangeListener(new RadioCheckedListener());
        // Order matters: tranTotalType 1, 2 and 3 map to list indexes 0, 1 and 2.
        tranTotalOptions.add("激活率>");
        tranTotalOptions.add("激活率<");
        tranTotalOptions.add("激活率=");
        tranOptions.add("活跃率>");
        tranOptions.add("活跃率<");
        tranOptions.add("活跃率=");
        // Index 0 becomes sort value 1 and index 1 becomes sort value 2 through the label
        // comparison in showOptionsPicker.
        sortOptions.add("由高到低");
        sortOptions.add("由低到高");

        // Must come after the lists above are filled, since restoring a type of 2 reads
        // tranTotalOptions.get(1).
        restoreFromIntent();
    }




    /**
     * Reads the extras that confirmSelection writes, so reopening the screen with the last result
     * shows the same filter. Missing int extras fall back to the field defaults, while missing
     * strings become null, which the TextUtils.isEmpty checks below absorb.
     */
    private void restoreFromIntent() {
        partnerId = getIntent().getStringExtra("owerid");
        partnerName = getIntent().getStringExtra("partnerName");
        partnerNumber = getIntent().getStringExtra("partnerNumber");
        partnerType=getIntent().getIntExtra("copartnerType",1);
        machineType=getIntent().getIntExtra("machineType",-1);
        analysisType=getIntent().getIntExtra("type",0);
        tranTotalValue=getIntent().getStringExtra("tranTotalVariableValue");
        tranValue=getIntent().getStringExtra("tranVariableValue");
        tposActivationSort=getIntent().getIntExtra("tposActivationSort",0);
        activitySort=getIntent().getIntExtra("tposActivitySort",0);
        tranTotalType=getIntent().getIntExtra("tranTotalType",-1);
        tranType=getIntent().getIntExtra("tranType",-1);
        // The partner label is filled only when a partner id came in, which keeps the view blank
        // when the name and number extras are null.
        if(!TextUtils.isEmpty(partnerId)){
            partnerNameView.setText(partnerName + "(" + partnerNumber + ")");
        }
        // Checking a radio button fires RadioCheckedListener when the check changes, which writes
        // the same partnerType back.
        if(partnerType==0){
            partnerTypeZeroButton.setChecked(true);//自己
        }else if(partnerType==1){
            partnerTypeOneButton.setChecked(true);//下级
        }
        // Toggle is still -1 here, so this call selects and never deselects; any positive value
        // other than 4 is shown as 2G.
        if(machineType>0){
            selectMachineType(machineType==4);//机器类型为4.
        }
        if(analysisType==0){
            tposTypeButton.setChecked(true);//为tpos激活
            tposPanel.setVisibility(View.VISIBLE);//显示tpos控件
            activityPanel.setVisibility(View.GONE);
            // The stored type is one-based, so for example tranTotalType 2 shows
            // tranTotalOptions.get(1), the "<" label.
            if(tranTotalType>0){
                tranTotalTypeView.setText(tranTotalOptions.get(tranTotalType-1));
            }
            if(!TextUtils.isEmpty(tranTotalValue)){
                // Restored values go through PercentFormatter for display, and confirmSelection
                // later reads this displayed text back as the value.
                tranTotalValueView.setText(PercentFormatter.format(tranTotalValue));
            }
            if(tposActivationSort>0){
                // Maps 1 to the high-to-low label and 2 to the low-to-high label; any other
                // positive value shows empty text.
                tposSortView.setText(tposActivationSort == 2?"由低到高":(tposActivationSort == 1?"由高到低":""));
            }
            // Both value views are restored in each mode, though only one panel is visible.
            if(!TextUtils.isEmpty(tranValue)){
                tranValueView.setText(PercentFormatter.format(tranValue));
            }
        }else if(analysisType==1){
            activityTypeButton.setChecked(true);//为活跃数分析
            tposPanel.setVisibility(View.GONE);//显示活跃控件
            activityPanel.setVisibility(View.VISIBLE);
            // Same one-based lookup as above, against tranOptions.
            if(tranType>0){
                tranTypeView.setText(tranOptions.get(tranType-1));
            }
            if(!TextUtils.isEmpty(tranValue)){
                tranValueView.setText(PercentFormatter.format(tranValue));
            }
            if(activitySort>0){
                activitySortView.setText(activitySort == 2?"由低到高":(activitySort == 1?"由高到低":""));
            }
            if(!TextUtils.isEmpty(tranTotalValue)){
                tranTotalValueView.setText(PercentFormatter.format(tranTotalValue));
            }
        }
    }

    /**
     * optionsType selects the target. Type 0 is the tpos variable, 1 the activity variable, 4 the
     * activity sort and 7 the tpos sort. The select callback runs only when returnData is called
     * from onPickerConfirm and receives the zero-based row in options1.
     */
    private void showOptionsPicker(final int optionsType) {
        pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            if (optionsType == 0) {
                // Converts the zero-based row to the one-based type, for example row 0 to 1.
                tranTotalType = options1 + 1;
                // Makes the matching value view focusable once a variable exists.
                tranTotalValueView.setFocusableInTouchMode(true);
                tranTotalValueView.setFocusable(true);
                tranTotalTypeView.setText(tranTotalOptions.get(options1));
            } else if (optionsType == 1) {
                tranType = options1 + 1;
                tranValueView.setFocusableInTouchMode(true);
                tranValueView.setFocusable(true);
                tranTypeView.setText(tranOptions.get(options1));
            } else if (optionsType == 4) {
                // The sort number is derived from the label text, not the row: picking row 1 (low
                // to high) stores 2.
                if (sortOptions.get(options1).equals("由低到高")) {
                    activitySort = 2;
                } else if (sortOptions.get(options1).equals("由高到低")) {
                    activitySort = 1;
                }
                activitySortView.setText(sortOptions.get(options1));
            } else if (optionsType == 7) {
                if (sortOptions.get(options1).equals("由低到高")) {
                    tposActivationSort = 2;
                } else if (sortOptions.get(options1).equals("由高到低")) {
                    tposActivationSort = 1;
                }
                tposSortView.setText(sortOptions.get(options1));
            }
        }).setLayoutRes(R.layout.common_picker2, this::bindPickerLayout)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(R.color.word_black_gray))
                .setContentTextSize(16)
                .build();

        // The dialog can be null, so the bottom full-width placement, slide animation and light
        // dim are applied only when it exists.
        Dialog pickerDialog = pickerView.getDialog();
        if (pickerDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = pickerDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // Types 4 and 7 are both at least 2, so both sort pickers share sortOptions; type 0 gets
        // tranTotalOptions and type 1 tranOptions.
        if (optionsType >= 2) {
            pickerView.setPicker(sortOptions);
        } else {
            ArrayList<String> pickerData = (optionsType == 0) ? tranTotalOptions : tranOptions;
            pickerView.setPicker(pickerData);
        }
        // Captures optionsType so that closing the picker by any route rotates the arrow that
        // onClick turned for this picker back to 0.
        pickerView.setOnDismissListener(o -> onPickerDismiss(optionsType, o));
        pickerView.show();
    }

    /**
     * returnData delivers the current row to the select callback built in showOptionsPicker before
     * the picker closes.
     */
    private void onPickerConfirm(View v) {
        pickerView.returnData();
        pickerView.dismiss();
    }

    /**
     * Closes without returnData, so no field or label changes.
     */
    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    private void bindPickerLayout(View v) {
        TextView pickerSubmit = v.findViewById(R.id.tv_finish);
        TextView pickerCancel = v.findViewById(R.id.tv_cancel);
        pickerSubmit.setOnClickListener(this::onPickerConfirm);
        pickerCancel.setOnClickListener(this::onPickerCancel);
    }

    /**
     * Type 0 resets the arrow turned for the tpos variable, 1 resets the one for the activity
     * variable, and every other type resets both sort arrows, which covers 4 and 7.
     */
    private void onPickerDismiss(int selectType, Object o) {
        if (selectType == 0) {
            tposSortArrow.setRotation(0);
        } else if (selectType == 1) {
            tranTypeArrow.setRotation(0);
        } else {
            activitySortArrow.setRotation(0);
            tranTotalTypeArrow.setRotation(0);
        }
    }


    /**
     * Restores every field to its declared default and clears all labels, but returns nothing; the
     * caller sees the reset only after confirm.
     */
    private void resetFilters() {
        partnerType = 1;
        // Besides setting partnerType directly, checking the button also fires the group listener
        // if the check changes.
        partnerTypeOneButton.setChecked(true);
        machineType=-1;
        machineTypeToggle=-1;
        machineTypeFourButton.setBackgroundResource(R.drawable.shape_somethings_clickable0);
        machineTypeTwoButton.setBackgroundResource(R.drawable.shape_somethings_clickable0);
        machineTypeFourButton.setTextColor(getResources().getColor(R.color.text_home_tab));
        machineTypeTwoButton.setTextColor(getResources().getColor(R.color.text_home_tab));
        analysisType=0;
        // Setting analysisType first keeps the field right even when the tpos button was already
        // checked and no change event fires.
        tposTypeButton.setChecked(true);
        tposActivationSort=0;
        activitySort=0;
        tranType=-1;
        tranTotalType=-1;
        tranValue="";
        tranTotalValue="";
        partnerName="";
        partnerNumber="";
        partnerId="";
        activitySortView.setText("");
        tposSortView.setText("");
        tranTypeView.setText("");
        tranTotalTypeView.setText("");
        tranValueView.setText("");
        tranTotalValueView.setText("");
        partnerNameView.setText("");
    }

    //选择机具型号
    private void selectMachineType(final boolean isFour) {
        machineType = isFour? 4 : 2;
        machineTypeFourButton.setBackgroundResource(isFour
                ? R.drawable.tx_yz_bg
                : R.drawable.shape_somethings_clickable0);
        machineTypeTwoButton.setBackgroundResource(isFour
                ? R.drawable.shape_somethings_clickable0
                : R.drawable.tx_yz_bg);
        machineTypeFourButton.setTextColor(getResources().getColor(isFour
                ? R.color.text_white
                : R.color.text_home_tab));
        machineTypeTwoButton.setTextColor(getResources().getColor(isFour
                ? R.color.text_home_tab
                : R.color.text_white));
        // Example: tapping 4G from toggle -1 gives machineType 4 and toggle 0. Tapping 4G again
        // first repaints it, then finds toggle 0 and clears it back to -1. Tapping 2G instead
        // gives machineType 2 and toggle 1.
        if(isFour){//点击为4g
            if(machineTypeToggle==0){//再次点击恢复原样
                machineType = -1;
                machineTypeToggle=-1;
                machineTypeFourButton.setBackgroundResource(R.drawable.shape_somethings_clickable0);
                machineTypeFourButton.setTextColor(getResources().getColor(R.color.text_home_tab));
            }else{
                machineTypeToggle=0;
            }

        }else if(!isFour){//点击为2g
            if(machineTypeToggle==1) {//再次点击恢复原样
                machineType = -1;
                machineTypeToggle=-1;
                machineTypeTwoButton.setBackgroundResource(R.drawable.shape_somethings_clickable0);
                machineTypeTwoButton.setTextColor(getResources().getColor(R.color.text_home_tab));
            }else{
                machineTypeToggle=1;
            }
        }
    }
    //    弹出输入框
    private void showInputPopup(final int type) {

        // Closes a dialog left from an earlier tap so two inputs cannot both write the same value.
        if (inputPopup != null) {
            inputPopup.dismiss();
            inputPopup = null;
        }
        // The flag is true for types 0, 2 and 3 and is passed to the dialog as given.
        boolean isNumData = (type == 0 || type==2 || type==3);
        inputPopup = new NumberInputDialog2(activity, isNumData);

        inputPopup.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View v, String text) {
                // The confirmed text is stored and shown as typed, without the PercentFormatter
                // used during restore.
                if (type == 0) {
                    tranValue = text;//交易额的值
                    tranValueView.setText(text);
                } else {
                    tranTotalValue = text;
                    tranTotalValueView.setText(text);
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });

        inputPopup.show();
    }

    // 校验筛选条件，通过后带结果返回
    private void confirmSelection() {
        // Reads the value from the view, so a value restored from the Intent is taken in its
        // formatted form.
        tranValue = tranValueView.getText().toString();
        if (TextUtils.isEmpty(tranValue)) {
            tranValue = "";
        }
        tranTotalValue = tranTotalValueView.getText().toString();
        if (TextUtils.isEmpty(tranTotalValue)) {
            tranTotalValue = "";
        }
        if (analysisType == 0) {//tpos分析方式
            // Nothing set means no filter, and the defaults are returned as they are.
            if(!(machineType > 0) && tranTotalType == -1 && TextUtils.isEmpty(tranTotalValue) && tposActivationSort == 0){//分析方式为tpos激活数时，机器类型、分析类型、、、排序
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                // Every accepted branch sends the full state, including the unused mode's fields,
                // under the keys restoreFromIntent reads; result code 111 lets the caller tell
                // this result apart.
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranTotalType == -1 && TextUtils.isEmpty(tranTotalValue) && tposActivationSort != 0){//分析方式为tpos激活数时，机器类型、分析类型、、、排序
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranTotalType != -1 && !TextUtils.isEmpty(tranTotalValue) && tposActivationSort == 0){//分析方式为tpos激活数时，机器类型、分析类型、、、排序
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranTotalType != -1 && !TextUtils.isEmpty(tranTotalValue) && tposActivationSort != 0){//分析方式为tpos激活数时，机器类型、分析类型、、、排序
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else{
                if(machineType == -1){
                    showToast("请选择机具类型");
                }else if(tranTotalType==-1){
                    showToast("请选择变量");
                }else if(TextUtils.isEmpty(tranTotalValue)){
                    showToast("请输入变量值");
                }else if(tposActivationSort==0){
                    showToast("请选择排序");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("copartnerType", partnerType);
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", analysisType);
                    intent.putExtra("tranTotalType", tranTotalType);
                    intent.putExtra("tranType", tranType);
                    intent.putExtra("tranVariableValue", tranValue);
                    intent.putExtra("tranTotalVariableValue", tranTotalValue);
                    intent.putExtra("tposActivationSort", tposActivationSort);
                    intent.putExtra("tposActivitySort", activitySort);
                    intent.putExtra("owerid", partnerId);
                    intent.putExtra("partnerName", partnerName);
                    intent.putExtra("partnerNumber", partnerNumber);
                    setResult(111, intent);
                    finish();
                }
            }
        } else {
            // Nothing set returns an unfiltered result.
            if(!(machineType > 0) && tranType == -1 && TextUtils.isEmpty(tranValue) && activitySort == 0){
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranType == -1 && TextUtils.isEmpty(tranValue) && activitySort != 0){
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranType != -1 && !TextUtils.isEmpty(tranValue) && activitySort == 0){
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else if(machineType > 0 && tranType != -1 && !TextUtils.isEmpty(tranValue) && activitySort != 0){
                Intent intent = new Intent();
                intent.putExtra("copartnerType", partnerType);
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", analysisType);
                intent.putExtra("tranTotalType", tranTotalType);
                intent.putExtra("tranType", tranType);
                intent.putExtra("tranVariableValue", tranValue);
                intent.putExtra("tranTotalVariableValue", tranTotalValue);
                intent.putExtra("tposActivationSort", tposActivationSort);
                intent.putExtra("tposActivitySort", activitySort);
                intent.putExtra("owerid", partnerId);
                intent.putExtra("partnerName", partnerName);
                intent.putExtra("partnerNumber", partnerNumber);
                setResult(111, intent);
                finish();
            }else{
                if(machineType == -1){
                    showToast("请选择机具类型");
                }else if(tranType==-1){
                    showToast("请选择变量");
                }else if(TextUtils.isEmpty(tranValue)){
                    showToast("请输入变量值");
                }else if(activitySort==0){
                    showToast("请选择排序");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("copartnerType", partnerType);
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", analysisType);
                    intent.putExtra("tranTotalType", tranTotalType);
                    intent.putExtra("tranType", tranType);
                    intent.putExtra("tranVariableValue", tranValue);
                    intent.putExtra("tranTotalVariableValue", tranTotalValue);
                    intent.putExtra("tposActivationSort", tposActivationSort);
                    intent.putExtra("tposActivitySort", activitySort);
                    intent.putExtra("owerid", partnerId);
                    intent.putExtra("partnerName", partnerName);
                    intent.putExtra("partnerNumber", partnerNumber);
                    setResult(111, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Keeps partnerType and analysisType in step with the two radio groups, and for the analysis
     * mode shows one panel while hiding the other.
     */
    class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.item_partner_info_zero:
                    partnerType = 0;
                    break;
                case R.id.item_partner_info_below:
                    partnerType = 1;
                    break;
                // Switching mode only swaps panels; values entered in the hidden panel stay in the
                // fields and go out with the result.
                case R.id.item_partner_info_tpos:
                    analysisType=0;
                    tposPanel.setVisibility(View.VISIBLE);
                    activityPanel.setVisibility(View.GONE);
                    break;
                case R.id.item_partner_info_avtiva:
                    analysisType=1;
                    tposPanel.setVisibility(View.GONE);
                    activityPanel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 102:
                partnerName = data.getStringExtra("realName");
                partnerNumber = data.getStringExtra("recommendCode");
                partnerId = data.getStringExtra("owerid");
                // An empty real name is shown as "未认证", and the number is always shown in
                // brackets.
                partnerNameView.setText((TextUtils.isEmpty(partnerName) ? "未认证" : partnerName) + "(" + partnerNumber + ")");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lyt_to_basic_message:
                // Opens the partner search with the current partnerType and request code 102; the
                // chosen partner comes back through onActivityResult.
                ActivityRouter.of(this)
                        .putString2("title", "合伙人信息搜索")
                        .putInt2("deletehis", 2)
                        .putInt2("partnerType", partnerType)//这是合伙人类型
                        .putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel())
                        .withTarget(AccessorylowerActivity.class)
                        .withRequestCode(102)
                        .start();
                break;
            case R.id.tv_j_type_four://选择4G机具
                selectMachineType(true);
                break;
            case R.id.tv_j_type_two://选择2G机具
                selectMachineType(false);
                break;
            case R.id.tv_transaction_voilume://交易量类型
                tposSortArrow.setRotation(270);
                showOptionsPicker(0);

                break;
            case R.id.tv_total_amount_txt://交易量值
                // tranTotalType is -1 until a variable is picked, so the value cannot be typed
                // before its comparison is known.
                if(tranTotalType<0){
                    ToastUtils2.show(activity, "请先选择变量！");
                }else{
                    // Type 3 makes the dialog write tranTotalValue and is one of the types flagged
                    // as numeric.
                    showInputPopup(3);
                }
                break;
            case R.id.et_transaction_sort://tpos激活的排序 --由高到低,由低到高
                tranTotalTypeArrow.setRotation(270);
                showOptionsPicker(7);
                break;
            case R.id.et_transaction_amount_txt://活跃率类型
                tranTypeArrow.setRotation(270);
                showOptionsPicker(1);
                break;
            case R.id.et_total_value:
                // Same guard for the activity panel, based on tranType.
                if(tranType<0){
                    ToastUtils2.show(activity, "请先选择变量！");
                }else{
                    // Type 0 makes the dialog write tranValue.
                    showInputPopup(0);
                }
                break;
            case R.id.et_activity_counts://活跃率排序 --由高到低,由低到高
                activitySortArrow.setRotation(270);
                showOptionsPicker(4);
                break;
            case R.id.lyt_reset:
                resetFilters();
                break;
            case R.id.lyt_confirm:
                confirmSelection();
                break;
        }
    }

    @Override
    protected void afterInit() {

    }
}
