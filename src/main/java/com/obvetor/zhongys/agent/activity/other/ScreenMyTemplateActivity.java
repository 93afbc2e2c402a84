/*
 * Filter screen for income templates with two single-choice groups: a type value of 0, 4 or 2 and
 * a use state of 0, 1 or 2, where 0 is the all option in both. init finds the views, restores the
 * caller's values from the intent, and then attaches one listener class to both groups that maps
 * the checked button id to the matching field. Reset sets both back to 0, and confirm sends isUse
 * and type back in the launching intent as the result.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenMyTemplateActivity extends BaseActivity {

    // UI 控件
    RadioGroup typeGroup;
    RadioGroup useGroup;
    RadioButton typeAllButton;
    RadioButton typeFourButton;
    RadioButton typeTwoButton;
    RadioButton useAllButton;
    RadioButton useOneButton;
    RadioButton useTwoButton;
    LinearLayout resetLayout;
    LinearLayout confirmLayout;

    // 使用状态筛选值：0 / 1 / 2
    int useState = 0;
    // 类型筛选值：0 / 4 / 2
    int typeValue = 0;

    @Override
    protected int getLayoutId() {
        return 2131427514;
    }

    @Override
    protected void init() {

        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("收益模板筛选");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        typeGroup = findViewById(R.id.typeGroup);
        useGroup = findViewById(R.id.useGroup);
        typeAllButton = findViewById(R.id.typeAllButton);
        typeFourButton = findViewById(R.id.typeFourButton);
        typeTwoButton = findViewById(R.id.typeTwoButton);
        useAllButton = findViewById(R.id.type_btn1);
        useOneButton = findViewById(R.id.type_btn2);
        useTwoButton = findViewById(R.id.type_btn3);
        resetLayout = findViewById(R.id.reset);
        confirmLayout = findViewById(R.id.submit);

        // Restoring runs before the group listeners are attached, so its setChecked calls only
        // move the buttons; the fields already hold the intent values.
        loadIntentState();

        typeGroup.setOnCheckedChangeListener(new TypeChangeListener());
        useGroup.setOnCheckedChangeListener(new TypeChangeListener());

        //重置
        resetLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClicked(View v) {
                resetFilter();
            }
        });
        //确定
        confirmLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClicked(View v) {
                submitResult();
            }
        });

    }

    /**
     * 从 Intent 读取已选状态，回显到 RadioGroup
     * */
    private void loadIntentState() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Missing extras default to 0, the all option; any other unlisted value leaves that group
        // without a checked button from this code, though the field keeps the value.
        useState = intent.getIntExtra("isUse", 0);
        typeValue = intent.getIntExtra("type", 0);

        // 回显类型
        if (typeValue == 0) {
            typeAllButton.setChecked(true);
        } else if (typeValue == 4) {
            typeFourButton.setChecked(true);
        } else if (typeValue == 2) {
            typeTwoButton.setChecked(true);
        }

        // 回显使用状态
        if (useState == 0) {
            useAllButton.setChecked(true);
        } else if (useState == 1) {
            useOneButton.setChecked(true);
        } else if (useState == 2) {
            useTwoButton.setChecked(true);
        }
    }

    /** RadioGroup 选中变化监听：把选中项映射到筛选值 */
    private class TypeChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each group has its own instance, but the two switches cover separate button ids, so
            // only the switch for the group that changed sets a field; an id matching no case,
            // such as -1 when a group is cleared, changes nothing.
            switch (checkedId) {
                case R.id.typeAllButton:
                    typeValue = 0;
                    break;

                case R.id.typeFourButton:
                    typeValue = 4;
                    break;

                case R.id.typeTwoButton:
                    typeValue = 2;
                    break;

            }
            switch (checkedId) {
                case R.id.type_btn1:
                    useState = 0;
                    break;

                case R.id.type_btn2:
                    useState = 1;
                    break;


                case R.id.type_btn3:
                    useState = 2;
                    break;
            }
        }
    }

    /**
     * 重置所有筛选条件
     * */
    private void resetFilter() {
        useState = 0;
        typeValue = 0;
        // The listeners are attached by now, so checking these buttons also runs
        // TypeChangeListener, which sets the same 0 values again.
        typeAllButton.setChecked(true);
        useAllButton.setChecked(true);
    }

    /**
     * 将筛选结果回传给调用页
     * */
    private void submitResult() {
        // Reuses the starting intent, so other extras the caller put there come back along with
        // the updated isUse and type.
        Intent intent = getIntent();
        intent.putExtra("isUse", useState);
        intent.putExtra("type", typeValue);
        setResult(RESULT_OK, intent);
        finish();
    }
}
