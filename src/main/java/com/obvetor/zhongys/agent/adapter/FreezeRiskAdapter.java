/*
 * Fills each freeze-risk row with device SN, remark, creation time, formatted frozen amount and
 * state name. Tapping a row opens the freeze-risk detail screen for it. The row model is handed to
 * that screen as an Intent extra, started from the Context given to the constructor.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.DetailsFreezeRiskActivity;
import com.obvetor.zhongys.agent.dto.FreezeRiskListDTO;
import com.obvetor.zhongys.agent.weight.IconFontTextView;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class FreezeRiskAdapter extends BaseRecyclerAdapter<FreezeRiskListDTO.DataDTO.RowsDTO> {
    /**
     * Kept so the row click handler can build and start the detail Intent.
     */
    Context context;

    public FreezeRiskAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        FreezeRiskListDTO.DataDTO.RowsDTO model = dataList.get(position);

        LinearLayout class_main = holder.getView(R.id.class_main);
        TextView sn = holder.getView(R.id.freeze_sn);
        TextView matter = holder.getView(R.id.matter);
        TextView createTime = holder.getView(R.id.create_time);
        IconFontTextView freezeAmount = holder.getView(R.id.freeze_amount);
        TextView frozenStateName = holder.getView(R.id.frozen_state_name);
        // A missing SN shows as empty text, while the other optional fields below fall back to
        // "-".
        sn.setText(TextUtils.isEmpty(model.getSn()) ? "" : model.getSn());
        matter.setText(TextUtils.isEmpty(model.getRemarks()) ? "-" : model.getRemarks());
        createTime.setText(TextUtils.isEmpty(model.getCreateTime()) ? "-" : model.getCreateTime());
        // The amount is formatted by AmountFormatter and then suffixed with 元.
        freezeAmount.setText(AmountFormatter.formatAmount(model.getFreezeAmount()) + "元");
        frozenStateName.setText(!TextUtils.isEmpty(model.getFrozenStateName()) ? model.getFrozenStateName() : "-");

        class_main.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, DetailsFreezeRiskActivity.class);
                // The whole row model travels under the key "item"; the handler captured this
                // row's model when it was bound.
                intent.putExtra("item", model);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.freeze_risk;
    }
}
