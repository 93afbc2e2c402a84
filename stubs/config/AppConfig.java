// Stand-in for the location SDK's application settings.
package config;

public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public int getWifiMaxAgeSeconds() {
        return 30;
    }
}
