package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimePickerTest {

    private static void drag(WheelView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
    }

    private static Calendar day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c;
    }

    @Test
    public void returnsTheDayTurnedToAndKeepsItInsideTheRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] picked = new Date[1];
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> picked[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(day(2023, 1, 1), day(2024, 6, 15))
                .setDate(day(2024, 1, 31))
                .setContentTextSize(20).setLineSpacingMultiplier(2f)
                .build();
        float item = 20 * activity.getResources().getDisplayMetrics().scaledDensity * 2f;
        WheelView month = picker.getDialogContainerLayout().findViewById(R.id.month);
        WheelView dayWheel = picker.getDialogContainerLayout().findViewById(R.id.day);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // January 31st, one month on: February has no 31st, so the day drops to the 29th (2024).
        drag(month, -item);
        picker.returnData();
        assertEquals("2024-02-29", f.format(picked[0]));

        // Past the range's last month the wheel stops at June, and the day at the 15th.
        drag(month, -10 * item);
        drag(dayWheel, -40 * item);
        picker.returnData();
        assertEquals("2024-06-15", f.format(picked[0]));
    }
}
