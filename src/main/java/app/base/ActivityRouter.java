/*
 * Builds and fires an explicit activity launch through a fluent chain. A static factory captures
 * the calling activity, the put and with methods fill a lazily created extras Bundle and set the
 * target class or request code, and start assembles the Intent, launches it and applies the
 * transition. The many alias methods forward to the same few setters, so a chain that mixes them
 * still shares one Intent and one Bundle. Static hooks, when set, run before and after the launch
 * and receive any failure.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityRouter {

    /**
     * Shared by every router. It is read into a local at each use, so each router sees whatever
     * hooks are set at that moment.
     */
    private static RouterHooks hooks;
    private Activity activity;
    private Class<?> targetClass;
    private Intent intent;
    /**
     * The default of -1 means a plain startActivity. Any value of 0 or higher launches for a
     * result.
     */
    private int requestCode;
    /**
     * This and exitAnim are copied from AnimDefaults when the router is built, so a later change
     * to AnimDefaults does not affect an existing router.
     */
    private int enterAnim;
    private int exitAnim;
    private Bundle extras;

    private ActivityRouter() {
        requestCode = -1;
        enterAnim = AnimDefaults.enterAnim;
        exitAnim = AnimDefaults.exitAnim;
        intent = new Intent();
    }

    /**
     * The Bundle is created on the first put. start also calls this, so a launch with no puts
     * attaches an empty Bundle.
     */
    private Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    /** For callers holding their activity as a Context (BaseActivity.context). */
    public static ActivityRouter of(Context context) {
        // The cast requires the context to really be an Activity. Otherwise a ClassCastException
        // is thrown here, outside start's catch.
        return of((Activity) context);
    }

    public static ActivityRouter of(Activity activity) {
        ActivityRouter ar = new ActivityRouter();
        ar.activity = activity;
        return ar;
    }

    public void start() {
        try {
            // Without a target class, start returns quietly, with no launch, no hooks and no log
            // entry.
            if ((intent != null) && (activity != null) && (targetClass != null)) {
                RouterHooks route = hooks;
                if (route != null) {
                    route.beforeStart(activity, targetClass);
                }
                intent.setClass(activity, targetClass);
                intent.putExtras(getExtras());
                // For example, withRequestCode(7) leads to startActivityForResult(intent, 7),
                // while the untouched default of -1 leads to startActivity.
                if (requestCode < 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
                // The override applies only when both ids are positive. With the AnimDefaults
                // value of -1, the system transition is kept.
                if (enterAnim > 0 && exitAnim > 0) {
                    activity.overridePendingTransition(enterAnim, exitAnim);
                }
                route = hooks;
                if (route != null) {
                    route.afterStart(activity, targetClass);
                }
            }
        } catch (Throwable t) {
            // Anything thrown while launching, including by the hooks, goes to onStartError, or to
            // the log when no hook is set, and is not rethrown here.
            RouterHooks route = hooks;
            if (route != null) {
                route.onStartError(activity, targetClass, t);
            } else {
                Log.e("ActivityRouter", "Could not start " + targetClass, t);
            }
        }
    }

    public ActivityRouter putBoolean(String key, boolean value) {
        this.getExtras().putBoolean(key, value);
        return this;
    }

    public ActivityRouter putDouble(String key, double value) {
        this.getExtras().putDouble(key, value);
        return this;
    }

    public ActivityRouter putInt(String key, int value) {
        this.getExtras().putInt(key, value);
        return this;
    }

    public ActivityRouter putIntegerArrayList(String key, ArrayList<Integer> value) {
        this.getExtras().putIntegerArrayList(key, value);
        return this;
    }

    public ActivityRouter putSerializable(String key, Serializable value) {
        this.getExtras().putSerializable(key, value);
        return this;
    }

    public ActivityRouter putString(String key, String value) {
        this.getExtras().putString(key, value);
        return this;
    }

    public ActivityRouter putStringArrayList(String key, ArrayList<String> value) {
        this.getExtras().putStringArrayList(key, value);
        return this;
    }

    /**
     * A negative value brings back a plain startActivity.
     */
    public ActivityRouter withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ActivityRouter withTarget(Class<?> clazz) {
        targetClass = clazz;
        return this;
    }

    public static ActivityRouter with(Activity activity) {
        return of(activity);
    }

    public ActivityRouter putString2(String key, String value) {
        return putString(key, value);
    }

    public ActivityRouter putInt2(String key, int value) {
        return putInt(key, value);
    }

    public ActivityRouter putBoolean2(String key, boolean value) {
        return putBoolean(key, value);
    }

    public ActivityRouter putDouble2(String key, double value) {
        return putDouble(key, value);
    }

    public ActivityRouter putSerializable2(String key, Serializable value) {
        return putSerializable(key, value);
    }

    public ActivityRouter putStringArrayList2(String key, ArrayList<String> value) {
        return putStringArrayList(key, value);
    }

    public ActivityRouter putArrayList(String key, ArrayList<Integer> value) {
        return putIntegerArrayList(key, value);
    }

    public ActivityRouter with(String key, String value) {
        return putString(key, value);
    }

    public ActivityRouter withString(String key, String value) {
        return putString(key, value);
    }

    public ActivityRouter withInt(String key, int value) {
        return putInt(key, value);
    }

    public ActivityRouter withClass(Class<?> clazz) {
        return withTarget(clazz);
    }

    public ActivityRouter to(Class<?> clazz) {
        return withTarget(clazz);
    }

    public void launch() {
        start();
    }

}
