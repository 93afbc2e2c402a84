// Stand-in for the Tencent face SDK (not served): FaceWillResResult.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.result;

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent;

public class FaceWillResResult {
    public String code;
    public String msg;
    public String willType;
    public WbFaceWillContent[] willContentList;
}
