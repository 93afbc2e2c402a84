/*
 * Keeps its own row list and binds each row through a chain of overridable hooks.
 * onCreateViewHolder inflates getLayoutId(). onBindViewHolder walks onBindItem, onBind, bindData,
 * bindItem and convert in turn, so a subclass that overrides any one of them cuts off the hooks
 * after it. Setters and adders copy items into the internal list and redraw all rows with
 * notifyDataSetChanged.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: one row layout ({@link #getLayoutId()}), one data list, and a bind
 * hook per row. Subclasses override one of the bind hooks (onBindItem, bindViewHolder, onBind,
 * bindData, bindItem, convert) and read the rows under any of the list names below, which all
 * hold the same list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    /**
     * Created once and never replaced, so the other list fields and the getters all stay on this
     * same object. Callers that change the list returned by a getter must notify the adapter
     * themselves.
     */
    protected final List<T> dataList = new ArrayList<>();
    protected final List<T> items = dataList;
    protected final List<T> mDataList = dataList;
    protected final List<T> mData = dataList;
    protected final List<T> list = dataList;

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /** Row layout. */
    public int getLayoutId() {
        return getItemLayoutId();
    }

    /**
     * Returns 0 unless overridden, so a subclass must override this or getLayoutId to name a real
     * row layout.
     */
    public int getItemLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    public void onBindItem(ViewHolder holder, int position) {
        onBind(holder, position);
    }

    public void onBind(ViewHolder holder, int position) {
        bindData(holder, position);
    }

    public void bindData(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        convert(holder, position);
    }

    public void convert(ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return dataList;
    }

    public List<T> getDatas() {
        return dataList;
    }

    /**
     * Clears first, so a null argument empties the adapter. The items are copied, so later changes
     * to the caller's list do not reach the rows.
     */
    public void setDataList(List<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        setDataList(data);
    }

    public void setDatas(List<T> data) {
        setDataList(data);
    }

    public void addAll(List<T> data) {
        // A null list is ignored without a redraw.
        if (data != null) {
            dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addData(List<T> data) {
        addAll(data);
    }

    public void addDatas(List<T> data) {
        addAll(data);
    }

    public void addItems(List<T> data) {
        addAll(data);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
