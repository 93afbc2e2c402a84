/*
 * Lets the user pick a withdrawal date range and a set of status values, then returns them to the
 * caller. Dates come from a shared TimePickerHelper and are written as yyyy-MM-dd into startTime
 * and endTime. The checkbox handlers keep selectedTypes in step, leaving it empty when the all box
 * is checked. Confirm checks the range and sends the values back through setResult on the
 * launching intent; reset restores the empty defaults.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.TimePickerHelper;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import java.util.ArrayList;
import java.util.Date;

public class WithdrawalScreeningActivity extends BaseActivity {

    TextView startTimeTv;
    TextView endTimeTv;

    RelativeLayout startTimeRow;
    RelativeLayout endTimeRow;

    LinearLayout confirmBtn;
    LinearLayout resetBtn;

    CheckBox typeAllCb;
    CheckBox typeTwoCb;
    CheckBox typeOneCb;
    CheckBox typeMinusOneCb;

    /**
     * Status codes held as strings: "2", "1" and "-1". The handlers keep the list empty while the
     * all box is checked.
     */
    ArrayList<String> selectedTypes = new ArrayList<>();

    private TimePickerHelper datePicker = null;

    private String startTime = "";
    private String endTime = "";

    @Override
    protected void init() {
        datePicker = new TimePickerHelper();
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("提现记录筛选");
        titlebarView.setRightTextColor(getResources().getColor(2131034395));
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                WithdrawalScreeningActivity.this.finish();
            }
        });
        startTimeRow = findViewById(R.id.startTimeLin);
        endTimeRow = findViewById(R.id.endTimeLin);
        startTimeTv = findViewById(R.id.startTime);
        endTimeTv = findViewById(R.id.endTime);
        endTimeTv = findViewById(R.id.endTime);
        confirmBtn = findViewById(R.id.ly_submit);
        resetBtn = findViewById(R.id.ly_reset);
        startTimeRow.setOnClickListener(view -> onStartTimeClick(view));
        endTimeRow.setOnClickListener(view -> onEndTimeClick(view));
        confirmBtn.setOnClickListener(view -> onConfirm(view));
        resetBtn.setOnClickListener(view -> onReset(view));

        typeAllCb = findViewById(R.id.btn1);
        typeTwoCb = findViewById(R.id.btn2);
        typeOneCb = findViewById(R.id.btn3);
        typeMinusOneCb = findViewById(R.id.btn4);

        // Runs before the checkbox listeners are attached; it only prefills the date labels.
        loadArguments();

        typeAllCb.setOnCheckedChangeListener((button, isChecked) -> onAllTypeChecked(button, isChecked));
        typeTwoCb.setOnCheckedChangeListener((button, isChecked) -> onTypeTwoChecked(button, isChecked));
        typeOneCb.setOnCheckedChangeListener((button, isChecked) -> onTypeOneChecked(button, isChecked));
        typeMinusOneCb.setOnCheckedChangeListener((button, isChecked) -> onTypeMinusOneChecked(button, isChecked));
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected int getLayoutId() {
        return 2131427592;
    }

    private void loadArguments() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Missing extras come back as null here, and the labels show the prompt text for null or
        // empty values.
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        startTimeTv.setText(TextUtils.isEmpty(startTime) ? "请选择" : startTime);
        endTimeTv.setText(!TextUtils.isEmpty(endTime) ? endTime : "请选择");
    }

    private void onStartTimeClick(View view) {
        showDatePicker(true);
    }

    private void onEndTimeClick(View view) {
        showDatePicker(false);
    }

    private void onConfirm(View view) {
        // If the start is after the end, the result is blocked and the screen stays open with a
        // toast.
        if (DateUtils2.isFirstDateAfter(startTime, endTime)) {
            ToastUtils2.show(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
            return;
        }
        // The launching intent is reused as the result, so any extras it carried go back along
        // with the new ones.
        Intent intent = getIntent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putStringArrayListExtra("tradingtype", selectedTypes);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The setChecked calls fire the listeners. Checking the all box clears the list again, and
     * unchecking the others removes values that are already gone.
     */
    private void onReset(View view) {
        startTime = "";
        endTime = "";
        selectedTypes.clear();
        startTimeTv.setText("请选择");
        endTimeTv.setText("请选择");
        typeAllCb.setChecked(true);
        typeTwoCb.setChecked(false);
        typeOneCb.setChecked(false);
        typeMinusOneCb.setChecked(false);
    }

    /**
     * Unchecking the all box seeds the list with the specific boxes already checked. With the two
     * and minus-one boxes checked it becomes "2", "-1".
     */
    private void onAllTypeChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked == true) {
            selectedTypes.clear();
        } else {
            if (typeTwoCb.isChecked()) {
                selectedTypes.add("2");
            }
            if (typeOneCb.isChecked()) {
                selectedTypes.add("1");
            }
            if (typeMinusOneCb.isChecked()) {
                selectedTypes.add("-1");
            }
        }
    }

    /**
     * While the all box is checked, a specific pick clears the list instead of adding to it,
     * keeping it empty. Otherwise the value is added, and unchecking removes one occurrence of it.
     */
    private void onTypeTwoChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (typeAllCb.isChecked()) {
                selectedTypes.clear();
            } else {
                selectedTypes.add("2");
            }
        } else {
            selectedTypes.remove("2");
        }
    }

    private void onTypeOneChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (typeAllCb.isChecked()) {
                selectedTypes.clear();
            } else {
                selectedTypes.add("1");
            }
        } else {
            selectedTypes.remove("1");
        }
    }

    private void onTypeMinusOneChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (typeAllCb.isChecked()) {
                selectedTypes.clear();
            } else {
                selectedTypes.add("-1");
            }
        } else {
            selectedTypes.remove("-1");
        }
    }

    /**
     * The date is stored in the same format shown on the label, and that string is what onConfirm
     * compares and returns to the caller.
     */
    private void onDateSelected(boolean isStartTime, Date date, View view) {
        if (isStartTime) {
            startTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            startTimeTv.setText(startTime);
        } else {
            endTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
            endTimeTv.setText(endTime);
        }
    }

    private void showDatePicker(boolean isStartTime) {
        // The listener is replaced on every open, so the captured flag decides which field the
        // chosen date fills.
        datePicker.setListener((time, view) -> onDateSelected(isStartTime, time, view));
        datePicker.showTimePicker(activity, 2131428096);
    }

}
