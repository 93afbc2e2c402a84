/*
 * Binds junior partner rows inside a swipe menu item view: avatar, name, phone, an optional check
 * image, a detail button and a swipe delete action. The detail and delete actions report to
 * OnJuniorActionListener. The two flags showCheck and swipeEnabled apply to every row, and their
 * setters redraw the whole list so each row picks up the new value. The model's isCheck only
 * chooses the check image; this adapter never changes it.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.JuniorListModel;
import com.obvetor.zhongys.agent.view.SwipeMenuView;


public class JuniorListAdapter extends BaseRecyclerAdapter<JuniorListModel> {
    /**
     * Starts false, so rows hide the check image until setShowCheck(true).
     */
    boolean showCheck;

    Context context;
    /**
     * Swipe starts enabled. setSwipeEnable4(false) turns it off for all rows.
     */
    boolean swipeEnabled=true;
    public JuniorListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public int getLayoutId() {
        return 2131427785;
    }

    public interface OnJuniorActionListener {

        void onCopartnerClick(View v, String id, int position);

        void onSwipeDelete(int position);


    }


    @Override
    public void onBindItem(final ViewHolder holder, final int position) {

        ImageView iv_option = holder.getView(R.id.iv_option);
        ImageView icon = holder.getView(R.id.icon);
        View layout_button = holder.getView(R.id.layout_button);
        ImageView txt_delete= holder.getView(R.id.txt_delete);
        iv_option.setVisibility(showCheck?View.VISIBLE:View.GONE);

        ((SwipeMenuView)holder.itemView).setIos(true).setLeftSwipe(true);
        ((SwipeMenuView)holder.itemView).setSwipeEnable(swipeEnabled);


        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.getView(R.id.rootView).getLayoutParams();
        // margin5 holds 10dp in pixels. The first row gets it above and below and later rows only
        // below, so rows sit 10dp apart with one 10dp gap at the top.
        int margin5= DensityUtils.dp2px(context,10);
        if (position==0){
            layoutParams.setMargins(0,margin5,0,margin5);
        } else {
            layoutParams.setMargins(0,0,0,margin5);
        }


        JuniorListModel model = dataList.get(position);

        // A checked model shows a fixed image, and an unchecked one shows
        // R.drawable.blackmanger_check_shape.
        iv_option.setImageResource(model.isCheck() ? 2131558597 : R.drawable.blackmanger_check_shape);
        ((TextView)holder.getView(R.id.txt_name)).setText(model.getCopartnerName());
        ((TextView)holder.getView(R.id.txt_phone)).setText(TextUtils.isEmpty(model.getMobile())?"-":model.getMobile());


        // The same image is used as both placeholder and error, so a loading, empty or failing URL
        // still replaces the avatar left by a recycled row. DiskCacheStrategy.ALL caches both the
        // source and the transformed image.
        Glide.with(context)
                .load(model.getHeadIcon())
                .placeholder(2131558405)
                .error(2131558405)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(icon);

        //详情
        layout_button.setOnClickListener(v -> onDetailClick(model, position, v));
        //删除
        txt_delete.setOnClickListener(v -> onSwipeDeleteClick(position, v));


    }

    public void setShowCheck(boolean showCheck){
        this.showCheck=showCheck;
        notifyDataSetChanged();
    }
    public void setSwipeEnable4(boolean swipeEnabled){
        this.swipeEnabled=swipeEnabled;
        notifyDataSetChanged();
    }



    private void onDetailClick(JuniorListModel item, int position, View v) {
        if (listener != null) {
            listener.onCopartnerClick(v, item.getCopartnerId(), position);
        }
    }

    private void onSwipeDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onSwipeDelete(position);
        }
    }

    private OnJuniorActionListener listener;

    public void setOnJuniorActionListener(OnJuniorActionListener listener) {
        this.listener = listener;
    }
}
