/*
 * Shows a bottom dialog for choosing a date range. Each time field opens a wheel, and the choice
 * is stored in startTime or endTime. Confirm checks both values and passes them to the listener,
 * while cancel asks the listener to reset. show starts each use, and the stored times are cleared
 * on every call.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.obvetor.zhongys.agent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.util.ToastUtils2;

/**
 * Date range dialog: start and end are picked on a wheel (type 1 = days "yyyy-MM-dd", otherwise
 * months "yyyy-MM"); confirm hands both to the listener, reset asks the caller to go back to its
 * default range.
 */
public class TimePicker {

    public interface OnTimeSelectListener {
        void onSelected(String startTime, String endTime, boolean isHistory, View view);

        void reset();
    }

    private OnTimeSelectListener listener;
    private Dialog dialog;
    private String startTime = "";
    private String endTime = "";

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A dialog that is still open is dismissed first, so at most one range dialog from this picker
     * is showing.
     */
    public void show(Activity activity, int layoutRes, int type) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the times here means a new dialog never confirms values left over from the
        // previous one.
        startTime = "";
        endTime = "";
        View view = LayoutInflater.from(activity).inflate(layoutRes, null);
        TextView startView = view.findViewById(R.id.tv_start_time);
        TextView endView = view.findViewById(R.id.tv_end_time);
        startView.setOnClickListener(v -> pick(activity, type, startView, true));
        endView.setOnClickListener(v -> pick(activity, type, endView, false));
        // Cancel does more than close the dialog: it calls reset, so the caller can go back to its
        // default range.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.reset();
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (startTime.isEmpty() || endTime.isEmpty()) {
                ToastUtils2.show(activity, "请选择开始和结束时间");
                return;
            }
            // Both strings share one zero-padded pattern, so string order matches date order:
            // "2021-03" comes before "2021-11".
            if (startTime.compareTo(endTime) > 0) {
                ToastUtils2.show(activity, "开始时间不能晚于结束时间");
                return;
            }
            dialog.dismiss();
            // This code always passes false as isHistory, and the clicked view is passed along
            // with the range.
            if (listener != null) listener.onSelected(startTime, endTime, false, v);
        });
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
    }

    private void pick(Activity activity, int type, TextView target, boolean start) {
        // type 1 gives "yyyy-MM-dd" and any other type gives "yyyy-MM", which are the same
        // patterns the wheel columns use.
        String pattern = type == 1 ? "yyyy-MM-dd" : "yyyy-MM";
        Calendar first = Calendar.getInstance();
        // Calendar months start at 0, so this is 1 January 2020, the earliest date the wheel
        // offers; the latest is now.
        first.set(2020, 0, 1);
        // The result is formatted with Locale.CHINA and stored in the start or end field according
        // to the start flag, and the tapped label shows the same text.
        new TimePickerBuilder(activity, (date, v) -> {
            String text = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
            if (start) startTime = text;
            else endTime = text;
            target.setText(text);
        }).setType(new boolean[]{true, true, type == 1, false, false, false})
                .setRangDate(first, Calendar.getInstance())
                .build().show();
    }
}
