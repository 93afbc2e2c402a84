/*
 * Lists overdue business records from mDataList, showing each record's type name, expiry after
 * 截止:, merchant name with id, serial code and creation time. Tapping a row opens
 * OverdueBusinessDetailsActivity and hands it the row object under the "item" extra. Dates have
 * their dashes turned into dots before display.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.OverdueBusinessDetailsActivity;
import com.obvetor.zhongys.agent.dto.OverGqDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class OverdueBusinessAdapter extends BaseRecyclerAdapter<OverGqDTO.DataDTO.RowsDTO> {
    Context context;
    public OverdueBusinessAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427853;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        // Declared final so the click listener below can capture it and send this exact row to the
        // details screen.
        final OverGqDTO.DataDTO.RowsDTO item = mDataList.get(position);
        TextView merchants_name = holder.getView(R.id.name);
        TextView time = holder.getView(R.id.time);
        TextView merchants_num = holder.getView(R.id.name_Code);
        TextView device = holder.getView(R.id.snCode);
        TextView activation_time = holder.getView(R.id.startime);
        LinearLayout item_click = holder.getView(R.id.ly_item);

        merchants_name.setText(item.getTypeName());
        // String.replace changes every '-', not only the first. A null expireTime or createTime
        // throws NullPointerException.
        time.setText("截止:"+item.getExpireTime().replace("-","."));
        merchants_num.setText(item.getMerName()+"("+ item.getMerId()+")");
        device.setText(item.getSnCode());
        activation_time.setText(item.getCreateTime().replace("-","."));

        item_click.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, OverdueBusinessDetailsActivity.class);
                // The row is passed whole under the key "item". The details screen must read that
                // same key, and putExtra accepts the object only because its type is Serializable
                // or Parcelable.
                intent.putExtra("item",item);
                context.startActivity(intent);
            }
        });
    }
}
