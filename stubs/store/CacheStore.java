// Stand-in for the location SDK's offline cache database, kept in memory.
package store;

import java.util.HashMap;
import java.util.Map;

import cache.CellCache;
import cache.WifiCache;
import cache.WifiEntry;

public class CacheStore {

    private static final CacheStore INSTANCE = new CacheStore();

    private final Map<String, CellCache> cells = new HashMap<>();
    private final Map<Long, WifiEntry> wifis = new HashMap<>();

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    /** The stored entry of the cell group, or a fresh miss carrying the group key. */
    public synchronized CellCache getCell(String cellGroup, long cellId) {
        CellCache stored = cells.get(cellGroup);
        if (stored != null) {
            return stored;
        }
        CellCache miss = new CellCache();
        miss.key = cellGroup;
        miss.cellId = cellId;
        return miss;
    }

    /** Marks the scanned ids of the group as hits where the store holds them. */
    public synchronized void fillWifi(String wifiGroup, WifiCache cache) {
        cache.keys.setLength(0);
        cache.keys.append(wifiGroup);
        for (Map.Entry<Long, WifiEntry> e : cache.entries.entrySet()) {
            WifiEntry stored = wifis.get(e.getKey());
            if (stored != null) {
                WifiEntry scanned = e.getValue();
                scanned.hit = true;
                scanned.confidence = stored.confidence;
                scanned.longitude = stored.longitude;
                scanned.latitude = stored.latitude;
                scanned.accuracy = stored.accuracy;
                cache.hitCount++;
            }
        }
    }

    public synchronized void invalidateCell(CellCache cellCache) {
        cells.remove(cellCache.key);
    }

    public synchronized void invalidateWifi(WifiEntry entry) {
        wifis.remove(entry.id);
    }

    public synchronized void updateCell(CellCache cellCache) {
        if (cellCache.hit) {
            cells.put(cellCache.key, cellCache);
        }
    }

    public synchronized void updateWifi(WifiCache wifiCache) {
        for (WifiEntry entry : wifiCache.entries.values()) {
            if (entry.hit) {
                wifis.put(entry.id, entry);
            }
        }
    }

    /** Nothing to write: the store lives in memory only. */
    public void flush() {
    }
}
