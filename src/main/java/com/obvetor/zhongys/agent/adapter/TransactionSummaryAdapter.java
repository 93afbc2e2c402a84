/*
 * Shows one period per row with a formatted date and two rows of figures. Each figure has a trend
 * icon, a trend percentage colored by sign, a summed amount and a transaction count. Every trend
 * value follows the same rule: zero gives a balance icon, grey text and the flat label; a positive
 * value gives an up icon and red text; a negative value gives a down icon and green text with the
 * minus sign dropped. Whether a row shows a day or a month comes from the static
 * TransactionDetailsActivity.timeType, read on each bind. That screen must therefore set it before
 * rows bind and rebind after changing it.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GTransactionListModel;

import app.util.AmountFormatter;

public class TransactionSummaryAdapter extends BaseRecyclerAdapter<GTransactionListModel.DataDTO> {

    public TransactionSummaryAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItem(ViewHolder h, int position) {

        GTransactionListModel.DataDTO data = items.get(position);
        RelativeLayout layout_item = h.getView(R.id.layout_item);
        TextView time = h.getView(R.id.time);
        ImageView transactionSummaryStateAPOS = h.getView(R.id.transaction_summary_state_APOS);
        TextView transactionSummaryRateAPOS = h.getView(R.id.transaction_summary_rate_APOS);
        ImageView transactionSummaryStatePOS = h.getView(R.id.transaction_summary_state_POS);
        TextView transactionSummaryRatePOS = h.getView(R.id.transaction_summary_rate_POS);
        TextView amountTextViewAPOS = h.getView(R.id.amount_text_view_APOS);
        TextView cardRepayNumTextViewAPOS = h.getView(R.id.cardRepayNumTextView_APOS);
        // The sign picks the icon: zero gives balance, above zero up, below zero down.
        int eposAmountProportion = data.getEposAmountProportion();
        int EIdDrawable = 0;
        if (eposAmountProportion == 0) {
            EIdDrawable = R.mipmap.icon_transaction_balance;
        } else if (eposAmountProportion > 0) {
            EIdDrawable = R.mipmap.icon_transaction_up;
        } else {
            EIdDrawable = R.mipmap.icon_transaction_down;
        }
        // The same three cases pick the text color: grey for zero, red for a rise, green for a
        // fall.
        String ColorE = "";
        if (eposAmountProportion == 0) {
            ColorE = "#666666";
        } else if (eposAmountProportion > 0) {
            ColorE = "#FF3D32";
        } else {
            ColorE = "#12B27B";
        }
        int tposProportion = data.getTposAmountProportion();
        int TIdDrawable = 0;
        if (tposProportion == 0) {
            TIdDrawable = R.mipmap.icon_transaction_balance;
        } else if (tposProportion > 0) {
            TIdDrawable = R.mipmap.icon_transaction_up;
        } else {
            TIdDrawable = R.mipmap.icon_transaction_down;
        }
        String ColorT = "";
        if (tposProportion == 0) {
            ColorT = "#666666";
        } else if (tposProportion > 0) {
            ColorT = "#FF3D32";
        } else {
            ColorT = "#12B27B";
        }
        // With timeType 1, the part before the first space is kept, so a value shaped "yyyy-MM-dd
        // HH:mm:ss" yields "yyyy-MM-dd". Otherwise the first seven characters, "yyyy-MM", are
        // kept. A time string shorter than the slice throws.
        String mouthTime = "";
        if (TransactionDetailsActivity.timeType == 1) {
            mouthTime = data.getTime().split(" ")[0];
        } else {
            mouthTime = data.getTime().substring(0, 7);
        }
        String time1 = "";
        // The fixed offsets assume separators at indices 4 and 7: characters 0 to 4 are the year,
        // 5 to 7 the month and 8 to 10 the day, joined with the Chinese year, month and day units.
        if (TransactionDetailsActivity.timeType == 1) {
            time1 = mouthTime.substring(0, 4) + "年" +
                    mouthTime.substring(5, 7) + "月" +
                    mouthTime.substring(8, 10) + "日";
        } else {
            time1 = mouthTime.substring(0, 4) + "年" + mouthTime.substring(5, 7) + "月";
        }
        time.setText(time1);

        transactionSummaryStateAPOS.setImageResource(EIdDrawable);

        // The value is shown without its sign, since the icon and color already show direction.
        // For example, -12 shows "12%" in green and 0 shows the flat label in grey.
        transactionSummaryRateAPOS.setText(eposAmountProportion == 0 ? "持平" : eposAmountProportion > 0 ? eposAmountProportion + "%" : -eposAmountProportion + "%");
        transactionSummaryRateAPOS.setTextColor(Color.parseColor(ColorE));

        transactionSummaryStatePOS.setImageResource(TIdDrawable);
        transactionSummaryRatePOS.setText(tposProportion == 0 ? "持平" : tposProportion > 0 ? tposProportion + "%" : -tposProportion + "%");
        transactionSummaryRatePOS.setTextColor(Color.parseColor(ColorT));
        // The amount passes through AmountFormatter, and the count becomes text by concatenation.
        amountTextViewAPOS.setText(AmountFormatter.formatAmount(data.getEposSumTransAmount()));

        cardRepayNumTextViewAPOS.setText(data.getEposTransNum() + "");

        //第二行
        ImageView transactionSummaryStateAPOS1 = h.getView(R.id.transaction_summary_state_Alipay);
        TextView transactionSummaryRateAPOS1 = h.getView(R.id.transaction_summary_rate_Alipay);
        ImageView transactionSummaryStatePOS1 = h.getView(R.id.transaction_summary_state_WeChat);
        TextView transactionSummaryRatePOS1 = h.getView(R.id.transaction_summary_rate_WeChat);
        TextView amountTextViewAPOS1 = h.getView(R.id.amount_text_view_Alipay);
        TextView cardRepayNumTextViewAPOS1 = h.getView(R.id.cardRepayNumTextView_Alipay);
        int tposProportion1 = data.getTposAmountProportion();
        // Same icon rule as the first row: zero balance, positive up, negative down.
        int AIdDrawable = 0;
        if (tposProportion1 == 0) {
            AIdDrawable = R.mipmap.icon_transaction_balance;
        } else if (tposProportion1 > 0) {
            AIdDrawable = R.mipmap.icon_transaction_up;
        } else {
            AIdDrawable = R.mipmap.icon_transaction_down;
        }
        // Same color rule as the first row: grey, red or green by sign.
        String ColorA = "";
        if (tposProportion1 == 0) {
            ColorA = "#666666";
        } else if (tposProportion1 > 0) {
            ColorA = "#FF3D32";
        } else {
            ColorA = "#12B27B";
        }
        int epwProportion = data.getTposAmountProportion();
        int WIdDrawable = 0;
        if (epwProportion == 0) {
            WIdDrawable = R.mipmap.icon_transaction_balance;
        } else if (epwProportion > 0) {
            WIdDrawable = R.mipmap.icon_transaction_up;
        } else {
            WIdDrawable = R.mipmap.icon_transaction_down;
        }
        String ColorWeChat = "";
        if (epwProportion == 0) {
            ColorWeChat = "#666666";
        } else if (epwProportion > 0) {
            ColorWeChat = "#FF3D32";
        } else {
            ColorWeChat = "#12B27B";
        }

        // The second row applies the same sign-to-text mapping as the first, dropping the minus
        // sign for falls.
        transactionSummaryStateAPOS1.setImageResource(AIdDrawable);

        transactionSummaryRateAPOS1.setText(tposProportion1 == 0 ? "持平" : tposProportion1 > 0 ? tposProportion1 + "%" : -tposProportion1 + "%");
        transactionSummaryRateAPOS1.setTextColor(Color.parseColor(ColorA));

        transactionSummaryStatePOS1.setImageResource(WIdDrawable);
        transactionSummaryRatePOS1.setText(epwProportion == 0 ? "持平" : epwProportion > 0 ? epwProportion + "%" : -epwProportion + "%");
        transactionSummaryRatePOS1.setTextColor(Color.parseColor(ColorWeChat));
        // The second row's amount and count come from the TPOS sum and TPOS transaction number.
        amountTextViewAPOS1.setText(AmountFormatter.formatAmount(data.getTposSumTransAmount()));
        cardRepayNumTextViewAPOS1.setText(data.getTposTransNum() + "");


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_agent_transaction_summary_layout;
    }

    public void setRecyclerViewOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
    }

    public interface OnRecyclerItemClickListener {


    }
}
