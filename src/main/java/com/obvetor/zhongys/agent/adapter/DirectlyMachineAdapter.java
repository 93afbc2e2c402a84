/*
 * Binds rows of directly held machines, each showing a serial code with a type label, remaining
 * days, the activity end date with dots, the binding status and the bound merchant. Tapping the
 * row opens machine details with the machine's fields passed as intent extras, and tapping the
 * merchant text opens merchant details unless the machine is unbound.
 */
package com.obvetor.zhongys.agent.adapter;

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


public class DirectlyMachineAdapter extends BaseRecyclerAdapter<DirectlyDTO.DataDTO.RowsDTO> {
    Context context;

    public DirectlyMachineAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int pos) {
        DirectlyDTO.DataDTO.RowsDTO item = dataList.get(pos);

        LinearLayout ll_directly = (LinearLayout)viewHolder.findView(R.id.ll_directly);
        TextView tv_sn_code = (TextView) viewHolder.findView(R.id.tv_sn_code);
        TextView tv_due_day = (TextView) viewHolder.findView(R.id.tv_due_day);
        TextView tv_end_time = (TextView) viewHolder.findView(R.id.tv_end_time);
        TextView tv_bound_status = (TextView) viewHolder.findView(R.id.tv_bound_status);
        TextView tv_merchant = (TextView) viewHolder.findView(R.id.tv_merchant);

        // Type 2 is labelled 传统机; any other type is labelled 电签机.
        tv_sn_code.setText(item.getSnCode()+ (item.getType()==2?"(传统机)":"(电签机)"));
        tv_due_day.setText(item.getDueDay() + "天");
        // getActivityEndTime must not be null, since replaceAll is called on it; every '-' becomes
        // '.'.
        tv_end_time.setText(item.getActivityEndTime().replaceAll("-","."));
        tv_bound_status.setText(item.getBoundStatus() == 1? "未绑定" : "已绑定"); // 绑定状态（1-未绑定 2-已绑定）
        // Status 1 (unbound) shows "-"; any other status shows the business name followed by the
        // merchant number in parentheses.
        tv_merchant.setText(item.getBoundStatus()==1?"-":item.getBusinessName()+"("+item.getMerNo()+")");

        ll_directly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isDirectlyUnder is always true from this list; the other extras copy the
                // machine's type, serial and template so the detail screen can load it.
                Intent intent = new Intent(context, MachinedetailsActivity.class);
                intent.putExtra("isDirectlyUnder",true);
                intent.putExtra("machineType",item.getType());
                intent.putExtra("snCode",item.getSnCode());
                intent.putExtra("proceedsTemplateId",item.getProceedsTemplateId());
                intent.putExtra("proceedsTemplate",item.getProceedsTemplateName());
                context.startActivity(intent);
            }
        });
        tv_merchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.getBoundStatus()==1){ //绑定状态（1-未绑定 2-已绑定）
                    return;
                }
                // Casts the context to Activity, so this tap throws ClassCastException unless the
                // adapter was built with an Activity.
                ActivityRouter.of((Activity) context)
                        .putString2("dmCode", item.getMerNo())
                        .withTarget(MerchantDetailsActivity.class)
                        .start();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_directly_machine;
    }
}
