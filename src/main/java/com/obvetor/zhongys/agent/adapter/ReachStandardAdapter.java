/*
 * Shows reach-standard records. Each row holds the stage name, the merchant name with its ID, the
 * serial code, the time the standard was reached, and the activity period as "start~end". Taps on
 * the merchant name or on the code both go to one listener with the tapped TextView and the
 * position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.DateUtils2;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GReachStandDetailsModel;


public class ReachStandardAdapter extends BaseRecyclerAdapter<GReachStandDetailsModel.DataDTO.RowsDTO> {

    /**
     * Optional; while it is null, taps are ignored. The lambdas read it at tap time, so it may be
     * set after binding.
     */
    private ReachStandardItemListener clickListener;

    public ReachStandardAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_reach_standard;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        TextView reachStandardType = holder.getView(R.id.tv_reach_standard_type);
        TextView reachStandardName = holder.getView(R.id.tv_auto_mer_name);
        TextView reachStandardCode = holder.getView(R.id.tv_auto_mer_sncode);
        TextView receTime = holder.getView(R.id.time);
        TextView reachStandardPriod = holder.getView(R.id.tv_reach_standard_priod);
        GReachStandDetailsModel.DataDTO.RowsDTO model = dataList.get(position);
        // Merchant name followed by the merchant ID in parentheses, for example "Shop(88)".
        reachStandardName.setText(model.getMerName() + "(" + model.getMerId() + ")");
        reachStandardCode.setText(model.getSnCode());
        // The reach time uses date-time formatting, while the period below uses date-only
        // formatting for both ends, joined by a tilde.
        receTime.setText(DateUtils2.formatDateTimeDots(model.getReachStandardTime()));
        reachStandardPriod.setText(DateUtils2.formatDateDots(model.getActivityStartTime()) + "~" +
                DateUtils2.formatDateDots(model.getActivityEndTime()));
        reachStandardType.setText(model.getStageName());
        // Name and code taps use the same callback, so the receiver must compare the textView
        // argument to know which one was tapped.
        reachStandardName.setOnClickListener(v -> notifyNameClick(position, v));
        reachStandardCode.setOnClickListener(v -> notifyCodeClick(position, v));
    }

    public void setClickListener(ReachStandardItemListener clickListener) {
        this.clickListener = clickListener;
    }

    private void notifyNameClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick((TextView) v, position);
        }
    }

    /**
     * Does the same as notifyNameClick; only the view passed differs.
     */
    private void notifyCodeClick(int position, View v) {
        if (clickListener != null) {
            clickListener.onItemClick((TextView) v, position);
        }
    }

    public interface ReachStandardItemListener {
        void onItemClick(TextView textView, int position);
    }
}
