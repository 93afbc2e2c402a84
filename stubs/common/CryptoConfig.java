// Stand-in for the Tencent face SDK (not served): CryptoConfig.
package common;

public class CryptoConfig {
    private static boolean enabled = true;

    public static boolean isEnabled() { return enabled; }
}
