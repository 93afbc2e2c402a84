/*
 * Backs a filter screen for application records that collects a real name, a status and two date
 * ranges, then hands them back to the caller. The name comes from ToolsmodelActivity through
 * onActivityResult, the status from a bottom options picker, and each date from one shared
 * TimePickerHelper. Every choice is stored in a field and echoed into its TextView. Confirm
 * rejects a range whose start is after its end; otherwise it returns all six values with result
 * code 101 and finishes. Reset puts the fields and labels back to their defaults.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.ToastUtils2;
import app.util.TimePickerHelper;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.ArrayList;
import java.util.Date;

public class ZApplyrecordSelectionActivity extends BaseActivity {

    RelativeLayout realNameLayout, statusLayout;
    TextView realNameText, statusText;
    RelativeLayout auditStartLayout, auditEndLayout;
    RelativeLayout createStartLayout, createEndLayout;
    TextView auditStartText, auditEndText;
    TextView createStartText, createEndText;
    LinearLayout resetLayout, confirmLayout;
    private OptionsPickerView pickerView;
    /**
     * Filter values sent back on confirm; status 0 and empty strings are the defaults that
     * resetFilters restores.
     */
    String realName = "";
    int status = 0;
    String createStartDate = "";
    String createEndDate = "";
    String auditStartDate = "";
    String auditEndDate = "";
    /**
     * One helper serves all four date rows; each row installs its own listener just before showing
     * the picker.
     */
    TimePickerHelper datePickerHelper = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_z_applyrecord_selection;
    }

    /**
     * Filled only by showStatusPicker, which appends the four labels on each call, so callers
     * clear it first to avoid duplicate entries.
     */
    private ArrayList<String> statusOptions = new ArrayList<>();

    /**
     * Builds a new picker on every call and replaces pickerView, so the select callback and the
     * submit and cancel buttons all act on the newest instance.
     */
    private void showStatusPicker() {
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // status codes: 0 all, 2 pending, 1 approved, -1 rejected
                if (statusOptions.get(options1).equals("全部")) {
                    status = 0;
                } else if (statusOptions.get(options1).equals("待审批")) {
                    status = 2;
                } else if (statusOptions.get(options1).equals("已通过")) {
                    status = 1;
                } else if (statusOptions.get(options1).equals("未通过")) {
                    status = -1;
                }
                // The chosen label is shown as is, while the numeric code kept in status is what
                // is returned.
                statusText.setText(statusOptions.get(options1));
            }
        }).setTextColorCenter(getResources().getColor(R.color.colorAccent))
                .setLayoutRes(R.layout.pickerview_custom_options_title, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = v.findViewById(R.id.ivCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // position, so the status is only committed when the submit button
                                // is pressed.
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .build();

        // The layout and window tweaks below apply only when the picker has a dialog; otherwise it
        // keeps its default placement.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            // Makes the picker container full width with no side margins and pins it to the bottom
            // of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Labels are added after build and loaded through setPicker; the select callback compares
        // label text, so changing a label here also requires changing the matching branch above.
        statusOptions.add("全部");
        statusOptions.add("待审批");
        statusOptions.add("已通过");
        statusOptions.add("未通过");
        pickerView.setPicker(statusOptions);
    }


    /**
     * Clears every filter: name and status labels become empty, while the date labels return to
     * the placeholder text instead of an empty string.
     */
    private void resetFilters() {
        realName = "";
        status = 0;
        createStartDate = "";
        createEndDate = "";
        auditStartDate = "";
        auditEndDate = "";
        realNameText.setText("");
        statusText.setText("");
        auditStartText.setText("请选择");
        auditEndText.setText("请选择");
        createStartText.setText("请选择");
        createEndText.setText("请选择");
    }


    @Override
    protected void init() {
        datePickerHelper = new TimePickerHelper();
        TitlebarView tb = findViewById(R.id.title);
        tb.setTitleSize(18);
        tb.setRightTextSize(16);
        tb.setLeftDrawable(R.mipmap.back);
        tb.setBackgroundResource(R.color.title_bg);
        tb.setTitle("申请记录");
        tb.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        realNameLayout = findViewById(R.id.real_name_RelativeLayout);
        statusLayout = findViewById(R.id.status_RelativeLayout);
        realNameText = findViewById(R.id.real_name_TextView);
        statusText = findViewById(R.id.status_TextView);
        auditStartLayout = findViewById(R.id.audit_start_RelativeLayout);
        auditEndLayout = findViewById(R.id.audit_end_RelativeLayout);
        createStartLayout = findViewById(R.id.create_start_RelativeLayout);
        createEndLayout = findViewById(R.id.create_end_RelativeLayout);
        auditStartText = findViewById(R.id.audit_start_TextView);
        auditEndText = findViewById(R.id.audit_end_TextView);
        createStartText = findViewById(R.id.create_start_TextView);
        createEndText = findViewById(R.id.create_end_TextView);
        resetLayout = findViewById(R.id.reset_LinearLayout);
        confirmLayout = findViewById(R.id.confirm_LinearLayout);

        // Request code 102 opens the name chooser; the result is read in onActivityResult.
        realNameLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(ZApplyrecordSelectionActivity.this, ToolsmodelActivity.class);
                startActivityForResult(intent, 102);

            }
        });

        statusLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clearing first is required because showStatusPicker appends the labels again;
                // without it the wheel would repeat the four options on every open.
                statusOptions.clear();
                showStatusPicker();
                pickerView.show();
            }
        });

        auditStartLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is replaced before each show, so the date goes to the row that was
                // tapped last; it is stored as yyyy-MM-dd text, the same form later passed to
                // isFirstDateAfter.
                datePickerHelper.setListener((date, v1) -> {
                    auditStartDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    auditStartText.setText(auditStartDate);
                });
                datePickerHelper.showTimePicker(ZApplyrecordSelectionActivity.this, 2131428096);
            }
        });

        auditEndLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                datePickerHelper.setListener((date, v1) -> {
                    auditEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    auditEndText.setText(auditEndDate);
                });
                datePickerHelper.showTimePicker(ZApplyrecordSelectionActivity.this, 2131428096);
            }
        });

        createStartLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                datePickerHelper.setListener((date, v1) -> {
                    createStartDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    createStartText.setText(createStartDate);
                });
                datePickerHelper.showTimePicker(ZApplyrecordSelectionActivity.this, 2131428096);
            }
        });

        createEndLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                datePickerHelper.setListener((date, v1) -> {
                    createEndDate = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    createEndText.setText(createEndDate);
                });
                datePickerHelper.showTimePicker(ZApplyrecordSelectionActivity.this, 2131428096);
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
                // Both ranges are checked before anything is returned; the first failing range
                // shows a toast and keeps the screen open.
                if (DateUtils2.isFirstDateAfter(createStartDate, createEndDate)) {
                    ToastUtils2.show(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }
                if (DateUtils2.isFirstDateAfter(auditStartDate, auditEndDate)) {
                    ToastUtils2.show(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }

                // The caller reads these extras by key; status is an int extra, and the other five
                // values are strings.
                Intent intent = new Intent();
                intent.putExtra("realName", realName);
                intent.putExtra("status", status);
                intent.putExtra("createStartDate", createStartDate);
                intent.putExtra("createEndDate", createEndDate);
                intent.putExtra("auditStartDate", auditStartDate);
                intent.putExtra("auditEndDate", auditEndDate);
                // 101 is the result code the caller must match to apply these filters.
                ZApplyrecordSelectionActivity.this.setResult(101, intent);
                ZApplyrecordSelectionActivity.this.finish();
            }
        });
    }

    @Override
    protected void afterInit() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102: a name was picked in ToolsmodelActivity
        if (resultCode == 102) {
            // Only the result code is tested, not the request code, so any child activity that
            // returns 102 sets the name.
            realName = data.getStringExtra("realName");
            realNameText.setText(realName);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposeRequests();
    }
}
