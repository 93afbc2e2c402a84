/*
 * Adds no members; the id lookups and chained setters all come from ViewHolder.
 */
package com.obvetor.zhongys.agent.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row holder of {@link CommonRecyclerAdapter}.
 */
public class RecyclerViewHolder extends ViewHolder {

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
