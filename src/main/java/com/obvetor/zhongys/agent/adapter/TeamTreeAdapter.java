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

/**
 * A two-level list. Groups show machine type and income template, and children show partners with
 * their totals.
 */
public class TeamTreeAdapter extends ba.a_2 {
    protected List<TeamGroupEntity> groups;
    private ChildClickListener listener;

    public TeamTreeAdapter(Context context, List<TeamGroupEntity> groups) {
        super(context);
        this.groups = groups;
    }

    @Override
    public boolean y(int groupPosition) {
        return true;
    }

    @Override
    public boolean z(int groupPosition) {
        return true;
    }

    @Override
    public int p(int groupPosition) {
        return R.layout.widget_team_list;
    }

    @Override
    public int t(int groupPosition) {
        return R.layout.widget_team_expand;
    }

    @Override
    public int k(int groupPosition) {
        return R.layout.widget_team_loadmore;
    }

    @Override
    public int r() {
        // A null group list counts as zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int n(int groupPosition) {
        // The group list must be non-null and groupPosition in range. Null children count as zero.
        List<TeamChildEntity> childList = groups.get(groupPosition).getChildren();
        return childList == null ? 0 : childList.size();
    }

    @Override
    public void F(ca.a_2 holder, int groupPosition) {
    }

    @Override
    public void G(ca.a_2 holder, int groupPosition) {
        TeamGroupEntity dto = groups.get(groupPosition);

        // The layout views must really be IconFontTextView, or these casts throw
        // ClassCastException.
        TextView type = (IconFontTextView)holder.a(R.id.tv_machine_type);
        TextView template = (IconFontTextView)holder.a(R.id.tv_machine_template);

        // Only machine types 2 and 4 set a label. Other types keep the recycled view's text.
        if (dto.getMachineType()==2){
            type.setText("传统机");
        }else if (dto.getMachineType()==4){
            type.setText("电签机");
        }

        template.setText("收益模板：" + dto.getProceedsTemplateName());

    }

    @Override
    public void E(ca.a_2 holder, int groupPosition, int childPosition) {
        TeamChildEntity dto = groups.get(groupPosition).getChildren().get(childPosition);

        RelativeLayout base = (RelativeLayout) holder.a(R.id.team_base);
        TextView title = (TextView)holder.a(R.id.team_title);
        TextView amount = (IconFontTextView)holder.a(R.id.amount);
        TextView totalNum = (IconFontTextView)holder.a(R.id.totalNum);
        TextView activationNum = (IconFontTextView)holder.a(R.id.activationNum);
        TextView standardNum = (IconFontTextView)holder.a(R.id.standardNum);

        // The title uses the nickname when it is non-empty and the partner name otherwise,
        // followed by "(id)".
        title.setText((TextUtils.isEmpty(dto.getNickname()) ? dto.getCopartnerName() : dto.getNickname()) +"("+dto.getCopartnerId()+")");
        amount.setText(AmountFormatter.formatAmountString(dto.getTotalAmt()));
        totalNum.setText(String.valueOf(dto.getTotalNum()));
        activationNum.setText(String.valueOf(dto.getTotalNumActivation()));
        standardNum.setText(String.valueOf(dto.getTotalNumStandard()));


        base.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (null != listener) {

                    // The listener gets the raw nickname even when it is empty, unlike the title,
                    // which falls back to the partner name.
                    listener.onChildClick(v,dto.getNickname(),dto.getCopartnerId(), dto.getCopartnerName(), dto.getProceedsTemplateId(), dto.getProceedsTemplateName(), dto.getMachineType());
                }
            }
        });
    }

    /**
     * The caller's list is kept by reference, not copied, so later edits to it change the counts
     * reported above.
     */
    public void setGroups(List<TeamGroupEntity> groups) {
        this.groups = groups;
        D();
    }

    public void setListener(ChildClickListener listener) {
        this.listener = listener;
    }

    public interface ChildClickListener {
        void onChildClick(View view,String nickName,String copartnerId, String copartnerName, String proceedsTemplateId, String proceedsTemplateName, int machineType);
    }
}
