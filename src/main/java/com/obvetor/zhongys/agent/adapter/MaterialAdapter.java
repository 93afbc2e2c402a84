/*
 * Shows each material as an image with 30-pixel rounded corners through Glide and reports taps by
 * position through OnMaterialClickListener. Two click paths exist. A tap on the whole item view
 * calls onItemClicked, which invokes the listener directly. A tap on the rootView calls
 * onButtonClicked, which skips the call when no listener is set or when ClickGuard.isFastClick()
 * reports true.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.material.model.MaterialModel;


import app.util.ClickGuard;

/**
 * 物料列表适配器
 */
public class MaterialAdapter extends BaseRecyclerAdapter<MaterialModel> {
    Context context;
    private OnMaterialClickListener listener;

    public interface OnMaterialClickListener {
        void onMaterialClick(int position);
    }

    public MaterialAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBind(ViewHolder holder, int position) {
        MaterialModel mm = items.get(position);
        com.bumptech.glide.Glide.with(context)
                .load(mm.getImgUrl())
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCorners(30)
                ))
                .into((ImageView) holder.getView(R.id.img));

        holder.itemView.setOnClickListener(v -> onItemClicked(position, v));

        holder.getView(R.id.rootView).setOnClickListener(v -> onButtonClicked(position, v));
    }

    /**
     * Has neither a null check nor the fast-click guard, so a listener has to be set before the
     * item view can be tapped.
     */
    private void onItemClicked(int position, View v) {
        listener.onMaterialClick(position);
    }


    /**
     * Repeated fast taps reach the listener once at most, as long as the guard keeps reporting a
     * fast click.
     */
    private void onButtonClicked(int position, View v) {
        if (listener != null) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            listener.onMaterialClick(position);
        }
    }

    public void setListener(OnMaterialClickListener listener) {
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return 2131427837;
    }
}
