/*
 * Loads the YTCommonLiveness native library when the class initializes; detect passes its path to
 * the native call and returns its int result.
 */
package liveness;

import com.tencent.youtu.liveness.YTCommonInterface;

/**
 * JNI 包装
 */
public class LivenessBridge {
    static {
        System.loadLibrary("YTCommonLiveness");
    }

    static public int detect(String mpath) {
        return YTCommonInterface.a(mpath, "");
    }

}
