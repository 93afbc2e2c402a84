package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** The to-do business screen, and the push notification that opens the to-do screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToDoBusinessTest {

    @Test
    public void theToDoCardsShowAndTheScreenMarksThemRead() {
        MainActivity main = HomeSession.home();
        Journey.tapText("待办业务");
        Journey.next(main);
        // the two items of perm.json not yet past their expiry
        Journey.text("阳光水果店(M20240002)");
        Journey.text("条/共2条");
        for (JsonElement item : Backend.collection("todoItems")) {
            assertTrue(item.toString(), item.getAsJsonObject().has("readTime"));
        }
    }

    @Test
    public void aPushOfAPastTimeOpensTheOverdueListWhichRestartsTheAppWhenClosed() throws Exception {
        HomeSession.home();
        Application app = RuntimeEnvironment.getApplication();
        // the app is in the background: another app's task is on top
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = other.baseActivity = new ComponentName("other.app", "other.app.Main");
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(other));
        JSONObject raw = new JSONObject().put("msgId", "m1").put("displayType", "notification")
                .put("body", new JSONObject().put("title", "待办业务").put("text", "您有逾期的待办业务"))
                .put("extra", new JSONObject().put("bizType", 1).put("time", System.currentTimeMillis() - 3_600_000L));
        PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, new UMessage(raw));
        // the screen the notification started last (after the app's launcher)
        ActivityController<OverdueBusinessActivity> overdue = Robolectric.buildActivity(OverdueBusinessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        Journey.text("好运便利店(M20240001)"); // perm.json's item past its expiry
        overdue.pause().stop().destroy();
        // NOTICE 1: closed while no MainActivity runs, the screen starts the app again
        Intent restart = shadowOf(overdue.get()).getNextStartedActivity();
        assertEquals(SpalshActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void aPushOfAFutureTimeWhileNoTaskIsOpenOpensTheBusinessScreenWithNotice() throws Exception {
        HomeSession.home();
        Application app = RuntimeEnvironment.getApplication();
        // no task is open (ShadowActivityManager lists none): the process runs for the push alone
        JSONObject raw = new JSONObject().put("msgId", "m2").put("displayType", "notification")
                .put("body", new JSONObject().put("title", "待办业务").put("text", "您有待办业务"))
                .put("extra", new JSONObject().put("bizType", 1).put("time", System.currentTimeMillis() + 3_600_000L));
        PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, new UMessage(raw));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainBusinessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getStringExtra("NOTICE"));
    }
}
