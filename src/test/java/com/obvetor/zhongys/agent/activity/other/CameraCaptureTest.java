package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

/** J68: the capture screen hands a camera shot or a gallery pick back as the onboarding screens expect. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {

    @Test
    public void aShotOfTheStoreFrontReturnsItsFileAndType() {
        // as StandardMerInfoActivity opens it for the store front photo
        Intent intent = new Intent().putExtra("code", 101).putExtra("type", "3");
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        SurfaceView surface = screen.findViewById(R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        screen.findViewById(R.id.captureButton).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(111, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("type", -1));
        String path = result.getStringExtra("filePath");
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void aPictureChosenInTheGalleryReturnsAsAnAlbumPick() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent().putExtra("code", 101).putExtra("type", "3");
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        screen.findViewById(R.id.tv_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(gallery);
        assertEquals(2, gallery.requestCode);

        File picked = new File(screen.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(picked.getPath());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        assertTrue(screen.isFinishing());
        assertEquals(111, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(13, result.getIntExtra("type", -1));
        assertTrue(new File(result.getStringExtra("filePath")).length() > 0);
    }
}
