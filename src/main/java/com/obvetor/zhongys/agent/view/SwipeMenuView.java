/*
 * ViewGroup that lays its visible children side by side, the first as wide as the row, and reveals
 * the rest by scrolling its own content horizontally by up to their total width. Horizontal drags
 * past the touch slop become scrolling clamped to 0..menuWidth, and a release settles fully open
 * or closed. A static openView shared by every instance records the open row, so with exclusive
 * set, opening one row first closes the previous one.
 */
package com.obvetor.zhongys.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row that shows its first child across the whole width and its other children (the menu
 * buttons) beyond the right edge; a swipe to the left reveals the menu, a swipe to the right
 * hides it.
 */
public class SwipeMenuView extends ViewGroup {
    /**
     * Shared by all instances; it is cleared only when the row it points at closes.
     */
    private static SwipeMenuView openView;
    private boolean swipeEnable = true;
    private boolean leftSwipe = true;
    private boolean rightSwipe = true;
    private boolean exclusive = true;
    /**
     * Total measured width of the visible children after the first, recomputed on each measure; it
     * is the scroll offset of a fully open row.
     */
    private int menuWidth;
    /**
     * downX anchors the slop test for the whole gesture, while lastX moves with each event to give
     * per-event scroll deltas.
     */
    private float downX;
    private float lastX;
    private boolean dragging;
    /**
     * Minimum finger travel before a move counts as a drag, taken from the platform's scaled touch
     * slop.
     */
    private final int touchSlop;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Being clickable makes the row accept ACTION_DOWN, so it keeps receiving the rest of the
        // gesture even when no child takes it.
        setClickable(true);
    }

    public SwipeMenuView setSwipeEnable(boolean enable) {
        this.swipeEnable = enable;
        // Turning swipes off also snaps an open menu shut, so a row is not left open with no drag
        // to close it.
        if (!enable) {
            quickClose();
        }
        return this;
    }

    public SwipeMenuView enableLeftSwipe(boolean enable) {
        return setLeftSwipe(enable);
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        return this;
    }

    /** Whether a swipe to the right closes an open menu. */
    public SwipeMenuView enableRightSwipe(boolean enable) {
        this.rightSwipe = enable;
        return this;
    }

    /** iOS-style rows; this row always closes by a swipe back, as iOS rows do. */
    public SwipeMenuView setIos(boolean ios) {
        return this;
    }

    /** When set, opening this row closes the row opened before. */
    public SwipeMenuView setExclusive(boolean exclusive) {
        this.exclusive = exclusive;
        return this;
    }

    /** The menu always slides in from the right edge. */
    public SwipeMenuView enableSwipeIn(boolean swipeIn) {
        return this;
    }

    /** Taps on the row's views always reach their own listeners. */
    public SwipeMenuView enableItemClick(boolean itemClick) {
        return this;
    }

    public boolean isMenuOpen() {
        // Any partial scroll counts as open, e.g. a row dragged 10 px during a gesture already
        // reports true.
        return getScrollX() > 0;
    }

    public void quickClose() {
        scrollTo(0, 0);
        // openView is cleared only when it points at this row, so closing some other row keeps the
        // record of the open one.
        if (openView == this) {
            openView = null;
        }
    }

    private void open() {
        // With exclusive off, several rows can be open at once and openView remembers only the
        // latest.
        if (exclusive && openView != null && openView != this) {
            openView.quickClose();
        }
        scrollTo(menuWidth, 0);
        openView = this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset because measuring can run many times per layout.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to exactly the row width; menu children size themselves
            // from their own layout width, capped at the row width.
            int childWidth = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // E.g. a 1080 px row with buttons measured at 200 and 160 gives menuWidth 360.
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Second pass: match_parent menu children are remeasured to the row's final height, which
        // is known only after every child has been measured once.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children go left to right with no gaps, so in the example the buttons occupy 1080 to
            // 1280 and 1280 to 1440, just outside the row until it scrolls by menuWidth.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off entirely or in both directions, touches get plain ViewGroup handling
        // and the row never intercepts.
        if (!swipeEnable || (!leftSwipe && !rightSwipe)) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once horizontal travel from the down point passes the slop, the row takes the
                // gesture from its children; shorter moves and taps still reach them.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || (!leftSwipe && !rightSwipe)) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Moving the finger left raises the scroll offset, e.g. offset 100, last x 500
                    // and current x 460 give 140. Only a direction that is enabled is applied, and
                    // the result is clamped to 0..menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    if ((x > getScrollX() && leftSwipe) || (x < getScrollX() && rightSwipe)) {
                        scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                    }
                }
                // lastX advances even when a move was refused, so a blocked stretch does not turn
                // into a jump once the direction is allowed.
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Release settles at the halfway mark: with menuWidth 360, an offset of 181 or
                    // more opens fully and 180 or less closes.
                    if (getScrollX() > menuWidth / 2) {
                        open();
                    } else {
                        quickClose();
                    }
                    // Consuming the release after a drag keeps the superclass from treating the
                    // gesture as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
