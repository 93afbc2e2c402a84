/*
 * A filter screen for a data-analysis list: it restores the current filters from the launching
 * Intent, lets the user change them, and returns them with result code 111. Three criteria (trade
 * total, activation rate, activity rate) each take a comparison from a wheel picker and a number
 * from an input dialog. Three sort pickers share one two-item list, and picking one sort clears
 * the other two. A partner search is opened for result and fills the partner label. showPicker and
 * showVariableInput write into shared fields and views, and submitFilters checks those fields
 * before building the result.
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

import app.base.ActivityRouter;
import app.dialog.NumberInputDialog2;
import app.util.PercentFormatter;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerNewActivity;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

//直达数据分析筛选
public class DataAnalysisDirectlyScreenActivity extends XActivity {


    @BindView(R.id.title)
    TitlebarView titlebarView;
    /**
     * Filled in initView. Index i holds the entry for type code i + 1, so code 1 is ">", 2 is "<"
     * and 3 is "=".
     */
    private ArrayList<String> activationRateOptions = new ArrayList<>();
    private ArrayList<String> activityRateOptions = new ArrayList<>();
    private ArrayList<String> tranTotalOptions = new ArrayList<>();
    /**
     * Rebuilt on every showPicker call, so the confirm and cancel buttons always act on the picker
     * shown last.
     */
    private OptionsPickerView pickerView;
    private NumberInputDialog2 inputDialog;
    /**
     * After any pick in onPickerSelected, at most one of the three sort fields is not -1, because
     * picking one resets the other two.
     */
    private int transSort = -1;// 1=由高到低；2=由低到高 默认-1
    private int activationSort = -1;// 1=由高到低；2=由低到高 默认-1
    private int activitySort = -1;// 1=由高到低；2=由低到高 默认-1
    /**
     * Set to options1 + 1 when a comparison is picked, and -1 again on reset.
     */
    private int tranTotalType = -1;// 1=交易总额>；2=交易总额<；3=交易总额= 默认-1
    private int activationRateType = -1;// 1=激活率>；2=激活率<；3=激活率= 默认-1
    private int activityRateType = -1;// 1=活跃率>；2=活跃率<；3=活跃率= 默认-1
    /**
     * Overwritten in submitFilters from the text shown in the matching view, so the view text is
     * what gets returned.
     */
    private String activationRateVariable = "";
    private String tranTotalVariableValue = "";
    private String activityRateVariableValue = "";
    /**
     * Read from the Intent only to be passed on to the partner search.
     */
    private int platformLevel;
    private int partnerType;
    /**
     * When true, the partner search row is hidden.
     */
    private boolean lower;
    private String partnerName = "";
    private String partnerNumber = "";
    /**
     * Never shown here or returned; it is only forwarded to the partner search.
     */
    private String lowerId;
    /**
     * Non-empty once a partner has been restored or picked, and sent back under the key "owerid".
     */
    private String owerId = "";
    /**
     * Index 0 maps to sort code 1 and index 1 to code 2, matched by text in onPickerSelected.
     */
    private ArrayList<String> sortOptions = new ArrayList<>();


    /**
     * The arrows turn to 270 when a picker opens and back to 0 in onPickerDismiss.
     */
    @BindView(R.id.tran_total_arrow)
    ImageView tranTotalArrow;
    @BindView(R.id.tran_total_arrow_img)
    ImageView tranSortArrowImg;
    @BindView(R.id.sort_arrow)
    ImageView sortArrow;

    @BindView(R.id.tran_total_tv)
    TextView tranTotalTv;
    @BindView(R.id.tran_total_sort)
    TextView tranSortTv;
    @BindView(R.id.activation_rate_tv)
    TextView activationRateTv;
    @BindView(R.id.activation_rate_arrow_img)
    ImageView activationRateArrowImg;
    @BindView(R.id.activation_rate_sort_tv)
    TextView  activationRateSortTv;

    @BindView(R.id.activation_rate_variable_tv)
    TextView activationRateVariableTv;
    @BindView(R.id.activity_rate_tv)
    TextView activityRateTv;

    @BindView(R.id.activity_rate_arrow_img)
    ImageView activityRateArrowImg;
    @BindView(R.id.activity_rate_sort_tv)
    TextView activityRateSortTv;
    @BindView(R.id.activity_rate_sort_arrow_img)
    ImageView activityRateSortArrowImg;

    @BindView(R.id.activity_rate_variable)
    TextView activityRateVariable;
    @BindView(R.id.tran_total_variable)
    TextView tranTotalVariable;
    @BindView(R.id.partner_information)
    LinearLayout partnerInformation;
    @BindView(R.id.settlement)
    TextView settlement;
    /**
     * No presenter is used; every action is handled inside this activity.
     */
    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run first: applyIntentExtras indexes the option lists, which stay empty until
        // initView fills them. In the other order, restoring any type above 0 would throw.
        initView();

        applyIntentExtras();  // ← 关键：接收传参
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_data_analysis_directly_screen;
    }
    /**
     * 读取上个页面传过来的参数，恢复筛选状态 & 控制可见性
     */
    private void applyIntentExtras() {
        Intent in = getIntent();
        if (in == null) return;

        // 基础字段
        platformLevel = in.getIntExtra("platformLevel", 0);
        partnerType = in.getIntExtra("partnerType", 0);
        lower = in.getBooleanExtra("lower", false);

        // 已选筛选值（可恢复到 UI）
        transSort = in.getIntExtra("transSort", -1);
        activationSort = in.getIntExtra("activationSort", -1);
        activitySort = in.getIntExtra("activitySort", -1);
        tranTotalType = in.getIntExtra("tranTotalType", -1);
        activationRateType = in.getIntExtra("activationRateType", -1);
        activityRateType = in.getIntExtra("activityRateType", -1);
        // getStringExtra gives null for an absent key, and TextUtils.isEmpty below treats null as
        // empty.
        tranTotalVariableValue = in.getStringExtra("tranTotalVariableValue");
        activationRateVariable = in.getStringExtra("activationRateVariable");
        activityRateVariableValue = in.getStringExtra("activityRateVariableValue");
        lowerId = in.getStringExtra("lowerId");
        owerId = in.getStringExtra("owerid");
        partnerName = in.getStringExtra("partnerName");
        partnerNumber = in.getStringExtra("partnerNumber");

        // 将显示文案还原到UI上
        if (tranTotalType > 0) tranTotalTv.setText(tranTotalOptions.get(tranTotalType - 1));
        // The inner check maps code 2 to "由低到高" and 1 to "由高到低"; any other positive code shows
        // empty text.
        if (transSort > 0) tranSortTv.setText(transSort == 2 ? "由低到高" : transSort == 1 ? "由高到低" : "");
        if (activationRateType > 0) activationRateTv.setText(activationRateOptions.get(activationRateType - 1));
        if (activationSort > 0) activationRateSortTv.setText(activationSort == 2 ? "由低到高" : activationSort == 1 ? "由高到低" : "");
        if (activityRateType > 0) activityRateTv.setText(activityRateOptions.get(activityRateType - 1));
        if (activitySort > 0) activityRateSortTv.setText(activitySort == 2 ? "由低到高" : activitySort == 1 ? "由高到低" : "");

        // All three values are shown as passed, since submitFilters later reads back the shown
        // text.
        if (!TextUtils.isEmpty(activationRateVariable)) activationRateVariableTv.setText(activationRateVariable);
        if (!TextUtils.isEmpty(tranTotalVariableValue)) tranTotalVariable.setText(tranTotalVariableValue);
        if (!TextUtils.isEmpty(activityRateVariableValue)) activityRateVariable.setText(activityRateVariableValue);

        // 查询下级时隐藏“合伙人信息搜索”
        partnerInformation.setVisibility(lower ? View.GONE : View.VISIBLE);

        // The label is shown only when a partner id came in. A blank name is shown as "未认证",
        // giving "未认证(number)".
        if (!TextUtils.isEmpty(owerId)){
            String name = TextUtils.isEmpty(partnerName)?"未认证":partnerName;
            settlement.setText(name+"("+partnerNumber+")");
        }

    }


    /**
     * The value picks the list and the fields to update: 0 trade total, 1 activation rate, 2
     * activity rate, 4 activation sort, 5 activity sort, 7 trade sort. The same value goes to both
     * the selection and dismiss handlers.
     */
    private void showPicker(int value) {
        pickerView = new OptionsPickerBuilder(this,(options1, option2, options3, v) -> {
                    onPickerSelected(value, options1, option2, options3, v);
                })
                .setLayoutRes(R.layout.layout_pick_view, this::bindPickerButtons)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(R.color.color_theme))
                .setContentTextSize(16)
                .build();

        // The full-width bottom layout, slide animation and light dim apply only when the picker
        // comes back as a dialog. Otherwise this block is skipped.
        Dialog dialog = pickerView.getDialog();

        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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


        // Every sort code (4, 5, 7) shares sortOptions; below 4, 1 and 2 pick their own lists and
        // every other value falls to the trade-total list.
        if (value >= 4) {
            pickerView.setPicker(sortOptions);
        } else {
            ArrayList<String> list = value == 1 ? activationRateOptions : value == 2 ? activityRateOptions : tranTotalOptions;
            pickerView.setPicker(list);
        }


        // Dismissal comes from both confirm and cancel, so the arrow is reset either way.
        pickerView.setOnDismissListener(o -> {
            onPickerDismiss(value, o);
        });

        pickerView.show();
    }

    /**
     * Only options1 is used, since each list fills a single wheel.
     */
    private void onPickerSelected(int value, int options1, int option2, int options3, View v) {
        if (value == 1) {
            // Example: picking "激活率<" at index 1 stores type 2. The matching value view is made
            // focusable, while the click guard in onClick still checks the type.
            activationRateType = options1 + 1;
            activationRateVariableTv.setFocusableInTouchMode(true);
            activationRateVariableTv.setFocusable(true);
            activationRateTv.setText(activationRateOptions.get(options1));
        } else if (value == 2) {//活跃度
            activityRateType = options1 + 1;
            activityRateVariable.setFocusableInTouchMode(true);
            activityRateVariable.setFocusable(true);
            activityRateTv.setText(activityRateOptions.get(options1));
        } else if (value == 0) {
            tranTotalType = options1 + 1;
            tranTotalVariable.setFocusableInTouchMode(true);
            tranTotalVariable.setFocusable(true);
            tranTotalTv.setText(tranTotalOptions.get(options1));
        } else if (value == 4) {//开通率
            // The code comes from the picked text, not the index, so the mapping depends on the
            // strings added in initView.
            if (sortOptions.get(options1).equals("由低到高")) {
                activationSort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                activationSort = 1;
            }
            activationRateSortTv.setText(sortOptions.get(options1));
            // Only one sort can be active: the other two sort texts and codes are cleared, so the
            // result carries a single sort.
            activityRateSortTv.setText("");
            tranSortTv.setText("");
            activitySort = -1;
            transSort = -1;
        } else if (value == 5) {//活跃度排序
            if (sortOptions.get(options1).equals("由低到高")) {
                activitySort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                activitySort = 1;
            }
            activityRateSortTv.setText(sortOptions.get(options1));
            activationRateSortTv.setText("");
            tranSortTv.setText("");
            activationSort = -1;
            transSort = -1;
        } else if (value == 7) {//交易总量
            if (sortOptions.get(options1).equals("由低到高")) {
                transSort = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                transSort = 1;
            }
            tranSortTv.setText(sortOptions.get(options1));
            activationRateSortTv.setText("");
            activityRateSortTv.setText("");
            activitySort = -1;
            activationSort = -1;
        }
    }
    /**
     * returnData passes the current wheel position to the selection listener given to the builder.
     * dismiss then starts the dismiss listener that resets the arrow.
     */
    private void onPickerConfirm(View v) {
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    /**
     * The custom picker layout provides its own finish and cancel views, so they are wired here
     * instead of using the library's buttons.
     */
    private void bindPickerButtons(View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(v1 -> onPickerConfirm(v1));
        ivCancel.setOnClickListener(v12 -> onPickerCancel(v12));
    }

    /**
     * Also fills the option lists, which must be done before applyIntentExtras and before any
     * picker opens.
     */
    private void initView() {
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        tranTotalOptions.add("交易总额>");
        tranTotalOptions.add("交易总额<");
        tranTotalOptions.add("交易总额=");

        activationRateOptions.add("激活率>");
        activationRateOptions.add("激活率<");
        activationRateOptions.add("激活率=");

        activityRateOptions.add("活跃率>");
        activityRateOptions.add("活跃率<");
        activityRateOptions.add("活跃率=");

        sortOptions.add("由高到低");
        sortOptions.add("由低到高");

    }

    /**
     * 选择器关闭
     * @param value
     * @param o
     */
    private void onPickerDismiss(int value, Object o) {
        // Resets only the arrow that belongs to the closed picker; value 3 has no arrow.
        if (value == 0) {
            tranTotalArrow.setRotation(0);
        } else if (value == 1) {
            activationRateArrowImg.setRotation(0);
        } else if(value == 2){
            activityRateArrowImg.setRotation(0);
        }else if (value == 3) {

        } else {
            // Reached for the sort codes 4, 5 and 7, and it resets all three sort arrows whichever
            // picker was open.
            sortArrow.setRotation(0);
            activityRateSortArrowImg.setRotation(0);
            tranSortArrowImg.setRotation(0);
        }
    }
    /**
     * 重置
     */
    private void resetFilters() {
        // Clears the filters and the partner but keeps lower, lowerId, partnerType and
        // platformLevel. It does not send a result, so nothing changes for the caller until
        // submit.
        transSort = -1;
        activationSort = -1;
        activitySort = -1;
        activationRateType = -1;
        tranTotalType = -1;
        activityRateType = -1;
        activationRateVariable = "";
        tranTotalVariableValue = "";
        activityRateVariableValue = "";
        partnerName = "";
        partnerNumber = "";
        owerId = "";

        activationRateSortTv.setText("");
        activityRateSortTv.setText("");
        tranSortTv.setText("");
        activationRateTv.setText("");
        tranTotalTv.setText("");
        activityRateTv.setText("");
        activationRateVariableTv.setText("");
        tranTotalVariable.setText("");
        activityRateVariable.setText("");
        settlement.setText("");
    }
    /**
     * 弹出内容
     * @param type
     */
    private void showVariableInput(int type) {
        // Any open dialog is closed first, so at most one input dialog exists.
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }

        // The second argument is true for types 0, 2 and 3 and false for the activity-rate input
        // (type 1).
        inputDialog = new NumberInputDialog2(activity, type == 0 || type == 2 || type == 3);
        inputDialog.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View view, String input) {
                // Type 0 is activation rate and 1 is activity rate; any other type, including the
                // 3 sent by the trade-total click, sets the trade total.
                if (type == 0) {
                    activationRateVariable = input;
                    activationRateVariableTv.setText(input);
                } else if (type == 1) {
                    activityRateVariableValue = input;
                    activityRateVariable.setText(input);
                } else  {
                    tranTotalVariableValue = input;
                    tranTotalVariable.setText(input);
                }
            }

            @Override
            public void onCancel(View view) {

            }
        });
        inputDialog.show();
    }
    /**
     * 提交
     */
    private void submitFilters() {
        // The shown text is the value that gets returned, including text restored from the Intent
        // before any edit.
        String activationRateVar = activationRateVariableTv.getText().toString();
        activationRateVariable = TextUtils.isEmpty(activationRateVar) ? "" : activationRateVar;
        String tranTotalVar = tranTotalVariable.getText().toString();
        tranTotalVariableValue = TextUtils.isEmpty(tranTotalVar) ? "" : tranTotalVar;
        String activityRateVar = activityRateVariable.getText().toString();
        activityRateVariableValue = TextUtils.isEmpty(activityRateVar) ? "" : activityRateVar;
       
        // Checks run only when at least one comparison type or value is set. Filters with only a
        // sort or with nothing selected are returned without checks.
        if (tranTotalType != -1 || !TextUtils.isEmpty(tranTotalVariableValue) || activationRateType != -1 || !TextUtils.isEmpty(activationRateVariable) || activityRateType != -1 || !TextUtils.isEmpty(activityRateVariableValue)){
            if ((transSort == -1 || activationSort == -1 || activitySort == -1) && tranTotalType == -1 && TextUtils.isEmpty(tranTotalVariableValue) && activationRateType == -1 && TextUtils.isEmpty(activationRateVariable) && activityRateType == -1 && TextUtils.isEmpty(activityRateVariableValue)) {
                ToastUtils2.show(activity, "请选择交易总额变量、激活率变量或活跃率变量！");
                return;
            }
            // Example: "交易总额>" picked (type 1) with no number entered shows a toast and returns
            // without a result.
            if (tranTotalType != -1 && TextUtils.isEmpty(tranTotalVariableValue)) {
                ToastUtils2.show(activity, "请输入交易总额变量值！");
                return;
            }
            if (activationRateType != -1 && TextUtils.isEmpty(activationRateVariable)) {
                ToastUtils2.show(activity, "请输入激活率变量值！");
                return;
            }
            if (activityRateType != -1 && TextUtils.isEmpty(activityRateVariableValue)) {
                ToastUtils2.show(activity, "请输入活跃率变量值！");
                return;
            }
        }

        // The keys match the ones applyIntentExtras reads, so the caller can pass this Intent's
        // extras back in to restore the screen; lowerId is not included.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("transSort", transSort);
        resultIntent.putExtra("activationSort", activationSort);
        resultIntent.putExtra("activitySort", activitySort);
        resultIntent.putExtra("activationRateType", activationRateType);
        resultIntent.putExtra("tranTotalType", tranTotalType);
        resultIntent.putExtra("activityRateType", activityRateType);
        resultIntent.putExtra("activationRateVariable", activationRateVariable);
        resultIntent.putExtra("tranTotalVariableValue", tranTotalVariableValue);
        resultIntent.putExtra("activityRateVariableValue", activityRateVariableValue);
        resultIntent.putExtra("owerid",owerId);
        resultIntent.putExtra("partnerName", partnerName);
        resultIntent.putExtra("partnerNumber", partnerNumber);
       
        // The caller must check for result code 111. Back or the title-bar left button finish
        // without a result.
        setResult(111, resultIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled partner search brings no data, so the current partner is kept.
        if (data == null) return;
        // Only the result code is checked, not the request code 102 sent with the search.
        if (resultCode == 102) {
            partnerName = data.getStringExtra("realName");
            partnerNumber = data.getStringExtra("recommendCode");
            owerId = data.getStringExtra("owerid");
            String realName = TextUtils.isEmpty(partnerName)?"未认证":partnerName;
            settlement.setText(realName+"("+partnerNumber+")");
            
        }
    }
    /**
     * Each comparison view opens its picker, and each value view opens the input dialog only after
     * a comparison is chosen.
     */
    @OnClick({R.id.activityRateVariable, R.id.activationRateTv, R.id.activityRateTv, R.id.reset, R.id.submit, R.id.activationRateVariableTv, R.id.tranTotalVariable, R.id.partnerInformation, R.id.ll_cancel, R.id.ll_confirmed, R.id.activationRateSortTv, R.id.activityRateSortTv, R.id.tranSortTv, R.id.tranTotalTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityRateVariable://活跃度变量
                // A type below 0 means no comparison has been picked, so no value can be entered
                // yet.
                if (activityRateType<0){
                    ToastUtils2.show(activity,"请先选择变量！");
                    return;
                }
                showVariableInput(1);
                break;
            case R.id.activationRateTv:
                activationRateArrowImg.setRotation(270);
                showPicker(1);
                break;
            case R.id.activityRateTv:
                activityRateArrowImg.setRotation(270);
                showPicker(2);
                break;
            case R.id.reset://重置
                resetFilters();
                break;
            case R.id.submit://确认
                submitFilters();
                break;
            case R.id.activationRateVariableTv:
                if (activationRateType<0){
                    ToastUtils2.show(activity,"请先选择变量！");
                    return;
                }
                showVariableInput(0);
                break;
            case R.id.tranTotalVariable://交易总额变量
                if (tranTotalType<0){
                    ToastUtils2.show(activity,"请先选择变量！");
                    return;
                }
                // Sends 3, which showVariableInput handles in its trade-total branch.
                showVariableInput(3);
                break;
            case R.id.partnerInformation://合伙人信息
            
                // Opened for result with request code 102. onActivityResult reads realName,
                // recommendCode and owerid from the returned data.
                ActivityRouter.of(this)
                        .putString2("title", "合伙人信息搜索")
                        .putInt2("deletehis", 2)
                        .putString2("lowerId", lowerId)
                        .putInt2("partnerType", partnerType)
                        .putInt2("platformLevel", platformLevel == 0 ? UserInfo.getInstance().getPlatformLevel() : platformLevel)
                        .withTarget(AccessorylowerNewActivity.class)
                        .withRequestCode(102)
                        .start();
                break;
            case R.id.activationRateSortTv:
                sortArrow.setRotation(270);
                showPicker(4);
                break;
            case R.id.activityRateSortTv:
                activityRateSortArrowImg.setRotation(270);
                showPicker(5);
                break;
            case R.id.tranSortTv:
                tranSortArrowImg.setRotation(270);
                showPicker(7);
                break;
            case R.id.tranTotalTv:
                tranTotalArrow.setRotation(270);
                showPicker(0);
                break;
            default:
                break;
        }
    }


}
