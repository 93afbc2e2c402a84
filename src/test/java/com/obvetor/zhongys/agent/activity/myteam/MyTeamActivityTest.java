package com.obvetor.zhongys.agent.activity.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.dto.loginDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import api.ApiUrls;
import app.util.SpUtils;
import callback.JsonCallback2;
import http.HttpClient;
import okhttp3.OkHttpClient;
import testsupport.Backend;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/** J43: the team overview sums what the server holds for the agent's team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class MyTeamActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        // What MyApplication.initOkGo installs for the session.
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
    }

    @Test
    public void teamPerformanceSumsTheStoredTransactionsOfTheTeam() {
        login("13800000001", "Passw0rd1");
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TextView amount = activity.findViewById(2131232959);
        waitFor(() -> amount.getText().length() > 0);

        // P10001's team: P20001, P20002 and P20001's member P30001; P10002's trade is not counted.
        assertEquals("2,100.00", amount.getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(2131232962)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(2131230844)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(2131232633)).getText().toString());
    }

    @Test
    public void anotherAgentSeesOnlyItsOwnTeam() {
        login("13800000002", "Passw0rd2");
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TextView amount = activity.findViewById(2131232959);
        waitFor(() -> amount.getText().length() > 0);

        assertEquals("0.00", amount.getText().toString());
    }

    private static void login(String account, String password) {
        JSONObject body = new JSONObject();
        body.put("username", account);
        body.put("password", password);
        AtomicReference<Response<loginDTO>> result = new AtomicReference<>();
        HttpClient.<loginDTO>post(ApiUrls.PASSWORD_LOGIN).upJson(body.toJSONString()).execute(new JsonCallback2<loginDTO>() {
            @Override
            public void onSuccess(Response<loginDTO> response) {
                result.set(response);
            }

            @Override
            public void onError(Response<loginDTO> response) {
                result.set(response);
            }
        });
        waitFor(() -> result.get() != null);
        assertNotNull(result.get().body());
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
