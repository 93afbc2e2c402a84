package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;

/** J40: product feedback is stored by the server; an empty description is refused on screen. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void login() throws InterruptedException {
        HomeSession.login("13800000001", "Passw0rd1");
        // The submit button drops a tap within a second of the previous one (ClickGuard, wall clock).
        Thread.sleep(1100);
    }

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.detailEditText)).setText("首页加载慢");

        activity.findViewById(R.id.submitLayout).performClick();
        HomeSession.await(activity::isFinishing);

        JsonArray stored = Backend.collection("feedbacks");
        assertEquals(1, stored.size());
        JsonObject feedback = stored.get(0).getAsJsonObject();
        assertEquals("首页加载慢", feedback.get("detail").getAsString());
        assertEquals("P10001", feedback.get("copartnerId").getAsString());
    }

    @Test
    public void anEmptyDescriptionIsRefusedWithoutSending() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

        activity.findViewById(R.id.submitLayout).performClick();

        assertEquals("请描述您的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(Backend.collection("feedbacks").size() == 0);
    }
}
