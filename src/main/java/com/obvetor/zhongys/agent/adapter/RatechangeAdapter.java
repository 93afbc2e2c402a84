/*
 * Lists rate-change records, each showing its change time above a nested list built from the
 * record's ordinary rates.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.RatechangeDTO;


public class RatechangeAdapter extends BaseRecyclerAdapter<RatechangeDTO.DataDTO.RowsDTO> {
    /**
     * Holds only the nested adapter made for the most recently bound row; each bind replaces it.
     */
    RateChangeAdapter detailAdapter;
    public RatechangeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_rate;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final RatechangeDTO.DataDTO.RowsDTO dataDTO = mDataList.get(position);

        TextView tv_date = holder.getView(R.id.tv_date);
        RecyclerView rv_list= holder.getView(R.id.rv_list);

        //修改时间
        tv_date.setText("修改时间："+dataDTO.getCreateTime());

        // A fresh layout manager and nested adapter are made on every bind, so a recycled holder
        // never keeps the previous record's rates.
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        detailAdapter = new RateChangeAdapter(mContext, R.layout.item_orginal_rate,dataDTO.getOrdinary());
        rv_list.setAdapter(detailAdapter);
        detailAdapter.notifyDataSetChanged();


    }

}
