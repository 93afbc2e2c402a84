/*
 * Shows team members as selectable rows. A check image marks selected items, a title line combines
 * name and recommend code, and an optional nickname line follows. Selection state is read from
 * each item's isSelect. A tap only reports a position to the ItemClickListener; the adapter itself
 * never changes selection.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.TeamMembersDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class TeamSelectAdapter extends BaseRecyclerAdapter<TeamMembersDTO.DataDTO> {
    private ItemClickListener l;

    Context context;
    public TeamSelectAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team_select;
    }

    @Override
    public void bindData(final ViewHolder holder, final int position) {
        final TeamMembersDTO.DataDTO dataDTO = mDataList.get(position);

        RelativeLayout base = holder.getView(R.id.base);
        TextView title = holder.getView(R.id.title);
        TextView value = holder.getView(R.id.value);
        ImageView ivSelected = holder.getView(R.id.iv_selected);


        // Selection comes from the data item, so a changed selection shows only after the row is
        // bound again.
        boolean isChecked = dataDTO.isSelect();
        ivSelected.setVisibility(isChecked ? View.VISIBLE : View.GONE);

        // 设置标题文本
        if (!TextUtils.isEmpty(dataDTO.getRealName())){
            if (dataDTO.getRealName().startsWith("1")){
                title.setText("未认证"+"  "+dataDTO.getRecommendCode());
            }else {
                title.setText(dataDTO.getRealName()+"  "+dataDTO.getRecommendCode());
            }
        }else {
            if (!TextUtils.isEmpty(dataDTO.getRecommendCode())){
                title.setText("未认证"+"  "+dataDTO.getRecommendCode());
            }
        }
        // With a nickname line, the title is 14sp in color_c17b20; without one, it is switched
        // below to 15sp in color_191919. Both styles are set on every bind, so a recycled row
        // never keeps the other style.
        title.setTextSize(14);
        title.setTextColor(context.getResources().getColor(R.color.color_c17b20));


        value.setVisibility(TextUtils.isEmpty(dataDTO.getNickname()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(dataDTO.getNickname())) {
            value.setText(dataDTO.getNickname());
        }else {
            title.setTextSize(15);
            title.setTextColor(context.getResources().getColor(R.color.color_191919));
        }


        // 设置点击事件
        base.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (l != null){
                    // Reports the holder's adapter position read at click time minus one, e.g. a
                    // row at adapter position 3 reports 2; the bound position argument is not
                    // used.
                    l.onItemClick(holder.getAdapterPosition() - 1);
                }
            }
        });
    }

    /**
     * 点击事件回掉
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setListener(ItemClickListener listener) {
        this.l = listener;
    }

}
