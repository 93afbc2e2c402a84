/*
 * Lists serial code ranges, one per row, each shown as its start and end code.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ToolsSnCodeDTO;


public class SnCodeRangeAdapter extends BaseRecyclerAdapter<ToolsSnCodeDTO.DataDTO> {

    public SnCodeRangeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ToolsSnCodeDTO.DataDTO dataDTO = dataList.get(position);
        TextView tvSnRange = holder.getView(R.id.tv_recommend_code);
        // Joins the two ends with " - ", e.g. start "A001" and end "A100" show "A001 - A100".
        tvSnRange.setText(dataDTO.getStartSnCode()+" - "+dataDTO.getEndSnCode());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sn_code;
    }
}
