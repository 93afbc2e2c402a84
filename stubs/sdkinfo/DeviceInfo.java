// Stand-in for the location SDK's device and product settings (also imported as device.DeviceInfo).
package sdkinfo;

import devinfo.DeviceInfoProvider;

public class DeviceInfo {
    private static String sdkVersion;
    private static String packageName;
    private static String versionName;
    private static String versionCode;
    private static String osVersion;
    private static byte coordType;
    private static String productId;
    private static String subProductId;
    private static String userId;
    private static String identify;
    private static String appKey;
    private static String authKey;
    private static DeviceInfoProvider provider;
    private static int mode;

    public static void setSdkVersion(String v) { sdkVersion = v; }
    public static void setPackageName(String v) { packageName = v; }
    public static void setVersionName(String v) { versionName = v; }
    public static void setVersionCode(String v) { versionCode = v; }
    public static void setOsVersion(String v) { osVersion = v; }
    public static void setCoordType(byte v) { coordType = v; }
    public static void setProductId(String v) { productId = v; }
    public static void setSubProductId(String v) { subProductId = v; }
    public static void setUserId(String v) { userId = v; }
    public static void setIdentify(String v) { identify = v; }
    public static void setAppKey(String v) { appKey = v; }
    public static void setAuthKey(String v) { authKey = v; }
    public static void setDeviceInfoProvider(DeviceInfoProvider p) { provider = p; }

    /** The locator mode; 8 is the training mode. */
    public static int getMode() { return mode; }
}
