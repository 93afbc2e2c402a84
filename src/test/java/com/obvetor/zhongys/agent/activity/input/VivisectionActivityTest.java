package com.obvetor.zhongys.agent.activity.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import log.Logger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class VivisectionActivityTest {

    @Test
    public void livenessLicenceIsRefusedSoSubmitStartsNoCheck() {
        Logger.getInstance().setDebug(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent()
                .putExtra("sn", "SN0001")
                .putExtra("commissary", "张三")
                .putExtra("accountNum", "110101199001011234")
                .putExtra("dmCode", "DM0001")
                .putExtra("content", "您是否同意办理？")
                .putExtra("faceAgree", "<p>人脸识别协议</p>")
                .putExtra("doubleRecordAgree", "双录协议");
        VivisectionActivity activity = Robolectric.buildActivity(VivisectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals("人脸识别协议", ((TextView) activity.findViewById(R.id.agreement)).getText().toString().trim());
        assertTrue(ShadowLog.getLogsForTag("Logger").stream()
                .anyMatch(log -> log.msg.startsWith("百度活体初始化失败 = " + liveness.LivenessSdk.ERROR_LICENSE)));

        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
