/*
 * Shows a themed two-button dialog and reports which button was pressed to a DialogListener. The
 * layout is inflated and the window sized in onCreate, so the setup runs when the dialog is first
 * shown. The dialog never dismisses itself, so the listener must call dismiss().
 */
package com.obvetor.zhongys.agent.face;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obvetor.zhongys.agent.R;

import screen.ScreenUtils2;

public class ExitConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private DialogListener dialogListener;

    /**
     * Dialog点击事件监听器
     */
    public interface DialogListener {
        /**
         * 点击"确认"按钮
         */
        void onDialogConfirm();

        /**
         * 点击"取消"按钮
         */
        void onDialogCancel();
    }

    public ExitConfirmDialog(Context context) {
        // The style is fixed here, so every caller gets the same theme.
        super(context, R.style.FaceLiveExpDialogThemeStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 初始化自定义Dialog布局参数
     */
    private void initView() {
        // Inflated with no parent, so setContentView below supplies the window's own layout
        // params.
        View view = LayoutInflater.from(context).inflate(R.layout.liveness_dialog_layout, null);
        // 设置布局参数，可根据需要再进行更改布局
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The width is converted from pixels to dp, reduced by 40 dp, then converted back. A 360
        // dp wide screen gives a 320 dp window, which leaves 20 dp on each side once it is
        // centered horizontally.
        int w = ScreenUtils2.getScreenWidth(getContext());
        int widthDp = ScreenUtils2.pxToDp(getContext(), w);
        // 为获取屏幕宽、高
        params.width = ScreenUtils2.dpToPx(getContext(), widthDp - 40); // 宽度
        // The window is as tall as its content, so the layout decides the height.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度, wrap_content
        dialogWindow.setAttributes(params);

        // 设置自定义提示框中的按钮点击事件监听
        Button btTry = view.findViewById(R.id.dialog_try_again);
        Button btExit = view.findViewById(R.id.dialog_exit);
        btTry.setOnClickListener(this);
        btExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 点击"确认"按钮
            case R.id.dialog_try_again:
                // With no listener set, the click is ignored and the dialog stays on screen.
                if (dialogListener != null) {
                    dialogListener.onDialogConfirm();
                }
                break;
            // 点击"取消"按钮
            case R.id.dialog_exit:
                if (dialogListener != null) {
                    dialogListener.onDialogCancel();
                }
                break;
            default:
                break;
        }
    }

    // 设置自定义Dialog点击事件监听器
    public void setDialogListener(DialogListener dialogListener) {
        // It can be set or replaced at any time before a click; passing null makes both buttons do
        // nothing.
        this.dialogListener = dialogListener;
    }

}
