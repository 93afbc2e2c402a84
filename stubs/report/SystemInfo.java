// Stand-in for the location SDK's system information helper.
package report;

import android.os.Build;

public class SystemInfo {
    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }
}
