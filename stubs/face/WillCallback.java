// Stand-in for the Tencent face SDK (not served): WillCallback.
package face;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

/** What the will flow reports to the record screen. */
public interface WillCallback {
    void onNativeException(WbFaceInnerError error);

    void onFinished(String willToken, String willSign);

    void onRestart(WbFaceInnerError error);
}
