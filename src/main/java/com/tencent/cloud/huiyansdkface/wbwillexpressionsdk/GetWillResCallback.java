/*
 * Receives the GetWillRes network response, picks the payload field that matches the crypto mode,
 * and passes it to CryptoUtil.decryptAsync with a DecryptWillResCallback that finishes validation.
 * The per-request key material from WbFaceWillImpl.requestWillRes is held here, so the same key
 * decrypts the reply. The wrapped key is attached to decrypt-failure reports. Transport failures
 * become network error 31100, a null body or an empty payload become 31200, and an exception
 * thrown while starting the decrypt becomes 11002.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillResResult;

import common.CryptoUtil;
import common.EventReporter;

import java.io.IOException;
import java.util.Properties;

import http.Request;
import http.ResponseCallback;

import logging.AppLogger;

import face.FaceCallback;

/**
 * Callback for the GetWillRes network request.
 * Receives the server response and decrypts it asynchronously.
 */
final class GetWillResCallback extends ResponseCallback {

    /**
     * Supplies the context for event reports and the uiTips strings used as user-facing error
     * text, here and in DecryptWillResCallback.
     */
    final WbFaceWillImpl owner;
    final FaceCallback callback;
    /**
     * Copy of CryptoConfig.isEnabled() taken when the request was built; it picks the response
     * field and how the payload is decrypted.
     */
    final boolean encrypted;
    /**
     * Plain per-request key; only the key generated for this request can be passed here to decrypt
     * its reply.
     */
    final String key;
    /**
     * Key header built from key and the "GetFaceWillRes:" prefix; used here only as the enKey
     * property on decrypt-failure reports.
     */
    final String encryptedKey;

    GetWillResCallback(WbFaceWillImpl owner, FaceCallback callback,
                       boolean encrypted, String key, String encryptedKey) {
        this.owner = owner;
        this.callback = callback;
        this.encrypted = encrypted;
        this.key = key;
        this.encryptedKey = encryptedKey;
    }

    @Override
    public void onSuccess(Request request, Object responseBody) {
        GetFaceWillRes.GetFaceWillResResponse baseResponse =
                (GetFaceWillRes.GetFaceWillResResponse) responseBody;
        AppLogger.debug("WbFaceWillImpl", "GetWillRes onSuccess");
        String errorMsg;
        // A null body means the response could not be turned into a GetFaceWillResResponse; the
        // caller gets 31200 and nothing is decrypted.
        if (baseResponse == null) {
            errorMsg = "GetWillRes baseResponse is null!";
            AppLogger.warn("WbFaceWillImpl", errorMsg);
            callback.onError(WbFaceInnerError
                    .create("WBFaceErrorDomainGetInfoServer", "31200",
                            owner.uiTips.kyc_get_error, errorMsg));
            return;
        }

        String encryptBody;
        // Encrypted mode carries the payload in encryptBody and plain mode in enMsg; both go
        // through the same decrypt call, which receives the flag.
        if (encrypted) {
            encryptBody = baseResponse.encryptBody;
        } else {
            encryptBody = baseResponse.enMsg;
        }

        if (!TextUtils.isEmpty(encryptBody)) {
            AppLogger.debug("WbFaceWillImpl", "start decry response");
            try {
                // Only exceptions thrown while starting the decrypt are caught here; the decoded
                // result reaches DecryptWillResCallback.onDecrypted.
                CryptoUtil.decryptAsync(encrypted, encryptBody, FaceWillResResult.class, key,
                        new DecryptWillResCallback(this));
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger.warn("WbFaceWillImpl", "decry LoginResult failed!" + e.toString());
                errorMsg = "decry FaceWillResResult failed!" + e.toString();
                Properties properties = new Properties();
                properties.setProperty("enKey", encryptedKey);
                EventReporter.getInstance().report(owner.context,
                        "faceservice_data_serialize_decry_fail", errorMsg, properties);
                callback.onError(WbFaceInnerError
                        .create("WBFaceErrorDomainGetInfoServer", "11002",
                                owner.uiTips.kyc_get_error, errorMsg));
            }
        } else {
            // The envelope's code and message are appended so the error shows why no payload came
            // back.
            errorMsg = "GetWillRes enMsg is null!" + baseResponse.code + "," + baseResponse.msg;
            AppLogger.warn("WbFaceWillImpl", errorMsg);
            callback.onError(WbFaceInnerError
                    .create("WBFaceErrorDomainGetInfoServer", "31200",
                            owner.uiTips.kyc_get_error, errorMsg));
        }
    }

    @Override
    public void onFailure(Request request, Request.ErrorType errorType, int errorCode,
                          String errorMsg, IOException e) {
        // The errorMsg parameter is overwritten with a string that joins errorType, errorCode and
        // the original text, so all three reach the error detail.
        errorMsg = "GetWillRes Failed:" + errorType + "," + errorCode + "," + errorMsg;
        AppLogger.error("WbFaceWillImpl", errorMsg);
        callback.onError(WbFaceInnerError
                .create("WBFaceErrorDomainGetInfoNetwork", "31100",
                        owner.uiTips.kyc_internet_check, errorMsg));
    }
}
