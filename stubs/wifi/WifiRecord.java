// Stand-in for the location SDK's scanned Wi-Fi access point record.
package wifi;

import java.io.Serializable;

public class WifiRecord implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    public String mac;
    public int rssi;
    public long lastUpdateUtcMills;

    @Override
    public WifiRecord clone() {
        WifiRecord w = new WifiRecord();
        w.mac = mac;
        w.rssi = rssi;
        w.lastUpdateUtcMills = lastUpdateUtcMills;
        return w;
    }

    @Override
    public String toString() {
        return "AmapWifi{mac=" + mac + ", rssi=" + rssi + ", lastUpdateUtcMills=" + lastUpdateUtcMills + '}';
    }
}
