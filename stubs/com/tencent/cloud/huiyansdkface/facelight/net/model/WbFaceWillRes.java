// Stand-in for the Tencent face SDK (not served): WbFaceWillRes.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

public class WbFaceWillRes {
    public String willType;
    public WbFaceWillContent content;
}
