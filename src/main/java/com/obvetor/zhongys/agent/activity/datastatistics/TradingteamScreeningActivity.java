/*
 * Collects and validates screening filters: a partner type, a machine type, up to four numeric
 * conditions (an operator plus a value for trade total, per-machine trade, per-machine swipe count
 * and per-transaction trade), one sort column with its direction, and optionally a single partner.
 * loadIntentParams fills the fields and views from the launching Intent, and the click handlers,
 * pickers and number dialog change them from there. submitFilters checks the combination and
 * returns it with result code 111, under the same extra keys it was read from. Partner search runs
 * in AccessorylowerActivity and comes back through onActivityResult. State lives in the int and
 * String fields and the TextViews mirror it, except that on submit the four value strings are
 * re-read from the views.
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

import app.base.ActivityRouter;
import app.dialog.NumberInputDialog2;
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

import log.Logger;

public class TradingteamScreeningActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout partnerLayout;
    TextView partnerText;
    RadioGroup copartnerRadioGroup;
    RadioButton copartnerRadioZero;
    RadioButton copartnerRadioOne;
    TextView machineTypeButtonOne;
    TextView machineTypeButtonTwo;
    LinearLayout resetButton;
    LinearLayout confirmButton;

    TextView totalTypeText;
    TextView totalValueText;
    TextView sortByTotalText;

    TextView tranTypeText;
    TextView tranValueText;
    TextView sortByTranText;

    TextView swipeTypeText;
    TextView swipeValueText;
    TextView sortBySwipeText;

    TextView averageTypeText;
    TextView averageValueText;
    TextView sortByAverageText;

    ImageView totalTypeArrow;
    ImageView totalSortArrow;

    ImageView tranTypeArrow;
    ImageView sortByTranArrow;

    ImageView swipeTypeArrow;
    ImageView swipeSortArrow;

    ImageView averageTypeArrow;
    ImageView averageSortArrow;

    private OptionsPickerView sortPicker;

    private ArrayList<String> tranTypeOptions = new ArrayList<>();
    private ArrayList<String> swipeTypeOptions = new ArrayList<>();
    private ArrayList<String> averageTypeOptions = new ArrayList<>();
    private ArrayList<String> totalTypeOptions = new ArrayList<>();
    private ArrayList<String> sortOptions = new ArrayList<>();

    /**
     * Partner type passed to the partner search and returned on submit; 0 or 1 to match the two
     * radio buttons, and 1 after a reset.
     */
    private int copartnerType = 1;
    /**
     * -1 means no machine type is chosen; otherwise it is 4 for the first button or 2 for the
     * second, as set by selectMachineType.
     */
    private int machineType = -1;
    /**
     * 1 means no sort is chosen, and 2 to 9 encode column and direction as set in
     * onOptionsSelected. A single int means only one sort can be active at a time.
     */
    private int sortRule = 1;
    /**
     * Operator indexes are -1 when unset, else the picker position plus 1, so 1 is ">", 2 is "<"
     * and 3 is "=" in each options list; loadIntentParams subtracts 1 to look the label back up.
     */
    private int totalTypeIndex = -1;
    private int tranTypeIndex = -1;
    private int swipeTypeIndex = -1;
    private int averageTypeIndex = -1;

    /**
     * Entered condition values, where empty means none; submitFilters overwrites them from the
     * value TextViews before validating.
     */
    private String tranValue = "";
    private String totalValue = "";
    private String swipeValue = "";
    private String averageValue = "";

    /**
     * Partner filter, filled from the search result in onActivityResult or from the launching
     * Intent; a non-empty partnerId is what makes the partner label appear on load.
     */
    private String partnerName = "";
    private String partnerNumber = "";
    private String partnerId = "";
    /**
     * Held so that opening a new value dialog can dismiss the previous one instead of stacking it.
     */
    private NumberInputDialog2 valuePopup;

    // Last machine-type button pressed (0 = first, 1 = second), used to toggle a selection off again
    private int lastMachineToggle = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trading_team_screening;
    }

    @Override
    protected void init() {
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

        partnerLayout = findViewById(R.id.partnerLayout);
        partnerText = findViewById(R.id.partnerText);
        copartnerRadioGroup = findViewById(R.id.copartnerRadioGroup);
        copartnerRadioZero = findViewById(R.id.copartnerRadioZero);
        copartnerRadioOne = findViewById(R.id.copartnerRadioOne);
        machineTypeButtonOne = findViewById(R.id.machineTypeButtonOne);
        machineTypeButtonTwo = findViewById(R.id.machineTypeButtonTwo);
        resetButton = findViewById(R.id.resetButton);
        confirmButton = findViewById(R.id.confirmButton);

        totalTypeText = findViewById(R.id.totalTypeText);
        totalValueText = findViewById(R.id.totalValueText);
        sortByTotalText = findViewById(R.id.sortByTotalText);

        tranTypeText = findViewById(R.id.tranTypeText);
        tranValueText = findViewById(R.id.tranValueText);
        sortByTranText = findViewById(R.id.sortByTranText);

        swipeTypeText = findViewById(R.id.swipeTypeText);
        swipeValueText = findViewById(R.id.swipeValueText);
        sortBySwipeText = findViewById(R.id.sortBySwipeText);

        averageTypeText = findViewById(R.id.averageTypeText);
        averageValueText = findViewById(R.id.averageValueText);
        sortByAverageText = findViewById(R.id.sortByAverageText);

        totalTypeArrow = findViewById(R.id.totalTypeArrow);
        totalSortArrow = findViewById(R.id.totalSortArrow);

        tranTypeArrow = findViewById(R.id.tranTypeArrow);
        sortByTranArrow = findViewById(R.id.sortByTranArrow);

        swipeTypeArrow = findViewById(R.id.swipeTypeArrow);
        swipeSortArrow = findViewById(R.id.swipeSortArrow);

        averageTypeArrow = findViewById(R.id.averageTypeArrow);
        averageSortArrow = findViewById(R.id.averageSortArrow);

        partnerLayout.setOnClickListener(this);
        machineTypeButtonOne.setOnClickListener(this);
        machineTypeButtonTwo.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        copartnerRadioGroup.setOnCheckedChangeListener(new CopartnerTypeListener());

        // List order fixes the index encoding: position 0 ">" becomes index 1, "<" index 2 and "="
        // index 3, and all four lists share this order.
        tranTypeOptions.add("台均交易>");
        tranTypeOptions.add("台均交易<");
        tranTypeOptions.add("台均交易=");
        swipeTypeOptions.add("台均刷卡笔数>");
        swipeTypeOptions.add("台均刷卡笔数<");
        swipeTypeOptions.add("台均刷卡笔数=");
        averageTypeOptions.add("笔均交易>");
        averageTypeOptions.add("笔均交易<");
        averageTypeOptions.add("笔均交易=");
        totalTypeOptions.add("交易总额>");
        totalTypeOptions.add("交易总额<");
        totalTypeOptions.add("交易总额=");

        // Position 0 is high-to-low and position 1 low-to-high; onOptionsSelected matches on the
        // label text, not the position, to choose the sortRule.
        sortOptions.add("由高到低");
        sortOptions.add("由低到高");

        tranTypeText.setOnClickListener(this);
        totalTypeText.setOnClickListener(this);
        tranValueText.setOnClickListener(this);
        totalValueText.setOnClickListener(this);
        swipeTypeText.setOnClickListener(this);
        swipeValueText.setOnClickListener(this);
        averageTypeText.setOnClickListener(this);
        averageValueText.setOnClickListener(this);
        sortByTranText.setOnClickListener(this);
        sortBySwipeText.setOnClickListener(this);
        sortByAverageText.setOnClickListener(this);
        sortByTotalText.setOnClickListener(this);

        // Must run after the views are bound and the option lists filled, because it writes to the
        // views and indexes into the lists.
        loadIntentParams();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.partnerLayout:
                // Opens the partner search with request code 102, passing the current partner type
                // and the user's platform level; the chosen partner comes back in
                // onActivityResult.
                ActivityRouter.of(this)
                        .putString2("title", "合伙人信息搜索").putInt2("deletehis", 2).putInt2("partnerType", copartnerType).putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel())
                        .withTarget(AccessorylowerActivity.class).withRequestCode(102).start();
                break;
            case R.id.machineTypeButtonOne:
                selectMachineType(true);
                break;
            case R.id.machineTypeButtonTwo:
                selectMachineType(false);
                break;
            // The arrow turns to 270 degrees while its picker is open, and resetArrowRotations
            // turns it back to 0 when the picker is dismissed.
            case R.id.totalTypeText:
                totalTypeArrow.setRotation(270);
                showOptionsPicker(0);
                break;
            case R.id.tranTypeText:
                tranTypeArrow.setRotation(270);
                showOptionsPicker(1);
                break;
            case R.id.swipeTypeText:
                swipeTypeArrow.setRotation(270);
                showOptionsPicker(2);
                break;
            case R.id.averageTypeText:
                averageTypeArrow.setRotation(270);
                showOptionsPicker(3);
                break;
            // A value can only be entered after its operator is chosen, so the box stays inert
            // while the index is -1. showVariablePopup numbers columns differently from
            // showOptionsPicker: tran is 0 there but 1 in the picker, and total is 3 there but 0
            // in the picker.
            case R.id.tranValueText:
                if (tranTypeIndex < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariablePopup(0);
                break;
            case R.id.totalValueText:
                if (totalTypeIndex < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariablePopup(3);
                break;
            case R.id.swipeValueText:
                if (swipeTypeIndex < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariablePopup(1);
                break;
            case R.id.averageValueText:
                if (averageTypeIndex < 0) {
                    ToastUtils2.show(activity, "请先选择变量！");
                    return;
                }
                showVariablePopup(2);
                break;
            // Sort pickers are types 4 to 7: 4 tran, 5 swipe, 6 average and 7 total.
            case R.id.sortByTranText:
                sortByTranArrow.setRotation(270);
                showOptionsPicker(4);
                break;
            case R.id.sortByTotalText:
                totalSortArrow.setRotation(270);
                showOptionsPicker(7);
                break;
            case R.id.sortBySwipeText:
                swipeSortArrow.setRotation(270);
                showOptionsPicker(5);
                break;
            case R.id.sortByAverageText:
                averageSortArrow.setRotation(270);
                showOptionsPicker(6);
                break;
            case R.id.resetButton:
                resetFilters();
                break;
            case R.id.confirmButton:
                submitFilters();
                break;
        }
    }

    /**
     * Restores the form from the same keys that submitFilters writes. Missing int extras take the
     * defaults given here, and missing strings come back null; each string is then tested with
     * TextUtils.isEmpty, which treats null as empty.
     */
    private void loadIntentParams() {
        Intent params = getIntent();
        if (params == null) {
            return;
        }
        copartnerType = params.getIntExtra("copartnerType", 0);
        machineType = params.getIntExtra("machineType", -1);
        sortRule = params.getIntExtra("sortRule", 0);
        params.getBooleanExtra("lower", false);
        tranTypeIndex = params.getIntExtra("tranType", -1);
        totalTypeIndex = params.getIntExtra("tranTotalType", -1);
        averageTypeIndex = params.getIntExtra("averageType", -1);
        swipeTypeIndex = params.getIntExtra("swipeType", -1);
        tranValue = params.getStringExtra("tranVariableValue");
        totalValue = params.getStringExtra("tranTotalVariableValue");
        swipeValue = params.getStringExtra("swipeVariableValue");
        averageValue = params.getStringExtra("averageVariableValue");
        partnerId = params.getStringExtra("owerid");
        partnerName = params.getStringExtra("partnerName");
        partnerNumber = params.getStringExtra("partnerNumber");
        if (!TextUtils.isEmpty(partnerId)) {
            partnerText.setText(partnerName + "(" + partnerNumber + ")");
        }

        // Only 0 and 1 map to a radio button; any other value leaves both unchecked.
        if (copartnerType == 0) {
            copartnerRadioZero.setChecked(true);
        } else if (copartnerType == 1) {
            copartnerRadioOne.setChecked(true);
        }
        // Any positive machineType other than 4 selects the second button, which sets machineType
        // to 2. lastMachineToggle is still -1 at this point, so this call always selects and never
        // toggles off.
        if (machineType > 0) {
            selectMachineType(machineType == 4);
        }
        // At most one column gets a label. For example, 5 shows "由高到低" under swipe and empties the
        // other three, while 1 empties all four.
        if (sortRule == 1) {
            sortByTranText.setText("");
            sortBySwipeText.setText("");
            sortByAverageText.setText("");
            sortByTotalText.setText("");
        } else {
            sortByTranText.setText(sortRule == 2 ? "由低到高" : sortRule == 3 ? "由高到低" : "");
            sortByTotalText.setText(sortRule == 8 ? "由低到高" : sortRule == 9 ? "由高到低" : "");
            sortBySwipeText.setText(sortRule == 4 ? "由低到高" : sortRule == 5 ? "由高到低" : "");
            sortByAverageText.setText(sortRule == 6 ? "由低到高" : sortRule == 7 ? "由高到低" : "");
        }
        // An index of 2 shows tranTypeOptions.get(1), "台均交易<". Testing > 0 rather than != -1 keeps
        // an index of 0 from reaching get(-1).
        if (tranTypeIndex > 0) {
            tranTypeText.setText(tranTypeOptions.get(tranTypeIndex - 1));
        }
        if (totalTypeIndex > 0) {
            totalTypeText.setText(totalTypeOptions.get(totalTypeIndex - 1));
        }
        if (swipeTypeIndex > 0) {
            swipeTypeText.setText(swipeTypeOptions.get(swipeTypeIndex - 1));
        }
        if (averageTypeIndex > 0) {
            averageTypeText.setText(averageTypeOptions.get(averageTypeIndex - 1));
        }
        // Trade amounts are shown through PercentFormatter, while the swipe count is shown as
        // given. Because submitFilters re-reads the views, this formatted text is what gets
        // returned.
        if (!TextUtils.isEmpty(tranValue)) {
            tranValueText.setText(PercentFormatter.format(tranValue));
        }
        if (!TextUtils.isEmpty(totalValue)) {
            totalValueText.setText(PercentFormatter.format(totalValue));
        }
        if (!TextUtils.isEmpty(swipeValue)) {
            swipeValueText.setText(swipeValue);
        }
        if (!TextUtils.isEmpty(averageValue)) {
            averageValueText.setText(PercentFormatter.format(averageValue));
        }
        // Overwrites the label set above, showing "未认证" when the name is empty.
        if (!TextUtils.isEmpty(partnerId)) {
            String name = TextUtils.isEmpty(partnerName) ? "未认证" : partnerName;
            partnerText.setText(name + "(" + partnerNumber + ")");
        }
    }

    // type 0-3: condition pickers (total, tran, swipe, average); 4-7: sort order pickers
    private void showOptionsPicker(final int type) {
        // A new picker is built on every open and replaces sortPicker. The confirm and cancel
        // handlers act on that field, so they always drive the picker shown last. Its selection
        // callback passes this call's type on to onOptionsSelected.
        sortPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            onOptionsSelected(type, options1, options2, options3, v);
        }).setLayoutRes(R.layout.layout_time_picker_text, v -> {
            bindPickerButtons(v);
        })
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(R.color.cl_f2112d))
                .setContentTextSize(16)
                .build();
        Dialog dialog = sortPicker.getDialog();
        if (dialog != null) {
            // Full-width content pinned to the bottom with no side margins makes the picker appear
            // as a bottom sheet; the slide animation and light 0.1 dim are set on the dialog
            // window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            sortPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Types 4 and up share the two-entry sort list; type 0 falls through the nested ternary to
        // the total list.
        if (type >= 4) {
            sortPicker.setPicker(sortOptions);
        } else {
            sortPicker.setPicker(type == 1 ? tranTypeOptions : type == 2 ? swipeTypeOptions : (type == 3 ? averageTypeOptions : totalTypeOptions));
        }
        // Dismissal follows both confirm and cancel, so the arrow is restored either way.
        sortPicker.setOnDismissListener(o -> {
            resetArrowRotations(type, o);
        });
        sortPicker.show();
    }

    /**
     * Only pos1 is read, since each picker has a single wheel. For a condition it stores pos1 + 1
     * and shows the label; for example, choosing "交易总额=" at position 2 in the total picker sets
     * totalTypeIndex to 3.
     */
    private void onOptionsSelected(int type, int pos1, int pos2, int pos3, View view) {
        if (type == 1) {
            tranTypeIndex = pos1 + 1;
            tranValueText.setFocusableInTouchMode(true);
            tranValueText.setFocusable(true);
            tranTypeText.setText(tranTypeOptions.get(pos1));
        } else if (type == 2) {
            swipeTypeIndex = pos1 + 1;
            swipeValueText.setFocusableInTouchMode(true);
            swipeValueText.setFocusable(true);
            swipeTypeText.setText(swipeTypeOptions.get(pos1));
        } else if (type == 3) {
            averageTypeIndex = pos1 + 1;
            averageValueText.setFocusableInTouchMode(true);
            averageValueText.setFocusable(true);
            averageTypeText.setText(averageTypeOptions.get(pos1));
        } else if (type == 0) {
            totalTypeIndex = pos1 + 1;
            Logger.log("?????????????????" + totalTypeIndex);
            totalValueText.setFocusableInTouchMode(true);
            totalValueText.setFocusable(true);
            totalTypeText.setText(totalTypeOptions.get(pos1));
        } else if (type == 4) {
            // sortRule: 2/3 tran, 4/5 swipe, 6/7 average, 8/9 total (ascending/descending)
            if (sortOptions.get(pos1).equals("由低到高")) {
                sortRule = 2;
            } else if (sortOptions.get(pos1).equals("由高到低")) {
                sortRule = 3;
            }
            // Choosing a sort for one column blanks the other three labels to match the single
            // sortRule. Picking position 0, "由高到低", in this branch gives sortRule 3.
            sortByTranText.setText(sortOptions.get(pos1));
            sortBySwipeText.setText("");
            sortByAverageText.setText("");
            sortByTotalText.setText("");
        } else if (type == 5) {
            if (sortOptions.get(pos1).equals("由低到高")) {
                sortRule = 4;
            } else if (sortOptions.get(pos1).equals("由高到低")) {
                sortRule = 5;
            }
            sortBySwipeText.setText(sortOptions.get(pos1));
            sortByTranText.setText("");
            sortByAverageText.setText("");
            sortByTotalText.setText("");
        } else if (type == 6) {
            if (sortOptions.get(pos1).equals("由低到高")) {
                sortRule = 6;
            } else if (sortOptions.get(pos1).equals("由高到低")) {
                sortRule = 7;
            }
            sortByAverageText.setText(sortOptions.get(pos1));
            sortByTranText.setText("");
            sortBySwipeText.setText("");
            sortByTotalText.setText("");
        } else if (type == 7) {
            if (sortOptions.get(pos1).equals("由低到高")) {
                sortRule = 8;
            } else if (sortOptions.get(pos1).equals("由高到低")) {
                sortRule = 9;
            }
            sortByTotalText.setText(sortOptions.get(pos1));
            sortByTranText.setText("");
            sortBySwipeText.setText("");
            sortByAverageText.setText("");
        }
    }

    /**
     * returnData makes the picker hand its current wheel position to the selection callback; it
     * has to run before dismiss so the choice reaches onOptionsSelected.
     */
    private void onPickerConfirm(View v) {
        sortPicker.returnData();
        sortPicker.dismiss();
    }

    private void onPickerCancel(View v) {
        sortPicker.dismiss();
    }

    private void bindPickerButtons(View v) {
        TextView confirm = v.findViewById(R.id.tvConfirm);
        TextView cancel = v.findViewById(R.id.tvCancel);
        confirm.setOnClickListener(view -> onPickerConfirm(view));
        cancel.setOnClickListener(view -> onPickerCancel(view));
    }

    /**
     * All four sort arrows are reset together because any of types 4 to 7 may have turned one. The
     * dismissed object o is not read.
     */
    private void resetArrowRotations(final int type, Object o) {
        if (type ==0) {
            totalTypeArrow.setRotation(0);
        } else if (type ==1) {
            tranTypeArrow.setRotation(0);
        } else if (type ==2) {
            swipeTypeArrow.setRotation(0);
        } else if (type ==3) {
            averageTypeArrow.setRotation(0);
        } else {
            sortByTranArrow.setRotation(0);
            swipeSortArrow.setRotation(0);
            averageSortArrow.setRotation(0);
            totalSortArrow.setRotation(0);
        }
    }

    /**
     * Returns every field to its declared default, clears all labels and the machine highlight,
     * and keeps the screen open; nothing is returned until confirm. Checking copartnerRadioOne
     * also fires CopartnerTypeListener, which sets the same value, 1.
     */
    private void resetFilters() {
        copartnerType = 1;
        copartnerRadioOne.setChecked(true);
        machineType = -1;
        // Clearing this as well makes the next machine button press select instead of toggling
        // off.
        lastMachineToggle = -1;
        machineTypeButtonOne.setBackgroundResource(R.drawable.sharp_df_left_btn);
        machineTypeButtonTwo.setBackgroundResource(R.drawable.sharp_df_left_btn);
        machineTypeButtonOne.setTextColor(getResources().getColor(R.color.black));
        machineTypeButtonTwo.setTextColor(getResources().getColor(R.color.black));
        sortRule = 1;
        tranTypeIndex = -1;
        totalTypeIndex = -1;
        swipeTypeIndex = -1;
        averageTypeIndex = -1;
        tranValue = "";
        totalValue = "";
        swipeValue = "";
        averageValue = "";
        partnerName = "";
        partnerNumber = "";
        partnerId = "";
        sortByTranText.setText("");
        sortBySwipeText.setText("");
        sortByAverageText.setText("");
        sortByTotalText.setText("");
        tranTypeText.setText("");
        totalTypeText.setText("");
        swipeTypeText.setText("");
        averageTypeText.setText("");
        tranValueText.setText("");
        totalValueText.setText("");
        swipeValueText.setText("");
        averageValueText.setText("");
        partnerText.setText("");
    }

    // Selects machine type 4 (first button) or 2 (second); pressing the selected button again clears it
    private void selectMachineType(boolean isFirst) {
        // The highlight is applied first and then undone if the press repeats the current choice.
        // Pressing the first button while lastMachineToggle is 0 highlights it, detects the
        // repeat, then sets machineType to -1 and unhighlights it. The second button was already
        // unhighlighted above, so nothing stays selected. Pressing the second button after the
        // first just moves the selection, giving machineType 2.
        machineType = isFirst ? 4 : 2;
        machineTypeButtonOne.setBackgroundResource(isFirst ? R.drawable.blue_left_pick : R.drawable.sharp_df_left_btn);
        machineTypeButtonTwo.setBackgroundResource(isFirst ? R.drawable.sharp_df_left_btn : R.drawable.blue_left_pick);
        machineTypeButtonOne.setTextColor(getResources().getColor(isFirst ? R.color.white : R.color.black));
        machineTypeButtonTwo.setTextColor(getResources().getColor(isFirst ? R.color.black : R.color.white));
        if (isFirst) {
            if (lastMachineToggle == 0) {
                machineType = -1;
                lastMachineToggle = -1;
                machineTypeButtonOne.setBackgroundResource(R.drawable.sharp_df_left_btn);
                machineTypeButtonOne.setTextColor(getResources().getColor(R.color.black));
                return;
            }
            lastMachineToggle = 0;
        }else if(!isFirst) {
            if (lastMachineToggle == 1) {
                machineType = -1;
                lastMachineToggle = -1;
                machineTypeButtonTwo.setBackgroundResource(R.drawable.sharp_df_left_btn);
                machineTypeButtonTwo.setTextColor(getResources().getColor(R.color.black));
                return;
            }
            lastMachineToggle = 1;
        }
    }

    // type 0: tran, 1: swipe, 2: average, 3: total
    private void showVariablePopup(final int type) {
        // Dismissing any previous dialog keeps at most one open.
        if (valuePopup != null) {
            valuePopup.dismiss();
            valuePopup = null;
        }
        // Decimal entry is allowed for the three trade amounts, and false is passed for the swipe
        // count (type 1).
        boolean decimal = type == 0 || type == 2 || type == 3;
        valuePopup = new NumberInputDialog2(activity, decimal);
        valuePopup.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View v, String value) {
                // The entered value is stored and shown exactly as typed, without
                // PercentFormatter.
                if (type == 0) {
                    tranValue = value;
                    tranValueText.setText(value);
                } else if (type == 1) {
                    swipeValue = value;
                    swipeValueText.setText(value);
                } else if (type == 2) {
                    averageValue = value;
                    averageValueText.setText(value);
                }else{
                    totalValue = value;
                    totalValueText.setText(value);
                }

            }

            @Override
            public void onCancel(View v) {
            }
        });
        valuePopup.show();
    }

    /**
     * Checks run in this order: read the values back from the views, then demand a machine type if
     * any condition or sort is set, then demand a condition or sort once a machine type is set,
     * then demand a value for each chosen operator. Leaving everything empty, machine type
     * included, passes and returns a cleared filter.
     */
    private void submitFilters() {

        // The views are the source here, so a value restored on load and never edited is returned
        // as its displayed text.
        String tranValueStr = tranValueText.getText().toString();
        tranValue = TextUtils.isEmpty(tranValueStr) ? "" : tranValueStr;
        String totalValueStr = totalValueText.getText().toString();
        totalValue = TextUtils.isEmpty(totalValueStr) ? "" : totalValueStr;
        String swipeValueStr = swipeValueText.getText().toString();
        swipeValue = TextUtils.isEmpty(swipeValueStr) ? "" : swipeValueStr;
        String averageValueStr = averageValueText.getText().toString();
        averageValue = TextUtils.isEmpty(averageValueStr) ? "" : averageValueStr;
        if (machineType == -1 && (totalTypeIndex != -1 || !TextUtils.isEmpty(totalValue) || tranTypeIndex != -1 || !TextUtils.isEmpty(tranValue) || swipeTypeIndex != -1 || !TextUtils.isEmpty(swipeValue) || averageTypeIndex != -1 || !TextUtils.isEmpty(averageValue) || sortRule != 1)) {
            ToastUtils2.show(activity, "请选择机具类型");
            return;
        }
        // A sort on its own is enough to pass, because a sortRule other than 1 skips this message.
        if (machineType != -1 && sortRule == 1 && totalTypeIndex == -1 && TextUtils.isEmpty(totalValue) && tranTypeIndex == -1 && TextUtils.isEmpty(tranValue) && swipeTypeIndex == -1 && TextUtils.isEmpty(swipeValue) && averageTypeIndex == -1 && TextUtils.isEmpty(averageValue)) {
            ToastUtils2.show(activity, "请选择交易总额变量、台均交易变量、台均刷卡笔数变量或笔均交易变量！");
            return;
        }

        // Only an operator without a value is checked here, since onClick already refuses to open
        // a value dialog before its operator is chosen.
        if (totalTypeIndex != -1 && TextUtils.isEmpty(totalValue)) {
            ToastUtils2.show(activity, "请输入交易总额变量值！");
            return;
        }
        if (tranTypeIndex != -1 && TextUtils.isEmpty(tranValue)) {
            ToastUtils2.show(activity, "请输入台均交易变量值！");
            return;
        }
        if (swipeTypeIndex != -1 && TextUtils.isEmpty(swipeValue)) {
            ToastUtils2.show(activity, "请输入台均刷卡笔数变量值！");
            return;
        }
        if (averageTypeIndex != -1 && TextUtils.isEmpty(averageValue)) {
            ToastUtils2.show(activity, "请输入笔均交易变量值！");
            return;
        }
        Intent result = new Intent();
        result.putExtra("copartnerType", copartnerType);
        result.putExtra("machineType", machineType);
        result.putExtra("sortRule", sortRule);
        result.putExtra("tranType", tranTypeIndex);
        result.putExtra("tranTotalType", totalTypeIndex);
        result.putExtra("swipeType", swipeTypeIndex);
        result.putExtra("averageType", averageTypeIndex);
        result.putExtra("tranVariableValue", tranValue);
        result.putExtra("tranTotalVariableValue", totalValue);
        result.putExtra("swipeVariableValue", swipeValue);
        result.putExtra("averageVariableValue", averageValue);
        result.putExtra("owerid", partnerId);
        result.putExtra("partnerName", partnerName);
        result.putExtra("partnerNumber", partnerNumber);
        // The extras use the same keys that loadIntentParams reads, so passing this result back as
        // the next launch Intent restores the form.
        setResult(111, result);
        finish();
    }

    /**
     * Keeps copartnerType in step with the radio group, and an unknown id leaves it unchanged. The
     * value is read when the partner search opens and again on submit.
     */
    class CopartnerTypeListener implements RadioGroup.OnCheckedChangeListener {
        CopartnerTypeListener() {

        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.copartnerRadioZero:
                    copartnerType = 0;
                    break;
                case R.id.copartnerRadioOne:
                    copartnerType = 1;
                    break;
                default:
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
        // Matches on resultCode 102, which the partner search sets, not on the request code.
        // realName, recommendCode and owerid carry the chosen partner, and an empty name is shown
        // as "未认证".
        if (resultCode == 102) {
            partnerName = data.getStringExtra("realName");
            partnerNumber = data.getStringExtra("recommendCode");
            partnerId = data.getStringExtra("owerid");
            String partner = TextUtils.isEmpty(partnerName) ? "未认证" : partnerName;
            partnerText.setText(partner + "(" + partnerNumber + ")");
        }
    }
}
