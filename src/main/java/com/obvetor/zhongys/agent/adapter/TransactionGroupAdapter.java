/*
 * Shows an expandable list of transaction groups. Each group header shows a head label, a total
 * amount and a transaction count, and each child shows one transaction. BaseExpandableAdapter asks
 * for counts and layout ids, then calls bindGroupItem, bindGroupHeader and bindChild with
 * positions into groups. setGroups replaces the list and calls notifyDataChanged. The copy area on
 * each child puts that child's order number on the clipboard.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.util.AmountFormatter;
import app.util.DateUtils2;
import app.util.PaymentUtils;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.dto.ChildTranactionQueryEntity;
import com.obvetor.zhongys.agent.dto.GroupTranactionQueryEntity;

import java.util.List;


public class TransactionGroupAdapter extends BaseExpandableAdapter {

    /**
     * Held by reference as passed in; getGroupCount treats null as zero groups.
     */
    protected List<GroupTranactionQueryEntity> groups;

    Context context;

    public TransactionGroupAdapter(Context context, List<GroupTranactionQueryEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void bindChild(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        final ChildTranactionQueryEntity child = groups.get(groupPosition).getChildren().get(childPosition);
        holder.setText(R.id.tv_business_name, child.getMerName());
        holder.setText(R.id.v_amount, AmountFormatter.formatAmount(child.getAmount()) + "元");
        // A null or empty SN shows "-".
        holder.setText(R.id.v_machine_no,TextUtils.isEmpty(child.getSn())?"-":child.getSn());
        holder.setText(R.id.v_time, DateUtils2.toDotDateTime(child.getTranTime()));
        holder.setText(R.id.v_card_type, child.getCardTypeName());
        holder.setText(R.id.v_order_code, child.getOrderNumber());
        // Set on every bind, so the lambda always copies the order number of the child now shown
        // in this holder.
        holder.getView(R.id.ll_copy).setOnClickListener(view -> onOrderClick(child, view));
    }

    private void onOrderClick(ChildTranactionQueryEntity child, View view) {
        PaymentUtils.copyToClipboard(child.getOrderNumber(), context);
    }

    @Override
    public void bindGroupHeader(ExpandableViewHolder holder, int groupPosition) {
        // Every header gets the same color; groupPosition is not consulted. Context.getColor needs
        // API level 23 or later.
        int color = context.getColor(R.color.color_fe7d5e);
        holder.setBackgroundColor(R.id.v_temp, color);
    }

    @Override
    public void bindGroupItem(ExpandableViewHolder holder, int groupPosition) {
        GroupTranactionQueryEntity item = groups.get(groupPosition);

        holder.setText(R.id.time, item.getHead());
        holder.setText(R.id.v_trading_amount, AmountFormatter.formatAmount(item.getTransactionAmount())+"元");
        // Example: a group with 12 transactions shows 12笔.
        holder.setText(R.id.v_number_pen, String.valueOf(item.getTransactionNumber())+"笔");

    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    public void setGroups(List<GroupTranactionQueryEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<ChildTranactionQueryEntity> children = groups.get(groupPosition).getChildren();
        // A group whose children list is null reports zero children.
        return children == null ? 0 : children.size();
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return R.layout.item_trading_header;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return R.layout.item_trading_item;
    }

    /**
     * Returns the checked header layout for every group.
     */
    @Override
    public int getGroupLayoutIdAlt(int groupPosition) {
        return R.layout.item_trading_header_checked;
    }

    /**
     * Every group and every child reports itself as selectable.
     */
    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }
}
