/*
 * Drives the SMS-code login on LoginActivity and on LoginForSmsActivity against the in-process
 * Backend. Each test checks what ends up in SpUtils and which screen starts next. setUp starts the
 * backend, wipes stored values and sets the login agreement flag before any screen opens. smsMode
 * and the Screens helpers open a screen, switch it to code mode and type the phone. smsCount and
 * smsCode read what the backend has issued, so each assertion compares against the code the server
 * actually sent rather than a fixed one.
 */
package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.nextStarted;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.smsCode;
import static com.obvetor.zhongys.agent.activity.login.Screens.smsCount;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static com.obvetor.zhongys.agent.activity.login.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.SpUtils;
import testsupport.Backend;
import testsupport.Journey;

/** Log in with the SMS code the server sent, answering its image captcha when it asks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SmsLoginTest {
    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        Backend.start();
        // Stored values must be cleared first: the success tests read cookie and copartnerId, and
        // the wrong-code test expects the cookie to read as empty, which a value left by an
        // earlier test would break.
        SpUtils.clear();
        SpUtils.putBoolean("loginAgreement", true);
    }

    /**
     * Opens the login screen, toggles login_mode and fills the phone but requests no code, so each
     * test decides how the code is asked for.
     */
    private LoginActivity smsMode() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_mode);
        type(login, R.id.phone_input, PHONE);
        return login;
    }

    @Test
    public void codeFromServerLogsIn() {
        LoginActivity login = Journey.loginScreen();
        Journey.tap(login, R.id.login_mode);
        Journey.type(login, R.id.phone_input, PHONE);
        Journey.tap(login, R.id.get_code);
        waitUntil(() -> ShadowToast.showedToast("验证码发送成功，请注意查收!"));
        // Asked again once the countdown ends, the server first wants its image captcha answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The looper was idled 61 seconds so the countdown has ended and the button reads 获取验证码
        // again; this second request stops at the image captcha.
        Journey.tapText("获取验证码");
        Journey.text("请输入图形验证码");
        // Still one SMS, because the second request sends nothing until the captcha is answered.
        assertEquals(1, smsCount());
        // The answer is read from the first stored captcha record, so the test never needs to read
        // the image; once it is answered the collection empties, as checked below.
        String answer = Backend.collection("captchas").get(0).getAsJsonObject().get("answer").getAsString();
        ((EditText) Journey.find(R.id.code_et_stars)).setText(answer);
        Journey.tapText("确定");
        waitUntil(() -> smsCount() == 2);
        assertEquals(0, Backend.collection("captchas").size());

        Journey.type(login, R.id.code_et, smsCode(PHONE));
        Journey.tap(login, R.id.login);

        // A successful login starts MainActivity, stores the seeded agent's copartnerId and keeps
        // a cookie that starts with SESSION=.
        assertTrue(Journey.next(login) instanceof MainActivity);
        assertEquals("P10002", SpUtils.getString("copartnerId"));
        assertTrue(SpUtils.getString("cookie").startsWith("SESSION="));
    }

    @Test
    public void wrongCodeIsRefusedAndStays() {
        LoginActivity login = smsMode();
        click(login, R.id.get_code);
        waitUntil(() -> smsCount() == 1);

        // Picks a code that cannot match the issued one: 111111 when the server happened to issue
        // 000000, and 000000 otherwise.
        type(login, R.id.code_et, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        click(login, R.id.login);
        settle();

        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        // No next activity was started, so the user stays on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getString("cookie"));
    }

    @Test
    public void olderSmsScreenLogsInToo() {
        LoginForSmsActivity login = open(LoginForSmsActivity.class);
        type(login, R.id.login_phone_et, PHONE);
        click(login, R.id.activity_user_login_sms_tv);
        // This test waits on the backend having issued a code for the phone rather than on
        // anything shown on screen.
        waitUntil(() -> smsCode(PHONE) != null);

        type(login, R.id.login_pwd_et, smsCode(PHONE));
        click(login, R.id.btn_login);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("P10002", SpUtils.getString("copartnerId"));
    }

    @Test
    public void emptyPhoneSendsNothing() {
        // No phone is typed, and the check runs before any request, so smsCount stays at 0.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_mode);
        click(login, R.id.get_code);
        settle();

        assertTrue(ShadowToast.showedToast("请输入手机号"));
        assertEquals(0, smsCount());
    }
}
