/*
 * Shows one machine per row from pseudo-activation data: serial with machine kind, template name,
 * assessment period, days left and two amounts in yuan. Tapping a row opens MachinedetailsActivity
 * with the machine type and serial. It uses the same row DTO as FalseActivationAdapter but reads
 * the per-machine fields, not the per-partner counts.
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
import com.obvetor.zhongys.agent.dto.PseudoActivationVO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class PseudoActivationAdapter3 extends BaseRecyclerAdapter<PseudoActivationVO.DataDTO.RowsDTO> {

    Context context;
    public PseudoActivationAdapter3(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public int getLayoutId(){
        return R.layout.item_false_activation_expiration3;
    }


    @Override
    public void convert(ViewHolder holder, int position) {

        final PseudoActivationVO.DataDTO.RowsDTO dataDTO = dataList.get(position);

        LinearLayout item_home_rl = holder.getView(R.id.item_home_rl);

        // The view ids do not match their content: proceed_msn holds the serial and flow_type
        // holds the template name.
        TextView sn_code = holder.getView(R.id.proceed_msn);
        TextView proceede_name = holder.getView(R.id.flow_type);
        TextView time = holder.getView(R.id.time);
        TextView expiration = holder.getView(R.id.expiration);

        TextView product_num = holder.getView(R.id.product_num);

        TextView False = holder.getView(R.id.False);

        // 设置基本信息
        if (dataDTO.getMachineType() == 2) {
            // Only machine types 2 and 4 write the serial; any other type leaves the view's
            // earlier text.
            sn_code.setText(dataDTO.getSnCode() + "(传统机)");
        } else if (dataDTO.getMachineType() == 4) {
            sn_code.setText(dataDTO.getSnCode() + "(电签机)");
        }

        proceede_name.setText(dataDTO.getProceedsTemplateName());
        // Each time keeps only the part before its first space, with dashes turned into dots, so
        // "yyyy-MM-dd HH:mm:ss" gives "yyyy.MM.dd". A non-empty time with no space is kept whole.
        if (dataDTO.getAssessStartTime() != null && !dataDTO.getAssessStartTime().equals("")) {
            // There are four cases, set by which ends are non-empty. Both ends give "start-end",
            // start only gives "start- -", end only gives "- -end", and neither gives "- - -".
            if (dataDTO.getAssessEndTime() != null && !dataDTO.getAssessEndTime().equals("")) {
                time.setText(DateUtils2.formatDateDots(dataDTO.getAssessStartTime())+ "-" + DateUtils2.formatDateDots(dataDTO.getAssessEndTime()));
            } else {
                time.setText(DateUtils2.formatDateDots(dataDTO.getAssessStartTime())+ "- -");
            }
        } else if (dataDTO.getAssessEndTime() != null && !dataDTO.getAssessEndTime().equals("")) {
            time.setText("- -" + DateUtils2.formatDateDots(dataDTO.getAssessEndTime()));
        } else {
            time.setText("- - -");
        }

        // Days left are shown as a bare number with no unit.
        expiration.setText(dataDTO.getResidueDate()+"");
        // Both amounts go through AmountFormatter and get the yuan unit. The stage-standard amount
        // goes to product_num and the debit-card amount to the view named False.
        product_num.setText( AmountFormatter.formatAmount(dataDTO.getStageReachStandardAmount())+"元");
        False.setText( AmountFormatter.formatAmount(dataDTO.getDebitCardTransAmount())+"元");

        item_home_rl.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // Uses the same extra keys as the expiring-machine list, with the type taken from
                // getMachineType.
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                intent.putExtra("machineType", dataDTO.getMachineType());
                intent.putExtra("snCode", dataDTO.getSnCode());
                context.startActivity(intent);
            }
        });




    }
}
