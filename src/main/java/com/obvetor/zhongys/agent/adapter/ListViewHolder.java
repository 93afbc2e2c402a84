/*
 * Adds nothing to ViewHolder: rows use its cached view lookups and chained setters.
 */
package com.obvetor.zhongys.agent.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row holder of {@link BaseListAdapter}.
 */
public class ListViewHolder extends ViewHolder {

    public ListViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
