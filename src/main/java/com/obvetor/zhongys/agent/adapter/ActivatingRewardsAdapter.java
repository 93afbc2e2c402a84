package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.DateUtils2;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ActivatingRewardsDTO;


import java.util.List;

/**
 * 功能描述: 激活奖励
 */
public class ActivatingRewardsAdapter extends BaseListAdapter<ActivatingRewardsDTO.DataDTO.RowsDTO> {


    public ActivatingRewardsAdapter(Context context, int layoutId, List<ActivatingRewardsDTO.DataDTO.RowsDTO> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(ListViewHolder holder, ActivatingRewardsDTO.DataDTO.RowsDTO item) {

        TextView device = holder.getView(R.id.tv_toolcode);
        TextView time = holder.getView(R.id.time);
        TextView money = holder.getView(R.id.tv_amount);


        device.setText(item.getSnCode());
        time.setText(DateUtils2.toDotDateTime(item.getActivationTime()));
        // The amount goes through plain string concatenation with no number formatting, so it
        // appears exactly as its string form.
        money.setText(item.getAmount()+"元");


    }
}
