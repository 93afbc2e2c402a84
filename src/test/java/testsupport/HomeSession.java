package testsupport;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import app.util.SpUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import tg.AuthInterceptor;
import tg.CommonInterceptor;

/**
 * For the home/Mine tests: a logged-in session on the stand-in server, kept where the app keeps it
 * (preference "cookie"), and a wait for the app's background requests.
 */
public final class HomeSession {
    private HomeSession() {
    }

    /**
     * Starts the server (fresh store), sets up the preferences and the HTTP client as MyApplication
     * does, and logs the account in.
     */
    public static void login(String account, String password) {
        String base = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.init(app);
        OkGo.getInstance().init(app).setOkHttpClient(new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(app))
                .addInterceptor(new CommonInterceptor(app))
                .build());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                "{\"username\":\"" + account + "\",\"password\":\"" + password + "\"}");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(base + "/password/login").post(body).build()).execute()) {
            String cookie = response.header("Set-Cookie");
            SpUtils.putString("cookie", cookie.substring(0, cookie.indexOf(';')));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Logs 13800000001 in from the start by taps and closes the home page's pop-ups (the update
     * offer, then the notice and the business warning) as a user does.
     */
    public static MainActivity home() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("暂不升级");
        Journey.settle(500);
        while (Journey.texts().contains("关闭")) {
            Journey.tapText("关闭");
        }
        return main;
    }

    /** Journey.await: runs the main looper until the condition holds, then lets the replies in flight arrive. */
    public static void await(BooleanSupplier condition) {
        Journey.await(condition);
    }
}
