/*
 * Uploads a recorded video file together with an encrypted JSON object that carries s as videoMd5.
 * The URL gets the app id, version and order number. The JSON is encrypted with s1 according to
 * useEncryptKey, and s2 plus the ciphertext go into encryptedAESKey and requestBody. The file at
 * filepath is attached as the videoFile part, and the request is queued with timeout i, reporting
 * to the callback.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillVideoUploadParam;

import common.CryptoUtil;
import common.EventReporter;

import java.io.File;
import java.io.Serializable;

import lf.RequestClient;
import http.ResponseCallback;
import lf.UploadRequest;

import mf.JsonSerializer;

import logging.AppLogger;

public class UploadFaceWillVideo {

    public static void requestExec(RequestClient client, String baseUrl, String s1,
                                   String s2, boolean useEncryptKey, int i, String s, String filepath,
                                   ResponseCallback<UploadWillVideoResponse> callback) {
        // 基础URL
        UploadRequest request = client.newRequest(baseUrl
                + "?app_id=" + Param.getAppId()
                + "&version=" + Param.getVersion(useEncryptKey)
                + "&order_no=" + Param.getOrderNo())
                .timeout(i)
                .build();

        FaceWillVideoUploadParam param = new FaceWillVideoUploadParam();
        param.videoMd5 = s;

        JsonSerializer jsonSerializer = new JsonSerializer();
        String jsonParam = jsonSerializer.toJson(param);

        // If encryption fails, encyParam stays null after logging and reporting, and the upload
        // still proceeds.
        String encyParam = null;
        try {

            encyParam = CryptoUtil.encrypt(useEncryptKey, jsonParam, s1);

        } catch (Exception e) {

            e.printStackTrace();
            AppLogger.warn("UploadFaceWillVideo", "encry request failed:" + e.toString());
            EventReporter.getInstance().
                    report(null, "faceservice_data_serialize_encry_fail", "encry UploadFaceWillVideo failed!" + e.toString(), null);
        }

        EnRequestParam enRequestParam = new EnRequestParam();
        // useEncryptKey affects only the encryption and the URL version here; the envelope always
        // uses the encryptedAESKey/requestBody pair.
        enRequestParam.encryptedAESKey = s2;
        enRequestParam.requestBody = encyParam;

        // If attaching the file throws, the error is only printed and the request is still queued
        // below.
        try {
            request.addFile("videoFile", "videoFile", new File(filepath), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setBody(enRequestParam).enqueue(callback);
    }

    public static class EnRequestParam {
        public String csrfToken;
        public String version;
        public String encryptedAESKey;
        public String requestBody;

        /**
         * csrfToken and version are read from Param when the envelope is constructed; version
         * always uses getVersion(false).
         */
        public EnRequestParam() {
            this.csrfToken = Param.getCsrfToken();
            this.version = Param.getVersion(false);
        }
    }

    public static class UploadWillVideoResponse implements Serializable {

        public String code;
        public String msg;
        public String bizSeqNo;
        public String enMsg;
    }
}
