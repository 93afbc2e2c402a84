/*
 * Binds freeze records into cards showing the freeze source text, creation time, pre-frozen amount
 * and frozen state. Tapping a card opens FreezeDetailsFenrunDetailsActivity for that record. The
 * context kept by the constructor is the one used to start the activity.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.FreezeDetailsFenrunDetailsActivity;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class FreezeDetailAdapter extends BaseRecyclerAdapter<FreezeListDTO.DataDTO.RowsDTO> {
    Context context;
    public FreezeDetailAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return 2131427754;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        FreezeListDTO.DataDTO.RowsDTO model=dataList.get(position);



        LinearLayout mainLayout= holder.getView(R.id.card_view);

        TextView txt_creditsn= holder.getView(R.id.txt_creditsn);
        TextView txt_time= holder.getView(R.id.list_time);
        TextView txt_gain= holder.getView(R.id.list_money);

        //状态
        TextView txt_timetype= holder.getView(R.id.txt_timetype);

        txt_creditsn.setText(model.getFreezingSourcesTxt());
        txt_time.setText(model.getCreateTime());
        // Only the amount is formatted, through AmountFormatter.formatAmount plus the 元 suffix.
        // The text fields are set exactly as returned, with no "-" substitution as in
        // FreezeListAdapter.
        txt_gain.setText(app.util.AmountFormatter.formatAmount(model.getPreFrozenAmount())+"元");
        txt_timetype.setText(model.getFrozenStateTxt());

        mainLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent=new Intent(context, FreezeDetailsFenrunDetailsActivity.class);
                // The whole record goes under the key "item". putExtra with an object needs the
                // DTO to be Serializable or Parcelable for this overload to exist.
                intent.putExtra("item",model);
                context.startActivity(intent);
            }
        });
    }
}
