/*
 * Checks that a ClickHelper.ViewClickListener on a plain View lets the first of two back-to-back
 * performClick calls through, drops the second, and lets through one made after a 900 ms sleep,
 * counting each delivery in clicks.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClickHelperTest {

    private int clicks;

    @Test
    public void secondClickInsideWindowIsDroppedAndALaterOnePasses() throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setOnClickListener(new ClickHelper.ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                clicks++;
            }
        });
        button.performClick();
        button.performClick();
        assertEquals(1, clicks);

        // The 900 ms sleep puts the third click past the window that dropped the second, so the
        // count goes from 1 to 2.
        Thread.sleep(900);
        button.performClick();
        assertEquals(2, clicks);
    }
}
