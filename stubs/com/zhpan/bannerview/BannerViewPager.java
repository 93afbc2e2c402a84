// Stand-in for BannerViewPager (com.zhpan, not on Maven Central): banner pages in a ViewPager2 that turn every few seconds.
package com.zhpan.bannerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Pages turn every bvp_interval milliseconds while bvp_auto_play is on and the lifecycle set with
 * {@link #setLifecycleRegistry(Lifecycle)} is resumed; the last page turns to the first.
 */
public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int interval;
    private final boolean autoPlay;
    private BaseBannerAdapter<T> adapter;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getItemCount() > 1) {
                // Here the last page scrolls back to the first; the real view, when looping, keeps
                // moving forward through a large virtual item count.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        interval = a.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        autoPlay = a.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        a.recycle();
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void create() {
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<? extends T> list) {
        adapter.setData(list);
        startLoop();
    }

    public void startLoop() {
        if (autoPlay && !playing) {
            playing = true;
            handler.postDelayed(turn, interval);
        }
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(turn);
    }

    /**
     * The real view restarts the loop in onAttachedToWindow; this stub does not.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
