/*
 * Makes the list measure as tall as its content and leaves scrolling to the enclosing view.
 */
package com.obvetor.zhongys.agent.weight.recylerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows all its rows at full height and leaves scrolling to its parent.
 */
public class NoScrollRecycleView extends RecyclerView {

    public NoScrollRecycleView(@NonNull Context context) {
        super(context);
        // Scroll gestures are not shared with a nested-scrolling parent, so the parent scrolls
        // alone.
        setNestedScrollingEnabled(false);
    }

    public NoScrollRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps the mode in its top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits; AT_MOST with that size lets the rows set the height.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
