/*
 * Uses the InputMethodManager of a stored Context to open and close the soft keyboard, and judges
 * from window geometry whether the keyboard is up. Each factory method builds a new helper and
 * nothing is cached. The show and is-shown methods are aliases of showSoftInput and
 * isKeyboardShown.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard, and tells whether it covers part of a screen.
 */
public class KeyboardHelper {

    private final Context context;

    private KeyboardHelper(Context context) {
        this.context = context;
    }

    public static KeyboardHelper getInstance(Context context) {
        return new KeyboardHelper(context);
    }

    public static KeyboardHelper with(Context context) {
        return new KeyboardHelper(context);
    }

    public static KeyboardHelper from(Context context) {
        return new KeyboardHelper(context);
    }

    private InputMethodManager manager() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Opens the keyboard for the view that has the focus. */
    public void showSoftInput() {
        // Only an Activity can report a focused view; any other Context falls through to the
        // forced toggle below.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            manager().showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no focused view to attach to, the keyboard is toggled, so if it is already open
            // this call may close it.
            manager().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void show() {
        showSoftInput();
    }

    public void showKeyboard() {
        showSoftInput();
    }

    public void hideSoftInput(View view) {
        // The view only supplies the window token, so it must be attached to the window the
        // keyboard serves.
        manager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The keyboard is taken as shown when it hides more than a quarter of the window. */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getRootView().getHeight();
        // For a 2000-pixel-tall window whose visible frame ends at 1200, 800 pixels are hidden,
        // which is more than 500, so the keyboard counts as shown.
        return height - visible.bottom > height / 4;
    }

    public static boolean isSoftInputShown(Activity activity) {
        return isKeyboardShown(activity);
    }

    public static boolean isShown(Activity activity) {
        return isKeyboardShown(activity);
    }

    public static boolean isShowing(Activity activity) {
        return isKeyboardShown(activity);
    }
}
