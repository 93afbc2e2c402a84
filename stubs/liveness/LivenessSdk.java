// Stand-in for the Baidu face liveness SDK (not served): LivenessSdk.
package liveness;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import facecallback.InitCallback;

/**
 * The liveness SDK's manager. init is the SDK's licence check against the vendor's server; this
 * build has no licence and no vendor server, so the check always refuses.
 */
public class LivenessSdk {
    /** The vendor's code for a licence that could not be verified. */
    public static final int ERROR_LICENSE = 11;
    private static final LivenessSdk INSTANCE = new LivenessSdk();
    private LivenessConfig config = new LivenessConfig();

    public static LivenessSdk getInstance() { return INSTANCE; }

    public LivenessConfig getConfig() { return config; }

    public void setConfig(LivenessConfig config) { this.config = config; }

    public void init(Context context, String apiKey, String secretKey, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERROR_LICENSE, "licence refused: no licence for this build");
            }
        });
    }

    public void release() {
    }
}
