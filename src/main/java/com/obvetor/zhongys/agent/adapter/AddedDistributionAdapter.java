/*
 * Lists value-added distribution rules, labelling each by machine type and whether it is
 * configured. An isFlag of 2 means not configured. Tapping a configured row opens
 * AppreciationDetailsTempActivity with the rule id, name and machine type as extras. Tapping an
 * unconfigured row shows a dialog telling the user to have a superior configure the rule's profit
 * cost. One dialog reference is kept per adapter, and any previous dialog is dismissed before a
 * new one appears.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.AgreementDialog;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionModel;
import com.obvetor.zhongys.agent.activity.other.AppreciationDetailsTempActivity;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class AddedDistributionAdapter extends BaseRecyclerAdapter<GAddedDistributionModel.DataDTO.RowsDTO> {


    Context d;

    public AddedDistributionAdapter(Context d) {
        super(d);
        this.d = d;
        // These run once per adapter at construction, before any row is bound.
        DensityUtils.setSizeConfig(d, 10);
        DensityUtils.setSizeConfig(d, 12);
        DensityUtils.setSizeConfig(d, 14);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_appreciation_rule;
    }

    /**
     * Holds the most recent dialog so a repeated tap dismisses the old one instead of stacking a
     * second on top.
     */
    private AgreementDialog dialog;

    private void showConfigRequiredDialog(){
        if(dialog != null){
            dialog.dismiss();
        }
        dialog = new AgreementDialog(d,"请先联系上级配置该增值规则分润成本！",true,true,"确定");
        // Only the confirm button closes the dialog; the cancel callback is left empty.
        dialog.setOnBtnOnClickListener(new AgreementDialog.OnAgreementClickListener() {
            @Override
            public void onCancelClick(View view) {

            }
            @Override
            public void onConfirmClick(View view) {
                dialog.dismiss();
            }
        });
        // The message is centred vertically and left-aligned, and bolded before being shown.
        dialog.setContentGravity(Gravity.CENTER | Gravity.LEFT);
        dialog.boldContent();
        dialog.show();
    }

    /**
     * 在list中加载数据
     *
     * @param holder ViewHolder 在adapter_layout_appreciation_rule.xml
     */
    @Override
    public void onBind(ViewHolder holder, int position) {
        final GAddedDistributionModel.DataDTO.RowsDTO item = list.get(position);
        RelativeLayout rellayout = holder.findViewById(R.id.ll_main);
        TextView tv_template_name = holder.findViewById(R.id.tv_template_name);
        TextView tv_status = holder.findViewById(R.id.tv_status);
        // Type 4 is labelled as an e-sign machine and type 2 as a traditional machine. Other types
        // show the rule name alone.
        if(item.getMachineType() == 4){
            //电签机
            tv_template_name.setText("电签机("+item.getRuleName()+")");
        }else if(item.getMachineType() == 2){
            //传统机
            tv_template_name.setText("传统机("+item.getRuleName()+")");
        }else{
            tv_template_name.setText(item.getRuleName());
        }
        // An isFlag of 2 gives red "未配置"; any other value, such as 1, gives green "已配置".
        tv_status.setText(list.get(position).getIsFlag() == 2 ? "未配置":"已配置");
        tv_status.setTextColor(list.get(position).getIsFlag() == 2 ?d.getResources().getColor(R.color.color_ff0000):d.getResources().getColor(R.color.color_039029));

        // The flag is re-read from the list by position at click time, while the extras come from
        // the item captured at bind time.
        rellayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                //未配置无增值规则
                if(list.get(position).getIsFlag() == 2){
                    showConfigRequiredDialog();
                }else{
                    Intent intent = new Intent(d,AppreciationDetailsTempActivity.class);
                    // The rule id is sent under the key proceedsTemplateDetailId and the machine
                    // type under the key type.
                    intent.putExtra("proceedsTemplateDetailId",item.getRuleId());
                    intent.putExtra("templateName",item.getRuleName());
                    intent.putExtra("type",item.getMachineType());
                    d.startActivity(intent);
                }
            }
        });
    }


}
