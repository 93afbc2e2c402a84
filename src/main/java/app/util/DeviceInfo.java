package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app version, Android version and phone model (sent with feedback).
 */
public class DeviceInfo {

    public static String getAppVersion(Context context) {
        return AppUtils.getVersionName(context);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getMobileType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
