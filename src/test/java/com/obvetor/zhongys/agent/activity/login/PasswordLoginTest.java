package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.nextStarted;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.HomeH5Activity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;

/** J2: log in with a stored account's password; J1's agreement links open HomeH5Activity. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
        SpUtils.putBoolean("loginAgreement", true);
    }

    @Test
    public void storedAccountReachesMainWithItsUserInfo() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_input, "13800000001");
        type(login, R.id.password_input, "Passw0rd1");
        click(login, R.id.login);

        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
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
        settle();

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrShortInputIsCheckedBeforeSending() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login);
        assertTrue(ShadowToast.showedToast("手机号不能为空！"));

        type(login, R.id.phone_input, "13800000001");
        type(login, R.id.password_input, "12345");
        click(login, R.id.login);
        assertTrue(ShadowToast.showedToast("密码长度为6-15位！"));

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
        LoginActivity login = open(LoginActivity.class);
        TextView protocol = login.findViewById(R.id.protocol_text);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[1].onClick(protocol);

        Intent next = nextStarted(login);
        assertEquals(HomeH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("隐私政策", next.getStringExtra("title"));
        HomeH5Activity page = open(HomeH5Activity.class, next);
        WebView web = page.findViewById(R.id.wenView);
        assertEquals(next.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
    }
}
