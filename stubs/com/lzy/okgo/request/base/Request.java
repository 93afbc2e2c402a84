// Stand-in for OkGo 3 (not on Maven Central): a request being built; every call is handed to OkHttp 3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected String url;
    protected String baseUrl;
    protected Object tag;
    protected int retryCount;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected Converter<T> converter;

    public Request(String url) {
        this.url = url;
        this.baseUrl = url;
        OkGo okGo = OkGo.getInstance();
        retryCount = okGo.getRetryCount();
        headers.put(okGo.getCommonHeaders());
        params.put(okGo.getCommonParams());
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        this.headers.put(headers);
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            this.params.put(entry.getKey(), entry.getValue());
        }
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value);
        return (R) this;
    }

    public R converter(Converter<? extends T> converter) {
        this.converter = (Converter<T>) converter;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Hands the request to an adapter (OkRx2's Observables). */
    public <E> E adapt(CallAdapter<?, E> adapter) {
        return ((CallAdapter<T, E>) adapter).adapt(this);
    }

    /** Builds the OkHttp request from the current state. */
    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request generateRequest(RequestBody requestBody);

    public abstract HttpMethod getMethod();

    public Call getRawCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(generateRequestBody()));
    }

    /** Runs the call on the calling thread and converts the answer with the request's converter. */
    public Response<T> execute() {
        okhttp3.Response raw = null;
        try {
            raw = callWithRetry();
            // Any status outside 200–299 becomes an error here; OkGo's call treats only 404 and
            // 5xx as failures.
            if (!raw.isSuccessful()) {
                raw.close();
                return Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
            }
            return Response.success(converter.convertResponse(raw), raw);
        } catch (Throwable e) {
            return Response.error(e, raw);
        }
    }

    private okhttp3.Response callWithRetry() throws IOException {
        int attempt = 0;
        while (true) {
            try {
                return getRawCall().execute();
            } catch (IOException e) {
                // Retries on any IOException, up to retryCount extra attempts; OkGo retries only
                // on socket timeouts.
                if (attempt++ >= retryCount) {
                    throw e;
                }
            }
        }
    }

    /** Runs the call on OkHttp's threads; the callback hears of it on the main thread. */
    public void execute(Callback<? extends T> callback) {
        final Callback<T> cb = (Callback<T>) callback;
        if (converter == null) {
            converter = cb;
        }
        // onStart runs on the calling thread here; OkGo posts it to the main thread.
        cb.onStart(this);
        // The queued call is never retried, whatever retryCount says.
        getRawCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                Response<T> response;
                if (!raw.isSuccessful()) {
                    raw.close();
                    response = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                } else {
                    try {
                        response = Response.success(converter.convertResponse(raw), raw);
                    } catch (Throwable e) {
                        response = Response.error(e, raw);
                    }
                }
                deliver(cb, response);
            }
        });
    }

    private void deliver(final Callback<T> cb, final Response<T> response) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    cb.onSuccess(response);
                } else {
                    cb.onError(response);
                }
                cb.onFinish();
            }
        });
    }
}
