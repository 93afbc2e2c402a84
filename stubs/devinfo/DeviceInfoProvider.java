// Stand-in for the location SDK's device information provider.
package devinfo;

public class DeviceInfoProvider {
    private final Settings settings;

    public DeviceInfoProvider(Settings settings) {
        this.settings = settings;
    }

    public static class Settings {
    }
}
