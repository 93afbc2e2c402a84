package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GFeeData;
import com.obvetor.zhongys.agent.dto.GFeeRangeModel;
import com.obvetor.zhongys.agent.dto.loginDTO;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import api.ApiUrls;
import app.util.SpUtils;
import callback.JsonCallback2;
import http.HttpClient;
import okhttp3.OkHttpClient;
import testsupport.Backend;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/** J61: change a merchant's fees within the allowed range and read the change records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class UpdateFeeTest {

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
    }

    @Test
    public void feeChangeWithinRangeIsStoredAndListedInTheRecords() {
        login("13800000001", "Passw0rd1");
        UpdataFeeActivity screen = open("M20240001");
        ((TextView) screen.findViewById(R.id.creditCardId)).setText("0.65");
        screen.findViewById(R.id.submitId).performClick();
        waitFor(screen::isFinishing);

        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0.65, merchant("M20240001").getAsJsonObject("fee").get("creditCardRateFee").getAsDouble(), 1e-9);

        Intent records = new Intent().putExtra("machineId", "M20240001").putExtra("sn", "SN0000000001");
        RatechangeListActivity list = Robolectric.buildActivity(RatechangeListActivity.class, records).setup().get();
        LRecyclerView recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0 && list.findViewById(R.id.tv_date) != null);
        assertTrue(((TextView) list.findViewById(R.id.tv_date)).getText().toString().startsWith("修改时间："));
        TextView after = list.findViewById(R.id.item_after_text);
        assertNotNull(after);
        assertTrue(after.getText().toString(), after.getText().toString().contains("0.65"));
    }

    @Test
    public void valueOutsideTheRangeIsRefusedOnTheScreenAndNothingIsSent() {
        login("13800000001", "Passw0rd1");
        UpdataFeeActivity screen = open("M20240001");
        ((TextView) screen.findViewById(R.id.creditCardId)).setText("0.9");
        screen.findViewById(R.id.submitId).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer re-enable clicks

        assertEquals("刷卡-贷记卡费率高于0.68", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.collection("rateChanges").size());
        assertEquals(0.6, merchant("M20240001").getAsJsonObject("fee").get("creditCardRateFee").getAsDouble(), 1e-9);
    }

    @Test
    public void serverRefusalIsShownAsItsMessage() {
        login("13800000002", "Passw0rd2");
        UpdataFeeActivity screen = open("M20240001");
        ((TextView) screen.findViewById(R.id.creditCardId)).setText("0.65");
        screen.findViewById(R.id.submitId).performClick();
        waitFor(() -> "商户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertTrue(!screen.isFinishing());
        assertEquals(0, Backend.collection("rateChanges").size());
    }

    /** Opens the fee editor as MerchantDetailsActivity does: the stored fees and their range. */
    private static UpdataFeeActivity open(String dmCode) {
        Gson gson = new Gson();
        Intent intent = new Intent()
                .putExtra("sn", "SN0000000001")
                .putExtra("id", dmCode)
                .putExtra("gFeeData", gson.fromJson(merchant(dmCode).get("fee"), GFeeData.DataDTO.class))
                .putExtra("data", gson.fromJson(Backend.collection("feeRange").get(0), GFeeRangeModel.DataDTO.class));
        return Robolectric.buildActivity(UpdataFeeActivity.class, intent).setup().get();
    }

    private static JsonObject merchant(String dmCode) {
        for (int i = 0; i < Backend.collection("merchants").size(); i++) {
            JsonObject m = Backend.collection("merchants").get(i).getAsJsonObject();
            if (dmCode.equals(m.get("dmCode").getAsString())) {
                return m;
            }
        }
        throw new AssertionError(dmCode);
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
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }
}
