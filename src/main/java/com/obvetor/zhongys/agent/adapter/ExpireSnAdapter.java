/*
 * Binds each record to a row showing its serial code with machine type, its cycle number, template
 * name, activity period, remaining days and two formatted amounts. Tapping the row starts
 * MachinedetailsActivity, passing the record's machine type and serial code as extras. The Intent
 * is built and started with the context given to the constructor.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.dto.CheckExpireSnListVO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ExpireSnAdapter extends BaseRecyclerAdapter<CheckExpireSnListVO.DataDTO.RowsDTO> {

     /**
      * Held for building and starting the detail Intent in the row click handler.
      */
     Context context;


    public ExpireSnAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        CheckExpireSnListVO.DataDTO.RowsDTO dto = dataList.get(position);
        LinearLayout ll_sn_code = holder.getView(R.id.ll_all);
        TextView tv_sn_code = holder.getView(R.id.tv_sn_code);
        TextView tv_stage_mark = holder.getView(R.id.tv_stage_mark);
        TextView tv_real_name = holder.getView(R.id.tv_real_name);
        TextView time = holder.getView(R.id.time);
        TextView tv_trance_time = holder.getView(R.id.tv_trance_time);
        TextView tv_standdard = holder.getView(R.id.tv_standdard);
        TextView tv_transamount = holder.getView(R.id.tv_transamount);
        // Type 2 appends "(传统机)" and type 4 appends "(电签机)"; any other type sets no text on this
        // view.
        if (dto.getMachineType() == 2) {
            tv_sn_code.setText(dto.getSnCode()+"(传统机)");
        } else if (dto.getMachineType() == 4) {
            tv_sn_code.setText(dto.getSnCode()+"(电签机)");
        }
        // The cycle label wraps the stage mark, e.g. stage mark 3 gives "第3周期".
        tv_stage_mark.setText("第" + dto.getStageMark() + "周期");
        tv_real_name.setText(dto.getProceedsTemplateName());
        // Null and empty both count as missing, which gives four layouts. Both ends give
        // "start-end", only the start gives "start- - ", only the end gives "- -end", and neither
        // gives a single "-".
        if (dto.getActivityStartTime() != null && !dto.getActivityStartTime().equals("")) {
            if (dto.getActivityEndTime() != null && !dto.getActivityEndTime().equals("")) {
                // A "yyyy-MM-dd HH:mm:ss" value keeps only its date and shows as "yyyy.MM.dd"; a
                // time without a space is kept whole.
                String begindate = DateUtils2.formatDateDots(dto.getActivityStartTime());
                String enddate = DateUtils2.formatDateDots(dto.getActivityEndTime());
                time.setText(begindate + "-" + enddate);
            } else {
                time.setText(DateUtils2.formatDateDots(dto.getActivityStartTime()) + "- - ");
            }
        } else {
            if (dto.getActivityEndTime() != null && !dto.getActivityEndTime().equals("")) {
                time.setText("- -" + DateUtils2.formatDateDots(dto.getActivityEndTime()));
            } else {
                time.setText("-");
            }
        }

        //剩余天数
        tv_trance_time.setText(dto.getResidueDate()+"");
        //达标金额
        tv_standdard.setText(AmountFormatter.formatAmount(dto.getStageReachStandardAmount()) + "元");
        //交易金额
        tv_transamount.setText(AmountFormatter.formatAmount(dto.getMachineTransAmount()) + "元");
        // The record is captured at bind time, so a tap opens details for the record this row was
        // last bound to.
        ll_sn_code.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                // The type goes under "machineType" and the serial under "snCode"; these are the
                // keys the receiving screen has to look up.
                intent.putExtra("machineType",dto.getMachineType());
                intent.putExtra("snCode", dto.getSnCode());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expire_sn_item;
    }
}
