package com.obvetor.zhongys.agent.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a cell of the picture grids: its holder, position and view.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
