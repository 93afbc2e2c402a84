/*
 * Binds leaderboard rows in list order, so ranks come from position rather than from the data. The
 * top three rows show a medal image in place of a number, and the rest show a one-based rank. Each
 * row shows the nickname, or the real name when the nickname is empty, a recommend code, the
 * transaction amount in 万元 format and activation and live machine counts in 台.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.util.AmountFormatter;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GRankListModel;


public class RankListAdapter extends BaseRecyclerAdapter<GRankListModel.DataDTO>{

    public RankListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int pos) {
        GRankListModel.DataDTO item = dataList.get(pos);
        TextView tvRanking = (TextView)viewHolder.findView(R.id.tv_ranking);

        TextView tvMerchant = (TextView)viewHolder.findView(R.id.tv_rank_name);
        TextView tvId = (TextView)viewHolder.findView(R.id.tv_id);

        TextView tvCapital = (TextView)viewHolder.findView(R.id.tv_trans_amount);
        TextView tvTotalActiviteNum = (TextView)viewHolder.findView(R.id.tv_total_activite_num);
        TextView tvTotalNum = (TextView)viewHolder.findView(R.id.tv_total_num);

        // Positions 0, 1 and 2 get the first, second and third medal with no text; position 3
        // shows "4". Clearing the background for lower rows stops a recycled row from keeping a
        // medal.
        if(pos <= 2){
            tvRanking.setText("");
            tvRanking.setBackgroundResource(pos == 0?R.mipmap.ic_one:(pos == 1?R.mipmap.ic_two:R.mipmap.ic_three));
        }else{
            tvRanking.setText((pos + 1)+"");
            tvRanking.setBackgroundResource(0);
        }


        // A null or empty nickname falls back to the real name.
        tvMerchant.setText(TextUtils.isEmpty(item.getNickname())?item.getRealName():item.getNickname());
        tvId.setText("编号："+item.getRecommendCode());
        tvCapital.setText(AmountFormatter.formatWanYuan(item.getTransAmount()));
        tvTotalActiviteNum.setText(item.getActivityNum()+"台");
        tvTotalNum.setText(item.getLiveNum()+"台");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rank_list;
    }
}
