// Stand-in for the location SDK's offline Wi-Fi lookup: the scanned ids and their cached entries.
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import location.LocationResult;

public class WifiCache {
    public StringBuilder keys = new StringBuilder();
    public int count;
    public int hitCount;
    public Map<Long, WifiEntry> entries = new LinkedHashMap<>();
    public LocationResult result;
}
