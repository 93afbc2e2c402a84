/*
 * Drives an expandable list in which each group is an allowance tier bounded by a merchant's
 * online days, and each child row is one allowance rate. Group and child counts come straight from
 * the groups list, with a null list counted as empty. Every group has a header, and a group has a
 * footer only when groupMode is not 0. The two margins computed in the constructor are applied to
 * child rows, so the first child in a group sits further below its header than the children after
 * it.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.PercentFormatter;



import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.AllowanceChildEntity;
import com.obvetor.zhongys.agent.dto.AllowanceGroupEntity;

import java.util.List;

/**
 * 功能描述: 津贴明细适配器
 */
public class AllowanceExpandableAdapter2 extends BaseExpandableAdapter {
    protected List<AllowanceGroupEntity> groups;
    Context context;
    int groupMode;
    /**
     * Pixel values converted once from 17dp and 14dp using the context's density; the first is
     * used for child position 0 and the second for every other child.
     */
    int firstChildMargin, childMargin;

    public AllowanceExpandableAdapter2(Context context, List<AllowanceGroupEntity> groups, int groupMode) {
        super(context);
        this.groups = groups;
        this.context = context;
        this.groupMode = groupMode;
        firstChildMargin = DensityUtils.dpToPxInt(context, 17);
        childMargin = DensityUtils.dpToPxInt(this.context, 14);
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131427823;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131427821;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131427596;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // A groupMode of 0 removes footers from all groups, and any other value gives every group
        // a footer.
        return groupMode != 0;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null reports zero children, so onBindChildViewHolder is
        // not reached for it.
        List<AllowanceChildEntity> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        AllowanceChildEntity child = groups.get(groupPosition).getChildren().get(childPosition);
        LinearLayout  children = holder.getView(R.id.allowance_ly);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) children.getLayoutParams();
        TextView typeName = holder.getView(R.id.name);
        TextView money = holder.getView(R.id.number);
        TextView rewardMoney = holder.getView(R.id.tv_1);
        TextView rewardPl = holder.getView(R.id.unit);

        rewardMoney.setText("奖励分成：");
        money.setText(PercentFormatter.formatPercent(child.getAllowanceRate()));
        rewardPl.setText("%");

        // Reset to visible before the type check, so a view hidden earlier for a type-5 child
        // shows again when it is bound to another type.
        children.setVisibility(View.VISIBLE);


        // Type 4 gets a fixed label instead of getAllowanceType, and type 5 hides the whole row.
        // When a type-5 row is hidden, its name text keeps whatever it held before.
        if(child.getTransactionType() ==4){
            typeName.setText("扫码-1000以下（含云闪付）");
        }else if(child.getTransactionType() ==5){
            children.setVisibility(View.GONE);
        }else{
            typeName.setText(child.getAllowanceType());
        }

        // The layout params object is changed in place. For example, childPosition 0 gets a 17dp
        // top margin, and positions 1, 2 and so on get 14dp.
        params.setMargins(0, childPosition == 0 ? firstChildMargin : childMargin, 0, 0);
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        // With three groups, groups 0 and 1 show bottomView and group 2, the last, hides it.
        holder.getView(R.id.bottomView).setVisibility(groupPosition == groups.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder holder, int groupPosition) {
        AllowanceGroupEntity group = groups.get(groupPosition);

        TextView hint = holder.getView(R.id.day);
        // For example, a start of 0 and an end of 30 give 商户入网0~30天.
        hint.setText("商户入网" + group.getStartOnlineDay() + "~" + group.getEndOnlineDay() + "天");
    }


}
