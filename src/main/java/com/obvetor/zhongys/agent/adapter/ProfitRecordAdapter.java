/*
 * Binds flow-profit record rows: the merchant name, machine SN and type, deduction time, profit
 * amount and credit status. It also adjusts margins so that the first row has extra top spacing.
 * Whole-row taps reach the listener set with setRecyclerViewOnItemClickListener, through a
 * BaseFragment.ViewClickListener created on each bind.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GDataFlowbackModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ProfitRecordAdapter extends BaseRecyclerAdapter<GDataFlowbackModel.DataDTO.RowsDTO> {
    private OnItemClickListener listener;
    
    public ProfitRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        View bgView = holder.getView(R.id.ll_content);
        // The cast to RecyclerView.LayoutParams requires ll_content's layout params to be of that
        // type. setMargins then changes that params object in place.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) bgView.getLayoutParams();
        int margin = DensityUtils.dp2px(mContext, 14.0F);
        // The first row gets a 12dp top margin and every other row gets 0. All rows get 14dp on
        // both sides and 10dp below. Both branches set every margin, because a recycled holder may
        // last have been bound at position 0.
        if (position == 0) {
            lp.setMargins(margin, DensityUtils.dp2px(mContext, 12.0F), margin, DensityUtils.dp2px(mContext, 10.0F));
        } else {
            lp.setMargins(margin, 0, margin, DensityUtils.dp2px(mContext, 10.0F));
        }

        GDataFlowbackModel.DataDTO.RowsDTO dataBean = mDataList.get(position);

        TextView amountText = (IconFontTextView) holder.getView(R.id.tv_profit_amount);
        TextView userInfoText = holder.getView(R.id.tv_name);
        TextView orderNumText = holder.getView(R.id.tv_order_num);
        TextView createTimeText = holder.getView(R.id.tv_create_time);
        TextView machineInfoText = holder.getView(R.id.tv_machine_info);

        userInfoText.setText("商户名称：" + dataBean.getMerName());
        // 机器信息显示
        machineInfoText.setText("机具："  + dataBean.getSnCode() + "(" + (dataBean.getMachineType() == 4 ? "电签机" : "传统机") + ")");
        // A null or empty time shows "-". Otherwise every hyphen becomes a dot, so yyyy-MM-dd
        // HH:mm:ss shows as yyyy.MM.dd HH:mm:ss.
        createTimeText.setText("扣取时间：" + (!TextUtils.isEmpty(dataBean.getTransTime()) ? dataBean.getTransTime().replaceAll("-", ".") : "-"));
        // 显示流量分润金额
        amountText.setText("¥" + AmountFormatter.formatAmount(dataBean.getFlowRealProfit()));
        // 显示入账状态
        orderNumText.setText(dataBean.getCreditStatus() == 0 ? "待入账" : "已入账");
        // The position is captured at bind time and passed unchanged to the listener.
        holder.itemView.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_profit_record_item;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public void setRecyclerViewOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
