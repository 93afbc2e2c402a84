package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.dialogWith;
import static com.obvetor.zhongys.agent.activity.login.Screens.logIn;
import static com.obvetor.zhongys.agent.activity.login.Screens.nextStarted;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static com.obvetor.zhongys.agent.activity.login.Screens.settle;
import static com.obvetor.zhongys.agent.activity.login.Screens.type;
import static com.obvetor.zhongys.agent.activity.login.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.Backend;

/** J6: change the password from the settings; the app then logs out to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
        logIn(PHONE, "Passw0rd1");
    }

    private ChangePasswordActivity openFromSettings() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.change_password_item);
        Intent next = nextStarted(settings);
        return open(ChangePasswordActivity.class, next);
    }

    @Test
    public void newPasswordIsSavedAndSessionEnds() {
        ChangePasswordActivity change = openFromSettings();
        type(change, R.id.old_pwd, "Passw0rd1");
        type(change, R.id.pwd, "Changed77");
        type(change, R.id.agin_pwd, "Changed77");
        click(change, R.id.submit_btn);

        Dialog done = dialogWith(R.id.btn_ok);
        click(done.findViewById(R.id.btn_ok));
        Intent next = nextStarted(change);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("Changed77", account(PHONE).get("password").getAsString());
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        ChangePasswordActivity change = openFromSettings();
        type(change, R.id.old_pwd, "NotMine00");
        type(change, R.id.pwd, "Changed77");
        type(change, R.id.agin_pwd, "Changed77");
        click(change, R.id.submit_btn);
        waitUntil(() -> ShadowToast.showedToast("旧密码错误"));

        assertEquals("Passw0rd1", account(PHONE).get("password").getAsString());
        assertFalse(SpUtils.getString("cookie").isEmpty());
    }

    @Test
    public void mismatchedNewPasswordsSendNothing() {
        ChangePasswordActivity change = openFromSettings();
        type(change, R.id.old_pwd, "Passw0rd1");
        type(change, R.id.pwd, "Changed77");
        type(change, R.id.agin_pwd, "Changed78");
        click(change, R.id.submit_btn);
        settle();

        assertTrue(ShadowToast.showedToast("密码输入不一致"));
        assertEquals("Passw0rd1", account(PHONE).get("password").getAsString());
    }
}
