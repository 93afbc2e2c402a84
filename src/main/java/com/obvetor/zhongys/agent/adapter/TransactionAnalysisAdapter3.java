/*
 * Binds partner transaction-analysis rows: avatar, name with code, masked phone, and matching EPOS
 * and TPOS figures. The figures are totals, averages, per-transaction amounts and average swipe
 * counts. The typeface is loaded from assets once in the constructor and applied to all eight
 * figure views on each bind. A row's subordinate flag decides which of two info areas is visible.
 * Taps on either the subordinates area or the curve area pass a fast-click guard, then report the
 * partner's id and the row position to the same listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;


public class TransactionAnalysisAdapter3 extends BaseRecyclerAdapter<GTransactionAnalysisListModel.DataDTO.RowsDTO> {

    private OnCopartnerClickListener listener;

    Context context;
    Typeface typeface;

    public TransactionAnalysisAdapter3(Context context) {
        super(context);
        this.context = context;
        // Created once and shared by every row instead of being loaded on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");

    }

    public void setOnCopartnerClickListener(OnCopartnerClickListener listener) {
        this.listener = listener;
    }

    public interface OnCopartnerClickListener {

        void onItemClick(View view, String newPartnerId, int position);
    }

    @Override
    public int getItemLayoutId() {
        return 2131427902;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        GTransactionAnalysisListModel.DataDTO.RowsDTO item = dataList.get(position);
        final RelativeLayout layoutInfo = holder.getView(R.id.rl_zhishu);
        final TextView tvInfo = holder.getView(R.id.name_number);


        ImageView ivIcon = holder.getView(R.id.headImg);
        TextView tvName = holder.getView(R.id.partnerName);

        RelativeLayout layoutSubordinates = holder.getView(R.id.viewSubordinates);

        final TextView tvSubordinates = holder.getView(R.id.directly);
        TextView tvPhone = holder.getView(R.id.phone);
        LinearLayout copartnerLayout = holder.getView(R.id.curve);
        TextView eposTotalTransAmount = holder.getView(R.id.eposTotaltransaction);
        TextView tposTotalTransAmount = holder.getView(R.id.tposTotaltransaction);

        TextView eposAverageTransAmount = holder.getView(R.id.eposTaiwanAverageTransaction);
        TextView tposAverageTransAmount = holder.getView(R.id.tposTaiwanAverageTransaction);
        TextView eposAverageCardTransNum = holder.getView(R.id.eposNumberOfSwipes);
        TextView tposAverageCardTransNum = holder.getView(R.id.tposNumberOfSwipes);
        TextView eposAverageTransCountAmount = holder.getView(R.id.eposPertransaction);
        TextView tposAverageTransCountAmount = holder.getView(R.id.tposPertransaction);

        eposTotalTransAmount.setTypeface(typeface);
        tposTotalTransAmount.setTypeface(typeface);

        eposAverageTransAmount.setTypeface(typeface);
        tposAverageTransAmount.setTypeface(typeface);
        eposAverageCardTransNum.setTypeface(typeface);
        tposAverageCardTransNum.setTypeface(typeface);
        eposAverageTransCountAmount.setTypeface(typeface);
        tposAverageTransCountAmount.setTypeface(typeface);
        // An empty or null head icon falls back to a bundled default image. Otherwise the loader
        // is called with the context cast to Activity, so the adapter needs an Activity context.
        if (!TextUtils.isEmpty(item.getHeadIcon())) {
            ImageLoader.loadImage((Activity) context, item.getHeadIcon(), ivIcon);
        } else {
            ivIcon.setImageResource(2131558405);
        }
        // isSubordinate 1 shows the subordinates area and hides the info text. Any other value
        // does the reverse and fills the info text. Each branch sets both views, so a recycled row
        // never keeps the other state.
        if (item.getIsSubordinate() == 1) {

            layoutInfo.setVisibility(View.GONE);
            layoutSubordinates.setVisibility(View.VISIBLE);
        } else {
            layoutInfo.setVisibility(View.VISIBLE);
            layoutSubordinates.setVisibility(View.GONE);
            tvInfo.setText(item.getSubordinateInfo());
        }
        tvName.setText(item.getCopartnerName() + "(" + item.getCopartnerCode() + ")");
        tvPhone.setText(PaymentUtils.maskMiddleChars(item.getCopartnerPhone()));
        tvSubordinates.setVisibility(item.getIsSubordinate() == 1 ? View.VISIBLE : View.GONE);
        eposTotalTransAmount.setText(AmountFormatter.formatAmount(item.getEposTotalTransAmount()));
        tposTotalTransAmount.setText(AmountFormatter.formatAmount(item.getTposTotalTransAmount()));
        eposAverageTransAmount.setText(AmountFormatter.formatAmount(item.getEposAverageTransAmount()));
        tposAverageTransAmount.setText(AmountFormatter.formatAmount(item.getTposAverageTransAmount()));

        eposAverageTransCountAmount.setText(AmountFormatter.formatAmount(item.getEposAverageTransCountAmount()));
        tposAverageTransCountAmount.setText(AmountFormatter.formatAmount(item.getTposAverageTransCountAmount()));
        // Values between 0 and 1 show as "<1", larger ones as their whole-number part
        Double eposAverage = new Double(item.getEposAverageCardTransNum());
        Double zero = new Double("0");
        Double one = new Double("1");
        // The signs against 0 and 1 pick the case. Example: 3.7 is above both, so its string "3.7"
        // is cut at the dot to "3". Exactly 1 shows "1" and exactly 0 shows "0".
        int zr = eposAverage.compareTo(zero);
        int on = eposAverage.compareTo(one);
        if (zr > 0) {

            if (on < 0) {
                eposAverageCardTransNum.setText("<1");
            } else if (on > 0) {
                // A string with no dot is shown whole.
                if (String.valueOf(item.getEposAverageCardTransNum()).indexOf(".") != -1) {
                    eposAverageCardTransNum.setText(String.valueOf(item.getEposAverageCardTransNum()).substring(0, String.valueOf(item.getEposAverageCardTransNum()).indexOf(".")));

                } else {
                    eposAverageCardTransNum.setText(String.valueOf(item.getEposAverageCardTransNum()));
                }
            } else {
                eposAverageCardTransNum.setText("1");
            }
        } else if (zr >= 0) {
            eposAverageCardTransNum.setText("0");
        }
        // The TPOS count follows the same rule as EPOS: 0.25 shows "<1" and 12.0 shows "12".
        Double tposAverage = new Double(item.getTposAverageCardTransNum());
        Double zero1 = new Double("0");
        Double one1 = new Double("1");
        int zr1 = tposAverage.compareTo(zero1);
        int on1 = tposAverage.compareTo(one1);
        if (zr1 > 0) {
            if (on1 < 0) {
                tposAverageCardTransNum.setText("<1");
            } else if (on1 > 0) {
                if (String.valueOf(item.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    tposAverageCardTransNum.setText(String.valueOf(item.getTposAverageCardTransNum()).substring(0, String.valueOf(item.getTposAverageCardTransNum()).indexOf(".")));

                } else {
                    tposAverageCardTransNum.setText(String.valueOf(item.getTposAverageCardTransNum()));
                }
            } else {
                tposAverageCardTransNum.setText("1");
            }
        } else if (zr1 >= 0) {
            tposAverageCardTransNum.setText("0");
        }
        // Both areas report the same copartner id and the position captured at bind time.
        layoutSubordinates.setOnClickListener(v -> onCopartnerClick(item, position, v));
        copartnerLayout.setOnClickListener(v -> onCopartnerLayoutClick(item, position, v));

    }

    /**
     * With no listener nothing happens. Otherwise the tap is dropped whenever
     * ClickGuard.isFastClick returns true.
     */
    private void onCopartnerLayoutClick(GTransactionAnalysisListModel.DataDTO.RowsDTO item, int position, View view) {
        if (listener != null) {
            if (ClickGuard.isFastClick())
                return;
            listener.onItemClick(view, item.getCopartnerId(), position);
        }
    }

    /**
     * Same checks and callback as onCopartnerLayoutClick; only the view that was tapped differs.
     */
    private void onCopartnerClick(GTransactionAnalysisListModel.DataDTO.RowsDTO item, int position, View view) {
        if (listener != null) {
            if (ClickGuard.isFastClick())
                return;
            listener.onItemClick(view, item.getCopartnerId(), position);
        }
    }
}
