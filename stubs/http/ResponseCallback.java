// Stand-in for the Tencent face SDK (not served): ResponseCallback.
package http;

/** A Request.Callback that only needs the outcome. */
public abstract class ResponseCallback<T> implements Request.Callback<T> {
    @Override
    public void onStart(Request request) {
    }

    @Override
    public void onFinish() {
    }
}
