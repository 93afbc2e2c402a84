/*
 * Shows a picker from the pickerview library that slides up from the bottom of the screen. Only
 * the year and month columns are shown, and the layout comes from the caller, with its finish and
 * cancel views wired up here. The two entry points differ only in their range: a fixed start up to
 * today, or six months back up to last month. A confirmed date goes to a static listener shared by
 * all instances, so setListener must be called before the user confirms. Each show call first
 * dismisses any picker this instance already holds.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obvetor.zhongys.agent.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerHelper {

    /**
     * This is the picker shown most recently by this instance. Each show call replaces it, and the
     * submit and cancel handlers act on whichever one it holds.
     */
    public TimePickerView pvTime;

    /**
     * This field is static, so the last setListener call from any instance wins and both pickers
     * report to it. If it was never set, confirming a date throws NullPointerException.
     */
    public static OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private Calendar startDate, endDate;

    public void showTimePicker(Activity mActivity, int layoutResID) {
        // Dismissing the old picker first stops two pickers from being stacked on the same content
        // view.
        if (null != pvTime) {
            pvTime.dismiss();
        }
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Calendar months start at zero (0 is January), which is why the current month gets -1
        // below. set() leaves the time of day at the current time.
        startDate.set(2023, 0, 1);
        endDate.set(
                Integer.parseInt(DateUtils2.getCurrentYear()),
                Integer.parseInt(DateUtils2.getCurrentMonth()) - 1,
                Integer.parseInt(DateUtils2.getDayOfMonth()));

        // The library calls this lambda when returnData() runs on submit, and it passes the chosen
        // date on to the static listener. setOutSideCancelable(false) means a tap outside does not
        // close the picker, so only the layout's cancel view closes it.
        pvTime = new TimePickerBuilder(mActivity, (date, v) -> onTimePicked(date, v))
                .setRangDate(startDate, endDate)
                .setCancelColor(mActivity.getResources().getColor(R.color.gray666666))
                .setSubmitColor(mActivity.getResources().getColor(R.color.gray888888))
                .setDividerColor(mActivity.getResources().getColor(R.color.grayEEEEEE))
                .setTextColorCenter(mActivity.getResources().getColor(R.color.black000000))
                .setBgColor(mActivity.getResources().getColor(R.color.white))
                .setSelectItemBgColor(mActivity.getResources().getColor(R.color.grayF0F1F1))
                .setContentTextSize(16)
                // ["年", "月", "日", "时", "分", "秒"]
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(false)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .setDecorView((ViewGroup) mActivity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content))
                .setLayoutRes(layoutResID, v -> bindPickerViews(v))
                .build();

        // The null check skips the layout and window changes when the picker has no dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full width, wrapped height, bottom gravity and zero side margins make the picker
            // span the whole width along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                // 改成Bottom, 底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                // A dim of 0.1 only slightly darkens the screen behind the picker.
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    /**
     * The layout passed to showTimePicker must contain tv_finish and iv_cancel. If either is
     * missing, findViewById returns null and setOnClickListener throws.
     */
    private void bindPickerViews(View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(view -> onPickerSubmit(view));
        ivCancel.setOnClickListener(view -> onPickerCancel(view));
    }

    /**
     * returnData() reads the selected wheel values and calls the picker's time-select callback,
     * which reaches onTimePicked and then the listener.
     */
    private void onPickerSubmit(View view) {
        pvTime.dismiss();
        pvTime.returnData();
    }

    private void onPickerCancel(View view) {
        pvTime.dismiss();
    }

    // 可选范围：六个月前到上个月。
    public void showRecentTimePicker(Activity mActivity, boolean showName, int layoutResID) {
        if (null != pvTime) {
            pvTime.dismiss();
        }
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Both strings are expected to have a year part and a month part joined by '-'. If either
        // lacks a second part, the method returns without showing anything, although the earlier
        // picker has already been dismissed.
        String last = DateUtils2.getOffsetYearMonth(-1);
        String earliest = DateUtils2.getOffsetYearMonth(-6);

        if (last.split("-").length < 2) return;
        if (earliest.split("-").length < 2) return;

        // 注意月份的数字要 -1，要从零开始。
        endDate.set(Integer.parseInt(last.split("-")[0]), Integer.parseInt(last.split("-")[1]) - 1, 1);
        startDate.set(Integer.parseInt(earliest.split("-")[0]), Integer.parseInt(earliest.split("-")[1]) - 1, 1);

        pvTime = new TimePickerBuilder(mActivity, (date, v) -> onRecentTimePicked(date, v))
                .setRangDate(startDate, endDate)
                .setCancelColor(mActivity.getResources().getColor(R.color.gray666666))
                .setSubmitColor(mActivity.getResources().getColor(R.color.gray888888))
                .setDividerColor(mActivity.getResources().getColor(R.color.grayEEEEEE))
                .setTextColorCenter(mActivity.getResources().getColor(R.color.black000000))
                .setBgColor(mActivity.getResources().getColor(R.color.white))
                .setSelectItemBgColor(mActivity.getResources().getColor(R.color.grayF0F1F1))
                .setContentTextSize(16)
                // ["年", "月", "日", "时", "分", "秒"]
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setLongVisible(false)
                .setTitleSize(15)
                .setTitleText("选择日期")
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(2.5f)
                .setItemVisibleCount(5)
                .setLabel("", "", "", "时", "分", "秒")
                .isCenterLabel(false)
                .setDecorView((ViewGroup) mActivity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content))
                .setLayoutRes(layoutResID, v -> bindRecentViews(v))
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // 修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                // 改成Bottom, 底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show();
    }

    /**
     * This works like bindPickerViews, but for the layout passed to showRecentTimePicker, which
     * needs the same two view ids.
     */
    private void bindRecentViews(View v) {
        TextView tvSubmit = v.findViewById(R.id.tv_finish);
        TextView ivCancel = v.findViewById(R.id.iv_cancel);
        tvSubmit.setOnClickListener(view -> onRecentSubmit(view));
        ivCancel.setOnClickListener(view -> onRecentCancel(view));
    }

    private void onRecentSubmit(View view) {
        pvTime.dismiss();
        pvTime.returnData();
    }

    private void onRecentCancel(View view) {
        pvTime.dismiss();
    }

    /**
     * This does the same as onTimePicked: both pickers send their result to the one static
     * listener.
     */
    private static void onRecentTimePicked(Date date, View v) {
        listener.onTimeSelect(date, v);
    }

    private static void onTimePicked(Date date, View v) {
        listener.onTimeSelect(date, v);
    }

    /**
     * This is an instance method, but it sets the static field, so it changes the listener for
     * every TimePickerHelper.
     */
    public void setListener(OnTimeSelectListener l) {
        listener = l;
    }
}
