/*
 * Registers two high-importance notification channels, "chat" and "other", on Android 8.0 and
 * later, and can cancel all notifications. Each channel creation overwrites the two static fields,
 * so after setup they hold the "other" channel and the system manager. cancelNotifications uses
 * that manager and then clears both fields. Until channels have been created, or after a cancel,
 * it does nothing.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class NotificationChannels {

    private static NotificationChannel notificationChannel;
    private static NotificationManager notificationManager;

    public static void cancelNotifications() {
        // The manager is set only in createChannel, so this check is false on versions below
        // Android 8.0.
        if (notificationManager != null) {
            notificationManager.cancelAll();
            notificationChannel = null;
            notificationManager = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void createChannel(Context context, String channelId, String channelName, int importance) {
        // Settings for both channels: no app badge, a blue light, no vibration, full content on
        // the lock screen, and permission to bypass Do Not Disturb.
        notificationChannel = new NotificationChannel(channelId, channelName, importance);
        notificationChannel.setShowBadge(false);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(false);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setBypassDnd(true);

        notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel again with an existing id updates the name but keeps the settings the
        // user has already changed.
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static void createNotificationChannels(Context context) {
        // Notification channels exist only from API 26, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context, "chat", "新消息通知", NotificationManager.IMPORTANCE_HIGH);
            createChannel(context, "other", "其他通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }
}
