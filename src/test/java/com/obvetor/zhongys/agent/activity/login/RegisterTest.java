package com.obvetor.zhongys.agent.activity.login;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.dialogWith;
import static com.obvetor.zhongys.agent.activity.login.Screens.nextStarted;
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

import android.app.Dialog;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;

/** J4: register as a partner under a referral code with an SMS code, then log in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private static final String PHONE = "13900000009";

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
    }

    @Test
    public void newPartnerRegistersAndLogsIn() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.referralCode, "R10001");
        type(register, R.id.phone, PHONE);
        click(register, R.id.getSmsCode);
        waitUntil(() -> smsCode(PHONE) != null);

        type(register, R.id.code, smsCode(PHONE));
        type(register, R.id.passWord, "Welcome9");
        click(register, R.id.signUpNow);
        Dialog agreement = dialogWith(R.id.btn_ok);
        assertEquals("同意并继续", ((TextView) agreement.findViewById(R.id.btn_ok)).getText().toString());
        click(agreement.findViewById(R.id.btn_ok));
        waitUntil(register::isFinishing);

        assertEquals("P10001", account(PHONE).get("parentId").getAsString());
        SpUtils.putBoolean("loginAgreement", true);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.phone_input, PHONE);
        type(login, R.id.password_input, "Welcome9");
        click(login, R.id.login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void unknownReferralCodeSendsNoSms() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.referralCode, "R99999");
        type(register, R.id.phone, PHONE);
        click(register, R.id.getSmsCode);
        waitUntil(() -> ShadowToast.showedToast("推荐码不存在"));

        assertEquals(0, smsCount());
    }

    @Test
    public void missingFieldsAreCheckedBeforeSending() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.phone, PHONE);
        click(register, R.id.signUpNow);
        assertTrue(ShadowToast.showedToast("请输入推荐码！"));

        type(register, R.id.referralCode, "R10001");
        type(register, R.id.code, "123456");
        type(register, R.id.passWord, "12345");
        click(register, R.id.signUpNow);
        assertTrue(ShadowToast.showedToast("密码长度为6-15位！"));
        settle();

        assertFalse(register.isFinishing());
        assertNull(account(PHONE));
    }
}
