/*
 * Each row uses one item layout that holds two blocks, and isSilent picks which one shows. Both
 * blocks are hidden first and then one is shown. The silent-merchant block shows the business
 * name, the register time, and a sentence whose leading day count is colored. The partner block
 * shows a head icon, the name, a masked phone number and a merchant count. setSilent switches the
 * mode for later binds. Both blocks report taps through the same OnItemClickListener with the row
 * position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.dto.GSilentMer;
import com.obvetor.zhongys.agent.R;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class SilentMerAdapter extends BaseRecyclerAdapter<GSilentMer.DataDTO.RowsDTO> {


    private Context context;
    /**
     * Read on every bind, so after setSilent the rows already on screen switch blocks only when
     * they are bound again.
     */
    private boolean isSilent; //true - 静默商户, false - 合伙人
    private SilentMerAdapter.OnItemClickListener listener;

    public SilentMerAdapter(Context context, boolean isSilent,int type) {
        super(context);
        this.context = context;
        this.isSilent = isSilent;
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        GSilentMer.DataDTO.RowsDTO bean = mDataList.get(position);

        // 静默商户布局
        LinearLayout llQuietMerchant = holder.getView(R.id.ll_content);
        // 合伙人布局
        LinearLayout llPartner = holder.getView(R.id.ll_partner);

        // 隐藏所有布局
        llQuietMerchant.setVisibility(View.GONE);
        llPartner.setVisibility(View.GONE);

        if(isSilent) {
            llQuietMerchant.setVisibility(View.VISIBLE);

            TextView tv_business_name = holder.getView(R.id.tv_business_name);
            TextView tv_register_time = holder.getView(R.id.tv_register_time);
            TextView contentTextView = holder.getView(R.id.content);

            // 设置富文本颜色
            String noDay = bean.getNoDealNum()+"天";
            String strstr = noDay + "无交易，上次交易时间：" + DateUtils2.toDotDateTime(bean.getLastTime());
            SpannableStringBuilder style = new SpannableStringBuilder(strstr);
            // The sentence starts with noDay, so indexOf returns 0 and the span covers exactly the
            // leading day count.
            int setStyleStart = strstr.indexOf(noDay);
            int setStyleEnd = setStyleStart + noDay.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span uncolored.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_fc6262)), setStyleStart, setStyleEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTextView.setText(style);

            tv_business_name.setText(bean.getBusinessName());
            tv_register_time.setText("注册时间："+DateUtils2.toDotDateTime(bean.getCreateTime()));

            llQuietMerchant.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }else{
            llPartner.setVisibility(View.VISIBLE);

            ImageView iv_copartner_head_icon = holder.getView(R.id.iv_copartner_head_icon);
            TextView tv_copartner_name = holder.getView(R.id.tv_copartner_name);
            TextView tv_copartner_phone = holder.getView(R.id.tv_copartner_phone);
            TextView tv_silence_mer_num = holder.getView(R.id.tv_silence_mer_num);

            // 合伙人头像
            ImageLoader.loadHeadIcon((Activity) context, bean.getHeadIcon(), iv_copartner_head_icon);
            tv_copartner_name.setText(bean.getCopartnerName());
            tv_copartner_phone.setText(PaymentUtils.maskMiddleChars(bean.getCopartnerPhone()));
            tv_silence_mer_num.setText(bean.getSilenceMerNum()+"户");

            // Both blocks call the same callback, so the receiver gets only the view and the
            // position, not which mode the row was bound in.
            llPartner.setOnClickListener(new BaseFragment.ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
        }

    }

    public void setSilent(boolean isSilent){
        this.isSilent = isSilent;
    }

    public void setOnItemClickListener(SilentMerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_silent_mer;
    }

    /**
     * RecyclerView项目点击监听器
     */
    public interface OnItemClickListener {
        /**
         * 项目点击事件
         * @param view 被点击的视图
         * @param position 点击位置
         */
        void onItemClick(View view, int position);
    }
}
