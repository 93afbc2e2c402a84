package kh;

import android.content.Context;
import android.os.Looper;

import config.SdkConfig;

/**
 * Starts the location SDK once the user has agreed to the privacy policy, with its default
 * settings, on the main looper.
 */
public class SdkInitializer {

    public static void init(Context context) {
        app.bootstrap.SdkInitializer.init(context, new SdkConfig(), Looper.getMainLooper());
    }
}
