/*
 * Sets the status bar colour and icon tone through window flags and system UI visibility. Every
 * public method ends in setStatusBarMode. Some call it directly, others go through
 * setStatusBarColor or setTransparent. So the many names are interchangeable entry points to the
 * same few behaviours.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar looks. The two-flag form is (darkText, transparent): dark icons for a light bar, and
 * a transparent bar the content draws under.
 */
public class StatusBarHelper {

    public static void setStatusBarMode(Activity activity, boolean darkText, boolean transparent) {
        Window window = activity.getWindow();
        // A translucent-status flag would override the bar colour, and drawing system bar
        // backgrounds is what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout stable is always set and the other flags are added on top. Transparent with dark
        // text gives LAYOUT_STABLE, LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR together.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent) {
            // Fullscreen layout lets content extend under the bar, which shows through because the
            // bar colour is cleared at the same time.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The whole flag set is replaced, so a call with darkText false also drops dark icons set
        // by an earlier call.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** A bar of the given colour resource, with dark or light icons. */
    public static void setStatusBarColor(Activity activity, boolean darkText, int colorRes) {
        // Mode is applied with transparent false first so the content stays below the bar. The
        // resource colour then replaces whatever colour the window had.
        setStatusBarMode(activity, darkText, false);
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * Defaults to dark icons; setColor below does the same.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, true, colorRes);
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, true, colorRes);
    }

    /**
     * Same as the three-argument setStatusBarColor. The overload taking a boolean third argument
     * selects setStatusBarMode instead.
     */
    public static void setStatusBar(Activity activity, boolean darkText, int colorRes) {
        setStatusBarColor(activity, darkText, colorRes);
    }

    public static void setStatusBar(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setStatusBarStyle(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    /**
     * This and the following three-argument variants forward their flags unchanged, so
     * setLightMode with darkText false still gives light icons.
     */
    public static void setDarkMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setLightMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setStyle(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setStatusBarTextMode(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setDarkText(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    public static void setLightStatusBar(Activity activity, boolean darkText, boolean transparent) {
        setStatusBarMode(activity, darkText, transparent);
    }

    /** A transparent bar with dark icons, the content drawn under it. */
    public static void setTransparent(Activity activity) {
        setStatusBarMode(activity, true, true);
    }

    /**
     * This and each one-argument method below simply call setTransparent.
     */
    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void apply(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setImmersive(Activity activity) {
        setTransparent(activity);
    }

    public static void transparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void initStatusBar(Activity activity) {
        setTransparent(activity);
    }

    public static void setup(Activity activity) {
        setTransparent(activity);
    }

    public static void immerse(Activity activity) {
        setTransparent(activity);
    }

    public static void applyImmersive(Activity activity) {
        setTransparent(activity);
    }

    public static void setStatusBarTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void transparent(Activity activity) {
        setTransparent(activity);
    }
}
