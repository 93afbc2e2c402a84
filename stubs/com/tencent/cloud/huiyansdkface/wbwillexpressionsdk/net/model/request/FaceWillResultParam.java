// Stand-in for the Tencent face SDK (not served): FaceWillResultParam.
package com.tencent.cloud.huiyansdkface.wbwillexpressionsdk.net.model.request;

import com.tencent.cloud.huiyansdkface.facelight.net.model.request.actlight.FlashReq;

public class FaceWillResultParam {
    public String activeType;
    public String luxJudge;
    public FlashReq flashReqDTO;
    public String videoMd5;
    public String willType;
    public String answerAudio;
    public String scrnShotImage;
    public String rotate;

    @Override
    public String toString() {
        return "FaceWillResultParam{activeType=" + activeType + ", willType=" + willType + ", videoMd5=" + videoMd5 + "}";
    }
}
