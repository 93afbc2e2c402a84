/*
 * Base for indoor location providers. It reads its timings from the "indoorconfig" JSON, owns a
 * LocationQueue fed by LocationScheduler, and holds a navigation callback that calls onTick; start
 * registers both and stop unregisters both. Each queued result must pass isFiltered and then the
 * subclass's acceptLocation. Accepted results are wrapped, tagged with provider "indoor", given
 * GCJ-02 coordinates as optional attributes, and dispatched.
 */
package indoor;

import com.amap.location.support.bean.location.AmapLocation;

import org.json.JSONObject;

import core.LocationScheduler;
import wifi.WifiScanConfig;
import navi.NaviState;
import navi.PeriodicCallback;
import provider.LocationProvider;
import queue.LocationQueue;
import location.LocationResult;
import log.Logger;
import config.ConfigManager;
import coord.CoordinateConverter;
import scan.snapshot.ScanSnapshot;
import stats.Stats;

public abstract class IndoorLocator extends LocationProvider {

    /**
     * Subclass constructors append a suffix after super() returns; it is used only as the log tag.
     */
    protected String tag = "amap_indoor";

    protected final int naviTimeout;
    protected final int unnaTimeout;
    protected final int wifiRequestTimeout;
    protected final int wifiScanTimeout;
    protected final String wifiSortMode;

    /**
     * Asks only for mask 4 and acts only on state 4; any other state is ignored.
     */
    private PeriodicCallback callback = new PeriodicCallback() {
        @Override
        public long getEventMask() {
            return 4;
        }

        @Override
        public void onEvent(int state) {
            switch (state) {
                case 4:
                    onTick();
                    break;
            }
        }
    };

    /**
     * A filtered result is counted under 102141, the same id reportLocation uses for a rejected
     * one, so that counter mixes both outcomes.
     */
    protected LocationQueue queue = new LocationQueue(1024) {
        @Override
        public void onLocation(LocationResult location, ScanSnapshot snapshot) {
            if (!IndoorLocator.this.isFiltered(location)) {
                reportLocation(location);
            } else {
                Stats.count(102141);
            }
        }
    };

    /**
     * Field initializers have already built queue and callback by now, so subclasses can configure
     * queue right after super(). Defaults: 400, 800, 1000, 1000, "rssi" and window 5. windowSize
     * is static, so building any locator overwrites the shared value.
     */
    public IndoorLocator() {
        JSONObject config = ConfigManager.getInstance().getJsonObject("indoorconfig", new JSONObject());
        naviTimeout = config.optInt("bl_navi_ter", 400);
        unnaTimeout = config.optInt("bl_unna_ter", 800);
        wifiRequestTimeout = config.optInt("wi_req_ter", 1000);
        wifiScanTimeout = config.optInt("wi_scan_ter", 1000);
        wifiSortMode = config.optString("wifi_sort_str", "rssi");
        WifiScanConfig.windowSize = config.optInt("wifi_window", 5);
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isRunning() {
        return isStarted();
    }

    @Override
    public void start() {
        Logger.verbose(tag, "req amap indoor");
        NaviState.register(callback);
        LocationScheduler.getInstance().register(queue, false, LocationScheduler.getLooper());
    }

    @Override
    public void stop() {
        Logger.verbose(tag, "remove amap indoor");
        NaviState.unregister(callback);
        LocationScheduler.getInstance().unregister(queue);
    }

    abstract void onTick();

    abstract boolean acceptLocation(LocationResult location);

    /**
     * statsId starts as the rejection id and switches to 102140 only on acceptance, so each call
     * counts exactly one of the two, plus 100207 when accepted. acceptLocation runs first, so it
     * can set subtype and loc_code before the result is wrapped.
     */
    public void reportLocation(LocationResult location) {
        int statsId = 102141;
        if (acceptLocation(location)) {
            AmapLocation amapLocation = new AmapLocation(location);
            amapLocation.setProvider("indoor");
            // Longitude is passed first; the result is read back as [lng, lat], index 1 going to
            // gcjlat and index 0 to gcjlng.
            double[] gcjInfo = CoordinateConverter.toGcj02(amapLocation.getLongitude(), amapLocation.getLatitude());
            amapLocation.putOptAttr("hasgcj", Boolean.TRUE);
            amapLocation.putOptAttr("gcjlat", gcjInfo[1]);
            amapLocation.putOptAttr("gcjlng", gcjInfo[0]);
            dispatchLocation(amapLocation);
            Stats.count(100207);
            statsId = 102140;
        }
        Stats.count(statsId);
    }

}
