/*
 * Lets the user pick a date range in a calendar dialog and a channel from a radio group, then
 * returns both to the caller. init pre-fills the range text and the checked radio from the
 * startTime, endTime and channelFlag extras. Radio changes and dialog picks write into the fields.
 * Reset clears the dates to null and the channel to an empty string. Confirm rejects a start after
 * the end, otherwise it returns the three values with result code 101 and finishes.
 */
package com.obvetor.zhongys.agent.activity.earnings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.util.ClickHelper;
import app.dialog.CalendarDialog;
import app.util.DateUtils2;
import app.util.ToastUtils2;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.ThreePerLineRadioGroup;
import com.obvetor.zhongys.agent.view.TitlebarView;

/**
 * 交易查询 - 筛选
 */
public class TranactionScreenActivity extends BaseActivity {
    TextView dateRangeText;
    ThreePerLineRadioGroup channelRadioGroup;
    RadioButton allChannelRadio;
    RadioButton zfRadio;
    RadioButton hlbRadio;
    RadioButton gtRadio;
    LinearLayout resetButton;
    LinearLayout confirmButton;

    private CalendarDialog dateRangeDialog;
    /**
     * An empty string means all channels; the radios set "ZF", "HLB" or "GT".
     */
    String channelFlag;
    /**
     * These start empty and become null after a reset or when the intent lacks the extras.
     */
    private String startTime = "", endTime = "";

    // 显示日期范围对话框
    private void showDateRangeDialog() {
        // The stored strings are passed to the dialog as they are, to preselect the range.
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarDialog(activity, startTime, endTime, false, 2131820860);
        dateRangeDialog.onOnclickListener((start, end) -> onDateRangeSelected(start, end));
        dateRangeDialog.show();
    }


    private void onDateRangeSelected(String startTime, String endTime) {
        // The pick is rejected only when both ends are empty. The range text is shown only when
        // both ends are present, otherwise it is cleared.
        if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtils2.showMessage(activity, "请选择日期范围！");
            return;
        }
        this.startTime = startTime;
        this.endTime = endTime;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            dateRangeText.setText(startTime.replaceAll("-", ".") + "-" + endTime.replaceAll("-", "."));
        } else {
            dateRangeText.setText("");
        }
        dateRangeDialog.dismiss();
    }


    // 重置
    public void resetFilters() {
        startTime = null;
        endTime = null;
        channelFlag = "";
        // Checking the all radio also fires PayTypeCheckListener when the checked button changes,
        // which sets the same empty channelFlag.
        allChannelRadio.setChecked(true);
        dateRangeText.setText("");
    }


    @Override
    protected void init() {
        TitlebarView titlebar = findViewById(R.id.title);
        titlebar.setTitleSize(18);
        titlebar.setRightTextSize(16);
        titlebar.setLeftDrawable(2131558431);
        titlebar.setBackgroundResource(2131035103);
        titlebar.setTitle("筛选");
        titlebar.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        channelFlag = getIntent().getStringExtra("channelFlag");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        dateRangeText = findViewById(R.id.timeRangeText);
        channelRadioGroup = findViewById(R.id.channelRadioGroup);
        allChannelRadio = findViewById(R.id.allChannelRadio);
        zfRadio = findViewById(R.id.zfRadio);
        hlbRadio = findViewById(R.id.hlbRadio);
        gtRadio = findViewById(R.id.gtRadio);

        // The listener is attached before the saved channel is restored, so the setChecked calls
        // below rewrite channelFlag to the same code. A value other than the three codes leaves no
        // radio checked and the value unchanged.
        channelRadioGroup.setOnCheckedChangeListener(new PayTypeCheckListener());
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            dateRangeText.setText(startTime.replaceAll("-", ".") + "-" + endTime.replaceAll("-", "."));
        }
        if (TextUtils.isEmpty(channelFlag)) {
            allChannelRadio.setChecked(true);
        } else if ("ZF".equals(channelFlag)) {
            zfRadio.setChecked(true);
        } else if ("HLB".equals(channelFlag)) {
            hlbRadio.setChecked(true);
        } else if ("GT".equals(channelFlag)) {
            gtRadio.setChecked(true);
        }
        dateRangeText.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog();
            }
        });
        // 重置
        resetButton = findViewById(R.id.resetButton);
        resetButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetFilters();
            }
        });
        confirmButton = findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The result is refused when DateUtils2.isAfter reports the start after the end;
                // the screen stays open.
                if (DateUtils2.isAfter(startTime, endTime)) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("channelFlag", channelFlag);
                // The result code is 101, the same number the list screen uses as its request
                // code.
                setResult(101, intent);
                finish();
            }
        });
    }

    class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Ids not listed leave channelFlag unchanged.
            switch (checkedId) {
                case R.id.allChannelRadio:
                    channelFlag = "";
                    break;
                case R.id.zfRadio:
                    channelFlag = "ZF";
                    break;
                case R.id.gtRadio:
                    channelFlag = "GT";
                    break;
                case R.id.hlbRadio:
                    channelFlag = "HLB";
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427567;
    }

}
