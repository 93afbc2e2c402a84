/*
 * Binds machine M400000005 from the standard incoming flow and, because its policy asks for face
 * and double recording, is led to the liveness screen. There the liveness SDK fails to initialise
 * with its licence error, so submitting starts nothing. The test then goes back to the bind page
 * and binds directly, leaving the merchant to certify later, which shows a reminder.
 */
package com.obvetor.zhongys.agent.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import testsupport.Journey;
import testsupport.Onboarding;

/** Binding a machine whose policy asks for the merchant's face and double recording. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VivisectionActivityTest {
    /**
     * A fresh folder for each test, removed afterwards, whose root is handed to
     * Onboarding.standardIncoming.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aMachineThatNeedsTheDoubleRecordingLeadsToTheLivenessCheckWhoseLicenceRefuses() throws Exception {
        Activity bind = Onboarding.standardIncoming(Journey.logIn("13800000001", "Passw0rd1"), tmp.getRoot());
        Journey.type(bind, R.id.edt_machine_num, "M400000005");
        Journey.tap(bind, R.id.tv_define);
        Journey.assertShows("电签机(ZY-E40)");
        Journey.tap(bind, R.id.btn_submit);
        Journey.tapText("现在去人脸双录认证");

        Activity face = Journey.next(bind);
        assertTrue(face instanceof VivisectionActivity);
        assertEquals("人脸识别协议：本人同意采集人脸信息用于身份核验。",
                ((TextView) face.findViewById(R.id.agreement)).getText().toString().trim());
        // The permissions are granted before the main looper is advanced, so whatever the screen
        // runs after the wait finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the agreement's reading time
        // The failure is only visible in the logs of the "Logger" tag, whose message carries the
        // SDK's ERROR_LICENSE code.
        assertTrue(ShadowLog.getLogsForTag("Logger").stream()
                .anyMatch(log -> log.msg.startsWith("百度活体初始化失败 = " + liveness.LivenessSdk.ERROR_LICENSE)));
        Journey.tap(face, R.id.btn_submit);
        // With the SDK not initialised, submitting starts no activity.
        assertNull(shadowOf(face).getNextStartedActivity());

        Journey.tap(((ViewGroup) face.findViewById(R.id.title)).getChildAt(0)); // back to the bind page, to bind now
        // Tapping the title's first child finishes the face screen, so the bind page's submit can
        // be tapped again.
        assertTrue(face.isFinishing());
        Journey.tap(bind, R.id.btn_submit);
        Journey.tapText("直接绑定，商户稍后认证");
        Journey.assertShows("请尽快提醒商户下载‘快易刷’App完成人脸双录认证，否则机具无法正常使用！");
    }
}
