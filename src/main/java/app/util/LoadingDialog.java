/*
 * Shows a dialog, centered in its window and using a full-screen theme, with a spinner image that
 * turns at a steady speed. The animation starts in the constructor, and restartAnimation clears it
 * and starts it again from the beginning.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.obvetor.zhongys.agent.R;

public class LoadingDialog extends Dialog {

    private ImageView spinner;

    private final RotateAnimation rotateAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogThemeFullScreen);

        // 设置视图
        setContentView(R.layout.dialog_loading);
        // 设置窗口属性
        Window window = getWindow();
        // This assumes getWindow() is not null, which is the case for a Dialog that has just had
        // its content view set.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        window.setAttributes(attrs);


        spinner = findViewById(R.id.spinner);

        // 匀速旋转动画
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotate);
        // The linear interpolator replaces the one the loaded animation uses, so the speed does
        // not ease in or out on each turn.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(rotateAnimation);
    }

    /**
     * 重新开始旋转动画。
     */
    public void restartAnimation() {
        // The spinner is null when the layout has no view with that id, and then nothing is
        // restarted.
        if (spinner != null) {
            // Clearing the animation first makes startAnimation begin again from its first frame.
            spinner.clearAnimation();
            spinner.startAnimation(rotateAnimation);
        }
    }
}
