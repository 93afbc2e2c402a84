/*
 * Binds the same freeze records and card layout as FreezeDetailAdapter. Empty time, state and
 * source text are shown as "-". For certain freeze sources the SN is appended in brackets. Tapping
 * a card opens DetailsFreezeActivity with the record.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.DetailsFreezeActivity;
import com.obvetor.zhongys.agent.dto.FreezeListDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class FreezeListAdapter extends BaseRecyclerAdapter<FreezeListDTO.DataDTO.RowsDTO> {
    Context context;
    public FreezeListAdapter(Context context) {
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

        // TextUtils.isEmpty treats both null and "" as empty. Every bind therefore sets a value,
        // either the field or "-".
        txt_time.setText(TextUtils.isEmpty(model.getCreateTime())?"-":model.getCreateTime());
        txt_gain.setText(app.util.AmountFormatter.formatAmount(model.getPreFrozenAmount())+"元");
        txt_timetype.setText(TextUtils.isEmpty(model.getFrozenStateTxt())?"-":model.getFrozenStateTxt());

        //这几种冻结来源同时显示SN
        if (model.getFreezingSources()==19 ||model.getFreezingSources()==20 ||model.getFreezingSources()==29 ||model.getFreezingSources()==30 ||model.getFreezingSources()==31){
            // For these sources the SN is always bracketed: an empty SN gives "source(-)", and SN
            // "X1" gives "source(X1)". The source text is concatenated as returned, without the
            // "-" fallback.
            if (TextUtils.isEmpty(model.getSn())){
                txt_creditsn.setText(model.getFreezingSourcesTxt() + "(-)");
            } else {
                txt_creditsn.setText(model.getFreezingSourcesTxt() + "(" + model.getSn() + ")");
            }
        } else {
            // Any other source shows only its text, or "-" when that text is empty.
            txt_creditsn.setText(TextUtils.isEmpty(model.getFreezingSourcesTxt())?"-":model.getFreezingSourcesTxt());
        }
        mainLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent=new Intent(context, DetailsFreezeActivity.class);
                // The whole record is passed under "item" to the detail screen.
                intent.putExtra("item",model);
                context.startActivity(intent);
            }
        });
    }
}
