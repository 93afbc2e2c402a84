/*
 * Binds an expandable list of payout details, in which each group has a title header and one child
 * row per stage. A child row shows the stage plus any deduction amount, an allowance rate that can
 * be masked, and a back-flow value whose colour depends on the upside-down flag. An icon beside
 * the unit label appears only when that back-flow value exists. Tapping a child's button area
 * sends the value view, the entity and its rule mark to a ChildClickListener, and the group list
 * can be swapped through setGroups.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.MaskTransformationMethod;
import app.util.ClickGuard;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GrantsChildEntity;
import com.obvetor.zhongys.agent.dto.GrantsGroupEntity;

import java.util.List;

/**
 * 发放明细
 */
public class GrantsAdapter extends BaseExpandableAdapter {

    /**
     * All binders read this list by group position; null gives zero groups, and a group with null
     * children gives zero rows.
     */
    protected List<GrantsGroupEntity> groups;
    private ChildClickListener listener;
    Context context;


    public GrantsAdapter(Context context, List<GrantsGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    /**
     * Nothing happens without a listener. With one, the method returns early whenever
     * ClickGuard.isFastClick() is true, and otherwise passes the rule mark on as a string made by
     * concatenation.
     */
    private void notifyChildClick(TextView textView, GrantsChildEntity entity, int groupPosition, int childPosition, View v) {
        if (listener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            listener.onChildClick(textView, entity, entity.getRuleMark() + "", groupPosition, childPosition);
        }
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131427814;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GrantsChildEntity> listers = groups.get(groupPosition).getChildren();
        return listers == null ? 0 : listers.size();
    }

    @Override
    public int getFooterLayout(int childPosition) {
        return 2131427821;
    }

    @Override
    public int getHeaderLayout(int childPosition) {
        return 2131427822;
    }

    /**
     * No group has a footer, so each group takes only a header row plus its children.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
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
        GrantsChildEntity entity = groups.get(groupPosition).getChildren().get(childPosition);
        LinearLayout line = holder.getView(R.id.rootView);
        RelativeLayout layoutOpen = holder.getView(R.id.ly_btn);
        TextView tvOpen = holder.getView(R.id.ruleName);
        TextView tvPercent = holder.getView(R.id.content);
        TextView tvBackFlow = holder.getView(R.id.value);
        TextView textView = holder.getView(R.id.unit2);
        int px = DensityUtils.dpToPxInt(context, 16);
        int px10 = DensityUtils.dpToPxInt(context, 10);

        StringBuilder sb = new StringBuilder();
        // The title always starts with the stage; stage 3 with a reward amount of 0 stays "第3周期",
        // while a positive amount appends "（流量费扣款金额：…元）".
        sb.append("第").append(entity.getStageMark()).append("周期");

        tvOpen.setText(sb.append(entity.getRewardAmount() > 0 ? ("（流量费扣款金额：" + PercentFormatter.format(Double.valueOf(entity.getRewardAmount())) + "元" + "）") : "").toString());

        tvPercent.setText(PercentFormatter.format(entity.getLoginAllowanceRate()));
        // With no back-flow value, the unit label is hidden and its drawables are cleared, so a
        // reused row does not keep the icon from an earlier bind.
        if (entity.getBackAmountFlow() == null) {
            Drawable drawable = context.getResources().getDrawable(2131558896);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, null, null);
            textView.setVisibility(View.GONE);
        } else {
            Drawable drawable = context.getResources().getDrawable(2131558896);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //画在右边
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setVisibility(View.VISIBLE);
        }

        // A null value shows an empty string instead of being formatted.
        tvBackFlow.setText(entity.getBackAmountFlow() != null ? PercentFormatter.format(entity.getBackAmountFlow()) : "");
        // The upside-down flag picks one of two fixed colours for the value.
        tvBackFlow.setTextColor(entity.isUpsideDown() ? context.getResources().getColor(2131034947) : context.getResources().getColor(2131034999));


        // The typeface is reset on every bind. An open entity masks the rate with
        // MaskTransformationMethod, and a closed one shows it through
        // HideReturnsTransformationMethod.
        tvPercent.setTypeface(Typeface.SANS_SERIF);
        if (entity.isOpen()) {
            tvPercent.setTransformationMethod(new MaskTransformationMethod());
        } else {
            tvPercent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }


        // The listener receives the view that shows the back-flow value, together with the
        // positions captured at bind time.
        layoutOpen.setOnClickListener(v -> notifyChildClick(tvBackFlow, entity, groupPosition, childPosition, v));
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
        View line = holder.getView(R.id.rootView);
        // Only the last group shows this line; every other group hides it.
        line.setVisibility(groups.size() - 1 == groupPosition ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder holder, int groupPosition) {
        GrantsGroupEntity entity = groups.get(groupPosition);
        TextView tvTitle = holder.getView(R.id.day);
        // The header's text size and colour are set in code on every bind.
        tvTitle.setTextSize(12);
        tvTitle.setTextColor(context.getResources().getColor(2131034992));
        tvTitle.setText(entity.getTitleName());
    }

    /**
     * This only swaps the reference and makes no notify call, so a redraw has to be triggered
     * separately.
     */
    public void setGroups(List<GrantsGroupEntity> groups) {
        this.groups = groups;
    }

    public void setChildClickListener(ChildClickListener listener) {
        this.listener = listener;
    }


    public interface ChildClickListener {

        void onChildClick(TextView textView, GrantsChildEntity adapter, String ruleMark, int groupPosition, int childPosition);
    }
}
