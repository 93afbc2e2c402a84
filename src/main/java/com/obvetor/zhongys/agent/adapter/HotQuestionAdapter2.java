/*
 * Shows frequently asked questions as a numbered, collapsible list. Each bind fills the index,
 * question and answer, then collapses the answer panel. Tapping the row toggles the panel and its
 * arrow icon. Tapping the answer area hands the answer text to the optional listener set through
 * setAnswerClickListener.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class HotQuestionAdapter2  extends BaseRecyclerAdapter<HotquestionDTO.DataDTO.RowsDTO> {

    public HotQuestionAdapter2(Context context) {
        super(context);

    }
    @Override
    public void onBindItem(ViewHolder holder, final int position) {
        final HotquestionDTO.DataDTO.RowsDTO dto=dataList.get(position);
        LinearLayout ll_root = holder.getView(R.id.ll_root);
        LinearLayout ll_ask = holder.getView(R.id.ll_ask);
        TextView tv_index = holder.getView(R.id.tv_index);
        TextView tv_title = holder.getView(R.id.tv_title);
        ImageView iv_down = holder.getView(R.id.iv_down);
        TextView tv_content = holder.getView(R.id.tv_content);
        LinearLayout ll_answer = holder.getView(R.id.ll_answer);

        // Numbering is one-based: position 0 shows "1".
        tv_index.setText((position+1)+"");
        tv_title.setText(dto.getQuestionName());
        // Every bind starts collapsed because expansion is not stored in the data. Otherwise a
        // reused holder would show the previous row's panel open. A row scrolled away and back
        // returns collapsed.
        iv_down.setBackgroundResource(R.mipmap.ic_ask_down);
        ll_ask.setVisibility(View.GONE);
        tv_content.setText(dto.getAnswer());
        ll_root.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The panel's own visibility is the only toggle state. Hidden (GONE or INVISIBLE)
                // opens it with the up arrow, and visible closes it with the down arrow.
                if(ll_ask.getVisibility()!=View.VISIBLE){
                    iv_down.setBackgroundResource(R.mipmap.ic_ask_up);
                    ll_ask.setVisibility(View.VISIBLE);
                }else{
                    iv_down.setBackgroundResource(R.mipmap.ic_ask_down);
                    ll_ask.setVisibility(View.GONE);
                }
            }
        });
        ll_answer.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    // Passes the tapped view and the answer captured at bind time; nothing happens
                    // until a listener is set.
                    listener.onAnswerClick(v, dto.getAnswer());
                }
            }
        });
    }
    private HotQuestionAdapter2.OnAnswerClickListener listener;

    public interface OnAnswerClickListener {
        void onAnswerClick(View v, String content);
    }

    public void setAnswerClickListener(HotQuestionAdapter2.OnAnswerClickListener listener) {
        this.listener = listener;

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_item_layout;
    }

}
