/*
 * Fills each ListView row with one rate change: a label that PaymentUtils picks from the
 * transaction type, the rate before and after, and a unit for each. The type changes only the
 * unit; both branches show the two rates in their plain string form.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.RatechangeDTO;

import app.util.PaymentUtils;


import java.util.List;

public class RateChangeAdapter extends BaseListAdapter<RatechangeDTO.DataDTO.RowsDTO.OrdinaryDTO> {
    public RateChangeAdapter(Context context, int layoutResId, List<RatechangeDTO.DataDTO.RowsDTO.OrdinaryDTO> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ListViewHolder helper, RatechangeDTO.DataDTO.RowsDTO.OrdinaryDTO item) {

        TextView item_title = helper.getView(R.id.item_title);
        TextView item_before_text = helper.getView(R.id.item_before_text);
        TextView item_after_text = helper.getView(R.id.item_after_text);
        TextView item_before_unit_text = helper.getView(R.id.item_before_unit_text);
        TextView item_after_unit_text = helper.getView(R.id.item_after_unit_text);

        item_title.setText(PaymentUtils.getRateLabel(item.getTransactionType()));

        // types 3 and 5 are charged per transaction, the rest as a percentage
        if (item.getTransactionType() == 3 || item.getTransactionType() == 5) {
            // For example, type 3 with before 0.5 and after 0.3 shows "0.5 元/笔" and "0.3 元/笔",
            // meaning yuan per transaction.
            item_before_text.setText("" + item.getBeforeRate());
            item_after_text.setText("" + item.getAfterRate());
            item_before_unit_text.setText("元/笔");
            item_after_unit_text.setText("元/笔");
        } else {
            item_before_text.setText("" + item.getBeforeRate());
            item_after_text.setText("" + item.getAfterRate());
            // The leading space keeps the number apart from the percent sign, e.g. 0.6 reads "0.6
            // %".
            item_before_unit_text.setText(" %");
            item_after_unit_text.setText(" %");
        }
    }
}
