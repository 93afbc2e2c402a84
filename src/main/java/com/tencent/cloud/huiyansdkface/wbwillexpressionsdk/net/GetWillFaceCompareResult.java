/*
 * Sends the will-check comparison request: up to two video byte arrays as multipart parts plus an
 * encrypted JSON description of the check. The caller's URL gets the order number as a query tag,
 * and the request uses timeout i. FaceWillResultParam fields are copied from the arguments,
 * serialised and encrypted with s1, then wrapped with s2 in an envelope chosen by useEncryptKey.
 * Before sending, a payload-size figure is reported as an event; the request is then queued with
 * the callback.
 */
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net;

import com.tencent.cloud.huiyansdkface.facelight.net.model.Param;
import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;
import com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request.FaceWillResultParam;

import common.CryptoUtil;
import common.EventReporter;

import java.io.Serializable;

import lf.RequestClient;
import lf.UploadRequest;
import http.Request;

import mf.JsonSerializer;

import logging.AppLogger;

public class GetWillFaceCompareResult {

    private static final String TAG = "GetWillFaceCompareResult";

    public static void requestExec(RequestClient client, String reustId, String s1,
                                   String s2, boolean useEncryptKey, int i, byte[] bytes,
                                   byte[] bytes1, String fileMd5, String activeType, String luxJudge,
                                   FlashReq flashReqDTO, String willType, String answerAudio,
                                   String scrnShotImage, Request.Callback<GetWillFaceResultResponse> callback) {
        UploadRequest request = client.newRequest(reustId + "?Tag_orderNo=" + Param.getOrderNo())
                .timeout(i)
                .build();
        FaceWillResultParam param = new FaceWillResultParam();
        param.activeType = activeType;
        param.luxJudge = luxJudge;
        param.flashReqDTO = flashReqDTO;
        param.videoMd5 = fileMd5;
        param.willType = willType;
        param.answerAudio = answerAudio;
        param.scrnShotImage = scrnShotImage;
        // Running size total: each attached video's length plus the length of the envelope's
        // toString. Example: a 1000-byte videoFile, a 500-byte wbVideo and 200 characters of
        // envelope text give 1700.
        int fileSize = 0;
        // A null array and an empty array are treated alike: no videoFile part is added.
        if (bytes == null || bytes.length == 0) {
            AppLogger.debug(TAG, "null ytVideo");
        } else {
            AppLogger.debug(TAG, "has ytVideo");
            fileSize += bytes.length;
            request.addByteArray("videoFile", "videoFile", bytes, null);
        }

        if (bytes1 != null && bytes1.length != 0) {
            // Rotation info is set only when wbVideo is present.
            param.rotate = Param.getRolateInfo();
            fileSize += bytes1.length;
            request.addByteArray("wbVideo", "wbVideo", bytes1, null);
            AppLogger.debug(TAG, "has wbVideo:" + param.rotate);
        } else {
            AppLogger.debug(TAG, "null wbVideo");
        }

        AppLogger.debug(TAG, "param=" + param.toString());
        JsonSerializer jsonSerializer = new JsonSerializer();
        String jsonParam = jsonSerializer.toJson(param);

        // If encryption fails, encyParam remains null; the request continues and the null ends up
        // in whichever body field is chosen below.
        String encyParam = null;
        try {
            encyParam = CryptoUtil.encrypt(useEncryptKey, jsonParam, s1);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.warn(TAG, "encry request failed:" + e.toString());
            EventReporter.getInstance().
                    report(null, "faceservice_data_serialize_encry_fail", "encry GetFaceResult failed!" + e.toString(), null);
        }

        EnRequestParam enRequestParam = new EnRequestParam();

        if (useEncryptKey) {
            enRequestParam.encryptKey = s2;
            enRequestParam.encryptBody = encyParam;
        } else {
            enRequestParam.encryptedAESKey = s2;
            enRequestParam.requestBody = encyParam;
        }

        // toString lists only csrfToken, version, orderNo, encryptedAESKey and requestBody, so
        // when useEncryptKey is true the encrypted body is not counted in the size.
        fileSize += enRequestParam.toString().length();

        EventReporter.getInstance().
                report(null, "willservice_compare_size", String.valueOf(fileSize), null);

        request.setBody(enRequestParam).enqueue(callback);
    }

    /**
     * 加密请求体
     */
    public static class EnRequestParam {
        public String csrfToken;
        public String version;
        public String orderNo;
        public String encryptedAESKey;
        public String requestBody;
        public String encryptKey;
        public String encryptBody;

        /**
         * Each envelope takes csrfToken, version and orderNo from Param when it is created;
         * version always comes from getVersion(false), whatever mode the request uses.
         */
        public EnRequestParam() {
            this.csrfToken = Param.getCsrfToken();
            this.version = Param.getVersion(false);
            this.orderNo = Param.getOrderNo();
        }

        @Override
        public String toString() {
            return "EnRequestParam{" +
                    "csrfToken='" + csrfToken + '\'' +
                    ", version='" + version + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", encryptedAESKey='" + encryptedAESKey + '\'' +
                    ", requestBody='" + requestBody + '\'' +
                    '}';
        }
    }

    public static class GetWillFaceResultResponse implements Serializable {

        public String code;
        public String msg;
        public String debugMsg;
        public String encryptBody;
        public String enMsg;
    }
}
