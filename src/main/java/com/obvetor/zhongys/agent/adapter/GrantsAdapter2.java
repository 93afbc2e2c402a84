/*
 * Drives a two-level expandable list of subsidy settings. Each group is a range of merchant online
 * days, and each child is one transaction type's login allowance and reward-share rate. The base
 * expandable adapter obtains counts, layout ids and bindings for groups, group footers and
 * children from these overrides, all reading the shared groups list that setGroups can replace.
 * Tapping a child's left area forwards the child, its transaction id and the reward-share TextView
 * to an OnChildClickListener, filtered by ClickGuard.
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

import androidx.annotation.LayoutRes;

import app.util.ClickGuard;
import app.util.MaskTransformationMethod;
import app.util.PercentFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GrantsChildEntity;
import com.obvetor.zhongys.agent.dto.GrantsGroupEntity;

import java.util.List;

/**
 * 补贴设置 多层级列表适配器
 *
 */
public class GrantsAdapter2 extends BaseExpandableAdapter {

    /**
     * Optional; while it is null, child taps are ignored.
     */
    private OnChildClickListener childClickListener;

    /**
     * 分类数据
     */
    protected List<GrantsGroupEntity> groups;
    Context context;
    /**
     * 0 makes every child non-selectable; any other value makes them all selectable.
     */
    int childSelectable;

    public GrantsAdapter2(Context context, List<GrantsGroupEntity> groups, int childSelectable) {
        super(context);
        this.groups = groups;
        this.context = context;
        this.childSelectable = childSelectable;
    }

    @Override
    @LayoutRes
    public int getGroupFooterLayoutId(int groupPosition) {
        return 2131427822;
    }

