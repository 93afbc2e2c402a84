/*
 * Tests password login against the test backend. A stored account reaches the main screen with its
 * session cookie, partner id, name and certification stored. A wrong password is refused with the
 * server's toast. Empty phone, short password and an unticked agreement are refused on the screen,
 * and no session is stored. Tapping 《隐私政策》 in the agreement text opens HomeH5Activity, whose
 * WebView loads the url from its intent. setUp clears stored preferences and ticks the agreement
 * before each test.
 */
package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Layout;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;
import testsupport.Journey;

/** Log in with a stored account's password; the agreement links open HomeH5Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PasswordLoginTest {

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
        SpUtils.putBoolean("loginAgreement", true);
    }

    @Test
    public void storedAccountReachesMainWithItsUserInfo() {
        Journey.logIn("13800000001", "Passw0rd1");

        // The values are those of seeded account 13800000001: a SESSION cookie, partner P10001,
        // 张三, certified.
        assertTrue(SpUtils.getString("cookie").startsWith("SESSION="));
        assertEquals("P10001", SpUtils.getString("copartnerId"));
        assertEquals("张三", UserInfo.getInstance().getRealName());
        assertEquals(1, SpUtils.getInt("isCertify"));
    }

    @Test
    public void wrongPasswordIsRefusedAndStays() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_input, "13800000001");
        type(login, R.id.password_input, "wrong-pass");
        click(login, R.id.login);
        // settle waits a fixed second, so an answer that arrived late would still show in the
        // checks below.
        settle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // The test expects an empty string when no session was stored.
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrShortInputIsCheckedBeforeSending() {
        LoginActivity login = open(LoginActivity.class);
        // The checks come one at a time: empty phone first, then a 5-character password against
        // the 6-15 range, then the agreement.
        click(login, R.id.login);
        assertTrue(ShadowToast.showedToast("手机号不能为空！"));

        type(login, R.id.phone_input, "13800000001");
        type(login, R.id.password_input, "12345");
        click(login, R.id.login);
        assertTrue(ShadowToast.showedToast("密码长度为6-15位！"));

        // Clicking agree_icon unticks the agreement that setUp ticked. The password now has 9
        // characters, so only the agreement check is left to refuse the login.
        click(login, R.id.agree_icon);
        type(login, R.id.password_input, "Passw0rd1");
        click(login, R.id.login);
        assertTrue(ShadowToast.showedToast("请阅读并勾选相关协议！"));
        settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getString("cookie"));
    }

    @Test
    public void agreementLinkOpensItsPage() {
        LoginActivity login = Journey.loginScreen();
        TextView protocol = login.findViewById(R.id.protocol_text);
        // Adding 2 to the offset of 《 lands on 私, inside the link text, rather than on its edge.
        int at = protocol.getText().toString().indexOf("《隐私政策》") + 2;
        Layout layout = protocol.getLayout();
        float x = protocol.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at);
        // The touch point is set 2 pixels above the baseline of that character's line, so it falls
        // on the glyphs.
        float y = protocol.getTotalPaddingTop() + layout.getLineBaseline(layout.getLineForOffset(at)) - 2;
        // A DOWN, then an UP at the same point 50 ms later, form a tap on the span under that
        // point.
        protocol.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        protocol.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));

        HomeH5Activity page = Journey.next(login);
        assertEquals("隐私政策", page.getIntent().getStringExtra("title"));
        WebView web = page.findViewById(R.id.wenView);
        // The page's WebView loaded exactly the url passed in the intent.
        assertEquals(page.getIntent().getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }
}
