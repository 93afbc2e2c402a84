/*
 * Binds rows of merchant rate-change applications. The constructor's type sets, for every row,
 * which section appears: type 1 shows the swiping rate and withdrawal fee, and any other type
 * shows the debit, debit-cap and credit rates. Each row also shows the application time and a
 * status text with its colour.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ModifymerchantsDTO;


/**
 * 修改商户
 */
public class ModifyMerchantAdapter extends BaseRecyclerAdapter<ModifymerchantsDTO.DataDTO.RowsDTO> {

    Context context;
    /**
     * Fixed for the adapter's lifetime, since no setter changes it.
     */
    int type;

    public ModifyMerchantAdapter(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ModifymerchantsDTO.DataDTO.RowsDTO entity = dataList.get(position);

        TextView tv_time = holder.getView(R.id.name);
        TextView tv_status = holder.getView(R.id.stutas);

        TextView tv_debit_card_cost = holder.getView(R.id.ower_name);
        TextView tv_debit_card_top = holder.getView(R.id.sncode);
        TextView tv_credit_card_cost = holder.getView(R.id.re_time);

        TextView swiping_card_cost = holder.getView(R.id.mpos_fv);
        TextView extract_money = holder.getView(R.id.mpos_withdrawal);


        LinearLayout add_machine_swiping = holder.getView(R.id.ly_yes_mpos);
        LinearLayout add_machine_card = holder.getView(R.id.ly_no_mpos);
        // Both visibilities are set on every bind, so exactly one of the two sections shows per
        // row.
        if (type == 1) {
            add_machine_swiping.setVisibility(View.VISIBLE);
            add_machine_card.setVisibility(View.GONE);
            swiping_card_cost.setText("刷卡费率：" + entity.getAgentCost() + "%");
            extract_money.setText("提现费：" + entity.getExtractionFee() + "元/每笔");
        } else {
            add_machine_swiping.setVisibility(View.GONE);
            add_machine_card.setVisibility(View.VISIBLE);
            tv_debit_card_cost.setText("借记卡费率：" + entity.getDebitCardApplyCost() + "%");
            tv_debit_card_top.setText("借记卡封顶费：" + entity.getDebitCardUpperLimitApplyCost() + "元/每笔");
            tv_credit_card_cost.setText("贷记卡费率：" + entity.getCreditCardApplyCost() + "%");

        }

        tv_time.setText("申请时间：" + entity.getCreateTime());

        // Status is compared as a string: "0" means pending, "1" means passed and "-1" means
        // rejected, each with its own colour; any other value leaves the text and colour
        // unchanged.
        if (entity.getStatus().equals("0")) {
            tv_status.setText("待审批");
            tv_status.setTextColor(context.getResources().getColor(2131035006));
        } else if (entity.getStatus().equals("1")) {
            tv_status.setText("已通过");
            tv_status.setTextColor(context.getResources().getColor(2131034195));
        } else if (entity.getStatus().equals("-1")) {
            tv_status.setText("未通过");
            tv_status.setTextColor(context.getResources().getColor(2131034947));
        }

    }

    @Override
    public int getLayoutId() {
        return 2131427840;
    }
}
