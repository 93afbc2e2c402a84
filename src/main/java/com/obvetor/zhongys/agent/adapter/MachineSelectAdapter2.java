/*
 * Binds selectable machine rows showing a serial code, a template name and a checkbox that mirrors
 * the item's check flag. A tap on the row container is forwarded to the listener set through
 * setRecyclerViewOnItemClickListener; the adapter never changes the flag itself, so the checkbox
 * only changes after the item is updated and the row is bound again.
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

public class MachineSelectAdapter2 extends BaseRecyclerAdapter<MachineDistributionDto> {
    private OnItemClickListener itemClickListener;

    public MachineSelectAdapter2(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int pos) {
        MachineDistributionDto item =  dataList.get(pos);
        LinearLayout linContainer = (LinearLayout) viewHolder.findView(R.id.lin_container);
        TextView tv_sncode = (TextView) viewHolder.findView(R.id.tv_sncode);
        TextView tv_template = (TextView) viewHolder.findView(R.id.tv_template);
        CheckBox checkBox = (CheckBox) viewHolder.findView(R.id.checkbox);

        tv_sncode.setText(item.getSnCode());
        tv_template.setText(item.getProceedsTemplate());
        // The checkbox state is set from the model on every bind, so recycled rows never keep a
        // previous item's tick.
        checkBox.setChecked(item.isCheck());
        linContainer.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (itemClickListener!=null){
                    // Reports the position captured when this row was bound, not one looked up at
                    // click time.
                    itemClickListener.onItemClick(v,pos);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_machine_select2;
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }



    public void setRecyclerViewOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

}
