/*
 * Shows a filter form for change records, fills it from the extras of the launching Intent, and
 * returns the chosen filters with result code 112. init() reads the extras into fields, binds the
 * views, paints the tabs and texts from those fields, and then wires the listeners. The fields are
 * the shared state: tab clicks, the status picker, the date picker, the reset button and
 * onActivityResult all write them, and the confirm button reads them. Scanning runs through a
 * camera permission check and then a scan screen (request 111); template choice opens a second
 * screen (request 101); both results return through onActivityResult.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.DateUtils2;
import app.util.DialogUtils;
import app.util.PermissionUtil;
import app.util.TimePickerHelper;
import app.util.ToastUtils2;
import app.base.ActivityRouter;

import com.obvetor.zhongys.agent.R;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;
import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import app.util.ClickHelper.ViewClickListener;

import java.util.ArrayList;
import java.util.Date;

import app.permission.PermissionCallback;

/**
 * Screen state lives in plain fields rather than in the views, so every input path must update
 * both the field and its view to keep them in step; the confirm button reads the sn and dm codes
 * from the views but every other filter from the fields.
 */
public class BulkchangesFvRecordscreeningActivity extends BaseActivity {

    // 当前筛选条件
    int machineType = -1;
    String templateId;
    String templateName;
    String dmCode;
    String snCode;
    /**
     * -1 means no status is chosen and leaves the status text blank; the picker writes 99 for its
     * first option, 0 for the second and 1 for the third.
     */
    int applyStatus = -1;

    /**
     * Dates are stored as "yyyy-MM-dd" strings, as formatted by the date picker, or as the raw
     * strings passed in the Intent; reset sets them to "" rather than null.
     */
    String startTime;
    String endTime;

    TextView allTab;
    TextView typeFourTab;
    TextView typeTwoTab;
    TextView templateText;
    EditText dmCodeEdit;
    TextView statusText;
    RelativeLayout startTimeLayout;
    RelativeLayout endTimeLayout;
    TextView startTimeText;
    TextView endTimeText;
    EditText snCodeEdit;
    ImageView scanButton;
    LinearLayout resetLayout;
    LinearLayout confirmLayout;

    /**
     * Rebuilt on every tap of the status text, so this reference always points to the most recent
     * picker; the button listeners inside the custom layout read it through this field.
     */
    private OptionsPickerView statusPicker;
    private ArrayList<String> statusOptions = new ArrayList<>();
    /**
     * One helper serves both date rows; each row installs its own listener just before showing the
     * picker, so a chosen date goes to whichever row was tapped last.
     */
    TimePickerHelper datePicker = null;

