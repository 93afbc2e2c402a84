/*
 * Fills list-view rows for trade-in subsidy records: order id with trade kind, trade amount,
 * subsidy rate, dotted trade time and subsidy amount. The layout id and starting list go straight
 * to BaseListAdapter, and convert binds one item to its row holder.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TradeinsubsidiesDTO;


import java.util.List;

public class TradeInSubsidyAdapter extends BaseListAdapter<TradeinsubsidiesDTO.DataDTO.RowsDTO> {

    public TradeInSubsidyAdapter(Context context, int layoutId, List<TradeinsubsidiesDTO.DataDTO.RowsDTO> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(ListViewHolder holder, TradeinsubsidiesDTO.DataDTO.RowsDTO item) {
        TextView txt_number=holder.getView(R.id.txt_number);
        TextView txt_price=holder.getView(R.id.txt_price);
        TextView txt_subsidyrate=holder.getView(R.id.txt_subsidyrate);
        TextView txt_time=holder.getView(R.id.tv_transTime);
        TextView txt_income=holder.getView(R.id.tv_amount);
        // transType 0 shows 刷卡 and 1 shows 扫码. Any other value shows 特惠, so type 2 gives
        // "交易流水号：id(特惠)".
        txt_number.setText("交易流水号："+item.getOrderId()+"("+  ( item.getTransType()==0?"刷卡":(item.getTransType()==1?"扫码":"特惠"))  +")");
        txt_price.setText("￥"+ AmountFormatter.formatAmountString(item.getTransAmount()));
        // subsidyCost and amount are shown as returned, with "%" and "元" appended. Only
        // transAmount goes through AmountFormatter.
        txt_subsidyrate.setText(item.getSubsidyCost()+"%");
        txt_time.setText(DateUtils2.toDotDateTime(item.getTransTime()));
        txt_income.setText(item.getAmount()+"元");
    }
}
