/*
 * Fills one list row per team performance entry. Each row shows the statistics time as a dotted
 * date, the total amount formatted as money, and three counts (total onboarded, active and
 * qualifying merchants). It extends BaseListAdapter rather than the recycler base. The layout id
 * and data list come in through the constructor, and convert binds one item at a time.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TeamPerDetailDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import java.util.List;

public class TeamPerDetailAdapter extends BaseListAdapter<TeamPerDetailDTO.DataDTO.RowsDTO> {


    public TeamPerDetailAdapter(Context context, int layoutId, List<TeamPerDetailDTO.DataDTO.RowsDTO> list) {
        super(context, layoutId, list);
    }


    @Override
    protected void convert(ListViewHolder holder, TeamPerDetailDTO.DataDTO.RowsDTO item) {

        TextView time = holder.getView(R.id.time);
        IconFontTextView total_trans_amt = holder.getView(R.id.totalAmt);
        IconFontTextView total_trans_count = holder.getView(R.id.totalNum);//总入网
        IconFontTextView total_trans_count1 = holder.getView(R.id.totalNumActivation);//活跃商户
        IconFontTextView total_trans_count2 = holder.getView(R.id.totalNumStandard);//达标商户

        time.setText(DateUtils2.toDotDate(item.getStatisticsTime()));
        total_trans_amt.setText(AmountFormatter.formatAmountString(item.getTotalAmt()));
        // String.valueOf turns each count into text; passing a bare int to setText would instead
        // be read as a string resource id.
        total_trans_count.setText(String.valueOf(item.getTotalNum()));
        total_trans_count1.setText(String.valueOf(item.getTotalNumActivation()));
        total_trans_count2.setText(String.valueOf(item.getTotalNumStandard()));
    }
}
