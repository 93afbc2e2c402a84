package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;
import com.obvetor.zhongys.agent.dto.loginDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiUrls;
import app.util.SpUtils;
import callback.JsonCallback2;
import okhttp3.OkHttpClient;
import stubserver.StubServer;
import testsupport.Backend;
import testsupport.Journey;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {

    @Before
    public void setUp() {
        // Must come first: start throws if ApiUrls was loaded with another base URL. It also
        // reseeds the store and drops all sessions, so every test begins logged out.
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The tests read the stored "cookie" through SpUtils, so it is set up before any request
        // runs.
        SpUtils.init(app);
        // What MyApplication.initOkGo installs for the session.
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
    }

    @Test
    public void loginKeepsSessionAndUserInfoIsParsed() {
        // Each empty anonymous JsonCallback2 is only a converter: call uses its convertResponse
        // and nothing else.
        Response<loginDTO> login = call(HttpClient.<loginDTO>post(ApiUrls.PASSWORD_LOGIN)
                .upJson(credentials("13800000001", "Passw0rd1")), new JsonCallback2<loginDTO>() {
        });
        assertEquals(1, login.body().getCode());
        assertTrue(SpUtils.getString("cookie").startsWith(StubServer.SESSION_COOKIE + "="));

        // The stored cookie is sent back by hand as a header, which is how the server tells this
        // session apart.
        Response<UserInfoDTO> info = call(HttpClient.<UserInfoDTO>get(ApiUrls.USER_INFO)
                .headers("cookie", SpUtils.getString("cookie")), new JsonCallback2<UserInfoDTO>() {
        });
        assertEquals("P10001", info.body().getData().getId());
        assertEquals("张三", info.body().getData().getRealName());
    }

    @Test
    public void refusedLoginReachesTheScreenWithServerCodeAndMessage() {
        Response<loginDTO> login = call(HttpClient.<loginDTO>post(ApiUrls.PASSWORD_LOGIN)
                .upJson(credentials("13800000001", "wrong")), new JsonCallback2<loginDTO>() {
        });
        // The refusal still arrives as a parsed body, delivered through onSuccess or onError, with
        // the server's own code and message.
        assertEquals(1002, login.body().getCode());
        assertEquals("账号或密码错误", login.body().getMessage());
        assertEquals("", SpUtils.getString("cookie"));
    }

    @Test
    public void requestWithoutSessionIsRefused() {
        // This request blocks through the RxJava adapter and reads the raw text, so no callback or
        // helper is involved. No cookie is sent, and start has dropped all sessions.
        Response<String> reply = HttpClient.<String>get(ApiUrls.USER_INFO)
                .converter(new StringConvert())
                .adapt(new ObservableResponse<String>())
                .blockingFirst();
        UserInfoDTO dto = new Gson().fromJson(reply.body(), UserInfoDTO.class);
        assertEquals(StubServer.LOGGED_OUT, dto.getCode());
        assertFalse(dto.getMessage().isEmpty());
    }

    /**
     * Builds the JSON body the login route reads, with username and password as its only keys.
     */
    private static String credentials(String username, String password) {
        JSONObject json = new JSONObject();
        json.put("username", username);
        json.put("password", password);
        return json.toJSONString();
    }

    /** Runs an asynchronous call and returns what reached onSuccess or onError. */
    private static <T> Response<T> call(com.lzy.okgo.request.base.Request<T, ?> request, JsonCallback2<T> callback) {
        // Hands the response from whichever callback fires to the waiting loop below.
        AtomicReference<Response<T>> result = new AtomicReference<>();
        request.execute(new JsonCallback2<T>() {
            @Override
            public T convertResponse(okhttp3.Response response) throws Throwable {
                return callback.convertResponse(response);
            }

            @Override
            public void onSuccess(Response<T> response) {
                result.set(response);
            }

            @Override
            public void onError(Response<T> response) {
                result.set(response);
            }
        });
        // Idling the main looper lets posted callbacks run. After Journey.WAIT_MS with no
        // callback, the method returns null.
        long end = System.currentTimeMillis() + Journey.WAIT_MS;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return result.get();
    }
}
