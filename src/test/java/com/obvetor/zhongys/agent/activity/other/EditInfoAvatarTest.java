package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvetor.zhongys.agent.dto.EventMessage;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import testsupport.Backend;
import testsupport.HomeSession;

/** J36: a picture picked for the avatar is uploaded and becomes the partner's head icon. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoAvatarTest {
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getType());
    }

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void pickedPictureIsUploadedAndSetAsHeadIcon() throws Exception {
        UserInfoDTO.DataDTO user = new UserInfoDTO.DataDTO();
        user.setId("P10001");
        user.setNickname("张三");
        user.setRealName("张三");
        user.setAccount("13800000001");
        user.setRecommendCode("R10001");
        user.setHeadIcon("");
        user.setCreateTime("2024-02-28 09:30:00");
        user.setCertifyStatus(1);
        Intent start = new Intent().putExtra("userinfo", user);
        ActivityController<EditInfoActivity> controller = Robolectric.buildActivity(EditInfoActivity.class, start).setup();
        EventBus.getDefault().register(this);

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setCompressPath(picture.getAbsolutePath());
        media.setCompressed(true);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent result = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        ReflectionHelpers.callInstanceMethod(controller.get(), "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, PictureConfig.CHOOSE_REQUEST),
                ReflectionHelpers.ClassParameter.from(int.class, Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(Intent.class, result));

        HomeSession.await(() -> events.contains("updateUser"));
        EventBus.getDefault().unregister(this);

        JsonObject account = null;
        for (JsonElement a : Backend.collection("accounts")) {
            if ("P10001".equals(a.getAsJsonObject().get("id").getAsString())) {
                account = a.getAsJsonObject();
            }
        }
        String headIcon = account.get("headIcon").getAsString();
        assertTrue(headIcon.startsWith("http://127.0.0.1/files/"));
        JsonElement upload = Backend.collection("uploads").get(0);
        assertEquals("P10001", upload.getAsJsonObject().get("copartnerId").getAsString());
        assertTrue(headIcon.contains(upload.getAsJsonObject().get("id").getAsString()));
    }
}
