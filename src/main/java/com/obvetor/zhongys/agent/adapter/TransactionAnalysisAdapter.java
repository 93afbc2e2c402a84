/*
 * Binds rows of per-partner transaction statistics: avatar, name with id, a direct or non-direct
 * tag, a masked phone, six amounts each split into a value and a suffix, and two average card
 * counts turned into short text. Amounts above 10000 get a hint icon; tapping it builds a popup
 * showing the full formatted amount, anchored to that amount's value view. Clicks on the partner
 * and merchant areas go to the listener with the partner's id, name, icon and phone. The amount
 * and view fields are overwritten on every convert, so click handlers receive their row's values
 * as captured arguments instead of reading those fields.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.PhoneMasker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.zyyoona7.popup.EasyPopup;

import java.util.List;

/**
 * 交易分析列表适配器
 */
public class TransactionAnalysisAdapter extends BaseListAdapter<GTransactionAnalysisListModel.DataDTO.RowsDTO> {

    /**
     * Value views of the row bound most recently in convert. Each hint's listener anchors its
     * popup to its own row's view.
     */
    IconFontTextView eposTotalIcon;
    IconFontTextView tposTotalIcon;
    IconFontTextView eposAverageIcon;
    IconFontTextView tposAverageIcon;
    IconFontTextView eposCardNumText;
    IconFontTextView tposCardNumText;
    IconFontTextView eposAverageCountIcon;
    IconFontTextView tposAverageCountIcon;
    /**
     * Raw amounts copied from the row in convert. Each hint's listener compares its own row's
     * amount with 10000 to decide whether the full-amount popup opens.
     */
    private double eposTotalAmount;
    private double eposAverageAmount;
    private double eposAverageCountAmount;
    private double tposTotalAmount;
    private double tposAverageAmount;
    private double tposAverageCountAmount;
    /**
     * Holds the most recently built popup; each hint tap replaces it.
     */
    private EasyPopup dialog;
    Context context;
    /**
     * Optional; both area clicks check it for null at click time.
     */
    private AnalysisItemClickListener itemClickListener;

    /**
     * layoutResId goes to the base class as the row layout.
     */
    public TransactionAnalysisAdapter(Context context, int layoutResId, List<GTransactionAnalysisListModel.DataDTO.RowsDTO> data) {
        super(context, layoutResId, data);
        this.context = context;
    }

