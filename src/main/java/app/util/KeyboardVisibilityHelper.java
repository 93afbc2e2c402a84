/*
 * Watches the window's layout passes and reports keyboard changes, reusing
 * KeyboardHelper.isKeyboardShown on each pass. Only a change from the last known state reaches the
 * listener, so repeated layouts with the keyboard still up call nothing.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the soft keyboard comes up and goes down.
 */
public class KeyboardVisibilityHelper {

    private final Activity activity;

    private KeyboardVisibilityHelper(Activity activity) {
        this.activity = activity;
    }

    public static KeyboardVisibilityHelper with(Activity activity) {
        return new KeyboardVisibilityHelper(activity);
    }

    public void setKeyboardVisibilityListener(final KeyboardVisibilityListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a keyboard already open at registration is reported as shown on the
            // first layout pass.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                boolean now = KeyboardHelper.isKeyboardShown(activity);
                if (now != shown) {
                    shown = now;
                    if (now) {
                        listener.onKeyboardShown();
                    } else {
                        listener.onKeyboardHidden();
                    }
                }
            }
        });
    }

    public interface KeyboardVisibilityListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
