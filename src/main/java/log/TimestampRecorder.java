/*
 * Clearing is one-way: cleared is never reset, so after clear() every later record call returns at
 * once and the map stays empty. Failures in either method are caught and passed to
 * Logger.logThrowable.
 */
package log;

import core.LocationScheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records the first time seen for each key until cleared.
 */

public class TimestampRecorder {
    private static final TimestampRecorder INSTANCE = new TimestampRecorder();

    private Map<String, Long> timestamps = new ConcurrentHashMap<String, Long>();
    private volatile boolean cleared;

    public static TimestampRecorder getInstance() {
        return INSTANCE;
    }

    public void clear() {
        try {
            timestamps.clear();
        } catch (Exception ignored) {
            Logger.logThrowable(ignored);
        }
        cleared = true;
    }

    public boolean isCleared() {
        return cleared;
    }

    /**
     * Only the first timestamp for a provider is kept; a null provider makes ConcurrentHashMap
     * throw, which lands in the catch.
     */
    public void record(String provider) {
        if (cleared) {
            return;
        }
        try {
            Long timestamp = timestamps.get(provider);
            if (timestamp == null) {
                timestamps.put(provider, LocationScheduler.getInstance().getTimestamp());
            }
        } catch (Exception ignored) {
            Logger.logThrowable(ignored);
        }
    }
}
