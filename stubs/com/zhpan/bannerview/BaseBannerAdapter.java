// Stand-in for BannerViewPager (com.zhpan, not on Maven Central): the adapter of the banner pages.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages never loop in this stub, unlike BannerViewPager, whose adapter reports a larger count when
 * looping is on.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder<T>> {
    protected final List<T> mList = new ArrayList<>();

    protected abstract void bindData(BannerViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BannerViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BannerViewHolder<>(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder<T> holder, int position) {
        bindData(holder, mList.get(position), position, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
