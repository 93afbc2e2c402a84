/*
 * Runs a filter screen for statistics: the user picks a machine type, then fills one of two panels
 * (chosen by a radio group) with a comparison variable, a numeric value and a sort order, and the
 * choices are returned to the caller. init finds the views, wires clicks, fills the option lists
 * and then calls initFromIntent to restore the previous filter from the launching Intent. Clicks
 * open an option picker or a number dialog whose callbacks write into the shared fields and the
 * visible text. submitResult re-reads the text, checks that the active panel is either empty or
 * complete enough, and finishes with result code 111 using the same extra keys the Intent was read
 * with.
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

import app.dialog.NumberInputDialog2;
import app.util.PercentFormatter;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

/**
 * Receives every click from the widgets wired in init and dispatches them in onClick by view id.
 */
public class ToolanalysisLowerScreeningActivity extends BaseActivity implements View.OnClickListener{

    RadioButton firstTypeRadio;
    RadioButton secondTypeRadio;
    TextView machineFirstButton;
    TextView machineSecondButton;

    /**
     * Widgets of the first panel, the one shown when type is 0; they pair with totalType,
     * totalVariableValue and totalSortType.
     */
    TextView totalVariableSelector;
    TextView totalVariableInput;
    TextView totalSortSelector;
    ImageView totalSelectorArrow;
    ImageView totalSortArrow;

    // 上次选中的机具按钮：0 为第一个，1 为第二个，-1 为无
    private int lastMachineToggle = -1;

    // 机具类型：4 或 2，-1 为未选择
    private int machineType = -1;
    // 统计方式：0 或 1，决定显示哪个面板
    private int type = 0;
    // 变量值1
    private String totalVariableValue = "";
    // 变量值2
    private String variableValue = "";
    // 排序方式1
    private int totalSortType = 0;
    // 排序方式2
    private int sortType = 0;
    // 变量类型：选项下标 + 1，-1 为未选择
    private int totalType = -1;
    /**
     * Second-panel counterpart of totalType, with the same encoding: option position plus one, or
     * -1 when nothing is chosen.
     */
    private int variableType = -1;

    /**
     * Widgets of the second panel, the one shown when type is 1; they pair with variableType,
     * variableValue and sortType.
     */
    RadioGroup typeGroup;
    LinearLayout firstPanel;
    LinearLayout secondPanel;
    TextView variableSelector;
    TextView variableInput;
    TextView sortSelector;
    ImageView variableArrow;
    ImageView sortSelectorArrow;

    LinearLayout resetLayout;
    LinearLayout submitLayout;

