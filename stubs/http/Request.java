// Stand-in for the Tencent face SDK (not served): Request.
package http;

import java.io.IOException;

/** One request to the face cloud. */
public class Request {
    public enum ErrorType { NETWORK, HTTP, SERVER }

    public final String url;

    public Request(String url) { this.url = url; }

    public interface Callback<T> {
        void onStart(Request request);

        void onSuccess(Request request, T body);

        void onFailure(Request request, ErrorType type, int code, String msg, IOException e);

        void onFinish();
    }
}
