/*
 * Turns a click into a 60-second lock. performClick runs the normal click handling and then start,
 * which saves the current text, disables the button and shows the seconds left each second. When
 * the timer ends, or when cancel is called, the saved text comes back and the button is enabled
 * again.
 */
package com.obvetor.zhongys.agent.weight;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that, once clicked, stays disabled for 60 seconds and shows the seconds left.
 */
public class CountDownButton extends AppCompatButton {
    private static final long COUNT_MILLIS = 60_000L;
    private CountDownTimer timer;
    private boolean finished = true;
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // super runs first, so the click listener still fires before the countdown begins.
        boolean handled = super.performClick();
        start();
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer when the view leaves its window, so the timer no longer updates it.
        cancel();
        super.onDetachedFromWindow();
    }

    public void start() {
        // Cancelling a running timer first restores the saved text, so getText below reads the
        // normal label and not, say, "42s".
        cancel();
        normalText = getText();
        finished = false;
        setEnabled(false);
        timer = new CountDownTimer(COUNT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, truncated: 42,700 ms left shows "42s".
                setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        }.start();
    }

    public boolean isFinished() {
        return finished;
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            reset();
        }
    }

    private void reset() {
        finished = true;
        setEnabled(true);
        if (normalText != null) {
            setText(normalText);
        }
    }
}
