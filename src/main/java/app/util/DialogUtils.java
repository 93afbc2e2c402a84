package app.util;

import android.content.Context;
import android.view.View;

import app.dialog.SimpleDialog;

/**
 * One prompt at a time with a message, cancel and confirm; confirm runs the caller's listener.
 * Mostly asks again for a refused permission.
 */
public class DialogUtils {

    private static SimpleDialog dialog;

    public static void showConfirmDialog(Context context, String message, final View.OnClickListener listener) {
        dismiss();
        dialog = new SimpleDialog(context, message);
        dialog.setOnBtnOnClickListener(new SimpleDialog.ButtonClickListener() {
            @Override
            public void onConfirm(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }

            @Override
            public void onCancel(View v) {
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

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface OnConfirmListener extends View.OnClickListener {
        void onEnsure(View v);

        @Override
        default void onClick(View v) {
            onEnsure(v);
        }
    }
}