    @Override
    public void bindGroupFooter(ExpandableViewHolder vh, final int groupPosition) {
        View footerView = vh.getView(R.id.line);
        // The divider hides only under the last group. Other groups set it visible again so reused
        // footers reset.
        if (groups.size() - 1 == groupPosition) {
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置一级布局layout 的ID
     *
     * @param groupPosition groupPosition
     * @return 一级布局ID
     */
    @Override
    @LayoutRes
    public int getGroupLayoutId(int groupPosition) {
        return 2131427824;
    }

    /**
     * 渲染一级列表数据
     *
     * @param vh            BaseViewHolder
     * @param groupPosition groupPosition
     */
    @Override
    public void bindGroupViewHolder(ExpandableViewHolder vh, int groupPosition) {
        GrantsGroupEntity groupEntity = groups.get(groupPosition);
        TextView tvGroup = vh.getView(R.id.groupTitle);
        // For example, start 0 and end 30 give "商户入网0~30天".
        tvGroup.setText("商户入网" + groupEntity.getStartOnlineDay() + "~" + groupEntity.getEndOnlineDay() + "天");
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return 2131427821;
    }

    /**
     * 渲染二级列表数据
     *
     * @param vh            BaseViewHolder
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     */
    @Override
    public void bindChildViewHolder(ExpandableViewHolder vh, final int groupPosition, final int childPosition) {
        // Requires the group's children list to be non-null and to hold childPosition.
        GrantsChildEntity childEntity = groups.get(groupPosition).getChildren().get(childPosition);

        LinearLayout llOut = vh.getView(R.id.ll_out);
        RelativeLayout leftBtn = vh.getView(R.id.left);
        TextView childContent = vh.getView(R.id.tv_name);
        TextView tvFiltrate = vh.getView(R.id.tv_filtrate);
        TextView tvHint = vh.getView(R.id.unit);
        TextView tvArrow = vh.getView(R.id.tv_arrow);
        TextView content = vh.getView(R.id.content);
        TextView certification = vh.getView(R.id.tv_type1);

        childContent.setText(childEntity.getName());
        content.setText(PercentFormatter.formatLoginRate(childEntity.getLoginAllowanceRate()));  // 登入补贴
        // A null allowanceRate shows as empty text; the later pass below replaces this text.
        certification.setText(childEntity.getAllowanceRate() == null ? "" : "" + PercentFormatter.formatLoginRate(childEntity.getAllowanceRate()));
        certification.setTextColor(childEntity.isUpsideDown() ? context.getResources().getColor(2131034947) : context.getResources().getColor(2131034999));
        setMaskedVisible(content, childEntity.isOpen());

        // 默认设置“奖励分成”标签并显示条目
        tvFiltrate.setText("奖励分成");
        // Visibility is reset first because a reused view may have been hidden by a type 5 child.
        llOut.setVisibility(View.VISIBLE);
        // 动态设置标题
        if (childEntity.getTransactionType() == 4) {  // 1000以下扫码类型
            childContent.setText("扫码-1000以下（含云闪付）");
        } else if (childEntity.getTransactionType() == 5) {
            llOut.setVisibility(View.GONE);
        } else {
            childContent.setText(childEntity.getName());
        }
        content.setText(PercentFormatter.formatLoginRate(childEntity.getLoginAllowanceRate()));   // 登入补贴
        // This final text adds "%" after the formatted rate, or stays empty when allowanceRate is
        // null. isUpsideDown picks between the two colors.
        certification.setText(childEntity.getAllowanceRate() == null ? "" : PercentFormatter.formatLoginRate(childEntity.getAllowanceRate()) + "%");   // 奖励分成
        certification.setTextColor(childEntity.isUpsideDown() ? context.getResources().getColor(2131034947) : context.getResources().getColor(2131034999));
        // 设置 奖励分成 的箭头是否隐藏
        setArrowVisible(tvArrow, childEntity.getAllowanceRate() == null);
        setMaskedVisible(content, childEntity.isOpen()); //设置 登入补贴 的金额隐藏或者显示
        // The row's own reward-share TextView is passed along with the entity and positions.
        leftBtn.setOnClickListener(view -> {
            onChildClick(certification, childEntity, groupPosition, childPosition, view);
        });

    }

    /**
     * 档位点击
     *
     * @param txt           奖励分成文本
     * @param childEntity   childEntity
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     * @param view          被点击的视图
     */
    private void onChildClick(TextView txt, GrantsChildEntity childEntity, int groupPosition, int childPosition, View view) {
        // The fast-click check runs only when a listener is set.
        if (childClickListener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            childClickListener.onChildClick(txt, childEntity, childEntity.getTransactionId(), groupPosition, childPosition);
        }
    }

    // 控制箭头的显示
    private void setArrowVisible(TextView tvArrow, boolean isArrowVisible) {
        Drawable arrowDrawable = context.getResources().getDrawable(2131558896);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // applied first.
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());

        // A true flag hides the arrow, both as the end drawable and as the view.
        tvArrow.setCompoundDrawables(null, null, isArrowVisible ? null : arrowDrawable, null);
        tvArrow.setVisibility(isArrowVisible ? View.GONE : View.VISIBLE);

    }

    /**
     * 设置数字切换显示或隐藏
     *
     * @param tvContent     tvContent
     * @param maskedVisible 是否以掩码显示
     */
    private void setMaskedVisible(TextView tvContent, boolean maskedVisible) {
        // The typeface is set on every bind, whatever the mask state.
        tvContent.setTypeface(Typeface.SANS_SERIF);
        if (maskedVisible) {
            // True masks the number through MaskTransformationMethod. False shows it unchanged
            // apart from carriage returns.
            tvContent.setTransformationMethod(new MaskTransformationMethod());
        } else {
            tvContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }


    public void setGroups(List<GrantsGroupEntity> groups) {
        // Only swaps the reference; nothing here refreshes the list.
        this.groups = groups;
    }

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getChildCount(int groupPosition) {
        List<GrantsChildEntity> childrenEntity = groups.get(groupPosition).getChildren();
        // A group with a null children list counts as having 0 children.
        return childrenEntity == null ? 0 : childrenEntity.size();
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as 0 groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public boolean isChildSelectable(int groupPosition) {
        return childSelectable == 0 ? false : true;
    }

    @Override
    public boolean isGroupExpandable(int groupPosition) {
        // Every group can be expanded.
        return true;
    }


    /**
     * 点击监听事件
     */
    public interface OnChildClickListener {
        /**
         * onChildClick
         *
         * @param txt           txt
         * @param childEntity   childEntity
         * @param transactionId transactionId
         * @param groupPosition groupPosition
         * @param childPosition childPosition
         */
        void onChildClick(TextView txt, GrantsChildEntity childEntity, String transactionId, int groupPosition,
                          int childPosition);
    }
}
