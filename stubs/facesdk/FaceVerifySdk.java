// Stand-in for the Tencent face SDK (not served): FaceVerifySdk.
package facesdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.Serializable;

import facelistener.FaceLoginListener;
import facelistener.FaceResultListener;
import faceresult.FaceError;
import faceresult.FaceResult;
import facestatus.FaceVerifyStatus;

/**
 * The face SDK's entry: initSdk checks the input and logs in, which is the SDK's licence check
 * (keyLicence) against the vendor's cloud. This build has no licence and no vendor cloud, so the
 * login always refuses; no verification can start.
 */
public class FaceVerifySdk {
    private static final FaceVerifySdk INSTANCE = new FaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FaceVerifySdk getInstance() { return INSTANCE; }

    public void initSdk(Context context, Bundle data, final FaceLoginListener listener) {
        InputData input = data == null ? null : (InputData) data.getSerializable("inputData");
        final FaceError error;
        if (input == null || TextUtils.isEmpty(input.faceId) || TextUtils.isEmpty(input.orderNo)
                || TextUtils.isEmpty(input.appId) || TextUtils.isEmpty(input.sign)) {
            error = new FaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "inputData is incomplete");
        } else {
            error = new FaceError("WBFaceErrorDomainLoginServer", "21300", "licence校验失败", "licence refused: no licence for this build");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(error);
            }
        });
    }

    public void startWillFaceVerify(Context context, final FaceResultListener listener) {
        final FaceResult result = new FaceResult(false,
                new FaceError("WBFaceErrorDomainParams", "11001", "未登录", "startWillFaceVerify before a successful login"));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public void release() {
    }

    /** What the host hands the SDK (put into the Bundle as "inputData"). */
    public static class InputData implements Serializable {
        public final String faceId, orderNo, appId, version, nonce, userId, sign, keyLicence;
        public final FaceVerifyStatus.Mode mode;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
            this.mode = mode;
            this.keyLicence = keyLicence;
        }
    }
}
