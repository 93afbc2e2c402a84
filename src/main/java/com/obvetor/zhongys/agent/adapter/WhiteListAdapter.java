/*
 * Shows whitelist entries in rows that swipe open to reveal a delete icon. Tapping the icon passes
 * the row position to a DeleteListener, which decides what to remove. setSwipeEnable3 changes the
 * shared swipeEnabled flag and rebinds every row so all of them pick it up.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.mypermission.model.WhiteMangerModel;
import com.obvetor.zhongys.agent.view.SwipeMenuView;


/**
 * 白名单页的适配器
 */
public class WhiteListAdapter extends BaseRecyclerAdapter<WhiteMangerModel> {
    /**
     * Starts true and is applied to every row on bind. It changes only through setSwipeEnable3.
     */
    boolean swipeEnabled = true;
    private WhiteListAdapter.DeleteListener deleteListener;
    Context context;

    @Override
    public int getLayoutId() {
        return R.layout.adapter_whitelist_manage;
    }

    public WhiteListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void bindData(ViewHolder holder, int position) {

        TextView merchentName = holder.getView(R.id.tvMerchentNmBt);//商户名称
        TextView phNum = holder.getView(R.id.tvPhoneNum);//手机号码
        TextView registeredTime = holder.getView(R.id.tvRegisteredTiime);//注册时间
        TextView create = holder.getView(R.id.tvCreate);//创建时间
        ImageView delet = holder.getView(R.id.ivDelet);//删除
        ((SwipeMenuView) holder.itemView).setIos(true).setLeftSwipe(true);
        ((SwipeMenuView) holder.itemView)
                .setSwipeEnable(swipeEnabled);
        // The cast requires llAllinfo to be the item's root view. Every row gets 12.5dp side
        // margins and a 10dp bottom margin, and only row 0 also gets a 10dp top margin.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView(R.id.llAllinfo).getLayoutParams();
        int margin10 = DensityUtils.dp2px(context, 10);
        int margin12 = DensityUtils.dp2px(context, 12.5f);
        if (position == 0) {
            layoutParams.setMargins(margin12, margin10, margin12, margin10);
        } else {
            layoutParams.setMargins(margin12, 0, margin12, margin10);
        }
        WhiteMangerModel whiteMangerModel = dataList.get(position);
        // An empty field clears its text, so a recycled row does not keep the previous item's text.
        if (!TextUtils.isEmpty(whiteMangerModel.getMerName())) {
            merchentName.setText(whiteMangerModel.getMerName());
        } else {
            merchentName.setText("");
        }
        if (!TextUtils.isEmpty(whiteMangerModel.getMobile())) {
            phNum.setText(whiteMangerModel.getMobile());
        } else {
            phNum.setText("");
        }
        if (!TextUtils.isEmpty(whiteMangerModel.getRegisterTime())) {
            registeredTime.setText(whiteMangerModel.getRegisterTime());
        } else {
            registeredTime.setText("");
        }
        if (!TextUtils.isEmpty(whiteMangerModel.getCreateTime())) {
            create.setText(whiteMangerModel.getCreateTime());
        } else {
            create.setText("");
        }
        // The position is captured at bind time, so the listener receives the index from the row's
        // last bind. A full rebind such as notifyDataSetChanged refreshes it.
        delet.setOnClickListener(v -> onDeleteClick(position, v));

    }

    /**
     * The boolean is ignored, and every call rebinds all rows.
     */
    public void refreshData(boolean refresh) {
        notifyDataSetChanged();
    }

    /**
     * Taps before a listener is set are dropped.
     */
    private void onDeleteClick(int position, View view) {
        if (null != deleteListener) {
            deleteListener.onDelete(position);
        }
    }


    /**
     * Rebinds every row because the flag is applied only inside bindData.
     */
    public void setSwipeEnable3(boolean t) {
        swipeEnabled = t;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Receives the adapter position of the tapped row; removing the item and refreshing is left to
     * the implementer.
     */
    public interface DeleteListener {
        void onDelete(int position);
    }

}
