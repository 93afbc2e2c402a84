/*
 * Registers a partner through RegisterActivity with referral code R10001 and the SMS code read
 * from the backend. The new account is stored under parent P10001, logs in, and after logging out,
 * the referrer 13800000001's home counts 2 new partners. An unknown referral code is refused
 * before any SMS is sent. Missing fields keep 立即注册 disabled, and a 5-character password is refused
 * on the screen. Unlike the other login tests, setUp only clears preferences and does not tick the
 * agreement.
 */
package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.smsCode;
import static com.obvetor.zhongys.agent.activity.login.Screens.smsCount;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static com.obvetor.zhongys.agent.activity.login.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.other.SettingActivity;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;
import testsupport.Journey;

/** Register as a partner under a referral code with an SMS code, then log in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegisterTest {
    /**
     * A phone with no stored account; missingFieldsAreCheckedBeforeSending relies on none existing
     * after its refused sign-up.
     */
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
    }

    @Test
    public void newPartnerRegistersAndLogsIn() {
        LoginActivity login = Journey.loginScreen();
        Journey.tap(login, R.id.register);
        RegisterActivity register = Journey.next(login);
        Journey.type(register, R.id.referralCode, "R10001");
        Journey.type(register, R.id.phone, PHONE);
        Journey.tap(register, R.id.getSmsCode);
        waitUntil(() -> smsCode(PHONE) != null);

        Journey.type(register, R.id.code, smsCode(PHONE));
        Journey.type(register, R.id.passWord, "Welcome9");
        Journey.tap(register, R.id.signUpNow);
        // Signing up first asks for the agreement; 同意并继续 accepts it and sends the registration.
        Journey.tapText("同意并继续");
        waitUntil(register::isFinishing);
        Journey.back(register);

        // R10001 is 张三's referral code, and 张三 logs in with partner id P10001, so the new
        // account's parent is the referrer.
        assertEquals("P10001", account(PHONE).get("parentId").getAsString());
        // Logs in on the same login screen that started the registration.
        MainActivity partner = Journey.logIn(login, PHONE, "Welcome9");

        // logged out, the referrer's home counts the new partner among today's 新增伙伴, with 周八
        Journey.tap(partner, R.id.rLayout_mine);
        Journey.tapText("设置");
        SettingActivity settings = Journey.next(partner);
        Journey.tapText("退出登录");
        // The confirm button belongs to the logout dialog, so it is found by id rather than
        // through an activity.
        Journey.tap(Journey.find(R.id.confirm));
        LoginActivity again = Journey.next(settings);
        MainActivity referrer = Journey.logIn(again, "13800000001", "Passw0rd1");
        // The home count loads after the login, so the test waits for it rather than reading it at
        // once.
        Journey.await(() -> "2".contentEquals(((TextView) referrer.findViewById(R.id.home_new_partner)).getText()));
    }

    @Test
    public void unknownReferralCodeSendsNoSms() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.referralCode, "R99999");
        type(register, R.id.phone, PHONE);
        click(register, R.id.getSmsCode);
        waitUntil(() -> ShadowToast.showedToast("推荐码不存在"));

        // smsCount counts codes for every phone, so zero means no SMS was sent at all.
        assertEquals(0, smsCount());
    }

    @Test
    public void missingFieldsAreCheckedBeforeSending() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.phone, PHONE);
        // Only the phone is filled in, so the button stays disabled.
        assertFalse("立即注册 waits for every field", register.findViewById(R.id.signUpNow).isEnabled());

        type(register, R.id.referralCode, "R10001");
        type(register, R.id.code, "123456");
        type(register, R.id.passWord, "12345");
        click(register, R.id.signUpNow);
        assertTrue(ShadowToast.showedToast("密码长度为6-15位！"));
        // settle gives any request time to answer; a null account then proves nothing was
        // registered.
        settle();

        assertFalse(register.isFinishing());
        assertNull(account(PHONE));
    }
}
