/*
 * A decimal number field whose input filter rejects any edit that would leave more than three
 * digits after the point.
 */
package com.obvetor.zhongys.agent.weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Number field that takes at most 3 digits after the decimal point.
 */
public class Number3EditText extends AppCompatEditText {
    private static final int DECIMALS = 3;

    public Number3EditText(Context context) {
        this(context, null);
    }

    public Number3EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // setFilters replaces any filters read from the layout, such as android:maxLength.
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // Builds the text as it would be after the edit; returning "" rejects the edit and
            // null keeps it. Typing 4 at the end of "0.123" gives "0.1234": the dot is at 1, and 6
            // - 1 - 1 = 4 > 3, so the edit is rejected.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int dot = result.indexOf('.');
            return dot >= 0 && result.length() - dot - 1 > DECIMALS ? "" : null;
        }});
    }
}
