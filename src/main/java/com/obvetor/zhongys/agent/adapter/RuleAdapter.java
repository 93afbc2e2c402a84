/*
 * Lists rules, each with a name, an HTML-formatted description and three action buttons. All three
 * buttons report to one listener set through setRecyclerViewOnItemClickListener, passing the
 * tapped view and the row's position. The receiver tells the actions apart only by the view it
 * gets.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.RulesModel;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class RuleAdapter extends BaseRecyclerAdapter<RulesModel> {
    Context context;

    public RuleAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItem(final ViewHolder holder, final int position) {
        final LinearLayout ll_rule = holder.getView(R.id.ll_all);
        final TextView tv_rule_name = holder.getView(R.id.tv_rule_name);
        final TextView tv_rule_desc = holder.getView(R.id.tv_rule_desc);
        final TextView tv_edit = holder.getView(R.id.defaultValueAddedRate);
        final TextView tv_delete = holder.getView(R.id.juniorPartner);
        final TextView tv_detail = holder.getView(R.id.viewRevenueTemplate);

        // The description is parsed as HTML, so markup in the rule text is rendered as styled text
        // rather than shown literally.
        tv_rule_desc.setText(Html.fromHtml(dataList.get(position).getRuleDesc()));
        tv_rule_name.setText(dataList.get(position).getRuleName());
        int padding = DensityUtils.dp2px(context, 12);
        // All rows get 12dp on the sides and bottom, and only the first also gets 12dp on top, so
        // each gap between rows is a single 12dp bottom margin. The cast requires ll_all to be the
        // item's root view.
        if (position == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_rule.getLayoutParams();
            layoutParams.setMargins(padding, padding, padding, padding);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_rule.getLayoutParams();
            layoutParams.setMargins(padding, 0, padding, padding);
        }
        // Each handler reports the position captured through the final parameter when the row was
        // bound, not the holder's position at click time.
        tv_edit.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        tv_delete.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        tv_detail.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    /**
     * Null until a listener is set, and button taps do nothing while it is null.
     */
    private RuleAdapter.OnItemClickListener listener;

    /**
     * 设置条目的点击事件
     */
    public void setRecyclerViewOnItemClickListener(RuleAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setRecyclerViewOnItemCheckListener(RuleAdapter.OnItemCheckListener listener) {

    }

    /**
     * 条目点击监听器
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

    }

    public interface OnItemCheckListener {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rule;
    }

}
