package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.obvetor.zhongys.agent.R;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushHelper;
import testsupport.HomeSession;

/** J57: the to-do business screen, its pending badge, and the push notification that opens it. */
@RunWith(RobolectricTestRunner.class)
public class ToDoBusinessTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void theBadgeShowsWhileStoredItemsArePending() {
        MainBusinessActivity screen = Robolectric.buildActivity(MainBusinessActivity.class).setup().get();
        View badge = screen.findViewById(R.id.badge_view);
        // two of the three stored items have not passed their expiry
        HomeSession.await(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aHandedInPushNotificationOpensTheToDoScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushHelper.init(app);
        JSONObject raw = new JSONObject().put("msgId", "m1").put("displayType", "notification")
                .put("body", new JSONObject().put("title", "待办业务").put("text", "您有新的待办业务"))
                .put("extra", new JSONObject().put("bizType", 1).put("time", System.currentTimeMillis() + 3_600_000L));
        PushAgent.getInstance(app).getNotificationClickHandler().openActivity(app, new UMessage(raw));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBusinessActivity.class.getName(), started.getComponent().getClassName());
    }
}
