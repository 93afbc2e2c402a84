// Stand-in for the Tencent face SDK (not served): YTCommonInterface.
package com.tencent.youtu.liveness;

public class YTCommonInterface {
    /** The native liveness library is not in this build: every check fails. */
    public static int a(String path, String extra) {
        return -1;
    }
}
