package com.obvetor.zhongys.agent.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row holder of {@link BaseExpandableAdapter}: group headers, children and group footers.
 */
public class ExpandableViewHolder extends ViewHolder {

    public ExpandableViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
