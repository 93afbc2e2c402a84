/*
 * A one-button notice dialog, 78% of the screen wide, showing a message, an optional title and a
 * button label chosen by the caller. The button only notifies OnSingleClickListener and never
 * dismisses, so the listener has to call dismiss to close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import app.util.AndroidUtils;

/**
 * 单按钮提示弹框
 */
public class TipDialog implements View.OnClickListener {

    private final Dialog dialog;

    private OnSingleClickListener listener;

    TextView titleText, messageText;

    Button confirmButton;

    public TipDialog(Context context, String message, boolean cancelable, String confirmText) {
        dialog = new Dialog(context, 2131820836);

        dialog.setCanceledOnTouchOutside(cancelable);
        // The back key always closes it; cancelable governs only outside touches.
        dialog.setCancelable(true);
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427664);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AndroidUtils.getScreenWidth(context) * 0.78f);
        window.setAttributes(lp);

        // 绑定控件
        messageText = window.findViewById(R.id.tv_content);
        titleText = window.findViewById(R.id.title);
        confirmButton = window.findViewById(R.id.btn_ok);
        confirmButton.setText(confirmText);

        confirmButton.setOnClickListener(this);
        messageText.setText(message);
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public void setMessageGravity(int gravity) {
        if (messageText != null)
            messageText.setGravity(gravity);
    }

    /**
     * Without this call the title keeps the layout's own text.
     */
    public void setTitle(String title) {
        if (titleText != null)
            titleText.setText(title);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, tapping the button has no effect at all.
        if (id == R.id.btn_ok) {
            if (listener != null)
                listener.onButtonClick(v);
        }
    }

    public void setOnBtnOnClickListener(OnSingleClickListener listener) {
        this.listener = listener;
    }


}
