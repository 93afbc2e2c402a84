/*
 * Tests the shared LocationCache. gpsFix builds a GPS fix stamped with the current time at fixed
 * coordinates. getLastGpsLoc hands out an accepted fix once and then returns null. A fix with
 * accuracy 10 and speed 5 is kept, while accuracy 25 or speed 20 is turned away.
 */
package location.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.amap.location.support.bean.location.AmapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationCacheTest {

    private static AmapLocation gpsFix(float accuracy, float speed) {
        AmapLocation fix = new AmapLocation();
        fix.setProvider("gps");
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setAccuracy(accuracy);
        fix.setSpeed(speed);
        // The current time stamp keeps the fix fresh, so only accuracy and speed decide whether it
        // is kept.
        fix.setLocationUtcTime(System.currentTimeMillis());
        return fix;
    }

    @Test
    public void freshAccurateGpsFixIsHandedOutOnce() {
        LocationCache cache = LocationCache.getInstance();
        cache.add(gpsFix(10f, 5f));
        AmapLocation last = cache.getLastGpsLoc();
        assertNotNull(last);
        assertEquals(39.9, last.getLatitude(), 1e-9);
        // A second read returns null, because the first read has already taken the fix.
        assertNull(cache.getLastGpsLoc());
    }

    @Test
    public void inaccurateOrFastGpsFixIsRefused() {
        LocationCache cache = LocationCache.getInstance();
        cache.add(gpsFix(25f, 5f));
        assertNull(cache.getLastGpsLoc());
        cache.add(gpsFix(10f, 20f));
        assertNull(cache.getLastGpsLoc());
    }
}
