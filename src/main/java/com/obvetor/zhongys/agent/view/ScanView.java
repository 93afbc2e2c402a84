/*
 * View that draws a green horizontal line whose position follows an endlessly repeating 0-to-1
 * animation over the view's height. startScanAnimation replaces any running animator and redraws
 * on every frame; the line is drawn only while an animator exists, and the animator is cancelled
 * when stopped or when the view leaves its window.
 */
package com.obvetor.zhongys.agent.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Scan frame with a line that sweeps from top to bottom while the scan animation runs.
 */
public class ScanView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4);
    }

    public void startScanAnimation() {
        // Stopping first keeps a second start from leaving an older infinite animator running
        // alongside the new one.
        stopScanAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopScanAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScanAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator != null) {
            // The line sits at the animated fraction of the height, e.g. fraction 0.25 on a 400 px
            // view gives y = 100; each 2 s cycle sweeps top to bottom and then starts again at the
            // top.
            float y = getHeight() * fraction;
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
    }
}
