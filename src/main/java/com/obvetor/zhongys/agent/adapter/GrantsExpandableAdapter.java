/*
 * Shows grant allowance entries in an expandable list grouped by activation kind. Each group has a
 * header naming the kind, child rows showing amounts and rates, and a footer divider between
 * groups. All bind and count methods read the same groups list, which setGroups replaces without
 * notifying, so the caller must refresh the adapter afterwards. A tap on a child's button area
 * goes through onChildItemClick to an optional OnChildClickListener, which receives the rate view
 * so the caller can update it in place.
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

import app.util.ClickGuard;
import app.util.MaskTransformationMethod;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GrantsChildEntity;
import com.obvetor.zhongys.agent.dto.GrantsGroupEntity;

import java.util.List;

public class GrantsExpandableAdapter extends BaseExpandableAdapter {

    protected List<GrantsGroupEntity> groups;
    Context context;

    public GrantsExpandableAdapter(Context context, List<GrantsGroupEntity> groups) {
        super(context);
        this.groups = groups;
        this.context = context;
    }

    @Override
    public void onBindFooterViewHolder(ExpandableViewHolder viewHolder, int groupPosition) {
        // The divider is hidden below the last group
        int groupCount = groups.size();
        // With three groups, positions 0 and 1 show the divider and position 2 hides it.
        viewHolder.getView(R.id.bottomView).setVisibility(groupPosition == (groupCount - 1) ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onBindHeaderViewHolder(ExpandableViewHolder viewHolder, int groupPosition) {
        GrantsGroupEntity grantsGroupEntity = groups.get(groupPosition);
        TextView titleText = viewHolder.getView(R.id.day);
        titleText.setTextSize(12);
        titleText.setTextColor(context.getResources().getColor(2131034992));
        // Index 1 shows 首次激活, 2 shows 重复激活, and every other index, including 0, falls through to
        // 到期激活.
        titleText.setText(grantsGroupEntity.getIndex() == 1 ? "首次激活" : grantsGroupEntity.getIndex() == 2 ? "重复激活" : "到期激活");
    }

    @Override
    public void onBindChildViewHolder(ExpandableViewHolder viewHolder, int groupPosition, int childPosition) {
        GrantsChildEntity grantsChildEntity = groups.get(groupPosition).getChildren().get(childPosition);
        LinearLayout layout_content = viewHolder.getView(R.id.rootView);
        RelativeLayout layout_allowance = viewHolder.getView(R.id.ly_btn);
        TextView tv_decs = viewHolder.getView(R.id.serviceCharge);
        TextView tv_content = viewHolder.getView(R.id.type);
        TextView tv_unit = viewHolder.getView(R.id.unit);
        TextView tv_rate_unit = viewHolder.getView(R.id.unit2);
        TextView tv_content2 = viewHolder.getView(R.id.content);
        TextView tv_rate = viewHolder.getView(R.id.value);

        tv_unit.setText("元");
        tv_rate_unit.setText("元");
        // With no allowance rate the second unit label and its arrow are hidden, and the rate text
        // below is cleared to an empty string.
        setRightArrow(tv_rate_unit, grantsChildEntity.getAllowanceRate() == null);
        tv_decs.setText("（服务费冻结金额：" + PercentFormatter.format(grantsChildEntity.getBackAmount()) + "元）");
        tv_content2.setText(PercentFormatter.format(grantsChildEntity.getLoginAllowanceRate()));
        tv_rate.setText(grantsChildEntity.getAllowanceRate() != null ? "" + PercentFormatter.format(grantsChildEntity.getAllowanceRate()) : "");
        tv_rate.setTextColor(grantsChildEntity.isUpsideDown() ? context.getResources().getColor(2131034947) : context.getResources().getColor(2131034999));
        // When isOpen is true the login allowance rate is masked; otherwise it is shown as plain
        // text.
        setPasswordHidden(tv_content2, grantsChildEntity.isOpen());
        layout_content.setVisibility(View.VISIBLE);

        // The views and the entity are captured at bind time, so the click reports the row as it
        // was last bound.
        layout_allowance.setOnClickListener((v) -> onChildItemClick(tv_rate, grantsChildEntity, groupPosition, childPosition, v));
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return 2131427821;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 2131427771;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return 2131427822;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return (groups == null) ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GrantsChildEntity> item = groups.get(groupPosition).getChildren();
        return item == null ? 0 : item.size();
    }

    public void setGroups(List<GrantsGroupEntity> groups) {
        this.groups = groups;
    }

    private void onChildItemClick(TextView tv_rate, GrantsChildEntity grantsChildEntity, int groupPosition, int childPosition, View v) {
        if (childClickListener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            // The transaction id goes into the parameter named status.
            childClickListener.onChildClick(tv_rate, grantsChildEntity, grantsChildEntity.getTransactionId(), groupPosition, childPosition);
        }
    }

    private OnChildClickListener childClickListener;

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public interface OnChildClickListener {
        void onChildClick(TextView tv_rate, GrantsChildEntity grantsChildEntity, String status, int i, int i1);
    }

    private void setRightArrow(TextView payStatus, boolean isRefresh) {
        Drawable drawable = context.getResources().getDrawable(2131558896);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the arrow would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A true argument removes the arrow and hides the view; false shows the view with the
        // arrow on its right.
        payStatus.setCompoundDrawables(null, null, isRefresh ? null : drawable, null);
        payStatus.setVisibility(isRefresh ? View.GONE : View.VISIBLE);
    }

    private void setPasswordHidden(TextView textView, boolean isHidden) {
        // The typeface is reset on each bind so the masked and plain states render in the same
        // sans-serif face.
        textView.setTypeface(Typeface.SANS_SERIF);
        if (isHidden) {
            textView.setTransformationMethod(new MaskTransformationMethod());
        } else {
            textView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }
}
