/*
 * Runs offline locating from a scan snapshot. It looks up the cell cache for the snapshot's cell
 * group, builds a wifi cache from at most 30 fresh access points sorted by signal strength, and
 * resolves a location unless locOff is set. Every call then logs the outcome and writes both
 * caches back to the store before the result is filtered. In mode 8, start2 creates a training
 * task whose callback sets trainQueue asynchronously. Until that happens, and after stop, cache
 * updates run inline. correctLocation builds the same caches but hands them to CorrectionChecker
 * instead of resolving.
 */
package app.offline;

import task.TaskCallback;
import task.TaskQueue;
import task.TaskResult;
import task.TrainTask;
import core.LocationScheduler;
import location.LocationResult;
import config.AccuracyRules;
import config.AppConfig;
import config.LocatorConfig;
import cache.CellCache;
import cache.WifiCache;
import cache.WifiEntry;
import store.CacheStore;
import scan.WifiScanner;
import stats.Stats;
import sampling.Sampler;
import util.CacheKeys;
import util.LocationFormatter;
import sdkinfo.DeviceInfo;
import scan.snapshot.ScanSnapshot;
import log.Logger;
import cell.model.CellInfo;
import wifi.WifiRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OfflineLocator
{
    private AccuracyRules rules;
    private LocatorConfig settings;
    private WifiScanner wifiScanner;
    private RssiComparator rssiComparator;
    /**
     * Counts cache updates since the last store flush.
     */
    private int updateCount;

    private TrainTask trainTask;
    /**
     * Written from the task's onCreated callback, so it stays null until that runs, and stop sets
     * it back to null.
     */
    private TaskQueue trainQueue;

    public OfflineLocator(LocatorConfig items, AccuracyRules rules)
    {
        this.rssiComparator = new RssiComparator();
        this.updateCount = 0;
        this.settings = items;
        this.rules = rules;
        this.wifiScanner = new WifiScanner(items, rules);
    }


    /**
     * Builds "time;acc1;locOff;{cells};result;wifi entries;cell cache", listing only cells that
     * are both newApi and main. Any exception is logged and an empty string is returned so locate
     * can continue.
     */
    private String buildLog
            (ScanSnapshot SnapShot, LocationResult result, WifiCache cache, CellCache cellCache, int acc1, boolean locOff) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(LocationScheduler.getClock().currentUtcMillis()).append(";").append(acc1).append(";").append
                    (locOff).append(";");
            builder.append("{");
            for (CellInfo baseCellInfo : SnapShot.cells) {
                if (baseCellInfo.newApi && baseCellInfo.main) {
                    builder.append(baseCellInfo.toString());
                }
            }
            builder.append("};").append(LocationFormatter.format(result)).append(";").append(cache
                    .entries.toString ()).append(";").append(cellCache.toString());
            return builder.toString();
        } catch (Exception e) {
            Logger.logThrowable(e);
            return "";
        }
    }
    /**
     * Keeps non-null records that are younger than the configured maximum age, sorts them
     * strongest first and takes up to 30. cache.count is set to that number before ids are
     * checked. Example: 40 fresh records give count 30; if two have id -1, the list holds 28 ids
     * and 28 entries.
     */
    private String collectWifiIds(ScanSnapshot SnapShot, WifiCache cache)
    {
        StringBuilder b = new StringBuilder();
        boolean isFirst = true;
        if(SnapShot.wifis.size() > 0)
        {
            List<WifiRecord> wifis = new ArrayList<>();
            for (WifiRecord wifi : SnapShot.wifis)
            {
                if(wifi != null  )
                {
                    // Age of the scan result in seconds
                    int time = (int)((LocationScheduler.getClock().currentUtcMillis()-wifi.lastUpdateUtcMills)/1000);
                    if(time < AppConfig.getInstance().getWifiMaxAgeSeconds()) {
                        wifis.add(wifi);
                    }
                }
            }

            // Strongest signal first
            Collections.sort(wifis, rssiComparator);

            int wifiNum = Math.min(wifis.size(), 30);
            cache.count = wifiNum;
            for(int i = 0;i < wifiNum; ++i)
            {
                WifiRecord wifi = wifis.get(i);
                if(wifi != null )
                {
                    long nwifiid = CacheKeys.toWifiId(wifi.mac);
                    // A record whose MAC gives -1 is left out of the id list and the entries, but
                    // still counts in cache.count.
                    if(nwifiid != -1) {
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            b.append(',');
                        }
                        b.append(nwifiid);
                        WifiEntry wifiCache = new WifiEntry();
                        wifiCache.id = nwifiid;
                        wifiCache.mac = wifi.mac;
                        wifiCache.rssi = wifi.rssi;

                        cache.entries.put(nwifiid, wifiCache);
                    }
                }
            }
        }

        return b.toString();
    }

    /**
     * When locOff is true, a result typed "file" is dropped and counted as 100507. Otherwise a
     * kept result counts 100035 or 100036 depending on the flag. In locate, the flag passed here
     * is acc1 > 0.
     */
    private LocationResult filterResult(boolean locOff, LocationResult result)
    {
        if(result == null)
            return null;

        if(locOff && "file".equals(result.getType())) {
            Stats.count(100507);
            return null;
        }

        Stats.count(locOff ? 100035 : 100036);

        return result;
    }

    private CellCache lookupCellInfo(ScanSnapshot SnapShot)
    {
        String cellGroup = CacheKeys.toCellGroup(SnapShot);
        long cell = CacheKeys.toCellId(cellGroup);
        return CacheStore.getInstance().getCell(cellGroup, cell);
    }

    /**
     * Writes both caches back, feeds the cell to the sampler, and triggers a flush on every 21st
     * call.
     */
    private void updateCaches(CellCache cellCache, WifiCache wifiCache)
    {
        CorrectionChecker.removeCell(cellCache);
        CorrectionChecker.removeWifi(wifiCache);

        Sampler.getInstance().addCell(cellCache);

        this.updateCount++;

        // Flush the store after every 21 updates
        if(updateCount > 20) {
            CacheStore.getInstance().flush();
            updateCount = 0;
        }
    }

    private WifiCache buildWifiCache(ScanSnapshot SnapShot)
    {
        WifiCache wifiCache = new WifiCache();

        String wifiGroup = collectWifiIds(SnapShot, wifiCache);
        // The comma-separated id list is the lookup key; fillWifi fills the cache that
        // collectWifiIds has already populated.
        CacheStore.getInstance().fillWifi(wifiGroup, wifiCache);

        return wifiCache;
    }

    public LocationResult locate(ScanSnapshot SnapShot, final int acc1, boolean locOff)
    {
        try {
            CellCache cellCache = lookupCellInfo(SnapShot);

            final WifiCache wifiCache = buildWifiCache(SnapShot);

            LocationResult result = null;

            // With locOff set, nothing is resolved, but logging and cache updates still happen.
            if(!locOff) {
                result = LocationResolver.resolve(cellCache, wifiCache, acc1);
            }

            String logLine = "locoff:" + buildLog(SnapShot, result, wifiCache, cellCache, acc1, locOff);
            Logger.info("offcore", logLine);
            // The same log line is reported only when the rules enable reporting.
            if (this.rules.isReportEnabled()) {
                Stats.report(100524, logLine.getBytes());
            }

            // In mode 8 the cache update runs on the training queue once it exists
            final CellCache finalCellCache = cellCache;
            TaskQueue queue;
            // trainQueue is read once into a local variable, so a concurrent stop nulling the
            // field cannot break the post.
            if(DeviceInfo.getMode() == 8 && (queue = trainQueue) != null)
            {
                queue.post(new Runnable() {
                    @Override
                    public void run() {
                        updateCaches(finalCellCache, wifiCache);
                    }
                });
            }
            else
            {
                updateCaches(finalCellCache, wifiCache);
            }

            return filterResult(acc1 > 0, result);
        } catch (Throwable th) {
            Logger.errorThrowable("offcore", th);
            return null;
        }
    }

    /**
     * Must run before locate for mode-8 updates to be queued. The queue appears only once
     * onCreated fires.
     */
    public void start2() {
        this.wifiScanner.start();
        if(DeviceInfo.getMode() == 8)
        {
            this.trainTask = LocationScheduler.getTaskManager().createTask("offlineTrainLocatioin", 10, new TaskCallback() {
                @Override
                public void onCreated(TaskResult result) {
                    trainQueue = LocationScheduler.getTaskManager().createQueue(result, null);
                }
            });

            trainTask.start();
        }
    }



    /**
     * Only results whose accuracy is within rules.getMaxAccuracy are used. Caches are rebuilt from
     * the snapshot and checked, but no update or flush runs here.
     */
    public void correctLocation(final ScanSnapshot SnapShot, final LocationResult result, final String name)
    {
        if(result == null)
            return;

        if(this.rules != null) {
            if (result.getAccuracy() <= this.rules.getMaxAccuracy()) {

                CellCache cellCache = lookupCellInfo(SnapShot);

                final WifiCache wifiCache = buildWifiCache(SnapShot);

                final CellCache finalCellCache = cellCache;
                CorrectionChecker.applyCorrection(this.settings, finalCellCache, wifiCache, result, name);
            }
        }
    }



    /**
     * Quitting and nulling the queue makes later locate calls update their caches inline.
     */
    public void stop() {
        this.wifiScanner.stop();
        if(DeviceInfo.getMode() == 8)
        {
            if(this.trainQueue != null) {
                this.trainQueue.quit(null);
                this.trainQueue = null;
            }

            if(this.trainTask != null) {
                this.trainTask.quit();
            }
        }
    }

    public void pause() {
        this.wifiScanner.pause();
    }

    public void resume() {
        this.wifiScanner.resume();
    }


    /**
     * Sorts by RSSI in descending order, so -40 comes before -70.
     */
    private static class RssiComparator implements Comparator<WifiRecord> {
        private RssiComparator() {
        }

        @Override
        public int compare(WifiRecord wifi1, WifiRecord wifi2) {
            return Integer.compare(wifi2.rssi, wifi1.rssi);
        }
    }
}
