/*
 * Fills a list row from one tax-point subsidy record: order id with transaction kind, pre-tax
 * amount, subsidy percentage, transaction time and amount.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TaxPointsubsidyDTO;


import java.util.List;

public class TaxPointSubsidyAdapter extends BaseListAdapter<TaxPointsubsidyDTO.DataDTO.RowsDTO> {
   
    public TaxPointSubsidyAdapter(Context context, int layoutId, List<TaxPointsubsidyDTO.DataDTO.RowsDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ListViewHolder holder, TaxPointsubsidyDTO.DataDTO.RowsDTO dto) {

        TextView tv_order_id=holder.getView(R.id.tv_order_id);
        TextView tv_before=holder.getView(R.id.tv_before);
        TextView tv_subsidyCost=holder.getView(R.id.tv_subsidyCost);
        TextView tv_transtime=holder.getView(R.id.tv_transtime);
        TextView tv_amount=holder.getView(R.id.tv_amount);

        // Type 0 labels the order "刷卡", type 1 "扫码" and any other value "特惠", e.g. order X1 of
        // type 1 reads "交易流水号：X1(扫码)".
        tv_order_id.setText("交易流水号："+dto.getOrderId()+"("+(dto.getTransType() == 0 ? "刷卡" : (dto.getTransType() == 1 ? "扫码" : "特惠"))+")");
        String amountString = AmountFormatter.formatAmountString(dto.getBeforeTaxAmount());
        tv_before.setText( "￥"+amountString);
        // Subsidy cost is shown as a percentage and the amount in 元, both without the formatting
        // applied to the pre-tax amount above.
        tv_subsidyCost.setText(dto.getSubsidyCost()+"%");
        tv_transtime.setText(DateUtils2.toDotDateTime(dto.getTransTime()));
        tv_amount.setText(dto.getAmount()+"元");
    }
}
