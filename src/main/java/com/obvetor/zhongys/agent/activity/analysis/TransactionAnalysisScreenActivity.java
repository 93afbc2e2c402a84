/*
 * Lets the user build the 交易分析 filter and hands it back to the caller. readIntentExtras restores
 * the previous filter from the launching Intent, and clicks then update fields that mirror the
 * screen. submitFilter checks the combination and returns the same extra keys with result 111, so
 * the caller can pass them straight back on the next launch. Conditions come from a bottom picker,
 * and each value box becomes focusable only after its condition is set. Only one sort field and
 * direction is active at a time, encoded in sortRule, and the partner comes from a search screen
 * read back in onActivityResult.
 */
package com.obvetor.zhongys.agent.activity.analysis;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.base.ActivityRouter;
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
 * 交易分析-筛选: machine type, partner scope, a condition and value for 台均交易 (tran), 笔均交易
 * (average) and 台均刷卡笔数 (swipe), and one sort. The filters go back to the caller with result 111.
 */
public class TransactionAnalysisScreenActivity extends XActivity {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.rg_1)
    RadioGroup rg_1;
    @BindView(R.id.rb_btn1)
    RadioButton btn_All;
    @BindView(R.id.rb_btn2)
    RadioButton btn_Directly;
    @BindView(R.id.image_sort_1)
    ImageView image_sort_1;
    @BindView(R.id.image_sort_2)
    ImageView image_sort_2;
    @BindView(R.id.image_sort_3)
    ImageView image_sort_3;
    @BindView(R.id.tran_tv)
    TextView tranTv;
    @BindView(R.id.tran_arrow)
    ImageView tranArrow;
    @BindView(R.id.tran_variable)
    EditText tranVariable;
    @BindView(R.id.average_tv)
    TextView averageTv;
    @BindView(R.id.average_arrow)
    ImageView averageArrow;
    @BindView(R.id.average_variable)
    EditText averageVariable;
    @BindView(R.id.swipe_tv)
    TextView swipeTv;
    @BindView(R.id.swipe_arrow)
    ImageView swipeArrow;
    @BindView(R.id.swipe_variable)
    EditText swipeVariable;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.partner_information)
    LinearLayout partnerInformation;

    /**
     * A condition code is the 1-based index into its array, so reordering these arrays changes
     * what codes 1–3 mean to the caller.
     */
    private static final String[] TRAN_ITEMS = {"台均交易>", "台均交易<", "台均交易="};
    private static final String[] AVERAGE_ITEMS = {"笔均交易>", "笔均交易<", "笔均交易="};
    private static final String[] SWIPE_ITEMS = {"台均刷卡笔数>", "台均刷卡笔数<", "台均刷卡笔数="};

    private int copartnerType = 1;//0 对应 btn_All，1 对应 btn_Directly
    private int machineType = -1;//机具类型，2 或 4
    /** 1 默认; 2/3 台均交易, 4/5 台均刷卡笔数, 6/7 笔均交易 (由低到高/由高到低) **/
    private int sortRule = 1;
    /** Conditions: 1-based position in the item lists, -1 none **/
    private int tranType = -1;
    private int averageType = -1;
    private int swipeType = -1;
    /**
     * Partner chosen on the search screen; readIntentExtras may leave any of these three null, and
     * an empty or null ownerId leaves the settlement label untouched.
     */
    private String partnerName = "";
    private String partnerNumber = "";
    private String ownerId = "";
    /**
     * Which machine button is lit: -1 none, 0 btn1, 1 btn2. setMachineType toggles it and derives
     * machineType from it.
     */
    private int machineButtonState = -1;
    /**
     * Kept in a field, not a local, because the finish and cancel listeners are created while the
     * picker is still being built and must reach it later; each showPicker call replaces it.
     */
    private OptionsPickerView picker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_analysis_screen;
    }

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titlebarView.setTitle("交易分析筛选");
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
        // Must run once, while machineButtonState is still -1: setMachineType toggles, so a second
        // run would clear the restored machine type.
        readIntentExtras();
        // Attached after the extras are applied, so restoring the checked button does not pass
        // through it; after that, each check change sets rb_btn1 to 0 and anything else to 1.
        rg_1.setOnCheckedChangeListener((group, checkedId) -> copartnerType = checkedId == R.id.rb_btn1 ? 0 : 1);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // When the extra lower is true, the partner search row is hidden, so that launch cannot
        // change the partner.
        partnerInformation.setVisibility(intent.getBooleanExtra("lower", false) ? View.GONE : View.VISIBLE);
        // Defaults match the field initializers, so a launch without extras shows the unfiltered
        // state.
        copartnerType = intent.getIntExtra("copartnerType", 1);
        machineType = intent.getIntExtra("machineType", -1);
        sortRule = intent.getIntExtra("sortRule", 1);
        tranType = intent.getIntExtra("tranType", -1);
        averageType = intent.getIntExtra("averageType", -1);
        swipeType = intent.getIntExtra("swipeType", -1);
        ownerId = intent.getStringExtra("owerid");
        partnerName = intent.getStringExtra("partnerName");
        partnerNumber = intent.getStringExtra("partnerNumber");
        showCondition(tranTv, tranVariable, TRAN_ITEMS, tranType);
        showCondition(averageTv, averageVariable, AVERAGE_ITEMS, averageType);
        showCondition(swipeTv, swipeVariable, SWIPE_ITEMS, swipeType);
        setTextOf(tranVariable, intent.getStringExtra("tranVariableValue"));
        setTextOf(averageVariable, intent.getStringExtra("averageVariableValue"));
        setTextOf(swipeVariable, intent.getStringExtra("swipeVariableValue"));
        // Example: extra 4 gives setMachineType(true), state 0, btn1 lit and machineType 4; any
        // other positive value selects btn2 and becomes 2.
        if (machineType > 0) {
            setMachineType(machineType == 4);
        }
        if (!TextUtils.isEmpty(ownerId)) {
            // Example: partnerName null and partnerNumber "8801" show "-8801".
            settlement.setText((partnerName == null ? "-" : partnerName) + partnerNumber);
        }
        showSort();
        if (copartnerType == 0) {
            btn_All.setChecked(true);
        } else {
            btn_Directly.setChecked(true);
        }
    }

    private static void setTextOf(EditText editText, String text) {
        editText.setText(text == null ? "" : text);
    }

    /** A value box becomes editable once its condition is chosen. */
    private void showCondition(TextView label, EditText value, String[] items, int condition) {
        // The condition must be ≤0 or 1–3. For example, tranType 2 shows "台均交易<", while 4 would
        // index past the array and throw.
        label.setText(condition > 0 ? items[condition - 1] : "");
        // Both flags are set, so an enabled box takes focus by touch and a disabled one stays
        // unfocusable; onClick reads isFocusable to decide whether to prompt.
        value.setFocusableInTouchMode(condition > 0);
        value.setFocusable(condition > 0);
    }

    /** Each sort icon shows its own field's direction; the others show the default. */
    private void showSort() {
        // Array order, not view id, fixes the codes: index i gets low = 2+2i, so image_sort_1 is
        // 2/3, image_sort_3 is 4/5 and image_sort_2 is 6/7, matching the cycleSort calls in
        // onClick.
        ImageView[] icons = {image_sort_1, image_sort_3, image_sort_2};//2/3 台均交易, 4/5 台均刷卡笔数, 6/7 笔均交易
        for (int i = 0; i < icons.length; i++) {
            int low = 2 + 2 * i;
            // Example: sortRule 5 gives i=1 (image_sort_3) the 由高到低 icon as low+1, and the other
            // two get the plain down icon.
            icons[i].setBackgroundResource(sortRule == low ? R.mipmap.triangle_up_s : sortRule == low + 1 ? R.mipmap.triangle_down_s : R.mipmap.triangle_down);
        }
    }

    /** Cycles a field's sort default → 由高到低 → 由低到高 → default; low is the field's 由低到高 code. */
    private void cycleSort(int low) {
        // Trace with low 2: 1→3, 3→2, 2→1. A rule held by another field, say 6, fails both tests
        // and becomes 3, so choosing a field drops the previous sort.
        sortRule = sortRule == low + 1 ? low : sortRule == low ? 1 : low + 1;
        showSort();
    }

    private void showPicker(final String[] items, final ImageView arrow) {
        ArrayList<String> list = new ArrayList<>();
        for (String item : items) {
            list.add(item);
        }
        // The arrow stays turned while the picker is open; the dismiss listener turns it back,
        // which covers cancel as well.
        arrow.setRotation(270);
        picker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // An identity test, which works because onClick passes the constant arrays themselves;
            // any other array would land in the swipe branch. options1 is 0-based, hence the +1.
            if (items == TRAN_ITEMS) {
                tranType = options1 + 1;
                showCondition(tranTv, tranVariable, TRAN_ITEMS, tranType);
            } else if (items == AVERAGE_ITEMS) {
                averageType = options1 + 1;
                showCondition(averageTv, averageVariable, AVERAGE_ITEMS, averageType);
            } else {
                swipeType = options1 + 1;
                showCondition(swipeTv, swipeVariable, SWIPE_ITEMS, swipeType);
            }
        }).setTextColorCenter(getResources().getColor(R.color.blue_light)).setLayoutRes(R.layout.pickerview_custom, v -> {
            TextView tvFinish = v.findViewById(R.id.tv_finish);
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            tvFinish.setOnClickListener(pickerView -> {
                // returnData fires the selection callback above before dismissing; cancel only
                // dismisses and leaves the condition as it was.
                picker.returnData();
                picker.dismiss();
            });
            tvCancel.setOnClickListener(pickerView -> picker.dismiss());
        }).setLineSpacingMultiplier(2.5f).build();
        picker.setPicker(list);
        picker.setOnDismissListener(o -> arrow.setRotation(0));
        picker.show();
    }

    /** true selects btn1 as machineType 4, false btn2 as machineType 2; the same button again clears it. */
    private void setMachineType(boolean beChoose) {
        // Example: from -1, btn1 gives state 0 and machineType 4; btn1 again gives -1 and
        // machineType -1; btn2 from state 0 moves to state 1 and machineType 2.
        int state = beChoose ? 0 : 1;
        machineButtonState = machineButtonState == state ? -1 : state;
        machineType = machineButtonState == -1 ? -1 : beChoose ? 4 : 2;
        // Both buttons are restyled on each call, so only the chosen one, or neither, is lit.
        styleMachineButton(btn1, machineButtonState == 0);
        styleMachineButton(btn2, machineButtonState == 1);
    }

    private void styleMachineButton(TextView button, boolean chosen) {
        button.setBackgroundResource(chosen ? R.drawable.bg_royal_blue_26dp_bg : R.drawable.bg_gray_dark3dp_bg);
        button.setTypeface(Typeface.defaultFromStyle(chosen ? Typeface.BOLD : Typeface.NORMAL));
        button.setTextColor(getResources().getColor(chosen ? R.color.white : R.color.text_hint_color));
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.image_sort_1, R.id.image_sort_2, R.id.image_sort_3, R.id.tran_tv, R.id.tran_variable,
            R.id.average_tv, R.id.average_variable, R.id.swipe_tv, R.id.swipe_variable, R.id.partner_information,
            R.id.reset_tv, R.id.premium_variable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                setMachineType(true);
                break;
            case R.id.btn2:
                setMachineType(false);
                break;
            case R.id.image_sort_1:
                cycleSort(2);
                break;
            case R.id.image_sort_2:
                cycleSort(6);
                break;
            case R.id.image_sort_3:
                cycleSort(4);
                break;
            case R.id.tran_tv:
                showPicker(TRAN_ITEMS, tranArrow);
                break;
            case R.id.average_tv:
                showPicker(AVERAGE_ITEMS, averageArrow);
                break;
            case R.id.swipe_tv:
                showPicker(SWIPE_ITEMS, swipeArrow);
                break;
            case R.id.tran_variable:
            case R.id.average_variable:
            case R.id.swipe_variable:
                // Until its condition is picked a box is not focusable, so a tap only prompts.
                if (!view.isFocusable()) {
                    ToastUtils2.show(activity, "请先选择变量！");
                }
                break;
            case R.id.partner_information:
                // The search screen's reply is handled in onActivityResult, matched by result code
                // 102.
                ActivityRouter.of(this).putString2("title", "合伙人信息搜索").putInt2("deletehis", 2).putInt2("partnerType", 0).putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel()).withTarget(AccessorylowerActivity.class).withRequestCode(102).start();
                break;
            case R.id.reset_tv:
                resetFilters();
                break;
            case R.id.premium_variable:
                submitFilter();
                break;
            default:
                break;
        }
    }

    /** 重置 **/
    private void resetFilters() {
        // Resets state and views together to the field-initializer defaults; setChecked below also
        // passes through the group listener, which sets copartnerType to 1 again.
        machineButtonState = -1;
        machineType = -1;
        styleMachineButton(btn1, false);
        styleMachineButton(btn2, false);
        copartnerType = 1;
        btn_Directly.setChecked(true);
        sortRule = 1;
        showSort();
        tranType = averageType = swipeType = -1;
        // showCondition with -1 clears each label and makes its box unfocusable again.
        showCondition(tranTv, tranVariable, TRAN_ITEMS, tranType);
        showCondition(averageTv, averageVariable, AVERAGE_ITEMS, averageType);
        showCondition(swipeTv, swipeVariable, SWIPE_ITEMS, swipeType);
        tranVariable.setText("");
        averageVariable.setText("");
        swipeVariable.setText("");
        // Empty strings, not null, so a later submit sends empty partner extras.
        partnerName = "";
        partnerNumber = "";
        ownerId = "";
        settlement.setText("");
    }

    private void submitFilter() {
        // Values are trimmed but not parsed; a box only has to be non-empty when its condition is
        // chosen.
        String tranValue = tranVariable.getText().toString().trim();
        String averageValue = averageVariable.getText().toString().trim();
        String swipeValue = swipeVariable.getText().toString().trim();
        // Example: machineType 4 with no condition and sortRule 1 prompts 请选择变量, and machineType
        // -1 with sortRule 3 prompts 请选择机具类型.
        boolean anyCondition = tranType != -1 || averageType != -1 || swipeType != -1;
        // A condition or sort needs a machine type, and a machine type needs a condition or sort.
        if (machineType == -1 && (anyCondition || sortRule != 1)) {
            showToast("请选择机具类型！");
        } else if (machineType != -1 && !anyCondition && sortRule == 1) {
            showToast("请选择变量！");
        } else if (tranType != -1 && TextUtils.isEmpty(tranValue)) {
            ToastUtils2.show(activity, "请输入台均交易变量值！");
        } else if (averageType != -1 && TextUtils.isEmpty(averageValue)) {
            ToastUtils2.show(activity, "请输入笔均交易变量值！");
        } else if (swipeType != -1 && TextUtils.isEmpty(swipeValue)) {
            ToastUtils2.show(activity, "请输入台均刷卡笔数变量值！");
        } else {
            // Keys match what readIntentExtras reads, so the caller can hand them back to reopen
            // this screen with the same filter.
            Intent intent = new Intent();
            intent.putExtra("copartnerType", copartnerType);
            intent.putExtra("machineType", machineType);
            intent.putExtra("sortRule", sortRule);
            intent.putExtra("tranType", tranType);
            intent.putExtra("averageType", averageType);
            intent.putExtra("swipeType", swipeType);
            // A value is sent only with its condition; otherwise the key carries an empty string.
            intent.putExtra("tranVariableValue", tranType == -1 ? "" : tranValue);
            intent.putExtra("averageVariableValue", averageType == -1 ? "" : averageValue);
            intent.putExtra("swipeVariableValue", swipeType == -1 ? "" : swipeValue);
            intent.putExtra("owerid", ownerId);
            intent.putExtra("partnerName", partnerName);
            intent.putExtra("partnerNumber", partnerNumber);
            // Result 111 marks a submitted filter; leaving by back or the title's left button
            // finishes without setting a result.
            setResult(111, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on result code 102, not request code; null data or any other code leaves the
        // partner as it was.
        if (data != null && resultCode == 102) {
            partnerName = data.getStringExtra("realName");
            partnerNumber = data.getStringExtra("recommendCode");
            ownerId = data.getStringExtra("owerid");
            // Same label format as readIntentExtras: the name, or "-" when it is null, followed by
            // the number.
            settlement.setText((partnerName == null ? "-" : partnerName) + partnerNumber);
        }
    }
}
