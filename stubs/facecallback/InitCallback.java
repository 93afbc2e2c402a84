// Stand-in for the Baidu face liveness SDK (not served): InitCallback.
package facecallback;

/** The answer of the liveness SDK's licence check. */
public interface InitCallback {
    void onSuccess();

    void onFailure(int errCode, String msg);
}
