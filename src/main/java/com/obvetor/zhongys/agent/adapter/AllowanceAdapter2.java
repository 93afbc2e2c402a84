/*
 * Binds allowance records into recycler rows and opens a details screen when a row is tapped.
 * onBindItem first sets margins by position. It then maps payType to an icon and label, and the
 * credit status and monthly flag to a settlement text. The tap handler hands the whole record to
 * AllowanceDetailsActivity under the "item" extra.
 */
package com.obvetor.zhongys.agent.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.ClickGuard;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.AllowanceDetailsActivity;
import com.obvetor.zhongys.agent.dto.AllowancesDTO;


public class AllowanceAdapter2 extends BaseRecyclerAdapter<AllowancesDTO.DataDTO.RowsDTO> {
    Context context;

    public AllowanceAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return 2131427689;
    }

    /**
     * Returns early when ClickGuard.isFastClick() is true, so a tap it flags starts no further
     * details screen.
     */
    private void openDetails(AllowancesDTO.DataDTO.RowsDTO item, View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        Intent intent = new Intent(context, AllowanceDetailsActivity.class);
        // The record travels as an Intent extra, so the row type must be Serializable or
        // Parcelable for this putExtra overload.
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    /**
     * 渲染数据
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItem(ViewHolder vh, int position) {
        // Changes the row root's layout params in place. The cast holds only while ll_out's params
        // are RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vh.getView(R.id.ll_out).getLayoutParams();

        int allMargin = DensityUtils.dpToPx(context, 14f);
        // Every row gets 14dp sides and a 10dp bottom margin. Only position 0 gets a 12dp top
        // margin. The else branch resets the top to 0 so a view reused from the first row loses
        // that top margin.
        if (position == 0) {
            layoutParams.setMargins(allMargin, DensityUtils.dpToPx(context, 12f), allMargin, DensityUtils.dpToPx(context, 10));
        } else {
            layoutParams.setMargins(allMargin, 0, allMargin, DensityUtils.dpToPx(context, 10));
        }

        AllowancesDTO.DataDTO.RowsDTO item = items.get(position);

        LinearLayout llOut = vh.getView(R.id.ll_out);
        TextView tvName = vh.getView(R.id.tv_name);
        ImageView ivImg = vh.getView(R.id.iv_img);
        TextView tvClass = vh.getView(R.id.tv_class);
        TextView tvTime = vh.getView(R.id.tv_time);
        TextView tvMoney = vh.getView(R.id.tv_money);
        TextView tvState = vh.getView(R.id.tv_state);

        tvName.setText("商户名称：" + item.getMerName());
        // payType 1 is card, 2 is scan and 3 is 云闪付; each sets its icon and a label with the
        // formatted amount. Any other value leaves the icon and label unchanged.
        if (item.getPayType() == 1) {
            ivImg.setBackgroundResource(2131558545);
            tvClass.setText("刷卡 ¥ " + AmountFormatter.formatAmount(item.getTransAmount()));
        } else if (item.getPayType() == 2) {
            ivImg.setBackgroundResource(2131558547);
            tvClass.setText("扫码 ¥ " + AmountFormatter.formatAmount(item.getTransAmount()));
        }else if (item.getPayType() == 3) {
            ivImg.setBackgroundResource(2131558546);
            tvClass.setText("云闪付 ¥ " + AmountFormatter.formatAmount(item.getTransAmount()));
        }
        // Hyphens in the transaction time are shown as dots.
        String transTime = item.getTransTime().replaceAll("-", ".");
        tvTime.setText("交易时间：" + transTime);
        String moneyStr = "¥" + AmountFormatter.formatAmount(item.getAllowanceRealProfit());
        tvMoney.setText(moneyStr);

        // 到账状态
        if (item.getCreditStatus() == 0) { // 待入账
            if (item.getIsflagAllowanceMonth() == 0) {
                tvState.setText("日结/待入账");
            } else if (item.getIsflagAllowanceMonth() == 1) {
                tvState.setText("月结/待入账");
            }
        } else if (item.getCreditStatus() == 1) { // 已入账
            if (item.getIsflagAllowanceMonth() == 0) {
                tvState.setText("日结/已入账");
            } else if (item.getIsflagAllowanceMonth() == 1) {
                tvState.setText("月结/已入账");
            }
        }
        // The lambda captures the record bound at this position, which is what the details screen
        // receives.
        llOut.setOnClickListener(view -> {
            openDetails(item,view);
        });

    }

}
