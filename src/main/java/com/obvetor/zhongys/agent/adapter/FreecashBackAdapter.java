/*
 * Binds cash-back rows from mData into a RecyclerView. Each card's margins are adjusted by
 * position, and the row's numeric codes (repeat flag, machine type and credit status) are turned
 * into text labels. A tap on a whole row goes to the FreecashItemClickListener set through
 * setRecyclerViewOnItemClickListener, which receives only the view and the position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.model.GFreecashBackModel;
import com.obvetor.zhongys.agent.weight.IconFontTextView;



import com.obvetor.zhongys.agent.base.BaseFragment;

public class FreecashBackAdapter extends BaseRecyclerAdapter<GFreecashBackModel.DataDTO.RowsDTO> {
    /**
     * Null until set, and the row handler checks it, so taps before registration are ignored.
     */
    private FreecashItemClickListener listener;

    public FreecashBackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427817;
    }

    @Override
    public void onBind(ViewHolder holder,final int position) {
        // The cast only works while ll_parent is the view placed directly in the RecyclerView,
        // since only that view carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.ll_parent).getLayoutParams();
        int left = DensityUtils.dp2px(mContext, 14);
        // Every card gets 14dp sides and a 10dp bottom, and only position 0 adds a 12dp top. Other
        // rows must reset top to 0 because a recycled view may still carry position 0's margins.
        if (position == 0) {
            layoutParams.setMargins(left, DensityUtils.dp2px(mContext, 12), left, DensityUtils.dp2px(mContext, 10));
        } else {
            layoutParams.setMargins(left, 0, left, DensityUtils.dp2px(mContext, 10));
        }
        GFreecashBackModel.DataDTO.RowsDTO item = mData.get(position);
        TextView tvStatus = holder.getView(R.id.tv_status);
        IconFontTextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvStatusName = holder.getView(R.id.tv_merChaName);
        TextView tvJhTime = holder.getView(R.id.tv_jhtime);
        TextView tvFreezingTime = holder.getView(R.id.tv_freezingTime);
        TextView tvSnCode = holder.getView(R.id.tv_snCode);


        tvStatusName.setText("商户名称：" + item.getMerName());
        // Repeat flag 1 shows 活动激活 and 2 shows 重复激活; any other value, including 0, falls through
        // to 到期激活.
        tvStatus.setText(item.getRepeatFlag()==1?"活动激活":item.getRepeatFlag()==2?"重复激活":"到期激活");

        // Machine type 4 is labelled 电签机, and every other value is labelled 传统机.
        tvSnCode.setText("机具：" + item.getSnCode() +"("+(item.getMachineType()==4?"电签机":"传统机")+")");
        // Every dash becomes a dot, so yyyy-MM-dd reads yyyy.MM.dd; an empty or null time shows a
        // single dash.
        tvFreezingTime.setText("冻结时间："+(!TextUtils.isEmpty(item.getTransTime())?item.getTransTime().replaceAll("-","."):"-"));

        tvPrice.setText("¥" + AmountFormatter.formatAmount(item.getActivationRealProfit()));

        // Credit status 0 shows 待入账, and any other value shows 已入账.
        tvJhTime.setText(item.getCreditStatus() == 0 ? "待入账" : "已入账");


        holder.itemView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at tap time.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 设置点击监听器
     */
    public void setRecyclerViewOnItemClickListener(FreecashItemClickListener listener) {
        this.listener = listener;
    }

    public interface FreecashItemClickListener {
        //点击事件
        void onItemClick(View view, int position);

    }
}
