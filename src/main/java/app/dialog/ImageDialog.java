/*
 * Shows a bottom-anchored, full-width dialog with a title, an image loaded from a URL, and
 * confirm, cancel and close controls. The constructor builds the window and wires all three
 * controls to onClick, which routes by view id: close just dismisses, cancel notifies the listener
 * unless the dialog is cancel-only, and confirm only notifies. Callers construct it, set a
 * listener with setOnBtnOnClickListener, then call showDialog; the listener receives the same URL
 * the image was loaded from.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obvetor.zhongys.agent.R;

public class ImageDialog implements View.OnClickListener {
    TextView titleText;
    ImageView closeButton, imageView;
    LinearLayout confirmLayout, cancelLayout;
    private Dialog dialog;
    private ImageDialogListener listener;
    private boolean cancelOnly;
    private String imageUrl;

    public ImageDialog(Context context, String title, String imageUrl, boolean cancelOnly) {
        dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(true);
        // The back key does not close the dialog, so it is left through the close button, cancel,
        // or a dismissDialog call.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_image);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        titleText = window.findViewById(R.id.title);
        closeButton = window.findViewById(R.id.img_close);
        imageView = window.findViewById(R.id.img_url);
        confirmLayout = window.findViewById(R.id.btn_ok);
        cancelLayout = window.findViewById(R.id.btn_cancel);

        closeButton.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        this.cancelOnly = cancelOnly;
        this.imageUrl = imageUrl;

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        // In cancel-only mode the confirm button is removed from the layout, so onConfirm cannot
        // fire and cancel just closes.
        if (this.cancelOnly) {
            confirmLayout.setVisibility(View.GONE);
        }

        // Glide loads asynchronously into the view and, with DiskCacheStrategy.ALL, keeps both the
        // original and the decoded image on disk.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void showDialog() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismissDialog();
        } else if (id == R.id.btn_cancel) {
            if (cancelOnly) {
                dismissDialog();
            } else {
                listener.onCancel(imageUrl);
                dismissDialog();
            }
        } else if (id == R.id.btn_ok) {
            // Confirm leaves the dialog open; the listener decides whether to call dismissDialog.
            listener.onConfirm(imageUrl);
        }
    }

    public void setOnBtnOnClickListener(ImageDialogListener listener) {
        this.listener = listener;
    }

    public interface ImageDialogListener {
        void onConfirm(String imageUrl);
        void onCancel(String imageUrl);
    }
}
