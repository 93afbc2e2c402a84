/*
 * Asks ActivityManager whether a package or an activity appears among the running tasks or
 * processes. getForegroundState returns 1 when the package owns the top activity of the first
 * task. It returns 2 when the package tops a later task within the first 20, and 0 otherwise.
 * isActivityRunning compares the base activity of up to 10 tasks against the resolved component.
 * isProcessRunning scans process names for an exact match with the package.
 */
package push;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ActivityUtil {
    /**
     * 获取应用程序状态
     *
     * @param packageName 应用程序包名
     */
    public static int getForegroundState(Context context, String packageName) {
        int INBACK = 0;   //后台
        int INFRONT = 1;    //前台
        int INRUN = 2;    //后台运行

        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> rti = mActivityManager.getRunningTasks(20);
        // getRunningTasks lists the most recent task first. So with tasks [other app, this app],
        // index 0 fails and the loop below returns 2.
        if (!rti.isEmpty() && rti.get(0).topActivity.getPackageName().equals(packageName)) {// 应用程序位于堆栈的顶层
            return INFRONT;
        } else {
            for (ActivityManager.RunningTaskInfo appProcess : rti) {
                if (appProcess.topActivity.getPackageName().equals(packageName)) {// 应用程序位于其他任务栈中
                    return INRUN;
                }
            }
            return INBACK;
        }
    }

    /**
     * 判断某个界面(Activity)是否已启动
     */
    public static boolean isActivityRunning(Context context, Class<?> className) {
        Intent intent = new Intent(context, className);
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        boolean flag = false;
        // If the class doesn't resolve to a component, the method returns false without querying
        // tasks.
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                // Only a task's base activity counts; an activity pushed on top of another base
                // isn't found.
                if (taskInfo.baseActivity.equals(cmpName)) { // 说明它已经启动了
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 判断app进程是否存活
     */
    public static boolean isProcessRunning(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            // The name must equal the package exactly, so a secondary process such as "pkg:push"
            // doesn't match. The loop keeps scanning after a hit, but the result is the same.
            if (info.processName.equals(packageName)) {
                isAppRunning = true;
            }
        }
        return isAppRunning;
    }

}
