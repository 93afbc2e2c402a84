/*
 * Lists tool machine types as options, each row showing the machine type. Tapping a row reports
 * the item's id and type to OnTypeSelectListener. With no listener set, taps do nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ToolsDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ToolsTypeAdapter extends BaseRecyclerAdapter<ToolsDTO.DataDTO> {



    public ToolsTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427805;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // Final so the click handler reports this row's item.
        final ToolsDTO.DataDTO dataItem = dataList.get(position);
        RelativeLayout layout_option= holder.getView(R.id.layout_option);
        TextView txt_option= holder.getView(R.id.txt_option);
        txt_option.setText(dataItem.getMachineType());
        layout_option.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null){
                    listener.onTypeSelected(dataItem.getId(),dataItem.getMachineType());
                }
            }
        });
    }


    private OnTypeSelectListener listener;

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }
    public interface OnTypeSelectListener {
        /**
         * typeId comes from getId and typeName from getMachineType of the same item.
         */
        void onTypeSelected(String typeId, String typeName);
    }




}
