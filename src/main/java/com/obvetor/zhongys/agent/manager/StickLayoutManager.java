/*
 * Linear layout manager that shows or hides a separate sticky view as the list scrolls past a
 * chosen adapter position. After every layout, and after every vertical scroll that actually
 * moves, it compares the first visible position with stickyPosition. A stickyPosition of -1 keeps
 * the view hidden. Visibility changes are posted to the sticky view's own message queue.
 */
package com.obvetor.zhongys.agent.manager;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickLayoutManager extends LinearLayoutManager {
    private View stickyView;
    /**
     * -1 means no sticky position is set.
     */
    private int stickyPosition = -1;

    public StickLayoutManager(Context context) {
        super(context);
    }


    public StickLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void refreshStickyVisibility() {
        // Example with stickyPosition 3: first visible 2 hides the view; first visible 3 with its
        // top at -10 shows it; first visible 3 with its top at 0 hides it; first visible 5 shows
        // it.
        if (findFirstVisibleItemPosition() < stickyPosition) {
            hideSticky();
        } else if (findFirstVisibleItemPosition() == stickyPosition) {
            View view = findViewByPosition(stickyPosition);
            if (view != null && view.getTop() < 0) {
                showSticky();
            } else {
                hideSticky();
            }
        } else {
            showSticky();
        }
    }

    private void hideSticky() {
        // Skips the post when the view is already gone.
        if (stickyView != null && stickyView.getVisibility() != View.GONE) {
            stickyView.post(new Runnable() {
                @Override
                public void run() {
                    stickyView.setVisibility(View.GONE);
                }
            });
        }
    }

    private void showSticky() {
        if (stickyView != null && stickyView.getVisibility() != View.VISIBLE) {
            stickyView.post(new Runnable() {
                @Override
                public void run() {
                    stickyView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void setStickyPosition(int stickyPosition) {
        this.stickyPosition = stickyPosition;
    }

    /**
     * The view is stored even when null, which turns the show and hide calls into no-ops. A
     * non-null tag marks a view whose elevation is already set, so on API 21 and later the z
     * animation runs once per view.
     */
    public void setStickyView(View stickyView, int elevation) {
        this.stickyView = stickyView;
        if (stickyView != null
                && elevation > 0
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (this.stickyView.getTag() != null) {
                return;
            }
            this.stickyView.setTag(true);
            this.stickyView.animate().z(elevation);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (stickyPosition == -1) {
            hideSticky();
        } else {
            refreshStickyVisibility();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // A scroll that moved nothing leaves the sticky view as it is.
        if (Math.abs(scrolled) > 0) {
            if (stickyPosition == -1) {
                hideSticky();
            } else {
                refreshStickyVisibility();
            }
        }
        return scrolled;
    }
}
