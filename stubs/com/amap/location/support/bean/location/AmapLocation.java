// Stand-in for the location SDK's location bean: an android.location.Location with UTC time and optional attributes.
package com.amap.location.support.bean.location;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

public class AmapLocation extends Location {

    private long locationUtcTime;
    private final Map<String, Object> optAttrs = new HashMap<>();

    public AmapLocation() {
        super("");
    }

    public AmapLocation(AmapLocation src) {
        super(src);
        this.locationUtcTime = src.locationUtcTime;
        this.optAttrs.putAll(src.optAttrs);
    }

    /** A fix is correct when it is present and lies within the earth's coordinate ranges, not at 0,0. */
    public static boolean isLocationCorrect(AmapLocation location) {
        if (location == null) {
            return false;
        }
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 && !(lat == 0 && lng == 0);
    }

    public long getLocationUtcTime() {
        return locationUtcTime;
    }

    public void setLocationUtcTime(long locationUtcTime) {
        this.locationUtcTime = locationUtcTime;
    }

    public void putOptAttr(String key, Object value) {
        optAttrs.put(key, value);
    }

    public Object getOptAttr(String key) {
        return optAttrs.get(key);
    }
}