    /**
     * Builds a new popup on each call and stores it in dialog before setting its text; focus and
     * outside touches are enabled on it.
     */
    private void showAmountDialog(double amount) {
        dialog = EasyPopup.create()
                .setContentView(context, R.layout.dialog_overamount_style)
                .setAnimationStyle(R.style.mUnifyDialog)
                .setFocusAndOutsideEnable(true)
                .apply();

        TextView countText = dialog.findViewById(R.id.amountText);
        // Shows the amount through formatAmount rather than the shortened form used in the row.
        countText.setText(AmountFormatter.formatAmount(amount));
        countText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the dialog field when tapped, so it closes the newest popup built.
                dialog.dismiss();
            }
        });
    }

    /**
     * Amounts below 10000 open nothing.
     */
    private void bindAmountHint(ImageView hint, final double amount, final View anchor) {
        // A new listener replaces the previous one on every bind, so a recycled row's hint uses
        // the amount and anchor of the row bound last.
        hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (amount < 10000) {
                    return;
                }
                // Must come before the next line, which shows whatever popup this call just stored
                // in dialog.
                showAmountDialog(amount);
                dialog.showAtAnchorView(anchor,1,0,0,0);
            }
        });
    }

    @Override
    protected void convert(final ListViewHolder holder, final GTransactionAnalysisListModel.DataDTO.RowsDTO item) {
        // The cast requires RecyclerView layout params. The first row gets 10 dp above and below,
        // every later row 10 dp below only, so rows sit 10 dp apart with a 10 dp gap before the
        // first.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.contentLayout).getLayoutParams();
        int dp10 = DensityUtils.dpToPx(context, 10);
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, dp10, 0, dp10);
        } else {
            layoutParams.setMargins(0, 0, 0, dp10);
        }

        CircleImageView headIcon = holder.getView(R.id.headIcon);
        TextView nameText = holder.getView(R.id.nameText);
        LinearLayout relationLayout = holder.getView(R.id.relationLayout);
        TextView relationText = holder.getView(R.id.relationText);
        TextView phoneText = holder.getView(R.id.phoneText);
        // These go into fields, not locals, so after binding they refer to this row's views until
        // the next convert.
        eposTotalIcon = holder.getView(R.id.eposTotalIcon);
        tposTotalIcon = holder.getView(R.id.tposTotalIcon);
        eposAverageIcon = holder.getView(R.id.eposAverageIcon);
        tposAverageIcon = holder.getView(R.id.tposAverageIcon);
        eposCardNumText = holder.getView(R.id.eposCardNumText);
        tposCardNumText = holder.getView(R.id.tposCardNumText);
        eposAverageCountIcon = holder.getView(R.id.eposAverageCountIcon);
        tposAverageCountIcon = holder.getView(R.id.tposAverageCountIcon);
        TextView eposTotalSuffixText = holder.getView(R.id.eposTotalSuffixText);
        TextView tposTotalSuffixText = holder.getView(R.id.tposTotalSuffixText);
        TextView eposAverageSuffixText = holder.getView(R.id.eposAverageSuffixText);
        TextView tposAverageSuffixText = holder.getView(R.id.tposAverageSuffixText);
        TextView eposAverageCountSuffixText = holder.getView(R.id.eposAverageCountSuffixText);
        TextView tposAverageCountSuffixText = holder.getView(R.id.tposAverageCountSuffixText);
        ImageView eposTotalHint = holder.getView(R.id.eposTotalHint);
        ImageView tposTotalHint = holder.getView(R.id.tposTotalHint);
        ImageView eposAverageHint = holder.getView(R.id.eposAverageHint);
        ImageView tposAverageHint = holder.getView(R.id.tposAverageHint);
        ImageView eposAverageCountHint = holder.getView(R.id.eposAverageCountHint);
        ImageView tposAverageCountHint = holder.getView(R.id.tposAverageCountHint);
        LinearLayout copartnerLayout = holder.getView(R.id.copartnerLayout);
        LinearLayout merchantLayout = holder.getView(R.id.merchantLayout);

        // The merchant area shows only for direct partners, where isSubordinate is nonzero; for 0
        // it is hidden along with its click target.
        merchantLayout.setVisibility(item.getIsSubordinate() == 0 ? View.GONE : View.VISIBLE);

        // The avatar loads without animation, with Glide caching the source and the resized images
        // on disk.
        Glide.with(context).load(item.getHeadIcon()).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(headIcon);
        nameText.setText(item.getCopartnerName() + "(" + item.getCopartnerId() + ")");
        // 0 selects the red shape and 非直属; any other value selects the orange shape and 直属.
        relationLayout.setBackgroundResource(item.getIsSubordinate() == 0 ? R.drawable.shape_red5_3_2 : R.drawable.shape_orange5_3_2);
        relationText.setText(item.getIsSubordinate() == 0 ? "非直属" : "直属");
        // The phone is shown masked by PhoneMasker; the full number still goes to the click
        // listener.
        phoneText.setText(PhoneMasker.maskPhone(item.getCopartnerPhone()));

        // Amounts are kept in fields and also passed to bindAmountHint below, which fixes each
        // hint's value for its own row.
        eposTotalAmount = item.getEposTotalTransAmount();
        tposTotalAmount = item.getTposTotalTransAmount();
        eposAverageAmount = item.getEposAverageTransAmount();
        tposAverageAmount = item.getTposAverageTransAmount();
        eposAverageCountAmount = item.getEposAverageTransCountAmount();
        tposAverageCountAmount = item.getTposAverageTransCountAmount();
        // Each short form is expected to hold a '-' between the number and its suffix. Part 0 goes
        // to the value view here and part 1 to the suffix view below; part 1 requires the '-' to
        // be present.
        String eposTotal = AmountFormatter.formatChineseAmountShort(eposTotalAmount);
        String tposTotal = AmountFormatter.formatChineseAmountShort(tposTotalAmount);
        String eposAverage = AmountFormatter.formatChineseAmountShort(eposAverageAmount);
        String tposAverage = AmountFormatter.formatChineseAmountShort(tposAverageAmount);
        String eposAverageCount = AmountFormatter.formatChineseAmountShort(eposAverageCountAmount);
        String tposAverageCount = AmountFormatter.formatChineseAmountShort(tposAverageCountAmount);
        eposTotalIcon.setText(AmountFormatter.formatAmountString(eposTotal.split("-")[0]));
        tposTotalIcon.setText(AmountFormatter.formatAmountString(tposTotal.split("-")[0]));
        eposAverageIcon.setText(AmountFormatter.formatAmountString(eposAverage.split("-")[0]));
        tposAverageIcon.setText(AmountFormatter.formatAmountString(tposAverage.split("-")[0]));
        eposAverageCountIcon.setText(AmountFormatter.formatAmountString(eposAverageCount.split("-")[0]));
        tposAverageCountIcon.setText(AmountFormatter.formatAmountString(tposAverageCount.split("-")[0]));

        // Hints appear only above 10000, so an amount of exactly 10000 shows no hint. The hint's
        // listener also ignores anything under 10000.
        eposTotalHint.setVisibility(eposTotalAmount > 10000 ? View.VISIBLE : View.GONE);
        tposTotalHint.setVisibility(tposTotalAmount > 10000 ? View.VISIBLE : View.GONE);
        eposAverageHint.setVisibility(eposAverageAmount > 10000 ? View.VISIBLE : View.GONE);
        tposAverageHint.setVisibility(tposAverageAmount > 10000 ? View.VISIBLE : View.GONE);
        eposAverageCountHint.setVisibility(eposAverageCountAmount > 10000 ? View.VISIBLE : View.GONE);
        tposAverageCountHint.setVisibility(tposAverageCountAmount > 10000 ? View.VISIBLE : View.GONE);
        // Suffix part of each short amount, taken from the same split as the value above.
        eposTotalSuffixText.setText(eposTotal.split("-")[1]);
        tposTotalSuffixText.setText(tposTotal.split("-")[1]);
        eposAverageSuffixText.setText(eposAverage.split("-")[1]);
        tposAverageSuffixText.setText(tposAverage.split("-")[1]);
        eposAverageCountSuffixText.setText(eposAverageCount.split("-")[1]);
        tposAverageCountSuffixText.setText(tposAverageCount.split("-")[1]);

        // Average card count text: above 0 and below 1 shows <1, exactly 1 shows 1, above 1 shows
        // the digits before the decimal point, and 0 or below shows 0. For 3.7 the string form is
        // cut at '.', giving 3.
        Double yes0 = new Double(item.getEposAverageCardTransNum());
        Double no0 = new Double("0");
        Double no1 = new Double("1");
        // compareTo returns a negative number, zero or a positive number, so result0 > 0 means
        // above 0, and result1 places the value against 1.
        int result0 = yes0.compareTo(no0);
        int result1 = yes0.compareTo(no1);
        //大于0
        if (result0 > 0) {
            //小于
            if (result1 < 0) {
                eposCardNumText.setText("<1");
            } else if (result1 > 0) {
                // The integer part is taken by cutting the text, so 2.9 shows 2, not 3.
                if (String.valueOf(item.getEposAverageCardTransNum()).indexOf(".") != -1) {
                    String SubCount = String.valueOf(item.getEposAverageCardTransNum()).substring(0, String.valueOf(item.getEposAverageCardTransNum()).indexOf("."));
                    eposCardNumText.setText(SubCount);
                } else {
                    eposCardNumText.setText(String.valueOf(item.getEposAverageCardTransNum()));
                }
            } else {
                eposCardNumText.setText("1");
            }
        } else {
            eposCardNumText.setText("0");
        }

        // Same rules as the epos count above, applied to the tpos value.
        Double tposCardNumValue = new Double(item.getTposAverageCardTransNum());
        Double tposNo0 = new Double("0");
        Double tposNo1 = new Double("1");
        int tposResult0 = tposCardNumValue.compareTo(tposNo0);
        int tposResult1 = tposCardNumValue.compareTo(tposNo1);
        //大于0
        if (tposResult0 > 0) {
            //小于
            if (tposResult1 < 0) {
                tposCardNumText.setText("<1");
            } else if (tposResult1 > 0) {
                if (String.valueOf(item.getTposAverageCardTransNum()).indexOf(".") != -1) {
                    String tposSubCount = String.valueOf(item.getTposAverageCardTransNum()).substring(0, String.valueOf(item.getTposAverageCardTransNum()).indexOf("."));
                    tposCardNumText.setText(tposSubCount);
                } else {
                    tposCardNumText.setText(String.valueOf(item.getTposAverageCardTransNum()));
                }
            } else {
                tposCardNumText.setText("1");
            }
        } else {
            tposCardNumText.setText("0");
        }
        // Each hint gets its own listener holding this row's amount and value view.
        bindAmountHint(eposTotalHint, eposTotalAmount, eposTotalIcon);
        bindAmountHint(tposTotalHint, tposTotalAmount, tposTotalIcon);
        bindAmountHint(eposAverageHint, eposAverageAmount, eposAverageIcon);
        bindAmountHint(tposAverageHint, tposAverageAmount, tposAverageIcon);
        bindAmountHint(eposAverageCountHint, eposAverageCountAmount, eposAverageCountIcon);
        bindAmountHint(tposAverageCountHint, tposAverageCountAmount, tposAverageCountIcon);
        // Forwards the partner's id, name, icon and phone from the item captured for this row.
        copartnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onCopartnerClick(view, item.getCopartnerId(), item.getCopartnerName(), item.getHeadIcon(), item.getCopartnerPhone());
                }
            }
        });
        // Same data as the partner click, delivered through onSubordinateClick.
        merchantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onSubordinateClick(view, item.getCopartnerId(), item.getCopartnerName(), item.getHeadIcon(), item.getCopartnerPhone());
                }
            }
        });
    }

    /**
     * Can be set or replaced at any time, since clicks read it when they happen.
     */
    public void setRecyclerViewOnItemClickListener(AnalysisItemClickListener recyclerViewItemClickListener) {
        this.itemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Both callbacks carry the same partner data; they differ only in which area was tapped.
     */
    public interface AnalysisItemClickListener {
        void onCopartnerClick(View view, String copartnerId, String copartnerName, String headIcon, String copartnerPhone);

        void onSubordinateClick(View view, String copartnerId, String copartnerName, String headIcon, String copartnerPhone);
    }
}
