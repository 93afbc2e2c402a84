/*
 * Lets the user pick a settle method, an entry status and a date range for filtering the reward
 * details list. init preselects the controls from the values in the launching intent. Radio
 * changes, the calendar dialog and reset all write straight into the four fields. Confirm puts
 * those fields back on the incoming intent and returns it with RESULT_OK, while the left title
 * button finishes without setting a result.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.dialog.CalendarPickerDialog;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 成员贡献详情-筛选
 */
public class TeamRewardsDetailsScreeningActivity extends BaseActivity {

    RadioGroup settleMethodGroup;

    RadioGroup entryStatusGroup;

    RadioButton settleAllRadio;

    RadioButton settleFirstRadio;

    RadioButton settleSecondRadio;

    RadioButton entryAllRadio;

    RadioButton entryFirstRadio;

    RadioButton entrySecondRadio;

    TextView rangeText;

    LinearLayout resetLayout;

    LinearLayout confirmLayout;


    /**
     * Only one dialog is kept; showDatePicker dismisses the previous one before creating another.
     */
    private CalendarPickerDialog dateDialog;
    /**
     * In both fields -1 stands for all, while 0 and 1 match the first and second radio buttons of
     * each group.
     */
    int settleMethod = -1;//结算方式
    int entryStatus = -1;//入账状态
    /**
     * Null when the caller sent no extra. Otherwise it holds a day string from the calendar
     * dialog, or an empty string after a reset.
     */
    String startTime = "";//开始时间
    String endTime = "";//结束时间

    @Override
    protected int getLayoutId() {
        return 2131427542;
    }

    @Override
    protected void init() {

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        settleMethod = getIntent().getIntExtra("settleMethod", -1);
        entryStatus = getIntent().getIntExtra("entryStatus", -1);

        TitlebarView tbv = findViewById(R.id.title);
        tbv.setTitleSize(18);
        tbv.setLeftDrawable(2131558431);
        tbv.setBackgroundResource(2131035103);
        tbv.setTitle("筛选");
        tbv.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        settleMethodGroup = findViewById(R.id.settleMethodGroup);
        entryStatusGroup = findViewById(R.id.entryStatusGroup);
        settleAllRadio = findViewById(R.id.settleAllRadio);
        settleFirstRadio = findViewById(R.id.settleFirstRadio);
        settleSecondRadio = findViewById(R.id.settleSecondRadio);
        entryAllRadio = findViewById(R.id.entryAllRadio);
        entryFirstRadio = findViewById(R.id.entryFirstRadio);
        entrySecondRadio = findViewById(R.id.entrySecondRadio);
        rangeText = findViewById(R.id.rangeText);
        resetLayout = findViewById(R.id.resetLayout);
        confirmLayout = findViewById(R.id.confirmLayout);

        // The listeners are attached before the preselection below, so those setChecked calls also
        // run them. They assign the same values the fields already hold.
        settleMethodGroup.setOnCheckedChangeListener(new ScreeningCheckListener());
        entryStatusGroup.setOnCheckedChangeListener(new ScreeningCheckListener());

        // A value other than -1, 0 or 1 leaves every button in this group unchecked.
        if (settleMethod == -1) {
            //全部
            settleAllRadio.setChecked(true);
        } else if (settleMethod == 0) {
            settleFirstRadio.setChecked(true);
        } else if (settleMethod == 1) {
            settleSecondRadio.setChecked(true);
        }

        if (entryStatus == -1) {
            //全部
            entryAllRadio.setChecked(true);
        } else if (entryStatus == 0) {
            entryFirstRadio.setChecked(true);
        } else if (entryStatus == 1) {
            entrySecondRadio.setChecked(true);
        }

        // The range is shown only when both ends are present.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            rangeText.setText(startTime + " - " + endTime);
        }

        rangeText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDatePicker();
            }
        });

        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetFilters();
            }
        });

        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Reuses the launching intent as the result, so it also carries any other extras
                // the caller put on it. The caller reads only these four keys.
                Intent intent = getIntent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("settleMethod", settleMethod);
                intent.putExtra("entryStatus", entryStatus);
                TeamRewardsDetailsScreeningActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Opens a calendar seeded with the current range. The chosen range arrives in
     * onDateRangeSelected.
     */
    private void showDatePicker() {
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        dateDialog = new CalendarPickerDialog(activity, startTime, endTime, false, 2131820860);
        dateDialog.onOnclickListener((beginTime, endTime) -> onDateRangeSelected(beginTime, endTime));
        dateDialog.show();
    }

    /**
     * Clears the range when both ends are empty. Any other answer, including one with only one
     * empty end, is stored as given and shown joined by a dash. The dialog is closed either way.
     */
    private void onDateRangeSelected(String beginTime, String endTime) {
        if (TextUtils.isEmpty(beginTime) && TextUtils.isEmpty(endTime)) {
            startTime = "";
            this.endTime = "";
            rangeText.setText("");
        } else {
            startTime = beginTime;
            this.endTime = endTime;
            rangeText.setText(startTime + " - " + endTime);
        }
        dateDialog.dismiss();
    }

    /**
     * Checking the All buttons runs the listener, which assigns -1 again and so matches the fields
     * set here.
     */
    private void resetFilters() {
        settleMethod = -1;
        settleAllRadio.setChecked(true);
        entryStatus = -1;
        entryAllRadio.setChecked(true);
        startTime = "";
        endTime = "";
        rangeText.setText("");
    }

    /**
     * Shared by both radio groups. Its switch covers every button ID of both groups, so each group
     * updates only its own field.
     */
    class ScreeningCheckListener implements RadioGroup.OnCheckedChangeListener {

        public ScreeningCheckListener() {

        }

        @Override
        public void onCheckedChanged(RadioGroup group, int id) {

            switch (id) {
                case R.id.settleAllRadio:
                    settleMethod = -1;
                    break;
                case R.id.settleFirstRadio:
                    settleMethod = 0;
                    break;
                case R.id.settleSecondRadio:
                    settleMethod = 1;
                    break;
                case R.id.entryAllRadio:
                    entryStatus = -1;
                    break;
                case R.id.entryFirstRadio:
                    entryStatus = 0;
                    break;
                case R.id.entrySecondRadio:
                    entryStatus = 1;
                    break;
            }
        }
    }

}
