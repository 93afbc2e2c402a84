/*
 * Tests how the splash screen routes at startup, depending on stored preferences written before
 * the activity is built. setup() runs onCreate, where the decision is made. On a first run a
 * privacy dialog shows: agreeing opens login and clears the first-run flag, while declining
 * finishes the app and keeps the flag. With consent stored, a missing session leads to login. A
 * stored session leads to MainActivity and fills UserInfo from the stored values.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import app.util.PrivacyPrefs;
import app.util.SpUtils;

import com.luck.picture.lib.tools.SPUtils;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SpalshActivityTest {

    /**
     * Takes whichever dialog was shown last, so this assumes the privacy dialog is the latest one.
     */
    private static AlertDialog privacyDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAgreeingOpensLogin() {
        // Stored through the picture library's SPUtils, under the key the splash reads for first
        // entry.
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
        // visible() attaches the window, so Journey can find the dialog's text.
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().visible().get();
        assertTrue(Journey.texts().stream().anyMatch(text -> text.contains("《合伙人合作协议》和《隐私政策》")));
        // peek does not consume the intent; nothing has started while the dialog waits.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        Journey.tap(Journey.find(R.id.tv_agree));
        LoginActivity login = Journey.next(activity);

        // Agreeing both records consent and clears the first-run flag, as the two assertions show.
        assertTrue(PrivacyPrefs.getInstance(login).isPrivacyAgreed());
        assertFalse(SpalshActivity.isFirstEnterApp());
        assertFalse(privacyDialog().isShowing());
        Journey.assertShows("欢迎登录");
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        SPUtils.getInstance().put("SP_IS_FIRST_ENTER_APP", true);
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();

        // The click goes through the dialog's window directly, so this test needs no visible().
        privacyDialog().getWindow().findViewById(R.id.tv_cancel).performClick();

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The flag stays true, so the next launch shows the dialog again.
        assertTrue(SpalshActivity.isFirstEnterApp());
    }

    @Test
    public void storedConsentSkipsDialogAndOpensLoginWithoutSession() {
        // With first entry marked done and no cookie stored, setup skips the dialog and goes
        // straight to login.
        SpalshActivity.markFirstEnterDone();
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedSessionOpensMainWithTheStoredUser() {
        SpalshActivity.markFirstEnterDone();
        // These stored values are the only difference from the previous test, and they send the
        // splash to MainActivity.
        SpUtils.put("cookie", "SESSION=1");
        SpUtils.put("copartnerId", "42");
        SpUtils.put("realName", "张三");
        SpalshActivity activity = Robolectric.buildActivity(SpalshActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // UserInfo is a singleton, filled by the splash from the stored copartnerId and realName.
        assertEquals("42", UserInfo.getInstance().getId());
        assertEquals("张三", UserInfo.getInstance().getRealName());
    }
}
