/*
 * Wi-Fi-only variant with Bluetooth disabled and a fixed request interval of wifiRequestTimeout.
 * Its empty onTick means navigation changes never alter the interval. It accepts only results with
 * retype "-1" and resubtype "3", marking them with subtype -9 and loc_code 5.
 */
package indoor;

import location.LocationResult;

public class WifiIndoorLocator extends IndoorLocator {

    public WifiIndoorLocator() {
        super();
        tag += "_wifi";
        // Any value other than "age", including the "rssi" default, turns age sorting off.
        queue.setSortByAge(wifiSortMode.equals("age"));
        queue.setWifiEnabled(true);
        queue.setBluetoothEnabled(false);
        queue.setWifiScanInterval(wifiScanTimeout);
        queue.setWifiScanTimeout(wifiScanTimeout);
        queue.setRequestInterval(wifiRequestTimeout);
    }

    @Override
    void onTick() {

    }

    @Override
    boolean acceptLocation(LocationResult location) {
        if (location != null
                && "-1".equals(location.getRetype())
                && "3".equals(location.getResubtype())) {
            location.setSubType(-9);
            location.putOptAttr("loc_code", Integer.parseInt("5"));
            return true;
        }
        return false;
    }

}
