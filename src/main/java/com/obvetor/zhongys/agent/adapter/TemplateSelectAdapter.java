/*
 * Shows a list of profit-sharing templates and marks each row with an icon when its entity is
 * checked. Taps go to an optional ItemClickListener with the row position, and the caller decides
 * how the selection changes.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ReplacetemplateDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 分润模板选择
 */
public class TemplateSelectAdapter extends BaseRecyclerAdapter<ReplacetemplateDTO.DataDTO> {

    private ItemClickListener listener;
    public TemplateSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ReplacetemplateDTO.DataDTO entity = dataList.get(position);
        RelativeLayout itemLayout = holder.getView(R.id.agreement);
        ImageView imagecheck = holder.getView(R.id.ic_btn_arrow);
        TextView textView = ((TextView) holder.getView(R.id.template_name));
        textView.setText(entity.getProceedsTemplateIdName());

        // Selection lives in the entity's check flag; the adapter only reflects it.
        imagecheck.setVisibility(entity.isCheck() ? View.VISIBLE : View.GONE);

        itemLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131427829;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
