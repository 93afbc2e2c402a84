/*
 * Lists directly invited devices in a recycler list. Each row shows the serial code with the
 * device type, the days due, the activity end date and the binding state with its merchant.
 * Tapping the row opens the device details screen with the device's type, serial and template.
 * Tapping the merchant text of a bound device routes to the merchant details screen.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.ActivityRouter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.dto.DirectlyDTO;


// 直邀适配器
public class DirectlyAdapter extends BaseRecyclerAdapter<DirectlyDTO.DataDTO.RowsDTO> {

    /**
     * Used to start both screens. The merchant tap casts it to Activity, so the adapter must be
     * built with an Activity.
     */
    Context context;

    public DirectlyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return 2131427879;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItem(ViewHolder vh, int position) {
        DirectlyDTO.DataDTO.RowsDTO item = items.get(position);
        LinearLayout llOut = vh.getView(R.id.ly_all);
        TextView tvTitle = vh.getView(R.id.tv_title);
        TextView tvTerm = vh.getView(R.id.tv_term);
        TextView tvLength = vh.getView(R.id.tv_length);
        TextView tvState = vh.getView(R.id.tv_warranty_state);
        TextView tvMerNo = vh.getView(R.id.tv_mer_no);
        // Type 2 is labelled as a traditional device, and every other type as an
        // electronic-signature device.
        tvTitle.setText(item.getSnCode() + (item.getType() == 2 ? "(传统机)" : "(电签机)"));
        tvTerm.setText(item.getDueDay() + "天");
        // Hyphens in the end date are shown as dots.
        tvLength.setText(item.getActivityEndTime().replaceAll("-", "."));
        // boundStatus 1 means unbound and every other value means bound. Only bound devices show
        // "businessName(merNo)"; unbound ones show "-".
        tvState.setText(item.getBoundStatus() == 1 ? "未绑定" : "已绑定");
        tvMerNo.setText(item.getBoundStatus() != 1 ? item.getBusinessName() + "(" + item.getMerNo() + ")" : "-");

        llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                // The extra keys must match what MachinedetailsActivity reads.
                intent.putExtra("machineType", item.getType()); // 机具类型  2 传统机，其他为电签机
                intent.putExtra("snCode", item.getSnCode()); // 机具号
                intent.putExtra("proceedsTemplateId", item.getProceedsTemplateId()); // 模板ID
                intent.putExtra("proceedsTemplate", item.getProceedsTemplateName()); // 模板名称
                context.startActivity(intent);
            }
        });
        tvMerNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unbound device has no merchant, so the tap is ignored.
                if (item.getBoundStatus() == 1) return;
                
                // 跳转到商户详情
                ActivityRouter.of(((Activity) context))
                        .putString2("dmCode", item.getMerNo())
                        .withTarget(MerchantDetailsActivity.class)
                        .start();
            }
        });
    }
}
