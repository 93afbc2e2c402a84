/*
 * Holds the helpers the machine-screen tests share: an HTTP login, a main-looper wait, debounced
 * taps, a lookup into the server's machines and a search for a view by its text. loggedIn must run
 * before any screen that calls the server. It starts Backend, initialises SpUtils and builds the
 * OkGo client, and only then posts the login. waitFor is what lets asynchronous callbacks land. It
 * keeps idling the Robolectric main looper until its condition holds or Journey.WAIT_MS has
 * passed.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.loginDTO;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import api.ApiUrls;
import app.util.SpUtils;
import callback.JsonCallback2;
import http.HttpClient;
import okhttp3.OkHttpClient;
import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/** What the machine screens' tests share: the logged-in agent 张三 on the stand-in server. */
public final class MachineTests {

    /**
     * Static helpers only, so no instances.
     */
    private MachineTests() {
    }

    /** Starts the server, installs what MyApplication installs (SpUtils, OkGo interceptors) and logs in. */
    public static void loggedIn() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        // Interceptors run in the order added, so AuthInterceptor sees each request before
        // CommonInterceptor; the login below already goes through this client.
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
        JSONObject body = new JSONObject();
        body.put("username", "13800000001");
        body.put("password", "Passw0rd1");
        // Carries the response out of the callback. onError stores it too, so a failed login also
        // ends the wait instead of running to the timeout, and the body check then decides.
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

    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline. Each pass idles the main looper so posted callbacks run, then
        // yields so network threads can progress.
        long end = System.currentTimeMillis() + Journey.WAIT_MS;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Re-evaluated after the loop, so a condition that turned true at the deadline still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A tap on a debounced button (app.util.ClickGuard drops taps under 800 ms apart). */
    public static void tap(View view) {
        try {
            // 850 ms is above the 800 ms guard window, so two taps in a row each register.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** From the start: home, then 机具管理. */
    public static EquipmentManagementActivity management() {
        MainActivity main = HomeSession.home();
        Journey.tapText("机具管理");
        return Journey.next(main);
    }

    /** The machine the server now holds under this SN. */
    public static JsonObject machine(String sn) {
        // Linear scan of the server's current machines. The first whose snCode equals sn is
        // returned, and an unknown SN fails the test rather than yielding null.
        for (JsonElement e : Backend.collection("machines")) {
            if (sn.equals(e.getAsJsonObject().get("snCode").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no machine " + sn);
    }

    /** The first view under root showing this text, or null. */
    public static View withText(View root, String text) {
        // Pre-order depth-first search with root checked first. contentEquals compares characters
        // only, so styled text still matches; text must not be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are tried in index order and the first non-null result wins, so with
            // duplicate texts the earliest in the tree is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
