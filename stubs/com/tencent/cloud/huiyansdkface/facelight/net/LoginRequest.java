// Stand-in for the Tencent face SDK (not served): LoginRequest.
package com.tencent.cloud.huiyansdkface.facelight.net;

import java.io.Serializable;

import http.Request;
import lf.RequestClient;

public class LoginRequest {
    public static void requestExec(RequestClient client, String url, long startTime, String key, String keyHead,
                                   boolean encrypted, Request.Callback<LoginResponse> callback) {
        client.newRequest(url).enqueue(callback);
    }

    public static class LoginResponse implements Serializable {
        public String code;
        public String msg;
        public String debugMsg;
        public String encryptBody;
        public String enMsg;
    }
}
