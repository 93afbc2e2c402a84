// Stand-in for Umeng push's notification-click handler (com.umeng:push): the default actions of a tapped notification.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotificationClickHandler {

    public void dismissNotification(Context context, UMessage msg) {
        UmengMessageHandler.manager(context).cancel(UmengMessageHandler.notificationId(msg));
    }

    /**
     * Opens the app at its launcher activity.
     */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the activity the message's body names, if it names one.
     */
    public void openActivity(Context context, UMessage msg) {
        JSONObject body = msg.getRaw().optJSONObject("body");
        String activity = body == null ? "" : body.optString("activity");
        if (!activity.isEmpty()) {
            Intent intent = new Intent().setClassName(context, activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
