// Stand-in for the Tencent face SDK (not served): UrlConfig.
package common;

import lf.RequestClient;

/** Where the face cloud is; the SDK's login sets it. */
public class UrlConfig {
    private static final RequestClient CLIENT = new RequestClient();
    private static String baseUrl = "";

    public static RequestClient domain() { return CLIENT; }

    public static String baseUrl() { return baseUrl; }

    public static void setBaseUrl(String url) { baseUrl = url; }

    public static String asrResultPath(boolean encrypted) { return encrypted ? "/api/v2/willCompareEn" : "/api/v2/willCompare"; }

    public static String loginPath(boolean encrypted) { return encrypted ? "/api/v2/loginEn" : "/api/v2/login"; }

    public static String uploadWillVideoPath() { return "/api/v2/uploadWillVideo"; }
}
