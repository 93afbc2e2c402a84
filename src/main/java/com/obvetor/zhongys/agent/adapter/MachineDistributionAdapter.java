/*
 * Binds each machine row with its SN code, profit template and a checkbox mirroring the item's
 * check flag. Row taps are forwarded with their position to the listener set through
 * setRecyclerViewOnItemClickListener. The adapter never changes the check flag itself. For the
 * checkbox to follow a selection, the listener side has to update the model and have the row
 * rebound.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.MachineDistributionDto;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class MachineDistributionAdapter extends BaseRecyclerAdapter<MachineDistributionDto> {

    private OnMachineItemClickListener listener;

    public MachineDistributionAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBind(ViewHolder holder, final int position) {
        final MachineDistributionDto mdto = items.get(position);
        LinearLayout item_LL = holder.getView(R.id.card_view);
        TextView tv_machine_code = holder.getView(R.id.sncode);
        TextView tv_model = holder.getView(R.id.tv_shouyimoban);
        CheckBox cb_CheckBox = holder.getView(R.id.iv_img);

        tv_machine_code.setText(mdto.getSnCode());
        tv_model.setText(mdto.getProceedsTemplate());
        // Set from the model on every bind so a recycled row does not keep the previous row's
        // checked state.
        cb_CheckBox.setChecked(mdto.isCheck());
        item_LL.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are silently ignored.
                if (listener != null) {
                    listener.onMachineItemClick(v, position);
                }
            }
        });
    }

    public void setRecyclerViewOnItemClickListener(OnMachineItemClickListener listener) {

        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131427947;
    }

    public interface OnMachineItemClickListener {
        public void onMachineItemClick(View view, int position);
    }
}
