/*
 * Keeps one shared, newest-first list of network fixes capped at mMaxCacheSize, and separately
 * holds the latest GPS fix until it is picked up. add() sends a LocationResult of type 4 through
 * the duplicate and 4-second spacing checks; if it passes, it is inserted at index 0 and the tail
 * is trimmed. getRecentLocations and getLastGpsLoc both consume what they return. The private
 * helpers are reached only from synchronized methods.
 */
package location.cache;

import com.amap.location.support.bean.location.AmapLocation;

import core.LocationScheduler;
import location.LocationResult;

import java.util.ArrayList;
import java.util.List;

public class LocationCache extends ArrayList<AmapLocation> {

    private static LocationCache instance;

    private int mMaxCacheSize = 5;

    private AmapLocation mLastAmapLoc = null;
    /**
     * Seeded with the current time in the constructor, so every fix offered in the first 4000 ms
     * after creation is rejected.
     */
    private long mLastAddLocTime = 0;
    private AmapLocation mLastGps;

    private LocationCache() {
        super(5);
        mLastAddLocTime = LocationScheduler.getInstance().getCurrentTime();
    }

    public static synchronized LocationCache getInstance() {
        if (instance == null) {
            instance = new LocationCache();
        }

        return instance;
    }

    /**
     * The duplicate check runs first and does not move mLastAddLocTime; only an accepted fix does.
     * Example: last accepted at 10000, offered at 13500 gives 3500 < 4000 and is refused; at 14000
     * it is taken and the time becomes 14000.
     */
    private boolean isAcceptable(AmapLocation amapLocation) {
        // 检查是否与上次缓存位置相同
        if (isSameAsLast(amapLocation)) {
            return false;
        }

        // 检查距离上次缓存是否超过4s
        long now = LocationScheduler.getInstance().getCurrentTime();
        if ((now - mLastAddLocTime) < 4000){
            return false;
        } else {
            mLastAddLocTime = now;
            return true;
        }
    }

    private boolean addLocation(AmapLocation amapLocation) {
        if (isAcceptable(amapLocation)) {
            super.add(0, amapLocation);
            trimTo(mMaxCacheSize);
            mLastAmapLoc = amapLocation;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares coordinates truncated to 1e-7 degree, so 39.90873215 and 39.90873219 both give
     * 399087321 and count as the same; 180 * 10^7 still fits in an int.
     */
    private boolean isSameAsLast(AmapLocation amapLocation) {
        boolean isSame = false;
        if (mLastAmapLoc != null && amapLocation != null) {
            int oldLat = (int)(mLastAmapLoc.getLatitude() * 10000000);
            int oldLon = (int)(mLastAmapLoc.getLongitude() * 10000000);
            int newLat = (int)(amapLocation.getLatitude() * 10000000);
            int newLon = (int)(amapLocation.getLongitude() * 10000000);
            if (oldLat == newLat && oldLon == newLon) {
                isSame = true;
            }
        }

        return isSame;
    }

    private synchronized void trimTo(int newSize) {
        if (newSize < 0) {
            return;
        }
        int size = size();
        if (size > newSize) {
            // Removes from the tail down to index newSize, e.g. size 7 and newSize 5 drops indexes
            // 6 and 5.
            for (int i = size - 1; i >= 0; --i) {
                if (i > newSize - 1) {
                    this.remove(i);
                } else {
                    break;
                }
            }
        }
    }

    @Override
    public synchronized boolean add(AmapLocation location) {
        // A LocationResult of any other type, even one with provider "gps", is neither cached nor
        // kept as mLastGps; the result is false unless a copy is accepted.
        if (location instanceof LocationResult) { // 保存网络位置
            LocationResult result = (LocationResult) location;
            if (result.getLocType() == 4){
                // Caches a fresh object holding only these fields, so later changes to the
                // caller's object do not reach the cache.
                LocationResult cacheResult = new LocationResult();
                cacheResult.setProvider(location.getProvider());
                cacheResult.setLocationUtcTime(location.getLocationUtcTime());
                cacheResult.setLongitude(location.getLongitude());
                cacheResult.setLatitude(location.getLatitude());
                cacheResult.setAccuracy(location.getAccuracy());

                cacheResult.setRetype("1");

                return addLocation(cacheResult);
            }
        } else if (location != null && "gps".equals(location.getProvider())) { // 保存GPS
            mLastGps = location;
        }

        return false;
    }

    /**
     * Returns a copy only if the fix is at most 3000 ms old, speed times 3.6 is at most 50 (14
     * gives 50.4 and fails) and accuracy is at most 20; a refused fix stays stored for the next
     * call.
     */
    public synchronized AmapLocation getLastGpsLoc() {
        if (!AmapLocation.isLocationCorrect(mLastGps))
            return null;

        long now = LocationScheduler.getInstance().getCurrentTime();
        if (now - mLastGps.getLocationUtcTime() > 3000)
            return null;

        if (mLastGps.getSpeed() * 3.6F > 50.0F)
            return null;

        if (mLastGps.getAccuracy() > 20.0)
            return null;

        AmapLocation gps = new AmapLocation(mLastGps);
        mLastGps = null;
        return gps;
    }

    /**
     * Takes up to count entries from the head, newest first, removing each; a count of zero or
     * less returns an empty list and leaves the cache intact.
     */
    public synchronized List<AmapLocation> getRecentLocations(int count) {
        int i = 0;
        List<AmapLocation> recentLocs = new ArrayList<AmapLocation>();
        while (size() > 0) {
            AmapLocation recentLoc = get(0);
            if (i < count) {
                recentLocs.add(recentLoc);
                i ++;
                remove(recentLoc);
            } else {
                break;
            }
        }

        return recentLocs;
    }

    /**
     * Zero empties the cache and causes every later accepted fix to be trimmed away at once.
     */
    public synchronized void setCacheSize(int size) {
        if (size < 0) {
            return;
        }
        if (size != mMaxCacheSize) {
            mMaxCacheSize = size;
            trimTo(mMaxCacheSize);
        }
    }
}
