// Stand-in for the Tencent face SDK (not served): RotateSetting.
package com.tencent.cloud.huiyansdkface.facelight.tools.cam;

/** The camera rotation chosen when the preview opened (1: none, 5/6/7: 90, 90 mirrored, 270 mirrored). */
public class RotateSetting {
    private static int rotate = 1;

    public static int getRotate() { return rotate; }

    public static void setRotate(int value) { rotate = value; }
}
