// Stand-in for SwipeBackLayout 1.1.0 (me.imid.swipebacklayout.lib, not served): an edge swipe to the right closes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    private final int edgeSize;
    private boolean enableGesture = true;
    private Activity activity;
    private float downX = -1;

    public SwipeBackLayout(Context context) {
        super(context);
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Moves the window's content into this layout, which then takes its place. */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableGesture && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX() <= edgeSize ? ev.getX() : -1;
        }
        return enableGesture && downX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getX() - downX > edgeSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (downX >= 0 && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Unlike SwipeBackLayout, which slides the content along with the finger, this stub
            // keeps the content still and finishes only on release more than a third of the width
            // from the down point.
            if (ev.getX() - downX > getWidth() / 3f && activity != null) {
                activity.finish();
            }
            downX = -1;
        }
        return downX >= 0 || super.onTouchEvent(ev);
    }
}
