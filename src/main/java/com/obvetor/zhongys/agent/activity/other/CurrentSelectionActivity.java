/*
 * Edits the filters for the flow record list: it reads the current transfer types, partner and
 * date range from the starting intent, lets the user change them, and returns them with result
 * code 101 on confirm. The list transferTypes mirrors the three type check boxes, and the "all"
 * box stands for an empty list. The partner is chosen on a child screen started with request code
 * 103, and the date range in a calendar dialog. init must run first, because it binds every view
 * that refreshSummary, resetFilter and the listeners use.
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

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.dialog.CalendarPickerDialog;

import app.util.ClickHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 */
public class CurrentSelectionActivity extends BaseActivity {

    /**
     * "all" is checked only when transferTypes is empty, and checking it clears the other three
     * boxes.
     */
    CheckBox allCheckBox;
    CheckBox typeOneCheckBox;
    CheckBox typeTwoCheckBox;
    CheckBox typeThreeCheckBox;
    RelativeLayout partnerLayout;
    TextView toNameText;
    TextView dateRangeText;
    //重置
    LinearLayout resetLayout;
    //确定
    LinearLayout confirmLayout;

    //交易类型
    List<String> transferTypes = new ArrayList<>();
    /**
     * Id of the selected partner; toName is the label received with the intent and is shown only
     * when this id is present.
     */
    String toId = null;
    String toName = null;
    String startDate = null;
    String endDate = null;
    /**
     * realName and recommendCode come back from the partner screen and make up the partner label
     * in the form name(code).
     */
    String realName = null;
    String recommendCode = null;
    /**
     * Machine type from the intent, passed on unchanged to the partner screen as its type extra.
     */
    int machineType;
    /**
     * Kept so that opening the picker again first dismisses the previous instance.
     */
    private CalendarPickerDialog dateRangeDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_current_selection_layout;
    }

    /**
     * 勾选
     */
    private void checkTransferType(String value) {
        // Maps a stored type value to its box; any value other than "1", "2" or "3" checks
        // nothing.
        switch (value) {
            case "1":
                typeOneCheckBox.setChecked(true);
                break;
            case "2":
                typeTwoCheckBox.setChecked(true);
                break;
            case "3":
                typeThreeCheckBox.setChecked(true);
                break;
        }
    }

    /**
     * Pushes the values read in init onto the views: the partner label only when toId is set, and
     * the range only when both ends are set.
     */
    private void refreshSummary() {
        //合伙人
        if (!TextUtils.isEmpty(toId)) {
            toNameText.setText(toName);
        } else {
            toNameText.setText("");
        }
        //日期区间
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            dateRangeText.setText(startDate + " - " + endDate);
        } else {
            dateRangeText.setText("");
        }
        //流水类型
        if (transferTypes.isEmpty()) {
            allCheckBox.setChecked(true);
            typeOneCheckBox.setChecked(false);
            typeTwoCheckBox.setChecked(false);
            typeThreeCheckBox.setChecked(false);
        }
        // Otherwise each stored value checks its own box; for example ["1","3"] checks the first
        // and third boxes.
        for (int i = 0; i < transferTypes.size(); i++) {
            checkTransferType(transferTypes.get(i));
        }
    }

    /**
     * Builds a new picker seeded with the current start and end each time, after dismissing any
     * earlier one.
     */
    private void showDateRangeDialog() {
        if (dateRangeDialog != null) {
            dateRangeDialog.dismiss();
        }
        dateRangeDialog = new CalendarPickerDialog(activity, startDate, endDate, false, R.style.transfer_share_dialog);
        dateRangeDialog.onOnclickListener((calendarBeanStart, calendarBeanEnd) -> onDateRangeSelected(calendarBeanStart, calendarBeanEnd));
        dateRangeDialog.show();
    }

    /**
     * If both ends are empty, the range is cleared to empty strings. Otherwise both ends are
     * stored and shown joined by "-", which differs from the " - " that refreshSummary uses. The
     * dialog is closed here in both cases.
     */
    private void onDateRangeSelected(String calendarStart, String calendarEnd) {
        if (TextUtils.isEmpty(calendarStart) && TextUtils.isEmpty(calendarEnd)) {
            startDate = "";
            endDate = "";
            dateRangeText.setText("");
        } else {
            startDate = "" + calendarStart;
            endDate = "" + calendarEnd;
            dateRangeText.setText(startDate + "-" + endDate);
        }
        dateRangeDialog.dismiss();
    }

    /**
     * transferTypes is cleared and the other filters go back to null; the box changes here are
     * made in code, so the press-only listeners below ignore them. Nothing reaches the caller
     * until confirm.
     */
    private void resetFilter() {
        transferTypes.clear();
        allCheckBox.setChecked(true);
        typeOneCheckBox.setChecked(false);
        typeTwoCheckBox.setChecked(false);
        typeThreeCheckBox.setChecked(false);
        toId = null;
        toName = null;
        startDate = null;
        endDate = null;
        toNameText.setText("");
        dateRangeText.setText("");
    }

    @Override
    protected void init() {
        // This list replaces the initial empty one and is changed in place by the check box
        // listeners.
        transferTypes = getIntent().getStringArrayListExtra("transferType");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        toId = getIntent().getStringExtra("to");
        toName = getIntent().getStringExtra("toName");
        machineType = getIntent().getIntExtra("machineType", 0);
        //头部--返回
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(R.mipmap.icon_fh);
        titlebarView.setBackgroundResource(R.color.color_f5f5f5);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                // Back closes without setting a result, so the caller keeps its current filters.
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        //全部
        allCheckBox = findViewById(R.id.all_cb);
        typeOneCheckBox = findViewById(R.id.accountType_one_CheckBox);
        typeTwoCheckBox = findViewById(R.id.accountType_two_CheckBox);
        typeThreeCheckBox = findViewById(R.id.accountType_three_CheckBox);
        //选择合伙人
        partnerLayout = findViewById(R.id.transaction_partner_layout);
        //合伙人
        toNameText = findViewById(R.id.transaction_partner_text);
        //日期区间
        dateRangeText = findViewById(R.id.dateRange_text);
        //重置
        resetLayout = findViewById(R.id.clest_layout);
        //确定
        confirmLayout = findViewById(R.id.confrim_layout);

        //日期区间
        dateRangeText.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                showDateRangeDialog();
            }
        });
        //选择合伙人
        partnerLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the partner picker; its answer is handled in onActivityResult under result
                // code 103.
                Intent intent = new Intent(activity, SubordinatePartnerActivity.class);
                intent.putExtra("type", machineType);
                intent.putExtra("title", "流动合伙人");
                startActivityForResult(intent, 103);
            }
        });
        //重置
        resetLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetFilter();
            }
        });
        //确定
        confirmLayout.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Returns the filters with result code 101, the code the list screen checks for.
                // The partner name sent is the displayed label text, so after a pick it is the
                // name(code) string, and after a reset it is empty.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("transferType", (ArrayList<String>) transferTypes);
                intent.putExtra("to", toId);
                intent.putExtra("toName", toNameText.getText().toString());
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(101, intent);
                finish();
            }
        });
        //全部
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only during a user tap, so the setChecked calls made in code
                // by refreshSummary, resetFilter and the type listeners do not re-enter this
                // logic.
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        // Selecting "all" drops every type value; unchecking "all" by hand changes
                        // nothing.
                        transferTypes.clear();
                        typeOneCheckBox.setChecked(false);
                        typeTwoCheckBox.setChecked(false);
                        typeThreeCheckBox.setChecked(false);
                    }
                }
            }
        });
        typeOneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        // Checking a type adds its value and unchecks "all", and unchecking
                        // removes it. Unchecking the last type leaves an empty list, which the
                        // list screen sends as no type filter.
                        transferTypes.add("1");
                        allCheckBox.setChecked(false);
                    } else {
                        transferTypes.remove("1");
                    }
                }
            }
        });
        typeTwoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        transferTypes.add("2");
                        allCheckBox.setChecked(false);
                    } else {
                        transferTypes.remove("2");
                    }
                }
            }
        });
        typeThreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    if (isChecked) {
                        transferTypes.add("3");
                        allCheckBox.setChecked(false);
                    } else {
                        transferTypes.remove("3");
                    }
                }
            }
        });
        // Runs after the listeners are attached, but its setChecked calls are not presses, so they
        // leave transferTypes as it is.
        refreshSummary();
    }

    @Override
    protected void afterInit() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return without data leaves the current partner unchanged.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 103:
                // Only result code 103 is handled, and the id is taken from the owerid extra. A
                // missing real name shows as 未认证; for example, an empty name with code 123 gives
                // 未认证(123).
                realName = data.getStringExtra("realName");
                recommendCode = data.getStringExtra("recommendCode");
                toId = data.getStringExtra("owerid");
                toNameText.setText((TextUtils.isEmpty(realName) ? "未认证" : realName) + "(" + recommendCode + ")");
                break;
        }
    }

}
