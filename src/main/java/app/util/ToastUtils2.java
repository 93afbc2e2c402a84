/*
 * Shows toasts through a single static Toast reference. Each call cancels the toast still held,
 * builds a new one on the application context and shows it, so rapid messages replace each other
 * instead of queueing. All public methods end in the private three-argument show and differ only
 * in short or long duration.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * One short toast at a time: a new message replaces the one on screen.
 */
public class ToastUtils2 {

    /**
     * Last toast shown, kept only so the next call can cancel it.
     */
    private static Toast toast;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, String message, int duration) {
        // A null context or a null or empty message shows nothing and leaves the current toast on
        // screen.
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static reference from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showShortToast(Context context, String message) {
        show(context, message);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showText(Context context, String message) {
        show(context, message);
    }

    public static void showTip(Context context, String message) {
        show(context, message);
    }

    public static void showHint(Context context, String message) {
        show(context, message);
    }

    public static void showSuccess(Context context, String message) {
        show(context, message);
    }

    public static void showWarning(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, String message) {
        show(context, message);
    }

    public static void showNetworkError(Context context, String message) {
        show(context, message);
    }
}
