// Stand-in for the Tencent face SDK (not served): FaceWillVideoUploadParam.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

public class FaceWillVideoUploadParam {
    public String videoMd5;
}
