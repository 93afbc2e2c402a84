/*
 * Shows settlement card records. Each row gets its settlement type label, bank name, card holder,
 * a masked card number and two times with dots in place of dashes.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ReplaceListDTO;


public class SettlementCardAdapter extends BaseRecyclerAdapter<ReplaceListDTO.DataDTO.RowsDTO> {
    public SettlementCardAdapter(Context context){
        super(context);
    }
    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return 2131428047;
    }

    /**
     * 绑定条目数据
     */
    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ReplaceListDTO.DataDTO.RowsDTO data=items.get(position);
        TextView payment_method=holder.getView(R.id.nature);
        TextView bank_name=holder.getView(R.id.bankName);
        TextView name=holder.getView(R.id.cardHolderName);
        TextView zhanghao=holder.getView(R.id.cardNo);
        TextView add_date=holder.getView(R.id.updateTime);
        TextView next_date=holder.getView(R.id.entryIntoForceTime);
        TextView upload_card=holder.getView(R.id.tv_fakahang);
        TextView payment_information=holder.getView(R.id.tv_fakahang_1);
        // A nature of 1 means private settlement; any other value shows public settlement.
        payment_method.setText(data.getNature()==1?"对私结算":"对公结算");
        bank_name.setText(data.getBankName());
        name.setText(data.getCardHolderName());
        // Numbers longer than three characters keep the first four and last four characters, e.g.
        // "1234567890" becomes "1234 **** **** 7890". A four-character number shows all four
        // characters twice.
        if(data.getBankCardNo().length()>3){
            zhanghao.setText(data.getBankCardNo().substring(0,4)+" **** **** "+data.getBankCardNo().substring(data.getBankCardNo().length()-4));
        }
        // Every "-" becomes "."; createTime fills the updateTime view, and updateTime fills the
        // entry-into-force view after its label.
        add_date.setText(data.getCreateTime().replaceAll("-","."));
        next_date.setText("生效时间："+data.getUpdateTime().replaceAll("-","."));
    }

}
