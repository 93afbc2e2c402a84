// Stand-in for the Tencent face SDK (not served): WbFaceInnerError.
package com.tencent.cloud.huiyansdkface.facelight.provider;

import com.tencent.cloud.huiyansdkface.facelight.net.model.FaceWillResult;

public class WbFaceInnerError {
    public String domain;
    public String code;
    public String desc;
    public String reason;

    public static WbFaceInnerError create(String domain, String code, String desc, String reason) {
        WbFaceInnerError error = new WbFaceInnerError();
        error.domain = domain;
        error.code = code;
        error.desc = desc;
        error.reason = reason;
        return error;
    }

    public static WbFaceInnerError fromResult(FaceWillResult result) {
        return create(null, result.code, result.msg, result.msg);
    }
}
