/*
 * Renders a template's reward tiers: stage name, back amount through PercentFormatter, a fixed
 * "奖励分成：" label and the unit "元". The vertical spacing depends on the row's position. The two
 * margins are converted from dp once in the constructor and reused on every bind.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtils;
import app.util.PercentFormatter;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TemplateDetailsDTO;


public class RewardTierAdapter extends BaseRecyclerAdapter<TemplateDetailsDTO.DataBean.ReachTemplateAppVOSBean> {

    /**
     * Also used as the bottom margin of the last row.
     */
    int firstItemMargin;
    int itemMargin;

    public RewardTierAdapter(Context context) {
        super(context);
        // 初始化时计算并缓存 margin 值
        // 将 DP 转换为像素并缓存
        firstItemMargin = DensityUtils.dpToPxInt(context, 17);
        itemMargin = DensityUtils.dpToPxInt(context, 14);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_reward_tier;
    }

    @Override
    public void convert(ViewHolder holder, int position) {


        TemplateDetailsDTO.DataBean.ReachTemplateAppVOSBean dataDTO = dataList.get(position);

        // Its params are cast to LinearLayout.LayoutParams, so its parent must be a LinearLayout.
        // With a single row, position 0 is both first and last, so it gets 17dp above and below.
        LinearLayout rl_background = holder.getView(R.id.rl_background);
        TextView reward_name = holder.getView(R.id.reward_name);
        TextView proceeds_txt = holder.getView(R.id.flow_type);
        TextView proceeds_points = holder.getView(R.id.proceeds_points);
        TextView proceeds_unit = holder.getView(R.id.proceeds_unit);

        // The label is a constant, set on every bind.
        reward_name.setText("奖励分成：");


        proceeds_txt.setText(dataDTO.getStageName());
        proceeds_points.setText(PercentFormatter.formatPercent(dataDTO.getBackAmount()));
        holder.getView(R.id.bottomView);
        proceeds_unit.setText("元");

        // 获取布局参数
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_background.getLayoutParams();

        // 设置间距：顶部第一个 17dp、其余 14dp，底部最后一个 17dp、其余 0
        layoutParams.setMargins(0, (position == 0) ? firstItemMargin : itemMargin, 0, (position == dataList.size() - 1) ? firstItemMargin : 0);
    }


}
