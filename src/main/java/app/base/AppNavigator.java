package app.base;

import android.app.Activity;
import android.content.Context;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of one flow (registered with addActivity), closed together when the flow ends.
 */
public class AppNavigator {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void add(Activity activity) {
        addActivity(activity);
    }

    public static void register(Activity activity) {
        addActivity(activity);
    }

    public static void inject(Activity activity) {
        addActivity(activity);
    }

    public static void init(Activity activity) {
        addActivity(activity);
    }

    public static void setup(Activity activity) {
        addActivity(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every registered screen; the screens under the flow, the home screen (MainActivity registers too) among them, stay. */
    public static void finishActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing() && !(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static void finishAll() {
        finishActivities();
    }

    public static void finishAllActivities() {
        finishActivities();
    }

    /** Finishes the screen registered last. */
    public static void finishCurrentActivity() {
        if (!activities.isEmpty()) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    public static void finishCurrent() {
        finishCurrentActivity();
    }

    /** Leaves the flow back to the home screen below it. */
    public static void toHome() {
        finishActivities();
    }

    public static void exitApp() {
        finishActivities();
    }

    public static void exitApp(Context context) {
        finishActivities();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
