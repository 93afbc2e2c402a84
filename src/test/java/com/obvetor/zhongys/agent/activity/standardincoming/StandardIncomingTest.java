/*
 * Drives the standard incoming journey and checks what the server stores as well as how a refused
 * ID number stops the flow. Photo slots are filled by answering the camera request with a
 * generated picture kept in a temporary folder, and settle waits until no loading dialog is
 * showing before the next step. The first test runs onboarding through to binding machine
 * M400000004 and reads the stored application back from the backend. The second opens the legal
 * person step on its own and expects the settlement screen not to start.
 */
package com.obvetor.zhongys.agent.activity.standardincoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.LoadingDialog;
import testsupport.Backend;
import testsupport.Journey;
import testsupport.OnboardPhotos;
import testsupport.Onboarding;
import testsupport.WalletSession;

/** Standard incoming (business licence, store, legal person's ID, settlement), then binding the agent's machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class StandardIncomingTest {
    /**
     * Holds the generated photo files; JUnit creates it before each test and deletes it
     * afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Fills one photo slot: the tap must start CameraActivity for a result, and the reply carries
     * a picture printed with the given name and value pairs, plus the same type the request asked
     * for.
     */
    private void photo(Activity screen, int slot, String... printed) throws Exception {
        Journey.tap(screen.findViewById(slot));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The type travels as a string extra; Integer.parseInt throws if it is missing or not a
        // number.
        int type = Integer.parseInt(camera.intent.getStringExtra("type"));
        shadowOf(screen).receiveResult(camera.intent, 111, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), printed)).putExtra("type", type));
        settle();
    }

    /**
     * Returns once no LoadingDialog among the dialogs shown so far is still showing; dialogs of
     * other kinds do not hold it up.
     */
    private static void settle() {
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Gives the last showing non-loading dialog in the order they were shown, and only after
     * loading has finished; the assertion fails the test when none is open.
     */
    private static Dialog shownDialog() {
        settle();
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof LoadingDialog) && d.isShowing()) {
                latest = d;
            }
        }
        assertNotNull(latest);
        return latest;
    }

    /**
     * Drains the queue of started activities until an intent for target turns up; intents for
     * other classes are consumed on the way, and null means none was started.
     */
    private static Intent started(Activity screen, Class<?> target) {
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Overrides the class-level Application so the full app starts for the login-to-bind journey.
     */
    @Test
    @Config(application = MyApplication.class)
    public void aStandardIncomingFromTheHomeMenuBindsTheAgentsMachine() throws Exception {
        Activity home = Journey.logIn("13800000001", "Passw0rd1");
        Activity bind = Onboarding.standardIncoming(home, tmp.getRoot());
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        Journey.assertShows("广州好味餐饮有限公司");
        Journey.type(bind, R.id.edt_machine_num, "M400000004");
        Journey.tap(bind, R.id.tv_define);
        Journey.assertShows("电签机(ZY-E40)");
        Journey.tap(bind, R.id.btn_submit);
        Journey.assertShows("已发送信息至商户手机号，请及时告知商户！");

        // The newest entry of the collection is taken as the application this journey just
        // submitted.
        JsonArray applications = Backend.collection("onboardApplications");
        JsonObject application = applications.get(applications.size() - 1).getAsJsonObject();
        assertEquals("5411", application.get("mcc").getAsString());
        assertEquals("110101198001010010", application.get("legalidCardNo").getAsString());
        assertEquals("王五", application.get("commissary").getAsString()); // the face check's name beside accountNum
        assertEquals("6217001234567899", application.get("screenNum").getAsString());
        assertTrue(application.get("cardInfoUrl").getAsString().length() > 0); // the card's shot
        assertEquals("M400000004", application.get("snCode").getAsString());
        Journey.tapText("返回首页");
        assertTrue(bind.isFinishing());
        assertFalse(home.isFinishing()); // the flow closes down to the home screen
    }

    /**
     * Runs under the plain Application: it logs in through WalletSession, grants the camera
     * permission and builds the legal person screen directly rather than reaching it from the home
     * menu.
     */
    @Test
    public void aWrongLegalPersonIdNumberIsRefusedWithTheServersMessage() throws Exception {
        WalletSession.login(RuntimeEnvironment.getApplication(), "13800000001", "Passw0rd1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StandardInComeingLegalpersonActivity legal = Robolectric.buildActivity(StandardInComeingLegalpersonActivity.class).setup().get();
        // This ID number differs only in its last digit from the one the first test expects to be
        // stored.
        photo(legal, R.id.mIvFront, "name", "王五", "num", "110101198001010011");
        shownDialog().findViewById(R.id.confirm).performClick();
        photo(legal, R.id.mIvReverse, "issueDate", "2020-05-01", "loseDate", "2040-05-01");
        shownDialog().findViewById(R.id.confirm).performClick();
        Journey.tap(legal.findViewById(R.id.tv_to_submit2));
        await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        // started returns null here, so no intent for the settlement screen was issued after the
        // refusal.
        assertEquals(null, started(legal, StandardInComeSettleActivtiy.class));
    }
}
