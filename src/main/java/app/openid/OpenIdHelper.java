/*
 * Static entry points to OpenIdProvider. isOaidSupported needs no Context from the caller: it
 * finds the application through reflection on android.app.ActivityThread.currentApplication. If
 * that lookup fails, it logs the error and returns false.
 */
package app.openid;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class OpenIdHelper {

    private static Method currentApplicationMethod;

    /**
     * Get device oaid is support or not.
     * @return true:device oaid is supported, false:device oaid is not supported.
     */
    public static final boolean isOaidSupported() {
        Context context = null;
        try {
            // The reflected Method is looked up once and kept in a static field for later calls.
            if (currentApplicationMethod == null) {
                Class<?> clsActivityThread = Class.forName("android.app.ActivityThread");
                currentApplicationMethod = clsActivityThread.getMethod("currentApplication");
                currentApplicationMethod.setAccessible(true);
            }

            context = (Context) currentApplicationMethod.invoke(null);
        } catch (Exception e) {
            Log.e("OpenIdHelper", "ActivityThread:currentApplication --> " + e.toString());
        }
        return context == null ? false : OpenIdProvider.getInstance().isSupported(context, false);
    }

    /**
     * @return device id
     */
    public static String getOaid(Context context) {
        OpenIdProvider sdkImpl = OpenIdProvider.getInstance();
        // The application context is used instead of the caller's context, along with the
        // provider's own idCache.
        return sdkImpl.getOaid(context.getApplicationContext(), sdkImpl.idCache);
    }
}
