/*
 * Shows approval-application rows with application time, status, machine model, earnings template,
 * machine SN and remark, each text prefixed by its Chinese label.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ZapplyDTO;


public class ZapplyAdapter extends BaseRecyclerAdapter<ZapplyDTO.DataDTO.RowsDTO> {
    /**
     * Used to resolve the status text colours from resources.
     */
    Context context;
    public ZapplyAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ZapplyDTO.DataDTO.RowsDTO model= dataList.get(position);

        TextView timeText=holder.getView(R.id.apply_time);
        TextView statusText=holder.getView(R.id.status);
        TextView astandardText=holder.getView(R.id.astandard);
        TextView typeText=holder.getView(R.id.proceeds_template);
        TextView snText=holder.getView(R.id.sn_code);

        TextView teriffText=holder.getView(R.id.teriff);

        timeText.setText("申请时间："+model.getCreateTime());
        // Status -1 shows 未通过 (not approved), 2 shows 待审批 (pending) and 1 shows 已通过 (approved),
        // each with its own colour resource. Any other value leaves the status text and colour as
        // they were.
        if(model.getStatus()==-1){
            statusText.setText("未通过");
            statusText.setTextColor(context.getResources().getColor(R.color.fa_status_orange));
        }else if(model.getStatus()==2){
            statusText.setText("待审批");
            statusText.setTextColor(context.getResources().getColor(R.color.fa_status_cheng));
        }else if(model.getStatus()==1){
            statusText.setText("已通过");
            statusText.setTextColor(context.getResources().getColor(R.color.fa_status_green));
        }
        // The field values are concatenated as returned, with no fallback for empty values.
        astandardText.setText("机具型号："+model.getMachineType());
        typeText.setText("收益模板："+model.getProceedsTemplate());
        snText.setText("机具SN："+model.getSnCode());
        teriffText.setText("备注："+model.getRemark());


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_zapply;
    }
}
