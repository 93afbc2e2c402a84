/*
 * Asks the user to confirm a call to one phone number, from a full-width sheet that slides in at
 * the bottom of the screen. onCreate runs when the dialog is first shown: it inflates the layout,
 * places the window, binds the two text views and shows the number. The click handlers then pass a
 * call tap to the caller's listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

public class CallConfirmDialog extends Dialog {

    private String phoneNumber;
    private CallClickListener listener;

    private TextView callText;
    private TextView cancelText;


    public CallConfirmDialog(Context context, String phoneNumber, int themeResId) {
        super(context, themeResId);
        this.phoneNumber = phoneNumber;
    }

    private void initViews() {
        callText = findViewById(R.id.phone);
        cancelText = findViewById(R.id.cancel);
    }

    private void setClickListeners() {
        callText.setOnClickListener(this::handleCall);
        cancelText.setOnClickListener(this::handleCancel);
    }

    /**
     * Without a listener a call tap does nothing and does not dismiss, while cancel always closes
     * the dialog.
     */
    private void handleCall(View v) {
        if (listener != null) {
            listener.onCallClick(v);
            dismiss();
        }
    }

    private void handleCancel(View v) {
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131427633);
        // 设置对话框宽度铺满屏幕，显示在底部
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);
        // 设置从下往上动画
        getWindow().setWindowAnimations(R.style.picker_view_slide_anim);
        initViews();
        setClickListeners();
        // 设置手机号码
        callText.setText("立即拨打：" + phoneNumber);

    }

    public void setOnCameraOnclickListener(CallClickListener listener) {
        this.listener = listener;
    }

    public interface CallClickListener {
        void onCallClick(View v);
    }
}
