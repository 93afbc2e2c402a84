/*
 * Binds transaction rows showing the order id, merchant name and id, machine serial, dot-formatted
 * time, payment kind and yuan amount. Taps on the merchant or the order id both call the same
 * listener method with the tapped TextView and the row position. The listener tells the two apart
 * by the view.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.model.GTranscationChildModel;


public class TransactionChildAdapter extends BaseRecyclerAdapter<GTranscationChildModel.DataBean.RowsBean> {
    private TextClickListener l;
    public TransactionChildAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.info_transcation;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        TextView tv_id = holder.getView(R.id.today_income_id);//订单id
        TextView tv_shop = holder.getView(R.id.today_income_shop);
        TextView tv_poscode = holder.getView(R.id.today_income_poscode);
        TextView tv_time = holder.getView(R.id.time);
        TextView tv_paycode = holder.getView(R.id.today_income_paycode);
        TextView tv_amount = holder.getView(R.id.today_income_num);

        GTranscationChildModel.DataBean.RowsBean bean = mDataList.get(position);

        tv_id.setText(bean.getOrderId());//订单号
        tv_shop.setText(bean.getMerName() + "(" + bean.getMerId() + ")");//商户
        tv_poscode.setText(bean.getSnCode());//posCode
        tv_time.setText(DateUtils2.formatDateTimeDots(bean.getTransTime()));
        // Pay type 1 shows card swipe ("刷卡") and 2 shows scan ("扫码"); any other value falls
        // through to "闪付".
        tv_paycode.setText(bean.getPayType() == 1 ? "刷卡":(bean.getPayType() == 2 ? "扫码" : "闪付"));
        // The formatted amount is prefixed with the yuan sign "¥".
        tv_amount.setText("¥"+ AmountFormatter.formatAmount(bean.getTransAmount()));


        // 商户
        View.OnClickListener onClickListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMerchantClick(position, v);
            }
        };
        tv_shop.setOnClickListener(onClickListener1);

        // 订单号
        View.OnClickListener onClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOrderClick(position, v);
            }
        };
        tv_id.setOnClickListener(onClickListener2);

    }

    /**
     * 点击事件回掉
     */
    public interface TextClickListener {
        void onItemClick(TextView view, int position);
    }

    public void setListener(TextClickListener l){
        this.l = l;
    }

    // 商户
    private void onMerchantClick(int position, View v){
        // The cast holds because this handler is attached only to the merchant TextView; without a
        // listener the click is ignored.
        if (l != null){
            l.onItemClick((TextView)v, position);
        }
    }

    // 订单号
    private void onOrderClick(int position, View v){
        // The cast holds because this handler is attached only to the order-id TextView; without a
        // listener the click is ignored.
        if (l != null){
            l.onItemClick((TextView)v, position);
        }
    }
}
