/*
 * Binds one profit-template row per transaction kind into a RecyclerView and formats four numeric
 * values with PercentFormatter. Transaction type 6 switches the item label and unit to the
 * withdrawal-fee wording, and every other type uses the profit-cost wording with a percent unit.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.TextView;

import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TemplateDetailsDTO;



/**
 * 模板模块-模板分润设置-适配器
 */

public class TemplateProfitAdapter extends BaseRecyclerAdapter<TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean> {


    public TemplateProfitAdapter(Context context) {
        super(context);

    }

    @Override
    public int getLayoutId() {
        return 2131428099;
    }

    @Override
    public void onBind(ViewHolder holder, final int position) {
        TemplateDetailsDTO.DataBean.ProfitTemplateAppVOSBean item = mData.get(position);

        TextView tvRatio = holder.getView(R.id.tv_ratio);
        TextView tvWithdrawalRatio = holder.getView(R.id.tv_withdrawal_ratio);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvProfitCost = holder.getView(R.id.tv_profit_cost);
        TextView tvName = holder.getView(R.id.tv);
        TextView tvUnit = holder.getView(R.id.tv_unit);
        TextView tvWithdrawalFeeCost = holder.getView(R.id.tv_withdrawal_fee_cost);

        // 主标题
        tvTitle.setText(item.getTransactionName());
        // 内容项
        tvProfitCost.setText(PercentFormatter.format(item.getProfitCost()));
        // The fee cost and the fee scale are formatted on every row, whatever the transaction
        // type.
        tvWithdrawalFeeCost.setText(PercentFormatter.format(item.getWithdrawalFeeCost()));
        // 比例项
        tvRatio.setText(PercentFormatter.format(item.getScaleProfitCost()));
        // The label and the unit below are chosen by the same test, so only type 6 gets 提现费： with
        // 元/笔, and the label and unit always match.
        tvWithdrawalRatio.setText(PercentFormatter.format(item.getWithdrawalFeeScale()));
        // 设置项标题
        tvName.setText(item.getTransactionType() == 6 ? "提现费：" : "分润成本：");
        // 单位项
        tvUnit.setText(item.getTransactionType() == 6 ? "元/笔" : "%");

    }


}
