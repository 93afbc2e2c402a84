/*
 * Fills one ListView row per team partner through BaseListAdapter.convert, showing the display
 * name with the partner code, the creation time and the SN count.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.MyTeamDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;



import java.util.List;

public class MyTeamAdapter extends BaseListAdapter<MyTeamDTO.DataDTO.RowsDTO> {

    public MyTeamAdapter(Context context, int layoutRes, List<MyTeamDTO.DataDTO.RowsDTO> list) {
        super(context, layoutRes, list);
    }


    @Override
    protected void convert(ListViewHolder holder, MyTeamDTO.DataDTO.RowsDTO item) {

        TextView tvPartnerName = holder.getView(R.id.tv_merChaName);
        TextView tvPartnerTime = holder.getView(R.id.time);
        IconFontTextView tvPartnerSN = holder.getView(R.id.tvNum);
        // Uses the nickname when it is non-empty, otherwise the partner name, followed by the
        // partner code in parentheses.
        tvPartnerName.setText(new StringBuilder().append((!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getCopartnerName()))
                .append("(").append(item.getCopartnerCode()).append(")").toString());
        // Every dash becomes a dot; no empty check guards this call, so getCreateTime must be
        // non-null.
        tvPartnerTime.setText(item.getCreateTime().replaceAll("-","."));
        tvPartnerSN.setText(String.valueOf(item.getSnNum()));
    }
}
