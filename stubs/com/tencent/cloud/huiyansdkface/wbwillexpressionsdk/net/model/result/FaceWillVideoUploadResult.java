// Stand-in for the Tencent face SDK (not served): FaceWillVideoUploadResult.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

public class FaceWillVideoUploadResult {
    public String code;
    public String msg;
}
