// Stand-in for the Tencent face SDK (not served): FaceDelegate.
package face;

import android.app.FragmentManager;
import android.content.Context;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;

/** One verification mode of the face SDK: its requests, its screen parts and its permissions. */
public interface FaceDelegate {
    void getFaceResource(boolean isHardCheck, String textQuestion, FaceCallback<WbFaceWillRes> callback);

    void getFaceResult(int type, byte[] frameData, byte[] willData, String keyLicence, String userID, String sign,
                       FlashReq flashReq, String nonce, String timestamp, String sessionID, FaceCallback<FaceWillResult> callback);

    void login(String orderNo, String sign, long startTime, FaceCallback<LoginResult> callback);

    void onStartFaceVerify(Context context);

    void onEnterFaceLivePage(WbUiTips tips);

    void onQuitFaceLivePage();

    void onPreviewFrame(byte[] data);

    void onFaceStatusChanged(int status);

    void startWill(FragmentManager fragmentManager, int layoutId, WillParam willParam, WillVideoParam videoParam, WillListener listener);

    void stopWill(FragmentManager fragmentManager);

    PermissionList getPermissionList();

    int getProtocolImgSrc();

    void uploadFaceWillVideo(int type, String token, String videoPath, FaceCallback callback);
}
