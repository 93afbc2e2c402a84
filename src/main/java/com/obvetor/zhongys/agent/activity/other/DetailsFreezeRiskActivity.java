/*
 * Shows one risk-freeze record passed under the "item" key as a serializable row. init follows the
 * same order as the pre-freeze detail screen: read the row, set up the title bar whose back arrow
 * finishes, look up the views, then fill them. Compared with that screen, this one adds a thawing
 * time, takes the state from the name field rather than the text field, and reads the amount from
 * the freeze amount. Every string field shows "-" when null or empty, for example a record with no
 * thawing time shows "-" there.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FreezeRiskListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

/**
 * 风险冻结详情
 */
public class DetailsFreezeRiskActivity extends BaseActivity {

    /**流水号*/
    TextView serialNoText;
    /**sn*/
    TextView snText;
    /**备注*/
    TextView remarksText;
    /**冻结时间*/
    TextView createTimeText;
    /**解冻时间*/
    TextView thawingTimeText;
    /**冻结状态*/
    TextView frozenStateText;
    /**冻结金额*/
    IconFontTextView amountText;
    /**
     * The caller must supply this exact DTO type under "item". init uses it without a null check,
     * so a missing extra stops the screen during setup.
     */
    FreezeRiskListDTO.DataDTO.RowsDTO rowData;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_freezeriskactivity;
    }

    @Override
    protected void init() {
        //获取值
        rowData = (FreezeRiskListDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        // The title bar is set up before the views are filled but does not depend on the row's
        // contents.
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setTitleSize(18);
        titleView.setLeftDrawable(R.drawable.icon_return);
        titleView.setBackgroundResource(R.drawable.red_bg);
        titleView.setTitle("风险冻结详情");

        // Only the left click is handled; the right-side callback is empty.
        titleView.setOnViewClick(new TitlebarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        /**冻结金额*/
        amountText = findViewById(R.id.amount_text);
        /**SN*/
        snText = findViewById(R.id.risk_sn_text);
        /**流水号*/
        serialNoText = findViewById(R.id.serial_no_text);
        /**解冻时间*/
        thawingTimeText = findViewById(R.id.thawing_time_text);
        /**冻结时间*/
        createTimeText = findViewById(R.id.create_time_text);
        /**冻结状态*/
        frozenStateText = findViewById(R.id.frozen_state_text);
        /**备注*/
        remarksText = findViewById(R.id.remarks_text);
        TextView thawText = findViewById(R.id.thaw_text);
        RelativeLayout editFreezeLayout = findViewById(R.id.edit_freeze_risk_layout);
        //数据赋值展示

        /**冻结金额*/
        amountText.setText(AmountFormatter.formatAmount(rowData.getFreezeAmount()));
        /**流水号*/
        serialNoText.setText(TextUtils.isEmpty(rowData.getSerialNo()) ? "-" : rowData.getSerialNo());
        /**SN*/
        snText.setText(TextUtils.isEmpty(rowData.getSn()) ? "-" : rowData.getSn());
        /**备注*/
        remarksText.setText(TextUtils.isEmpty(rowData.getRemarks()) ? "-" : rowData.getRemarks());
        /**冻结时间*/
        createTimeText.setText(TextUtils.isEmpty(rowData.getCreateTime()) ? "-" : rowData.getCreateTime());
        /**解冻时间*/
        thawingTimeText.setText(TextUtils.isEmpty(rowData.getThawingTime()) ? "-" : rowData.getThawingTime());
        /**冻结状态*/
        frozenStateText.setText(TextUtils.isEmpty(rowData.getFrozenStateName()) ? "-" : rowData.getFrozenStateName());
    }

    /**
     * All work happens in init; nothing runs afterwards.
     */
    @Override
    protected void afterInit() {

    }
}
