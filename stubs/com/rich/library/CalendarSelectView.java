// Stand-in for CalendarSelectView (com.rich.library, JitPack only): a month calendar on which a start and an end day are picked.
package com.rich.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * One month at a time between the range's first and last month. The first tap picks the start
 * day, the second the end day (the earlier of the two becomes the start); confirm hands both (or,
 * with none picked, two empty days) to the callback. When not allowed to cross months, an end day
 * in another month starts over.
 */
public class CalendarSelectView extends LinearLayout {
    private final TextView monthTitle;
    private final GridLayout grid;
    private Calendar first;
    private Calendar last;
    private final Calendar shown = Calendar.getInstance();
    private DayTimeEntity start;
    private DayTimeEntity end;
    private boolean notCrossMonth;
    private ConfirmSelectDateCallback callback;

    public CalendarSelectView(Context context) {
        this(context, null);
    }

    public CalendarSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button prev = new Button(context);
        prev.setText("<");
        prev.setOnClickListener(v -> moveMonth(-1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> moveMonth(1));
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        header.addView(prev);
        header.addView(monthTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        addView(confirm);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        render();
    }

    public void setConfirmCallback(ConfirmSelectDateCallback callback) {
        this.callback = callback;
    }

    /** When set, start and end must lie in one month. */
    public void setNitCrossMonth(boolean notCrossMonth) {
        this.notCrossMonth = notCrossMonth;
    }

    /**
     * Days from {@code first} to {@code last} can be picked. When {@code openOnly} is set the two
     * days only choose the month shown; otherwise they are the range already picked.
     */
    public void setCalendarRange(Calendar first, Calendar last, DayTimeEntity startDay, DayTimeEntity endDay, boolean openOnly) {
        this.first = (Calendar) first.clone();
        this.last = (Calendar) last.clone();
        this.start = openOnly || startDay == null || startDay.year <= 0 ? null : startDay;
        this.end = openOnly || endDay == null || endDay.year <= 0 ? null : endDay;
        DayTimeEntity open = startDay != null && startDay.year > 0 ? startDay : null;
        if (open != null) {
            shown.set(open.year, open.month, 1);
        } else {
            shown.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), 1);
        }
        render();
    }

    private void moveMonth(int delta) {
        Calendar c = (Calendar) shown.clone();
        c.add(Calendar.MONTH, delta);
        if ((first != null && key(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 31) < key(first))
                || (last != null && key(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1) > key(last))) {
            return;
        }
        shown.setTimeInMillis(c.getTimeInMillis());
        render();
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static int key(Calendar c) {
        return key(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private static int key(DayTimeEntity d) {
        return key(d.year, d.month, d.day);
    }

    private boolean selectable(int year, int month, int day) {
        int k = key(year, month, day);
        return (first == null || k >= key(first)) && (last == null || k <= key(last));
    }

    /** Taps the given day of the month shown. */
    public void selectDay(int day) {
        int year = shown.get(Calendar.YEAR);
        int month = shown.get(Calendar.MONTH);
        if (!selectable(year, month, day)) {
            return;
        }
        DayTimeEntity picked = new DayTimeEntity(year, month, day, -1, day - 1);
        if (start == null || end != null
                || (notCrossMonth && (start.year != year || start.month != month))) {
            start = picked;
            end = null;
        } else if (key(picked) < key(start)) {
            end = start;
            start = picked;
        } else {
            end = picked;
        }
        if (callback != null) {
            callback.onDaySelected(picked);
        }
        render();
    }

    /** Hands the range to the callback; with no day picked, two empty days (all zero). */
    private void confirm() {
        if (callback != null) {
            DayTimeEntity none = new DayTimeEntity(0, 0, 0, 0, 0);
            callback.onRangeConfirmed(start != null ? start : none, start == null ? none : end != null ? end : start);
            callback.close();
        }
    }

    private void render() {
        int year = shown.get(Calendar.YEAR);
        int month = shown.get(Calendar.MONTH);
        monthTitle.setText(year + "年" + (month + 1) + "月");
        grid.removeAllViews();
        int lead = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < lead; i++) {
            grid.addView(new TextView(getContext()));
        }
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            cell.setText(String.valueOf(d));
            int k = key(year, month, d);
            boolean inRange = start != null && k >= key(start) && k <= key(end != null ? end : start);
            cell.setBackgroundColor(inRange ? 0xFF3D7EFF : Color.TRANSPARENT);
            cell.setTextColor(!selectable(year, month, d) ? Color.GRAY : inRange ? Color.WHITE : Color.BLACK);
            final int day = d;
            cell.setOnClickListener(v -> selectDay(day));
            grid.addView(cell);
        }
    }

    public interface ConfirmSelectDateCallback {
        void onDaySelected(DayTimeEntity day);

        void onRangeConfirmed(DayTimeEntity start, DayTimeEntity end);

        /** The picker is done (after a confirmed range): the host closes it. */
        void close();
    }
}
