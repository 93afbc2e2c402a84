/*
 * Covers the password change reached from Mine and then Settings. A successful change goes through
 * a confirm dialog, ends on the login screen with the stored cookie cleared, and leaves the server
 * account with the new password. A wrong old password shows the server's message and keeps both
 * the old password and the session. New passwords that differ are refused on screen, and nothing
 * changes on the server. Journey and the login package's Screens helpers are used together for
 * typing and waiting.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static com.obvetor.zhongys.agent.activity.login.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.HomeSession;
import testsupport.Journey;

/** Change the password from the settings; the app then logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ChangePasswordTest {
    /**
     * The account whose stored password each test reads back from the server through account().
     */
    private static final String PHONE = "13800000001";

    /** Mine, 设置, 修改密码, as the agent reaches the screen. */
    private ChangePasswordActivity openFromSettings() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("设置");
        SettingActivity settings = Journey.next(main);
        Journey.tapText("修改密码");
        return Journey.next(settings);
    }

    @Test
    public void newPasswordIsSavedAndSessionEnds() {
        ChangePasswordActivity change = openFromSettings();
        Journey.type(change, R.id.old_pwd, "Passw0rd1");
        Journey.type(change, R.id.pwd, "Changed77");
        Journey.type(change, R.id.agin_pwd, "Changed77");
        Journey.tap(change, R.id.submit_btn);
        // Dismissing the confirm dialog is what leads the app to log out.
        Journey.tapText("好的");

        // Journey.next returns the activity started after the change screen, which must be the
        // login screen.
        assertTrue(Journey.next(change) instanceof LoginActivity);
        // Logging out stores an empty string under "cookie".
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("Changed77", account(PHONE).get("password").getAsString());
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        ChangePasswordActivity change = openFromSettings();
        type(change, R.id.old_pwd, "NotMine00");
        type(change, R.id.pwd, "Changed77");
        type(change, R.id.agin_pwd, "Changed77");
        Journey.tap(change, R.id.submit_btn);
        // This toast text comes from the server's reply, so the test waits for it instead of
        // checking at once.
        waitUntil(() -> ShadowToast.showedToast("旧密码错误"));

        assertEquals("Passw0rd1", account(PHONE).get("password").getAsString());
        // A refused change keeps the session's cookie.
        assertFalse(SpUtils.getString("cookie").isEmpty());
    }

    @Test
    public void mismatchedNewPasswordsSendNothing() {
        ChangePasswordActivity change = openFromSettings();
        type(change, R.id.old_pwd, "Passw0rd1");
        type(change, R.id.pwd, "Changed77");
        type(change, R.id.agin_pwd, "Changed78");
        Journey.tap(change, R.id.submit_btn);
        // No request is expected here, so the looper is only run until it is idle instead of
        // waiting on a condition.
        settle();

        assertTrue(ShadowToast.showedToast("密码输入不一致"));
        assertEquals("Passw0rd1", account(PHONE).get("password").getAsString());
    }
}
