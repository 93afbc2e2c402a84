/*
 * Lists recommend candidates by name and recommend code, and reports a tap to an optional listener
 * with the row's real name, code and id. The listener is the only state kept, and it is set after
 * construction.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.DirectDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class RecommendAdapter extends BaseRecyclerAdapter<DirectDTO.DataDTO.RowsDTO> {

    /**
     * Null until setOnRecommendClickListener is called; while null, taps do nothing.
     */
    private OnRecommendClickListener listener;
    public interface OnRecommendClickListener {
        void onRecommendClick(String realName, String recommendCode, String id);
    }


    public RecommendAdapter(Context context) {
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
        // A real name of exactly 11 characters is shown as "未认证" instead of the name; any other
        // length shows the name. For example, name "ABC" with code "R1" gives "ABC  R1".
        if(dataDTO.getRealName()!=null){
            if(dataDTO.getRealName().length() == 11){
                recommend_name.setText("未认证"+"  "+dataDTO.getRecommendCode());
            }else{
                recommend_name.setText(dataDTO.getRealName()+"  "+dataDTO.getRecommendCode());
            }
        }else{
            // Reached only when the real name is null, so the ternary always yields "未认证".
            recommend_name.setText((dataDTO.getRealName() == null ? "未认证" : dataDTO.getRealName()) +"  "+ dataDTO.getRecommendCode());
        }

        recommend_line.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener != null) {
                    // The raw real name is reported, even when the row showed "未认证".
                    listener.onRecommendClick(dataDTO.getRealName(), dataDTO.getRecommendCode(), dataDTO.getId());}
            }
        });
    }
    public void setOnRecommendClickListener(OnRecommendClickListener listener) {
        this.listener = listener;
    }
}
