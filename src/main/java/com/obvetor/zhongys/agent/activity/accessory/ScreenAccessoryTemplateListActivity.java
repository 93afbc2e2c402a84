/*
 * Lets the user choose two filters, a device type and a WeChat pay status, from two radio groups
 * and returns them to the caller as int codes. The Intent's codes check the matching buttons. One
 * RadioCheckListener class, attached to both groups, turns the checked button into machineType or
 * isUse. Reset rechecks both 'all' buttons, and save returns the two codes with result code 100
 * and finishes.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.util.ClickGuard;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.common.base.MyActivity;
import com.obvetor.zhongys.agent.view.TitlebarView;

public class ScreenAccessoryTemplateListActivity extends MyActivity implements TitlebarView.OnTitleBarClickListener {
    @BindView(R.id.title)
    TitlebarView titlebarView;
    @BindView(R.id.rg_1)
    RadioGroup rg_1;
    @BindView(R.id.rg_2)
    RadioGroup rg_2;
    @BindView(R.id.stock_status_all)
    RadioButton stockStatusAll;
    @BindView(R.id.stock_status_EPOS)
    RadioButton stockStatusEPOS;
    @BindView(R.id.stock_status_TPOS)
    RadioButton stockStatusTPOS;
    @BindView(R.id.wx_status_all)
    RadioButton wxStatusAll;
    @BindView(R.id.wx_status_yes)
    RadioButton wxStatusYes;
    @BindView(R.id.wx_status_no)
    RadioButton wxStatusNo;
    /**
     * Device type code, per the mapping in RadioCheckListener: 0 all, 4 E-POS, 2 T-POS.
     */
    private int machineType;
    /**
     * Pay status code: 0 all, 1 yes, 2 no.
     */
    private int isUse;

    @Override
    public int getLayoutId() {
        return 2131427364;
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
        // initTitleBar attaches the radio listeners before loadIntentData checks buttons, so each
        // setChecked there passes through RadioCheckListener and writes the same code back.
        initTitleBar();
        loadIntentData();

    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing extra gives 0, which checks the 'all' buttons. A code outside the mapping, for
        // example machineType 3, checks nothing here, so the group shows whatever the layout
        // preselects while the field keeps 3. That code is returned on save until the user picks a
        // button.
        machineType = intent.getIntExtra("machineType", 0);
        isUse = intent.getIntExtra("isUse", 0);
        if (machineType == 0) {
            //全部
            stockStatusAll.setChecked(true);
        } else if (machineType == 4) {
            //E-POS
            stockStatusEPOS.setChecked(true);
        } else if (machineType == 2) {
            //T-POS
            stockStatusTPOS.setChecked(true);
        }

        //微信支付状态
        if (isUse == 0) {
            //全部
            wxStatusAll.setChecked(true);
        } else if (isUse == 2) {
            //无
            wxStatusNo.setChecked(true);
        } else if (isUse == 1) {
            //有
            wxStatusYes.setChecked(true);
        }
    }

    private void initTitleBar() {
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("筛选");
        titlebarView.setOnViewClick(this);
        rg_1.setOnCheckedChangeListener(new RadioCheckListener());
        rg_2.setOnCheckedChangeListener(new RadioCheckListener());
    }

    private void resetFilters() {
        // The direct assignments matter. If an 'all' button is already checked, setChecked fires
        // no change, so the listener would not reset the code.
        machineType = 0;
        isUse = 0;
        stockStatusAll.setChecked(true);
        wxStatusAll.setChecked(true);
    }

    private void submitFilters() {
        Intent intent = new Intent();
        // The caller reads these two int extras together with result code 100.
        intent.putExtra("machineType", machineType);
        intent.putExtra("isUse", isUse);
        setResult(100, intent);
        finish();
    }

    @OnClick({R.id.save_tv, R.id.reset_tv})
    void onClick(View v) {
        // Fast repeat clicks are dropped here on top of the binding's debouncing.
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            //重置
            case R.id.reset_tv:
                resetFilters();
                break;
            //保存
            case R.id.save_tv:
                submitFilters();
                break;
        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * A single switch serves both groups because their button ids are distinct. A cleared group
     * reports -1, which matches no case and leaves both codes unchanged.
     */
    class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                //全部
                case R.id.stock_status_all:
                    machineType = 0;
                    break;
                //E-POS
                case R.id.stock_status_EPOS:
                    machineType = 4;
                    break;
                //T-POS
                case R.id.stock_status_TPOS:
                    machineType = 2;
                    break;
                case R.id.wx_status_all:
                    //微信支付状态全部
                    isUse = 0;
                    break;
                case R.id.wx_status_no:
                    isUse = 2;
                    break;
                //有
                case R.id.wx_status_yes:
                    isUse = 1;
                    break;
            }
        }
    }
}
