/*
 * Shows one rate change record per row. Each row has the change time, template name and terminal
 * serial, then the debit and credit card rates, the per-transaction fee and the two scan rates,
 * each followed by a tab and its unit.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRateRecord;


public class DefaultRateRecordAdapter extends BaseRecyclerAdapter<GDefaultRateRecord.DataDTO.RowsDTO> {

    public DefaultRateRecordAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItem(ViewHolder h, int position) {

        GDefaultRateRecord.DataDTO.RowsDTO data = items.get(position);

        TextView time= h.getView(R.id.time);
        TextView templateName= h.getView(R.id.template_name);
        TextView sn= h.getView(R.id.tv_code);

        TextView cardRate= h.getView(R.id.card_rate);
        TextView icCardRate= h.getView(R.id.ic_card_rate);
        TextView perCost= h.getView(R.id.per_cost);
        TextView top1= h.getView(R.id.top1_rate);
        TextView top2= h.getView(R.id.top2_rate);

        // A null or empty creation time is shown as "-" after the label, so the row never shows a
        // bare caption.
        time.setText("修改时间："+(TextUtils.isEmpty(data.getCreateTime())?"-":data.getCreateTime()));
        templateName.setText(data.getTemplateName());
        sn.setText("机具TUSN:"+data.getSn());
        //借记卡费率
        cardRate.setText(data.getDebitCardRate()+"\t(%)");
        //贷记卡费率
        icCardRate.setText(data.getCreditCardRate()+"\t(%)");

        // Unlike the other values, this fee carries a yuan-per-transaction unit instead of a
        // percent sign.
        perCost.setText(data.getAccountRate()+"\t(元/笔)");
        top1.setText(data.getScanAboveRate()+"\t(%)");

        top2.setText(data.getScanFollowRate()+"\t(%)");



    }

    @Override
    public int getLayoutId() {
        return R.layout.item_transaction_record_layout;
    }


}
