/*
 * Asks the user to complete identity verification. checkCertify reads the stored int "isCertify".
 * A value of 0 shows the dialog and returns false, and any other value returns true without
 * showing anything. The dialog is centered, 80% of the screen width and 320 dp tall, and the back
 * key can close it. Its "go to" view closes the dialog and opens VerifiedActivity, and its cancel
 * and close views only close it.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.VerifiedActivity;

public class VerifyDialog {

    /**
     * The dialog is dismissed before the new activity starts, so it does not stay open on top when
     * the user comes back.
     */
    private static void onCertifyClick(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        context.startActivity(new Intent(context, VerifiedActivity.class));
    }

    private static void onCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void showVerifyDialog(Context context) {

        final Dialog dialog = new Dialog(context, R.style.MyRefreshDialog);
        View contentView = View.inflate(context, R.layout.layout_verify_dialog, null);
        dialog.setContentView(contentView);
        // Cancelable means the back key closes the dialog, just as the cancel and close views do.
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.MyRefreshDialog2);
        // 宽度为屏幕宽度的 80%，高度 320dp
        window.setLayout((int) (DensityUtils.getScreenWidth((Activity) context) * 0.8), DensityUtils.dp2px(context, 320));
        dialog.show();

        // The views come from contentView, which stays valid after show(), so the listeners can be
        // attached after the dialog is on screen.
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView tv_goto = contentView.findViewById(R.id.tv_goto);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);

        tv_goto.setOnClickListener(view -> onCertifyClick(dialog, context, view));

        tv_cancel.setOnClickListener(view -> onCancelClick(dialog, view));
        iv_close.setOnClickListener(view -> onCloseClick(dialog, view));
    }

    public static boolean checkCertify(Context mContext) {
        // Only a stored value of exactly 0 counts as not verified, and any other value lets the
        // caller go on.
        if (PrefsUtil.getInt("isCertify") == 0) {
            showVerifyDialog(mContext);
            return false;
        }
        return true;
    }
}
