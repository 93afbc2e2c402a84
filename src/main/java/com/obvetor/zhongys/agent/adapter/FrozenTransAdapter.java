/*
 * Binds frozen-transaction rows: reference number, payment-type icon and label, transaction time
 * with dashes turned into dots, amount followed by 元, and an output-state label. Payment types 1
 * to 3 and states 0 to 4 map to fixed icons and texts. Any other value leaves those views as they
 * were before this bind.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.FrozenTransDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import java.util.List;

public class FrozenTransAdapter extends BaseListAdapter<FrozenTransDTO.DataDTO> {

    /**
     * The same list passed to the superclass, also kept here as a field.
     */
    List<FrozenTransDTO.DataDTO> dataList;

    public FrozenTransAdapter(Context context, int layoutId, List<FrozenTransDTO.DataDTO> dataList) {
        super(context, layoutId, dataList);
        this.dataList = dataList;
    }

    @Override
    protected void convert(ListViewHolder holder, FrozenTransDTO.DataDTO item) {

        LinearLayout trans_card = holder.getView(R.id.rootView);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) trans_card.getLayoutParams();
        int marginPx = DensityUtils.dp2px(mContext, 12);
        // Both branches set the same margins, so every row gets 13dp on the left and right and
        // 10dp on top.
        if (holder.getAdapterPosition() == 0) {
            params.setMargins(DensityUtils.dp2px(mContext, 13), DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 13), 0);
        } else {
            params.setMargins(DensityUtils.dp2px(mContext, 13), DensityUtils.dp2px(mContext, 10), DensityUtils.dp2px(mContext, 13),0);
        }

        TextView trans_referrer = holder.getView(R.id.tv_sysno);
        ImageView trans_icon = holder.getView(R.id.img_payType);
        TextView trans_type = holder.getView(R.id.tv_payType);
        TextView trans_time = holder.getView(R.id.transTime);
        IconFontTextView trans_icon_num = holder.getView(R.id.tv_transAmount);
        TextView trans_status = holder.getView(R.id.tv_outState);

        trans_referrer.setText("交易参考号："+item.getSysno());
        // For a pay type outside 1 to 3, neither the icon nor the label is set, so a reused view
        // keeps what the previous row showed.
        if(item.getPayType() ==1) {
            trans_icon.setBackgroundResource(2131558545);
            trans_type.setText("刷卡");
        }else if (item.getPayType() == 2){
            trans_icon.setBackgroundResource(2131558438);
            trans_type.setText("扫码");
        }else if (item.getPayType() == 3){
            trans_icon.setBackgroundResource(2131558439);
            trans_type.setText("云闪付");
        }
        // Every '-' in the time becomes '.'. A null time throws NullPointerException here.
        trans_time.setText(item.getTransTime().replaceAll("-","."));
        // The amount string goes through formatAmountString before 元 is appended.
        trans_icon_num.setText(AmountFormatter.formatAmountString(item.getTransAmount())+"元");
        // Output states 0 to 4 map to in progress, success, failed, frozen and posted
        // successfully. Any other state keeps the label's previous text.
        if(item.getOutState() ==0) {
            trans_status.setText("处理中");
        }else if (item.getOutState() ==1){
            trans_status.setText("成功");
        }else if (item.getOutState() ==2){
            trans_status.setText("失败");
        }else if (item.getOutState() ==3){
            trans_status.setText("冻结");
        }else if (item.getOutState() ==4){
            trans_status.setText("上账成功");
        }
    }

}