    /**
     * When the camera permission is missing, a tip dialog appears first, and only its button
     * continues to the real request; when it is already granted, the request path runs directly,
     * which ends in the callback's onGranted.
     */
    private void checkCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            DialogUtils.showPermissionTip(activity, "需要您的同意才能使用相机权限，以上权限将用于扫码", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCameraRetryClick(v);
                }
            });
        } else {
            openCameraScan();
        }
    }

    // 从上一个页面回传的初始筛选参数只保留在页面成员里，供 init() 一次性回填 UI。
    private void readIntentExtras() {
        Intent intent = getIntent();
        machineType = intent.getIntExtra("machineType", -1);
        templateId = intent.getStringExtra("proceedsTemplateId");
        templateName = intent.getStringExtra("proceedsTemplateName");
        dmCode = intent.getStringExtra("dmCode");
        applyStatus = intent.getIntExtra("applyStatus", -1);
        startTime = intent.getStringExtra("applyStartTime");
        endTime = intent.getStringExtra("applyEndTime");
        snCode = intent.getStringExtra("snCode");
    }


    // 构建申请状态选择器，pickerType 为 3 时填充状态选项。
    private void showStatusPicker(final int pickerType) {
         // The selection listener closes over pickerType, so only type 3 changes applyStatus;
         // other types would build a picker that writes nothing.
         statusPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Maps the option index to a status value, for example index 0 "全部" gives 99,
                // index 1 gives 0 and index 2 gives 1; 99 then shows as "全部" through
                // getStatusText, because that method falls through for any value other than 0 or
                // 1.
                if (pickerType == 3) {
                    if (options1 == 0) {
                        applyStatus = 99;
                    } else if (options1 == 1) {
                        applyStatus = 0;
                    } else {
                        applyStatus = 1;
                    }
                    statusText.setText(statusOptions.get(options1));
                }

            }
        })
                .setTextColorCenter(getResources().getColor(2131034395))
                .setLayoutRes(2131428013, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // By the code, the tv_finish view commits the selection through
                        // returnData, which fires onOptionsSelect, while the iv_cancel view only
                        // dismisses without changing applyStatus.
                        TextView sheetCancelView = v.findViewById(R.id.tv_finish);
                        TextView sheetConfirmView = v.findViewById(R.id.iv_cancel);
                        sheetCancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //返回当前选中的数据
                                statusPicker.returnData();
                                statusPicker.dismiss();
                            }
                        });

                        sheetConfirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                statusPicker.dismiss();
                            }
                        });
                    }
                })
                .build();
        // Makes the picker's container span the full width at the bottom of the dialog, with a
        // slide animation and a light dim; all of this is skipped if the picker has no dialog.
        Dialog mDialog = statusPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            statusPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        // Options are appended on every call, which is why the click handler clears statusOptions
        // before calling this; without the clear, each tap would repeat the three entries.
        if (pickerType == 3) {
            statusOptions.add("全部");
            statusOptions.add("待生效");
            statusOptions.add("已生效");
            statusPicker.setPicker(statusOptions);
        }
    }

    private void onCameraRetryClick(View view) {
        openCameraScan();
    }

    /**
     * Tab clicks only change machineType and repaint the tabs; nothing is sent back until confirm.
     */
    private void onAllTabClick(View view) {
        machineType = -1;
        refreshTabs();
    }

    private void onTypeFourTabClick(View view) {
        machineType = 4;
        refreshTabs();
    }

    private void onTypeTwoTabClick(View view) {
        machineType = 2;
        refreshTabs();
    }

    // 机具类型 Tab 只切样式和 machineType 值，筛选结果仍然由“确认”按钮回传。
    private void refreshTabs() {
        // Every tab is painted unchecked first, so a single one remains highlighted; a machineType
        // other than -1, 4 or 2, for example one passed in the Intent, leaves all three unchecked.
        allTab.setBackgroundResource(R.drawable.check_background_unchecked);
        typeFourTab.setBackgroundResource(R.drawable.check_background_unchecked);
        typeTwoTab.setBackgroundResource(R.drawable.check_background_unchecked);
        allTab.setTextColor(getResources().getColor(2131035011));
        typeFourTab.setTextColor(getResources().getColor(2131035011));
        typeTwoTab.setTextColor(getResources().getColor(2131035011));
        switch (machineType) {
            case -1:
                allTab.setTextColor(getResources().getColor(2131034395));
                allTab.setBackgroundResource(R.drawable.check_background_checked);
                break;
            case 4:
                typeFourTab.setTextColor(getResources().getColor(2131034395));
                typeFourTab.setBackgroundResource(R.drawable.check_background_checked);
                break;
            case 2:
                typeTwoTab.setTextColor(getResources().getColor(2131034395));
                typeTwoTab.setBackgroundResource(R.drawable.check_background_checked);
                break;
        }
    }

    // 申请相机权限，授权后打开扫码页面。
    private void openCameraScan() {
        // The outcome arrives in the callback field below, not as a return value.
        PermissionUtil.request((FragmentActivity) activity, callback, Manifest.permission.CAMERA);
    }

    /**
     * Clears each filter to its empty state, with -1 for the integer filters and "" for the
     * strings, and clears the matching views, but returns no result; the launching screen only
     * sees the cleared values after confirm.
     */
    private void resetFilters() {
        machineType = -1;
        refreshTabs();
        templateId = "";
        templateName = "";
        templateText.setText("");
        dmCode = "";
        dmCodeEdit.setText("");
        applyStatus = -1;
        statusText.setText("");
        startTime = "";
        endTime = "";
        startTimeText.setText("");
        endTimeText.setText("");
        snCode = "";
        snCodeEdit.setText("");
    }

    @Override
    protected int getLayoutId() {
        return 2131427443;
    }

    // 页面初始化分成三块：读入路由参数、初始化导航与默认值、再绑定交互事件。
    @Override
    protected void init() {
        // The helper must exist before any date row listener runs, and readIntentExtras must run
        // before the views are filled from the fields.
        datePicker = new TimePickerHelper();
        readIntentExtras();
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("修改记录筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        allTab = findViewById(R.id.btn1);
        typeTwoTab = findViewById(R.id.btn4);
        typeFourTab = findViewById(R.id.btn3);
        templateText = findViewById(R.id.revenueTemplate);
        dmCodeEdit = findViewById(R.id.merchantInformation);
        statusText = findViewById(R.id.billing_state);

        startTimeLayout = findViewById(R.id.ll_start_time);
        endTimeLayout = findViewById(R.id.ll_end_time);
        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);

        snCodeEdit = findViewById(R.id.edit_sn);
        scanButton = findViewById(R.id.btn_scan);
        resetLayout = findViewById(R.id.ly_reset);
        confirmLayout = findViewById(R.id.ly_submit);

        // Called after the extras are read, so a machineType passed in the Intent is highlighted
        // when the screen opens.
        refreshTabs();

        if (!TextUtils.isEmpty(templateName)) {
            templateText.setText(templateName);
        }
        if (!TextUtils.isEmpty(dmCode)) {
            dmCodeEdit.setText(dmCode);
        }
        if (!TextUtils.isEmpty(startTime)) {
            startTimeText.setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            endTimeText.setText(endTime);
        }
        // Only a status that was actually passed in is shown; the default -1 keeps the text empty
        // instead of showing "全部".
        if (applyStatus != -1) {
            statusText.setText(getStatusText(applyStatus));
        }
        if (!TextUtils.isEmpty(snCode)) {
            snCodeEdit.setText(snCode);
        }

        allTab.setOnClickListener(this::onAllTabClick);
        typeFourTab.setOnClickListener(this::onTypeFourTabClick);
        typeTwoTab.setOnClickListener(this::onTypeTwoTabClick);

        statusText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Clearing here comes before showStatusPicker, which appends the options again.
                statusOptions.clear();
                showStatusPicker(3);
                statusPicker.show();
            }
        });
        scanButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                checkCameraPermission();
            }
        });
        templateText.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityRouter.of(BulkchangesFvRecordscreeningActivity.this)
                        .withTarget(ScreeningTemplatActivity.class)
                        .withRequestCode(101)
                        .start();
            }
        });

        startTimeLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener is replaced before showing, so the same helper writes the start
                // date here and the end date in the handler below.
                datePicker.setListener((Date date, View view) -> {
                    startTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    startTimeText.setText(startTime);
                });
                datePicker.showTimePicker(BulkchangesFvRecordscreeningActivity.this, 2131428096);
            }
        });

        endTimeLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                datePicker.setListener((Date date, View view) -> {
                    endTime = DateUtils2.formatDate(date, "yyyy-MM-dd");
                    endTimeText.setText(endTime);
                });
                datePicker.showTimePicker(BulkchangesFvRecordscreeningActivity.this, 2131428096);
            }
        });
        resetLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                resetFilters();
            }
        });


        confirmLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {

                // The order check runs first, and the half-filled checks follow; either failure
                // shows a toast and keeps the screen open without setting a result.
                if (DateUtils2.isFirstDateAfter(startTime, endTime)) {
                    ToastUtils2.showToast(MyApplication.getAppContext(), "开始时间不能大于结束时间！");
                    return;
                }
                // 0-1情况：开始日期有值但结束日期为空,提示选择完整日期
                if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), "请选择完整时间");
                    return;
                }
                // 1-0情况：结束日期有值但开始日期为空,提示选择完整日期
                if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    ToastUtils2.showMessage(MyApplication.getAppContext(), "请选择完整时间");
                    return;
                }
                // Reuses the launching Intent as the result, so any extras it already carried
                // travel back too, overwritten by these keys, which match the ones
                // readIntentExtras reads.
                Intent extraIntent = getIntent();
                extraIntent.putExtra("applyStatus", applyStatus);
                // The sn and dm codes come from the current edit text, trimmed, so typed input
                // counts even if the fields were not updated.
                extraIntent.putExtra("snCode", getSnCodeInput());
                extraIntent.putExtra("machineType", machineType);
                extraIntent.putExtra("applyStartTime", startTime);
                extraIntent.putExtra("applyEndTime", endTime);
                extraIntent.putExtra("dmCode", getDmCodeInput());
                extraIntent.putExtra("proceedsTemplateId", templateId);
                extraIntent.putExtra("proceedsTemplateName", templateName);
                // Result code 112 is what the launching screen receives along with these extras.
                setResult(112, extraIntent);
                finish();
            }
        });

    }

    /**
     * The request in openCameraScan reports here; on grant the scan screen opens with request code
     * 111, and a permanent denial shows a tip pointing to the app settings.
     */
    private PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onDeniedForever() {
            showTip("在设置-应用中开启相机应用权限，以确保功能的正常使用！");
        }

        @Override
        public void onGranted() {
            Intent intent = new Intent(BulkchangesFvRecordscreeningActivity.this, DefinedActivity.class);
            startActivityForResult(intent, 111);
        }

        @Override
        public void onDenied() {

        }
    };

    /**
     * Reads the view, not the snCode field, and trims spaces, so " ABC " becomes "ABC".
     */
    public String getSnCodeInput() {
        return snCodeEdit.getText().toString().trim();
    }

    public String getDmCodeInput() {
        return dmCodeEdit.getText().toString().trim();
    }

    // 扫码页和模板选择页的回传结果都在这里处理。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without data changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 111) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // result_type 1 fills the sn field and its view; result_type 2 only shows a
            // parse-failure toast; any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                snCode = bundle.getString("result_string");
                snCodeEdit.setText(snCode);
                // Moves the cursor to the end of the scanned text.
                snCodeEdit.setSelection(String.valueOf(snCode).length());
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析条码失败");
            }
        } else if (requestCode == 101) {
            // The template screen returns the name under "proceedsTemplateIdName", a different key
            // from the "proceedsTemplateName" used in the launching Intent and in the result.
            templateId = data.getStringExtra("proceedsTemplateId");
            templateName = data.getStringExtra("proceedsTemplateIdName");
            templateText.setText(templateName);
        }
    }

    /**
     * Turns a stored status back into picker text for prefilling, for example 0 gives "待生效", while
     * 99 and any other value give "全部".
     */
    private String getStatusText(int applyStatus) {
        if (applyStatus == 1) {
            return "已生效";
        } else if (applyStatus == 0) {
            return "待生效";
        }
        return "全部";
    }
}
