/*
 * Lists machines, each row with a checkbox that reflects the item's check flag. A tap anywhere on
 * the row layout reports the view and position to a listener of MachineSelectAdapter2's
 * OnItemClickListener type. Nothing here changes the flag, so the checkbox only changes when the
 * item's flag changes and the row is bound again.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.MachineMerupdateFvDto;


import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * 机具列表，带选中状态
 */
public class MachineListAdapter extends BaseRecyclerAdapter<MachineMerupdateFvDto> {

    /**
     * Shares its interface with MachineSelectAdapter2; while it is null, row taps are ignored.
     */
    private MachineSelectAdapter2.OnItemClickListener itemClickListener;

    public MachineListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        MachineMerupdateFvDto item = dataList.get(position);
        LinearLayout lineMer = holder.getView(R.id.lineMerchantBindAll);
        TextView tv_businessName = holder.getView(R.id.tv_businessName);
        TextView tv_sn = holder.getView(R.id.tv_sn);
        TextView tv_time = holder.getView(R.id.tv_time);
        CheckBox mMachineSelectedCOB = holder.getView(R.id.mMachineSelectedCOB);
        // The name is followed by the code in parentheses. The creation time is shown as received,
        // without date formatting, after the registration-time label.
        tv_businessName.setText(item.getBusinessName() + "(" + item.getDmCode() + ")");
        tv_sn.setText(item.getSnCode());
        tv_time.setText("注册时间：" + item.getCreateTime());
        mMachineSelectedCOB.setChecked(item.isCheck());
        // The handler sits on the whole row layout rather than on the checkbox, and it reports the
        // position captured at bind time.
        lineMer.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_modify_machine_list;
    }

    /**
     * 设置监听
     */
    public void setRecyclerViewOnItemClickListener(MachineSelectAdapter2.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
