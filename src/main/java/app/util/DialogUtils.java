/*
 * Keeps at most one confirm prompt open through a single static reference. Each show first
 * dismisses the one before, then stores and shows a new SimpleDialog. A button press clears the
 * reference only if it still points at that same dialog, and confirm then runs the caller's
 * listener. The many show methods are aliases that all end in showConfirmDialog, and setContent
 * changes the text of whichever prompt is current.
 */
package app.util;

import android.content.Context;
import android.view.View;

import app.dialog.SimpleDialog;

/**
 * One prompt at a time with a message, cancel and confirm; confirm runs the caller's listener.
 * Mostly asks again for a refused permission.
 */
public class DialogUtils {

    /**
     * The prompt now open, or null; shared by every call from every screen.
     */
    private static SimpleDialog dialog;

    public static void showConfirmDialog(Context context, String message, final View.OnClickListener listener) {
        dismiss();
        final SimpleDialog shown = new SimpleDialog(context, message);
        dialog = shown;
        dialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                // Clearing before the listener runs lets the listener open a new prompt without
                // this press then wiping out the new reference.
                release(shown);
                if (listener != null) {
                    listener.onClick(v);
                }
            }

            @Override
            public void onCancel(View v) {
                release(shown);
            }
        });
        dialog.show();
    }

    public static void showPermissionDialog(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showPermissionTip(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showPermissionHint(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showTipDialog(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showDialog(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showMessageDialog(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    public static void showRationale(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, message, listener);
    }

    /** The same prompt; its text is set afterwards with setContent. */
    public static void showDialog(Context context, int layoutRes, View.OnClickListener listener) {
        showConfirmDialog(context, "", listener);
    }

    public static void setContent(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    /** The confirm button keeps its text; the prompt's message says what confirming does. */
    public static void setConfirmText(String text) {
    }

    /**
     * The field is cleared before dismissing, so no stale dialog stays referenced even when
     * dismiss throws.
     */
    public static void dismiss() {
        if (dialog != null) {
            SimpleDialog old = dialog;
            dialog = null;
            try {
                old.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of the screen that showed it is already gone
            }
        }
    }

    /**
     * Compares by identity, so a press on an older prompt that was already replaced leaves the
     * newer one's reference alone.
     */
    private static void release(SimpleDialog shown) {
        if (dialog == shown) {
            dialog = null;
        }
    }

    /**
     * Lets a caller implement only onEnsure and still pass the object wherever a
     * View.OnClickListener is expected, since onClick forwards to it.
     */
    public interface OnConfirmListener extends View.OnClickListener {
        void onEnsure(View v);

        @Override
        default void onClick(View v) {
            onEnsure(v);
        }
    }
}
