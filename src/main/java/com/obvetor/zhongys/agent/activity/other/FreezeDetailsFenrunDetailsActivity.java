/*
 * Shows the fields of one frozen entry, which arrives as the serializable extra "item". The
 * pre-frozen amount is formatted with AmountFormatter. Each text field shows "-" when its value is
 * empty.
 */
package com.obvetor.zhongys.agent.activity.other;

import android.text.TextUtils;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.base.BaseActivity;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;
import com.obvetor.zhongys.agent.view.TitlebarView;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

/**
 * 冻结详情
 */

public class FreezeDetailsFenrunDetailsActivity extends BaseActivity {

    FreezeListDTO.DataDTO.RowsDTO item;
    IconFontTextView iconView;
    TextView amountView;
    TextView sourceView;
    TextView createTimeView;
    TextView stateView;
    TextView remarksView;

    @Override
    protected int getLayoutId() {
        return 2131427416;
    }

    @Override
    protected void init() {
        // init reads fields from this object right away, so the launching intent must carry the
        // extra.
        item = (FreezeListDTO.DataDTO.RowsDTO) getIntent().getSerializableExtra("item");
        TitlebarView titlebarView = findViewById(R.id.title);
        titlebarView.setTitleSize(18);
        titlebarView.setLeftDrawable(2131558431);
        titlebarView.setBackgroundResource(2131035103);
        titlebarView.setTitle("冻结详情");
        titlebarView.setOnViewClick(new TitlebarView.ViewClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });
        iconView = findViewById(R.id.iconView);
        amountView = findViewById(R.id.amountView);
        sourceView = findViewById(R.id.sourceView);
        createTimeView = findViewById(R.id.createTimeView);
        stateView = findViewById(R.id.stateView);
        remarksView = findViewById(R.id.remarksView);
        // iconView shows the formatted pre-frozen amount.
        iconView.setText(AmountFormatter.formatAmount(item.getPreFrozenAmount()));
        // amountView shows the serial number. Here and in the lines below, TextUtils.isEmpty
        // treats both null and "" as missing and shows "-".
        amountView.setText(TextUtils.isEmpty(item.getSerialNo()) ? "-" : item.getSerialNo());
        sourceView.setText(TextUtils.isEmpty(item.getFreezingSourcesTxt()) ? "-" : item.getFreezingSourcesTxt());
        createTimeView.setText(TextUtils.isEmpty(item.getCreateTime()) ? "-" : item.getCreateTime());
        stateView.setText(TextUtils.isEmpty(item.getFrozenStateTxt()) ? "-" : item.getFrozenStateTxt());
        remarksView.setText(TextUtils.isEmpty(item.getRemarks()) ? "-" : item.getRemarks());
    }
}
