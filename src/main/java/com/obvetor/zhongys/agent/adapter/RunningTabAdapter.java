/*
 * Binds transaction rows from mData into a RecyclerView with no click handling. PaymentUtils maps
 * each row's transaction category and card type to both an icon and a channel name. The amount is
 * shown with a leading plus sign, and the time is formatted by DateUtils2.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GRunningTabModel;



public class RunningTabAdapter extends BaseRecyclerAdapter<GRunningTabModel.DataDTO.RowsDTO> {
    public RunningTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427876;
    }

    @Override
    public void onBind(ViewHolder holder,final int position) {

        GRunningTabModel.DataDTO.RowsDTO item = mData.get(position);

        LinearLayout llParent = holder.getView(R.id.ll_parent);
        ImageView ivByPhoto = holder.getView(R.id.iv_byPhoto);
        TextView tvByName = holder.getView(R.id.tv_byName);
        TextView tvByAmount = holder.getView(R.id.tv_byAmount);
        TextView tvByMerchant = holder.getView(R.id.tv_byMerCode);
        TextView tvDate = holder.getView(R.id.time);

        // The icon and the name are looked up from the same category and card-type pair, so they
        // describe one channel.
        ivByPhoto.setImageResource(PaymentUtils.getIconResId(item.getTransCategory(),item.getCardType()));
        tvByName.setText(PaymentUtils.getChannelName(item.getTransCategory(),item.getCardType()));
        // The plus sign is prepended whatever string formatAmount returns.
        tvByAmount.setText("+" + AmountFormatter.formatAmount(item.getTransAmount()));
        tvByMerchant.setText(item.getSnCode());
        tvDate.setText(DateUtils2.formatDateTime(item.getTransTime()));

    }


}
