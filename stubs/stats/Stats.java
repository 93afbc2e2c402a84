// Stand-in for the location SDK's statistics reporter: counts events and keeps the last report of each id.
package stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Stats {

    private static final Map<Integer, Integer> COUNTS = new ConcurrentHashMap<>();
    private static final Map<Integer, byte[]> REPORTS = new ConcurrentHashMap<>();

    public static void count(int id) {
        COUNTS.merge(id, 1, Integer::sum);
    }

    public static void report(int id, byte[] data) {
        REPORTS.put(id, data);
    }

    public static int getCount(int id) {
        Integer c = COUNTS.get(id);
        return c == null ? 0 : c;
    }
}
