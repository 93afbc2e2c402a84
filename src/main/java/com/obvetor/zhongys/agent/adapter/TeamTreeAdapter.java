/*
 * Drives an expandable team list. Each group is one machine type with its income template, and
 * each child is one copartner's totals under it. Every group gets a header and a footer: the
 * header shows the machine kind and template name, and children show name, amount and three
 * counts. A child tap passes the copartner's and template's details to the ChildClickListener. The
 * adapter keeps the caller's list reference until setGroups swaps it.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TeamChildEntity;
import com.obvetor.zhongys.agent.dto.TeamGroupEntity;
import com.obvetor.zhongys.agent.weight.IconFontTextView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import java.util.List;

public class TeamTreeAdapter extends BaseExpandableAdapter {
    protected List<TeamGroupEntity> groups;
    private ChildClickListener listener;

    public TeamTreeAdapter(Context context, List<TeamGroupEntity> groups) {
        super(context);
        this.groups = groups;
    }

    /**
     * Every group has a header and a footer regardless of its data; the footer binds nothing, so
     * its layout shows as inflated.
     */
    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.widget_team_list;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.widget_team_expand;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.widget_team_loadmore;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as having no groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // groups must be non-null here; a group whose children list is null counts as having none.
        List<TeamChildEntity> childList = groups.get(groupPosition).getChildren();
        return childList == null ? 0 : childList.size();
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder holder, int groupPosition) {
        TeamGroupEntity dto = groups.get(groupPosition);

        // These views are cast to IconFontTextView, so the header layout must declare them with
        // that class or the cast throws.
        TextView type = (IconFontTextView)holder.getView(R.id.tv_machine_type);
        TextView template = (IconFontTextView)holder.getView(R.id.tv_machine_template);

        // Type 2 reads traditional machine and type 4 electronic-signature machine; any other
        // value leaves the label unchanged.
        if (dto.getMachineType()==2){
            type.setText("传统机");
        }else if (dto.getMachineType()==4){
            type.setText("电签机");
        }

        template.setText("收益模板：" + dto.getProceedsTemplateName());

    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder holder, int groupPosition, int childPosition) {
        TeamChildEntity dto = groups.get(groupPosition).getChildren().get(childPosition);

        RelativeLayout base = holder.getView(R.id.team_base);
        TextView title = holder.getView(R.id.team_title);
        TextView amount = (IconFontTextView)holder.getView(R.id.amount);
        TextView totalNum = (IconFontTextView)holder.getView(R.id.totalNum);
        TextView activationNum = (IconFontTextView)holder.getView(R.id.activationNum);
        TextView standardNum = (IconFontTextView)holder.getView(R.id.standardNum);

        // The nickname is used when present, otherwise the copartner name, followed by the id in
        // brackets; e.g. an empty nickname, name "A" and id "7" give "A(7)".
        title.setText((TextUtils.isEmpty(dto.getNickname()) ? dto.getCopartnerName() : dto.getNickname()) +"("+dto.getCopartnerId()+")");
        // The amount goes through formatAmountString, while the three counts are plain decimal
        // strings from String.valueOf.
        amount.setText(AmountFormatter.formatAmountString(dto.getTotalAmt()));
        totalNum.setText(String.valueOf(dto.getTotalNum()));
        activationNum.setText(String.valueOf(dto.getTotalNumActivation()));
        standardNum.setText(String.valueOf(dto.getTotalNumStandard()));


        base.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != listener) {

                    // Every value passed here (nickname, copartner id and name, template id and
                    // name, machine type) is read from the child, not from its group.
                    listener.onChildClick(v,dto.getNickname(),dto.getCopartnerId(), dto.getCopartnerName(), dto.getProceedsTemplateId(), dto.getProceedsTemplateName(), dto.getMachineType());
                }
            }
        });
    }

    /**
     * Replaces the list reference and refreshes the views through the base adapter's
     * notifyDataChanged.
     */
    public void setGroups(List<TeamGroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    public void setListener(ChildClickListener listener) {
        this.listener = listener;
    }

    public interface ChildClickListener {
        void onChildClick(View view,String nickName,String copartnerId, String copartnerName, String proceedsTemplateId, String proceedsTemplateName, int machineType);
    }
}
