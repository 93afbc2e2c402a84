/*
 * Shows frozen-account records in an expandable list. Each group header shows merchant
 * information, each child row shows one freeze record with its audit state, freeze mode, reason
 * and date, and footers get no binding. The group list is shared by every bind and count method
 * and is replaced through setData, which notifies the base adapter. Tapping a child row opens
 * FrozenDetailsActivity for its audit id, while the apply button reports the record to an optional
 * OnFrozenActionListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ActivityRouter;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;
import app.util.DensityUtils;

import com.obvetor.zhongys.agent.activity.other.FrozenDetailsActivity;
import com.obvetor.zhongys.agent.dto.FrozenChildEntity;
import com.obvetor.zhongys.agent.dto.FrozenGroupEntity;

import java.util.List;

public class FrozenAdapter extends BaseExpandableAdapter {
    protected List<FrozenGroupEntity> groups;
    Context context;

    public FrozenAdapter(Context context, List<FrozenGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder viewHolder, int groupPosition) {
        View layout_content = viewHolder.getView(R.id.rootView);
        // The cast requires the header root to sit directly in a RecyclerView; both branches below
        // give a 10dp top margin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layout_content.getLayoutParams();
        int margins = DensityUtils.dp2px(context,12);
        if(groupPosition==0){
            lp.setMargins(0,DensityUtils.dp2px(context,10), 0, 0);
        }else {
            lp.setMargins(0, DensityUtils.dp2px(context,10), 0, 0);
        }
        FrozenGroupEntity groupEntity = groups.get(groupPosition);
        TextView tv_merinfo = viewHolder.getView(R.id.tv_merinfo);
        tv_merinfo.setText("商户信息："+groupEntity.getMerInfo());
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder viewHolder, int groupPosition, int childPosition) {
        FrozenChildEntity childEntity = groups.get(groupPosition).getChildren().get(childPosition);
        // Children are read from the group's own list, and getChildrenCount keeps childPosition
        // within it.
        LinearLayout layout_content2 = viewHolder.getView(R.id.rl_toDetils);
        TextView tv_unfreezeId = viewHolder.getView(R.id.tv_auditId);
        TextView tv_status = viewHolder.getView(R.id.tv_auditStatus);
        TextView tv_frozen_mode = viewHolder.getView(R.id.tv_frozenMode);
        TextView tv_frozen_reason = viewHolder.getView(R.id.tv_frozenReason);
        TextView tv_frozen_time = viewHolder.getView(R.id.tv_addDate);
        LinearLayout layout_default_apply = viewHolder.getView(R.id.btn_jie);
        TextView tv_action = viewHolder.getView(R.id.tv_jie);

        tv_unfreezeId.setText("冻结ID：" + childEntity.getAuditId());
        // Audit status picks the label, the color and the action button: 0 shows 申请解冻, 2 shows
        // 重新提交, 1 and 3 hide the button, and values outside 0–3 change none of these views.
        if (childEntity.getAuditStatus()==0) {
            tv_status.setText("待提交");
            tv_status.setTextColor(context.getResources().getColor(2131034200));
            layout_default_apply.setVisibility(View.VISIBLE);
            tv_action.setText("申请解冻");
        } else if (childEntity.getAuditStatus()==1) {
            tv_status.setText("审核中");
            tv_status.setTextColor(context.getResources().getColor(2131034254));
            layout_default_apply.setVisibility(View.GONE);
        } else if (childEntity.getAuditStatus()==2) {
            tv_status.setText("审核驳回");
            tv_status.setTextColor(context.getResources().getColor(2131034253));
            layout_default_apply.setVisibility(View.VISIBLE);
            tv_action.setText("重新提交");
        } else if (childEntity.getAuditStatus()==3) {
            tv_status.setText("审核通过");
            tv_status.setTextColor(context.getResources().getColor(2131034200));
            layout_default_apply.setVisibility(View.GONE);
        }
        // Freeze modes 0–3 map to four labels; any other value leaves the mode text untouched.
        if (childEntity.getFrozenMode()==0) {
            tv_frozen_mode.setText("冻结方式：商户预冻结");
        } else if (childEntity.getFrozenMode()==1) {
            tv_frozen_mode.setText("冻结方式：银联风险预冻结");
        } else if (childEntity.getFrozenMode()==2) {
            tv_frozen_mode.setText("冻结方式：结算状态冻结");
        } else if (childEntity.getFrozenMode()==3) {
            tv_frozen_mode.setText("冻结方式：交易状态冻结");
        }
        tv_frozen_reason.setText("冻结原因："+childEntity.getFrozenReason());
        // Dashes become dots, so a value in the form YYYY-MM-DD displays as YYYY.MM.DD; a null
        // date throws NullPointerException.
        tv_frozen_time.setText("冻结日期：" + childEntity.getAddDate().replaceAll("-", "."));

        layout_content2.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                // The cast requires the adapter to be built with an Activity context; any other
                // context throws ClassCastException on tap.
                ActivityRouter.of((Activity) FrozenAdapter.this.context).withTarget(FrozenDetailsActivity.class)
                        .putString2("auditId", childEntity.getAuditId()).start();
            }
        });

        layout_default_apply.setOnClickListener(new BaseFragment.ViewClickListener() {

            @Override
            public void onViewClick(View v) {
                if (frozenActionListener != null) {
                    // The merchant info sent here comes from the child entity, not from the group
                    // shown in the header.
                    frozenActionListener.onFrozenAction(v, childEntity.getAuditId(),childEntity.getMerInfo(),childEntity.getIssueRemark());
                }
            }
        });

    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131427842;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131427758;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131427843;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets both a header and a footer; the footer layout is shown as inflated
        // because its bind method is empty.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<FrozenChildEntity> item = groups.get(groupPosition).getChildren();
        // A group with a null child list is treated as empty.
        return item == null ? 0 : item.size();
    }

    /**
     * Replaces the shared group list and notifies the base adapter so the list is rebuilt.
     */
    public void setData(List<FrozenGroupEntity> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    private OnFrozenActionListener frozenActionListener;

    public void setOnFrozenActionListener(OnFrozenActionListener frozenActionListener) {
        this.frozenActionListener = frozenActionListener;
    }

    public interface OnFrozenActionListener {
        void onFrozenAction(View v, String auditId, String merInfo,String issueRemark);
    }
}
