/*
 * Shows proceeds templates as options, each row displaying the template name. Tapping a row passes
 * that template's id and name to OnTemplateSelectListener. With no listener set, taps do nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ReveDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ProceedsTemplateAdapter2 extends BaseRecyclerAdapter<ReveDTO.DataDTO> {



    public ProceedsTemplateAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427874;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        // Final so the click handler reports this row's template, not another position's.
        final ReveDTO.DataDTO dataItem = dataList.get(position);
        RelativeLayout layout_option= holder.getView(R.id.layout_option);
        TextView txt_option= holder.getView(R.id.txt_option);
        txt_option.setText(dataItem.getProceedsTemplateIdName());
        layout_option.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null){
                    listener.onTemplateSelected(dataItem.getProceedsTemplateId(),dataItem.getProceedsTemplateIdName());
                }
            }
        });
    }


    private OnTemplateSelectListener listener;

    public void setOnTemplateSelectListener(OnTemplateSelectListener listener) {
        this.listener = listener;
    }
    public interface OnTemplateSelectListener {
        /**
         * Both values come from the same ReveDTO.DataDTO: getProceedsTemplateId and
         * getProceedsTemplateIdName.
         */
        void onTemplateSelected(String templateId, String templateName);
    }




}
