/*
 * Shows one pre-freeze record that the launching Intent passes as a serializable row under the
 * "item" key. init reads the row first and sets up the title bar, where only the back arrow reacts
 * and it closes the screen. It then looks up each text view and fills it once. Any empty or null
 * string field is shown as "-", while the amount is passed straight to AmountFormatter with no
 * fallback. No data is fetched here, and afterInit adds nothing.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

/**
 * 预冻结详情
 */
public class DetailsFreezeActivity extends BaseActivity {

    /**
     * These views are written only in init and keep their text for the life of the screen, so a
     * changed record needs a new launch.
     */
    TextView snText;
    TextView serialNoText;
    TextView freezingSourcesText;
    TextView createTimeText;
    TextView frozenStateText;
    TextView remarksText;

    /**
     * init dereferences this row without a check, so callers must put a FreezeListDTO row under
     * "item". A missing extra gives null, and a row of another class fails the cast.
     */
    FreezeListDTO.DataDTO.RowsDTO rowData;

    /**冻结金额*/
    IconFontTextView amountText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details_freeze;
    }
    @Override
    protected void init() {
        //获取值
        rowData = (FreezeListDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        TitlebarView titleView = findViewById(R.id.title);
        titleView.setRightTextSize(16);
        titleView.setLeftDrawable(R.drawable.icon_return);
        titleView.setBackgroundResource(R.drawable.red_bg);
        titleView.setTitle("预冻结详情");

        // The right-side handler is empty, so tapping the right area does nothing.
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
        /**流水号*/
        serialNoText = findViewById(R.id.serial_no_text);
        /**冻结来源*/
        freezingSourcesText = findViewById(R.id.freezing_sources_text);
        /**sn码*/
        snText = findViewById(R.id.sn_text);
        /**冻结时间*/
        createTimeText = findViewById(R.id.create_time_text);
        /**冻结状态*/
        frozenStateText = findViewById(R.id.frozen_state_text);

        /**备注*/
        remarksText = findViewById(R.id.remarks_text);

        TextView thawText = findViewById(R.id.thaw_text);

        RelativeLayout editFreezeLayout = findViewById(R.id.edit_freeze_layout);

        //数据赋值展示
        /**冻结金额*/
        amountText.setText(AmountFormatter.formatAmount(rowData.getPreFrozenAmount()));
        /**流水号*/
        serialNoText.setText(TextUtils.isEmpty(rowData.getSerialNo()) ? "-" : rowData.getSerialNo());
        /**冻结来源*/
        freezingSourcesText.setText(TextUtils.isEmpty(rowData.getFreezingSourcesTxt()) ? "-" : rowData.getFreezingSourcesTxt());
        /**sn码*/
        snText.setText(TextUtils.isEmpty(rowData.getSn()) ? "-" : rowData.getSn());
        /**冻结时间*/
        createTimeText.setText(TextUtils.isEmpty(rowData.getCreateTime()) ? "-" : rowData.getCreateTime());
        /**冻结状态*/
        frozenStateText.setText(TextUtils.isEmpty(rowData.getFrozenStateTxt()) ? "-" : rowData.getFrozenStateTxt());
        /**备注*/
        remarksText.setText(TextUtils.isEmpty(rowData.getRemarks()) ? "-" : rowData.getRemarks());
    }

    @Override
    protected void afterInit() {

    }

}
