/*
 * Turns a cell cache and a wifi cache into one offline location by asking the offline engine first
 * for a cell fix and then for a wifi fix. The cell fix, if any, is passed to the wifi query as the
 * last position. Each engine answer is a comma-separated longitude, latitude and accuracy string,
 * parsed into a new result. The wifi fix wins when both exist. Both fixes are stored back on their
 * caches, funnel counters go to Stats, and the chosen result is tagged with retype "1".
 */
package app.offline;

import core.LocationScheduler;
import location.LocationResult;
import cache.CellCache;
import cache.WifiCache;
import stats.Stats;
import util.Validator;
import log.Logger;

class LocationResolver
{
    /**
     * Skipped when the cache has no keys. Any throwable, including a parse failure on an answer
     * with fewer than three fields, is logged and yields null.
     */
    private static LocationResult locateByWifi(LocationResult fileResult, WifiCache wifiCache, int acc1, int validCells) {
        LocationResult wifiResult = null;
        if (wifiCache.keys.length() > 0) {
            String wifiKeys = wifiCache.keys.toString();
            String lastPos = null;
            if (fileResult != null) {
                // The last position is written longitude first, matching the order of the engine's
                // answers.
                lastPos = fileResult.getLongitude() + "," + fileResult.getLatitude();
            }
            try {
                String answer = LocationScheduler.getOfflineEngine().locateByWifi(wifiKeys, wifiCache.hitCount, acc1, lastPos, validCells);
                if (answer != null) {
                    // Field 0 is longitude, 1 is latitude and 2 is an integer accuracy.
                    String[] beaconValues = answer.split(",");
                    LocationResult resu = new LocationResult();

                    resu.setLocationUtcTime(LocationScheduler.getClock().currentUtcMillis());

                    resu.setCoord(String.valueOf(0));

                    resu.setCacheType("wifioff");

                    resu.setLongitude(Double.parseDouble(beaconValues[0]));

                    resu.setLatitude(Double.parseDouble(beaconValues[1]));

                    resu.setAccuracy(Integer.parseInt(beaconValues[2]));
                    wifiResult = resu;
                }
            } catch (Throwable e) {
                Logger.logThrowable(e);
            }
        }
        return wifiResult;
    }

    /**
     * Queried only for a hit with confidence above 60, the same threshold CorrectionChecker uses.
     * The stored coordinates are passed to the engine without decoding.
     */
    private static LocationResult locateByCell(CellCache cellCache) {
        LocationResult fileResult = null;
        if (cellCache.hit && cellCache.confidence > 60) {
            try {
                String answer = LocationScheduler.getOfflineEngine().locateByCell(cellCache.longitude, cellCache.latitude, cellCache.accuracy);
                if (answer != null) {
                    String[] cellValues = answer.split(",");
                    LocationResult resu = new LocationResult();

                    resu.setLocationUtcTime(LocationScheduler.getClock().currentUtcMillis());

                    resu.setCoord(String.valueOf(0));

                    resu.setCacheType("file");

                    resu.setLongitude(Double.parseDouble(cellValues[0]));

                    resu.setLatitude(Double.parseDouble(cellValues[1]));

                    resu.setAccuracy(Integer.parseInt(cellValues[2]));
                    fileResult = resu;
                }
            } catch (Throwable e) {
                Logger.logThrowable(e);
            }
        }
        return fileResult;
    }

    // Wifi result wins over the cell result when both are available
    static LocationResult resolve(CellCache cellCache, WifiCache wifiCache, int acc1) {
        // The wifi lookup runs after the cell lookup because it needs the cell fix as its last
        // position.
        LocationResult resultToReturn = null;

        LocationResult fileResult = locateByCell(cellCache);

        // cellCache.accuracy is passed as the last argument even when the cell lookup was skipped.
        LocationResult wifiResult = locateByWifi(fileResult, wifiCache, acc1, cellCache.accuracy);

        // Both fields are assigned even when null, so a result left from an earlier call is
        // cleared.
        cellCache.result = fileResult;
        wifiCache.result = wifiResult;

        if (wifiResult != null) {
            resultToReturn = wifiResult;
        } else if (fileResult != null) {
            resultToReturn = fileResult;
        }


        // The counters form a funnel: key present (100501), then cache hit (100503), then a cell
        // fix produced (100505).
        if(!Validator.isEmpty(cellCache.key)) {
            Stats.count(100501);
            if (cellCache.hit) {
                Stats.count(100503);
                if (cellCache.result != null) {
                    Stats.count(100505);
                }
            }
        }


        if(wifiCache.count > 0)
        {
            Stats.count(100502);
            if(wifiCache.hitCount > 0)
            {
                // Splits wifi hits by acc1: with acc1 = 3, a hitCount of 2 counts 100514 and a
                // hitCount of 3 counts 100504.
                if(wifiCache.hitCount >= acc1)
                    Stats.count(100504);
                else
                    Stats.count(100514);

                if(wifiCache.result != null)
                    Stats.count(100506);
            }
        }

        if(resultToReturn != null) {
            resultToReturn.setRetype("1");
        }

        return resultToReturn;
    }
}
