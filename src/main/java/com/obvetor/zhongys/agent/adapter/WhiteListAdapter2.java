/*
 * Binds whitelist merchants to rows showing a check icon, name, mobile number and creation time.
 * Delete taps are reported with the merchant id to an optional OnMerchantClickListener. The check
 * icon follows each model's isCheck flag, so selection state lives in the models and is redrawn
 * through notifyDataSetChanged.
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


public class WhiteListAdapter2 extends BaseRecyclerAdapter<WhiteMangerModel> {
    private OnMerchantClickListener listener;
    Context context;


    public WhiteListAdapter2(Context context) {
        super(context);
        this.context = context;
    }


    public interface OnMerchantClickListener {
        void onMerchantClick(View itemButton, String merId, int position);

    }

    @Override
    public void onBindItem(ViewHolder holder, int position) {
        ImageView checkImage = holder.getView(R.id.checkImg);
        TextView merNameText = holder.getView(R.id.merName);
        TextView phoneText = holder.getView(R.id.phone);
        TextView timeText = holder.getView(R.id.time);

        View mainlayout = holder.getView(R.id.mainlayout);

        // The first row gets 10dp above and below and later rows get 10dp only below, so the
        // spacing stays even; the params are edited in place.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainlayout.getLayoutParams();
        int distance = DensityUtils.dp2px(context, 10.0F);
        if (position == 0) {
            params.setMargins(0, distance, 0, distance);
        } else {
            params.setMargins(0, 0, 0, distance);
        }


        WhiteMangerModel itemData = dataList.get(position);
        // The icon is chosen from the model on every bind, so toggling isCheck and refreshing
        // updates it.
        if (itemData.isCheck()) {
            checkImage.setImageResource(R.mipmap.gz);
        } else {
            checkImage.setImageResource(R.drawable.ickeck);
        }
        // An empty value leaves the view's existing text untouched rather than clearing it.
        if (!TextUtils.isEmpty(itemData.getMerName())) {
            merNameText.setText(itemData.getMerName());
        }
        if (!TextUtils.isEmpty(itemData.getMobile())) {
            phoneText.setText(itemData.getMobile());
        }
        if (!TextUtils.isEmpty(itemData.getCreateTime())) {
            timeText.setText(itemData.getCreateTime());
        }

        // Captures this row's model and position at bind time; the listener receives the model's
        // merId.
        holder.getView(R.id.deleteButton).setOnClickListener(clickView -> {
            onItemButtonClick(itemData, position, clickView);
        });


    }


    private void onItemButtonClick(WhiteMangerModel itemData, int position, View clickView) {
        if (listener != null) {
            listener.onMerchantClick(clickView, itemData.getMerId(), position);
        }
    }

    /**
     * Both refresh methods redraw every row. Rows read their state from the models, so update
     * those first.
     */
    public void refreshCheckable(boolean sta) {
        notifyDataSetChanged();
    }

    public void refreshEditable(boolean sta) {
        notifyDataSetChanged();
    }

    public void setOnMerchantClickListener(OnMerchantClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.whitelist_item2;
    }


}
