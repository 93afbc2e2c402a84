package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.R;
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

/** J46: partner management lists the agent's partners from the server and its filter finds one by phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccessoryMangerActivityTest {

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
    public void listsDirectPartnersThenTheFilterFindsAPartnerByPhone() {
        org.robolectric.android.controller.ActivityController<AccessoryMangerActivity> controller =
                Robolectric.buildActivity(AccessoryMangerActivity.class).setup();
        AccessoryMangerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        android.widget.TextView direct = activity.findViewById(R.id.direct_under_number);
        waitFor(() -> "2".contentEquals(direct.getText()));

        // The filter screen answers with the phone number (the team tab keeps partnerType 0).
        Intent filter = new Intent().putExtra("owen", "").putExtra("partnerName", "").putExtra("partnerNumber", "")
                .putExtra("partnerPhoneNumber", "0003").putExtra("startTime", "").putExtra("endTime", "");
        activity.findViewById(R.id.team_tab).performClick();
        waitFor(() -> rows(list) == 3);
        activity.onRightClick(); // the title's "筛选" opens the filter screen for a result
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenAccessoryActivity.class.getName(), started.getComponent().getClassName());
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, filter);
        // The filter refreshes the list (refreshAll, then the pull-down the screen forces): every row shown is the
        // partner with that phone.
        waitFor(() -> rows(list) >= 1 && accounts(activity).stream().allMatch(a -> a.equals("13900000003")));
    }

    private static java.util.List<String> accounts(AccessoryMangerActivity activity) {
        try {
            java.lang.reflect.Field f = AccessoryMangerActivity.class.getDeclaredField("partnerAdapter");
            f.setAccessible(true);
            java.util.List<String> out = new java.util.ArrayList<>();
            for (Object row : ((com.obvetor.zhongys.agent.adapter.AgentListAdapter) f.get(activity)).getDataList()) {
                out.add(((com.obvetor.zhongys.agent.activity.accessory.model.GAccessoryManger.DataDTO.RowsDTO) row).getAccount());
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int rows(RecyclerView list) {
        LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) list.getAdapter();
        return wrapper == null ? -1 : wrapper.getItemCount() - wrapper.getHeaderViewsCount();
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
