/*
 * Shows transactions grouped by day in an expandable RecyclerView. The groups list holds
 * GroupEntity headers, each with its own ChildEntity list, and the base adapter sizes them through
 * getGroupCount and getChildrenCount before calling the bind methods. A header turns its
 * yyyy-MM-dd head into 今日, a month and day, or the raw text by comparing it with today. Child
 * cards show the pay-type icon and label, amount, time, profit and settlement state, and a tap
 * opens TradingDetailsActivity with the child as the item extra. setGroups swaps the list and
 * calls notifyDataChanged.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.DensityUtils;



import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.TradingDetailsActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.dto.GroupEntity;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

public class TradingGroupAdapter extends BaseExpandableAdapter {
    /**
     * Holds the caller's list reference, not a copy. A null list reports zero groups, but each
     * group's children are read directly during bind.
     */
    protected List<GroupEntity> groups;
    /**
     * Used for dp conversion and for starting the details activity on child taps.
     */
    Context context;

    public TradingGroupAdapter(Context context, List<GroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, final int groupPosition, final int childPosition) {
        // Final so the click handler below passes the entity from this bind.
        final ChildEntity child = (ChildEntity) groups.get(groupPosition).getChildren().get(childPosition);
        LinearLayout linearLayout = holder.getView(R.id.card_view);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Cards keep 14dp on both sides, and the value named right is used as the 10dp bottom gap
        // between cards in a group.
        int left = DensityUtils.dp2px(context, 14);
        int right = DensityUtils.dp2px(context, 10);

        // the last child of a group gets no bottom margin
        layoutParams.setMargins(left, 0, left, childPosition == groups.get(groupPosition).getChildren().size() - 1 ? 0 : right);

        TextView tvName = holder.getView(R.id.tv_merChaName);
        ImageView ivPayType = holder.getView(R.id.ivPayType);
        TextView tvMoney = holder.getView(R.id.tv_transAmount);
        TextView tvDate = holder.getView(R.id.tvDate);

        TextView tvProfit = holder.getView(R.id.tv_transRealProfit);
        TextView tvState = holder.getView(R.id.tv_state);

        tvName.setText("商户名称：" + child.getMerName());
        // Pay types 1, 2 and 3 each pick an icon and a text prefix before the formatted amount;
        // any other value sets neither the icon nor the amount text.
        if (child.getPayType() == 1) {
            ivPayType.setBackgroundResource(2131558545);
            tvMoney.setText("刷卡" + "¥" + AmountFormatter.formatAmountString(child.getTransAmount()));
        } else if (child.getPayType() == 2) {
            ivPayType.setBackgroundResource(2131558547);
            tvMoney.setText("扫码" + "¥" + AmountFormatter.formatAmountString(child.getTransAmount()));
        } else if (child.getPayType() == 3) {
            ivPayType.setBackgroundResource(2131558546);
            tvMoney.setText("云闪付" + "¥" + AmountFormatter.formatAmountString(child.getTransAmount()));
        }
        // An empty or null time leaves the date text unset; otherwise every dash becomes a dot.
        if (!TextUtils.isEmpty(child.getTransTime())) {
            tvDate.setText("交易时间：" + child.getTransTime().replaceAll("-", "."));
        }
        tvProfit.setText("¥" + AmountFormatter.formatAmountString(child.getTransRealProfit()));
        // Combines credit status (0 waiting, 1 credited) with the month flag (0 daily, 1 monthly).
        // Status 1 with flag 0 shows 日结/已入账, and values outside 0 and 1 leave the state text
        // unchanged.
        if (child.getProceedsCreditStatus() == 0) {
            if (child.getIsflagProceedsMonth() == 0) {
                tvState.setText("日结/待入账");
            } else if (child.getIsflagProceedsMonth() == 1) {
                tvState.setText("月结/待入账");
            }

        } else if (child.getProceedsCreditStatus() == 1) {
            if (child.getIsflagProceedsMonth() == 0) {
                tvState.setText("日结/已入账");
            } else if (child.getIsflagProceedsMonth() == 1) {
                tvState.setText("月结/已入账");
            }

        }


        linearLayout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(context, TradingDetailsActivity.class);
                // putExtra takes the child as Serializable or Parcelable, so ChildEntity must be
                // one of those for this to compile.
                intent.putExtra("item", child);
                // No new-task flag is added, so the stored context needs to be an Activity for
                // this start to succeed.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, final int groupPosition) {
        View parentLayout = holder.getView(R.id.ll_parent);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) parentLayout.getLayoutParams();
        int left = DensityUtils.dp2px(context, 14);
        if (groupPosition == 0) {
            layoutParams.setMargins(left, 0, left, 0);
        } else {
            layoutParams.setMargins(left, 0, left, 0);
        }
        GroupEntity group = groups.get(groupPosition);
        // The head is split on dashes and compared part by part with DateUtils2.getToday split the
        // same way; a null or empty head leaves the header text unset.
        if (!TextUtils.isEmpty(group.getHead())) {
            String toDay = DateUtils2.getToday();
            // A different year shows the raw head. The same year with a different month or day
            // shows MM月dd日, and equal year, month and day shows 今日. Once the year matches, the
            // head needs at least three dash-separated parts or indexing throws
            // ArrayIndexOutOfBoundsException.
            if (toDay.split("-")[0].equals(group.getHead().split("-")[0])) {
                if (toDay.split("-")[1].equals(group.getHead().split("-")[1])) {
                    if (toDay.split("-")[2].equals(group.getHead().split("-")[2])) {
                        holder.setText(R.id.tv_head, "今日");
                    } else {
                        holder.setText(R.id.tv_head, group.getHead().split("-")[1] + "月" + group.getHead().split("-")[2] + "日");
                    }
                } else {
                    holder.setText(R.id.tv_head, group.getHead().split("-")[1] + "月" + group.getHead().split("-")[2] + "日");
                }
            } else {
                holder.setText(R.id.tv_head, group.getHead());
            }
        }

    }

    @Override
    public void onBindGroupFooterViewHolder(ExpandableViewHolder vh, final int groupPosition) {
    }

    @Override
    public int getGroupLayoutId(int viewType) {
        return 2131427847;
    }

    @Override
    public int getChildLayoutId(int viewType) {
        return 2131427688;
    }

    @Override
    public int getChildFooterLayoutId(int viewType) {
        return 2131427845;
    }

    @Override
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    /**
     * Group headers report as not selectable, while every child reports as selectable.
     */
    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return false;
    }

    @Override
    public int getGroupCount() {
        // Null-safe, so the adapter can be created before any data arrives.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null children count as zero, but groups itself must be non-null here.
        List<ChildEntity> children = groups.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    public void setGroups(List<GroupEntity> groups) {
        // Replaces the reference rather than merging, then asks the base adapter to refresh
        // through notifyDataChanged.
        this.groups = groups;
        notifyDataChanged();
    }
}
