/*
 * Sets up Umeng push. preInit registers the key and secret and pre-initializes, and init, called
 * later per its comment, fully initializes, installs handlers and registers the device, logging
 * the token or the failure. The message handler keeps SDK defaults and only logs raw payloads. The
 * click handler parses the raw message with Gson into NotificationDTO. For bizType 1 it opens the
 * overdue screen when the extra time is not later than now, and the main business screen
 * otherwise.
 */
package push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.obvetor.zhongys.agent.activity.other.MainBusinessActivity;
import com.obvetor.zhongys.agent.activity.other.OverdueBusinessActivity;
import com.obvetor.zhongys.agent.dto.NotificationDTO;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import log.Logger;

public class PushHelper {

    /**
     * 初始化友盟推送SDK
     */
    public static void init(Context context) {
        // Passes "Umeng" as the channel and marks the device as a phone, with the same key and
        // secret that preInit used.
        UMConfigure.init(context, PushConfig.appKey, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, PushConfig.messageSecret);

        PushAgent mPushAgent = PushAgent.getInstance(context);
        // SDK resources are resolved against this fixed package name rather than the context's
        // package.
        mPushAgent.setResourcePackageName("com.obvetor.zhongys.agent");

        // Handlers are installed before register so that messages delivered after registration
        // already go through them.
        setHandlers(context);

        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new UPushRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                // The device token is the identifier the push service addresses this install by;
                // success is logged at debug level and failure at error level.
                Logger.debug("PushHelper", "deviceToken --> " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {

                // The first argument is the error code and the second its description.
                Log.e("PushHelper", "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });
    }

    /**
     * 预初始化，component初始化的的阶段需要阻塞等待初始化完成,那么这时候就可以只调用该方法,等隐私协议同意后调用init()
     */
    public static void preInit(Context context) {
        /* 设置AppKey和AppSecret */
        PushAgent.setup(context, PushConfig.appKey, PushConfig.messageSecret);

        UMConfigure.preInit(context, PushConfig.appKey, "Umeng");
    }

    /**
     * 设置消息和通知栏点击事件
     * 1、setMessageHandler用于处理透传消息
     * 2、setNotificationClickHandler用于处理通知栏消息的点击事件
     */
    private static void setHandlers(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setDisplayNotificationNumber(0);

        //消息处理
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // super runs first so the SDK's default handling stays in place and logging is
                // added on top.
                super.dealWithCustomMessage(context, msg);
                //自定义接收透传的消息
                Log.i("PushHelper", "custom receiver:" + msg.getRaw().toString());
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                //自定义接收通知栏消息
                Log.i("PushHelper", "notification receiver:" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returns the SDK's default notification unchanged.
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);


        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dismissNotification(Context context, final UMessage msg) {
                super.dismissNotification(context, msg);
                //清除通知
                Log.i("PushHelper", "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                // super.launchApp performs the default launch first, and the code below may then
                // start a further screen on top.
                super.launchApp(context, msg);
                //打开安卓应用
                Log.i("PushHelper", "click launchApp: " + msg.getRaw().toString());
                String message = msg.getRaw().toString();
                NotificationDTO notificationDTO = new Gson().fromJson(message, NotificationDTO.class);
                // Any bizType other than 1 gets only the default launch.
                if (notificationDTO.getExtra().getBizType() == 1) {
                    // State 1 means the app's task is on top. Only this branch passes no NOTICE
                    // extra; each starts its screen in a new task, as a context outside an
                    // Activity must.
                    if (ActivityUtil.getForegroundState(context, context.getPackageName()) == 1) {
                        // time is compared with System.currentTimeMillis(), so it is read as epoch
                        // milliseconds. A time equal to now already counts as overdue.
                        if (notificationDTO.getExtra().getTime() <= System.currentTimeMillis()) {
                            Intent intent = new Intent(context, OverdueBusinessActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainBusinessActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        //应用处于前台
                    } else if (ActivityUtil.getForegroundState(context, context.getPackageName()) == 2) {
                        // The branches for state 2 and for any other state are identical: both add
                        // NOTICE "1" and pick the screen by the same time rule.
                        if (notificationDTO.getExtra().getTime() <= System.currentTimeMillis()) {
                            Intent intent = new Intent(context, OverdueBusinessActivity.class);
                            intent.putExtra("NOTICE", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainBusinessActivity.class);
                            intent.putExtra("NOTICE", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        //应用处于后台
                    } else {
                        if (notificationDTO.getExtra().getTime() <= System.currentTimeMillis()) {
                            Intent intent = new Intent(context, OverdueBusinessActivity.class);
                            intent.putExtra("NOTICE", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainBusinessActivity.class);
                            intent.putExtra("NOTICE", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // Default SDK handling runs first, then bizType 1 is routed.
                super.openActivity(context, msg);
                //打开特定的activity
                Log.i("PushHelper", "click openActivity: " + msg.getRaw().toString());
                String message = msg.getRaw().toString();
                NotificationDTO notificationDTO = new Gson().fromJson(message, NotificationDTO.class);
                // Unlike launchApp, this ignores both the time and the foreground state: bizType 1
                // always opens the main business screen.
                if (notificationDTO.getExtra().getBizType() == 1) {
                    Intent intent = new Intent(context, MainBusinessActivity.class);
                    // CLEAR_TASK combined with NEW_TASK discards the existing task, so the main
                    // business screen starts as the only activity in it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

}
