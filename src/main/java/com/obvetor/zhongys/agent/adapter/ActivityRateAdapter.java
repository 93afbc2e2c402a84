/*
 * Binds one row per copartner in an activity-rate list. It shows the avatar, the name with its
 * code, and the masked phone. It also shows the active rate, the active machine count and the
 * total machine count for the two machine kinds. The rateType field picks the day, week or month
 * figures and the matching titles on every bind. Rows for direct partners swap the subordinate
 * count for an agent-level label and a level mark. Taps on that label or on the link area reach
 * the PartnerClickListener as a copartner id, after a fast-click check.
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
import com.obvetor.zhongys.agent.activity.analysis.model.GActivityRateListModel;
import com.obvetor.zhongys.agent.dto.UserInfo;


public class ActivityRateAdapter extends BaseRecyclerAdapter<GActivityRateListModel.DataDTO.RowsDTO> {
    /**
     * Receives the copartner id when a row's agent-level label or link area is tapped; while it is
     * null, taps do nothing.
     */
    private PartnerClickListener l;

    Context context;
    /**
     * Selects the period: 1 reads the daily figures and titles, 2 the weekly ones, and any other
     * value the monthly ones.
     */
    int rateType;
    Typeface typeface;
    public ActivityRateAdapter(Context context, int rateType) {
        super(context);
        this.context=context;
        this.rateType=rateType;
        // Loaded once per adapter and shared by the six numeric views of every row, instead of
        // being read from assets on each bind.
        typeface = Typeface.createFromAsset(context.getAssets(),"fonts/DIN Alternate Bold.ttf");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_subordinate_activity_rate;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final GActivityRateListModel.DataDTO.RowsDTO dataDTO = mDataList.get(position);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        TextView value = holder.getView(R.id.partner_name);
        //下级商户数量布局
        RelativeLayout lower_level_partner_num_layout = holder.getView(R.id.lower_level_partner_num_layout);
        TextView lower_level_partner_num = holder.getView(R.id.lower_level_partner_num);
        TextView tv_rate_title = holder.getView(R.id.tv_rate_title);
        TextView tv_month_machine_title = holder.getView(R.id.tv_month_machine_title);
        TextView tv_machine_income_title = holder.getView(R.id.tv_machine_income_title);
        TextView tv_partner_agent_level = holder.getView(R.id.tv_partner_agent_level);
        TextView partner_level_mark = holder.getView(R.id.partner_level_mark);
        TextView partner_phone = holder.getView(R.id.partner_phone);
        LinearLayout partner_link_layout = holder.getView(R.id.partner_link_layout);
        TextView ep_live_rate = holder.getView(R.id.ep_live_rate);
        TextView tp_live_rate = holder.getView(R.id.tp_live_rate);
        TextView ep_live_num = holder.getView(R.id.ep_live_num);
        TextView tp_live_num = holder.getView(R.id.tp_live_num);
        TextView ep_sn_total = holder.getView(R.id.ep_sn_total);
        TextView tp_sn_total = holder.getView(R.id.tp_sn_total);
        ep_live_rate.setTypeface(typeface);
        tp_live_rate.setTypeface(typeface);
        ep_live_num.setTypeface(typeface);
        tp_live_num.setTypeface(typeface);
        ep_sn_total.setTypeface(typeface);
        tp_sn_total.setTypeface(typeface);
        //动态根据类型设置标题
        tv_rate_title.setText(rateType==1?"昨日活跃率":rateType==2?"上周活跃率":"上月活跃率");
        tv_month_machine_title.setText(rateType==1?"昨日活跃机具":rateType==2?"上周活跃机具":"上月活跃机具");


        if (!TextUtils.isEmpty(dataDTO.getHeadIcon())) {
            // The cast needs the constructor's context to be an Activity; any other Context throws
            // ClassCastException here once a row has a non-empty icon.
            ImageLoader.loadImage((Activity) context, dataDTO.getHeadIcon(), ivIcon);
        } else {
            ivIcon.setImageResource(R.drawable.default_image);
        }

        // A row is a direct partner when its level is exactly one above the signed-in user's
        // level, e.g. user level 2 and partner level 3. Direct partners hide the subordinate count
        // and show the agent-level label and level mark; other rows get the reverse.
        if (UserInfo.getInstance().getPlatformLevel()+1==dataDTO.getCopartnerLevel()){
            //直属合伙人，隐藏下级商户
            lower_level_partner_num_layout.setVisibility(View.GONE);
        }else {
            lower_level_partner_num_layout.setVisibility(View.VISIBLE);
            lower_level_partner_num.setText(dataDTO.getSubordinateCopartner());
        }

        tv_partner_agent_level.setVisibility(UserInfo.getInstance().getPlatformLevel()+1==dataDTO.getCopartnerLevel()?View.VISIBLE:View.GONE);

        value.setText(dataDTO.getCopartnerName() + "(" + dataDTO.getCopartnerCode() + ")");
        // Only a masked form of the phone is displayed, produced by PaymentUtils.maskMiddleChars.
        partner_phone.setText(PaymentUtils.maskMiddleChars(dataDTO.getCopartnerPhone()));

        partner_level_mark.setVisibility(UserInfo.getInstance().getPlatformLevel()+1==dataDTO.getCopartnerLevel()?View.VISIBLE:View.GONE);
        //设置活跃率
        ep_live_rate.setText(AmountFormatter.formatAmount(rateType==1?dataDTO.getEposDayPosLiveRate():rateType==2?dataDTO.getEposWeekPosLiveRate():dataDTO.getEposMonthPosLiveRate()));
        tp_live_rate.setText(AmountFormatter.formatAmount(rateType==1?dataDTO.getTposDayPosLiveRate():rateType==2?dataDTO.getTposWeekPosLiveRate():dataDTO.getTposMonthPosLiveRate()));
        //设置活跃机具数量
        ep_live_num.setText((rateType==1?dataDTO.getEposDayPosLiveNum():rateType==2?dataDTO.getEposWeekPosLiveNum():dataDTO.getEposMonthPosLiveNum())+"");
        tp_live_num.setText((rateType==1?dataDTO.getTposDayPosLiveNum():rateType==2?dataDTO.getTposWeekPosLiveNum():dataDTO.getTposMonthPosLiveNum())+"");
        ep_sn_total.setText(dataDTO.getEposSnTotalNum()+"");
        tp_sn_total.setText(dataDTO.getTposSnTotalNum()+"");


        // Handlers are set on each bind so they capture this row's data and position, replacing
        // the ones a recycled holder carried from an earlier row.
        tv_partner_agent_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPartnerClick(dataDTO, position, v);
            }
        });

        partner_link_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPartnerLinkClick(dataDTO, position, v);
            }
        });

    }

    /**
     * 点击事件回掉
     */
    public interface PartnerClickListener {
       void onPartnerClick(View view, String copartnerId, int position);
    }

    public void setListener(PartnerClickListener listener) {
        this.l = listener;
    }

    /**
     * Affects only rows bound after the call; nothing is notified here, so the caller must refresh
     * the list for visible rows to change.
     */
    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    /**
     * Does nothing without a listener; with one, a click that ClickGuard reports as fast is
     * dropped before the copartner id is passed on.
     */
    private void onPartnerClick(GActivityRateListModel.DataDTO.RowsDTO dataDTO, int position, View view){
        if (l != null){
            if (ClickGuard.isFastClick()) {
                return;
            }
            l.onPartnerClick(view, dataDTO.getCopartnerId(),position);
        }
    }

    /**
     * Forwards exactly as onPartnerClick does and to the same listener method, so the listener
     * tells the two sources apart only by the view argument.
     */
    private void onPartnerLinkClick(GActivityRateListModel.DataDTO.RowsDTO dataDTO, int position, View view){
        if (l != null){
            if (ClickGuard.isFastClick()) {
                return;
            }
            l.onPartnerClick(view, dataDTO.getCopartnerId(),position);
        }
    }
}
