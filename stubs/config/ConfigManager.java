// Stand-in for the location SDK's cloud configuration: named JSON sections, none received here.
package config;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<String, JSONObject> sections = new HashMap<>();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public JSONObject getJsonObject(String name, JSONObject defaultValue) {
        JSONObject section = sections.get(name);
        return section != null ? section : defaultValue;
    }
}
