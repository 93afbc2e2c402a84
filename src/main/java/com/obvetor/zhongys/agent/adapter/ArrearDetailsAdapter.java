/*
 * Binds one arrears record per row of the flow-item layout: source label, a secondary line, amount
 * in yuan, creation time and a colored status word. Each convert call reads its row from dataList
 * by position and sets every text it shows, so a recycled row keeps no value from the row it
 * showed before.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GArrearDetailsListModel;


public class ArrearDetailsAdapter extends BaseRecyclerAdapter<GArrearDetailsListModel.DataDTO.RowsDTO> {

    /**
     * Kept so convert can look up the status colors from resources.
     */
    Context context;
    public ArrearDetailsAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.copartner_flowing_item;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        GArrearDetailsListModel.DataDTO.RowsDTO dataDTO = dataList.get(position);
        TextView flow_type = holder.getView(R.id.flow_type);
        TextView proceed_msn = holder.getView(R.id.proceed_msn);
        TextView proceed_amount = holder.getView(R.id.proceed_amount);
        TextView proceed_time = holder.getView(R.id.time);
        TextView number = holder.getView(R.id.number);//扣款状态 0待扣款 1已扣款 其他为取消扣款


        flow_type.setText(dataDTO.getDebtSourcesTxt());
        // Source 8 with a non-empty remark shows the remark in parentheses. Any other source, or
        // source 8 with a null or empty remark, shows the serial after a "tusn:" prefix.
        if (dataDTO.getDebtSources() == 8 && !TextUtils.isEmpty(dataDTO.getRemarks())) {
            proceed_msn.setText("(" + dataDTO.getRemarks() + ")");
        } else {
            proceed_msn.setText("tusn:" + dataDTO.getSn());
        }
        // The amount goes through AmountFormatter and then gets the yuan unit appended.
        proceed_amount.setText(AmountFormatter.formatAmount(dataDTO.getDebtAmount())+"元");
        proceed_time.setText(DateUtils2.formatDateTimeDots(dataDTO.getCreateTime()));

        int debtStatus = dataDTO.getDebtStatus();


        number.setTextColor(context.getResources().getColor(debtStatus == 0? R.color.FA7A4A :debtStatus == 1? R.color.colorMain : R.color.c656565));
        number.setText(debtStatus == 0? "待扣款" : debtStatus == 1? "已扣款" : "取消扣款");
}}
