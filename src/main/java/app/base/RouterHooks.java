/*
 * Static callbacks that ActivityRouter.start runs around a launch. onStartError receives anything
 * thrown, including errors from beforeStart or afterStart.
 */
package app.base;

import android.app.Activity;

public interface RouterHooks {

    void beforeStart(Activity activity, Class<?> targetClass);

    void afterStart(Activity activity, Class<?> targetClazz);

    void onStartError(Activity activity, Class<?> targetClazz, Throwable t);

}
