/*
 * Feeds a ViewPager with one freshly inflated page per list item, and pages are not recycled.
 * instantiateItem inflates a page, binds it through convert and adds it to the container itself.
 * It returns the page view as the key, which isViewFromObject compares by identity and destroyItem
 * removes.
 */
package com.obvetor.zhongys.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager adapter: one page of the given layout per item, bound in {@link #convert(View, Object)}.
 */
public abstract class NoticeAdapter<T> extends PagerAdapter {
    protected Context mContext;
    protected int layoutId;
    protected List<T> mDatas;

    public NoticeAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    public abstract void convert(View itemView, T data);

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false, so convert fills the view before the explicit addView
        // below puts it in the container.
        View view = LayoutInflater.from(mContext).inflate(layoutId, container, false);
        convert(view, mDatas.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
