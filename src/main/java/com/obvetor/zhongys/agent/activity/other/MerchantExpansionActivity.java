/*
 * Shows a merchant expansion screen where the user picks one of two machine types. On opening, a
 * three-field dialog appears, and its first two entries are saved as name and phone. The two check
 * boxes act as a single choice: each click sets both checked states and swaps their background
 * images. Submit only warns when neither box is chosen.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import app.dialog.ThreeInputDialog;
import app.util.SpUtils;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 商户拓展
 */
public class MerchantExpansionActivity extends BaseActivity {

    private CheckBox firstTypeBox, secondTypeBox;
    private Button submitButton;
    private ThreeInputDialog expansionDialog;

    /**
     * 弹出输入框，确认后保存姓名和电话
     */
    @Override
    protected void afterInit() {
        // The dialog is created and shown in afterInit, so it appears as soon as the screen opens.
        expansionDialog = new ThreeInputDialog(this, this);
        expansionDialog.setOnBtnOnClickListener(new ThreeInputDialog.OnThreeInputConfirmListener() {
            @Override
            public void onConfirm(String one, String two, String three) {
                SpUtils.putString("name", one);
                SpUtils.putString("phone", two);
                expansionDialog.dismiss();
            }
        });

        expansionDialog.show();
    }

    @Override
    protected void init() {
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setRightTextSize(16);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("商户拓展");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        firstTypeBox = findViewById(R.id.item_box1);
        secondTypeBox = findViewById(R.id.item_box2);
        submitButton = findViewById(R.id.submit);

        firstTypeBox.setOnClickListener(new BaseFragment.ClickHandler() {
            @Override
            public void onClicked(View v) {
                // Both boxes are set explicitly, so exactly one stays checked, even when the box
                // that is already checked is clicked again.
                firstTypeBox.setChecked(true);
                secondTypeBox.setChecked(false);
                firstTypeBox.setBackgroundResource(2131558727);
                secondTypeBox.setBackgroundResource(2131558726);
                submitButton.setBackgroundResource(R.drawable.shape_gray_lan);
            }
        });

        secondTypeBox.setOnClickListener(new BaseFragment.ClickHandler() {
            @Override
            public void onClicked(View v) {
                firstTypeBox.setChecked(false);
                secondTypeBox.setChecked(true);
                firstTypeBox.setBackgroundResource(2131558726);
                secondTypeBox.setBackgroundResource(2131558728);
                submitButton.setBackgroundResource(R.drawable.shape_gray_lan);
            }
        });

        submitButton.setOnClickListener(new BaseFragment.ClickHandler() {
            @Override
            public void onClicked(View v) {
                // Only the case with no choice is handled here. Once a type is chosen, a click
                // does nothing further.
                if (!firstTypeBox.isChecked() && !secondTypeBox.isChecked()) {
                    showTip("请先选择机器类型");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left showing on an activity
        // that is finishing.
        if (expansionDialog != null) {
            expansionDialog.dismiss();
        }
        super.onDestroy();
        disposeRequests();
    }

    @Override
    protected int getLayoutId() {
        return 2131427470;
    }
}
