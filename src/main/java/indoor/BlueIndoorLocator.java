/*
 * Indoor variant that takes both Wi-Fi and Bluetooth scans and keeps only results flagged as HD
 * Bluetooth, marking them with subtype -8 and loc_code 3. The request interval follows navigation
 * state: naviTimeout while navigating, unnaTimeout otherwise.
 */
package indoor;

import core.LocationScheduler;
import navi.NaviState;
import location.LocationResult;

public class BlueIndoorLocator extends IndoorLocator {

    public BlueIndoorLocator() {
        super();
        tag += "_blue";
        queue.setWifiEnabled(true);
        queue.setBluetoothEnabled(true);
        queue.setRequestInterval(NaviState.isNavigating() ? naviTimeout : unnaTimeout);
    }

    @Override
    public void onTick() {
        int timeout = NaviState.isNavigating() ? naviTimeout : unnaTimeout;
        queue.setRequestInterval(timeout);
        // The queue is unregistered before it is registered again with the same arguments start
        // uses, so it is not registered twice.
        LocationScheduler.getInstance().unregister(queue);
        LocationScheduler.getInstance().register(queue, false, LocationScheduler.getLooper());
    }

    @Override
    boolean acceptLocation(LocationResult location) {
        if (location != null && location.isHDBluetoothLocation()) {
            location.setSubType(-8);
            // parseInt turns "3" into the int 3, so loc_code is stored as an Integer, not a
            // String.
            location.putOptAttr("loc_code", Integer.parseInt("3"));
            return true;
        }
        return false;
    }

}
