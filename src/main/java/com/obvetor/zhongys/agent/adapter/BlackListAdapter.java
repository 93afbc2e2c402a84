/*
 * Binds rows of a swipeable list of agent records, each with an optional check image, a
 * certification marker, a name and code line, and a number. The showCheck and swipeEnable flags
 * apply to all rows at once, and each setter redraws the whole list. Taps on a row and on its
 * delete button go to an optional ItemListener along with the row position; with no listener set
 * they are ignored.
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


public class BlackListAdapter extends BaseRecyclerAdapter<BlackMangerModel> {


    private ItemListener listener;
    Context context;
    /**
     * When true, every row shows its check image; it changes through setShowCheck.
     */
    boolean showCheck;

    /**
     * Starts true, so rows can be swiped until setSwipeEnable2(false) is called.
     */
    boolean swipeEnable = true;

    public BlackListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private void onItemClick(BlackMangerModel entity, int position, View v) {
        if (listener != null) {
            listener.onItemClick(v, entity.getId(),position);
        }
    }

    private void onDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onDeleteClick(position);
        }
    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {

        ImageView btn_delete = holder.getView(R.id.delete);
        ImageView imagecheck = holder.getView(R.id.checkBox);
        imagecheck.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        ((SwipeMenuView) holder.itemView).setExclusive(true).setLeftSwipe(true);
        ((SwipeMenuView) holder.itemView).setSwipeEnable(swipeEnable);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.rootView).getLayoutParams();
        int px = DensityUtils.dpToPx(context, 10);
        // The first row gets a 10dp top margin as well as the 10dp bottom margin that every row
        // has, so the list opens with the same gap that separates rows.
        if (position == 0) {
            layoutParams.setMargins(0, px, 0, px);
        } else {
            layoutParams.setMargins(0, 0, 0, px);
        }
        BlackMangerModel entity = dataList.get(position);


        // The check image follows the entity's own check flag, so selection state lives in the
        // model, not in the adapter.
        imagecheck.setImageResource(entity.isCheck() ? 2131558597 : 2131558596);

        ((TextView) holder.getView(R.id.certifyStatus)).setVisibility(entity.getCertificationStatus()==0?View.VISIBLE:View.GONE);

        ((TextView) holder.getView(R.id.snNo)).setText(entity.getCertificationStatus()==0?("\t("+entity.getRecommendcode()+")"):entity.getName()+"\t\t("+entity.getRecommendcode()+")");

        ((TextView) holder.getView(R.id.number)).setText(entity.getNumber());


        // The position is captured at bind time, and the listener receives the entity's id as
        // agentId.
        holder.getView(R.id.clickView).setOnClickListener(v -> onItemClick(entity, position, v));

        // A delete tap passes only the position, so the listener has to look up the entity itself.
        btn_delete.setOnClickListener(v -> onDeleteClick(position, v));
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }


    public void setSwipeEnable2(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        notifyDataSetChanged();
    }


    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return 2131427785;
    }

    public interface ItemListener {

        void onItemClick(View view ,String agentId,int position);

        void onDeleteClick(int position);
    }
}
