package com.obvetor.zhongys.agent.activity.myteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.shadows.ShadowToast;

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

/** J44: a member's reach-standard rewards come from the server's records of that member. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class RewardstandardsActivityTest {

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
        login("13800000001", "Passw0rd1");
    }

    @Test
    public void listsTheMachinesOfTheMemberThatReachedTheStandard() {
        RewardstandardsActivity activity = open("P20001");
        RecyclerView list = activity.findViewById(2131232327);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        assertEquals(View.GONE, activity.findViewById(2131232168).getVisibility());
    }

    @Test
    public void aPartnerOutsideTheTeamIsRefusedWithTheServerMessage() {
        RewardstandardsActivity activity = open("P10002");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("该合伙人不在您的团队中", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(2131232327);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** As TeamRewardsDetailsActivity opens it for one row of a reward run. */
    private static RewardstandardsActivity open(String copartnerId) {
        Intent intent = new Intent()
                .putExtra("machineType", 4)
                .putExtra("rewardDate", "2024-06")
                .putExtra("proceedsTemplateName", "标准模板")
                .putExtra("copartnerName", "王五")
                .putExtra("copartnerId", copartnerId)
                .putExtra("serialNo", "S001");
        return Robolectric.buildActivity(RewardstandardsActivity.class, intent).setup().get();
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
