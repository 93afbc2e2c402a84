// Stand-in for Umeng's common SDK configuration (com.umeng:common); no Umeng service here, so it only records the settings.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean preInited;
    private static boolean inited;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Before privacy consent: keeps the key and channel, sends nothing.
     */
    public static void preInit(Context context, String appKey, String channel) {
        preInited = true;
        log("preInit appKey=" + appKey + " channel=" + channel);
    }

    /**
     * After privacy consent. With no Umeng service reachable, nothing is reported.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        inited = true;
        log("init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    private static void log(String msg) {
        if (logEnabled) {
            Log.i("UMConfigure", msg);
        }
    }
}
