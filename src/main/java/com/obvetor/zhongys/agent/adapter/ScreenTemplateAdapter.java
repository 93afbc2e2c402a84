/*
 * Lists screening templates by name. A tap on a row hands that template's id and name to the
 * listener, so the caller gets the selection without having to look up a position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ScreenTemplatDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class ScreenTemplateAdapter extends BaseRecyclerAdapter<ScreenTemplatDTO.DataDTO> {

    private OnTemplateClickListener clickListener;

    public ScreenTemplateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_screen_template_list;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The click handler below captures this item, so a tap reports the template that was bound
        // to the row.
        ScreenTemplatDTO.DataDTO data = dataList.get(position);
        RelativeLayout mTabLayout = holder.getView(R.id.mTabLayout);
        TextView mTabTv = holder.getView(R.id.mTabTv);
        mTabTv.setText(data.getTemplateName());
        mTabLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // While no listener is set, a tap does nothing.
                if (clickListener != null) {
                    clickListener.onTemplateSelected(data.getId(), data.getTemplateName());
                }
            }
        });

    }

    /**
     * The handler reads this field at tap time, so it can be set after rows are bound.
     */
    public void setClickListener(OnTemplateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnTemplateClickListener {
        void onTemplateSelected(String id, String name);
    }
}
