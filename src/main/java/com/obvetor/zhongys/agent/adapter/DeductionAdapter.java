/*
 * Renders an expandable list of deduction choices. Each GroupTemp becomes a header, followed by
 * its AdditionalAmount children and then a footer with nothing bound to it. Both header and footer
 * are shown for every group. The group's headType decides the header wording and how each child's
 * amount is written. A child amount of -1 marks the option that changes nothing.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.model.GroupTemp;
import com.obvetor.zhongys.agent.dto.AdditionalAmount;

import app.util.PercentFormatter;


import java.util.List;

public class DeductionAdapter extends BaseExpandableAdapter {

    /**
     * Holds the list passed to the constructor by reference; the counts and every bind read it
     * directly.
     */
    protected List<GroupTemp> groups;


    public DeductionAdapter(Context context, List<GroupTemp> groupList) {
        super(context);
        this.groups = groupList;
    }


    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131427786;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return 2131427846;
    }

    @Override
    public int getFooterLayoutId(int groupPosition) {
        return 2131427890;
    }

    @Override
    public boolean isGroupHeaderVisible(int groupPosition) {
        return true;
    }

    @Override
    public boolean isGroupFooterVisible(int groupPosition) {
        return true;
    }

    /**
     * The footer has no data, so only its layout appears.
     */
    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        final AdditionalAmount child = groups.get(groupPosition).getChildren().get(childPosition);
        LinearLayout child_layout=holder.getView(R.id.rootView);
        // The check image is set on every bind, so a recycled child row never shows another row's
        // selection.
        holder.setImageResource(R.id.img, child.isCheck()?2131558597:2131558596);
        int headType=groups.get(groupPosition).getHeadType();
        // In a headType 0 group, each child shows its name, its formatted amount and its first
        // deduction delay in days, separated by tabs.
        if(headType==0){
            String amountText=  child.getName()+
                    "\t扣款金额："+ PercentFormatter.formatAmount(child.getAmount())+"元"+
                    "\t首次扣款时间："+child.getDeductionPeriod()+"天";
            // The amount -1 replaces the whole line with "无需修改".
            holder.setText(R.id.amount, child.getAmount()!=-1?amountText:"无需修改");
        }else{
            // Other group types show only the amount, boxed as a Double for formatAmountValue,
            // with the same -1 rule.
            holder.setText(R.id.amount, child.getAmount()!=-1?PercentFormatter.formatAmountValue(Double.valueOf(child.getAmount()))+"元":"无需修改");
        }


    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {

        GroupTemp group = groups.get(groupPosition);
        holder.setText(R.id.name, group.getHeadType()==0?"流量费扣款金额":"服务费冻结金额");
        holder.setText(R.id.content, group.getHeadType()==0?"请选择新的流量费扣款金额":"请选择新的服务费冻结金额");

    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as empty, so it still shows its header and
        // footer.
        List<AdditionalAmount> children = groups.get(groupPosition).getChildren();

        return children == null ? 0 : children.size();
    }

    @Override
    public int getGroupCount() {
        // A null groups list gives zero groups, so nothing is drawn.
        return groups == null ? 0 : groups.size();
    }


}
