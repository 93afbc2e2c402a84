// Stand-in for the Tencent face SDK (not served): FaceWillResult.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class FaceWillResult {
    public String code;
    public String msg;
    public String isRecorded;
}
