/*
 * Collects a filter choice, made of an optional date range and a set of option codes, and hands it
 * back to the launching screen as an activity result. The caller's intent chooses which of two
 * checkbox groups is shown through its "type" extra, and also pre-fills the range and the codes
 * chosen earlier. init finds the views, loads that data into them and only then binds the
 * listeners. The checkbox listeners keep each code list in step with its boxes, and an "all" box
 * stands for an empty list. Reset clears the visible group and the range, while confirm writes
 * them back onto the same intent, sets RESULT_OK and finishes.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarPickerDialog;
import app.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：筛选 页面
 */
public class FreezedetailsScreeningActivity extends BaseActivity {
    /**
     * frozenLayout is made visible only when screenType is 1, and stateLayout only when it is 0.
     */
    LinearLayout frozenLayout;
    LinearLayout stateLayout;

    /**
     * Within each group the "all" box and the option boxes exclude each other: ticking "all"
     * unticks every option, and ticking any option unticks "all".
     */
    CheckBox frozenAllBox;

    CheckBox frozenOption0Box;

    CheckBox frozenOption1Box;

    CheckBox frozenOption2Box;


    CheckBox stateAllBox;

    CheckBox stateOption0Box;

    CheckBox stateOption3Box;

    CheckBox stateOption1Box;

    CheckBox stateOption2Box;

    CheckBox stateOption4Box;

    TextView timeText;
    LinearLayout resetButton;
    LinearLayout confirmButton;

    /**
     * A value of 0 selects the state group and 1 the frozen group. Any other value leaves both
     * layouts as the layout file sets them, and reset and confirm then change only the date range.
     */
    int screenType;
    /**
     * Each list holds codes as strings: "0" to "2" for frozen and "0" to "4" for states, with an
     * empty list meaning all. When an intent is present, loadIntentData replaces these initial
     * lists with the intent's own lists.
     */
    List<String> frozenStates = new ArrayList<>();
    List<String> states = new ArrayList<>();

    /**
     * Empty strings mean no range has been chosen, and then the time text is left blank.
     */
    String startTime = "";
    String endTime = "";
    /**
     * The dialog is kept so an open picker can be dismissed before a new one is built, and so
     * onTimeSelected can close it.
     */
    private CalendarPickerDialog timeDialog;

    @Override
    protected int getLayoutId() {
        return 2131427439;
    }

    @Override
    protected void init() {
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setTitle("筛选");
        titlebar.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                // Finishing without setResult gives the caller the default cancelled result, so
                // its current filter stays as it was.
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        frozenLayout = findViewById(R.id.transactionTypeLin);
        stateLayout = findViewById(R.id.freezeTypeLin);
        frozenAllBox = findViewById(R.id.type_btn1);
        frozenOption0Box = findViewById(R.id.type_btn2);
        frozenOption1Box = findViewById(R.id.type_btn3);
        frozenOption2Box = findViewById(R.id.type_btn4);
        stateAllBox = findViewById(R.id.btn1);
        stateOption0Box = findViewById(R.id.btn2);
        stateOption3Box = findViewById(R.id.btn3);
        stateOption1Box = findViewById(R.id.btn4);
        stateOption2Box = findViewById(R.id.btn5);
        stateOption4Box = findViewById(R.id.btn6);
        timeText = findViewById(R.id.choose_time);
        resetButton = findViewById(R.id.ly_reset);
        confirmButton = findViewById(R.id.ly_submit);

        // This must run after the findViewById calls because it sets text and checked states on
        // those views. It also runs before bindListeners, so the boxes it ticks do not add codes
        // to the lists a second time.
        loadIntentData();
        bindListeners();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // With no "type" extra this defaults to 0, which selects the state group.
        screenType = intent.getIntExtra("type", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        frozenStates = intent.getStringArrayListExtra("frozenState");
        states = intent.getStringArrayListExtra("State");

        // The range is shown only when both ends are present. For example, a start of "A" and an
        // end of "B" display as "A - B".
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            timeText.setText(startTime + " - " + endTime);
        }

        if (screenType == 0) {
            stateLayout.setVisibility(View.VISIBLE);
            frozenLayout.setVisibility(View.GONE);

            // Each stored code ticks its box, and codes outside "0" to "4" tick nothing. An empty
            // list ticks only "all".
            if (!states.isEmpty()) {
                for (int i = 0; i < states.size(); i++) {
                    String option = states.get(i);
                    checkStateOption(option);
                }
            } else {
                stateAllBox.setChecked(true);
                stateOption0Box.setChecked(false);
                stateOption3Box.setChecked(false);
                stateOption1Box.setChecked(false);
                stateOption2Box.setChecked(false);
                stateOption4Box.setChecked(false);
            }

        } else if (screenType == 1) {
            stateLayout.setVisibility(View.GONE);
            frozenLayout.setVisibility(View.VISIBLE);

            if (!frozenStates.isEmpty()) {
                for (int i = 0; i < frozenStates.size(); i++) {
                    String option = frozenStates.get(i);
                    checkFrozenOption(option);
                }
            } else {
                frozenAllBox.setChecked(true);
                frozenOption0Box.setChecked(false);
                frozenOption1Box.setChecked(false);
                frozenOption2Box.setChecked(false);
            }
        }
    }

    /**
     * Maps a frozen code to its box. Codes without a case fall through the switch and leave every
     * box unchanged.
     */
    private void checkFrozenOption(String option) {
        switch (option) {
            case "0":
                frozenOption0Box.setChecked(true);
                break;
            case "1":
                frozenOption1Box.setChecked(true);
                break;
            case "2":
                frozenOption2Box.setChecked(true);
                break;
        }
    }

