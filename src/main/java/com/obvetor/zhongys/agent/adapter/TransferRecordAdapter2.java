/*
 * Binds rows of machine transfer records, each showing an SN range, the receiving partner, the
 * transfer time, a machine count and a type badge.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.CurrentDTO;


public class TransferRecordAdapter2 extends BaseRecyclerAdapter<CurrentDTO.DataDTO.RowsDTO>{
    Context context;
    public TransferRecordAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int i) {
        CurrentDTO.DataDTO.RowsDTO entity = dataList.get(i);
        TextView tv_time = holder.getView(R.id.name);
        tv_time.setText(entity.getStartSnCode() + "-" + entity.getEndSnCode());
        TextView tv_code = holder.getView(R.id.ower_name);//名字
        // An empty or null nickname falls back to the recipient's name, followed by the recipient
        // id in parentheses, as in "流动合伙人：name(id)".
        tv_code.setText("流动合伙人：" + (TextUtils.isEmpty(entity.getNickname())? entity.getToName():entity.getNickname()) + "(" + entity.getToId() + ")");

        TextView tv_no = holder.getView(R.id.sncode);
        // Every dash in the transfer time becomes a dot.
        tv_no.setText(entity.getTransferTime().replaceAll("-","."));
        TextView tv_num = holder.getView(R.id.toolsNumber);//台数
        // String.valueOf turns the count into text before setText.
        tv_num.setText(String.valueOf(entity.getMachineNum()));


        LinearLayout lin_status = holder.getView(R.id.type);
        TextView tv_status = holder.getView(R.id.tv_type);
        // Types 1, 2 and 3 each set their own badge background and label, with 2 and 3 sharing a
        // text colour; any other type leaves the badge as it was.
        if (entity.getTransferType() == 1) {
            //入库
            lin_status.setBackgroundResource(2131034240);
            tv_status.setText("入库");
            tv_status.setTextColor(context.getResources().getColor(2131034208));
        } else if (entity.getTransferType() == 2) {
            //划拨
            lin_status.setBackgroundResource(2131034210);
            tv_status.setText("划拨");
            tv_status.setTextColor(context.getResources().getColor(2131035103));
        } else if (entity.getTransferType() == 3) {
            //回拨
            lin_status.setBackgroundResource(2131034251);
            tv_status.setText("召回");
            tv_status.setTextColor(context.getResources().getColor(2131035103));
        }

    }

    @Override
    public int getLayoutId() {
        return 2131427608;
    }

}
