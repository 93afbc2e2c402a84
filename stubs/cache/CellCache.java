// Stand-in for the location SDK's offline cell cache entry (coordinates kept encoded, as microdegrees).
package cache;

import location.LocationResult;

public class CellCache {
    public String key = "";
    public long cellId = -1;
    public boolean hit;
    public int confidence;
    public int longitude;
    public int latitude;
    public int accuracy;
    public LocationResult result;

    @Override
    public String toString() {
        return "CellCache{key=" + key + ", hit=" + hit + ", confidence=" + confidence + ", longitude=" + longitude
                + ", latitude=" + latitude + ", accuracy=" + accuracy + '}';
    }
}
