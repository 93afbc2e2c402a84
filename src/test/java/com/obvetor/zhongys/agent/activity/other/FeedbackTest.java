/*
 * Submits product feedback from the Mine tab. A typed description is stored on the server under
 * the logged-in partner, and the screen closes. An empty one is refused by a toast, the screen
 * stays open and nothing is stored. feedbackScreen() opens a fresh session for each test.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** Product feedback is stored by the server; an empty description is refused on screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FeedbackTest {

    /** From the start: Mine tab, 意见反馈. */
    private static FeedbackActivity feedbackScreen() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("意见反馈");
        return Journey.next(main);
    }

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        FeedbackActivity activity = feedbackScreen();
        Journey.type(activity, R.id.detailEditText, "首页加载慢");

        Journey.tapText("提交");
        // The screen finishes only after the submit succeeds, so this wait also waits out the
        // request.
        Journey.await(activity::isFinishing);

        JsonArray stored = Backend.collection("feedbacks");
        assertEquals(1, stored.size());
        JsonObject feedback = stored.get(0).getAsJsonObject();
        assertEquals("首页加载慢", feedback.get("detail").getAsString());
        // The server records the sender as the session's partner, P10001.
        assertEquals("P10001", feedback.get("copartnerId").getAsString());
    }

    @Test
    public void anEmptyDescriptionIsRefusedWithoutSending() {
        FeedbackActivity activity = feedbackScreen();

        Journey.tapText("提交");

        assertEquals("请描述您的问题", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The server's feedback collection stays empty, so nothing was sent for the empty
        // description.
        assertTrue(Backend.collection("feedbacks").size() == 0);
    }
}
