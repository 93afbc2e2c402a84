/*
 * Binds each fund-change row: an optional icon, the funds type text at 14 dip, an optional tusn
 * line, the change time, and a signed yuan amount colored by direction. Rows whose funds type is 7
 * or 8 and that have remarks show a remarks button. That button opens a centered dialog, 80% of
 * the screen width, holding the remark text. The dialog field holds only the most recently opened
 * dialog, and its tv_cancel view dismisses it.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.ImageLoader;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GTransationDetailsModel;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class TransactionDetailAdapter extends BaseRecyclerAdapter<GTransationDetailsModel.DataDTO.RowsDTO> {
    Context context;

    public TransactionDetailAdapter(Context context) {
        super(context);
        this.context = context;
    }


    Dialog dialog;

    /**
     * Each call builds a new dialog and stores it in the shared field. Because it is not
     * cancelable, back presses and outside taps leave it open, and only tv_cancel closes it.
     */
    private void showRemarkDialog(String remarks) {
        dialog = new Dialog(context, 2131820837);
        View view = View.inflate(context, 2131427661, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(2131821606);
        // Requires the context to be an Activity. The int cast truncates, so a screen width of
        // 1081 gives 864.8 and then a dialog width of 864.
        int width = (int) (DensityUtils.getScreenWidth((Activity) context) * 0.8);

        window.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The text is filled in after show(); the views belong to the inflated layout, so the
        // order does not matter.
        TextView content = view.findViewById(R.id.tx_rule);
        content.setText(remarks);
        TextView confirm = view.findViewById(R.id.tv_cancel);

        confirm.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        TextView remarks = holder.getView(R.id.tv_btnremake);
        TextView business = holder.getView(R.id.list_name);
        TextView sn = holder.getView(R.id.sn);
        ImageView business_icon = holder.getView(R.id.image_bg);
        GTransationDetailsModel.DataDTO.RowsDTO rowsDTO = items.get(position);
        // With no icon, nothing is loaded, so the image view keeps whatever it held before.
        if(!TextUtils.isEmpty(rowsDTO.getIcon())){
            ImageLoader.loadImage(context,rowsDTO.getIcon(),business_icon);
        }
        // The funds type arrives as a string and is parsed twice; a non-numeric value throws
        // NumberFormatException. Type "8" with remarks "x" shows the button, while type "3" always
        // hides it.
        if (Integer.parseInt(rowsDTO.getFundsType()) == 7 || Integer.parseInt(rowsDTO.getFundsType()) == 8) {
            if (!TextUtils.isEmpty(rowsDTO.getRemarks())) {
                remarks.setVisibility(View.VISIBLE);
            } else {
                remarks.setVisibility(View.GONE);
            }
        } else {
            remarks.setVisibility(View.GONE);
        }
        String bus = rowsDTO.getFundsTypeTxt();
        String sns;
        // Null or empty SN is normalized to "", so the check below only needs isEmpty.
        if (TextUtils.isEmpty(rowsDTO.getSn())){
            sns ="";
        }else{
            sns =rowsDTO.getSn();
        }

        SpannableStringBuilder style = new SpannableStringBuilder();
        // Concatenating with "" means a null type text is shown as "null" rather than throwing.
        SpannableString spannableString = new SpannableString("" + bus);
        // 设置文字大小
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        style.append(spannableString);
        business.setText(style);
        business.setIncludeFontPadding(false);
        if(TextUtils.isEmpty(sns)){
            sn.setVisibility(View.GONE);
        }else{
            sn.setVisibility(View.VISIBLE);
            // Shown with a literal "tusn:" prefix, for example SN 123 becomes "tusn:123".
            sn.setText("tusn:"+sns);
        }
        ((TextView) holder.getView(R.id.list_time)).setText(rowsDTO.getChangeTime());
        TextView growth = holder.getView(R.id.list_money);
        // Only change types 1 and 2 set the amount text and color. Type 1 prefixes "+" and type 2
        // prefixes "-" to the formatted amount, so 12.5 with type 2 shows "-" + formatAmount(12.5)
        // + "元".
        if (rowsDTO.getChangeType() == 1) {
            growth.setText("+" + AmountFormatter.formatAmount(rowsDTO.getChangeAmount().doubleValue()) + "元");
            growth.setTextColor(context.getResources().getColor(2131034988));
        } else if (rowsDTO.getChangeType() == 2) {
            growth.setText("-" + AmountFormatter.formatAmount(rowsDTO.getChangeAmount().doubleValue()) + "元");
            growth.setTextColor(context.getResources().getColor(2131034992));
        }


        // Attached to every row, but the dialog can only be reached where the remarks view was
        // made visible above.
        remarks.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                showRemarkDialog(rowsDTO.getRemarks());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131428118;
    }
}
