/*
 * Lets the user build a filter for a statistics list and hands it back to the calling screen as an
 * activity result. The filter has two variable conditions (a condition label plus a typed value,
 * on the swipe side and the average side), one sort order, and an optional partner. The starting
 * state comes from the launching intent, and the labels in the option lists depend on its
 * toolsType. Picker dialogs and a number-input dialog edit the fields sort, item, sortType and the
 * two values. submitFilterCriteria checks them and returns them under the same keys initIntentData
 * reads, with result code 111. Partner selection goes through a separate search screen whose reply
 * arrives in onActivityResult.
 */
package com.obvetor.zhongys.agent.activity.datastatistics;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.obvetor.zhongys.agent.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerActivity;
import com.obvetor.zhongys.agent.common.mvp.XActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;

public class DataAnalysisToolsDirectlyScreenActivity extends XActivity {
    /**
     * 0 makes every option label use 活跃数量; any other value uses 激活数量.
     */
    private int type;
    @BindView(R.id.averageArrow)
    ImageView averageArrow;
    @BindView(R.id.averageTv)
    TextView averageTv;
    @BindView(R.id.averageVariable)
    TextView averageVariable;
    /**
     * Only one number dialog is kept; showVariableInputDialog dismisses the previous one before
     * making a new one.
     */
    private NumberInputDialog2 variableDialog;
    private OptionsPickerView pickerView;
    private boolean isLower;
    @BindView(R.id.partnerInformation)
    LinearLayout partnerInformation;
    @BindView(R.id.settlement)
    TextView settlement;
    @BindView(R.id.sortArrow3)
    ImageView sortArrow3;
    @BindView(R.id.sortArrow4)
    ImageView sortArrow4;
    @BindView(R.id.sortTv3)
    TextView sortTv3;
    @BindView(R.id.sortTv4)
    TextView sortTv4;
    @BindView(R.id.swipeArrow)
    ImageView swipeArrow;
    @BindView(R.id.swipeTv)
    TextView swipeTv;
    @BindView(R.id.swipeVariable)
    TextView swipeVariable;
    @BindView(R.id.title)
    TitlebarView titlebarView;
    private int partnerType;
    private String ownerId = "";
    private String partnerName = "";
    private String partnerNumber = "";
    private String swipeVariableValue = "";
    private String averageVariableValue = "";
    /**
     * options and options1 hold the same three condition labels, ordered >, <, =. Row indexes
     * therefore mean the same in both.
     */
    private ArrayList<String> options = new ArrayList<>();
    private ArrayList<String> options1 = new ArrayList<>();
    /**
     * options2 holds the two sort orders, 由高到低 first and 由低到高 second.
     */
    private ArrayList<String> options2 = new ArrayList<>();
    /**
     * 0 means no sort. 1 and 2 are 由高到低 and 由低到高 picked under sortTv3; 3 and 4 are the same two
     * orders picked under sortTv4.
     */
    private int sortType = 0;
    /**
     * A 1-based row of the swipe condition list, or -1 when none is chosen. For example, choosing
     * the second row (<) stores 2.
     */
    private int sort = -1;
    /**
     * A 1-based row of the average condition list, with -1 for none, kept the same way as sort.
     */
    private int item = -1;

    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131427554;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // type is read before initView so the option lists are built with the caller's tools type.
        this.type = getIntent() == null ? 0 : getIntent().getIntExtra("toolsType", 0);
        initView();
        initIntentData();
    }

    /**
     * Restores a previously submitted filter. It must run after initView, because it indexes
     * options to rebuild the condition labels. Missing string extras come back as null, and the
     * code below tests them with TextUtils.isEmpty.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        this.type = intent.getIntExtra("toolsType", 0);
        this.partnerType = intent.getIntExtra("partnerType", 0);
        this.sortType = intent.getIntExtra("sortRule", 0);
        this.isLower = intent.getBooleanExtra("lower", false);
        this.item = intent.getIntExtra("averageType", -1);
        this.sort = intent.getIntExtra("swipeType", -1);
        this.swipeVariableValue = intent.getStringExtra("swipeVariableValue");
        this.averageVariableValue = intent.getStringExtra("averageVariableValue");
        // The key is spelled "owerid" here, in the result of submitFilterCriteria and in the
        // partner search reply, so all three must stay the same.
        this.ownerId = intent.getStringExtra("owerid");
        this.partnerName = intent.getStringExtra("partnerName");
        this.partnerNumber = intent.getStringExtra("partnerNumber");
        int partnerVisibility = View.VISIBLE;
        String averageSortLabel = "由高到低";
        // sort is 1-based, so sort = 2 shows options.get(1), the < label. 0 or -1 leaves the label
        // empty.
        if (this.sort > 0) {
            this.swipeTv.setText(this.options.get(this.sort - 1));
            if (this.sortType > 0) {
                // The sortTv3 label is restored only for codes 1 and 2. Any other code writes an
                // empty string.
                this.sortTv3.setText(this.sortType == 2 ? "由低到高" : this.sortType == 1 ? "由高到低" : "");
            }
        }
        if (this.item > 0) {
            this.averageTv.setText(this.options.get(this.item - 1));
            if (this.sortType > 0) {
                // For the average side, 4 gives 由低到高, 3 keeps the default 由高到低, and any other
                // positive code clears the label.
                if (this.sortType == 4) {
                    averageSortLabel = "由低到高";
                } else if (this.sortType != 3) {
                    averageSortLabel = "";
                }
                this.sortTv4.setText(averageSortLabel);
            }
        }
        if (!TextUtils.isEmpty(this.swipeVariableValue)) {
            this.swipeVariable.setText(this.swipeVariableValue);
        }
        if (!TextUtils.isEmpty(this.averageVariableValue)) {
            // The restored average value is shown raw, the same as a value typed in the dialog.
            this.averageVariable.setText(this.averageVariableValue);
        }
        // The partner picker is hidden when the caller marks the list as a lower level.
        if (this.isLower) {
            partnerVisibility = View.GONE;
        }
        this.partnerInformation.setVisibility(partnerVisibility);
        // The partner line is shown only when an owner id was passed. A null name shows as "-"
        // followed directly by the partner number.
        if (!TextUtils.isEmpty(this.ownerId)) {
            this.settlement.setText((this.partnerName == null ? "-" : this.partnerName) + this.partnerNumber);
        }
    }

    /**
     * Wires the title bar's back button to finish, then fills the option lists. The six if/else
     * blocks add the same three labels to options and then to options1, choosing the wording by
     * type. Calling this twice would duplicate every entry.
     */
    private void initView() {
        ArrayList<String> arrayList;
        String str;
        ArrayList<String> arrayList2;
        String str2;
        ArrayList<String> arrayList3;
        String str3;
        ArrayList<String> arrayList4;
        String str4;
        this.titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                DataAnalysisToolsDirectlyScreenActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        // type selects between the 活跃数量 and 激活数量 labels. initViews reads it from the intent
        // before this runs.
        if (this.type == 0) {
            arrayList = this.options;
            str = "活跃数量>";
        } else {
            arrayList = this.options;
            str = "激活数量>";
        }
        arrayList.add(str);
        if (this.type == 0) {
            arrayList2 = this.options;
            str2 = "活跃数量<";
        } else {
            arrayList2 = this.options;
            str2 = "激活数量<";
        }
        arrayList2.add(str2);
        if (this.type == 0) {
            arrayList3 = this.options;
            str3 = "活跃数量=";
        } else {
            arrayList3 = this.options;
            str3 = "激活数量=";
        }
        arrayList3.add(str3);
        if (this.type == 0) {
            arrayList4 = this.options1;
            str4 = "活跃数量>";
        } else {
            arrayList4 = this.options1;
            str4 = "激活数量>";
        }
        arrayList4.add(str4);
        if (this.type == 0) {
            arrayList4 = this.options1;
            str4 = "活跃数量<";
        } else {
            arrayList4 = this.options1;
            str4 = "激活数量<";
        }
        arrayList4.add(str4);
        if (this.type == 0) {
            arrayList4 = this.options1;
            str4 = "活跃数量=";
        } else {
            arrayList4 = this.options1;
            str4 = "激活数量=";
        }
        arrayList4.add(str4);
        this.options2.add("由高到低");
        this.options2.add("由低到高");
    }

    /**
     * Reads both values from the text views rather than from the fields, so what is on screen is
     * what gets submitted. It stops with a toast on any missing value; otherwise it returns the
     * result and finishes.
     */
    private void submitFilterCriteria() {
        String swipeText = this.swipeVariable.getText().toString();
        this.swipeVariableValue = TextUtils.isEmpty(swipeText) ? "" : swipeText;
        String averageText = this.averageVariable.getText().toString();
        this.averageVariableValue = TextUtils.isEmpty(averageText) ? "" : averageText;
        // Validation applies only when something is set. With nothing chosen, the result is still
        // sent, carrying the reset defaults (0, -1, -1 and empty strings).
        if (this.sort != -1 || !TextUtils.isEmpty(this.swipeVariableValue) || this.item != -1 || !TextUtils.isEmpty(this.averageVariableValue) || this.sortType != 0) {
            if (this.sortType == 0 && this.sort == -1 && TextUtils.isEmpty(this.swipeVariableValue) && this.item == -1 && TextUtils.isEmpty(this.averageVariableValue)) {
                ToastUtils2.show(this.context, "请选择传统机变量或电签机变量！");
                return;
            } else if (this.sort != -1 && TextUtils.isEmpty(this.swipeVariableValue)) {
                ToastUtils2.show(this.context, "请输入传统机变量值！");
                return;
            } else if (this.item != -1 && TextUtils.isEmpty(this.averageVariableValue)) {
                ToastUtils2.show(this.context, "请输入电签机变量值！");
                return;
            }
        }
        // The extras reuse the keys initIntentData reads, so the caller can pass this result back
        // in unchanged to reopen the screen in the same state.
        Intent intent = new Intent();
        intent.putExtra("sortRule", this.sortType);
        intent.putExtra("swipeType", this.sort);
        intent.putExtra("averageType", this.item);
        intent.putExtra("swipeVariableValue", this.swipeVariableValue);
        intent.putExtra("averageVariableValue", this.averageVariableValue);
        intent.putExtra("owerid", this.ownerId);
        intent.putExtra("partnerName", this.partnerName);
        intent.putExtra("partnerNumber", this.partnerNumber);
        setResult(111, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TextView textView;
        StringBuilder sb;
        // Only result code 102, which the partner search screen replies with, is handled. A null
        // data intent, such as a cancelled search, leaves the current partner unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == 102) {
            this.partnerName = data.getStringExtra("realName");
            this.partnerNumber = data.getStringExtra("recommendCode");
            this.ownerId = data.getStringExtra("owerid");
            // The label is the name, or "-" when the name is null, followed directly by the
            // recommend code.
            if (this.partnerName != null) {
                textView = this.settlement;
                sb = new StringBuilder();
                sb.append(this.partnerName);
            } else {
                textView = this.settlement;
                sb = new StringBuilder();
                sb.append("-");
            }
            sb.append(this.partnerNumber);
            textView.setText(sb.toString());
        }
    }

    @OnClick({R.id.swipeTv, R.id.reset, R.id.submit, R.id.swipeVariable, R.id.partnerInformation, R.id.averageTv, R.id.averageVariable, R.id.sortTv3, R.id.sortTv4})
    public void onClick(View view) {
        // The ids handled here must match the @OnClick list above; a bound id without a case falls
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.averageTv:
                // Turning the arrow to 270 degrees marks the picker as open. onPickerDismiss turns
                // it back to 0.
                this.averageArrow.setRotation(270.0f);
                showPickerDialog(2);
                return;
            case R.id.averageVariable:
                // A value can be typed only after a condition is picked, so item must no longer be
                // -1.
                if (this.item < 0) {
                    ToastUtils2.show(this.context, "请先选择变量！");
                    return;
                } else {
                    showVariableInputDialog(2);
                    return;
                }
            case R.id.reset:
                resetFilterState();
                return;
            case R.id.submit:
                submitFilterCriteria();
                return;
            case R.id.partnerInformation:
                // Starts the partner search with request code 102. The chosen partner comes back
                // through onActivityResult.
                ActivityRouter.of(this).putString2("title", "合伙人信息搜索").putInt2("deletehis", 2).putInt2("partnerType", this.partnerType).putInt2("platformLevel", UserInfo.getInstance().getPlatformLevel()).withTarget(AccessorylowerActivity.class).withRequestCode(102).start();
                return;
            case R.id.sortTv3:
                this.sortArrow3.setRotation(270.0f);
                showPickerDialog(3);
                return;
            case R.id.sortTv4:
                this.sortArrow4.setRotation(270.0f);
                showPickerDialog(4);
                return;
            case R.id.swipeTv:
                this.swipeArrow.setRotation(270.0f);
                showPickerDialog(1);
                return;
            case R.id.swipeVariable:
                if (this.sort < 0) {
                    ToastUtils2.show(this.context, "请先选择变量！");
                    return;
                } else {
                    showVariableInputDialog(1);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * value says which side the typed number belongs to: 1 is the swipe value and 2 is the average
     * value. Cancelling leaves both untouched.
     */
    private void showVariableInputDialog(final int value) {
        if (this.variableDialog != null) {
            this.variableDialog.dismiss();
            this.variableDialog = null;
        }
        this.variableDialog = new NumberInputDialog2(this.context, false);
        this.variableDialog.setOnBtnOnClickListener(new NumberInputDialog2.OnNumberInputListener() {
            @Override
            public void onConfirm(View view, String input) {
                if (value == 1) {
                    DataAnalysisToolsDirectlyScreenActivity.this.swipeVariableValue = input;
                    DataAnalysisToolsDirectlyScreenActivity.this.swipeVariable.setText(input);
                } else if (value == 2) {
                    DataAnalysisToolsDirectlyScreenActivity.this.averageVariableValue = input;
                    DataAnalysisToolsDirectlyScreenActivity.this.averageVariable.setText(input);
                }
            }

            @Override
            public void onCancel(View view) {
            }
        });
        this.variableDialog.show();
    }

    private void showPickerDialog(int pickerType) {
        // The builder's selection callback passes pickerType on to onOptionsSelected. The custom
        // layout's buttons are wired by initPickerLayout once that layout is inflated.
        this.pickerView = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> onOptionsSelected(pickerType, option1, option2, option3, v)).setLayoutRes(2131428014, v -> initPickerLayout(v)).setLineSpacingMultiplier(2.5f).setTextColorCenter(getResources().getColor(2131034999)).setContentTextSize(16).build();
        Dialog dialog = this.pickerView.getDialog();
        if (dialog != null) {
            // A full-width sheet pinned to the bottom of the dialog.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            this.pickerView.getDialogContainerLayout().setLayoutParams(layoutParams);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);
            }
        }
        // Types 3 and 4 list the sort orders. Types 1 and 2 list options1, whose labels match
        // options, so a row index means the same in either list.
        if (pickerType > 2) {
            this.pickerView.setPicker(this.options2);
        } else {
            this.pickerView.setPicker(pickerType == 3 ? this.options : this.options1);
        }
        // The arrows are reset on any dismissal, whether by confirm, cancel or tapping outside.
        this.pickerView.setOnDismissListener(object -> onPickerDismiss(pickerType, object));
        this.pickerView.show();
    }

    /**
     * option1 is the 0-based row the picker returns. The condition pickers store it plus one: row
     * 0 (>) becomes sort = 1 or item = 1.
     */
    private void onOptionsSelected(int pickerType, int option1, int option2, int option3, View v) {
        if (pickerType == 1) {
            this.sort = option1 + 1;
            this.swipeVariable.setFocusableInTouchMode(true);
            this.swipeVariable.setFocusable(true);
            this.swipeTv.setText(this.options.get(option1));
        } else if (pickerType == 2) {
            this.item = option1 + 1;
            this.averageVariable.setFocusableInTouchMode(true);
            this.averageVariable.setFocusable(true);
            this.averageTv.setText(this.options1.get(option1));
        } else if (pickerType == 3) {
            // The sort code is chosen by comparing label text, so the strings here must match
            // options2 exactly. Picking an order on one side clears the other side's label,
            // because sortType holds a single order.
            if (this.options2.get(option1).equals("由低到高")) {
                this.sortType = 2;
            } else if (this.options2.get(option1).equals("由高到低")) {
                this.sortType = 1;
            }
            this.sortTv3.setText(this.options2.get(option1));
            this.sortTv4.setText("");
        } else if (pickerType == 4) {
            if (this.options2.get(option1).equals("由低到高")) {
                this.sortType = 4;
            } else if (this.options2.get(option1).equals("由高到低")) {
                this.sortType = 3;
            }
            this.sortTv4.setText(this.options2.get(option1));
            this.sortTv3.setText("");
        }
    }

    /**
     * Confirm calls returnData, which sends the selected row to the selection callback
     * (onOptionsSelected), and then closes the picker. Cancel only closes it, so nothing is
     * selected.
     */
    private void initPickerLayout(View v) {
        TextView confirmView = v.findViewById(R.id.tv_finish);
        TextView cancelView = v.findViewById(R.id.iv_cancel);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                DataAnalysisToolsDirectlyScreenActivity.this.pickerView.returnData();
                DataAnalysisToolsDirectlyScreenActivity.this.pickerView.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                DataAnalysisToolsDirectlyScreenActivity.this.pickerView.dismiss();
            }
        });
    }

    /**
     * Types 3 and 4 share the else branch, so both sort arrows are reset whichever sort picker
     * closed.
     */
    private void onPickerDismiss(int pickerType, Object object) {
        if (pickerType == 1) {
            this.swipeArrow.setRotation(0.0f);
        } else if (pickerType == 2) {
            this.averageArrow.setRotation(0.0f);
        } else {
            this.sortArrow3.setRotation(0.0f);
            this.sortArrow4.setRotation(0.0f);
        }
    }

    /**
     * Clears every filter field and label, including the partner, but neither finishes nor sends a
     * result. Pressing submit afterwards returns the empty defaults. The partner row's visibility
     * is not changed here.
     */
    private void resetFilterState() {
        this.sortType = 0;
        this.sort = -1;
        this.item = -1;
        this.swipeVariableValue = "";
        this.averageVariableValue = "";
        this.partnerName = "";
        this.partnerNumber = "";
        this.ownerId = "";
        this.sortTv3.setText("");
        this.sortTv4.setText("");
        this.swipeTv.setText("");
        this.averageTv.setText("");
        this.swipeVariable.setText("");
        this.averageVariable.setText("");
        this.settlement.setText("");
    }
}
