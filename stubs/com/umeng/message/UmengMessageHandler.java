// Stand-in for Umeng push's message handler (com.umeng:push): shows a notification message from its raw body.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengMessageHandler {
    static final String CHANNEL_ID = "push";

    /**
     * A pass-through (custom) message is the app's own business; nothing is shown for it.
     */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification != null) {
            manager(context).notify(notificationId(msg), notification);
        }
    }

    /**
     * Title and text from the message's body.
     */
    public Notification getNotification(Context context, UMessage msg) {
        JSONObject body = msg.getRaw().optJSONObject("body");
        if (body == null) {
            return null;
        }
        manager(context).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "push", NotificationManager.IMPORTANCE_DEFAULT));
        int icon = context.getApplicationInfo().icon;
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(body.optString("title"))
                .setContentText(body.optString("text"))
                .setAutoCancel(true)
                .build();
    }

    static int notificationId(UMessage msg) {
        return msg.getRaw().optString("msg_id").hashCode();
    }

    static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
