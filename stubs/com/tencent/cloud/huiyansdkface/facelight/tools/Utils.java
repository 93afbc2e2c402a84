// Stand-in for the Tencent face SDK (not served): Utils.
package com.tencent.cloud.huiyansdkface.facelight.tools;

import yuv.YuvRotator;

public class Utils {
    /** 270 degrees is three quarter turns of the NV21 frame. */
    public static byte[] rotateYUV420Degree270(byte[] data, int width, int height) {
        byte[] once = YuvRotator.rotate90(data, width, height);
        byte[] twice = YuvRotator.rotate90(once, height, width);
        return YuvRotator.rotate90(twice, width, height);
    }
}
