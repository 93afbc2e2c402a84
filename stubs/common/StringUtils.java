// Stand-in for the HTTP client library's host string helper; hands the IP-literal check to OkHttp.
package common;

import okhttp3.internal.Util;

public final class StringUtils {

  private StringUtils() {
  }

  public static boolean isIpAddress(String host) {
    return Util.verifyAsIpAddress(host);
  }
}
