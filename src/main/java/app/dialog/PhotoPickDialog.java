/*
 * A full-width sheet anchored to the bottom, with a title, an icon, two option buttons and a close
 * icon. The option buttons pass the tap to OnPhotoPickClickListener and then dismiss, but only
 * when a listener is set; without one they do nothing. The close icon always dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

public class PhotoPickDialog implements View.OnClickListener {

    private final Dialog dialog;

    private OnPhotoPickClickListener listener;

    TextView titleText, firstButton, secondButton;

    ImageView iconView, closeButton;

    public PhotoPickDialog(Context context, String title, int iconId) {
        dialog = new Dialog(context, 2131820826);

        dialog.setCanceledOnTouchOutside(true);
        // Returning true for KEYCODE_BACK consumes the back key, so back never cancels this
        // dialog; other keys get default handling, and outside touches still close it.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        Window window = dialog.getWindow();

        // 设置内容区样式
        window.setContentView(2131427644);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        // 绑定控件
        titleText = window.findViewById(R.id.title);
        iconView = window.findViewById(R.id.img);
        closeButton = window.findViewById(R.id.close);
        firstButton = window.findViewById(R.id.btn_left);
        secondButton = window.findViewById(R.id.btn_right);

        //按钮监听
        closeButton.setOnClickListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);


        // A null or empty title leaves the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        setIcon(iconId);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setIcon(int iconId) {
        iconView.setImageResource(iconId);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btn_right maps to onPrimaryClick and btn_left to onSecondaryClick; the else branch
        // catches the close icon, the only other view given this listener.
        if (id == R.id.btn_right) {
            if (listener != null) {
                listener.onPrimaryClick(v);
                dismiss();
            }
        } else if (id == R.id.btn_left) {
            if (listener != null) {
                listener.onSecondaryClick(v);
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    public void setOnBtnOnClickListener(OnPhotoPickClickListener listener) {
        this.listener = listener;
    }

    public interface OnPhotoPickClickListener {
        void onPrimaryClick(View v);

        void onSecondaryClick(View v);
    }

}
