/*
 * Exercises the two exits from SettingActivity under Robolectric, logging out and cancelling the
 * account, and checks that each lands on LoginActivity with the stored cookie emptied. Both tests
 * reach settings through openSettings, which starts from HomeSession's logged-in home screen. The
 * logout test then replays the old cookie straight to the server to show the session itself was
 * dropped. The cancellation test checks the account record before and after.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.login.Screens.account;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.ApiUrls;
import app.util.SpUtils;
import http.HttpClient;
import stubserver.StubServer;
import testsupport.HomeSession;
import testsupport.Journey;

/** Log out from the settings, or cancel the account; both end at the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class LogoutTest {
    /**
     * Phone of the seeded account that cancelledAccountIsGone expects account() to find before
     * cancelling and to return null for afterwards.
     */
    private static final String PHONE = "13800000001";

    /** Mine, then 设置, as the agent reaches the settings. */
    private static SettingActivity openSettings() {
        // Starts from an already logged-in home, so a session cookie is stored before settings
        // opens.
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("设置");
        return Journey.next(main);
    }

    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        SettingActivity settings = openSettings();
        // Read before logging out because logout empties it; the value is replayed below to prove
        // the server forgot the session as well as the client.
        String session = SpUtils.getString("cookie");
        Journey.tapText("退出登录");
        // The confirm button of the logout prompt; the activity change and the cleared preferences
        // follow from this tap.
        Journey.tap(Journey.find(R.id.confirm));

        assertTrue(Journey.next(settings) instanceof LoginActivity);
        assertEquals("", SpUtils.getString("cookie"));
        assertEquals("", SpUtils.getString("copartnerId"));
        // Sends the old cookie by hand and blocks for the raw string body, so the server's answer
        // is read directly rather than through the app's callbacks.
        String reply = HttpClient.<String>get(ApiUrls.USER_INFO).headers("cookie", session)
                .converter(new StringConvert()).adapt(new ObservableResponse<String>()).blockingFirst().body();
        assertEquals(StubServer.LOGGED_OUT, new Gson().fromJson(reply, UserInfoDTO.class).getCode());
    }

    @Test
    public void cancelledAccountIsGone() {
        SettingActivity settings = openSettings();
        Journey.tapText("注销账号");
        LogoutActivity cancel = Journey.next(settings);
        // Precondition for the assertNull below: the account exists until the cancellation is
        // confirmed.
        assertNotNull(account(PHONE));
        Journey.tap(cancel, R.id.linear_layout_logout);
        Journey.tap(Journey.find(R.id.tv_confirm));

        assertTrue(Journey.next(cancel) instanceof LoginActivity);
        assertEquals("", SpUtils.getString("cookie"));
        assertNull(account(PHONE));
    }
}
