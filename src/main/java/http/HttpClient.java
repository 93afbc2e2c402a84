package http;

import com.lzy.okgo.OkGo;

import request.DeleteRequest;
import request.GetRequest;
import request.PostRequest;
import request.PutRequest;

/**
 * The app's request entry point: builds OkGo requests of the project's own request types, and
 * cancels them.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static <T> GetRequest<T> get(String url) {
        return OkGo.get(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return OkGo.post(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return OkGo.put(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return OkGo.delete(url);
    }

    /** A query (GET) request. */
    public static <T> GetRequest<T> request(String url) {
        return OkGo.get(url);
    }

    /** An update (PUT) request. */
    public static <T> PutRequest<T> newRequest(String url) {
        return OkGo.put(url);
    }

    /** A POST whose body is set with upJson. */
    public static <T> PostRequest<T> jsonRequest(String url) {
        return OkGo.post(url);
    }

    /** A POST whose files go out as a multipart body. */
    public static <T> PostRequest<T> uploadRequest(String url) {
        return OkGo.post(url);
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static HttpClient getCache() {
        return INSTANCE;
    }

    /** Requests run with CacheMode.NO_CACHE, so no answers are kept and there is nothing to drop. */
    public void clearCache() {
    }

    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    public void cancelRequests(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
