/*
 * Thin wrapper that forwards to StatusBarUtils.applyStatusBarStyle with the same activity and
 * flag.
 */
package app.util;

import android.app.Activity;

/**
 *用于二次封装StatusBarUtils
 */
public class StatusBarHelper2 {

    /**
     * 设置状态栏样式
     */
    public static void setDarkStatusBar(Activity activity, boolean isDarkMode) {
        StatusBarUtils.applyStatusBarStyle(activity, isDarkMode);
    }
}
