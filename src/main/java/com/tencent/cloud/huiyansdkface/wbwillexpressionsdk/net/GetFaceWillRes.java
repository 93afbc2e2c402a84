/*
 * Sends an encrypted request for the will-face result. The URL carries the app id, version and
 * order number from Param. An empty FaceWillResParam is serialised to JSON and encrypted with s,
 * and the ciphertext is placed together with s1 into an envelope whose fields depend on
 * useEncryptKey. The request is queued on the client and answered through the callback as a
 * GetFaceWillResResponse.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResParam;

import ie.ApiUrls;
import common.CryptoUtil;
import common.EventReporter;

import java.io.Serializable;

import lf.RequestClient;
import http.ResponseCallback;

import mf.JsonSerializer;

import logging.AppLogger;

public class GetFaceWillRes {

    public static void requestExec(RequestClient client, String s, String s1, boolean useEncryptKey, ResponseCallback<GetFaceWillResResponse> callback) {
        // Both the path and the version query value take useEncryptKey, so the URL matches the
        // mode used for the body.
        String baseUrl = ApiUrls.getBaseUrl() + ApiUrls.getPath(useEncryptKey);
        baseUrl += "?app_id=" + Param.getAppId();
        baseUrl += "&version=" + Param.getVersion(useEncryptKey);
        baseUrl += "&order_no=" + Param.getOrderNo();

        FaceWillResParam param = new FaceWillResParam();

        JsonSerializer jsonSerializer = new JsonSerializer();
        String jsonParam = jsonSerializer.toJson(param);

        // If encryption throws, the failure is logged and reported and encyParam stays null, but
        // the request is still built and sent.
        String encyParam = null;
        try {
            encyParam = CryptoUtil.encrypt(useEncryptKey, jsonParam, s);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn("GetFaceWillRes", "encry request failed:" + e.toString());
            EventReporter.getInstance().
                    report(null, "faceservice_data_serialize_encry_fail", "encry GetFaceWillRes failed!" + e.toString(), null);
        }

        EnRequestParam enRequestParam = new EnRequestParam();

        // When true, encryptKey and encryptBody are filled; when false, encryptedAESKey and
        // requestBody are filled. The other pair stays null.
        if (useEncryptKey) {
            enRequestParam.encryptKey = s1;
            enRequestParam.encryptBody = encyParam;
        } else {
            enRequestParam.encryptedAESKey = s1;
            enRequestParam.requestBody = encyParam;
        }

        client.newRequest(baseUrl)
                .setBody(enRequestParam)
                .enqueue(callback);
    }

    public static class EnRequestParam {
        public String encryptedAESKey;
        public String requestBody;
        public String encryptKey;
        public String encryptBody;
    }

    public static class GetFaceWillResResponse implements Serializable {

        public String code;
        public String msg;
        public String encryptBody;
        public String enMsg;
    }
}
