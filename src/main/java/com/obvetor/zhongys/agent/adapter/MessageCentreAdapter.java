/*
 * Lists message-centre entries in a recycler view. Binding sets the spacing around each card,
 * shows the unread marker only for unread rows, and fills in the title, time and content. A tap on
 * the card calls the MessageClickListener set by setClickListener with a notice id, the creation
 * time and the position. The notice id is only present for one business group.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.MessageCentreDTO;


import com.obvetor.zhongys.agent.base.BaseFragment;

public class MessageCentreAdapter extends BaseRecyclerAdapter<MessageCentreDTO.DataDTO.RowsDTO> {
    Context context;
    private MessageClickListener clickListener;
    public MessageCentreAdapter(Context context){
        super(context);
        this.context=context;
    }
    /**
     * 设置布局
     */
    @Override
    public int getLayoutId() {
        return 2131427839;
    }

    /**
     * 绑定条目数据
     */
    @Override
    public void onBindItem(ViewHolder holder, int position) {
        View convertView = holder.getView(R.id.rootView);
        // The cast requires the root view's layout params to be RecyclerView.LayoutParams, so that
        // view must be the item's top-level view.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) convertView.getLayoutParams();
        int margin = DensityUtils.dp2px(context, 12.0F);
        int head = DensityUtils.dp2px(context, 10.0F);

        // Every card gets 12dp on each side and 10dp below. Only the first card also gets 10dp
        // above, so the list starts with the same gap that separates the cards.
        if (position == 0) {
            params.setMargins(margin, head, margin, head);
        } else {
            params.setMargins(margin, 0, margin, head);
        }
        final MessageCentreDTO.DataDTO.RowsDTO row=items.get(position);
        LinearLayout layout_list_group=holder.getView(R.id.rootView);
        RelativeLayout image_layout=holder.getView(R.id.rel);

        TextView title=holder.getView(R.id.title);
        ImageView type_image=holder.getView(R.id.haveYouRead);
        TextView time=holder.getView(R.id.time);
        TextView content=holder.getView(R.id.content);
        // An isRead value of 0 marks the row unread and shows both the marker and its container;
        // any other value hides both.
        if(row.getIsRead()==0){
            type_image.setVisibility(View.VISIBLE);
        }else{
            type_image.setVisibility(View.GONE);

        }
        if(row.getIsRead()==0){
            image_layout.setVisibility(View.VISIBLE);
        }else{
            image_layout.setVisibility(View.GONE);

        }
        title.setText(row.getTitle());
        time.setText(row.getCreateTime());
        content.setText(row.getContent());
        // The listener is set again on each bind and captures this row and position, so recycled
        // cards report the right message.
        layout_list_group.setOnClickListener(new BaseFragment.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (clickListener != null) {
                    // Only bizGroup 1 takes the notice id from bizMeta; every other group passes
                    // "" as the id.
                    clickListener.onItemClick(v,row.getBizGroup()==1?row.getBizMeta().getNoticeId():"",row.getCreateTime(),position);
                }
            }
        });


    }
    /**
     * The click handler checks this field at tap time, so the listener may be set after items are
     * bound.
     */
    public void setClickListener(MessageClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public interface MessageClickListener {
        void onItemClick(View view,String id,String createTime, int position);
    }
}
