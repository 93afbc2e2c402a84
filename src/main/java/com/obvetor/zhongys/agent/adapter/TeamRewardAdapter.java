/*
 * Renders team rewards as an expandable list. Each TeamRewGroupEntity gives a header with its
 * date, followed by one card per TeamRewChildEntity and then a colored footer. Header and footer
 * are shown for every group. A child card maps its numeric reward type, entry status and settle
 * method to labels, and a tap sends the child's detail fields to the TeamRewardClickListener.
 * setGroups swaps the data and tells the base adapter to redraw.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TeamRewChildEntity;
import com.obvetor.zhongys.agent.dto.TeamRewGroupEntity;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import com.obvetor.zhongys.agent.base.BaseFragment;
import app.util.AmountFormatter;

import java.util.List;

public class TeamRewardAdapter extends BaseExpandableAdapter {

    /**
     * Held by reference from the constructor or setGroups; all counts and binds read it.
     */
    protected List<TeamRewGroupEntity> groups;
    Context context;
    /**
     * Stays null until setClickListener runs; child taps are ignored until then.
     */
    private TeamRewardClickListener clickListener;

    public TeamRewardAdapter(Context context, List<TeamRewGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131428080;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return 2131427845;
    }

    @Override
    public int getFooterLayoutId(int groupPosition) {
        return 2131427889;
    }

    @Override
    public boolean isGroupHeaderVisible(int groupPosition) {
        return true;
    }

    @Override
    public boolean isGroupFooterVisible(int groupPosition) {
        return true;
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        // The footer background is set on every bind from a color resource.
        holder.setBackgroundColor(R.id.footView, context.getColor(2131035103));
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        // Assumes the group's children list is non-null here; getChildrenCount reports zero for a
        // null list, so no child is bound in that case.
        final TeamRewChildEntity child = groups.get(groupPosition).getChildren().get(childPosition);


        RelativeLayout relRootView = holder.getView(R.id.card_view);
        // The money view is cast to IconFontTextView, so the child layout must use that class for
        // this id.
        TextView tvAmounts = (IconFontTextView) holder.getView(R.id.money);//金额
        TextView tvRewardType = holder.getView(R.id.tv_huizong);//类型
        TextView tvEntryStatus = holder.getView(R.id.tv_entryStatus);//是否入账
        TextView tvSettleMethod = holder.getView(R.id.tv_settleMethod);//结算方式

        tvAmounts.setText(AmountFormatter.formatAmountString(child.getRewardAmount()));
        // Reward types 1–4 each map to their own summary label; any other value leaves the text as
        // it was.
        if (child.getRewardType() == 1) {
            tvRewardType.setText("交易补贴汇总(元)");
        } else if (child.getRewardType() == 2) {
            tvRewardType.setText("激活奖励汇总(元)");
        } else if (child.getRewardType() == 3) {
            tvRewardType.setText("达标奖励汇总(元)");
        } else if (child.getRewardType() == 4) {
            tvRewardType.setText("税点补贴汇总(元)");
        }

        // Entry status 0 means pending and 1 means entered; other values set no text.
        if (child.getEntryStatus() == 0) {
            tvEntryStatus.setText("待入账");
        } else if (child.getEntryStatus() == 1) {
            tvEntryStatus.setText("已入账");
        }

        // Settle method 0 means daily and 1 means monthly; other values set no text.
        if (child.getSettleMethod() == 0) {
            tvSettleMethod.setText("日结");
        } else if (child.getSettleMethod() == 1) {
            tvSettleMethod.setText("月结");
        }

        // The click captures this bind's child and sends nickname, reward date, type, serial
        // number, copartner id and name, template name and machine type.
        relRootView.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (clickListener != null) {
                    clickListener.onChildClick(v, child.getNickname(), child.getRewardDate(),child.getRewardType(),child.getSerialNo(),child.getCopartnerId(),child.getCopartnerName(),
                            child.getProceedsTemplateName(),child.getMachineType());
                }
            }
        });

    }

    /**
     * Replaces the list and calls notifyDataChanged so that the group and child counts are read
     * again.
     */
    public void setGroups(List<TeamRewGroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        View groRootView = holder.getView(R.id.rootView);//header

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) groRootView.getLayoutParams();
        int margin = DensityUtils.dp2px(context, 12.0F);

        // The header date has each "-" turned into "."; getHead must not return null, or
        // replaceAll throws.
        holder.setText(R.id.tv_time, groups.get(groupPosition).getHead().replaceAll("-", "."));
    }

    public void setClickListener(TeamRewardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null children list counts as empty but still shows its header and footer.
        List<TeamRewChildEntity> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public int getGroupCount() {
        // A null groups list gives zero groups.
        return groups == null ? 0 : groups.size();
    }

    public interface TeamRewardClickListener {
        void onChildClick(View view, String nickname, String rewardDate,int rewardType,String serialNo,String copartnerId,String copartnerName,
                          String proceedsTemplateName,int machineType);
    }
}
