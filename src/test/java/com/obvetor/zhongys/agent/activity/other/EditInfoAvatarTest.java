package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * J36: from the Mine tab's profile screen, the avatar row opens the gallery picker; the picture it
 * hands back is uploaded and becomes the partner's head icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditInfoAvatarTest {

    private static String headIcon() {
        for (JsonElement a : Backend.collection("accounts")) {
            if ("P10001".equals(a.getAsJsonObject().get("id").getAsString())) {
                return a.getAsJsonObject().get("headIcon").getAsString();
            }
        }
        throw new AssertionError("P10001");
    }

    @Test
    public void pickedPictureIsUploadedAndSetAsHeadIcon() throws Exception {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tap(main, R.id.top_lly);
        Activity edit = Journey.next(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Journey.tap(edit, R.id.layout_avatar);
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, picker.requestCode);

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setCompressPath(picture.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));

        Journey.await(() -> headIcon().startsWith("http://127.0.0.1"));
        JsonElement upload = Backend.collection("uploads").get(0);
        assertEquals("P10001", upload.getAsJsonObject().get("copartnerId").getAsString());
        assertTrue(headIcon().contains(upload.getAsJsonObject().get("id").getAsString()));
    }
}
