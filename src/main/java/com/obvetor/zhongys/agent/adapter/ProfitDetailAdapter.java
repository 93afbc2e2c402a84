/*
 * Drives an expandable list of withdrawal-fee profit records. Each GroupEntity is a header
 * labelled from its head value, and its children are rows with merchant, pay type, trade amount,
 * trade time, realised profit and settle status. The base adapter asks this class for layouts,
 * counts and bindings per group and child, all read from the shared groupList. setGroups swaps
 * that list and asks the base to refresh. Tapping a child opens WithdrawalfeeDetailsActivity with
 * that ChildEntity.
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
import com.obvetor.zhongys.agent.activity.other.WithdrawalfeeDetailsActivity;
import com.obvetor.zhongys.agent.dto.ChildEntity;
import com.obvetor.zhongys.agent.dto.GroupEntity;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

public class ProfitDetailAdapter  extends BaseExpandableAdapter {

    /**
     * getGroupCount treats null as zero groups. getChildCount treats a group's null children list
     * as zero.
     */
    protected List<GroupEntity> groupList;
    Context context;

    public ProfitDetailAdapter(Context context, List<GroupEntity> groupList) {
        super(context);
        this.groupList = groupList;
        this.context=context;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return 2131427688;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131427845;
    }

    @Override
    public int getLastChildLayoutId(int groupPosition) {
        return 2131427847;
    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Every group header gets 14dp side margins and no top or bottom margin.
        int margin= DensityUtils.dp2px(context,14);
        if (groupPosition==0){
            layoutParams.setMargins(margin,0,margin,0);
        } else {
            layoutParams.setMargins(margin,0,margin,0);
        }

        // Every header uses the same type label, 提现费分润.
        holder.setText(R.id.txt_type_name, "提现费分润");


        GroupEntity item=groupList.get(groupPosition);

        // An empty or null head leaves the month text unset.
        if (!TextUtils.isEmpty(item.getHead())){
            String nowDate= DateUtils2.getToday();
            // Splits today and head on "-" and compares field by field. A different first field
            // shows head unchanged. If the first field matches, head needs at least three fields
            // or the index reads throw; a different second or third field then shows
            // "second月third日", and all three equal shows 今日.
            if (nowDate.split("-")[0].equals(item.getHead().split("-")[0])){
                if (nowDate.split("-")[1].equals(item.getHead().split("-")[1])){
                    if (nowDate.split("-")[2].equals(item.getHead().split("-")[2])) {
                        holder.setText(R.id.month, "今日");
                    } else {
                        holder.setText(R.id.month, item.getHead().split("-")[1]+"月"+item.getHead().split("-")[2]+"日");
                    }
                } else {
                    holder.setText(R.id.month, item.getHead().split("-")[1]+"月"+item.getHead().split("-")[2]+"日");
                }
            } else {
                holder.setText(R.id.month, item.getHead());
            }
        }

    }


    @Override
    public boolean isGroupSelectable(int groupPosition) {
        return true;
    }

    @Override
    public void onBindEmptyGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        // groupPosition and childPosition must point at an existing child in a non-null children
        // list.
        ChildEntity child=groupList.get(groupPosition).getChildren().get(childPosition);

        LinearLayout layout= holder.getView(R.id.card_view);
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // margin10 holds 14dp and margin4 holds 10dp. Every child gets 14dp sides, and all but the
        // last child in its group get 10dp below, so the last child has no bottom gap.
        int margin10= DensityUtils.dp2px(context,14);
        int margin4= DensityUtils.dp2px(context,10);
        layoutParams.setMargins(margin10,0,margin10,childPosition==groupList.get(groupPosition).getChildren().size()-1?0:margin4);

        TextView txt_business_name=holder.getView(R.id.txt_business_name);
        ImageView txt_paytype=holder.getView(R.id.txt_paytype);
        TextView txt_gain=holder.getView(R.id.type_tv);
        TextView txt_time=holder.getView(R.id.fenrun_time);
        TextView txt_balance=holder.getView(R.id.money_num);
        TextView txt_settle_status=holder.getView(R.id.txt_settle_status);
        // An empty merchant name shows "-".
        txt_business_name.setText("商户名称："+(TextUtils.isEmpty(child.getMerName())?"-":child.getMerName()));
        // Pay type picks the icon and label: 1 gives 刷卡, 2 gives 扫码, 3 gives 云闪付. Any other value
        // sets neither, leaving whatever the view already held.
        if (child.getPayType()==1){
            txt_paytype.setBackgroundResource(2131558545);
            txt_gain.setText( "刷卡 ¥ "+ AmountFormatter.formatAmountString(child.getTransAmount()));

        } else {
            if (child.getPayType()==2){
                txt_paytype.setBackgroundResource(2131558547);
                txt_gain.setText("扫码 ¥ " + AmountFormatter.formatAmountString(child.getTransAmount()));
            } else if (child.getPayType()==3){
                txt_paytype.setBackgroundResource(2131558546);
                txt_gain.setText("云闪付 ¥ " + AmountFormatter.formatAmountString(child.getTransAmount()));
            }
        }

        if (!TextUtils.isEmpty(child.getTransTime())){
            // Every "-" becomes "." (a hyphen is a literal in this regex). An empty time leaves
            // the text unset.
            txt_time.setText("交易时间："+child.getTransTime().replaceAll("-", "."));
        }

        // The realised profit is formatted as a string with 元 appended.
        txt_balance.setText(AmountFormatter.formatAmountString(child.getWithdrawalRealProfit())+"元");

        // Settle status joins the monthly flag (0 is 日结, 1 is 月结) with the credit status (0 is
        // 待入账, 1 is 已入账). For example, credit status 1 with flag 0 gives 日结/已入账. Other
        // combinations set no text.
        if (child.getWithdrawalCreditStatus()==0){
            if (child.getIsflagWithdrawalMonth()== 0){
                txt_settle_status.setText("日结/待入账");
            } else if (child.getIsflagWithdrawalMonth()== 1){
                txt_settle_status.setText("月结/待入账");
            }
        } else if (child.getWithdrawalCreditStatus()==1){
            if (child.getIsflagWithdrawalMonth()== 0){
                txt_settle_status.setText("日结/已入账");
            } else if (child.getIsflagWithdrawalMonth()== 1){
                txt_settle_status.setText("月结/已入账");
            }
        }

        layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Intent intent=new Intent(context, WithdrawalfeeDetailsActivity.class);
                // The whole ChildEntity goes under "item" to the detail screen.
                intent.putExtra("item",child);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public boolean isChildSelectable(int groupPosition) {
        return false;
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<ChildEntity> children = groupList.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    /**
     * Replaces the list reference, not its contents, then asks the base to refresh. A null list
     * shows no groups.
     */
    public void setGroups(List<GroupEntity> list){
        groupList=list;
        notifyDataChanged();
    }
}
