/*
 * Holds the push app key and message secret that PushHelper passes to the SDK.
 */
package push;

/**
 * 推送相关配置
 */
public class PushConfig {

    public static final String appKey = "YOUR_UMENG_APP_KEY";
    public static final String messageSecret = "YOUR_UMENG_MESSAGE_SECRET";
}
