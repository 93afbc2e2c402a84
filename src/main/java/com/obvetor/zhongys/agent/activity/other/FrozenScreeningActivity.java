/*
 * Edits the filter for the frozen list, made of four status checkboxes, an "all" box and three
 * text fields for merInfo, sysno and auditId. init pre-fills the controls from the intent extras.
 * The status listeners then keep checkStatus in step with what the user ticks. Confirm returns the
 * list and the trimmed field texts with result code 101 and closes the screen, while reset clears
 * everything without returning.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FrozenScreeningActivity extends BaseActivity {

    CheckBox allCheckBox;
    CheckBox statusZeroBox;
    CheckBox statusOneBox;
    CheckBox statusTwoBox;
    CheckBox statusThreeBox;
    EditText merInfoEdit;
    EditText sysnoEdit;
    EditText auditIdEdit;
    LinearLayout resetLayout;
    LinearLayout confirmLayout;

    /**
     * Holds the selected status codes "0" to "3", where an empty list means all statuses; init
     * replaces this initial list with the one from the intent.
     */
    List<String> checkStatus = new ArrayList<>();
    /**
     * These three fields only pre-fill the text boxes; confirm reads the boxes directly.
     */
    String merInfo = "";
    String sysno = "";
    String auditId = "";


    /**
     * Ticks the box matching a status code and ignores unknown codes. These setChecked calls are
     * not presses, so the box listeners leave checkStatus alone.
     */
    private void applyStatus(String status) {
        switch (status) {
            case "0":
                statusZeroBox.setChecked(true);
                break;
            case "1":
                statusOneBox.setChecked(true);
                break;
            case "2":
                statusTwoBox.setChecked(true);
                break;
            case "3":
                statusThreeBox.setChecked(true);
                break;
            default:
                break;
        }
    }
    /**
     * Clears the selection back to all statuses and empties every text field; nothing is sent back
     * until confirm is pressed.
     */
    private void resetFilters() {
        checkStatus.clear();
        allCheckBox.setChecked(true);
        statusZeroBox.setChecked(false);
        statusOneBox.setChecked(false);
        statusTwoBox.setChecked(false);
        statusThreeBox.setChecked(false);
        merInfo = "";
        sysno = "";
        auditId = "";

        merInfoEdit.setText("");
        sysnoEdit.setText("");
        auditIdEdit.setText("");
    }

    @Override
    protected int getLayoutId() {
        return 2131427442;
    }

    @Override
    protected void init() {
        // Each extra replaces the field's default, so a missing merInfo, sysno or auditId leaves
        // that field null, and the isEmpty checks below then skip it.
        checkStatus = getIntent().getStringArrayListExtra("checkStatus");
        merInfo = getIntent().getStringExtra("merInfo");
        sysno = getIntent().getStringExtra("sysno");
        auditId = getIntent().getStringExtra("auditId");
        TitlebarView tb = findViewById(R.id.title);
        tb.setTitleSize(18);
        tb.setRightTextSize(16);
        tb.setLeftDrawable(2131558431);
        tb.setBackgroundResource(2131035103);
        tb.setTitle("筛选");
        tb.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                FrozenScreeningActivity.this.finish();

            }

            @Override
            public void onRightClick() {

            }
        });
        allCheckBox = findViewById(R.id.all_checkBox);
        statusZeroBox = findViewById(R.id.status_zero_box);
        statusOneBox = findViewById(R.id.status_one_box);
        statusTwoBox = findViewById(R.id.status_two_box);
        statusThreeBox = findViewById(R.id.status_three_box);
        merInfoEdit = findViewById(R.id.mer_info_edit);
        sysnoEdit = findViewById(R.id.sysno_edit);
        auditIdEdit = findViewById(R.id.audit_id_edit);
        resetLayout = findViewById(R.id.reset_layout);
        confirmLayout = findViewById(R.id.confirm_layout);
        // No status selected means "all"
        if (checkStatus.isEmpty()) {
            allCheckBox.setChecked(true);
            statusZeroBox.setChecked(false);
            statusOneBox.setChecked(false);
            statusTwoBox.setChecked(false);
            statusThreeBox.setChecked(false);
        }
        // For example, a list holding "1" and "3" ticks boxes one and three and leaves the all box
        // untouched.
        for (int i = 0; i < checkStatus.size(); i++) {
            applyStatus(checkStatus.get(i));
        }
        if (!TextUtils.isEmpty(merInfo)) {
            merInfoEdit.setText(merInfo);
        }
        if (!TextUtils.isEmpty(sysno)) {
            sysnoEdit.setText(sysno);
        }
        if (!TextUtils.isEmpty(auditId)) {
            auditIdEdit.setText(auditId);
        }
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only react to changes made by the user
                if (!buttonView.isPressed()) return;
                // Ticking "all" clears the selection and unticks every status box, while unticking
                // it by hand changes nothing.
                if (isChecked) {
                    FrozenScreeningActivity.this.checkStatus.clear();
                    FrozenScreeningActivity.this.statusZeroBox.setChecked(false);
                    FrozenScreeningActivity.this.statusOneBox.setChecked(false);
                    FrozenScreeningActivity.this.statusTwoBox.setChecked(false);
                    FrozenScreeningActivity.this.statusThreeBox.setChecked(false);
                }
            }
        });
        statusZeroBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return;
                // Ticking a status unticks "all", and unticking a status removes its code. For
                // example, ticking 0 then 2 gives ["0","2"], and unticking 0 afterwards leaves
                // ["2"].
                if (b) {
                    FrozenScreeningActivity.this.checkStatus.add("0");
                    FrozenScreeningActivity.this.allCheckBox.setChecked(false);
                } else {
                    FrozenScreeningActivity.this.checkStatus.remove("0");
                }
            }
        });
        // The remaining status boxes repeat this logic for codes 1, 2 and 3.
        statusOneBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return;
                if (b) {
                    FrozenScreeningActivity.this.checkStatus.add("1");
                    FrozenScreeningActivity.this.allCheckBox.setChecked(false);
                } else {
                    FrozenScreeningActivity.this.checkStatus.remove("1");
                }
            }
        });
        statusTwoBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return;
                if (b) {
                    FrozenScreeningActivity.this.checkStatus.add("2");
                    FrozenScreeningActivity.this.allCheckBox.setChecked(false);
                } else {
                    FrozenScreeningActivity.this.checkStatus.remove("2");
                }
            }
        });
        statusThreeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!compoundButton.isPressed()) return;
                if (b) {
                    FrozenScreeningActivity.this.checkStatus.add("3");
                    FrozenScreeningActivity.this.allCheckBox.setChecked(false);
                } else {
                    FrozenScreeningActivity.this.checkStatus.remove("3");
                }
            }
        });
        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                FrozenScreeningActivity.this.resetFilters();

            }
        });
        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent();
                // checkStatus is sent as it stands, so an empty list tells the caller that no
                // status filter was chosen.
                intent.putStringArrayListExtra("checkStatus", (ArrayList<String>) FrozenScreeningActivity.this.checkStatus);
                intent.putExtra("merInfo", FrozenScreeningActivity.this.merInfoEdit.getText().toString().trim());
                intent.putExtra("sysno", FrozenScreeningActivity.this.sysnoEdit.getText().toString().trim());
                intent.putExtra("auditId", FrozenScreeningActivity.this.auditIdEdit.getText().toString().trim());
                // The caller has to match result code 101 to read these extras.
                FrozenScreeningActivity.this.setResult(101, intent);
                FrozenScreeningActivity.this.finish();
            }
        });

    }
}
