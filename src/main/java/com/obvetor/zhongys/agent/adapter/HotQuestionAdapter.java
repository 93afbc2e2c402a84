/*
 * Shows frequently asked questions as rows that expand on tap to reveal their answer. A separate
 * share area hands the row's answer text to the listener. Expansion lives only in each row's
 * views, not in the data, so any rebind returns a row to collapsed.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.base.BaseFragment;

import com.obvetor.zhongys.agent.dto.HotquestionDTO;


public class HotQuestionAdapter extends BaseRecyclerAdapter<HotquestionDTO.DataDTO.RowsDTO>{


    /**
     * Optional; when null, taps on the share area do nothing.
     */
    private HotQuestionAnswerListener listener;

    /**
     * Receives the tapped view and the answer text to act on.
     */
    public interface HotQuestionAnswerListener {
        void onAnswerClick(View view, String answer);
    }

    public void setListener(HotQuestionAnswerListener listener) {
        this.listener = listener;
    }

    public HotQuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131427813;
    }

    @Override
    public void onBind(ViewHolder holder, final int position) {
        HotquestionDTO.DataDTO.RowsDTO item = this.dataList.get(position);
        LinearLayout question_layout = holder.getView(R.id.ly_item);
        LinearLayout answer_layout = holder.getView(R.id.ly_answer);
        TextView answer_tv = holder.getView(R.id.faq_num);
        TextView title_tv = holder.getView(R.id.faq_name);
        ImageView iv = holder.getView(R.id.image_arrow);
        TextView answer = holder.getView(R.id.tv_answer);
        LinearLayout action_layout = holder.getView(R.id.ly_share);


        title_tv.setText(item.getQuestionName());
        // Each bind resets the arrow to its collapsed icon and hides the answer.
        iv.setBackgroundResource(2131558666);
        answer_layout.setVisibility(View.GONE);

        // The answer text is filled even while hidden, so expanding needs no further lookup.
        answer.setText(item.getAnswer());


        // Expanding one row leaves the others unchanged; the open state is lost once the row is
        // rebound, since onBind collapses it.
        question_layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The toggle reads this row's own answer visibility and keeps the icon in step
                // with it.
                if (answer_layout.getVisibility() != View.VISIBLE) {
                    iv.setBackgroundResource(2131558667);
                    answer_layout.setVisibility(View.VISIBLE);
                } else {
                    iv.setBackgroundResource(2131558666);
                    answer_layout.setVisibility(View.GONE);
                }

            }
        });

        // Sends the answer of the item captured at this bind, not the question title.
        action_layout.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onAnswerClick(v, item.getAnswer());
                }

            }
        });


    }
}
