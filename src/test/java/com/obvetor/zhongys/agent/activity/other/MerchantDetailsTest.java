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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GFeeRangeModel;
import com.obvetor.zhongys.agent.dto.loginDTO;
import com.obvetor.zhongys.agent.fragment.MerchantFeeFragment;
import androidx.fragment.app.Fragment;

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
import testsupport.WalletSession;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/** J61: a merchant's detail (basic info, fees). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class MerchantDetailsTest {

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
    public void detailShowsTheStoredInfoAndFees() {
        MerchantDetailsActivity screen = Robolectric.buildActivity(MerchantDetailsActivity.class,
                new Intent().putExtra("dmCode", "M20240001")).setup().get();
        waitFor(() -> text(screen, 2131233051).equals("0.600"));
        waitFor(() -> text(screen, 2131233100).equals("好运便利店"));
    }

    @Test
    public void theFeeRowOpensTheFeeEditorWithTheMerchantsRange() {
        MerchantDetailsActivity screen = Robolectric.buildActivity(MerchantDetailsActivity.class,
                new Intent().putExtra("dmCode", "M20240001")).setup().get();
        waitFor(() -> text(screen, 2131233051).equals("0.600"));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MerchantFeeFragment) {
                WalletSession.tap(f.getView().findViewById(R.id.submit)); // the fee row posts "toModifyRateActivity"
            }
        }
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdataFeeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("M20240001", editor.getStringExtra("id"));
        assertEquals(0.68, ((GFeeRangeModel.DataDTO) editor.getSerializableExtra("data")).getCreditCardMaxRateFee(), 1e-9);
    }

    @Test
    public void merchantOfAnotherAgentIsRefusedWithTheServerMessage() {
        login("13800000002", "Passw0rd2");
        Robolectric.buildActivity(MerchantDetailsActivity.class, new Intent().putExtra("dmCode", "M20240001")).setup();
        waitFor(() -> "商户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static String text(MerchantDetailsActivity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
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
