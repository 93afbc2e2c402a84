/*
 * Lists machines by SN code with a check box, showing the title given at construction on every
 * row. Tapping a row only reports its position to a listener of the type declared in
 * MachineSelectAdapter2. The box mirrors model.isCheck and is not toggled here, so a new check
 * shows only after the model changes and the row is bound again.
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

public class MachineSelectAdapter extends BaseRecyclerAdapter<MachineDistributionDto> {
    String title;
    public MachineSelectAdapter(Context context,String title) {
        super(context);
        this.title=title;
    }

    @Override
    public int getLayoutId() {
        return 2131427946;
    }




    @Override
    public void onBindItem(ViewHolder holder, int position) {
        MachineDistributionDto model=dataList.get(position);
        LinearLayout mainLayout= holder.getView(R.id.card_view);
        TextView txt_machinetype= holder.getView(R.id.txt_machinetype);
        TextView txt_mcatype= holder.getView(R.id.txt_mcatype);
        CheckBox item_check= holder.getView(R.id.item_check);

        txt_machinetype.setText(model.getSnCode());
        txt_mcatype.setText(title);
        // Set on every bind so a recycled row shows this model's state.
        item_check.setChecked(model.isCheck());

        mainLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener!=null){
                    // Reports the position captured when the row was bound.
                    listener.onItemClick(v,position);
                }
            }
        });


    }

    private MachineSelectAdapter2.OnItemClickListener listener;
    public void setRecyclerViewOnItemClickListener(MachineSelectAdapter2.OnItemClickListener listener){
        this.listener=listener;

    }
}
