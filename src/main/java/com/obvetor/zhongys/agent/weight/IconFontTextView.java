/*
 * Adds no behaviour to AppCompatTextView: the three constructors only pass their arguments up, so
 * its font, size and colour come from the attributes and style the layout gives it.
 */
package com.obvetor.zhongys.agent.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the amount and icon-font labels.
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
