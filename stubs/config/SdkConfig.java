// Stand-in for the location SDK's start settings; empty values, since no location server is configured.
package config;

public class SdkConfig {
    public boolean useWgs84;
    public String productId = "";
    public String subProductId = "";
    public String userId = "";
    public String identify = "";
    public String appKey = "";
    public String postUrl = "";
    public String crashPrintPostUrl = "";
}
