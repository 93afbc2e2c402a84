/*
 * Lets the user edit the team reward filters (machine type, copartner, template and date range)
 * and hand them back to the screen that opened it. init reads the current values from the
 * launching intent into fields, shows them, and wires each control. The radio group, the two
 * picker activities (request codes 102 and 101, handled in onActivityResult) and the calendar
 * dialog each update those shared fields and the matching label. Reset only clears the fields and
 * labels on this screen. Confirm writes every field back into the launching intent and finishes
 * with RESULT_OK.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import app.base.ActivityRouter;
import app.dialog.CalendarPickerDialog;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import org.jetbrains.annotations.NotNull;

public class TeamPerformanceScreeningActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_performance_screening;
    }

    RadioGroup radioGroup;
    RadioButton allRadio,type4Radio,type2Radio;
    TextView copartnerText,templateText;
    TextView timeText;
    LinearLayout resetLayout,confirmLayout;

    /**
     * init overwrites these with getStringExtra, which yields null when the caller sent no such
     * extra; every later check goes through TextUtils.isEmpty, so null and "" are treated alike.
     */
    String copartnerId = "";
    String copartnerName = "";

    String proceedsTemplateId = "";
    String proceedsTemplateName = "";

    String startTime = "";
    String endTime = "";

    /**
     * 0 means all machine types; 4 and 2 match type4Radio and type2Radio through
     * CheckedChangeListener.
     */
    int machineType = 0;;

    @Override
    protected void init(){
        copartnerId = getIntent().getStringExtra("copartnerId");
        copartnerName = getIntent().getStringExtra("copartnerName");
        proceedsTemplateId = getIntent().getStringExtra("proceedsTemplateId");
        proceedsTemplateName = getIntent().getStringExtra("proceedsTemplateName");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        machineType = getIntent().getIntExtra("machineType",0);

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(R.drawable.new_icon_back);
        titlebarView.setBackgroundResource(R.color.white);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        radioGroup = findViewById(R.id.radioGroup);
        allRadio = findViewById(R.id.allRadio);
        type4Radio = findViewById(R.id.type4Radio);
        type2Radio = findViewById(R.id.type2Radio);

        copartnerText = findViewById(R.id.copartnerText);
        templateText = findViewById(R.id.templateText);
        timeText = findViewById(R.id.timeText);

        resetLayout = findViewById(R.id.resetLayout);
        confirmLayout = findViewById(R.id.confirmLayout);

        // The listener is attached before the default button is checked, so checking it also runs
        // onCheckedChanged, which writes back the same machineType.
        radioGroup.setOnCheckedChangeListener(new CheckedChangeListener());

        //设置默认参数值
        if(machineType == 0){
            allRadio.setChecked(true);
        }else if(machineType == 4){
            type4Radio.setChecked(true);
        }else if(machineType == 2){
            type2Radio.setChecked(true);
        }

        // A stored name is shown only when its id is present, so a name with no id stays hidden.
        if(!TextUtils.isEmpty(copartnerId)){
            copartnerText.setText(copartnerName);
        }
        if(!TextUtils.isEmpty(proceedsTemplateId)){
            templateText.setText(proceedsTemplateName);
        }
        // The range is shown only when both ends are set, in the form "start - end".
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            timeText.setText(startTime + " - " + endTime);
        }



        /**
         * 选择业务员
         */
        copartnerText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Request code 102 routes the picked copartner to the second branch of
                // onActivityResult.
                ActivityRouter.of(activity).withTarget(TeamMembersActivity.class).withRequestCode(102).start();
            }
        });
        /**
         * 选择模板
         */
        templateText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Sends the current machineType along; the chosen template comes back under
                // request code 101.
                ActivityRouter.of(activity).withTarget(ColonelScreenTemplatActivity.class).putInt("machineType",machineType).withRequestCode(101).start();
            }
        });
        /**
         * 选择日期范围
         */
        timeText.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                showDateRangeDialog();
            }
        });


        /**
         * 重置
         */
        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                resetFilters();
            }
        });
        /**
         * 确定
         */
        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View view) {
                //set Result Code
                Intent intent = getIntent();
                // The intent that started this screen is reused, so the caller gets back every
                // extra it sent, each overwritten with the value currently on screen.
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("copartnerId",copartnerId);
                intent.putExtra("copartnerName",copartnerName);
                intent.putExtra("proceedsTemplateId",proceedsTemplateId);
                intent.putExtra("proceedsTemplateName",proceedsTemplateName);
                intent.putExtra("machineType",machineType);
                setResult(RESULT_OK, intent);
                //finish TeamPerformanceScreeningActivity
                finish();
            }
        });
    }

    /**
     * Turns the checked button id into the machineType code that confirm returns.
     */
    class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{


        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // An id outside the three buttons leaves machineType unchanged.
            switch (i){
                case R.id.allRadio:
                    machineType = 0;
                    break;
                case R.id.type4Radio:
                    machineType = 4;
                    break;
                case R.id.type2Radio:
                    machineType = 2;
                    break;
            }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; a template result is applied whenever it carries a non-empty
        // "id".
        if(requestCode == 101 ){ //模板
            if(data != null && !TextUtils.isEmpty(data.getStringExtra("id"))){
                proceedsTemplateId = data.getStringExtra("id");
                proceedsTemplateName = data.getStringExtra("name");

                // 在这里处理返回的数据
                templateText.setText(proceedsTemplateName);
            }
        }else if(requestCode == 102){ //服务商/业务员
            // copartnerId is taken from the "owerid" extra as is, even when that extra is absent.
            if(data != null){
                String realName = data.getStringExtra("realName");
                String phone = data.getStringExtra("recommendCode");
                copartnerId = data.getStringExtra("owerid");

                // 在这里处理返回的数据
                if (TextUtils.isEmpty(realName)) {
                    copartnerText.setText("未认证" + "("+phone+")");
                } else {

                    copartnerText.setText(realName + "("+phone+")");
                }

                // The stored name is the label as displayed, for example "N(X)" for real name N
                // and code X, so the caller receives and later redisplays exactly this text.
                copartnerName = copartnerText.getText().toString();

            }
        }

    }

    /**
     * show date range dialog
     */
    private CalendarPickerDialog filterDialog;
    /**
     * Any open dialog is dismissed first so that only one picker is ever showing; the new one
     * opens on the current startTime and endTime.
     */
    private void showDateRangeDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        filterDialog = new CalendarPickerDialog(activity, startTime, endTime,false, R.style.BottomDatePickerDialog);
        filterDialog.onOnclickListener(new CalendarPickerDialog.DateSelectListener() {
            @Override
            public void onDateSelected(@NotNull String startDate, @NotNull String endDate) {
                applyDateRange(startDate,endDate);
            }
        });
        filterDialog.show();
    }

    /**
     * Apply date range to UI and internal state.
     */
    private void applyDateRange(String start, String end) {
        // Only a fully empty selection clears the range; if just one end is empty, both values are
        // still stored and the label reads "start - " or " - end".
        if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            startTime = "";
            endTime = "";
            timeText.setText("");
        } else {
            startTime = start;
            endTime = end;
            timeText.setText(startTime + " - " + endTime);
        }
        // The dialog closes itself once a selection has been applied.
        filterDialog.dismiss();
    }

    /**
     * Clears only this screen's state; the caller sees nothing until confirm. Checking allRadio
     * also runs the listener, which sets machineType to 0 again.
     */
    private void resetFilters() {
        machineType = 0;
        allRadio.setChecked(true);

        proceedsTemplateId = "";
        proceedsTemplateName = "";
        templateText.setText("");

        copartnerId = "";
        copartnerName = "";
        copartnerText.setText("");

        startTime = "";
        endTime = "";
        timeText.setText("");
    }
}
