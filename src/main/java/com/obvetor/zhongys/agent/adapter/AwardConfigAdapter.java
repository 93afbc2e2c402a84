/*
 * Binds award configuration rows to list items. convert turns each row's numeric award type into a
 * Chinese label and shows its cost in one of two ways: as a yuan amount for the two reward types,
 * or as a percentage for the subsidy types.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ColonelDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import java.util.List;

public class AwardConfigAdapter extends BaseListAdapter<ColonelDTO.DataDTO.RowsDTO.ConfigsDTO> {

    public AwardConfigAdapter(Context context, int layoutId, List<ColonelDTO.DataDTO.RowsDTO.ConfigsDTO> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ListViewHolder holder, ColonelDTO.DataDTO.RowsDTO.ConfigsDTO data) {
        TextView mAwardName = holder.getView(R.id.mAwardName);
        IconFontTextView mAwardValue = holder.getView(R.id.mAwardValue);
        // Types 1 to 8 each map to one fixed label. Any other type sets no text, so the name view
        // keeps whatever it held before.
        if (data.getAwardType() == 1) {
            mAwardName.setText("交易补贴(刷卡)");
        } else if (data.getAwardType() == 2) {
            mAwardName.setText("交易补贴(扫码)");
        } else if (data.getAwardType() == 3) {
            mAwardName.setText("交易补贴(特惠)");
        } else if (data.getAwardType() == 4) {
            mAwardName.setText("激活奖励");
        } else if (data.getAwardType() == 5) {
            mAwardName.setText("达标奖励");
        } else if (data.getAwardType() == 6) {
            mAwardName.setText("税点补贴(刷卡)");
        } else if (data.getAwardType() == 7) {
            mAwardName.setText("税点补贴(扫码)");
        } else if (data.getAwardType() == 8) {
            mAwardName.setText("税点补贴(特惠)");
        }
        // Types 4 (activation) and 5 (reaching the standard) are fixed sums, formatted with
        // formatNumericString and suffixed with 元. Every other type, unknown ones included, shows
        // the raw cost with a percent sign, so a cost of 0.6 becomes "0.6%".
        if (data.getAwardType() == 4 || data.getAwardType() == 5) {
            mAwardValue.setText(AmountFormatter.formatNumericString(data.getCost()) + "元");
        } else {
            mAwardValue.setText(data.getCost() + "%");
        }
    }
}
