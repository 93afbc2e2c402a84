/*
 * Feeds an expandable list of team earnings. Each group is one machine type with its earnings
 * template name, and its children are team members, each with four formatted amounts. Counts come
 * from the groups list: a null list gives zero groups, and a group with a null children list gives
 * zero children. setGroups swaps in a new list and calls notifyDataChanged to redraw. Tapping a
 * child row sends that member's identity and template fields to the child listener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;



import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TeamRChildEntity;
import com.obvetor.zhongys.agent.dto.TeamRGroupEntity;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

/**
 * 团队成员收益列表，按机具类型分组
 */
public class TeamExpandableAdapter extends BaseExpandableAdapter {
    /**
     * May be null; getGroupCount allows for that, but the other methods index it directly and rely
     * on positions below getGroupCount.
     */
    protected List<TeamRGroupEntity> groups;
    private OnChildClickListener childClickListener;

    public TeamExpandableAdapter(Context context, List<TeamRGroupEntity> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return R.layout.view_team_group;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return R.layout.item_team_child_list;
    }

    /**
     * The empty-group layout is left as inflated, because bindGroupEmpty binds nothing into it.
     */
    @Override
    public int getGroupEmptyLayoutId(int groupPosition) {
        return R.layout.view_no_team;
    }

    /**
     * Every group and every child is reported as selectable.
     */
    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as zero children. A null groups list is not checked here,
        // only in getGroupCount.
        List<TeamRChildEntity> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public void bindGroupEmpty(ExpandableViewHolder holder, final int groupPosition) {

    }

    @Override
    public void bindGroup(ExpandableViewHolder holder, final int groupPosition) {
        TeamRGroupEntity groupEntity = groups.get(groupPosition);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvProfit = holder.getView(R.id.tvProfitTemplate);
        // Machine type 2 is titled 传统机 and type 4 is titled 电签机. Any other type sets no title and
        // leaves the view's earlier text.
        if (groupEntity.getMachineType() == 2) {
            tvTitle.setText("传统机");
        } else if (groupEntity.getMachineType() == 4) {
            tvTitle.setText("电签机");
        }
        tvProfit.setText("收益模板：" + groupEntity.getProceedsTemplateName());
    }

    @Override
    public void bindChild(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        TeamRChildEntity child = groups.get(groupPosition).getChildren().get(childPosition);
        RelativeLayout line_level_detail = holder.getView(R.id.line_level_detail);
        TextView tv_level_title = holder.getView(R.id.tv_level_title);
        // These casts require the four amount views in the child layout to be IconFontTextView
        // instances.
        TextView tv_level_one = (IconFontTextView) holder.getView(R.id.tv_level_trans_amount);
        TextView tv_level_two = (IconFontTextView) holder.getView(R.id.tv_level_machine_amount);
        TextView tv_level_three = (IconFontTextView) holder.getView(R.id.tv_level_reach);
        TextView tv_level_four = (IconFontTextView) holder.getView(R.id.tv_level_tax_amount);

        // Uses the nickname when it is non-empty, otherwise the copartner name, then the ID in
        // parentheses. For example, nickname "", name "A" and ID "88" give "A(88)".
        tv_level_title.setText((!TextUtils.isEmpty(child.getNickname()) ? child.getNickname() : child.getCopartnerName()) + "(" + child.getCopartnerId() + ")");
        // All four amounts go through formatAmountString in the same way.
        tv_level_one.setText(AmountFormatter.formatAmountString(child.getTransSubsidyAmount()));
        tv_level_two.setText(AmountFormatter.formatAmountString(child.getMachineActivationAmount()));
        tv_level_three.setText(AmountFormatter.formatAmountString(child.getReachStandardAmount()));
        tv_level_four.setText(AmountFormatter.formatAmountString(child.getTaxSubsidyAmount()));
        // Captures the child from bind time. The nickname is passed as stored, even when it is
        // empty and the title fell back to the name.
        line_level_detail.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(view, child.getNickname(), child.getCopartnerId(), child.getCopartnerName(), child.getProceedsTemplateId(), child.getProceedsTemplateName(), child.getMachineType());
                }
            }
        });
    }

    /**
     * Keeps the given list by reference rather than copying it, then refreshes the whole list.
     */
    public void setGroups(List<TeamRGroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    public void setChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface OnChildClickListener {
        /**
         * Argument order: nickname, member ID, member name, template ID, template name, then
         * machine type.
         */
        void onChildClick(View view, String member_nickname, String member_id, String member_name, String templateId, String name, int machineType);
    }
}
