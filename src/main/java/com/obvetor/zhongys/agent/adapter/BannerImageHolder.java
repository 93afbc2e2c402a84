/*
 * Holds one banner page whose root view is itself the image. The constructor casts the given view,
 * so it must be an ImageView.
 */
package com.obvetor.zhongys.agent.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public BannerImageHolder(View view) {
        super(view);
        this.image = (ImageView) view;
    }
}
