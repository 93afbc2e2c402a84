/*
 * Lists subordinates by real name and code, with an optional nickname line and a select check, and
 * reports tapped positions to a listener. The name line's style depends on the nickname. Each bind
 * first resets it to 14sp c999999, then switches it to 15sp c2B2B2B when there is no nickname, so
 * recycled rows never keep the other style.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.SubordinDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class SubordinateAdapter extends BaseRecyclerAdapter<SubordinDTO.DataDTO> {

    private OnPositionClickListener listener;
    Context context;

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
    public SubordinateAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public int getLayoutId() {
        // The layout is given as a raw resource id, not an R.layout constant. It must contain
        // recommend_line, recommend_name, nickname and line_select_big, or the getView lookups in
        // convert fail.
        return 2131427806;
    }

    @Override
    public void convert(ViewHolder holder, int position) {

        SubordinDTO.DataDTO dataDTO = dataList.get(position);


        RelativeLayout recommend_line = holder.getView(R.id.recommend_line);
        TextView recommend_name = holder.getView(R.id.recommend_name);
        TextView nickname = holder.getView(R.id.nickname);
        ImageView line_select_big = holder.getView(R.id.line_select_big);
        line_select_big.setVisibility(dataDTO.isSelect() ? View.VISIBLE : View.GONE);

        // The name is shown as given, with no "未认证" substitution as in the recommend adapters.
        recommend_name.setText(dataDTO.getRealName() + "  "+ dataDTO.getRecommendCode());
        nickname.setVisibility(TextUtils.isEmpty(dataDTO.getNickname()) ? View.GONE : View.VISIBLE);

        // These defaults are applied before the branch, so every bind starts from the style used
        // for rows with a nickname.
        recommend_name.setTextSize(14);
        recommend_name.setTextColor(context.getResources().getColor(R.color.c999999));

        if (!TextUtils.isEmpty(dataDTO.getNickname())) {
            nickname.setText(dataDTO.getNickname());
        } else {
            recommend_name.setTextSize(15);
            recommend_name.setTextColor(context.getResources().getColor(R.color.c2B2B2B));
        }

        recommend_line.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    // Reports the position at tap time minus one; adapter position 1 is reported
                    // as 0, and a holder with no position reports -2.
                    listener.onPositionClick(holder.getAdapterPosition()-1);
                }
            }
        });
    }




    public void setOnPositionClickListener(OnPositionClickListener listener) {
        this.listener = listener;
    }
}
