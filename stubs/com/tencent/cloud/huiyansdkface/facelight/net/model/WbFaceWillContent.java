// Stand-in for the Tencent face SDK (not served): WbFaceWillContent.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

import java.io.Serializable;

public class WbFaceWillContent implements Serializable {
    public String id;
    public String question;
    public String answer;
    public String questionAudio;
}
