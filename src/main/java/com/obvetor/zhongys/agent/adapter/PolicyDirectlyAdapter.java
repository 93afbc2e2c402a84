/*
 * Binds one policy row per machine. Each row shows the SN with a machine-type suffix, a
 * standard-reaching status, and amounts. getTransCardAuth picks the layout: the value 2 shows
 * ll_true, the audit cycle and four authenticated and unauthenticated card amounts. Any other
 * value shows ll_no with the activity cycle, the stage amount, and the traded and remaining
 * amounts. getReachStandardStatus picks between the remaining days in red, 已达标 in green and 未达标 in
 * red.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.PolicyDirectlyDTO;


import log.Logger;

public class PolicyDirectlyAdapter extends BaseRecyclerAdapter<PolicyDirectlyDTO.DataDTO.RowsDTO> {
    /**
     * Kept to resolve color resources while binding rows.
     */
    Context context;

    public PolicyDirectlyAdapter(Context context, boolean isPolicySubordinate) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        PolicyDirectlyDTO.DataDTO.RowsDTO dataBean = mDataList.get(position);
        LinearLayout llItem = holder.getView(R.id.ll_item);

        TextView tv_sn = holder.getView(R.id.tv_sn_code);
        TextView tv_pending = holder.getView(R.id.tv_pending);
        TextView tv_remain_day = holder.getView(R.id.tv_remain_day);
        TextView tv_activity_cycle = holder.getView(R.id.tv_activity_cycle);
        TextView tv_reach_standard_num = holder.getView(R.id.tv_reach_standard_num);
        TextView tv_remain_num = holder.getView(R.id.tv_remain_num);

        LinearLayout llno = holder.getView(R.id.ll_no);//未认证布局
        LinearLayout lltrue = holder.getView(R.id.ll_true);//已认证布局
        TextView tv_audit_cycle = holder.getView(R.id.tv_audit_cycle);

        TextView tv_ures_cash  = holder.getView(R.id.tv_ures_cash);//未认证达标额度
        TextView tv_utrade_amount  = holder.getView(R.id.tv_utrade_amount);//未认证交易额度
        TextView tv_audit_cash  = holder.getView(R.id.tv_audit_cash);//已认证达标额度
        TextView tv_trade_amount  = holder.getView(R.id.tv_trade_amount);//已认证交易额度


        // Visibility is set in both branches because holders are recycled; a holder last bound to
        // an authenticated machine would otherwise keep ll_true visible.
        if (dataBean.getTransCardAuth() != 2) {//未认证机具
            llno.setVisibility(View.VISIBLE);
            lltrue.setVisibility(View.GONE);
            tv_audit_cycle.setVisibility(View.GONE);
        }else{
            llno.setVisibility(View.GONE);
            lltrue.setVisibility(View.VISIBLE);
            tv_audit_cycle.setVisibility(View.VISIBLE);
        }

        Logger.log("itemitemitem="+dataBean.getTransCardAuth());

        // Machine type 2 gets the 传统机 suffix, and every other value gets 电签机.
        tv_sn.setText(dataBean.getSnCode() + (dataBean.getMachineType() == 2 ? "(传统机)" : "(电签机)"));

        // Example: status 0 with a remaining day count of 5 shows tv_pending and a red 5天.
        if (dataBean.getReachStandardStatus() == 0) {
            tv_pending.setVisibility(View.VISIBLE);
            tv_remain_day.setText(dataBean.getRemainDay()+  "天");
            tv_remain_day.setTextColor(context.getResources().getColor(R.color.color_ff5151));
        } else if (dataBean.getReachStandardStatus() == 1) {//已达标
            tv_pending.setVisibility(View.GONE);
            tv_remain_day.setText("已达标");
            tv_remain_day.setTextColor(context.getResources().getColor(R.color.color_0CC685));

        } else if (dataBean.getReachStandardStatus() == 2){//未达标
            tv_pending.setVisibility(View.GONE);
            tv_remain_day.setText("未达标");
            tv_remain_day.setTextColor(context.getResources().getColor(R.color.color_ff5151));
        }

        // This is the same test as above, so the fields filled here belong to whichever layout was
        // just made visible.
        if (dataBean.getTransCardAuth() == 2) {//已认证机具
            tv_audit_cycle.setText("考核周期"+DateUtils2.formatDateDots(dataBean.getActivityStartTime())+"-"+DateUtils2.formatDateDots(dataBean.getActivityEndTime()));
            // Each amount is formatted with formatAmount and given the 元 suffix.
            tv_audit_cash.setText(AmountFormatter.formatAmount(dataBean.getAuthCardReachStandardAmount())+"元");
            tv_trade_amount.setText(AmountFormatter.formatAmount(dataBean.getMachineAuthCardTransAmount())+"元");
            tv_ures_cash.setText(AmountFormatter.formatAmount(dataBean.getUnauthCardReachStandardAmount())+"元");
            tv_utrade_amount.setText(AmountFormatter.formatAmount(dataBean.getMachineUnauthCardTransAmount())+"元");
        } else {//未认证机具
            tv_activity_cycle.setText(DateUtils2.formatDateDots(dataBean.getActivityStartTime()) + "-" + DateUtils2.formatDateDots(dataBean.getActivityEndTime()));
            // This branch uses formatAmountString. Example: a traded amount X and a remaining
            // amount Y display as X元  (剩余Y元), with two spaces before the bracket.
            tv_reach_standard_num.setText(AmountFormatter.formatAmountString(dataBean.getStageReachStandardAmount()) + "元");
            tv_remain_num.setText(AmountFormatter.formatAmountString(dataBean.getMachineTransAmount())+"元  (剩余"+ AmountFormatter.formatAmountString(dataBean.getRemainAmount())+"元)");
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_directly_item;
    }
}