    /**
     * Rebuilt on each showPicker call; the confirm and cancel handlers act on whichever picker was
     * built last.
     */
    private OptionsPickerView pickerView;
    /**
     * At most one number dialog is kept; showInputPopup dismisses the old one before creating the
     * next.
     */
    private NumberInputDialog2 inputPopup;
    /**
     * Filled in init before initFromIntent runs, because both initFromIntent and onPickerSelected
     * index into these lists.
     */
    private ArrayList<String> totalOptions = new ArrayList<>();
    private ArrayList<String> variableOptions = new ArrayList<>();
    private ArrayList<String> sortOptions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return 2131427550;
    }

    /**
     * Restores a previous filter from the Intent extras, using the keys that submitResult writes.
     * It must run after the views are found and the option lists are filled.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        machineType = intent.getIntExtra("machineType", -1);
        type = intent.getIntExtra("type", 0);
        // getStringExtra can return null here; TextUtils.isEmpty treats null as empty, and
        // submitResult overwrites both strings before they are sent back.
        totalVariableValue = intent.getStringExtra("tranTotalVariableValue");
        variableValue = intent.getStringExtra("tranVariableValue");
        totalSortType = intent.getIntExtra("tposActivationSort", 0);
        sortType = intent.getIntExtra("tposActivitySort", 0);
        totalType = intent.getIntExtra("tranTotalType", -1);
        variableType = intent.getIntExtra("tranType", -1);
        // Any positive value other than 4 selects the second button, which sets machineType to 2.
        // lastMachineToggle is still -1 at this point, so the call selects rather than toggles
        // off.
        if (this.machineType > 0) {
            selectMachineType(this.machineType == 4);
        }
        // Only 0 and 1 restore a panel; any other type leaves the radios and panel visibility as
        // the layout set them.
        if (this.type == 0) {
            // The group's change listener is already installed, so checking the radio also runs
            // CheckedChangeListener.
            firstTypeRadio.setChecked(true);
            firstPanel.setVisibility(View.VISIBLE);
            secondPanel.setVisibility(View.GONE);
            if (this.totalType > 0) {
                // Stored types are 1-based, so totalType 2 reads totalOptions.get(1), the second
                // entry. Values above the list size would go out of range.
                totalVariableSelector.setText(totalOptions.get(this.totalType - 1));
            }
            if (!TextUtils.isEmpty(totalVariableValue)) {
                // The field shows the formatted text, and submitResult reads the value back from
                // this text, so the formatted form is what gets returned.
                totalVariableInput.setText(PercentFormatter.format(totalVariableValue));
            }
            if (totalSortType > 0) {
                // Uses the same mapping as onPickerSelected: 2 shows the low-to-high label and 1
                // shows the high-to-low label.
                totalSortSelector.setText(this.totalSortType == 2 ? "由低到高" : (this.totalSortType == 1 ? "由高到低" : ""));
            }
        } else if (type == 1) {
            secondTypeRadio.setChecked(true);
            firstPanel.setVisibility(View.GONE);
            secondPanel.setVisibility(View.VISIBLE);
            if (this.variableType > 0) {
                variableSelector.setText(variableOptions.get(this.variableType - 1));
            }
            if (!TextUtils.isEmpty(this.variableValue)) {
                variableInput.setText(PercentFormatter.format(this.variableValue));
            }
            if (sortType > 0) {
                sortSelector.setText(this.sortType == 2 ? "由低到高" : (this.sortType == 1 ? "由高到低" : ""));
            }
        }
    }

    /**
     * Builds a new bottom option picker for the given index: 0 and 1 are the first- and
     * second-panel variable selectors, and 2 or more (onClick uses 4 and 7) are the sort
     * selectors.
     */
    private void showPicker(int index) {
        // The lambda captures index, so the shared onPickerSelected knows which selector the
        // chosen row belongs to.
        pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onPickerSelected(index, options1, options2, options3, v))
                .setLayoutRes(2131428014, this::bindPickerLayout)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(getResources().getColor(2131034999))
                .setContentTextSize(16)
                .build();
        
        // Only when the picker has a dialog is its container stretched to full width and pinned to
        // the bottom, with a slide animation and light dimming.
        Dialog dialog = pickerView.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        
        // Every index from 2 up shares sortOptions; below 2, index 0 takes the first-panel
        // variable list and 1 the second-panel list.
        if (index >= 2) {
            pickerView.setPicker(sortOptions);
        } else {
            pickerView.setPicker(index == 0 ? totalOptions : variableOptions);
        }
        // Restores the arrow that onClick rotated before opening the picker, whether the user
        // confirms or cancels.
        pickerView.setOnDismissListener(o -> onPickerDismiss(index, o));
        pickerView.show();
    }

    /**
     * Applies the picked row to the selector that opened the picker. Only indexes 0, 1, 4 and 7
     * are handled; any other index changes nothing.
     */
    private void onPickerSelected(int index, int options1, int options2, int options3, View v) {
        if (index == 0) {
            // Stores position plus one so that -1 keeps meaning "not chosen"; picking the first
            // row (position 0) gives totalType 1.
            totalType = options1 + 1;
            // Once a variable is chosen the value field becomes focusable; onClick also refuses to
            // open the number dialog while the type is still negative.
            totalVariableInput.setFocusableInTouchMode(true);
            totalVariableInput.setFocusable(true);
            totalVariableSelector.setText(totalOptions.get(options1));
        } else if (index == 1) {
            variableType = options1 + 1;
            variableInput.setFocusableInTouchMode(true);
            variableInput.setFocusable(true);
            variableSelector.setText(variableOptions.get(options1));
        } else if (index == 4) {
            // The sort code comes from the label text, not the row position: the row at position 0
            // ("由高到低") gives 1 and the row at position 1 ("由低到高") gives 2.
            if (sortOptions.get(options1).equals("由低到高")) {
                sortType = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                sortType = 1;
            }
            sortSelector.setText(sortOptions.get(options1));
        } else if (index == 7) {
            if (sortOptions.get(options1).equals("由低到高")) {
                totalSortType = 2;
            } else if (sortOptions.get(options1).equals("由高到低")) {
                totalSortType = 1;
            }
            totalSortSelector.setText(sortOptions.get(options1));
        }
    }

    /**
     * returnData must run before dismiss so the selection callback fires with the current rows;
     * dismiss then triggers onPickerDismiss.
     */
    private void onPickerConfirm(View v1) {
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onPickerCancel(View v) {
        pickerView.dismiss();
    }

    /**
     * Hooks the custom picker layout's own buttons, so the layout must contain views with ids
     * tv_finish and iv_cancel.
     */
    private void bindPickerLayout(View v) {
        TextView confirmAction = v.findViewById(R.id.tv_finish);
        TextView cancelAction = v.findViewById(R.id.iv_cancel);

        confirmAction.setOnClickListener(v1 -> onPickerConfirm(v1));
        cancelAction.setOnClickListener(v1 -> onPickerCancel(v1));
    }

    /**
     * Receives the picker index under the name isTotal. Both sort indexes (4 and 7) land in the
     * last branch, which resets both sort arrows.
     */
    private void onPickerDismiss(int isTotal, Object o) {
        if (isTotal == 0) {
            totalSelectorArrow.setRotation(0);
        } else if (isTotal == 1) {
            variableArrow.setRotation(0);
        } else {
            sortSelectorArrow.setRotation(0);
            totalSortArrow.setRotation(0);
        }
    }

    /**
     * Clears the machine toggle, both panels' values and all selector and input text, and switches
     * back to the first panel. Any open picker or number dialog is left as it is.
     */
    private void resetFilters() {
        machineType = -1;
        lastMachineToggle = -1;
        machineFirstButton.setBackgroundResource(R.drawable._f5f5f7_radius3_shape);
        machineSecondButton.setBackgroundResource(R.drawable._f5f5f7_radius3_shape);
        machineFirstButton.setTextColor(getResources().getColor(2131034218));
        machineSecondButton.setTextColor(getResources().getColor(2131034218));

        type = 0;
        // Also fires CheckedChangeListener when the second radio was checked, which shows the
        // first panel again.
        firstTypeRadio.setChecked(true);
        totalSortType = 0;
        sortType = 0;
        variableType = -1;
        totalType = -1;
        variableValue = "";
        totalVariableValue = "";

        sortSelector.setText("");
        totalSortSelector.setText("");
        variableSelector.setText("");
        totalVariableSelector.setText("");
        variableInput.setText("");
        totalVariableInput.setText("");
    }

    // 再次点击已选中的机具按钮时取消选择
    private void selectMachineType(boolean isPos) {
        // Highlights the tapped button and resets the other one first; the block below then undoes
        // the highlight if this button was already the selected one.
        machineType = isPos ? 4 : 2;
        machineFirstButton.setBackgroundResource(isPos ? R.drawable._f3ddbd_shape3 : R.drawable._f5f5f7_radius3_shape);
        machineSecondButton.setBackgroundResource(isPos ? R.drawable._f5f5f7_radius3_shape : R.drawable._f3ddbd_shape3);
        machineFirstButton.setTextColor(getResources().getColor(isPos ? 2131034208 : 2131034218));
        machineSecondButton.setTextColor(getResources().getColor(isPos ? 2131034218 : 2131034208));
        // Example: tapping the first button with lastMachineToggle -1 gives machineType 4 and
        // toggle 0; tapping it again finds toggle 0 and clears both back to -1. Tapping the second
        // button instead gives machineType 2 and toggle 1.
        if (isPos) {
            if (lastMachineToggle == 0) {
                machineType = -1;
                lastMachineToggle = -1;
                machineFirstButton.setBackgroundResource(R.drawable._f5f5f7_radius3_shape);
                machineFirstButton.setTextColor(getResources().getColor(2131034218));
            } else {
                lastMachineToggle = 0;
            }
        } else if (!isPos) {
            if (lastMachineToggle == 1) {
                machineType = -1;
                lastMachineToggle = -1;
                machineSecondButton.setBackgroundResource(R.drawable._f5f5f7_radius3_shape);
                machineSecondButton.setTextColor(getResources().getColor(2131034218));
            } else {
                lastMachineToggle = 1;
            }
        }
    }

    /**
     * Opens a fresh number dialog whose confirm writes the entered text into one panel's value and
     * its field.
     */
    private void showInputPopup(final int isTotal) {
        if (inputPopup != null) {
            inputPopup.dismiss();
            inputPopup = null;
        }
        // The boolean flag is true for 0, 2 and 3, so it is true for both indexes onClick passes
        // (0 and 3).
        inputPopup = new NumberInputDialog2(activity, (isTotal == 0 || isTotal == 2 || isTotal == 3));
        inputPopup.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View view, String content) {
                // 0 targets the second-panel value, and any other index targets the first-panel
                // value; onClick passes 3 for the first-panel field.
                if (isTotal == 0) {
                    variableValue = content;
                    variableInput.setText(variableValue);
                } else {
                    totalVariableValue = content;
                    totalVariableInput.setText(totalVariableValue);
                }
            }
            @Override
            public void onCancel(View view) {
            }
        });
        inputPopup.show();
    }

    /**
     * Checks only the panel that matches type and either returns the filter or shows a tip for the
     * first missing piece. Every accepting path writes the same eight extras, including the
     * inactive panel's values, with result code 111.
     */
    private void submitResult() {
        // Values are re-read from the visible fields, so text set by the number dialog or by
        // initFromIntent is what gets returned, and null becomes "".
        String input = variableInput.getText().toString();
        variableValue = TextUtils.isEmpty(input)?"":input;
        input = totalVariableInput.getText().toString();
        totalVariableValue = TextUtils.isEmpty(input) ? "" : input;
        // type 0 checks the first panel; any other type falls to the else branch and checks the
        // second panel.
        if (type == 0) {
            // Nothing chosen at all is accepted, and the caller gets an empty filter.
            if (machineType <= 0 && totalType == -1 && TextUtils.isEmpty(totalVariableValue) && totalSortType == 0) {
                Intent intent = new Intent();
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", type);
                intent.putExtra("tranTotalType", totalType);
                intent.putExtra("tranType", variableType);
                intent.putExtra("tranVariableValue", variableValue);
                intent.putExtra("tranTotalVariableValue", totalVariableValue);
                intent.putExtra("tposActivationSort", totalSortType);
                intent.putExtra("tposActivitySort", sortType);
                setResult(111, intent);
                finish();
            } else {
                // Accepted: machine type and sort order are set, with no variable and no value.
                if (machineType > 0 && totalType == -1 && TextUtils.isEmpty(totalVariableValue) && totalSortType != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else if (machineType > 0 && totalType != -1 && !TextUtils.isEmpty(totalVariableValue) && totalSortType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else if (machineType > 0 && totalType != -1 && !TextUtils.isEmpty(totalVariableValue) && totalSortType != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else {
                    // Anything else gets a tip for the first missing item, in the order machine,
                    // variable, value, sort. Example: machineType 4, totalType 1, empty value and
                    // sort 0 match no accept branch and show the value tip.
                    if (machineType == -1) {
                        showTip("请选择机具类型");
                    } else if (totalType == -1) {
                        showTip("请选择变量");
                    } else if (TextUtils.isEmpty(totalVariableValue)) {
                        showTip("请输入变量值");
                    } else if (totalSortType == 0) {
                        showTip("请选择排序");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("machineType", machineType);
                        intent.putExtra("type", type);
                        intent.putExtra("tranTotalType", totalType);
                        intent.putExtra("tranType", variableType);
                        intent.putExtra("tranVariableValue", variableValue);
                        intent.putExtra("tranTotalVariableValue", totalVariableValue);
                        intent.putExtra("tposActivationSort", totalSortType);
                        intent.putExtra("tposActivitySort", sortType);
                        setResult(111, intent);
                        finish();
                    }
                }
            }
        } else {
            // Same checks as the first panel, applied to variableType, variableValue and sortType.
            if (machineType <= 0 && variableType == -1 && TextUtils.isEmpty(variableValue) && sortType == 0) {
                Intent intent = new Intent();
                intent.putExtra("machineType", machineType);
                intent.putExtra("type", type);
                intent.putExtra("tranTotalType", totalType);
                intent.putExtra("tranType", variableType);
                intent.putExtra("tranVariableValue", variableValue);
                intent.putExtra("tranTotalVariableValue", totalVariableValue);
                intent.putExtra("tposActivationSort", totalSortType);
                intent.putExtra("tposActivitySort", sortType);
                setResult(111, intent);
                finish();
            } else {
                // Accepted: machine type and sort order are set, with no variable and no value.
                if (machineType > 0 && variableType == -1 && TextUtils.isEmpty(variableValue) && sortType != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else if (machineType > 0 && variableType != -1 && !TextUtils.isEmpty(variableValue) && sortType == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else if (machineType > 0 && variableType != -1 && !TextUtils.isEmpty(variableValue) && sortType != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("machineType", machineType);
                    intent.putExtra("type", type);
                    intent.putExtra("tranTotalType", totalType);
                    intent.putExtra("tranType", variableType);
                    intent.putExtra("tranVariableValue", variableValue);
                    intent.putExtra("tranTotalVariableValue", totalVariableValue);
                    intent.putExtra("tposActivationSort", totalSortType);
                    intent.putExtra("tposActivitySort", sortType);
                    setResult(111, intent);
                    finish();
                } else {
                    // Shows a tip for the first missing item, checked in the same order as for the
                    // first panel.
                    if (machineType == -1) {
                        showTip("请选择机具类型");
                    } else if (variableType == -1) {
                        showTip("请选择变量");
                    } else if (TextUtils.isEmpty(variableValue)) {
                        showTip("请输入变量值");
                    } else if (sortType == 0) {
                        showTip("请选择排序");
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("machineType", machineType);
                        intent.putExtra("type", type);
                        intent.putExtra("tranTotalType", totalType);
                        intent.putExtra("tranType", variableType);
                        intent.putExtra("tranVariableValue", variableValue);
                        intent.putExtra("tranTotalVariableValue", totalVariableValue);
                        intent.putExtra("tposActivationSort", totalSortType);
                        intent.putExtra("tposActivitySort", sortType);
                        setResult(111, intent);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Order matters here: views first, then listeners, then the option lists, and initFromIntent
     * last, because it reads the lists and drives the views.
     */
    @Override
    protected void init() {
        ((TitlebarView) findViewById(R.id.title)).setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
            @Override
            public void onRightClick() {
            }
        });
        typeGroup = findViewById(R.id.rg_2);
        firstTypeRadio = findViewById(R.id.btnjihuo);
        secondTypeRadio = findViewById(R.id.btnhuoyue);
        machineFirstButton = findViewById(R.id.btnEpos);
        machineSecondButton = findViewById(R.id.btnTpos);

        firstPanel = findViewById(R.id.ly_jihuo);
        secondPanel = findViewById(R.id.ly_huoyue);

        totalVariableSelector = findViewById(R.id.tActivationVariableTv);
        totalVariableInput = findViewById(R.id.tActivationVariableValueTv);
        totalSortSelector = findViewById(R.id.tActivationSortTV);
        totalSelectorArrow = findViewById(R.id.tActivationVariableArrow);
        totalSortArrow = findViewById(R.id.tActivationArrow);

        variableSelector = findViewById(R.id.tActivityVariableTv);
        variableInput = findViewById(R.id.tActivityVariableValueTv);
        sortSelector = findViewById(R.id.tActivitySortTv);
        variableArrow = findViewById(R.id.tActivityVariableArrow);
        sortSelectorArrow = findViewById(R.id.tActivityArrow);

        resetLayout = findViewById(R.id.reset);
        submitLayout = findViewById(R.id.submit);

        machineFirstButton.setOnClickListener(this);
        machineSecondButton.setOnClickListener(this);
        totalVariableSelector.setOnClickListener(this);
        totalVariableInput.setOnClickListener(this);
        totalSortSelector.setOnClickListener(this);
        variableSelector.setOnClickListener(this);
        variableInput.setOnClickListener(this);
        sortSelector.setOnClickListener(this);
        resetLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

        // Installed before initFromIntent, so restoring the checked radio there runs this listener
        // too.
        typeGroup.setOnCheckedChangeListener(new CheckedChangeListener());
        // List order defines the stored codes: the first, second and third entries become type 1,
        // 2 and 3 in onPickerSelected.
        totalOptions.add("激活率>");
        totalOptions.add("激活率<");
        totalOptions.add("激活率=");

        variableOptions.add("活跃率>");
        variableOptions.add("活跃率<");
        variableOptions.add("活跃率=");

        // Positions here do not set the sort code directly; onPickerSelected maps by label text to
        // 1 and 2.
        sortOptions.add("由高到低");
        sortOptions.add("由低到高");

        initFromIntent();
    }

    /**
     * Routes each wired widget by id. The two value fields open the number dialog only after their
     * variable has been chosen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btnEpos) {
            selectMachineType(true);
        } else if(id == R.id.btnTpos) {
            selectMachineType(false);
        } else if(id == R.id.tActivityVariableValueTv) {
            // variableType is -1 until a variable is picked, so the dialog stays closed and a
            // toast asks for the variable first.
            if (variableType < 0) {
                ToastUtils2.showToast(activity, "请先选择变量！");
            } else {
                showInputPopup(0);
            }
        } else if(id == R.id.tActivationVariableValueTv) {
            if (totalType < 0) {
                ToastUtils2.showToast(activity, "请先选择变量！");
            } else {
                // Index 3 makes the dialog's confirm write the first-panel value.
                showInputPopup(3);
            }
        } else if(id == R.id.tActivationVariableTv) {
            // The arrow stays rotated while the picker is open; onPickerDismiss sets it back to 0.
            totalSelectorArrow.setRotation(270f);
            showPicker(0);
        } else if(id == R.id.tActivityVariableTv) {
            variableArrow.setRotation(270f);
            showPicker(1);
        } else if (id == R.id.tActivitySortTv) {
            sortSelectorArrow.setRotation(270f);
            // The two sort selectors share sortOptions and are told apart only by the index passed
            // in, 4 or 7.
            showPicker(4);
        } else if (id == R.id.tActivationSortTV) {
            totalSortArrow.setRotation(270f);
            showPicker(7);
        } else if(id == R.id.reset) {
            resetFilters();
        } else if (id == R.id.submit) {
            submitResult();
        }
    }

    /**
     * Keeps type and panel visibility in step with the checked radio; ids other than the two
     * radios are ignored.
     */
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.btnjihuo:
                    type = 0;
                    firstPanel.setVisibility(View.VISIBLE);
                    secondPanel.setVisibility(View.GONE);
                    break;
                case R.id.btnhuoyue:
                    type = 1;
                    firstPanel.setVisibility(View.GONE);
                    secondPanel.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


}
