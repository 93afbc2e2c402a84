/*
 * Shows fee changes, each row comparing a before and after rate and/or a before and after
 * per-transaction cap for a rule and partner. Each bind first sets the row's margins by position.
 * It then fills every text, using "-" for missing values. Finally it picks which rate and cap
 * sections to show from the record's added type.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.RateUpdataModel;


public class RateUpdateAdapter extends BaseRecyclerAdapter<RateUpdataModel> {
    Context context;
    public RateUpdateAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindItem(final ViewHolder holder, int position) {
        final LinearLayout ll_before_rate=holder.getView(R.id.ll_before_rate);
        final LinearLayout ll_new_rate=holder.getView(R.id.ll_new_rate);
        final LinearLayout ll_before_top =holder.getView(R.id.ll_before_top);
        final LinearLayout ll_new_top=holder.getView(R.id.ll_new_top);
        final TextView tv_rule_name=holder.getView(R.id.tv_real_name);
        final TextView tv_copartner_name=holder.getView(R.id.tv_sn_code);
        final TextView tv_before_rate=holder.getView(R.id.tv_before_rate);
        final TextView tv_new_rate=holder.getView(R.id.tv_new_rate);
        final TextView tv_before_top=holder.getView(R.id.tv_before_top);
        final TextView tv_new_top=holder.getView(R.id.tv_new_top);
        final TextView tv_time =holder.getView(R.id.time);
        // The cast requires ll_all to be the item's root view, whose layout params come from the
        // RecyclerView; params from any other parent would fail the cast.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.ll_all).getLayoutParams();
        int padding_top = DensityUtils.dp2px(context, 10);
        int padding_lr = DensityUtils.dp2px(context, 12);
        // Only the first row gets a top margin, so the list opens with a 10dp gap. Each later row
        // is separated by the previous row's 10dp bottom margin, and all rows keep 12dp at the
        // sides.
        if (position == 0) {
            layoutParams.setMargins(padding_lr, padding_top, padding_lr, padding_top);
        } else {
            layoutParams.setMargins(padding_lr, 0, padding_lr, padding_top);
        }
        RateUpdataModel model=dataList.get(position);
        tv_rule_name.setText(TextUtils.isEmpty(model.getRuleName())?"-":model.getRuleName());
        tv_copartner_name.setText(TextUtils.isEmpty(model.getCopartnerName())?"-":model.getCopartnerName());
        // Null values show "-" and others get their unit appended, e.g. a rate of 0.6 shows "0.6%"
        // and a fee of 3 shows "3元/笔".
        tv_before_rate.setText(model.getBeforeRate()==null?"-":model.getBeforeRate()+"%");
        tv_new_rate.setText(model.getAfterRate()==null?"-":model.getAfterRate()+"%");
        tv_before_top.setText(model.getBeforeFee()==null?"-":model.getBeforeFee()+"元/笔");
        tv_new_top.setText(model.getAfterFee()==null?"-":model.getAfterFee()+"元/笔");
        tv_time.setText(!TextUtils.isEmpty(model.getCreateTime())?model.getCreateTime()+"":"-");
        // Type 1 shows only the rate sections, type 2 only the cap sections, and any other value
        // shows both. Each branch sets all four visibilities, so a reused row keeps nothing from
        // its last item.
        if (model.getAddedType() == 1) {
            //费率
            ll_before_top.setVisibility(View.GONE);
            ll_new_top.setVisibility(View.GONE);
            ll_before_rate.setVisibility(View.VISIBLE);
            ll_new_rate.setVisibility(View.VISIBLE);
        } else if (model.getAddedType() == 2) {
            //封顶
            ll_before_rate.setVisibility(View.GONE);
            ll_new_rate.setVisibility(View.GONE);
            ll_before_top.setVisibility(View.VISIBLE);
            ll_new_top.setVisibility(View.VISIBLE);
        }else {
            //费率 封顶
            ll_before_rate.setVisibility(View.VISIBLE);
            ll_new_rate.setVisibility(View.VISIBLE);
            ll_before_top.setVisibility(View.VISIBLE);
            ll_new_top.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_rate_update;
    }
}
