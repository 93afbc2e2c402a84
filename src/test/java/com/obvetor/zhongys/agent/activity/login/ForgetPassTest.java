/*
 * Resets a password through ForgetPassActivity against the test backend. The SMS code is read from
 * the backend's smsCodes collection, the way a user would read it on the phone. One test goes
 * through the login screen, commits a new password, checks the stored account and shows that the
 * old password no longer logs in. The other opens the screen with the intent the login screen
 * starts, types a code that differs from the one sent, and checks that the password is unchanged
 * and a toast appeared.
 */
package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.smsCode;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static com.obvetor.zhongys.agent.activity.login.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;
import testsupport.Journey;

/** Reset a forgotten password with an SMS code; the old password no longer logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ForgetPassTest {
    /**
     * This account's password is Passw0rd2 before any reset, as wrongCodeKeepsThePassword asserts.
     */
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
        // With loginAgreement true, the login screen starts with the agreement ticked, so a login
        // is not refused for it.
        SpUtils.putBoolean("loginAgreement", true);
    }

    /**
     * The phone is typed on the login screen, and the reset screen is built from the intent login
     * started, so whatever that intent carries reaches the reset screen.
     */
    private ForgetPassActivity openFromLogin() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_input, PHONE);
        click(login, R.id.forget_pass);
        Intent next = Screens.nextStarted(login);
        return open(ForgetPassActivity.class, next);
    }

    @Test
    public void resetPasswordReplacesTheOldOne() {
        LoginActivity login = Journey.loginScreen();
        Journey.type(login, R.id.phone_input, PHONE);
        Journey.tap(login, R.id.forget_pass);
        ForgetPassActivity reset = Journey.next(login);
        assertEquals(PHONE, ((EditText) reset.findViewById(R.id.phone)).getText().toString());
        Journey.tap(reset, R.id.getSmsCode);
        waitUntil(() -> smsCode(PHONE) != null);

        Journey.type(reset, R.id.code, smsCode(PHONE));
        Journey.type(reset, R.id.passWord, "Fresh2024");
        Journey.tap(reset, R.id.commit);
        // The screen finishes only once the reset is accepted; back then returns to the login
        // screen that is still held.
        waitUntil(reset::isFinishing);
        Journey.back(reset);
        assertEquals("Fresh2024", account(PHONE).get("password").getAsString());

        // Passw0rd2 was the password before the reset. No next activity and an empty cookie show
        // the login was refused.
        Journey.type(login, R.id.password_input, "Passw0rd2");
        Journey.tap(login, R.id.login);
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getString("cookie"));
    }

    @Test
    public void wrongCodeKeepsThePassword() {
        ForgetPassActivity reset = openFromLogin();
        click(reset, R.id.getSmsCode);
        waitUntil(() -> smsCode(PHONE) != null);

        // Picks a code that is sure to differ from the one sent: 111111 if the sent code is
        // 000000, otherwise 000000.
        type(reset, R.id.code, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        type(reset, R.id.passWord, "Fresh2024");
        click(reset, R.id.commit);
        // A refused reset leaves nothing to wait for, so settle gives any answer a fixed time to
        // arrive before the checks.
        settle();

        assertFalse(reset.isFinishing());
        assertEquals("Passw0rd2", account(PHONE).get("password").getAsString());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
