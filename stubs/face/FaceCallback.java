// Stand-in for the Tencent face SDK (not served): FaceCallback.
package face;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;

public interface FaceCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(WbFaceInnerError error);
}
