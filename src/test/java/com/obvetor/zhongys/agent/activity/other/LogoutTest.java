package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static com.obvetor.zhongys.agent.activity.login.Screens.click;
import static com.obvetor.zhongys.agent.activity.login.Screens.dialogWith;
import static com.obvetor.zhongys.agent.activity.login.Screens.logIn;
import static com.obvetor.zhongys.agent.activity.login.Screens.nextStarted;
import static com.obvetor.zhongys.agent.activity.login.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.ApiUrls;
import app.util.SpUtils;
import http.HttpClient;
import stubserver.StubServer;
import testsupport.Backend;

/** J7: log out from the settings, or cancel the account; both end at the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        Backend.start();
        SpUtils.clear();
        logIn(PHONE, "Passw0rd1");
    }

    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        String session = SpUtils.getString("cookie");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.logout_item);
        Dialog confirm = dialogWith(R.id.confirm);
        click(confirm.findViewById(R.id.confirm));
        Intent next = nextStarted(settings);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("", SpUtils.getString("copartnerId"));
        String reply = HttpClient.<String>get(ApiUrls.USER_INFO).headers("cookie", session)
                .converter(new StringConvert()).adapt(new ObservableResponse<String>()).blockingFirst().body();
        assertEquals(StubServer.LOGGED_OUT, new Gson().fromJson(reply, UserInfoDTO.class).getCode());
    }

    @Test
    public void cancelledAccountIsGone() {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.account_cancel_item);
        LogoutActivity cancel = open(LogoutActivity.class, nextStarted(settings));
        assertNotNull(account(PHONE));
        click(cancel, R.id.linear_layout_logout);
        Dialog confirm = dialogWith(R.id.tv_confirm);
        click(confirm.findViewById(R.id.tv_confirm));
        Intent next = nextStarted(cancel);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtils.getString("cookie"));
        assertNull(account(PHONE));
    }
}
