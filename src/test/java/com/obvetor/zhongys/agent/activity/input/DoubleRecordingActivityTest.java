/*
 * Drives DoubleRecordingActivity against the test backend. setUp starts the backend, initialises
 * SpUtils, installs the OkGo client with the auth and common interceptors, and logs in with a
 * password, so the screen's own requests run after a session exists. Each test opens the screen
 * through open, which builds an intent carrying a JPEG liveness photo, clicks the record button
 * and waits for a toast. With dmCode DM0001, one face order is stored for that user and the face
 * SDK login then fails. With a null dmCode, the server's message 签名参数不全 is shown and no face order
 * is stored.
 */
package com.obvetor.zhongys.agent.activity.input;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonArray;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.loginDTO;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.ApiUrls;
import app.util.SpUtils;
import callback.JsonCallback2;
import http.HttpClient;
import okhttp3.OkHttpClient;
import testsupport.Backend;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class DoubleRecordingActivityTest {

    /**
     * The order matters: the backend must be running before anything posts to it, and login comes
     * last because it sends its request through the OkGo client installed just above.
     */
    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        // What MyApplication.initOkGo installs for the session.
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
        login("13800000001", "Passw0rd1");
    }

    @Test
    public void faceIdIsIssuedThenTheFaceSdkLicenceRefusesTheLogin() {
        DoubleRecordingActivity activity = open("DM0001");

        activity.findViewById(R.id.btn_record).performClick();
        // Both outcomes end in a toast, so the test waits for any toast and the assertions below
        // tell which outcome it was.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // Exactly one entry in the backend's faceOrders collection, with userId DM0001, shows the
        // face id was issued for the intent's dmCode before the SDK login was refused.
        JsonArray orders = Backend.collection("faceOrders");
        assertEquals(1, orders.size());
        assertEquals("DM0001", orders.get(0).getAsJsonObject().get("userId").getAsString());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("登录刷脸sdk失败！"));
    }

    @Test
    public void refusedSignTokenShowsTheServerMessage() {
        // The dmCode extra is null here, and the tests expect the server to refuse the sign token
        // rather than issue a face id.
        DoubleRecordingActivity activity = open(null);

        activity.findViewById(R.id.btn_record).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("签名参数不全", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.collection("faceOrders").size());
    }

    /** Opens the screen as the liveness screen does, with the liveness photo as idLiving. */
    private static DoubleRecordingActivity open(String dmCode) {
        // An 8x8 bitmap compressed at JPEG quality 90 gives a small but real image; NO_WRAP keeps
        // the base64 text on one line, so the data URI contains no line breaks.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Intent intent = new Intent()
                .putExtra("sn", "SN0001")
                .putExtra("commissary", "张三")
                .putExtra("accountNum", "110101199001011234")
                .putExtra("dmCode", dmCode)
                .putExtra("content", "您是否同意办理？")
                .putExtra("doubleRecordAgree", "双录协议")
                .putExtra("idLiving", "data:image/jpeg;base64," + Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        DoubleRecordingActivity activity = Robolectric.buildActivity(DoubleRecordingActivity.class, intent).setup().get();
        // Tests click the record button only after the screen has set photoBytes.
        waitFor(() -> activity.photoBytes != null);
        return activity;
    }

    /**
     * Logs in straight through the HTTP client, without the login screen. The callback stores the
     * response on success and on error alike, so waitFor always ends, and the null-body check then
     * fails setUp when the login was refused.
     */
    private static void login(String account, String password) {
        JSONObject body = new JSONObject();
        body.put("username", account);
        body.put("password", password);
        // Holds the response written by the callback, so the condition passed to waitFor can read
        // it.
        AtomicReference<Response<loginDTO>> result = new AtomicReference<>();
        HttpClient.<loginDTO>post(ApiUrls.PASSWORD_LOGIN).upJson(body.toJSONString()).execute(new JsonCallback2<loginDTO>() {
            @Override
            public void onSuccess(Response<loginDTO> response) {
                result.set(response);
            }

            @Override
            public void onError(Response<loginDTO> response) {
                result.set(response);
            }
        });
        waitFor(() -> result.get() != null);
        assertNotNull(result.get().body());
    }
}
