/*
 * Binds each row of a machine list: serial with machine kind, income template name, assessment
 * period, remaining period, and two amounts in yuan. Tapping a row opens MachinedetailsActivity
 * for that machine.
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
import com.obvetor.zhongys.agent.dto.PseudoActivationListVO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class PseudoActivationAdapter extends BaseRecyclerAdapter<PseudoActivationListVO.DataDTO.RowsDTO> {
    Context context;
    public PseudoActivationAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pseudo_activation;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final PseudoActivationListVO.DataDTO.RowsDTO dataDTO = mDataList.get(position);

        LinearLayout layout_showList = holder.getView(R.id.layout_show_list);
        TextView tv_posSn = holder.getView(R.id.tv_posSn);
        TextView tv_activityName = holder.getView(R.id.today_income_shop);
        TextView tv_date = holder.getView(R.id.time);
        TextView tv_residuePeriod = holder.getView(R.id.tv_residuePeriod);
        TextView tv_stageReachStandardAmount = holder.getView(R.id.tv_stageReachStandardAmount);
        TextView tv_debitAmount = holder.getView(R.id.tv_debitAmount);


        // Type 2 is tagged as a traditional machine and type 4 as an electronic-signature machine;
        // any other type leaves this view's text unchanged.
        if (dataDTO.getMachineType()==2){
            tv_posSn.setText(dataDTO.getSnCode()+"(传统机)");
        }else if (dataDTO.getMachineType()==4){
            tv_posSn.setText(dataDTO.getSnCode()+"(电签机)");
        }
        tv_activityName.setText(dataDTO.getProceedsTemplateName());
        // Each time is cut before its first space and its dashes become dots. For example,
        // "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd". A non-empty time without a space is kept
        // whole before its dashes become dots.
        if (dataDTO.getAssessStartTime() != null && !dataDTO.getAssessStartTime().equals("")) {
            // Null or empty counts as missing on either side: start only gives "start- -", end
            // only gives "- -end", and neither gives "- - -".
            if (dataDTO.getAssessEndTime() != null && !dataDTO.getAssessEndTime().equals("")) {
                tv_date.setText(DateUtils2.formatDateDots(dataDTO.getAssessStartTime()) + "-" + DateUtils2.formatDateDots(dataDTO.getAssessEndTime()));
            } else {
                tv_date.setText(DateUtils2.formatDateDots(dataDTO.getAssessStartTime()) + "- -");
            }
        } else if (dataDTO.getAssessEndTime() != null && !dataDTO.getAssessEndTime().equals("")) {
            tv_date.setText("- -" + DateUtils2.formatDateDots(dataDTO.getAssessEndTime()));
        } else {
            tv_date.setText("- - -");
        }

        // The remaining period is turned into text by concatenation with an empty string, so it
        // appears exactly as the getter returns it.
        tv_residuePeriod.setText(dataDTO.getResidueDate()+"");
        // Both amounts pass through AmountFormatter and get the yuan sign 元 appended, so the two
        // columns share one format.
        tv_stageReachStandardAmount.setText(AmountFormatter.formatAmount(dataDTO.getStageReachStandardAmount())+"元");
        tv_debitAmount.setText(AmountFormatter.formatAmount(dataDTO.getDebitCardTransAmount())+"元");


        // The captured final dataDTO ties this click to the row bound now, so the extras carry
        // that machine's type and serial even if the holder is later reused.
        layout_showList.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                intent.putExtra("machineType",dataDTO.getMachineType());
                intent.putExtra("snCode",dataDTO.getSnCode());
                context.startActivity(intent);
            }
        });

    }

}
