package com.bigkoo.pickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsPickerTest {

    private static void drag(WheelView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 300 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 300 + dy, 0));
    }

    @Test
    public void submitReturnsTheOptionsTheWheelsWereTurnedTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] chosen = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setContentTextSize(20).setLineSpacingMultiplier(2f).setTitleText("选择地区").build();
        List<String> provinces = Arrays.asList("北京", "河北", "山西");
        List<List<String>> cities = Arrays.asList(Arrays.asList("北京"), Arrays.asList("石家庄", "保定"),
                Arrays.asList("太原", "大同", "长治"));
        picker.setPicker(provinces, cities);
        picker.show();
        ViewGroup panel = picker.getDialogContainerLayout();
        panel.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        WheelView first = panel.findViewById(R.id.options1);
        WheelView second = panel.findViewById(R.id.options2);
        float item = 20 * activity.getResources().getDisplayMetrics().scaledDensity * 2f;

        drag(first, -2 * item);
        drag(second, -1 * item);
        panel.findViewById(R.id.btnSubmit).performClick();

        assertArrayEquals(new int[]{2, 1, 0}, chosen);
        assertFalse(picker.isShowing());
    }

    @Test
    public void aDragPastTheEndStopsAtTheLastOption() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] chosen = {-1};
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> chosen[0] = o1).build();
        picker.setPicker(Arrays.asList("0", "1", "2"));
        picker.show();
        WheelView wheel = picker.getDialogContainerLayout().findViewById(R.id.options1);

        drag(wheel, -5000);
        picker.returnData();

        assertEquals(2, chosen[0]);
    }
}
