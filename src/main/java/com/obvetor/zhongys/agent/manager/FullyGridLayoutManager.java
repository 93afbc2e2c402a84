/*
 * Grid layout manager that sets its measured size from a per-item size instead of the default grid
 * measuring. onMeasure walks every position and asks measureItem to write a width and height into
 * the shared itemSize array. It adds one item's extent for each new row in vertical orientation,
 * or each new column in horizontal orientation. A width or height that the parent specifies
 * exactly overrides the summed value.
 */
package com.obvetor.zhongys.agent.manager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer written by measureItem: index 0 is width plus horizontal margins, index 1 is
     * height plus vertical margins. When a call measures nothing, it keeps the values from the
     * last write.
     */
    private int[] itemSize = new int[2];
    /**
     * A separate instance from the State that onMeasure receives; measureItem checks positions
     * against this instance's item count.
     */
    final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation,
                                  boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    private void measureItem(RecyclerView.Recycler recycler,
                             int position,
                             int widthSpec,
                             int heightSpec,
                             int[] result) {
        // When position is not below that count, or measuring throws, result is left unchanged.
        if (position < state.getItemCount()) {
            try {
                // always measures the first item
                View view = recycler.getViewForPosition(0);

                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    result[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    result[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Hands the measured view back to the recycler so the real layout can reuse
                    // it.
                    recycler.recycleView(view);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                          int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        final int count = getItemCount();
        final int span = getSpanCount();
        for (int i = 0; i < count; i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i,
                            View.MeasureSpec.UNSPECIFIED),
                    itemSize);
            if (getOrientation() == HORIZONTAL) {
                // i % span == 0 marks the first item of each line, so each line adds one item's
                // extent. Example: 7 items with span 3 in vertical orientation add a height at i =
                // 0, 3 and 6, giving three rows.
                if (i % span == 0) {
                    width = width + itemSize[0];
                }
                // The cross-axis size comes from the first item alone.
                if (i == 0) {
                    height = itemSize[1];
                }
            } else {
                if (i % span == 0) {
                    height = height + itemSize[1];
                }
                if (i == 0) {
                    width = itemSize[0];
                }
            }
        }
        // EXACTLY replaces the computed value. The other modes keep it, because falling through to
        // them changes nothing.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }
}
