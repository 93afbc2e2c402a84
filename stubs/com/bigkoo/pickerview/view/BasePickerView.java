// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): the picker panel, shown in a dialog or at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel: the caller's layout (setLayoutRes) or a bar of cancel, title and submit, above a row
 * of wheels. Wheels the layout holds (by the library's ids) are used; missing ones are added.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final FrameLayout rootView;
    protected final LinearLayout contentContainer;
    protected LinearLayout wheelRow;
    protected View clickView;
    private Dialog mDialog;
    private boolean showing;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        rootView = new FrameLayout(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setId(R.id.content_container);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        contentContainer.setClickable(true);
        rootView.setId(R.id.outmost_container);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(topBar());
        }
        wheelRow = contentContainer.findViewById(wheelRowId());
        if (wheelRow == null) {
            wheelRow = new LinearLayout(options.context);
            wheelRow.setId(wheelRowId());
            contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        if (options.isDialog) {
            mDialog = new Dialog(options.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(options.cancelable);
            mDialog.setContentView(rootView);
            mDialog.setOnDismissListener(d -> onDismissed());
        } else {
            rootView.setBackgroundColor(0x60000000);
            // A click on the dim backdrop dismisses the panel here; the library dismisses it on
            // the touch-down itself.
            rootView.setOnClickListener(v -> {
                if (mPickerOptions.cancelable) {
                    dismiss();
                }
            });
        }
    }

    /** Id of the row holding this picker's wheels. */
    protected abstract int wheelRowId();

    /** Hands the wheels' selection to the caller's listener. */
    public abstract void returnData();

    private View topBar() {
        LinearLayout bar = new LinearLayout(mPickerOptions.context);
        bar.setId(R.id.rv_topbar);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel,
                mPickerOptions.textSizeSubmitCancel);
        cancel.setId(R.id.btnCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle,
                mPickerOptions.textSizeTitle);
        title.setId(R.id.tvTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm,
                mPickerOptions.textSizeSubmitCancel);
        submit.setId(R.id.btnSubmit);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (mPickerOptions.longVisible) {
            TextView longTerm = barText("长期", mPickerOptions.textColorConfirm, mPickerOptions.textSizeSubmitCancel);
            longTerm.setOnClickListener(v -> {
                if (mPickerOptions.longTermSelectListener != null) {
                    mPickerOptions.longTermSelectListener.onLongTermSelect();
                }
                dismiss();
            });
            bar.addView(longTerm);
        }
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(mPickerOptions.context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mPickerOptions.context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** The wheels of the row by the given ids, found in the layout or added, styled as set. */
    protected List<WheelView> wheels(int... ids) {
        List<WheelView> wheels = new ArrayList<>();
        for (int id : ids) {
            WheelView wheel = wheelRow.findViewById(id);
            if (wheel == null) {
                wheel = new WheelView(mPickerOptions.context);
                wheel.setId(id);
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            wheel.setCyclic(mPickerOptions.cyclic);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            if (mPickerOptions.hasSelectItemBgColor) {
                wheel.setSelectItemBgColor(mPickerOptions.selectItemBgColor);
            }
            wheels.add(wheel);
        }
        return wheels;
    }

    /**
     * The panel appears at once here, while the library slides it in from the bottom with an
     * animation.
     */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup decor = mPickerOptions.decorView;
        if (decor == null && mPickerOptions.context instanceof Activity) {
            decor = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
        }
        if (decor != null) {
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * This returns the flag in dialog mode too, so it is true while the dialog is up; the library
     * always returns false in dialog mode and, inside the screen, also true while the panel still
     * has a parent.
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * The panel is removed and the dismiss listener called at once here; the library first plays a
     * slide-out animation and removes the panel only when it ends.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            onDismissed();
        }
    }

    private void onDismissed() {
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** The dialog the picker shows in, or null when it shows inside the screen. */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

}
