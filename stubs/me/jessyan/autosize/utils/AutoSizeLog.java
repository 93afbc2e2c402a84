// Stand-in for AndroidAutoSize's log (me.jessyan.autosize, not served): writes to logcat.
package me.jessyan.autosize.utils;

import android.util.Log;

public class AutoSizeLog {
    public static void d(String message) {
        Log.d("AndroidAutoSize", message);
    }
}
