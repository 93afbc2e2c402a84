// Stand-in for the location SDK's request queue of a provider: scan and request settings, and the fix callback.
package queue;

import location.LocationResult;
import scan.snapshot.ScanSnapshot;

public abstract class LocationQueue {
    private final int capacity;
    private boolean wifiEnabled;
    private boolean bluetoothEnabled;
    private boolean sortByAge;
    private int requestInterval;
    private int wifiScanInterval;
    private int wifiScanTimeout;

    public LocationQueue(int capacity) {
        this.capacity = capacity;
    }

    public abstract void onLocation(LocationResult location, ScanSnapshot snapshot);

    public void setWifiEnabled(boolean on) { wifiEnabled = on; }
    public void setBluetoothEnabled(boolean on) { bluetoothEnabled = on; }
    public void setSortByAge(boolean on) { sortByAge = on; }
    public void setRequestInterval(int millis) { requestInterval = millis; }
    public void setWifiScanInterval(int millis) { wifiScanInterval = millis; }
    public void setWifiScanTimeout(int millis) { wifiScanTimeout = millis; }

    public int getRequestInterval() {
        return requestInterval;
    }
}
