// Stand-in for the Tencent face SDK (not served): Param.
package com.tencent.cloud.huiyansdkface.facelight.net.model;

/** The session's request parameters, set by the SDK's login. */
public class Param {
    private static String appId;
    private static String orderNo;
    private static String userId;
    private static String version = "1.0.0";
    private static String csrfToken;
    private static String gradeCompareType;
    private static String rolateInfo;

    public static String getAppId() { return appId; }
    public static String getOrderNo() { return orderNo; }
    public static String getUserId() { return userId; }
    public static String getVersion(boolean encrypted) { return version; }
    public static String getCsrfToken() { return csrfToken; }
    public static void setCsrfToken(String token) { csrfToken = token; }
    public static void setGradeCompareType(String type) { gradeCompareType = type; }
    public static String getRolateInfo() { return rolateInfo; }
}
