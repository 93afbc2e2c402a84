/*
 * Takes Wi-Fi and Bluetooth scans and accepts two kinds of result: HD Bluetooth (subtype -8) and
 * retype "-1" with resubtype "3" (subtype -9, loc_code 6). The request interval is the smaller of
 * wifiRequestTimeout and the navigation-dependent timeout. With the defaults that is min(1000,
 * 400) = 400 while navigating and min(1000, 800) = 800 otherwise.
 */
package indoor;

import core.LocationScheduler;
import navi.NaviState;
import location.LocationResult;

public class FusionIndoorLocator extends IndoorLocator {

    public FusionIndoorLocator() {
        super();
        tag += "_fusion";
        queue.setWifiEnabled(true);
        queue.setBluetoothEnabled(true);
        // The scan interval and the scan timeout both take wifiScanTimeout.
        queue.setWifiScanInterval(wifiScanTimeout);
        queue.setWifiScanTimeout(wifiScanTimeout);
        queue.setRequestInterval(NaviState.isNavigating() ? Math.min(wifiRequestTimeout, naviTimeout) : Math.min(wifiRequestTimeout, unnaTimeout));
    }

    @Override
    void onTick() {
        int timeout = NaviState.isNavigating() ? Math.min(wifiRequestTimeout, naviTimeout) : Math.min(wifiRequestTimeout, unnaTimeout);
        queue.setRequestInterval(timeout);
        LocationScheduler.getInstance().unregister(queue);
        LocationScheduler.getInstance().register(queue, false, LocationScheduler.getLooper());
    }

    @Override
    boolean acceptLocation(LocationResult location) {
        // Checked first, so a result matching both rules gets -8 and no loc_code from this method.
        if (location != null && location.isHDBluetoothLocation()) {
            location.setSubType(-8);
            return true;
        }
        if (location != null
                && "-1".equals(location.getRetype())
                && "3".equals(location.getResubtype())) {
            location.setSubType(-9);
            location.putOptAttr("loc_code", Integer.parseInt("6"));
            return true;
        }
        return false;
    }

}
