/*
 * Fills each reward-standard list row with the device SN, the time the standard was reached and
 * the reward amount.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.RewardstandardsDTO;


import java.util.List;

public class RewardStandardAdapter extends BaseListAdapter<RewardstandardsDTO.DataDTO.RowsDTO> {
    public RewardStandardAdapter(Context context, int layoutId, List<RewardstandardsDTO.DataDTO.RowsDTO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ListViewHolder viewHolder, RewardstandardsDTO.DataDTO.RowsDTO item) {
        TextView sn = viewHolder.getView(R.id.reward_sn);
        TextView time = viewHolder.getView(R.id.time);
        TextView money = viewHolder.getView(R.id.money);

        sn.setText(item.getSnCode());
        // Dashes become dots, so a yyyy-MM-dd value shows as yyyy.MM.dd.
        time.setText(item.getReachStandardTime().replaceAll("-", "."));
        // The amount is shown as returned, followed by 元.
        money.setText(item.getAmount() + "元");

    }
}
