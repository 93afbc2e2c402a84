// Stand-in for the location SDK's fix formatter used in its logs.
package util;

import location.LocationResult;

public class LocationFormatter {

    public static String format(LocationResult r) {
        if (r == null) {
            return "null";
        }
        return r.getLongitude() + "," + r.getLatitude() + "," + r.getAccuracy() + "," + r.getType();
    }
}
