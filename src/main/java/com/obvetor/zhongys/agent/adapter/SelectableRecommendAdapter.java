/*
 * Shows the same rows as RecommendAdapter, but puts the code in parentheses and shows a check
 * image from each row's select flag; taps report a position to the listener. The adapter never
 * changes the select flags itself. The owner must update the flags and refresh the adapter for the
 * check to move.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.DirectDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class SelectableRecommendAdapter extends BaseRecyclerAdapter<DirectDTO.DataDTO.RowsDTO> {

    private OnPositionSelectListener listener;
    public interface OnPositionSelectListener {
        void onPositionSelect(int position);
    }
    public SelectableRecommendAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_recommedn;
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        DirectDTO.DataDTO.RowsDTO dataDTO = dataList.get(position);

        RelativeLayout recommend_line = holder.getView(R.id.recommend_line);
        TextView recommend_name = holder.getView(R.id.recommend_name);
        ImageView line_select_big = holder.getView(R.id.line_select_big);
        // Visibility is set in both directions on every bind, so a recycled row never keeps a
        // stale check.
        line_select_big.setVisibility(dataDTO.isSelect() ? View.VISIBLE : View.GONE);


        if(dataDTO.getRealName()!=null){
            // A real name of exactly 11 characters shows "未认证"; any other length shows the name.
            // For example, name "ABC" with code "R1" gives "ABC(R1)".
            if(dataDTO.getRealName().length() == 11){
                recommend_name.setText("未认证"+"("+dataDTO.getRecommendCode()+")");
            }else{
                recommend_name.setText(dataDTO.getRealName()+"("+dataDTO.getRecommendCode()+")");
            }
        }else{
            // Reached only for a null name, so this always shows "未认证" with the code.
            recommend_name.setText((dataDTO.getRealName() == null ? "未认证" : dataDTO.getRealName()) +"("+ dataDTO.getRecommendCode()+")");
        }


        recommend_line.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    // Reports the adapter position at tap time minus one, so adapter position 3 is
                    // reported as 2. A holder with no position (-1) reports -2.
                    listener.onPositionSelect(holder.getAdapterPosition()-1);
                }
            }
        });
    }





    public void setOnPositionSelectListener(OnPositionSelectListener listener) {
        this.listener = listener;
    }
}
