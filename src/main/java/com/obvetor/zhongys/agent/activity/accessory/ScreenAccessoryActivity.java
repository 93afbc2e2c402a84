/*
 * Lets the user set partner filter conditions (name and number, phone, registration range) and
 * returns them to the calling screen. initViews copies the incoming Intent into the fields and the
 * display. The partner row opens AccessorylowerNewActivity, whose answer arrives in
 * onActivityResult and replaces name, number and owner. The time row opens a CalendarPickerDialog
 * whose callback sets the range, and the phone EditText feeds partnerPhoneNumber through
 * onTextChanged. Save packs the current fields into a result with code 100 and finishes, while
 * reset blanks them first.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.ActivityRouter;
import app.dialog.CalendarPickerDialog;
import app.util.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerNewActivity;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenAccessoryActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener, TextWatcher {
    @BindView(R.id.title)
    TitlebarView titlebarView;

    @BindView(R.id.partner_name_tv)
    TextView partnerNameTv;
    @BindView(R.id.partner_mobile_number)
    EditText partnerMobileNumber;
    @BindView(R.id.partner_information_rel)
    RelativeLayout partnerInformationRel;
    @BindView(R.id.tv_RegistrTime)
    TextView tv_RegistrTime;
    //分销下线查询的条件
    private String owner;
    private String partnerName = "";//搜索合作伙伴名字
    private String partnerNumber = "";//合作伙伴编号
    private String partnerPhoneNumber = "";//合作伙伴手机号
    private String startTime = "";
    private String endTime = "";
    /**
     * Read from the Intent with default 1; the value 4 hides the phone row and its divider.
     */
    private int descendantStatus;
    /**
     * Not used on this screen except to be passed to the partner picker.
     */
    private int platformLevel;
    private CalendarPickerDialog timeDialog;
    @BindView(R.id.phone_line)
    View phoneLine;
    @BindView(R.id.phone_rel)
    RelativeLayout phoneRel;

    @Override
    public int getLayoutId() {
        return 2131427360;
    }


    @Override
    public Object createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The text watcher is attached after loadIntentData, so the pre-filled phone text set
        // there does not pass through onTextChanged; later edits, including the blanking in
        // clearFilters, do.
        initTitleBar();
        loadIntentData();
        partnerMobileNumber.addTextChangedListener(this);
    }

    private void loadIntentData() {
        // With no Intent the fields keep their initial values, owner stays null and the views keep
        // their layout text.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        descendantStatus = intent.getIntExtra("descendantStatus", 1);
        platformLevel = intent.getIntExtra("platformLevel", 0);
        owner = intent.getStringExtra("owner");

        //合作伙伴名称
        partnerName = intent.getStringExtra("partnerName");
        //合作伙伴编号
        partnerNumber = intent.getStringExtra("partnerNumber");
        //合作伙伴手机号
        partnerPhoneNumber = intent.getStringExtra("partnerPhoneNumber");
        //合作伙伴注册时间
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        //回显信息
        partnerNameTv.setText(!TextUtils.isEmpty(partnerNumber) ? partnerName + "(" + partnerNumber + ")" : "");
        // The name row above shows name and number as "name(number)", for example "A" and "7" give
        // "A(7)". It stays blank whenever partnerNumber is empty, even if a name was passed.
        partnerMobileNumber.setText(!TextUtils.isEmpty(partnerPhoneNumber) ? partnerPhoneNumber : "");
        // The range is shown only when both ends are non-empty, for example "a" and "b" give
        // "a-b". If one end is missing, the text is blanked while both fields keep the values
        // read.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tv_RegistrTime.setText(startTime + "-" + endTime);
        } else {
            tv_RegistrTime.setText("");
        }

        // The phone value read from the Intent is still returned on save when status 4 hides its
        // row.
        phoneRel.setVisibility(descendantStatus == 4 ? View.GONE : View.VISIBLE);
        phoneLine.setVisibility(descendantStatus == 4 ? View.GONE : View.VISIBLE);
    }


    private void showTimeDialog() {
        // Any earlier picker is dismissed before the reference is replaced, so only one is open;
        // the new one starts from the current range.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        timeDialog = new CalendarPickerDialog(context, startTime, endTime, false, 2131820860);
        timeDialog.onOnclickListener(this::onTimeSelected);
        timeDialog.show();
    }

    private void initTitleBar() {
        titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(this);
    }

    //选择注册时间
    private void onTimeSelected(String s1, String s2) {
        // Only clearing both dates resets the range. Otherwise each argument is appended to "",
        // which turns a null end into the text "null".
        if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) {
            startTime = "";
            endTime = "";
            tv_RegistrTime.setText("");
        } else {
            startTime = "" + s1;
            endTime = "" + s2;
            tv_RegistrTime.setText(startTime + "-" + endTime);
        }
        // timeDialog is the picker that invoked this callback, since showTimeDialog assigns it
        // before calling show.
        timeDialog.dismiss();

    }

    /**
     * Setting the EditText to empty fires onTextChanged, which also writes "" to
     * partnerPhoneNumber. descendantStatus and platformLevel are left as they were.
     */
    private void clearFilters() {
        //分销下线查询的条件
        owner = "";
        partnerName = "";//搜索合作伙伴名字
        //合作伙伴编号
        partnerNumber = "";
        //合作伙伴手机号
        partnerPhoneNumber = "";
        //合作伙伴注册时间
        startTime = "";
        endTime = "";
        //回显信息
        partnerNameTv.setText("");
        partnerMobileNumber.setText("");
        tv_RegistrTime.setText("");
    }

    private void submitResult() {
        // The caller reads these extras with result code 100. Values go out as they stand, so
        // after a reset they are empty strings, and a null read from the Intent stays null.
        Intent intent = new Intent();
        intent.putExtra("owen", owner);
        //合作伙伴名称
        intent.putExtra("partnerName", partnerName);
        //合作伙伴编号
        intent.putExtra("partnerNumber", partnerNumber);
        //合作伙伴手机号
        intent.putExtra("partnerPhoneNumber", partnerPhoneNumber);
        //合作伙伴注册时间
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);

        setResult(100, intent);
        finish();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the partner picker's reply, result code 102, is used. A null real name is shown as
        // 未认证, for example a null name and "7" give "未认证(7)".
        if (data == null) {
            return;
        }
        if (resultCode == 102) {
            //合作伙伴真实名字
            partnerName = data.getStringExtra("realName");
            //合作伙伴编号
            partnerNumber = data.getStringExtra("recommendCode");
            //合作伙伴ID
            owner = data.getStringExtra("owerid");
            //名字为空显示未认证

            partnerNameTv.setText((partnerName == null ? "未认证" : partnerName) + "(" + partnerNumber + ")");
        }
    }


    @OnClick({R.id.partner_information_rel, R.id.save_tv, R.id.reset_tv, R.id.tv_RegistrTime})
    void onClick(View v) {

        // Fast repeat clicks are dropped here in addition to the debouncing done by the binding's
        // listeners.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //合作伙伴信息
            case R.id.partner_information_rel:
                // Request code 102 starts the picker; its reply is told apart in onActivityResult
                // by result code 102.
                ActivityRouter.of(this).putInt("deletehis", 2).putInt("partnerType", 0).putInt("platformLevel", platformLevel).withTarget(AccessorylowerNewActivity.class).withRequestCode(102).start();
                break;
            // 下级注册时间
            case R.id.tv_RegistrTime:
                showTimeDialog();
                break;
            //重置
            case R.id.reset_tv:
                clearFilters();
                break;
            //保存
            case R.id.save_tv:
                submitResult();
                break;
        }
    }

    //输入联系手机
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit is copied at once, so the saved phone is always the field's current text.
        partnerPhoneNumber = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
