/*
 * Binds one row for each expiring machine record: the SN code tagged by machine type, the stage,
 * the template name, the activity period, the remaining days and two amounts. Dates go through
 * DateUtils2.formatDateDots, and amounts go through AmountFormatter.formatAmount with a 元 suffix.
 * Tapping a row opens MachinedetailsActivity for that machine.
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

/**
 * 过期机具
 */
public class ExpireSnAdapter2 extends BaseRecyclerAdapter<CheckExpireSnListVO.DataDTO.RowsDTO> {


    Context context;


    public ExpireSnAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        CheckExpireSnListVO.DataDTO.RowsDTO entity = dataList.get(position);
        LinearLayout itemLayout = holder.getView(R.id.rootView);
        TextView tvTitle = holder.getView(R.id.sn);
        TextView tvStageMark = holder.getView(R.id.cycle);
        TextView tvName = holder.getView(R.id.name);
        TextView tvTime = holder.getView(R.id.time);
        TextView tvResidueDate = holder.getView(R.id.day);
        TextView tvStageReachStandardAmount = holder.getView(R.id.assess);
        TextView tvMachineTransAmount = holder.getView(R.id.accumulative);

        // Type 2 is tagged 传统机 and type 4 is tagged 电签机; for any other type, this bind does not
        // set the SN text.
        if (entity.getMachineType() == 2) {
            tvTitle.setText(entity.getSnCode() + "(传统机)");
        } else if (entity.getMachineType() == 4) {
            tvTitle.setText(entity.getSnCode() + "(电签机)");
        }
        tvStageMark.setText("第" + entity.getStageMark() + "周期");
        tvName.setText(entity.getProceedsTemplateName());

        // Only the part before the first space is kept; a time without one is kept whole. Dashes
        // become dots, so
        // "yyyy-MM-dd …" shows as "yyyy.MM.dd".
        if (entity.getActivityStartTime() != null && !entity.getActivityStartTime().equals("")) {
            // Null and empty strings both count as missing. Both bounds present give "start-end",
            // only a start gives "start- -", only an end gives "- -end", and neither gives "- -
            // -".
            if (entity.getActivityEndTime() != null && !entity.getActivityEndTime().equals("")) {
                tvTime.setText(DateUtils2.formatDateDots(entity.getActivityStartTime()) + "-"
                        + DateUtils2.formatDateDots(entity.getActivityEndTime()));
            } else {
                tvTime.setText(DateUtils2.formatDateDots(entity.getActivityStartTime()) + "- -");
            }
        } else {
            if (entity.getActivityEndTime() != null && !entity.getActivityEndTime().equals("")) {
                tvTime.setText( "- -" + DateUtils2.formatDateDots(entity.getActivityEndTime()));
            } else {
                tvTime.setText("- - -");
            }
        }

        // Concatenating with "" turns the remaining-days value into a string before setText.
        tvResidueDate.setText(entity.getResidueDate() + "");
        tvStageReachStandardAmount.setText(AmountFormatter.formatAmount(entity.getStageReachStandardAmount()) + "元");
        tvMachineTransAmount.setText(AmountFormatter.formatAmount(entity.getMachineTransAmount()) + "元");
        // The click handler is a BaseFragment.ViewClickListener and captures the entity bound at
        // this position.
        itemLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                // The detail screen receives only the machine type and the SN code, under these
                // two keys.
                intent.putExtra("machineType", entity.getMachineType());
                intent.putExtra("snCode", entity.getSnCode());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131427896;
    }
}
