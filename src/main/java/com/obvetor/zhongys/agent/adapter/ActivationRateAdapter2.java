/*
 * Fills each row of a partner activation list with an avatar, name, masked phone and, for EPOS and
 * TPOS terminals, the activation rate, activated count, total count and today's activations. The
 * constructor loads one bold digit font from assets, and every bind applies it to the eight
 * numeric views. onBindItem reads the row model from items at the given position. Image loading
 * casts the stored context to Activity, so the adapter must be built with an Activity.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;
import com.obvetor.zhongys.agent.R;


public class ActivationRateAdapter2 extends BaseRecyclerAdapter<GActivationRateListModel.DataDTO.RowsDTO> {
    Typeface typeface;
    Context context;

    public ActivationRateAdapter2(Context context) {
        super(context);
        this.context = context;
        // Loaded once here and reused for every row, so binding never reopens the asset; a missing
        // font file makes construction fail.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_analysis_activation_rate2;
    }

    @Override
    public void onBindItem(ViewHolder h, int position) {
        GActivationRateListModel.DataDTO.RowsDTO data = items.get(position);
        LinearLayout layoutItem = h.getView(R.id.layout_item);

        // Sets 12dp side margins and a 10dp gap. Only the first row gets a 10dp top margin, so the
        // list does not touch its container; later rows rely on the bottom margin of the row above
        // for spacing.
        int padding = DensityUtils.dpToPx(context, 12);
        int padding2 = DensityUtils.dpToPx(context, 10);
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
        // Both branches set all four margins because holders are recycled; otherwise a holder
        // first bound at position 0 would keep its top margin when reused lower down.
        if(position==0){
            layoutParams.setMargins(padding, padding2, padding, padding2);
        }else{
            layoutParams.setMargins(padding, 0, padding, padding2);
        }

        layoutItem.setBackgroundResource(R.drawable.analysis_bg_edit_layout);

        ImageView userHead = h.getView(R.id.image_view_avatar);
        TextView userName = h.getView(R.id.tv_name);
        TextView userPhone = h.getView(R.id.tv_number);
        TextView EPosActivationRate = h.getView(R.id.EPos_Activation_Rate);
        TextView TPosActivationRate = h.getView(R.id.TPos_Activation_Rate);
        TextView activationTextViewAPOS = h.getView(R.id.activation_text_view_APOS);
        TextView activationTextViewPOS = h.getView(R.id.activation_text_view_POS);
        TextView totalTextViewAPOS = h.getView(R.id.total_text_view_APOS);
        TextView totalTextViewPOS = h.getView(R.id.total_text_view_POS);
        TextView ActivationTodayEPos = h.getView(R.id.Activation_Today_EPos);
        TextView ActivationTodayTPos = h.getView(R.id.Activation_Today_TPos);


        EPosActivationRate.setTypeface(typeface);
        TPosActivationRate.setTypeface(typeface);
        activationTextViewAPOS.setTypeface(typeface);
        activationTextViewPOS.setTypeface(typeface);
        totalTextViewAPOS.setTypeface(typeface);
        totalTextViewPOS.setTypeface(typeface);
        ActivationTodayEPos.setTypeface(typeface);
        ActivationTodayTPos.setTypeface(typeface);
        // A null or empty image URL shows the default picture instead. Setting it explicitly also
        // replaces an avatar left from the holder's previous row.
        if (!TextUtils.isEmpty(data.getCopartnerImg())) {
            ImageLoader.loadImage((Activity) context, data.getCopartnerImg(), userHead);//头像
        } else {
            userHead.setImageResource(R.mipmap.course_default_img);
        }
        userName.setText(data.getCopartnerInfo());
        userPhone.setText(PaymentUtils.maskMiddleChars(data.getCopartnerPhone()));
        EPosActivationRate.setText(AmountFormatter.formatAmount(data.getEposActivationRate()));
        TPosActivationRate.setText(AmountFormatter.formatAmount(data.getTposActivationRate()));
        // Appending an empty string turns each count into text, so setText receives a CharSequence
        // and not a number.
        activationTextViewAPOS.setText(data.getEposActivationNum() + "");
        activationTextViewPOS.setText(data.getTposActivationNum() + "");
        totalTextViewAPOS.setText(data.getEposTotalNum() + "");
        totalTextViewPOS.setText(data.getTposTotalNum() + "");
        ActivationTodayEPos.setText(data.getEposActivationNumDay() + "");
        ActivationTodayTPos.setText(data.getTposActivationNumDay() + "");


    }


}
