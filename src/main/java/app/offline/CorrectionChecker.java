/*
 * Checks cached cell and wifi positions against a location result marked correct, and invalidates
 * any cache entry whose position is too far from it. Each stored coordinate is decoded by the
 * offline engine, divided by 1E6, and passed through transformCoord, which converts it only when
 * config.coordType is 4. An entry is dropped when its distance to the result exceeds the sum of
 * the two accuracies. Each dropped cell, and the dropped wifi entries as one batch, are reported
 * to Stats under code 100038. removeCell and removeWifi only pass cache objects on to the store's
 * update methods.
 */
package app.offline;

import config.LocatorConfig;
import cache.CellCache;
import cache.WifiCache;
import cache.WifiEntry;
import location.LocationResult;
import core.LocationScheduler;
import store.CacheStore;
import stats.Stats;
import util.LocationFormatter;

import java.util.ArrayList;

class CorrectionChecker
{
    /**
     * Returns the input unchanged unless coordType is 4. In that case it returns a new result
     * holding only the transformed latitude and longitude; accuracy is not carried over. It
     * returns null when no transform is configured or the transform gives back fewer than two
     * values, and callers skip the entry on null.
     */
    private static LocationResult transformCoord(final LocatorConfig config, final LocationResult rawResult)
    {
        if(rawResult == null)
            return rawResult;

        if(config.coordType == 4)
        {
            LocatorConfig.CoordTransform coordTransform = config.coordTransform;
            if (coordTransform != null) {
                // The transform takes and returns coordinates in latitude, longitude order.
                double[] p = {rawResult.getLatitude(), rawResult.getLongitude()};
                p = coordTransform.transform(p);
                if (p != null && p.length >= 2) {
                    final LocationResult result = new LocationResult();
                    result.setLatitude(p[0]);
                    result.setLongitude(p[1]);
                    return result;
                }
            }

            return null;
        }

        return rawResult;
    }

    /**
     * Does nothing unless result is present and isCorrect. Only cached entries that were hit with
     * confidence above 60 are checked. Example: result accuracy 30, cell accuracy 500, distance
     * 600; 600 > 530, so the cell is invalidated and reported.
     */
    public static void applyCorrection
            (final LocatorConfig config, final CellCache cellCache, final WifiCache wifiCache, final LocationResult result, final String sourceCls)
    {
        if(result != null && result.isCorrect())
        {
            // Invalidate the cached cell when it lies too far from the reference location
            if(cellCache.hit && cellCache.confidence > 60)
            {
                try {
                    // The stored values are encoded, so they must go through decodeCoord and be
                    // divided by 1E6 before distanceTo can compare them.
                    double longtitude = LocationScheduler.getOfflineEngine().decodeCoord(cellCache.longitude) / 1E6;
                    double latitude = LocationScheduler.getOfflineEngine().decodeCoord(cellCache.latitude) / 1E6;
                    final LocationResult coordResult = new LocationResult();
                    coordResult.setLongitude(longtitude);
                    coordResult.setLatitude(latitude);
                    coordResult.setAccuracy(cellCache.accuracy);

                    final LocationResult rawResult = transformCoord(config, coordResult);
                    if(rawResult != null) {
                        double distance = result.distanceTo(rawResult);
                        // The tolerance is the sum of both accuracies, so a large uncertainty on
                        // either side keeps the entry.
                        if(distance > result.getAccuracy()+cellCache.accuracy) {
                            CacheStore.getInstance().invalidateCell(cellCache);
                            String logString = "cellCorrect: ";
                            logString += sourceCls + "," + LocationFormatter.format(result) + "," + distance + "," + cellCache.toString();
                            Stats.report(100038, logString.getBytes());
                        }
                    }
                } catch (Exception e) {

                }
            }


            // Kept in step with each other: index i of distances belongs to lstCorrectWifis at
            // index i.
            ArrayList<WifiEntry> lstCorrectWifis = new ArrayList<WifiEntry>();
            ArrayList<Double> distances = new ArrayList<Double>();
            for (WifiEntry wifiEntry : wifiCache.entries.values()) {
                if (wifiEntry.hit && wifiEntry.confidence > 60)
                {
                    try {
                        double lnt = LocationScheduler.getOfflineEngine().decodeCoord(wifiEntry.longitude) / 1E6;
                        double lti = LocationScheduler.getOfflineEngine().decodeCoord(wifiEntry.latitude) / 1E6;
                        final LocationResult coordResult = new LocationResult();
                        coordResult.setLongitude(lnt);
                        coordResult.setLatitude(lti);
                        coordResult.setAccuracy(wifiEntry.accuracy);


                        final LocationResult rawResult = transformCoord(config, coordResult);
                        // An untransformable position is skipped, not treated as wrong.
                        if (rawResult == null) {
                            continue;
                        }
                        double distance = result.distanceTo(rawResult);
                        if(distance > result.getAccuracy()+wifiEntry.accuracy) {
                            CacheStore.getInstance().invalidateWifi(wifiEntry);
                            distances.add(distance);
                            lstCorrectWifis.add(wifiEntry);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            // All invalidated wifi entries go into one report rather than one report each.
            if(lstCorrectWifis.size() > 0)
            {
                String logString = "wifiCorrect: ";
                StringBuilder logbuilder = new StringBuilder();
                logbuilder.append(sourceCls).append(",").append(LocationFormatter.format(result)).append(",");
                for(int i = 0;i < lstCorrectWifis.size(); ++i)
                {
                    // Each entry is written as "[distance,entry],". The trailing comma is kept
                    // after the last one.
                    logbuilder.append("[").append(distances.get(i).toString()).append(",").append(lstCorrectWifis.get(i).toString()).append("],");
                }

                logString += logbuilder.toString();

                Stats.report(100038, logString.getBytes());
            }
        }
    }

    /**
     * Passes the cell cache to the store's updateCell; nothing else happens here.
     */
    public static void removeCell(CellCache cellCache)
    {
        CacheStore.getInstance().updateCell(cellCache);
    }

    /**
     * Passes the whole wifi cache to the store's updateWifi.
     */
    public static void removeWifi(final WifiCache wifiCache)
    {
        CacheStore.getInstance().updateWifi(wifiCache);
    }
}
