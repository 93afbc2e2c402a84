/*
 * Reports whether this call came less than 800 ms after the previous one, using one static
 * timestamp for every caller.
 */
package app.util;

//按钮快速点击监测类
public class ClickGuard {
    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime < 800000 / 1000L;
        // The timestamp is updated even on a fast click, so steady rapid tapping keeps returning
        // true.
        lastClickTime = time;
        return flag;
    }
}
