/*
 * Shows one row per transaction period with its month, total amount and transaction count; the
 * first row also carries the last transaction date. Tapping a row's item layout passes the view
 * and position to an optional OnItemClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GtransActionRecordModel;


public class TransActionRecordAdapter extends BaseRecyclerAdapter<GtransActionRecordModel.DataDTO> {


    public TransActionRecordAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItem(ViewHolder h, int position) {

        GtransActionRecordModel.DataDTO data = items.get(position);

        TextView time = h.getView(R.id.time);
        TextView Time2 = h.getView(R.id.Time2);
        TextView transactionTotalAmount = h.getView(R.id.transaction_total_amount);
        TextView numberOfTransactionStrokes = h.getView(R.id.number_of_transaction_strokes);

        // The transaction time is shown as year and month separated by dots.
        time.setText(DateUtils2.formatYearMonthDots(data.getTransTime()));
        // Only the first row sets Time2, to the last transaction date. Bind clears it for
        // any other row.
        if (position == 0) {
            Time2.setText("(上次交易日期：" + DateUtils2.formatDateDots(data.getLastTransTime()) + ")");
        } else {
            Time2.setText("");
        }

        transactionTotalAmount.setText(AmountFormatter.formatAmount(data.getTotalTransAmount()));
        // The count is concatenated with an empty string, so setText receives text rather than a
        // number.
        numberOfTransactionStrokes.setText(data.getTotalTransNum() + "");
        // The listener set on each bind captures this row's position; with no listener set, taps
        // are ignored.
        h.getView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {

                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_transaction_record_layout;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
