// Stand-in for the location SDK's Wi-Fi scan settings.
package wifi;

public class WifiScanConfig {
    public static int windowSize = 5;
}
