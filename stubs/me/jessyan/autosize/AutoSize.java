// Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize, not served): scales each activity's density to the design width.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class AutoSize {

    public static void initCompatMultiProcess(Context context) {
        Application app = (Application) context.getApplicationContext();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // Only design_width_in_dp is read here; AndroidAutoSize also reads design_height_in_dp
            // from the manifest.
            if (info.metaData != null && info.metaData.containsKey("design_width_in_dp")) {
                AutoSizeConfig.getInstance().setDesignWidthInDp(info.metaData.getInt("design_width_in_dp"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                autoConvertDensity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void autoConvertDensity(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
            return;
        }
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Always width-based here: 1080 px wide with design width 360 gives density 3.
        // AndroidAutoSize can also scale by design height and sets the application's metrics too,
        // not just the activity's.
        float density = metrics.widthPixels * 1.0f / config.getDesignWidthInDp();
        float scaledDensity = density * (metrics.scaledDensity / metrics.density);
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = scaledDensity;
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
