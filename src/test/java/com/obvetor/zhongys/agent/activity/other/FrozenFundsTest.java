/*
 * Reaches the frozen-funds screen the way a tapped to-do push does, then builds that screen from
 * the intent the push handler started. The test opens a frozen record's detail and returns, then
 * tries to apply for unfreezing. With no proofs the application is refused; after two proofs are
 * attached through pick(), it is submitted, and the server's frozen history must hold an entry for
 * that record with two images. pick() skips the real picker activity and returns its result
 * through the picker's static listener. The proof files live in a temporary folder.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.R;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** Frozen merchant funds, from the to-do push: the list, a record's detail, and the application to unfreeze with its proofs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FrozenFundsTest {
    /**
     * Holds the proof files pick() writes; JUnit removes the folder after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aFrozenRowOpensItsDetailAndAnApplicationWithTwoProofsIsStored() throws Exception {
        HomeSession.home();
        Application app = RuntimeEnvironment.getApplication();
        // A push payload in the form UMessage parses, with an extra whose time is one hour after
        // now.
        JSONObject raw = new JSONObject().put("msgId", "m1").put("displayType", "notification")
                .put("body", new JSONObject().put("title", "待办业务").put("text", "您有新的待办业务"))
                .put("extra", new JSONObject().put("bizType", 1).put("time", System.currentTimeMillis() + 3_600_000L));
        // Calls the push click handler as if the notification had been tapped; the activity it
        // starts is picked up just below.
        PushAgent.getInstance(app).getNotificationClickHandler().openActivity(app, new UMessage(raw));
        // The handler's intent is only recorded by Robolectric, so the business screen is built
        // from it, then set up and made visible by hand.
        MainBusinessActivity business = Robolectric.buildActivity(MainBusinessActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible().get();
        // The badge shows once the pending to-do items have loaded, so the list is ready for
        // tapping.
        Journey.await(() -> business.findViewById(R.id.badge_view).isShown()); // two to-do items pending

        Journey.tapText("冻结ID：F0001"); // perm.json: to be submitted, proofs 1 and 3 asked
        FrozenDetailsActivity details = Journey.next(business);
        Journey.text("交易参考号：D10"); // its frozen trade, 100.00 on 好运便利店's M400000001 (machines-seed.json trades)
        // Taps the first child of the detail screen's title bar, and Journey.back then returns to
        // the business list.
        Journey.tap(((ViewGroup) details.findViewById(R.id.title)).getChildAt(0));
        Journey.back(details);

        Journey.tapText("申请解冻");
        RequestingThawingActivity apply = Journey.next(business);
        // Submitting with no proofs is refused on the first proof the record asks for.
        Journey.tapText("提交");
        assertEquals("请上传承认交易说明", ShadowToast.getTextOfLatestToast());
        pick(apply, R.id.recycler_one, "statement.jpg");
        pick(apply, R.id.recycler_three, "idcard.jpg");
        Journey.tapText("提交");
        Journey.await(apply::isFinishing);
        // get(1) reads the second history entry, which must be the application just submitted.
        JsonObject step = Backend.collection("frozenHistory").get(1).getAsJsonObject();
        assertEquals("F0001", step.get("auditId").getAsString());
        assertEquals(2, step.getAsJsonArray("imgVOS").size());
    }

    /** Taps the group's add cell; the picker the app opens answers with one photo. */
    private void pick(RequestingThawingActivity apply, int group, String name) throws IOException {
        // Each proof group's first cell holds the add image that opens the picker.
        View add = ((ViewGroup) apply.findViewById(group)).getChildAt(0).findViewById(R.id.img);
        Journey.tap(add);
        // Only checks that the picker activity was requested; it is never run.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        File file = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Four bytes that form the JPEG start and end markers, just enough for a file that
            // looks like an image.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // Returns the result through the picker's static result listener, which is what the app
        // registered when it opened the picker.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Lets the main looper run so the group adds the photo before the next step.
        Journey.settle(100);
    }
}
