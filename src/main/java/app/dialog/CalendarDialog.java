/*
 * Bottom-anchored dialog that shows a CalendarSelectView for picking a date range and reports the
 * confirmed range as two "yyyy-MM-dd" strings through DateSelectListener. onCreate inflates the
 * layout and sizes the window. initCalendar then sets the view's calendar span and its initial
 * selection: the constructor's startDate and endDate when both are given, otherwise today. Last,
 * bindCallback connects confirmCallback, so a confirm reaches the listener and the view's close
 * action dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;


import app.util.DateUtils2;

import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import log.Logger;
import com.obvetor.zhongys.agent.R;

public class CalendarDialog extends Dialog {

    private String startDate, endDate;
    private boolean crossMonth = false;
    private DateSelectListener listener;
    /**
     * While true, endCalendar keeps the time the dialog was built. Only false swaps in a fixed
     * far-off value.
     */
    private boolean hasMaxDate = true;

    /**
     * Never assigned by the constructor. When non-empty it is parsed as year-month-day and
     * replaces the fixed fallback for startCalendar.
     */
    private String defaultDate;

    public CalendarDialog(Context context, String startDate, String endDate, boolean crossMonth, int themeId) {
        super(context, themeId);

        this.startDate = startDate;
        this.endDate = endDate;
        this.crossMonth = crossMonth;
    }


    /**
     * 设置监听器
     */
    public void onOnclickListener(DateSelectListener onOnclickListener) {
        // With no listener set, a confirmed range is dropped without effect.
        this.listener = onOnclickListener;
    }

    public interface DateSelectListener {
        /**
         * 日期选择回调
         */
        void onDateSelected(String date1, String date2);
    }

    private CalendarSelectView calendarView;

    private void bindCallback() {
        calendarView.setConfirmCallback(confirmCallback);
    }

    CalendarSelectView.ConfirmSelectDateCallback confirmCallback = new CalendarSelectView.ConfirmSelectDateCallback() {
        @Override
        public void onDaySelected(DayTimeEntity dayTimeEntity) {

        }

        @Override
        public void onRangeConfirmed(DayTimeEntity dayTimeEntity, DayTimeEntity dayTimeEntity2) {
            // Both entities all zero, or the first one with year 0, count as no selection and are
            // reported as two empty strings.
            if (listener != null) {
                if (dayTimeEntity.year == 0 && dayTimeEntity.month == 0 && dayTimeEntity.day == 0
                        && dayTimeEntity2.year == 0 && dayTimeEntity2.month == 0 && dayTimeEntity2.day == 0) {
                    listener.onDateSelected("", "");
                } else {
                    if (dayTimeEntity.year == 0) {
                        listener.onDateSelected("", "");
                    } else {
                        String year1 = dayTimeEntity.year + "";
                        // The entity month is zero-based, matching the minus one in initCalendar,
                        // so 1 is added back. Single digits are zero-padded: month field 8 gives
                        // "09" and day 7 gives "07".
                        String month1 = (dayTimeEntity.month + 1) + "";
                        String day1 = dayTimeEntity.day + "";
                        if (month1.length() == 1) {
                            month1 = "0" + month1;
                        }
                        if (day1.length() == 1) {
                            day1 = "0" + day1;
                        }

                        String year2 = dayTimeEntity2.year + "";
                        String month2 = (dayTimeEntity2.month + 1) + "";
                        String day2 = dayTimeEntity2.day + "";
                        if (month2.length() == 1) {
                            month2 = "0" + month2;
                        }
                        if (day2.length() == 1) {
                            day2 = "0" + day2;
                        }
                        listener.onDateSelected(year1 + "-" + month1 + "-" + day1, year2 + "-" + month2 + "-" + day2);
                    }
                }
            }

        }

        @Override
        public void close() {
            // Lets the view's own close action dismiss the dialog.
            dismiss();
        }
    };


    private void initCalendar() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Works only after onCreate has called setContentView, since the view is looked up in that
        // layout.
        calendarView = findViewById(R.id.calendar_view);
        calendarView.setNitCrossMonth(crossMonth);

        // A range is preselected only when both bounds are non-empty. Otherwise the else branch
        // preselects today as both ends.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            int startYear = 0;
            int startMonth = 0;
            int startDay = 0;
            // A value that does not split into exactly three parts leaves year, month and day at
            // 0, so the entity gets month -1. A non-numeric part throws NumberFormatException.
            if (startDate.split("-").length == 3) {
                startYear = Integer.parseInt(startDate.split("-")[0]);
                startMonth = Integer.parseInt(startDate.split("-")[1]);
                startDay = Integer.parseInt(startDate.split("-")[2]);
            }

            int endYear = 0;
            int endMonth = 0;
            int endDay = 0;
            if (endDate.split("-").length == 3) {
                endYear = Integer.parseInt(endDate.split("-")[0]);
                endMonth = Integer.parseInt(endDate.split("-")[1]);
                endDay = Integer.parseInt(endDate.split("-")[2]);
            }
            // The text month is 1-based, so a part "03" becomes month 2 here. The trailing
            // arguments are passed as -1 for both ends.
            DayTimeEntity start = new DayTimeEntity(startYear, startMonth - 1, startDay, -1, -1);
            DayTimeEntity end = new DayTimeEntity(endYear, endMonth - 1, endDay, -1, -1);

            if(TextUtils.isEmpty(defaultDate)==false){
                // defaultDate is split without a length check, so fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                startCalendar.set(Integer.parseInt(defaultDate.split("-")[0]), Integer.parseInt(defaultDate.split("-")[1]) - 1, Integer.parseInt(defaultDate.split("-")[2]));
            }else{
                startCalendar.set(2023, 0, 1);

            }
            if (hasMaxDate == false) {
                endCalendar.set(2070, 9, 1);
            }
            // Logging only. These lines trace the values handed to the view and change nothing.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Logger.log("===startCalendarDate=" + format1.format(startCalendar.getTime()));
            Logger.log("===endCalendarDate=" + format1.format(endCalendar.getTime()));
            Logger.log("===startDayTime=" + start.year + " " + start.month + " " + start.day);
            Logger.log("===endDayTime=" + end.year + " " + end.month + " " + end.day);
            calendarView.setCalendarRange(startCalendar, endCalendar, start, end, false);
        } else {
            if(TextUtils.isEmpty(defaultDate)==false){
                startCalendar.set(Integer.parseInt(defaultDate.split("-")[0]), Integer.parseInt(defaultDate.split("-")[1]) - 1, Integer.parseInt(defaultDate.split("-")[2]));
            }else{
                startCalendar.set(2023, 0, 1);
            }
            if (hasMaxDate == false) {
                endCalendar.set(2070, 9, 1);
            }
            // Today's year, month and day come as strings from DateUtils2. They are parsed to
            // ints, with the month shifted to zero-based like the parsed bounds.
            DayTimeEntity today = new DayTimeEntity(Integer.parseInt(DateUtils2.getCurrentYear()), Integer.parseInt(DateUtils2.getCurrentMonth()) - 1, Integer.parseInt(DateUtils2.getDayOfMonth()), -1, -1);
            calendarView.setCalendarRange(startCalendar, endCalendar, today, today, true);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initCalendar, which finds the calendar view in this layout.
        setContentView(R.layout.dialog_calendar_view);
        setCanceledOnTouchOutside(true);

        // Starts from the current window attributes, then makes the dialog full width and content
        // height, anchored at the bottom.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.dialog_center_tran);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);

        initCalendar();
        // Must follow initCalendar, which assigns calendarView. In the reverse order
        // setConfirmCallback would be called on null.
        bindCallback();

    }
}
