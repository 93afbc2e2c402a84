/*
 * Turns a list of allowance groups into an expandable list in which every group has a group view,
 * its child rows and a footer, since both hasGroupView and hasFooterView return true. The footer
 * carries the group's title, chosen from its index, and a top gap only for the first group. Each
 * child row shows its freeze and reward amounts formatted by PercentFormatter with a 元 suffix. The
 * group view only shows a divider line on the last group. Spacing values are converted from sp to
 * pixels once in the constructor and reused on every bind.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.PercentFormatter;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.AllowanceChildEntity;
import com.obvetor.zhongys.agent.dto.AllowanceGroupEntity;

import java.util.List;

public class AllowanceExpandableAdapter extends BaseExpandableAdapter {
    /**
     * Holds the caller's list by reference; the positions passed to the bind methods index into it
     * directly.
     */
    protected List<AllowanceGroupEntity> groups;
    Context context;
    int groupMarginTop;
    int childMarginTop;

    public AllowanceExpandableAdapter(Context context, List<AllowanceGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
        // 17 sp becomes the footer's top gap for the first group and 14 sp the top gap of every
        // child row; both are pixel values fixed at construction.
        groupMarginTop = DensityUtils.spToPx(context, 17);
        childMarginTop = DensityUtils.spToPx(this.context, 14);
    }

    @Override
    public void onBindChildView(final ExpandableViewHolder holder, int groupPosition, int childPosition) {
        //设置上边距
        LinearLayout childLayout = holder.getView(R.id.childLayout);
        // The cast requires the child layout's parent to be a LinearLayout; the margin is set on
        // every bind so a recycled row keeps the same spacing.
        LinearLayout.LayoutParams layoutTopParams = (LinearLayout.LayoutParams) childLayout.getLayoutParams();
        layoutTopParams.setMargins(0, childMarginTop, 0, 0);

        AllowanceChildEntity childEntity = groups.get(groupPosition).getChildren().get(childPosition);
        TextView frozenText = holder.getView(R.id.nameText);
        TextView rewardText = holder.getView(R.id.rewardText);

        frozenText.setText(PercentFormatter.format(Double.valueOf(childEntity.getFreezeAmount())) + "元");
        rewardText.setText(PercentFormatter.format(Double.valueOf(childEntity.getRewardAmount())) + "元");
    }

    @Override
    public void onBindGroupView(final ExpandableViewHolder holder, int groupPosition) {
        final RelativeLayout contentLayout = holder.getView(R.id.contentLayout);

        View lineView = holder.getView(R.id.lineView);
        // With three groups only position 2 shows the line; the others are set to GONE so a
        // recycled view loses a line it showed before.
        lineView.setVisibility(groupPosition == groups.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindFooterView(ExpandableViewHolder holder, int groupPosition) {
        //设置上边距
        LinearLayout footerLayout = holder.getView(R.id.footerLayout);
        LinearLayout.LayoutParams layoutTopParams = (LinearLayout.LayoutParams) footerLayout.getLayoutParams();
        // Only position 0 gets the 17 sp gap; every other footer is set to 0, so a recycled first
        // footer does not carry its gap to later groups.
        layoutTopParams.setMargins(0, groupPosition == 0 ? groupMarginTop : 0, 0, 0);

        holder.setVisible(R.id.line, true);
        // Index 1 gives 首次激活, 2 gives 重复激活, and any other value, including 0, gives 到期激活.
        holder.setText(R.id.titleText, groups.get(groupPosition).getIndex() == 1 ? "首次激活" : groups.get(groupPosition).getIndex() == 2 ? "重复激活" : "到期激活");
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.adapter_child_expandable_item;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AllowanceChildEntity> childItems = groups.get(groupPosition).getChildren();
        // A group with a null child list counts as having no children.
        return childItems == null ? 0 : childItems.size();
    }

    @Override
    public int getGroupLayout(int groupPosition) {
        return R.layout.adapter_group_expandable_item;
    }

    @Override
    public int getGroupCount() {
        // A null group list counts as empty.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.adapter_footer_expandable_item;
    }

    @Override
    public boolean hasGroupView(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooterView(int groupPosition) {
        return true;
    }
}
