package tg;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import app.util.SpUtils;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Keeps the session the server hands out (its Set-Cookie answer, e.g. on login) under the
 * preference "cookie", which the requests send back as their "cookie" header.
 */
public class AuthInterceptor implements Interceptor {
    private final Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            StringBuilder session = new StringBuilder();
            for (String cookie : cookies) {
                if (session.length() > 0) {
                    session.append("; ");
                }
                session.append(cookie.split(";", 2)[0]);
            }
            SpUtils.putString("cookie", session.toString());
        }
        return response;
    }
}
