// Stand-in for Android-PickerView (bigkoo fork, not on Maven Central): wheels of year, month, day, hour, minute and second.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date and time wheels (those setType turns on), kept within the range set with setRangDate;
 * {@link #returnData()} hands the chosen date to the listener.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final List<WheelView> wheels;
    /** First value shown on each wheel. */
    private final int[] first = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = wheels(R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second);
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheels.get(i);
            wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? WheelView.VISIBLE : WheelView.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> fill(field + 1, current()));
        }
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        setDate(date);
    }

    @Override
    protected int wheelRowId() {
        return R.id.timepicker;
    }

    public void setDate(Calendar date) {
        Calendar c = clamp((Calendar) date.clone());
        fill(0, c);
    }

    private Calendar clamp(Calendar c) {
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            return (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            return (Calendar) mPickerOptions.endDate.clone();
        }
        return c;
    }

    /** The date the wheels show now. */
    private Calendar current() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int value = first[i] + wheels.get(i).getCurrentItem();
            if (i == 2) {
                value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(FIELDS[i], value);
        }
        return c;
    }

    /** Refills the wheels from index {@code from} on so they show {@code target} within range. */
    private void fill(int from, Calendar target) {
        Calendar c = clamp(target);
        int[] want = new int[6];
        for (int i = 0; i < 6; i++) {
            want[i] = c.get(FIELDS[i]);
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int min = c.getActualMinimum(field);
            int max = c.getActualMaximum(field);
            if (i == 0) {
                min = start != null ? start.get(field) : 1900;
                max = end != null ? end.get(field) : 2100;
            } else {
                if (atStart && start != null) {
                    min = Math.max(min, start.get(field));
                }
                if (atEnd && end != null) {
                    max = Math.min(max, end.get(field));
                }
            }
            int value = Math.max(min, Math.min(max, want[i]));
            c.set(field, value);
            atStart = atStart && start != null && value == start.get(field);
            atEnd = atEnd && end != null && value == end.get(field);
            if (i >= from) {
                List<String> texts = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    texts.add(String.valueOf(field == Calendar.MONTH ? v + 1 : v));
                }
                first[i] = min;
                wheels.get(i).setItems(texts);
                wheels.get(i).setCurrentItem(value - min);
            }
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Date date = current().getTime();
            mPickerOptions.timeSelectListener.onTimeSelect(date, clickView);
        }
    }
}
