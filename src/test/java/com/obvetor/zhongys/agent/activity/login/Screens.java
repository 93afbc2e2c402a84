package com.obvetor.zhongys.agent.activity.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import testsupport.Backend;
import testsupport.Journey;

/** Drives the login and account screens in tests: waits for replies, clicks past the debounce. */
public final class Screens {
    private Screens() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Runs the main looper until done holds (the server answers on other threads). */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + Journey.WAIT_MS;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a request's answer (if any) arrive, however long the server takes. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        waitUntil(() -> System.currentTimeMillis() > end);
        Journey.await(() -> true);
    }

    /** Clicks as a user would, past the screens' 800 ms double-click guards. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Journey's tap, whose guard wait counts every tap of the test, whichever helper made it. */
    public static void click(View view) {
        Journey.tap(view);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The activity the screen starts next, once it has started one. */
    public static Intent nextStarted(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest SMS code the server sent to the phone (what the user reads on the phone). */
    public static String smsCode(String phone) {
        String code = null;
        for (JsonElement sms : Backend.collection("smsCodes")) {
            JsonObject record = sms.getAsJsonObject();
            if (record.get("phone").getAsString().equals(phone)) {
                code = record.get("code").getAsString();
            }
        }
        return code;
    }

    public static int smsCount() {
        return Backend.collection("smsCodes").size();
    }

    public static JsonObject account(String phone) {
        for (JsonElement element : Backend.collection("accounts")) {
            if (element.getAsJsonObject().get("account").getAsString().equals(phone)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
