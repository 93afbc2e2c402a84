/*
 * Binds one transaction per row and opens RateFenRunDetailsActivity with that row's record when
 * the row is tapped. Each row shows the merchant name, the pay-type icon with the amount, the
 * transaction time, the realised profit and a settlement status. It relies on BaseRecyclerAdapter
 * for dataList, mContext and inflating the layout from getLayoutId. Margins are set per position
 * so that the first row gets extra top spacing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.RateFenRunDetailsActivity;
import com.obvetor.zhongys.agent.dto.TradingListDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class TradingListAdapter extends BaseRecyclerAdapter<TradingListDTO.DataDTO.RowsDTO> {

    Context context;

    public TradingListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        //去修改外边距
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        int left_right = DensityUtils.dp2px( mContext, 14);
        // Position 0 gets 14dp sides, a 12dp top and a 10dp bottom; every other row has a 0 top,
        // so rows are separated only by the 10dp bottom margin.
        if(position == 0){
            params.setMargins( left_right, DensityUtils.dp2px( mContext, 12), left_right, DensityUtils.dp2px( mContext, 10));
        }else{
            params.setMargins( left_right, 0, left_right, DensityUtils.dp2px( mContext, 10));
        }

        TradingListDTO.DataDTO.RowsDTO bean = dataList.get(position);

        // The cast needs the layout's root view to be a LinearLayout; here it serves only as the
        // click target.
        LinearLayout layout_recycle = (LinearLayout) holder.itemView;

        TextView itemNick = holder.getView(R.id.name);//商户名
        ImageView payType = holder.getView(R.id.fenrun_image_logo);
        TextView money = holder.getView(R.id.type_tv);//金钱
        TextView handingTime = holder.getView(R.id.fenrun_time);//交易时间
        TextView profit = holder.getView(R.id.money_num);//利润
        TextView status = holder.getView(R.id.jiesuan);

        itemNick.setText("商户名称："+bean.getMerName());

        // payType 1, 2 and 3 choose the card, scan and third payment label with a matching icon,
        // and each puts ¥ and the formatted transAmount after its label.
        if (bean.getPayType() == 1){
            payType.setBackgroundResource(2131558545);//刷卡
            money.setText("刷卡 ¥ "+ AmountFormatter.formatAmount(bean.getTransAmount()));
        }else if (bean.getPayType() == 2){
            payType.setBackgroundResource(2131558547);//扫码
            money.setText("扫码 ¥ "+AmountFormatter.formatAmount(bean.getTransAmount()));
        }else if (bean.getPayType() == 3) {
            payType.setBackgroundResource(2131558546);//云闪付
            money.setText("云闪付 ¥ "+AmountFormatter.formatAmount(bean.getTransAmount()));
        }

        // replaceAll takes a regex, but a plain hyphen is literal, so every '-' becomes '.'; a
        // null transTime throws here.
        handingTime.setText("交易时间："+bean.getTransTime().replaceAll("-","."));
        profit.setText("¥" + AmountFormatter.formatAmount(bean.getTransRealProfit()));
        // The status joins two flags: proceedsCreditStatus 0 or 1 means pending or credited, and
        // isflagProceedsMonth 0 or 1 means daily or monthly settlement; for example, 1 and 0 give
        // 日结/已入账.
        if (bean.getProceedsCreditStatus() == 0){
            if (bean.getIsflagProceedsMonth() == 0){
                status.setText("日结/待入账");
            }else if (bean.getIsflagProceedsMonth() == 1){
                status.setText("月结/待入账");
            }
        }else if (bean.getProceedsCreditStatus() == 1){
            if (bean.getIsflagProceedsMonth() == 0){
                status.setText("日结/已入账");
            }else if (bean.getIsflagProceedsMonth() == 1){
                status.setText("月结/已入账");
            }
        }


        // bean is captured at bind time, so a tap sends the record shown in that row; putExtra
        // with it requires RowsDTO to be Serializable or Parcelable.
        layout_recycle.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, RateFenRunDetailsActivity.class);
                intent.putExtra("item", bean);
                context.startActivity(intent);
            }
        });


    }

    /**
     * The row layout that the base class inflates; its root must be a LinearLayout, and it must
     * contain every id used in onBindItem.
     */
    @Override
    public int getLayoutId() {
        return 2131427689;
    }
}
