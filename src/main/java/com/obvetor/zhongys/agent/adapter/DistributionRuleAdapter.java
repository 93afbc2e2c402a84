/*
 * Binds distribution rule rows into a recycler list, showing each rule's configured state, machine
 * type and name, and forwards row taps to a listener. The showStatus flag is set in the
 * constructor or through setShowStatus and drives the status label's right margin and the arrow's
 * visibility on every row; changing it rebinds all rows. Taps pass through onRuleClick, which
 * drops them when no listener is set or ClickGuard.isFastClick() reports true.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ClickGuard;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GAddedDistributionModel;

public class DistributionRuleAdapter extends BaseRecyclerAdapter<GAddedDistributionModel.DataDTO.RowsDTO> {
    boolean showStatus = true;
    Context context;

    public DistributionRuleAdapter(Context context, boolean showstatus) {
        super(context);
        this.context = context;
        this.showStatus = showstatus;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, final int i) {
        ImageView iv_arrow = viewHolder.getView(R.id.rightImg);
        TextView tv_icon = viewHolder.getView(R.id.deployStatus);
        GAddedDistributionModel.DataDTO.RowsDTO rowsDTO = dataList.get(i);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_icon.getLayoutParams();
        // The right margin is 18dp when the arrow is shown and 7dp when it is gone, so the status
        // label sits beside the arrow or near the edge.
        lp.setMargins(0, 0, DensityUtils.dp2px(context, showStatus ? 18 : 7), 0);
        iv_arrow.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        // An isUse of 1 means configured; any other value shows the not-configured label and its
        // color.
        tv_icon.setText(rowsDTO.getIsUse() == 1 ? "已配置" : "未配置");
        tv_icon.setTextColor(context.getResources().getColor(rowsDTO.getIsUse() == 1 ? 2131034209 : 2131034223));

        if (rowsDTO.getIsDirectCopartner() != 1) {
            TextView tv_title = viewHolder.getView(R.id.name);
            tv_title.setTextColor(context.getResources().getColor(2131035011));
        }
        // Only machine types 2 and 4 get a title, e.g. type 4 with rule name R shows 电签机(R); for
        // other types the name view keeps whatever text it already holds.
        if (rowsDTO.getMachineType() == 2) {
            TextView tv_title = viewHolder.getView(R.id.name);
            tv_title.setText("传统机" + "(" + rowsDTO.getRuleName() + ")");
        } else if (rowsDTO.getMachineType() == 4) {
            TextView tv_title = viewHolder.getView(R.id.name);
            tv_title.setText("电签机" + "(" + rowsDTO.getRuleName() + ")");
        }
        viewHolder.getView(R.id.rootView).setOnClickListener((v) -> onRuleClick(rowsDTO, i, v));
    }

    @Override
    public int getLayoutId() {
        return 2131427769;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses a
        // holder from another position.
        return position;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
        notifyDataSetChanged();
    }

    private void onRuleClick(GAddedDistributionModel.DataDTO.RowsDTO rowsDTO, int i, View v) {
        if (ruleClickListener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The rule id is turned into a String by concatenation, e.g. 42 becomes "42".
            ruleClickListener.onRuleClick(v, rowsDTO.getRuleId() + "", i);
        }
    }

    private OnRuleClickListener ruleClickListener;

    public void setOnRuleClickListener(OnRuleClickListener ruleClickListener) {
        this.ruleClickListener = ruleClickListener;
    }

    public interface OnRuleClickListener {
        void onRuleClick(View v, String ruleId, int i);
    }
}
