/*
 * Takes the decrypted GetWillRes payload and checks, in order, the server's result code, the will
 * type and the first will-content entry. It then reports either a WbFaceWillRes success or a typed
 * error to the caller's FaceCallback. It holds no state of its own: the owning WbFaceWillImpl
 * (context and UI tips) and the callback come from the GetWillResCallback that created it. Each
 * validation failure uses the server-info domain and the fixed code 31200, except a non-zero
 * server code, which is passed on as the error code.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import common.CryptoUtil;
import common.EventReporter;

import logging.AppLogger;

import face.FaceCallback;

/**
 * Callback for decrypting the GetWillRes response.
 */
final class DecryptWillResCallback implements CryptoUtil.DecryptCallback {

    /**
     * Network callback that created this decrypt step; it supplies the owner and the FaceCallback
     * used for every outcome.
     */
    final GetWillResCallback parent;

    DecryptWillResCallback(GetWillResCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDecrypted(final Object object) {
        // The cast relies on the decryptor being asked for FaceWillResResult, which
        // GetWillResCallback does by passing FaceWillResResult.class.
        final FaceWillResResult faceWillResResult = (FaceWillResResult) object;
        AppLogger.debug("WbFaceWillImpl", "processResData");
        String errorMsg;
        WbFaceWillImpl owner = parent.owner;
        FaceCallback callback = parent.callback;
        if (faceWillResResult != null) {
            // An empty or missing code is treated as a malformed response rather than a
            // server-reported failure, so it gets the generic 31200 instead of a server code.
            if (TextUtils.isEmpty(faceWillResResult.code)) {
                AppLogger.warn("WbFaceWillImpl", "GetWillRes code is null!");
                callback.onError(WbFaceInnerError.create("WBFaceErrorDomainGetInfoServer", "31200",
                        owner.uiTips.kyc_get_error, "GetWillRes code is null!"));
            } else {
                // Only the exact string "0" means success; a value such as "00" or " 0" goes to
                // the server-error branch below.
                if (faceWillResResult.code.equals("0")) {
                    String willType = faceWillResResult.willType;
                    if (faceWillResResult.willContentList != null &&
                            faceWillResResult.willContentList.length > 0) {
                        // Only will types "0" and "1" are accepted; comparing from the constant
                        // side also covers a null willType, which is rejected as illegal.
                        if ("0".equals(willType) || "1".equals(willType)) {
                            AppLogger.debug("WbFaceWillImpl", "will mode:" + willType);
                            // Only the first entry is used; any further entries in the list are
                            // ignored.
                            WbFaceWillContent content = faceWillResResult.willContentList[0];
                            // Even with code "0", an entry without question audio is reported as
                            // an error.
                            if (TextUtils.isEmpty(content.questionAudio)) {
                                callback.onError(WbFaceInnerError.create(
                                        "WBFaceErrorDomainGetInfoServer", "31200",
                                        owner.uiTips.kyc_get_error,
                                        "GetWillRes question audio is null!"));
                            } else {
                                WbFaceWillRes wbFaceWillRes = new WbFaceWillRes();
                                wbFaceWillRes.willType = willType;
                                wbFaceWillRes.content = content;
                                // The success event is reported before the callback fires, so it
                                // is recorded even if the callback throws.
                                EventReporter.getInstance()
                                        .report(owner.context, "facepage_get_will_res_success", null, null);
                                callback.onSuccess(wbFaceWillRes);
                            }
                        } else {
                            AppLogger.error("WbFaceWillImpl", "illegal willType!" + willType);
                            callback.onError(WbFaceInnerError.create(
                                    "WBFaceErrorDomainGetInfoServer",
                                    "31200", owner.uiTips.kyc_get_error,
                                    "illegal willType!" + willType));
                        }
                    } else {
                        AppLogger.error("WbFaceWillImpl", "no WbFaceWillContents!");
                        callback.onError(WbFaceInnerError.create(
                                "WBFaceErrorDomainGetInfoServer", "31200",
                                owner.uiTips.kyc_get_error,
                                "GetWillRes WbFaceWillContents is null!"));
                    }
                } else {
                    // Code and message are joined without a separator, e.g. code "12" and msg
                    // "bad" give "12bad"; the server code itself becomes the error code.
                    errorMsg = faceWillResResult.code + faceWillResResult.msg;
                    AppLogger.warn("WbFaceWillImpl", "code:" + faceWillResResult.code + "; Msg: " + faceWillResResult.msg);
                    callback.onError(WbFaceInnerError.create(
                            "WBFaceErrorDomainGetInfoServer",
                            faceWillResResult.code, owner.uiTips.kyc_get_error, errorMsg));
                }
            }
        }
    }
}
