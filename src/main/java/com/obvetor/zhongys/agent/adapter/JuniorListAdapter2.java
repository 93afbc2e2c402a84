/*
 * Lists subordinate partners; each row is a swipe menu showing an avatar, name, phone, creation
 * time, an optional checkbox and a delete button. Two flags shared by all rows, editable and
 * swipeEnabled, are read on every bind, and their setters rebind the whole list so every visible
 * row picks up the change. Taps on the check area and the delete button go to one
 * OnItemActionListener with the row position; with no listener they do nothing.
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


/**
 * 下级列表
 */
public class JuniorListAdapter2 extends BaseRecyclerAdapter<JuniorListModel> {
    Context context;
    /**
     * When true, each row shows its checkbox; it defaults to false, so the list starts in plain
     * mode.
     */
    boolean editable;
    /**
     * Defaults to true, so rows can be swiped open until setSwipeEnabled(false) is called.
     */
    boolean swipeEnabled = true;

    public JuniorListAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    private OnItemActionListener listener;

    private void onItemCheck(JuniorListModel item, int position, View v) {
        if (listener != null) {
            listener.onCheck(v, item.getRuleId(), position);
        }
    }

    private void onItemMenu(int position, View v) {
        if (listener != null) {
            listener.onMenu(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_junior_list2;
    }

    public interface OnItemActionListener {

        /**
         * policyId receives the row model's rule id.
         */
        void onCheck(View v, String policyId, int position);

        void onMenu(int position);
    }

    @Override
    public void onBindItem(ViewHolder h, int position) {
        ImageView avatar = h.getView(R.id.user_head);
        ImageView delete = h.getView(R.id.btn_menu_delete);
        ImageView check = h.getView(R.id.checkbox);
        // Checkbox visibility follows the shared editable flag on every bind. The casts that
        // follow require the layout's root view to be a SwipeMenuView.
        check.setVisibility(editable ? View.VISIBLE : View.GONE);
        ((SwipeMenuView) h.itemView).enableSwipeIn(true).enableItemClick(true);
        ((SwipeMenuView) h.itemView).setSwipeEnable(swipeEnabled);

        // 重置项目边距
        View layoutItem = h.getView(R.id.layout_item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layoutItem.getLayoutParams();
        int margin = DensityUtils.dip2px(context, 10.0F);
        // The first row gets a 10dp top and bottom margin, later rows only a bottom one. Both
        // branches set every margin because holders are reused across positions.
        if (position == 0) {
            layoutParams.setMargins(0, margin, 0, margin);
        } else {
            layoutParams.setMargins(0, 0, 0, margin);
        }

        JuniorListModel data = items.get(position);
        // Checked state comes from the row model and not the view, so recycled rows show the right
        // state.
        check.setImageResource(data.isCheck() ? R.mipmap.para_checked : R.drawable.para_check);
        ((TextView) h.getView(R.id.text_view_nickname)).setText(data.getCopartnerName());
        ((TextView) h.getView(R.id.text_view_number)).setText(TextUtils.isEmpty(data.getMobile()) ? "-" : data.getMobile());
        ((TextView) h.getView(R.id.time)).setText("添加时间：" + data.getCreateTime());
        // The default image is shown while loading and if loading fails, so a reused avatar view
        // never keeps another partner's picture.
        Glide.with(context)
                .load(data.getHeadIcon())
                .placeholder(R.mipmap.course_default_img)
                .error(R.mipmap.course_default_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatar);
        h.getView(R.id.btn_check).setOnClickListener(v -> onItemCheck(data, position, v));
        delete.setOnClickListener(v -> onItemMenu(position, v));
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // notifyDataSetChanged rebinds all rows so every checkbox follows the new flag.
        notifyDataSetChanged();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }
}
