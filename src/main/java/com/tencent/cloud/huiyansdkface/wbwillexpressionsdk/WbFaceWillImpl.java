/*
 * Wraps another FaceDelegate and adds a will-expression flow on top of it. Lifecycle and resource
 * calls are forwarded to the wrapped delegate, and the class runs its own server calls: login,
 * fetching will resources, fetching the will result and uploading the will video. Each server call
 * generates a fresh key, reads CryptoConfig.isEnabled() once and sends the request, then takes the
 * payload field from the response, decrypts it and maps missing fields or non-zero codes to
 * WbFaceInnerError values on the caller's FaceCallback. onStartFaceVerify supplies the context
 * used for event reports, and onEnterFaceLivePage resets the one-shot retry flags and installs the
 * UI tips used for error text. startWill and stopWill replace and clear the hosted WillFragment,
 * whose recorder and screenshot flag onPreviewFrame feeds with camera frames.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.cloud.huiyansdkface.facelight.net.LoginRequest;
import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillRes;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.facelight.net.model.result.LoginResult;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbFaceInnerError;
import com.tencent.cloud.huiyansdkface.facelight.provider.WbUiTips;
import com.tencent.cloud.huiyansdkface.facelight.provider.WillParam;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.recorder.VoiceRecorder;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.config.WbWillUiTips;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetFaceWillRes;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.GetWillFaceCompareResult;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.UploadFaceWillVideo;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result.FaceWillVideoUploadResult;

import common.CryptoConfig;
import common.CryptoUtil;
import common.EventReporter;
import common.UrlConfig;

import encoder.VideoEncoder;

import face.will.PreviewFrameTask;
import face.will.WillFragment;

import utils.VideoRecordUtils;

import http.Request;
import http.ResponseCallback;

import logging.AppLogger;

import face.FaceCallback;
import face.FaceDelegate;
import face.PermissionList;
import face.WillListener;
import face.WillVideoParam;

import java.io.IOException;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

public class WbFaceWillImpl implements FaceDelegate {
    /**
     * Wrapped delegate; lifecycle calls, and resource loading for hard checks, are forwarded to
     * it.
     */
    private FaceDelegate delegate;
    /**
     * Current will fragment, or null when none is shown; written by startWill and removeFragment
     * and read on every preview frame.
     */
    private WillFragment willFragment;
    /**
     * Texts for the audio-permission entry; this field is never reassigned, unlike uiTips.
     */
    private WbWillUiTips willUiTips = new WbWillUiTips();
    /**
     * Null until onStartFaceVerify stores it; package-visible so the callback classes in this
     * package can report events with it.
     */
    Context context;
    /**
     * Default tips until onEnterFaceLivePage installs the caller's; GetWillResCallback and
     * DecryptWillResCallback read it for user-facing error text.
     */
    WbUiTips uiTips = new WbUiTips();

    /**
     * One-shot retry flags for getWillResult and uploadWillVideo transport failures; they are
     * reset only in onEnterFaceLivePage, so each live-page entry allows one retry per call type.
     */
    private boolean willResultRetried, willVideoRetried;

    public WbFaceWillImpl(FaceDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Sends GetFaceWillRes; the reply goes through GetWillResCallback and then
     * DecryptWillResCallback, which end in callback.onSuccess or callback.onError.
     */
    private void requestWillRes(final FaceCallback<WbFaceWillRes> callback) {
        AppLogger.debug("WbFaceWillImpl", "getWillResRequest");

        // A new key for this request only; the response callback keeps it to decrypt the matching
        // reply.
        String key = CryptoUtil.generateKey();
        // The crypto mode is read once and captured, so building the request and parsing its reply
        // use the same mode.
        final boolean encrypted = CryptoConfig.isEnabled();
        final String keyHead = CryptoUtil.buildEncryptedKey(encrypted,
                key, "GetFaceWillRes:");

        EventReporter.getInstance()
                .report(context, "facepage_get_will_res", null, null);
        // The key and its header go to the request, and the same pair goes to the callback so
        // decryption and failure reports match what was sent.
        GetFaceWillRes.requestExec(UrlConfig.domain(),
                key, keyHead, encrypted,
                new GetWillResCallback(this, callback, encrypted, key, keyHead));
    }

    @Override
    public void getFaceResource(final boolean isHardCheck, final String textQuestion, final FaceCallback<WbFaceWillRes> callback) {
        // Let the delegate load its resources first when required
        if (isHardCheck) {
            // The wrapped delegate's result is discarded: its success only opens the way to the
            // will-resource request, and its error is passed straight to the caller, so
            // requestWillRes is skipped.
            delegate.getFaceResource(isHardCheck, textQuestion, new FaceCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object result) {
                    requestWillRes(callback);
                }

                @Override
                public void onError(WbFaceInnerError error) {
                    callback.onError(error);
                }
            });
        } else {
            // Without a hard check, the wrapped delegate is not consulted for resources.
            requestWillRes(callback);
        }
    }

    @Override
    public void getFaceResult(int type, byte[] frameData, byte[] willData, String keyLicence, String userID, String sign,
                              FlashReq flashReq, String nonce, String timestamp, String sessionID,
                              FaceCallback<FaceWillResult> callback) {
        getWillResult(type, frameData, willData, keyLicence, userID, sign,
                flashReq, nonce, timestamp, sessionID, callback);
    }

    /**
     * Uploads the captured video and best frame for comparison and decodes the verdict; a
     * transport failure triggers at most one resend per live-page entry, guarded by
     * willResultRetried.
     */
    private void getWillResult(int type, byte[] videoData, byte[] bestFrameData, String keyLicence,
                               String userID, String version, FlashReq flashReq, String nonce, String timestamp,
                               String sign, final FaceCallback<FaceWillResult> callback) {
        AppLogger.debug("WbFaceWillImpl", "getWillResult");

        // Each call, including a retry, creates its own key and key header.
        String key = CryptoUtil.generateKey();
        final boolean encrypted = CryptoConfig.isEnabled();
        final String keyHead = CryptoUtil.buildEncryptedKey(encrypted,
                key, "GetFaceWillAsrResult:");

        // The path depends on the crypto mode, which matches the response field read below.
        String url = UrlConfig.baseUrl() + UrlConfig.asrResultPath(encrypted);

        GetWillFaceCompareResult.requestExec(UrlConfig.domain(), url, key, keyHead, encrypted, type, videoData, bestFrameData,
                keyLicence, userID, version, flashReq, nonce, timestamp, sign, new ResponseCallback() {
                    @Override
                    public void onSuccess(Request request, Object responseBody) {
                        GetWillFaceCompareResult.GetWillFaceResultResponse baseResponse = (GetWillFaceCompareResult.GetWillFaceResultResponse) responseBody;
                        AppLogger.debug("WbFaceWillImpl", "GetWillFaceCompareResult success");
                        String errorMsg;
                        // A null body is reported as 51200 in the server-failed domain, with a
                        // fixed parse-error text for the user.
                        if (baseResponse == null) {
                            errorMsg = "51200+Reflect Mode upload failed! baseResponse is null！";
                            AppLogger.warn("WbFaceWillImpl", "GetWillFaceCompareResult response null!");
                            EventReporter.getInstance().report(context, "facepage_upload_server_error", errorMsg, null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainSeverFailed", "51200",
                                            "报文解析异常", "Reflect Mode upload failed! baseResponse is null！"));
                            return;
                        }

                        String encryptBody;
                        if (encrypted) {
                            encryptBody = baseResponse.encryptBody;
                        } else {
                            encryptBody = baseResponse.enMsg;
                        }

                        if (!TextUtils.isEmpty(encryptBody)) {
                            AppLogger.debug("WbFaceWillImpl", "start decry response");
                            FaceWillResult finalResult;
                            try {
                                // Decrypted synchronously inside the response callback, unlike the
                                // asynchronous decrypt used for GetWillRes.
                                finalResult = CryptoUtil.decrypt(encrypted, encryptBody, FaceWillResult.class, key);
                            } catch (Exception e) {
                                e.printStackTrace();
                                errorMsg = "will Result decry finalResult failed!" + e.toString();
                                AppLogger.warn("WbFaceWillImpl", errorMsg);
                                Properties properties = new Properties();
                                properties.setProperty("enKey", keyHead);
                                // A decrypt failure is reported twice: once as a decrypt failure
                                // with the key header as enKey, and once as an upload server
                                // error.
                                EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, properties);
                                EventReporter.getInstance().report(context, "facepage_upload_server_error", errorMsg, null);
                                callback.onError(WbFaceInnerError
                                        .create("WBFaceErrorDomainSeverFailed", "11002",
                                                "报文解析异常", errorMsg));
                                return;
                            }
                            if (finalResult != null) {
                                AppLogger.debug("WbFaceWillImpl", finalResult.toString());
                                // isRecorded chooses the error domain below: "1" gives the
                                // compare-server domain, anything else, including null, the
                                // generic server-failed domain.
                                String isRecorded = finalResult.isRecorded;
                                if (TextUtils.isEmpty(finalResult.code)) {
                                    // A missing code is reported as 51200 even though the payload
                                    // decrypted; msg is appended so the detail keeps the server
                                    // text.
                                    errorMsg = "GetFaceWillResult failed!code is null!" + finalResult.msg;
                                    AppLogger.error("WbFaceWillImpl", errorMsg);
                                    EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                            ("51200+" + errorMsg), null);
                                    callback.onError(WbFaceInnerError
                                            .create("1".equals(isRecorded) ? "WBFaceErrorDomainCompareServer" : "WBFaceErrorDomainSeverFailed",
                                                    "51200", "报文解析异常", errorMsg));
                                } else {
                                    // Only code "0" is success, and the whole decrypted result
                                    // goes to the caller.
                                    if (finalResult.code.equals("0")) {
                                        EventReporter.getInstance().report(context, "facepage_upload_response", null, null);
                                        callback.onSuccess(finalResult);
                                    } else {
                                        // Joined with "+", e.g. code "12" and msg "bad" give
                                        // "12+bad" in the reported event.
                                        errorMsg = finalResult.code + "+" + finalResult.msg;
                                        AppLogger.warn("WbFaceWillImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                                        EventReporter.getInstance().report(context, "facepage_upload_server_error", errorMsg, null);
                                        // fromResult builds the error from the decrypted result,
                                        // and the domain is then overwritten by the isRecorded
                                        // rule.
                                        WbFaceInnerError error = WbFaceInnerError.fromResult(finalResult);
                                        error.domain = "1".equals(isRecorded) ? "WBFaceErrorDomainCompareServer" : "WBFaceErrorDomainSeverFailed";
                                        callback.onError(error);
                                    }
                                }
                            }
                        } else {
                            // The envelope code and message are appended to explain the missing
                            // payload; the user text stays the fixed parse-error string.
                            errorMsg = "GetWillFaceCompareResult enMsg is null!" + baseResponse.code + "," + baseResponse.msg;
                            AppLogger.warn("WbFaceWillImpl", errorMsg);
                            EventReporter.getInstance().report(context, "facepage_upload_server_error",
                                    ("51200+" + errorMsg), null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainSeverFailed", "51200",
                                            "报文解析异常", errorMsg));
                        }

                    }

                    @Override
                    public void onFailure(Request request, Request.ErrorType errorType, int errorCode,
                                          String errorMsg, IOException e) {
                        // The parameter is overwritten so the error carries errorType, errorCode
                        // and the original message together.
                        errorMsg = "getWillResult failed:" + errorType + "," + errorCode + "," + errorMsg;
                        AppLogger.error("WbFaceWillImpl", errorMsg);
                        // The first transport failure resends the same arguments once; a second
                        // failure before the next onEnterFaceLivePage goes to the caller as
                        // network error 51100 in the compare-network domain.
                        if (!willResultRetried) {
                            EventReporter.getInstance().reportFailure(context,
                                    "facepage_upload_network_error", errorMsg, null);
                            willResultRetried = true;
                            // This recursion starts a new request, and the flag set just above
                            // stops it after one retry.
                            getWillResult(type, videoData, bestFrameData, keyLicence,
                                    userID, version, flashReq, nonce, timestamp, sign, callback);
                        } else {
                            EventReporter.getInstance().report(context, "facepage_upload_retry", errorMsg, null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainCompareNetwork", "51100",
                                            "网络异常", errorMsg));
                        }
                    }
                });
    }

    @Override
    public void login(String orderNo, String sign, long startTime, FaceCallback<LoginResult> callback) {
        uploadLoginInfo(orderNo, sign, startTime, callback);
    }

    /**
     * Performs the will login; on success it stores the grade compare type and the CSRF token in
     * Param for later use, then returns the LoginResult.
     */
    private void uploadLoginInfo(String orderNo, String sign, long startTime, final FaceCallback<LoginResult> callback) {
        // STEP is the key-header prefix, giving "willLogin:" for this request.
        final String STEP = "willLogin";
        // 报文加解密
        final String userId = Param.getUserId();

        String key = CryptoUtil.generateKey();
        final boolean encrypted = CryptoConfig.isEnabled();
        final String keyHead = CryptoUtil.buildEncryptedKey(encrypted,
                key, STEP + ":");

        // orderNo is sent as the nonce, e.g. app_id A, version V, orderNo N, user U and sign S
        // produce "?app_id=A&version=V&nonce=N&user_id=U&sign=S" after the login path.
        String url = UrlConfig.baseUrl() + UrlConfig.loginPath(encrypted)
                + "?" + "app_id=" + Param.getAppId()
                + "&" + "version=" + Param.getVersion(encrypted)
                + "&" + "nonce=" + orderNo
                + "&" + "user_id=" + userId
                + "&" + "sign=" + sign;
        AppLogger.debug("WbFaceWillImpl", "start login request");
        // startTime is passed through to LoginRequest; the key and header follow the same
        // per-request pattern as the other calls.
        LoginRequest.requestExec(UrlConfig.domain(), url, startTime, key, keyHead, encrypted, new Request.Callback() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public void onFailure(Request request, Request.ErrorType type, int responseCode, String responseMsg, IOException e) {
                String errorMsg = "willLoginRequest failed! type=" + type + ",code=" + responseCode + ",msg=" + responseMsg;
                AppLogger.error("WbFaceWillImpl", errorMsg);
                // The detail joins type, code and message, e.g. type T, code 500 and message m
                // give "T,500+m"; the error code is always 21100.
                WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainLoginNetwork",
                        "21100", "网络异常", type + "," + responseCode + "+" + responseMsg);
                callback.onError(error);
            }

            @Override
            public void onSuccess(Request request, Object responseBody) {
                LoginRequest.LoginResponse baseResponse = (LoginRequest.LoginResponse) responseBody;
                AppLogger.debug("WbFaceWillImpl", "will login onSuccess");
                String errorMsg;
                // Login server problems all use the login-server domain; only a non-zero server
                // code replaces 21200.
                if (baseResponse == null) {
                    errorMsg = "baseResponse is null!";
                    AppLogger.warn("WbFaceWillImpl", errorMsg);
                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                    return;
                }
                String encryptBody;
                if (encrypted) {
                    encryptBody = baseResponse.encryptBody;
                } else {
                    encryptBody = baseResponse.enMsg;
                }

                // For login, an empty payload's detail also includes the envelope's debugMsg.
                if (TextUtils.isEmpty(encryptBody)) {
                    errorMsg = "enMsg is null!" + baseResponse.code + "," + baseResponse.msg + "," + baseResponse.debugMsg;
                    AppLogger.warn("WbFaceWillImpl", errorMsg);
                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                    return;
                }

                AppLogger.debug("WbFaceWillImpl", "start decry response");
                LoginResult finalResult;
                try {
                    // Decrypted synchronously with this request's key, the same way as the
                    // will-result call.
                    finalResult = CryptoUtil.decrypt(encrypted, encryptBody, LoginResult.class, key);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMsg = "decry willLoginResult failed!" + e.toString();
                    AppLogger.warn("WbFaceWillImpl", errorMsg);
                    Properties properties = new Properties();
                    properties.setProperty("enKey", keyHead);
                    EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail",
                            errorMsg, properties);
                    // Code 11002 marks a decrypt failure, as in the other calls.
                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "11002", "网络异常", errorMsg));
                    return;
                }
                if (finalResult != null) {
                    AppLogger.debug("WbFaceWillImpl", finalResult.toString());
                    if (TextUtils.isEmpty(finalResult.code)) {
                        errorMsg = "code is null!";
                        AppLogger.warn("WbFaceWillImpl", errorMsg);
                        callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                    } else {
                        // Success requires code "0", a non-empty gradeCompareType, a non-empty
                        // optimalGradeType and a non-null csrfToken; each missing piece is a
                        // separate 21200 error.
                        if (finalResult.code.equals("0")) {
                            if (!TextUtils.isEmpty(finalResult.gradeCompareType)) {
                                // gradeCompareType is saved and added to reports before
                                // optimalGradeType is checked, so it stays set even if the login
                                // is then rejected.
                                Param.setGradeCompareType(finalResult.gradeCompareType);
                                EventReporter.getInstance().putField("field_y_0", finalResult.gradeCompareType);
                                if (TextUtils.isEmpty(finalResult.optimalGradeType)) {
                                    errorMsg = "optimalGradeType is null!";
                                    AppLogger.warn("WbFaceWillImpl", "optimalGradeType is null!");
                                    callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                                } else {
                                    // Only null is rejected here, so an empty token is stored and
                                    // accepted.
                                    if (finalResult.csrfToken != null) {
                                        Param.setCsrfToken(finalResult.csrfToken);
                                        callback.onSuccess(finalResult);
                                    } else {
                                        errorMsg = "csrfToken is null!";
                                        AppLogger.warn("WbFaceWillImpl", errorMsg);
                                        callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                                    }
                                }
                            } else {
                                errorMsg = "gradeCompareType is null!";
                                AppLogger.warn("WbFaceWillImpl", errorMsg);
                                callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", "21200", "网络异常", errorMsg));
                            }
                        } else {
                            errorMsg = finalResult.code + "," + finalResult.msg;
                            AppLogger.warn("WbFaceWillImpl", "code:" + finalResult.code + "; Msg: " + finalResult.msg);
                            // The server's own code becomes the error code, while the user text
                            // stays fixed.
                            callback.onError(WbFaceInnerError.create("WBFaceErrorDomainLoginServer", finalResult.code, "网络异常", errorMsg));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * Uploads the recorded will-video file; success gives the callback null, and a transport
     * failure retries once under willVideoRetried.
     */
    private void uploadWillVideo(int type, String token, String videoPath, final FaceCallback callback) {
        AppLogger.debug("WbFaceWillImpl", "uploadWillVideo");

        String key = CryptoUtil.generateKey();
        final boolean encrypted = CryptoConfig.isEnabled();
        final String keyHead = CryptoUtil.buildEncryptedKey(encrypted,
                key, "UploadFaceWillVideoResult:");

        // Unlike the will-result call, this path does not depend on the crypto mode.
        String url = UrlConfig.baseUrl() + UrlConfig.uploadWillVideoPath();

        UploadFaceWillVideo.requestExec(UrlConfig.domain(), url, key, keyHead, encrypted, type, token, videoPath,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Request request, Object responseBody) {
                        UploadFaceWillVideo.UploadWillVideoResponse baseResponse = (UploadFaceWillVideo.UploadWillVideoResponse) responseBody;
                        AppLogger.debug("WbFaceWillImpl", "uploadWillVideo success");
                        String errorMsg;
                        // A null body is reported as a video-upload server error and as 51200 to
                        // the caller.
                        if (baseResponse == null) {
                            AppLogger.warn("WbFaceWillImpl", "uploadWillVideo response null!");
                            EventReporter.getInstance().report(context, "facepage_will_video_upload_server_error",
                                    "uploadWillVideo response null!", null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainSeverFailed", "51200",
                                            "报文解析异常", "uploadWillVideo response null!"));
                            return;
                        }

                        // For this response both modes read enMsg; the crypto flag only changes
                        // how the payload is decrypted.
                        String encryptBody;
                        if (encrypted) {
                            encryptBody = baseResponse.enMsg;
                        } else {
                            encryptBody = baseResponse.enMsg;
                        }
                        if (TextUtils.isEmpty(encryptBody)) {
                            errorMsg = "uploadWillVideo enMsg is null!" + baseResponse.code + "," + baseResponse.msg;
                            AppLogger.warn("WbFaceWillImpl", errorMsg);
                            EventReporter.getInstance().report(context, "facepage_will_video_upload_server_error", errorMsg, null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainSeverFailed", "51200",
                                            "报文解析异常", errorMsg));
                            return;
                        }
                        AppLogger.debug("WbFaceWillImpl", "start decry response");
                        FaceWillVideoUploadResult uploadResult;
                        try {
                            // Decrypted synchronously with this call's key; an exception becomes
                            // 11002 with the key header attached to the report.
                            uploadResult = CryptoUtil.decrypt(encrypted, encryptBody, FaceWillVideoUploadResult.class, key);
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorMsg = "decry WillVideoUpload result failed!" + e.toString();
                            AppLogger.warn("WbFaceWillImpl", errorMsg);
                            Properties properties = new Properties();
                            properties.setProperty("enKey", keyHead);
                            EventReporter.getInstance().report(context, "faceservice_data_serialize_decry_fail", errorMsg, properties);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainSeverFailed", "11002",
                                            "报文解析异常", errorMsg));
                            return;
                        }
                        if (uploadResult != null) {
                            AppLogger.debug("WbFaceWillImpl", uploadResult.toString());
                            // A missing code is reported as 51200 with the server message
                            // appended.
                            if (TextUtils.isEmpty(uploadResult.code)) {
                                errorMsg = "upload will video code is null! Msg: " + uploadResult.msg;
                                AppLogger.warn("WbFaceWillImpl", errorMsg);
                                EventReporter.getInstance().report(context, "facepage_will_video_upload_server_error", errorMsg, null);
                                callback.onError(WbFaceInnerError
                                        .create("WBFaceErrorDomainSeverFailed", "51200",
                                                "报文解析异常", errorMsg));
                            } else {
                                if (uploadResult.code.equals("0")) {
                                    EventReporter.getInstance().report(context, "facepage_will_video_upload_success", null, null);
                                    // No payload is returned on success; callers receive null.
                                    callback.onSuccess(null);
                                } else {
                                    errorMsg = "upload will video failed:" + uploadResult.code + "; Msg: " + uploadResult.msg;
                                    AppLogger.warn("WbFaceWillImpl", errorMsg);
                                    EventReporter.getInstance().report(context, "facepage_will_video_upload_server_error", errorMsg, null);
                                    WbFaceInnerError error = WbFaceInnerError.create("WBFaceErrorDomainSeverFailed",
                                            uploadResult.code, uploadResult.msg, errorMsg);
                                    callback.onError(error);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, Request.ErrorType errorType, int errorCode,
                                          String errorMsg, IOException e) {
                        // The parameter is rebuilt to carry errorType, errorCode and the original
                        // message.
                        errorMsg = "uploadWillVideo failed:" + errorType + "," + errorCode + "," + errorMsg;
                        AppLogger.error("WbFaceWillImpl", errorMsg);
                        // This is the same one-shot retry as getWillResult, with its own flag so a
                        // failed result request does not use up the video-upload retry.
                        if (!willVideoRetried) {
                            AppLogger.debug("WbFaceWillImpl", "RetryUploadWillVideo");
                            EventReporter.getInstance().report(context, "facepage_will_video_upload_retry", errorMsg, null);
                            willVideoRetried = true;
                            uploadWillVideo(type, token, videoPath, callback);
                        } else {
                            EventReporter.getInstance().report(context,
                                    "facepage_will_video_upload_network_error", errorMsg, null);
                            callback.onError(WbFaceInnerError
                                    .create("WBFaceErrorDomainCompareNetwork", "51100",
                                            "网络异常", errorMsg));
                        }
                    }
                });
    }

    /**
     * Clears the fragment's listener and video params before removing it, so the removed fragment
     * no longer holds them; the field is nulled even when no fragment existed.
     */
    private void removeFragment(FragmentManager fragmentManager) {
        AppLogger.debug("WbFaceWillImpl", "removeFragment");
        if (this.willFragment != null) {
            this.willFragment.listener = null;
            this.willFragment.willVideoParam = null;
            fragmentManager.beginTransaction().remove(this.willFragment).commit();
        }
        this.willFragment = null;
    }

    @Override
    public void onStartFaceVerify(Context context) {
        // Stored for event reports here and in the callback classes; it stays null until this
        // runs.
        this.context = context;

        this.delegate.onStartFaceVerify(context);
    }

    @Override
    public void onEnterFaceLivePage(WbUiTips wbUiTips) {
        // Each live-page entry starts with a fresh retry for both getWillResult and
        // uploadWillVideo.
        willResultRetried = false;
        willVideoRetried = false;
        // The caller's tips replace the defaults, so later GetWillRes errors show these texts.
        uiTips = wbUiTips;

        this.delegate.onEnterFaceLivePage(wbUiTips);
    }

    @Override
    public void onQuitFaceLivePage() {
        // The exit is only forwarded; the will fragment and retry flags are left unchanged.
        this.delegate.onQuitFaceLivePage();
    }

    @Override
    public void onPreviewFrame(byte[] data) {
        // The field is read once into a local, so the rest of the method uses one fragment even if
        // the field is replaced meanwhile.
        WillFragment willFragment = this.willFragment;
        if (willFragment == null) {
            return;
        }
        VoiceRecorder recorder = willFragment.audioRecorder;
        long nanoTime = System.nanoTime();
        // The labelled block lets a missing encoder skip both queueing and the FrameTask post,
        // while the screenshot check below still runs.
        queueFrame:
        {
            // A frame is queued only while recording and while the encoder is running with codec
            // and muxer set; when not recording, or when the encoder is not running, the frame is
            // not queued but a FrameTask is still posted.
            if (recorder.recording) {
                VideoEncoder videoEncoder = recorder.videoEncoder;
                if (videoEncoder == null) {
                    break queueFrame;
                }
                // When recording with an encoder that is not running, nothing is logged and the
                // frame is not queued.
                if (videoEncoder.running) {
                    if (videoEncoder.codec != null && videoEncoder.muxer != null) {
                        // Keep at most a few pending frames, dropping the oldest
                        if (videoEncoder.frameQueue.size() > 3) {
                            AppLogger.debug("WillVideoEncoder", "Queueing abandon frame");
                            videoEncoder.frameQueue.poll();
                        }
                        VideoEncoder.Frame frame = videoEncoder.new Frame(nanoTime, data);
                        videoEncoder.frameQueue.add(frame);
                        // The latch is read and counted down while holding frameLock; a null or
                        // already released latch is left alone, and this signals whatever waits on
                        // it.
                        synchronized (videoEncoder.frameLock) {
                            CountDownLatch latch = videoEncoder.frameLatch;
                            if (latch != null && latch.getCount() > 0L) {
                                videoEncoder.frameLatch.countDown();
                            }
                        }
                    } else {
                        Log.d("WillVideoEncoder", "Failed to queue frame. Encoding not started");
                    }
                }
            }
            // Posted whenever recording is off or an encoder exists, whether or not this frame was
            // queued.
            VideoRecordUtils.post(recorder.new FrameTask());
        }

        // A screenshot is one-shot: the flag is cleared before the frame goes to the fragment's
        // executor, so one request captures only this frame.
        if (willFragment.screenshotRequested) {
            willFragment.screenshotRequested = false;
            willFragment.executor.submit(new PreviewFrameTask(willFragment, data));
        }
    }

    @Override
    public void onFaceStatusChanged(int loadStatus) {
    }

    @Override
    public void startWill(FragmentManager fragmentManager, int layoutId, WillParam willParam,
                          WillVideoParam wbFaceWillVideoParams, WillListener willListener) {
        // Any previous fragment is detached and removed first, so only one will fragment is
        // tracked at a time.
        this.removeFragment(fragmentManager);
        WillFragment willFragment = new WillFragment();
        this.willFragment = willFragment;
        // Params and listener are set before the add transaction is committed, so they are in
        // place before the fragment is attached.
        willFragment.willParam = willParam;
        willFragment.listener = willListener;
        willFragment.willVideoParam = wbFaceWillVideoParams;
        fragmentManager.beginTransaction().add(layoutId, this.willFragment, "FaceWill").commit();
    }

    @Override
    public void stopWill(FragmentManager fragmentManager) {
        removeFragment(fragmentManager);
    }

    @Override
    public PermissionList getPermissionList() {
        // Camera texts come from the replaceable uiTips and audio texts from willUiTips; each
        // entry's last argument is the fixed message for a denied permission.
        PermissionList permissionList = new PermissionList();
        permissionList.add(Manifest.permission.CAMERA, new PermissionList.PermissionItem(
                uiTips.kyc_camera_open_ios,
                uiTips.kyc_camera_setup_ios,
                uiTips.kyc_camera_setup_android,
                "用户没有授权相机权限"));
        permissionList.add(Manifest.permission.RECORD_AUDIO, new PermissionList.PermissionItem(
                willUiTips.kyc_will_audio_open,
                willUiTips.kyc_will_audio_tip,
                willUiTips.kyc_will_audio_setup,
                "用户没有授权录音权限"));
        return permissionList;
    }

    @Override
    public int getProtocolImgSrc() {
        return R.mipmap.wbcf_will_protocol;
    }

    @Override
    public void uploadFaceWillVideo(int type, String token, String videoPath, FaceCallback callback) {
        // Public entry point; the retry allowance it uses is shared with any earlier upload since
        // the last onEnterFaceLivePage.
        uploadWillVideo(type, token, videoPath, callback);
    }
}
