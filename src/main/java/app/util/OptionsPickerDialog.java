/*
 * Each show call dismisses any open picker, builds a new one from the layout resource, fills it,
 * preselects indices and shows it at the bottom. The custom layout's buttons are wired in
 * bindButtons. Confirm makes the library report the current indices through the builder's
 * callback, which forwards them to the listener set here.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.obvetor.zhongys.agent.R;

import java.util.List;

/**
 * Bottom options picker over the pickerview library: one column (showSinglePicker) or a linked
 * second column (showLinkedPicker). The layout holds the cancel (iv_cancel) and confirm
 * (tv_finish) buttons; confirm hands the chosen indices to the listener.
 */
public class OptionsPickerDialog<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    /**
     * Read only when a selection is made, so it may be set before or after a show call.
     */
    private OnOptionsSelectListener listener;
    /**
     * The picker built last; replaced on every show and used by the buttons' click handlers.
     */
    private OptionsPickerView<T> picker;

    public void setListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void showSinglePicker(Context context, int selected, int layoutRes, List<T> items) {
        build(context, layoutRes);
        picker.setPicker(items);
        // Preselecting before show opens the wheel on the given row; index 2, for example, shows
        // the third item.
        picker.setSelectOptions(selected);
        picker.show();
    }

    public void showLinkedPicker(Context context, int layoutRes, int selected1, int selected2, List<T> items, List<List<T>> children) {
        build(context, layoutRes);
        picker.setPicker(items, children);
        picker.setSelectOptions(selected1, selected2);
        picker.show();
    }

    public void dismiss() {
        if (picker != null) {
            picker.dismiss();
        }
    }

    private void build(Context context, int layoutRes) {
        dismiss();
        // The listener is looked up when the user confirms, not now, so with a null listener the
        // choice is simply dropped.
        picker = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (listener != null) {
                listener.onOptionsSelect(options1, options2, options3);
            }
        }).setLayoutRes(layoutRes, this::bindButtons)
                .setLineSpacingMultiplier(2.5f)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .build();
        // getDialog returns a dialog only when the picker is built as one; otherwise the container
        // layout is left as the library set it.
        Dialog dialog = picker.getDialog();
        if (dialog != null) {
            picker.getDialogContainerLayout().setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    private void bindButtons(View v) {
        View confirm = v.findViewById(R.id.tv_finish);
        View cancel = v.findViewById(R.id.iv_cancel);
        if (confirm != null) {
            confirm.setOnClickListener(view -> {
                // returnData passes the wheels' current indices to the builder's select callback
                // before the picker closes.
                picker.returnData();
                picker.dismiss();
            });
        }
        if (cancel != null) {
            cancel.setOnClickListener(view -> picker.dismiss());
        }
    }
}
