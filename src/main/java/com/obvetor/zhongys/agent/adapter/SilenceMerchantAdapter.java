/*
 * Binds GSilentMer rows for merchants with no recent deals: business name, masked phone, creation
 * date, days without a deal and last transaction date. Null dates show as "-". A tap on a row
 * opens that merchant's details.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.PaymentUtils;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.dto.GSilentMer;


import com.obvetor.zhongys.agent.base.BaseFragment;

/**
 * Tapping a row opens MerchantDetailsActivity with the merchant's dmCode, the extra it reads.
 */
public class SilenceMerchantAdapter extends BaseRecyclerAdapter<GSilentMer.DataDTO.RowsDTO> {

    Context context;

    public SilenceMerchantAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemLayoutId() {
        return 2131427807;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        final GSilentMer.DataDTO.RowsDTO item = dataList.get(position);
        LinearLayout layoutContent = holder.getView(R.id.rootView);
        TextView tvName1 = holder.getView(R.id.businessName);
        final TextView tvPhone = holder.getView(R.id.phone);
        final TextView tvTime = holder.getView(R.id.createTime);
        final TextView tvDay = holder.getView(R.id.day);
        final TextView tvLastTime = holder.getView(R.id.time);
        tvName1.setText(item.getBusinessName());
        tvPhone.setText(PaymentUtils.maskMiddleChars(item.getBusinessPhone()));
        if (item.getCreateTime() == null) {
            tvTime.setText("-");
        } else {
            // Every hyphen becomes a dot, so a yyyy-MM-dd value reads yyyy.MM.dd; any time part is
            // left as it is.
            tvTime.setText(item.getCreateTime().replaceAll("-", "."));
        }
        // The count is shown unchanged with the unit 天 (days).
        tvDay.setText(item.getNoDealNum() + "天");
        if (item.getLastTime() == null) {
            tvLastTime.setText("-");
        } else {
            // This keeps the text before the first space, dropping the time part. A value with no
            // space is kept whole.
            tvLastTime.setText("上次交易日期:" + DateUtils2.formatDateDots(item.getLastTime()));
        }

        layoutContent.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context given to the constructor.
                Intent intent = new Intent(context, MerchantDetailsActivity.class);
                intent.putExtra("dmCode", item.getDmCode());
                context.startActivity(intent);
            }
        });
    }
}
