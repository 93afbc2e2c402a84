/*
 * Binds one row layout per item of a caller-owned list into a RecyclerView. onCreateViewHolder
 * inflates rows from layoutResId, and onBindViewHolder hands the item at the row's position to the
 * subclass's convert. getItemCount reads the same list, so a null list shows no rows.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of one row layout over a list the caller hands in; each row is bound in
 * {@link #convert(ListViewHolder, Object)}.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ListViewHolder> {
    protected Context mContext;
    protected int layoutResId;
    /**
     * mDatas, mListData and dataList all point at the very list the constructor got. Nothing is
     * copied, so a caller that changes that list must notify the adapter itself.
     */
    protected List<T> mDatas;
    protected List<T> mListData;
    protected List<T> dataList;

    public BaseListAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.mDatas = data;
        this.mListData = data;
        this.dataList = data;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    protected abstract void convert(ListViewHolder holder, T item);

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
