/*
 * Feeds an expandable list in which every group has a header with its title, its child rows and a
 * footer. Child rows show a fixed fee label, the frozen and reward amounts with a 元 suffix, and
 * the stage mark as "第N周期". The group list from the constructor is held by reference, so the
 * header, child and footer binders all read the same list by group position.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.AllowanceChildEntity;
import com.obvetor.zhongys.agent.dto.AllowanceGroupEntity;

import java.util.List;

/**
 * 流量补贴
 */
public class AllowanceAdapter extends BaseExpandableAdapter {

    /**
     * A null list gives zero groups, and a group whose children are null gives zero child rows.
     */
    protected List<AllowanceGroupEntity> groups;

    Context context;


    public AllowanceAdapter(Context context, List<AllowanceGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        // The same child layout value is returned for every group, whatever its position.
        return 2131427690;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<AllowanceChildEntity> listers = groups.get(groupPosition).getChildren();
        return listers == null ? 0 : listers.size();
    }


    @Override
    public int getFooterLayout(int childPosition) {
        return 2131427821;
    }

    @Override
    public int getHeaderLayout(int childPosition) {
        return 2131427823;
    }

    /**
     * Every group has both a header and a footer, so each group takes its children plus two extra
     * rows.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasHeader(int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        AllowanceChildEntity entity = groups.get(groupPosition).getChildren().get(childPosition);

        TextView textView = holder.getView(R.id.tv);
        TextView tvRewardContent1 = holder.getView(R.id.ruleName);
        TextView tvFreezeAmount = holder.getView(R.id.name);
        TextView tvRewardAmount = holder.getView(R.id.number);

        textView.setText("流量费金额：");
        // Both amounts are boxed through Double.valueOf and run through PercentFormatter before
        // the 元 suffix is added.
        tvFreezeAmount.setText(PercentFormatter.format(Double.valueOf(entity.getFreezeAmount()))+ "元");
        tvRewardAmount.setText(PercentFormatter.format(Double.valueOf(entity.getRewardAmount())) + "元");
        tvRewardContent1.setText("第" + entity.getStageMark() + "周期");
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        RelativeLayout vHorizontal = holder.getView(R.id.rootView);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vHorizontal.getLayoutParams();
        // The footer root is forced to 8dp tall through its RecyclerView.LayoutParams.
        int px8 = DensityUtils.dpToPxInt(context, 8);
        layoutParams.height = px8;

        View vLine = holder.getView(R.id.bottomView);
        // The bottom divider shows under every group except the last: with three groups, positions
        // 0 and 1 show it and position 2 hides it.
        vLine.setVisibility(groupPosition != (groups.size() - 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder holder, int groupPosition) {
        AllowanceGroupEntity entity = groups.get(groupPosition);
        holder.setText(R.id.day, entity.getTitleName());
    }

}
