// Stand-in for the location SDK's offline cache entry of one Wi-Fi access point.
package cache;

public class WifiEntry {
    public long id;
    public String mac;
    public int rssi;
    public boolean hit;
    public int confidence;
    public int longitude;
    public int latitude;
    public int accuracy;

    @Override
    public String toString() {
        return "WifiEntry{id=" + id + ", mac=" + mac + ", rssi=" + rssi + ", hit=" + hit + ", confidence=" + confidence + '}';
    }
}
