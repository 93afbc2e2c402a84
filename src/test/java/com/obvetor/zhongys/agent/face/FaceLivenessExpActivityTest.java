/*
 * Exercises FaceLivenessExpActivity by calling its method g with a status and image maps, then
 * checking what the screen does. A passed check is expected to finish the screen with result code
 * 222 and the image of the top-scored event. A timeout is expected to show an ExitConfirmDialog:
 * its try-again button hides the dialog and the tip layout, and its exit button finishes the
 * screen.
 */
package com.obvetor.zhongys.agent.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.obvetor.zhongys.agent.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import status.FaceStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class FaceLivenessExpActivityTest {

    @Test
    public void passedLivenessReturnsTheTopScoredEventImage() {
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();
        HashMap<String, ImageInfo> best = new HashMap<>();
        // The entry in this first map scores 0.95, higher than any event, yet the expected image
        // is not this one.
        best.put("Eye_0_0.95", new ImageInfo("best"));
        HashMap<String, ImageInfo> events = new HashMap<>();
        events.put("Eye_0_0.71", new ImageInfo("eye"));
        events.put("Mouth_1_0.93", new ImageInfo("mouth"));
        events.put("HeadRight_2_0.8", new ImageInfo("head"));

        activity.g(FaceStatus.OK, "ok", best, events, 0);

        assertEquals(222, shadowOf(activity).getResultCode());
        // The last part of each event key is taken as its score: 0.93 beats 0.8 and 0.71, so mouth
        // is expected.
        assertEquals("mouth", shadowOf(activity).getResultIntent().getStringExtra("bmpStr"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeoutAsksToRetryAndRetryHidesTheTip() {
        FaceLivenessExpActivity activity = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();

        activity.g(FaceStatus.DetectRemindCodeTimeout, "timeout", null, null, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitConfirmDialog);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, tipLayout(activity).getVisibility());

        dialog.findViewById(R.id.dialog_try_again).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, tipLayout(activity).getVisibility());
        assertFalse(activity.isFinishing());

        // A second timeout opens a fresh dialog, so the latest one is fetched again before tapping
        // exit.
        activity.g(FaceStatus.DetectRemindCodeTimeout, "timeout", null, null, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    /** The liveness screen's tip layout (the first view of its content). */
    private static View tipLayout(FaceLivenessExpActivity activity) {
        // Relies on the tip layout being the first child of the content root's first view; any
        // change to that nesting breaks this lookup.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
