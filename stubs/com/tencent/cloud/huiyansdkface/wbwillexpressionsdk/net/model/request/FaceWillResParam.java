// Stand-in for the Tencent face SDK (not served): FaceWillResParam.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

public class FaceWillResParam {
}
