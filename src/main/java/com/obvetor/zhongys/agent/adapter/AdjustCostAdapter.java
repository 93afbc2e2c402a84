/*
 * Binds each added-cost stage of a distribution detail record into a row. The row shows the stage
 * name, the additional cost as plain text and the additional percentage through PercentFormatter,
 * with fixed Chinese captions for the cost and ratio labels.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionDetailsModel;

import app.util.PercentFormatter;
import com.obvetor.zhongys.agent.R;

public class AdjustCostAdapter extends BaseRecyclerAdapter<GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO> {


    public AdjustCostAdapter(Context context) {
        super(context);
    }



    @Override
    public void onBindItem(ViewHolder h, int position) {

        GAddedDistributionDetailsModel.DataDTO.AdjustCostConfigVOSDTO data = items.get(position);
        // 获取控件
        TextView textViewAddedCost= h.getView(R.id.TextView_AddedCost);

        TextView AddedCostTextView= h.getView(R.id.AddedCost_TextView);
        TextView textViewAddedRatio= h.getView(R.id.TextView_AddedRatio);
        TextView checkAddedRatioTextView= h.getView(R.id.check_AddedRatio_TextView);
        TextView addingVariableRatio= h.getView(R.id.adding_Variable_Ratio);

        checkAddedRatioTextView.setText(data.getStageName());


        // The cost is concatenated with an empty string, so it is shown exactly as the model holds
        // it with no amount formatting, unlike the percentage on the next line.
        AddedCostTextView.setText(data.getLoginAdditionalCost()+"");
        addingVariableRatio.setText(PercentFormatter.format(data.getLoginAdditionalPercent()));


        // Captions are rewritten on every bind, so any text the layout gives these two views is
        // always replaced.
        textViewAddedCost.setText("增值分润成本：");
        textViewAddedRatio.setText("增值分润比例：");

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_integration_increment_details_layout;
    }



}
