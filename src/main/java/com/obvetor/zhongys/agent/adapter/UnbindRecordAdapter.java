/*
 * Shows machine unbind records, each with the serial code, the merchant name and the labelled
 * unbind time. The rows have no click handling.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.UnbundrecordDTO;


/**
 * 机具解绑记录适配器
 */
public class UnbindRecordAdapter extends BaseRecyclerAdapter<UnbundrecordDTO.DataDTO.RowsDTO> {

    public interface UnbindRecordListener {

    }

    public void setListener(UnbindRecordListener listener) {
    }

    public UnbindRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // Rows are read from the base adapter's dataList by position.
        UnbundrecordDTO.DataDTO.RowsDTO data = dataList.get(position);
        TextView mAdapterUnbindTv = holder.getView(R.id.mAdapterUnbindTv);
        TextView mAdapterUnbindTitle = holder.getView(R.id.mAdapterUnbindTitle);
        TextView mUnbinBindTime = holder.getView(R.id.mUnbinBindTime);
        mAdapterUnbindTv.setText(data.getSnCode());
        mAdapterUnbindTitle.setText(data.getMerName());
        // The unbind time is shown as received, not passed through DateUtils2, after the 解绑时间
        // label.
        mUnbinBindTime.setText("解绑时间：" + data.getUnbindTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_unbind_record_list_layout;
    }
}
