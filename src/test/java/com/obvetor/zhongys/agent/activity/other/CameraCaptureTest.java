/*
 * Checks that the capture screen returns a photo to the standard onboarding form that opened it,
 * either from the camera or from the gallery. Each test logs in fresh and opens the form. It fills
 * the store-front slot and then proves two things: the form moves on to asking for the next photo,
 * and the server's last upload carries the expected type code and a non-zero size. The gallery
 * test supplies the picker's result by hand, through the activity's result channel.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;
import testsupport.Onboarding;

/** The capture screen hands a camera shot or a gallery pick back to the onboarding form that asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CameraCaptureTest {

    /**
     * Logs in afresh rather than reusing a session, so each test starts at the home screen with no
     * photo taken.
     */
    private static Activity standardIncoming() {
        MainActivity home = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("标准进件");
        return Journey.next(home);
    }

    /** The form now asks for the next photo, and the server holds the store front's picture. */
    private static void assertStoreFrontTaken(Activity form) {
        // The form checks its photos in turn, so the toast naming the interior photo shows that
        // the store-front slot is already filled.
        Journey.tap(form, R.id.btn_next);
        assertEquals("请上传门店内景照！", ShadowToast.getTextOfLatestToast());
        JsonArray uploads = Backend.collection("uploads");
        // Only the newest upload is checked, because earlier entries may come from other steps.
        JsonObject last = uploads.get(uploads.size() - 1).getAsJsonObject();
        assertEquals("5", last.get("type").getAsString());
        assertTrue(last.get("size").getAsInt() > 0);
    }

    @Test
    public void aShotOfTheStoreFrontIsUploadedForTheForm() {
        Activity form = standardIncoming();
        Onboarding.shoot(form, R.id.doorPicture);
        assertStoreFrontTaken(form);
    }

    @Test
    public void aPictureChosenInTheGalleryIsUploadedForTheForm() throws IOException {
        Activity form = standardIncoming();
        // Camera and image-read permissions are granted first, so tapping the slot reaches the
        // capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Journey.tap(form, R.id.doorPicture);
        Activity camera = Journey.next(form);
        Journey.tap(camera, R.id.tv_album);
        ShadowActivity.IntentForResult gallery = shadowOf(camera).getNextStartedActivityForResult();
        // Request code 2 is the one the capture screen uses for its album pick, and the result
        // below is sent back under that code.
        assertEquals(2, gallery.requestCode);

        // A real 40x30 JPEG is written to the cache, so the uploaded file has a positive size.
        File picked = new File(camera.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        // Passes the picker's result to the capture screen as the album would, with the file's
        // real path inside a one-item list.
        shadowOf(camera).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        Journey.back(camera);
        // Gives the upload and the hand-back to the form time to finish before the check.
        Journey.settle(300);
        assertStoreFrontTaken(form);
    }
}
