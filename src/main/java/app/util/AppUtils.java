/*
 * Reads the app's own package information. The version name and code come through a shared lookup
 * that returns null when the package cannot be found. The channel comes from the CHANNEL meta-data
 * value in the manifest. The public methods fall back to a default, "" or 0, instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version and its distribution channel (manifest meta-data "CHANNEL").
 */
public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null signals a missing package; both version getters turn it into their default.
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty string covers both a failed lookup and a package that declares no version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // 0 stands for an unknown version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get() is used rather than getString(), so a channel declared as a number in the
            // manifest is still found; String.valueOf turns it into text.
            if (info.metaData != null && info.metaData.get("CHANNEL") != null) {
                return String.valueOf(info.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Reached when the meta-data is absent or the lookup failed.
        return "";
    }
}
