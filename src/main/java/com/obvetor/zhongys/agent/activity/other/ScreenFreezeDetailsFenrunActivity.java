/*
 * Filter screen for frozen profit-sharing details, where the user picks a date range and any mix
 * of three state codes, or all states. init finds the views, restores the caller's earlier choices
 * from the intent, and only then attaches listeners. startTime, endTime and frozenStates hold the
 * selection; the listeners, the date picker callback and resetFilter keep them in step with the
 * views. submitResult writes them into the launching intent and returns it as the result, with an
 * empty frozenStates meaning all states.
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

import app.dialog.CalendarPickerDialog;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结分润明细筛选页面
 * 筛选条件：时间范围（开始-结束）、冻结状态
 * 通过 setResult 回传筛选结果给调用页
 * */
public class ScreenFreezeDetailsFenrunActivity extends BaseActivity {

    // UI 控件
    CheckBox allCheckBox;           // 全部
    /**
     * Each state box stands for one code in frozenStates: "0", "1" or "2".
     */
    CheckBox state0CheckBox;
    CheckBox state1CheckBox;
    CheckBox state2CheckBox;
    TextView timeRangeText;         // 时间范围显示
    LinearLayout resetLayout;       // 重置按钮
    LinearLayout confirmLayout;     // 确定按钮

    // 日期选择弹窗
    private CalendarPickerDialog timePicker;

    // 已选冻结状态列表，空表示全部
    List<String> frozenStates = new ArrayList<>();
    /**
     * Empty strings mean no date range; onTimeSelected and resetFilter set them back to empty,
     * while loadIntentData copies whatever the intent holds.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected int getLayoutId() {
        return 2131427509;
    }

    @Override
    protected void init() {

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });


        allCheckBox = findViewById(R.id.allCheckBox);
        state0CheckBox = findViewById(R.id.state0CheckBox);
        state1CheckBox = findViewById(R.id.state1CheckBox);
        state2CheckBox = findViewById(R.id.state2CheckBox);
        timeRangeText = findViewById(R.id.timeRangeText);
        resetLayout = findViewById(R.id.resetLayout);
        confirmLayout = findViewById(R.id.confirmLayout);

        // Restoring runs before bindListeners, so echoing the old selection onto the boxes never
        // edits frozenStates.
        loadIntentData();

        bindListeners();
    }

    /**
     * 从 Intent 读取已选筛选条件，回显到控件上
     * */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        // frozenStates is replaced by the caller's list, so later adds and removes change that
        // list, and it is the one submitResult sends back.
        frozenStates = intent.getStringArrayListExtra("frozenState");

        //回显日期
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            timeRangeText.setText(startTime + " - " + endTime);
        }

        // 回显冻结状态
        if(frozenStates.isEmpty()) {
            allCheckBox.setChecked(true);
            state0CheckBox.setChecked(false);
            state1CheckBox.setChecked(false);
            state2CheckBox.setChecked(false);
        }

        for (int j = 0; j < frozenStates.size(); j++) {
            checkStateBox(frozenStates.get(j));
        }

    }

    /**
     * 勾选对应状态复选框
     * */
    private void checkStateBox(String state) {
        // Codes other than "0", "1" and "2" check nothing.
        switch (state) {
            case "0":
                state0CheckBox.setChecked(true);
                break;
            case "1":
                state1CheckBox.setChecked(true);
                break;
            case "2":
                state2CheckBox.setChecked(true);
                break;
        }
    }

    /**
     * 打开日期范围选择弹窗
     * */
    private void showTimePicker() {
        // 每次打开前关闭旧弹窗
        if (timePicker != null) {
            // The previous dialog is dismissed so only one picker shows; a new one is built each
            // time so it opens on the current startTime and endTime.
            timePicker.dismiss();
        }

        timePicker = new CalendarPickerDialog(
                activity, startTime, endTime, false, 2131820860);
        timePicker.onOnclickListener((start, end) -> onTimeSelected(start, end));
        timePicker.show();
    }

    /**
     * 日期选择完成回调
     * */
    private void onTimeSelected(String start, String end) {
        // Both ends empty clears the range. If only one end is empty, both values are still stored
        // and shown with the separator, e.g. "start - ".
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            startTime = "";
            endTime = "";
            timeRangeText.setText("");
        } else {
            startTime = start;
            endTime = end;
            timeRangeText.setText(startTime + " - " + endTime);
        }
        // timePicker is the dialog that made this callback, since showTimePicker sets the field
        // before showing it.
        timePicker.dismiss();
    }

    /**
     * 绑定所有点击事件
     * */
    private void bindListeners() {


        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClicked(View v) {
                resetFilter();
            }
        });

        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClicked(View v) {
                submitResult();
            }
        });

        timeRangeText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClicked(View v) {
                showTimePicker();
            }
        });

        // 全部：只有用户真实点击才触发，程序回显勾选时不触发
        allCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // isPressed is true only for a touch, so setChecked calls made by code, including
                // those in the other listeners and resetFilter, return here without changing
                // frozenStates.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // Checking all empties the list and unchecks the three state boxes, whose
                // listeners skip those calls by the same guard; unchecking all by hand changes
                // nothing.
                if (isChecked) {
                    frozenStates.clear();
                    state0CheckBox.setChecked(false);
                    state1CheckBox.setChecked(false);
                    state2CheckBox.setChecked(false);
                }
            }
        });

        state0CheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (!compoundButton.isPressed()) {
                    return;
                }

                // Checking a state adds its code and unchecks all; unchecking removes that code,
                // so pressing box 0 on and then off leaves frozenStates as it was.
                if (isChecked) {
                    frozenStates.add("0");
                    allCheckBox.setChecked(false);
                } else {
                    frozenStates.remove("0");
                }
            }
        });

        state1CheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    frozenStates.add("1");
                    allCheckBox.setChecked(false);
                } else {
                    frozenStates.remove("1");
                }
            }
        });

        // 选中后追加 "2"，取消选中时移除
        state2CheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!compoundButton.isPressed()) {
                    return;
                }
                if (isChecked) {
                    frozenStates.add("2");
                    allCheckBox.setChecked(false);
                } else {
                    frozenStates.remove("2");
                }
            }
        });

    }

    /**
     * 重置所有筛选条件
     * */
    private void resetFilter() {
        // Resets both the stored values and the views; the box listeners skip these calls because
        // they are not presses.
        frozenStates.clear();
        allCheckBox.setChecked(true);
        state0CheckBox.setChecked(false);
        state1CheckBox.setChecked(false);
        state2CheckBox.setChecked(false);
        startTime = "";
        endTime = "";
        timeRangeText.setText("");
    }

    /**
     * 将筛选结果回传给调用页
     * */
    private void submitResult() {
        // Writes into the intent that started this screen and returns it, so extras the caller put
        // there come back too, with the three filter keys overwritten.
        Intent intent = getIntent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        // The cast holds because frozenStates is either the ArrayList from the field initializer
        // or the list read with getStringArrayListExtra.
        intent.putStringArrayListExtra("frozenState", (ArrayList<String>) frozenStates);
        setResult(RESULT_OK, intent);
        finish();
    }
}
