// Stand-in for the Tencent face SDK (not served): FlashReq.
package com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight;

public class FlashReq {
}
