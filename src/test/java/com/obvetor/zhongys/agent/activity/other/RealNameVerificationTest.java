package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Backend;
import testsupport.CameraScene;
import testsupport.Journey;
import testsupport.OnboardPhotos;

/**
 * An uncertified partner photographs both sides of the ID card in the app's camera screen; the
 * name and number read from the portrait side come up for confirmation, and the submission
 * certifies the partner under that name. A photo with nothing readable is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = CameraScene.class)
public class RealNameVerificationTest {

    /** The uncertified partner (certifyStatus 0) goes from the Mine tab to the verification screen. */
    private static VerifiedActivity verification() {
        MainActivity main = Journey.logIn("13800000002", "Passw0rd2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tap(main, R.id.certification);
        Journey.tapText("去认证");
        return Journey.next(main);
    }

    /** Takes one side in the app's camera screen with the picture before the lens. */
    private static void photograph(VerifiedActivity screen, int side, byte[] picture) {
        Journey.tap(screen, side);
        Journey.tapText("拍照");
        CameraActivity camera = Journey.next(screen);
        CameraScene.picture = picture;
        CameraScene.surfaceShown(camera, R.id.surfaceView);
        Journey.tap(camera, R.id.captureButton);
        Journey.back(camera);
    }

    @Test
    public void theIdCardPhotographedFillsNameAndNumberAndCertifies() throws Exception {
        VerifiedActivity screen = verification();
        Journey.tap(screen, R.id.btnSubmit);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        photograph(screen, R.id.img_zp, OnboardPhotos.picture("jpg", "name", "李四", "num", "110101199003071234"));
        Journey.await(() -> Journey.find(R.id.et_name) != null);
        assertEquals("李四", ((EditText) Journey.find(R.id.et_name)).getText().toString());
        assertEquals("110101199003071234", ((EditText) Journey.find(R.id.et_numberId)).getText().toString());
        Journey.tap(Journey.find(R.id.btn_sure));
        assertEquals("李四", ((TextView) screen.findViewById(R.id.name)).getText().toString());

        photograph(screen, R.id.fm_zp, OnboardPhotos.picture("jpg")); // emblem side: kept, nothing to read
        Journey.await(() -> !"".equals(ReflectionHelpers.getField(screen, "backResourceId")));
        Journey.tap(screen, R.id.btnSubmit);
        Journey.await(screen::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = null;
        for (JsonElement a : Backend.collection("accounts")) {
            if ("P10002".equals(a.getAsJsonObject().get("id").getAsString())) {
                account = a.getAsJsonObject();
            }
        }
        assertEquals(1, account.get("certifyStatus").getAsInt());
        assertEquals("李四", account.get("realName").getAsString());
    }

    @Test
    public void aPhotoWithNothingReadableIsRefused() throws Exception {
        VerifiedActivity screen = verification();
        photograph(screen, R.id.img_zp, OnboardPhotos.picture("jpg"));
        Journey.await(() -> "身份证识别失败，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Backend.collection("uploads").isEmpty());
    }
}
