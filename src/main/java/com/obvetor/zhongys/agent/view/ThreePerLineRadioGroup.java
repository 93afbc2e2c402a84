/*
 * Measures and places the visible radio buttons in rows of three equal cells, whatever the group's
 * own orientation. onMeasure gives every child a third of the inner width and adds the tallest
 * child of each row to the height. onLayout walks the children in the same order, with the same
 * skip and row-break rule, so the two passes must stay in step.
 */
package com.obvetor.zhongys.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup that lays its buttons out three to a line, each a third of the width.
 */
public class ThreePerLineRadioGroup extends RadioGroup {

    public ThreePerLineRadioGroup(Context context) {
        super(context);
    }

    public ThreePerLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: 360 px wide with 12 px padding on each side gives (360 - 24) / 3 = 112
        // px per cell, and any remainder of up to 2 px stays empty at the right.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / 3;
        int height = 0;
        int lineHeight = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The width is fixed to the cell, and the height is left unspecified so each button
            // reports its natural height.
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Only GONE children are skipped; INVISIBLE ones still take a cell. The third button
            // of a row (visible 2, 5, 8...) closes the row and adds its tallest height.
            if (visible % 3 == 2) {
                height += lineHeight;
                lineHeight = 0;
            }
            visible++;
        }
        // Adds the last row when it holds one or two buttons; after a full last row, lineHeight is
        // already 0.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int visible = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Uses the sizes from onMeasure, so x advances by the cell width each time.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            if (visible % 3 == 2) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            visible++;
        }
    }
}
