/*
 * Binds BlackMangerModel rows whose item root is a swipeable SwipeMenuView, with a delete button
 * and a check icon that shows only in edit mode. The editable and swipeEnabled flags are shared by
 * every row. Their setters call notifyDataSetChanged so visible rows rebind with the new state.
 * Content taps report the item's id and position, delete taps report only the position, both
 * through OnBlackListListener when one is set.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.BlackMangerModel;
import com.obvetor.zhongys.agent.view.SwipeMenuView;


public class BlackListAdapter2 extends BaseRecyclerAdapter<BlackMangerModel> {

    Context context;

    private OnBlackListListener listener;

    public BlackListAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    public interface OnBlackListListener {

        void onItemClick(View v, String id, int position);

        void onDeleteClick(int position);
    }

    @Override
    public int getItemLayoutId() {
        return 2131427790;
    }

    boolean editable;
    boolean swipeEnabled = true;


    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ImageView ivDelete = holder.getView(R.id.delete);
        ImageView ivCheck = holder.getView(R.id.checkBox);
        ivCheck.setVisibility(editable ? View.VISIBLE : View.GONE);
        // itemView is cast to SwipeMenuView, so the item layout's root must be one. Both swipe
        // directions are turned on, and swiping as a whole follows swipeEnabled.
        SwipeMenuView swipeMenuView = (SwipeMenuView) holder.itemView;
        swipeMenuView.enableLeftSwipe(true).enableRightSwipe(true);
        ((SwipeMenuView) holder.itemView).setSwipeEnable(swipeEnabled);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.rootView).getLayoutParams();
        int paddingDp = DensityUtils.dp2px(context, 10.0F);
        // Only the first row gets a 10dp top margin. Both branches set all four margins, so a
        // recycled view drops it.
        if (position == 0) {
            layoutParams.setMargins(0, paddingDp, 0, paddingDp);
        } else {
            layoutParams.setMargins(0, 0, 0, paddingDp);
        }
        BlackMangerModel item = dataList.get(position);
        // The check icon follows each item's own isCheck flag, so selection lives in the models
        // rather than in the adapter.
        ivCheck.setImageResource(item.isCheck() ? 2131558597 : 2131558596);
        TextView tvState = holder.getView(R.id.certifyStatus);
        // Certification status 0 shows the status tag and replaces the name with just the
        // bracketed recommend code. Any other status hides the tag and shows the name before the
        // code.
        tvState.setVisibility(item.getCertificationStatus() == 0 ? View.VISIBLE : View.GONE);
        TextView tvName = holder.getView(R.id.snNo);
        tvName.setText(item.getCertificationStatus() == 0 ? "\t(" + item.getRecommendcode() + ")" : item.getName() + "\t\t(" + item.getRecommendcode() + ")");
        ((TextView) holder.getView(R.id.number)).setText(item.getNumber());
        final TextView textView = holder.getView(R.id.time);
        textView.setText("添加时间：" + item.getTime());
        // Both lambdas capture the position as it was at bind time.
        holder.getView(R.id.clickView).setOnClickListener(v -> onContentClick(item, position, v));
        ivDelete.setOnClickListener(v -> onDeleteClick(position, v));
    }

    private void onDeleteClick(int position, View v) {
        if (listener != null)
            listener.onDeleteClick(position);
    }

    private void onContentClick(BlackMangerModel item, int position, View v) {
        if (listener != null) {
            listener.onItemClick(v, item.getId(), position);
        }
    }

    public void setEditable(boolean b) {
        this.editable = b;
        notifyDataSetChanged();
    }

    public void setSwipeEnabled(boolean b) {
        this.swipeEnabled = b;
        notifyDataSetChanged();
    }

    public void setOnBlackListListener(OnBlackListListener listener) {
        this.listener = listener;
    }
}
