/*
 * Binds one row per activation-rate record: the epos and tpos rates and counts, an avatar, and a
 * masked phone number. Which parts of the row show depends on comparing the row's platform level
 * with the signed-in user's level. The base adapter supplies mDataList and calls onBindItem for
 * each position with a holder built from getLayoutId. A row whose level is exactly one above the
 * user's shows the grade tip and the arrow and hides the subordinate block; every other row does
 * the reverse. Taps on the arrow go through onRateClick, which drops rapid repeats before reaching
 * the listener set with setOnItemClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GActivationRateListModel;
import com.obvetor.zhongys.agent.dto.UserInfo;


/**
 * 激活率列表
 */
public class ActivationRateAdapter extends BaseRecyclerAdapter<GActivationRateListModel.DataDTO.RowsDTO> {
    Context context;
    /**
     * Loaded once in the constructor and then reused for every bound row, so binding never reads
     * the font asset again.
     */
    Typeface typeface;
    private OnCopartnerClickListener listener;

    public ActivationRateAdapter(Context context) {
        super(context);
        this.context = context;
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN Alternate Bold.ttf");
    }

    /**
     * Ignores the tap when no listener is set or when ClickGuard reports a fast click, so a quick
     * double tap reports the copartner id once.
     */
    private void onRateClick(GActivationRateListModel.DataDTO.RowsDTO rowsDTO, int position, View view) {
        if (listener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            listener.onCopartnerClick(view, rowsDTO.getCopartnerId(),position);
        }
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        GActivationRateListModel.DataDTO.RowsDTO bean = mDataList.get(position);

        // 获取视图控件
        ImageView copartnerImgIv = holder.getView(R.id.iv_copartner_head_icon);
        TextView copartnerNameTv = holder.getView(R.id.tv_copartner_name);
        TextView tvGradeTip = holder.getView(R.id.tv_grade_tip);
        TextView copartnerPhoneTv = holder.getView(R.id.tv_copartner_phone);
        TextView rightArrowTv = holder.getView(R.id.iv_right_arrow);
        TextView liveRateEposTv = holder.getView(R.id.tv_live_rate_epos);
        TextView liveRateTposTv = holder.getView(R.id.tv_live_rate_tpos);
        TextView activeCountEposTv = holder.getView(R.id.tv_active_count_epos);
        TextView activeCountTposTv = holder.getView(R.id.tv_active_count_tpos);
        TextView totalCountEposTv = holder.getView(R.id.tv_total_count_epos);
        TextView totalCountTposTv = holder.getView(R.id.tv_total_count_tpos);
        LinearLayout llBelowInfo = holder.getView(R.id.ll_below_info);
        TextView tvBelowNum = holder.getView(R.id.tv_below_num);
        TextView eposDayCountTv = holder.getView(R.id.tv_day_count_epos);
        TextView tposDayCountTv = holder.getView(R.id.tv_day_count_tpos);

        // Applied on every bind to the eight numeric views, so each recycled holder carries the
        // same font.
        liveRateEposTv.setTypeface(typeface);
        liveRateTposTv.setTypeface(typeface);
        activeCountEposTv.setTypeface(typeface);
        activeCountTposTv.setTypeface(typeface);
        totalCountEposTv.setTypeface(typeface);
        totalCountTposTv.setTypeface(typeface);
        eposDayCountTv.setTypeface(typeface);
        tposDayCountTv.setTypeface(typeface);

        // 头像显示
        if (!TextUtils.isEmpty(bean.getCopartnerImg())) {
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context; any other context throws ClassCastException here whenever a row has an
            // image.
            ImageLoader.loadAvatar((Activity) context, bean.getCopartnerImg(), copartnerImgIv);
        } else {
            copartnerImgIv.setImageResource(R.mipmap.head_default);
        }

        // Example: for a user at level 2, a row at level 3 hides the subordinate block, while a
        // row at level 4 or level 2 shows it with its subordinate count.
        if(UserInfo.getInstance().getPlatformLevel()+1 == bean.getPlatformLevel()){
            llBelowInfo.setVisibility(View.GONE);
        }else {
            llBelowInfo.setVisibility(View.VISIBLE);
            tvBelowNum.setText(bean.getSubordinateCopartner());
        }

        // 基础信息绑定
        copartnerNameTv.setText(bean.getCopartnerInfo());
        copartnerPhoneTv.setText(PaymentUtils.maskMiddleChars(bean.getCopartnerPhone()));
        // The same level test decides both views, so the grade tip and the arrow appear only on
        // rows whose subordinate block is hidden.
        tvGradeTip.setVisibility(UserInfo.getInstance().getPlatformLevel()+1 == bean.getPlatformLevel()?View.VISIBLE:View.GONE);
        rightArrowTv.setVisibility(UserInfo.getInstance().getPlatformLevel()+1 == bean.getPlatformLevel()?View.VISIBLE:View.GONE);

        // 数据字段绑定
        liveRateEposTv.setText(AmountFormatter.formatAmount(bean.getEposActivationRate()));
        liveRateTposTv.setText(AmountFormatter.formatAmount(bean.getTposActivationRate()));
        // Counts are turned into strings by concatenation, while the rates go through
        // AmountFormatter.
        activeCountEposTv.setText(bean.getEposActivationNum() + "");
        activeCountTposTv.setText(bean.getTposActivationNum() + "");
        totalCountEposTv.setText(bean.getEposTotalNum() + "");
        totalCountTposTv.setText(bean.getTposTotalNum() + "");
        eposDayCountTv.setText(bean.getEposActivationNumDay() + "");
        tposDayCountTv.setText(bean.getTposActivationNumDay() + "");

        // Reset on every bind, because a recycled holder would otherwise keep a lambda holding an
        // earlier row's bean and position.
        rightArrowTv.setOnClickListener(v -> onRateClick(bean, position, v));
    }

    public void setOnItemClickListener(OnCopartnerClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getLayoutId() {
        return R.layout.holder_activation_rate_item;
    }


    /**
     * Receives the tapped arrow view, the row's copartner id and the adapter position it was bound
     * at.
     */
    public interface OnCopartnerClickListener {
        void onCopartnerClick(View view, String id,int position);
    }
}
