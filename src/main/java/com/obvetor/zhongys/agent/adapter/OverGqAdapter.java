/*
 * Binds merchant rows from mData into a RecyclerView. Each row shows the type name, the expiry and
 * opening times formatted by DateUtils2, the merchant, partner and team each with a code, and the
 * phone. Three views take taps through one listener set by setListener. The whole row reports
 * onItemClick, while both the photo image and the phone text report onPhoneClick with the row's
 * phone.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.OverGqDTO;



import com.obvetor.zhongys.agent.base.BaseFragment;

public class OverGqAdapter extends BaseRecyclerAdapter<OverGqDTO.DataDTO.RowsDTO> {
    /**
     * Null until setListener is called, and every handler checks it at tap time, so taps before
     * then do nothing.
     */
    private OverGqItemClickListener listener;

    public OverGqAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427826;
    }

    @Override
    public void onBind(ViewHolder holder,final int position) {
        OverGqDTO.DataDTO.RowsDTO item = mData.get(position);

        LinearLayout llParent = holder.getView(R.id.ll_parent);
        TextView tvMerPhone = holder.getView(R.id.tv_merPhone);
        ImageView ivphoto = holder.getView(R.id.ivphoto);
        TextView tvVipTypeName = holder.getView(R.id.tv_VipTypeName);
        TextView tvExpireTime = holder.getView(R.id.time);
        TextView tvMerName = holder.getView(R.id.tv_merName);
        TextView tvMerCopartner  = holder.getView(R.id.tv_merCopartner);
        TextView tvMerTeam = holder.getView(R.id.tv_merTeam);
        TextView tvOpenTime = holder.getView(R.id.tv_openTime);


        tvVipTypeName.setText(item.getTypeName());
        tvExpireTime.setText(DateUtils2.formatDateTimeDots(item.getExpireTime()));
        tvMerName.setText(item.getMerName()+"("+item.getMerId()+")");
        tvMerPhone.setText(item.getPhone());
        // The partner line uses the nickname if it is non-empty, else the partner name; the team
        // line below uses the direct name and code with no fallback.
        tvMerCopartner.setText((!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getCopartnerName())+"("+ item.getCopartnerCode()+")");
        tvMerTeam.setText(item.getDirectName()+"("+item.getDirectCode()+")");
        tvOpenTime.setText(DateUtils2.formatDateTimeDots(item.getCreateTime()));



        // A new listener object is attached on each bind, replacing the one left from whatever row
        // this recycled view held before.
        llParent.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // The image and the phone text share one callback, so a caller handles phone actions in
        // one place; the phone sent is read from the bound item, not from the TextView.
        ivphoto.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener!=null){
                    listener.onPhoneClick(v,item.getPhone(),position);
                }
            }
        });
        tvMerPhone.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener!=null){
                    listener.onPhoneClick(v,item.getPhone(),position);
                }
            }
        });
    }


    /**
     * 设置点击监听器
     */
    public void setListener(OverGqItemClickListener listener) {
        this.listener = listener;
    }

    public interface OverGqItemClickListener {
        //点击事件
        void onItemClick(View view, int position);

        /**
         * Gets the tapped view, the raw value from getPhone and the row position.
         */
        void onPhoneClick(View view, String phone,int position);
    }
}
