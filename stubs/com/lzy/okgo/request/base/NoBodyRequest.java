// Stand-in for OkGo 3 (not on Maven Central): a request whose parameters go into the query string.
package com.lzy.okgo.request.base;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("rawtypes")
public abstract class NoBodyRequest<T, R extends NoBodyRequest> extends Request<T, R> {
    public NoBodyRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    @Override
    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        url = withQuery(baseUrl, params.urlParamsMap);
        return super.generateRequestBuilder(requestBody);
    }

    static String withQuery(String baseUrl, java.util.Map<String, String> query) {
        if (query.isEmpty()) {
            return baseUrl;
        }
        // HttpUrl.get throws on a URL it cannot parse; OkGo appends the query as plain text.
        HttpUrl.Builder builder = HttpUrl.get(baseUrl).newBuilder();
        for (java.util.Map.Entry<String, String> entry : query.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }
}
