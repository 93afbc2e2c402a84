// Stand-in for EasyRollingNumber (JitPack only): a TextView that counts from one number to another.
package com.newcaoguo.easyrollingnumber.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScrollingDigitalAnimation extends AppCompatTextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public ScrollingDigitalAnimation(Context context) {
        super(context);
    }

    public ScrollingDigitalAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Counts from {@code from} to {@code to}, keeping the decimals {@code to} has; ends on {@code to}. */
    public void setNumberString(String from, String to) {
        if (animator != null) {
            animator.cancel();
        }
        BigDecimal start;
        BigDecimal end;
        try {
            start = new BigDecimal(from);
            end = new BigDecimal(to);
        } catch (NumberFormatException e) {
            setText(to);
            return;
        }
        int scale = Math.max(0, end.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            BigDecimal value = f >= 1f ? end
                    : start.add(end.subtract(start).multiply(BigDecimal.valueOf(f))).setScale(scale, RoundingMode.HALF_UP);
            setText(value.toPlainString());
        });
        setText(start.setScale(scale, RoundingMode.HALF_UP).toPlainString());
        animator.start();
    }
}
