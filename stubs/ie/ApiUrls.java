// Stand-in for the Tencent face SDK (not served): ApiUrls.
package ie;

import common.UrlConfig;

/** The will resource endpoint of the face cloud. */
public class ApiUrls {
    public static String getBaseUrl() { return UrlConfig.baseUrl(); }

    public static String getPath(boolean encrypted) {
        return encrypted ? "/api/v2/getWillResEn" : "/api/v2/getWillRes";
    }
}
