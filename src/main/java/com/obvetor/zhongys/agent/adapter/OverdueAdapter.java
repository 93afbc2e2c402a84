/*
 * Binds overdue device rows into a recycler list, showing type name, expiry time, merchant, serial
 * code and creation time, and reports row taps with their position to an optional
 * OnItemClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;
import app.util.DateUtils2;


import com.obvetor.zhongys.agent.dto.OverGqDTO;

public class OverdueAdapter extends BaseRecyclerAdapter<OverGqDTO.DataDTO.RowsDTO> {

    public OverdueAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, final int position) {
        OverGqDTO.DataDTO.RowsDTO rowsDTO = dataList.get(position);
        LinearLayout layout_content = holder.getView(R.id.rootView);
        TextView tv_type = holder.getView(R.id.status);
        TextView tv_time = holder.getView(R.id.time);
        TextView tv_merinfo = holder.getView(R.id.merchantInformation);
        TextView tv_sn = holder.getView(R.id.sn);
        TextView tv_date = holder.getView(R.id.creationTime);

        tv_type.setText(rowsDTO.getTypeName());
        // Both timestamps go through DateUtils2.formatDateTimeDots, so expiry and creation times
        // share one display format.
        tv_time.setText(DateUtils2.formatDateTimeDots(rowsDTO.getExpireTime()));
        // The merchant shows as its name with the id in parentheses, e.g. name A and id 7 give
        // A(7).
        tv_merinfo.setText(rowsDTO.getMerName() + "(" + rowsDTO.getMerId() + ")");
        tv_sn.setText(rowsDTO.getSnCode());
        tv_date.setText(DateUtils2.formatDateTimeDots(rowsDTO.getCreateTime()));

        layout_content.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (itemClickListener != null) {
                    // The position is the one captured at bind time; a tap with no listener set
                    // does nothing.
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131427827;
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, final int position);
    }
}
