// Stand-in for the Tencent face SDK (not served): WillListener.
package face;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

/** What the will fragment reports to its host. */
public interface WillListener {
    void onError(WbFaceInnerError error);

    void onAbort(WbFaceInnerError error);

    void onComplete(String audioBase64, String screenshotBase64);
}