    /**
     * The box fields are named after the code they stand for rather than their view id, so
     * stateOption3Box sits on btn3 and stateOption1Box on btn4.
     */
    private void checkStateOption(String option) {
        switch (option) {
            case "0":
                stateOption0Box.setChecked(true);
                break;
            case "1":
                stateOption1Box.setChecked(true);
                break;
            case "2":
                stateOption2Box.setChecked(true);
                break;
            case "3":
                stateOption3Box.setChecked(true);
                break;
            case "4":
                stateOption4Box.setChecked(true);
                break;
        }
    }

    /**
     * A fresh dialog is built on every tap and seeded with the current range, so the picker opens
     * on what is already selected.
     */
    private void showTimePicker() {
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        timeDialog = new CalendarPickerDialog(activity, startTime, endTime, false, 2131820860);
        // The lambda parameters shadow the fields of the same name, and onTimeSelected is what
        // stores them.
        timeDialog.onOnclickListener((startTime, endTime) -> onTimeSelected(startTime, endTime));
        timeDialog.show();
    }

    private void onTimeSelected(String startTime, String endTime) {
        // Only when both ends are empty is the range cleared. If just one end is empty, both are
        // still stored, so a start of "A" with an empty end displays as "A - ".
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            this.startTime = "";
            this.endTime = "";
            timeText.setText("");
        } else {
            this.startTime = startTime;
            this.endTime = endTime;
            timeText.setText(this.startTime + " - " + this.endTime);
        }
        // The dialog closes in both branches after the fields and text are updated.
        timeDialog.dismiss();
    }

    private void bindListeners() {
        resetButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                resetFilter();
            }
        });

        confirmButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                confirmFilter();
            }
        });

        timeText.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showTimePicker();
            }
        });

        frozenAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The isPressed guard lets only a user's touch change the lists. When code calls
                // setChecked on a box, for example from another box's listener or from reset, that
                // box's listener returns here without editing the list.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Unticking "all" by hand changes nothing, so the list stays as it is. It is empty
                // at that point unless options were loaded from the intent.
                if (isChecked) {
                    // The list is cleared directly here because the setChecked(false) calls below
                    // fire listeners that return early, so they cannot remove their own codes.
                    frozenStates.clear();
                    frozenOption0Box.setChecked(false);
                    frozenOption1Box.setChecked(false);
                    frozenOption2Box.setChecked(false);
                }
            }
        });

        frozenOption0Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Each user tick adds the code once, and the matching untick removes it.
                    // remove(String) resolves to remove(Object), so it deletes the first equal
                    // element rather than working by index.
                    frozenStates.add("0");
                    // This is a programmatic change, so the "all" box's listener returns early and
                    // does not clear the list.
                    frozenAllBox.setChecked(false);
                } else {
                    frozenStates.remove("0");
                }
            }
        });

        frozenOption1Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    frozenStates.add("1");
                    frozenAllBox.setChecked(false);
                } else {
                    frozenStates.remove("1");
                }
            }
        });

        frozenOption2Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    frozenStates.add("2");
                    frozenAllBox.setChecked(false);
                } else {
                    frozenStates.remove("2");
                }
            }
        });

        // The state group follows the same pattern as the frozen group, with five option codes
        // instead of three.
        stateAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.clear();
                    stateOption0Box.setChecked(false);
                    stateOption3Box.setChecked(false);
                    stateOption1Box.setChecked(false);
                    stateOption2Box.setChecked(false);
                    stateOption4Box.setChecked(false);
                }
            }
        });

        stateOption0Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.add("0");
                    stateAllBox.setChecked(false);
                } else {
                    states.remove("0");
                }
            }
        });

        stateOption3Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.add("3");
                    stateAllBox.setChecked(false);
                } else {
                    states.remove("3");
                }
            }
        });

        stateOption1Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.add("1");
                    stateAllBox.setChecked(false);
                } else {
                    states.remove("1");
                }
            }
        });

        stateOption2Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.add("2");
                    stateAllBox.setChecked(false);
                } else {
                    states.remove("2");
                }
            }
        });

        stateOption4Box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    states.add("4");
                    stateAllBox.setChecked(false);
                } else {
                    states.remove("4");
                }
            }
        });
    }

    /**
     * Reset changes only what is on screen and in the fields. Nothing is returned until the user
     * confirms.
     */
    private void resetFilter() {
        if (screenType == 0) {
            states.clear();
            stateAllBox.setChecked(true);
            stateOption0Box.setChecked(false);
            stateOption3Box.setChecked(false);
            stateOption1Box.setChecked(false);
            stateOption2Box.setChecked(false);
            stateOption4Box.setChecked(false);
        } else if (screenType == 1) {
            frozenStates.clear();
            frozenAllBox.setChecked(true);
            frozenOption0Box.setChecked(false);
            frozenOption1Box.setChecked(false);
            frozenOption2Box.setChecked(false);
        }

        // The range is cleared whichever group is shown.
        startTime = "";
        endTime = "";
        timeText.setText("");
    }

    private void confirmFilter() {
        // The launching intent is reused as the result data, so every extra the caller sent, such
        // as "type", comes back with it. The chosen range and list overwrite the values that were
        // sent in.
        Intent intent = getIntent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);

        if (screenType == 0) {
            // Only the visible group's list is written, and the other list's extra comes back as
            // it was sent.
            intent.putStringArrayListExtra("State", (ArrayList<String>) states);
        } else if (screenType == 1) {
            intent.putStringArrayListExtra("frozenState", (ArrayList<String>) frozenStates);
        }

        // setResult must come before finish so the caller receives RESULT_OK together with this
        // intent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
