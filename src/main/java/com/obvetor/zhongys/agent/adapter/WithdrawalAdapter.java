/*
 * Drives an expandable list of withdrawal history grouped by month. Each header shows head as a
 * Chinese year-month and the group's total entry in yuan. Each child shows the bank with the card
 * number's last four characters, the status with its own colour and icon, the time and the applied
 * amount. Every count and bind method reads groupList. setGroups replaces it and clear empties it,
 * and both then ask the base to refresh.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;
import app.util.DateUtils2;




import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ChildWithdrawalEntity;
import com.obvetor.zhongys.agent.dto.GroupWithdrawalEntity;

import java.util.List;

public class WithdrawalAdapter  extends BaseExpandableAdapter {

    /**
     * getGroupCount treats null as empty, but clear needs a non-null list.
     */
    protected List<GroupWithdrawalEntity> groupList;
    Context context;

    public WithdrawalAdapter(Context context, List<GroupWithdrawalEntity> groupList) {
        super(context);
        this.groupList = groupList;
        this.context=context;
    }

    @Override
    public int getGroupLayoutId(int groupPosition) {
        return 2131428126;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131427912;
    }

    @Override
    public int getLastChildLayoutId(int groupPosition) {
        return 2131427913;
    }

    @Override
    public void onBindGroupViewHolder(ExpandableViewHolder holder, int groupPosition) {
        TextView time= holder.getView(R.id.time);
        TextView total= holder.getView(R.id.summary);
        GroupWithdrawalEntity item=groupList.get(groupPosition);
        // head goes to DateUtils2.toChineseYearMonth. The total is formatted as a string with 元
        // appended.
        time.setText(DateUtils2.toChineseYearMonth(item.getHead()));
        total.setText( AmountFormatter.formatAmountString(item.getTotalEntry()) + "元");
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
        ChildWithdrawalEntity child=groupList.get(groupPosition).getChildren().get(childPosition);

        RelativeLayout layout_main= holder.getView(R.id.card_view);
        ImageView iv_statusico= holder.getView(R.id.image_top);
        TextView txt_businessname= holder.getView(R.id.bank_name);
        TextView txt_time= holder.getView(R.id.fenrun_time);
        TextView txt_balance= holder.getView(R.id.money_num);
        TextView txt_gain= holder.getView(R.id.type_tv);

        // Only the last four characters of the bank number are shown, in full-width brackets, so a
        // number ending 1234 gives "name（1234）". An empty number gives "（-）", and a non-empty
        // number shorter than four characters makes substring throw.
        txt_businessname.setText(child.getBankName() +"（" +(TextUtils.isEmpty(child.getBankNo())?"-":child.getBankNo().substring(child.getBankNo().length()-4,child.getBankNo().length()))+"）");

        // Status 1 shows 提现成功, -1 shows 提现失败 and 2 shows 处理中, each with its own text colour and
        // icon. Other values set none of the three.
        if (child.getStatus()==1){
            txt_gain.setText("提现成功");
            txt_gain.setTextColor(context.getResources().getColor(2131034988));

            iv_statusico.setBackgroundResource(2131559001);
        } else if (child.getStatus()==-1){
            txt_gain.setText("提现失败");
            txt_gain.setTextColor(context.getResources().getColor(2131034992));
            iv_statusico.setBackgroundResource(2131559000);
        } else if (child.getStatus()==2){
            txt_gain.setText("处理中");
            txt_gain.setTextColor(context.getResources().getColor(2131034223));
            iv_statusico.setBackgroundResource(2131558999);
        }
        txt_time.setText(DateUtils2.formatDateTime(child.getExtractCash()));
        // Formatted with formatAmount and shown without the 元 suffix the header total uses.
        txt_balance.setText(AmountFormatter.formatAmount(child.getExtractCashApplyAmount()));

    }



    @Override
    public boolean isChildSelectable(int groupPosition) {
        return true;
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<ChildWithdrawalEntity> list=groupList.get(groupPosition).getChildren();
        return list==null?0:list.size();
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.size();
    }

    /**
     * Stores the given list reference and refreshes. A null list shows no groups.
     */
    public void setGroups(List<GroupWithdrawalEntity> list){
        groupList=list;
        notifyDataChanged();
    }
    /**
     * Empties the stored list in place, so the list object given to the constructor or setGroups
     * is emptied too.
     */
    public void clear(){
        groupList.clear();
        notifyDataChanged();
    }
}
