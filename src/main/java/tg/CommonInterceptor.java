/*
 * Adds the stored session to each outgoing request that lacks a "cookie" header, reading it from
 * the preference that AuthInterceptor fills from Set-Cookie answers.
 */
package tg;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import app.util.SpUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored session ("cookie" preference) with every request that does not carry one.
 */
public class CommonInterceptor implements Interceptor {
    private final Context context;

    public CommonInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String session = SpUtils.getString("cookie");
        // A cookie the caller set explicitly is kept as it is, and an empty stored session adds
        // nothing, so the first login request goes out without one.
        if (TextUtils.isEmpty(request.header("cookie")) && !TextUtils.isEmpty(session)) {
            request = request.newBuilder().header("cookie", session).build();
        }
        return chain.proceed(request);
    }
}
