/*
 * Wraps a centred Dialog that shows one message with a confirm button and a cancel button. Each
 * button passes the clicked view to a ButtonClickListener and then closes the dialog. The
 * constructor builds the whole window at once, so setMessage can replace the text later, and show
 * and dismiss forward to the wrapped Dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.util.AndroidUtils;

import com.obvetor.zhongys.agent.R;

/**
 * 简单对话框
 *
 */

public class SimpleDialog implements View.OnClickListener {
    TextView messageView;
    Button confirmButton;
    Button cancelButton;
    private Dialog dialog;
    private boolean hideSecondButton;
    private ButtonClickListener buttonListener;

    public SimpleDialog(Context context, String message) {
        dialog = new Dialog(context, R.style.Dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.center_simple_dialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 78% of the screen width, truncated to an int; for a reported width of 1080,
        // 1080 × 0.78 = 842.4, which becomes 842.
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);
        messageView = window.findViewById(R.id.tv_alert_dialog_message);
        confirmButton = window.findViewById(R.id.btn_alert_dialog_confirmation);
        cancelButton = window.findViewById(R.id.btn_alert_dialog_retract);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // hideSecondButton has not been assigned anywhere by this point, so the field still holds
        // false here.
        if (hideSecondButton) {
            confirmButton.setVisibility(View.GONE);
        }
        messageView.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }
    public void setMessage(String message) {
        messageView.setText(message);
    }
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Buttons react only once a listener is set. Each one calls the listener first and
        // dismisses afterwards, so the listener runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.btn_alert_dialog_confirmation:
                if (buttonListener != null) {
                    buttonListener.onConfirm(v);
                    dismiss();
                }
                break;
            case R.id.btn_alert_dialog_retract:
                if (buttonListener != null) {
                    buttonListener.onCancel(v);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Both callbacks receive the button that was tapped.
     */
    public interface ButtonClickListener {
        void onConfirm(View v);
        void onCancel(View v);
    }
    public void setOnBtnOnClickListener(ButtonClickListener l) {
        buttonListener = l;
    }
}
