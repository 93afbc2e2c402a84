// Stand-in for EasyPopup (not on Maven Central): a PopupWindow built from a layout, shown next to an anchor view.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup of a layout. showAtAnchorView places it against the anchor: yGravity 0 centre, 1 above,
 * 2 below, 3 aligned top, 4 aligned bottom; xGravity 0 centre, 1 left of, 2 right of, 3 aligned
 * left, 4 aligned right; then moved by x and y pixels.
 */
public class EasyPopup {
    private final PopupWindow popupWindow = new PopupWindow();
    private Context context;
    private View contentView;
    private boolean dimBackground;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
        return this;
    }

    public EasyPopup setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
        return this;
    }

    /** Focusable, and dismissed by a touch outside. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        popupWindow.setOutsideTouchable(enable);
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    public EasyPopup apply() {
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> dim(1f));
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity, int x, int y) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = contentView.getMeasuredWidth();
        int h = contentView.getMeasuredHeight();
        int offY;
        switch (yGravity) {
            case 1: offY = -(anchor.getHeight() + h); break;
            case 2: offY = 0; break;
            case 3: offY = -anchor.getHeight(); break;
            case 4: offY = -h; break;
            default: offY = -(anchor.getHeight() + h) / 2; break;
        }
        int offX;
        switch (xGravity) {
            case 1: offX = -w; break;
            case 2: offX = anchor.getWidth(); break;
            case 3: offX = 0; break;
            case 4: offX = anchor.getWidth() - w; break;
            default: offX = (anchor.getWidth() - w) / 2; break;
        }
        dim(0.7f);
        popupWindow.showAsDropDown(anchor, offX + x, offY + y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Dimming here sets the activity window's alpha to 0.7, which fades its content toward
     * transparent; EasyPopup itself darkens the screen instead by adding a black drawable at 0.7
     * opacity to the decor view's overlay, and removes it on dismiss.
     */
    private void dim(float alpha) {
        if (dimBackground && context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
