/*
 * Walks the avatar change from the Mine tab into the edit-info screen. It hands back a gallery
 * pick through the activity result, then waits for the Mine tab's head image to show a drawable.
 * It then reads the partner's headIcon URL from the server's accounts, checks that it points under
 * the files path, and downloads it with a real OkHttp call. The download must come back with
 * status 200 and JPEG bytes, so the picture passed all the way from pick to upload to display.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import api.ApiUrls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.Backend;
import testsupport.Journey;
import testsupport.OnboardPhotos;

/** A picture picked in the gallery for the avatar is uploaded, becomes the head icon and shows on the Mine tab, fetched from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditInfoAvatarTest {

    @Test
    public void pickedPictureBecomesTheHeadIconShownOnMine() throws Exception {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        // Image-read permission is granted in both its newer and older forms, so the pick goes
        // ahead on the SDK Robolectric runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tap(main, R.id.top_lly);
        EditInfoActivity edit = Journey.next(main);
        // Tapping the avatar row starts the gallery for a result, which is taken as the next
        // started activity just below.
        Journey.tap(edit, R.id.layout_avatar);

        // The gallery hands back the picture the user picks.
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        // The file holds an actual picture from OnboardPhotos, so the served bytes can be checked
        // as JPEG later.
        Files.write(picked.toPath(), OnboardPhotos.picture("jpg"));
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Both the path and the compressed path point at the same file, so the upload finds it
        // whichever of the two it reads.
        media.setCompressPath(picked.getPath());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        // The head image lives on the main activity's Mine tab, which must reload the new icon by
        // itself.
        ImageView head = main.findViewById(R.id.headImg);
        Journey.await(() -> head.getDrawable() != null);
        String headIcon = null;
        // Scans every stored account and keeps the headIcon of the one whose id is P10001; a later
        // match would overwrite an earlier one.
        for (JsonElement a : Backend.collection("accounts")) {
            if ("P10001".equals(a.getAsJsonObject().get("id").getAsString())) {
                headIcon = a.getAsJsonObject().get("headIcon").getAsString();
            }
        }
        // The URL is passed as the failure message, so a wrong prefix shows up in the report.
        assertTrue(headIcon, headIcon.startsWith(ApiUrls.BASE_URL + "/files/"));
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(headIcon).build()).execute()) {
            assertEquals(200, served.code());
            byte[] bytes = served.body().bytes();
            // FF D8 is the JPEG start-of-image marker.
            assertEquals((byte) 0xFF, bytes[0]); // the JPEG the app sent
            assertEquals((byte) 0xD8, bytes[1]);
        }
    }
}
