/*
 * Binds flow-charge detail rows. Each row shows the business name with its dm code, the SN, two
 * timestamps, a formatted price, and two captions that are set to fixed frozen-time and
 * frozen-amount labels. Taps on the name or on the SN both reach the single OnTextClickListener
 * with the row position, through onNameClick and onSnClick.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.dto.GFlowChargeDetailsModel;


public class FlowChargeAdapter extends BaseRecyclerAdapter<GFlowChargeDetailsModel.DataDTO.RowsDTO> {

    private OnTextClickListener listener;
    public FlowChargeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        TextView freezeTimeTypeTv = holder.getView(R.id.tv_freeze_time_type);
        TextView freezeAmoutTypeTv = holder.getView(R.id.tv_freeze_amout_type);

        TextView tvNamr = holder.getView(R.id.tv_name);
        TextView tvSn = holder.getView(R.id.tv_sn);
        TextView tvRegisterTime = holder.getView(R.id.time);
        TextView tvUpdateTime = holder.getView(R.id.tv_update_time);
        TextView tvMoneyPrice = holder.getView(R.id.tv_money_price);

        // These captions are written on every bind, so the fixed labels replace whatever text the
        // two views held.
        freezeTimeTypeTv.setText("冻结时间：");
        freezeAmoutTypeTv.setText("冻结金额：");

        GFlowChargeDetailsModel.DataDTO.RowsDTO dataBean = mDataList.get(position);

        // Example: a business name A with dm code 01 displays as A(01).
        tvNamr.setText(dataBean.getBusinessName() + "(" + dataBean.getDmCode() + ")");
        tvSn.setText(dataBean.getSn());
        // The view with id time shows the bound time, and tv_update_time shows the create time;
        // both use formatDateTimeDots.
        tvRegisterTime.setText(DateUtils2.formatDateTimeDots(dataBean.getBoundTime()));
        tvUpdateTime.setText(DateUtils2.formatDateTimeDots(dataBean.getCreateTime()));
        tvMoneyPrice.setText(AmountFormatter.formatAmount(dataBean.getPrice()));

        // Both listeners are set again on each bind, so a recycled holder reports its current
        // position and not an earlier one.
        tvNamr.setOnClickListener(v -> onNameClick(position, v));
        tvSn.setOnClickListener(v -> onSnClick(position, v));
    }

    /**
     * 处理姓名点击
     * @param position 点击的位置
     * @param view 文本视图
     */
    private void onNameClick(int position, View view) {
        if (listener != null) {
            // The cast to TextView holds because only the tvNamr and tvSn listeners route here.
            listener.onTextClick((TextView) view, position);
        }
    }

    /**
     * 处理SN编号点击
     * @param position 点击的位置
     * @param view 文本视图
     */
    private void onSnClick(int position, View view) {
        if (listener != null) {
            listener.onTextClick((TextView) view, position);
        }
    }

    /**
     * 设置文本点击监听器
     * @param listener 点击监听器
     */
    public void setOnItemClickListener(FlowChargeAdapter.OnTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.holder_flow_charge_item;
    }

    /**
     * RecyclerView项目点击监听器
     */
    public interface OnTextClickListener {
        /**
         * 文本点击事件
         * @param textView 被点击的文本视图
         * @param position 点击位置
         */
        void onTextClick(TextView textView, int position);
    }

}
