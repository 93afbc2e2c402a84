// Stand-in for the location SDK's GnssStatusManager (no receiver here): keeps its listeners.
package app.gnss.status;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.GnssStatusListener;

import java.util.ArrayList;
import java.util.List;

import gnss.GnssMeasurementCompat;

public class GnssStatusManager extends GnssEngine.Listeners<GnssStatusListener> {

    private final List<GnssMeasurementCompat> satellites = new ArrayList<>();

    public synchronized List<GnssMeasurementCompat> getSatellites() {
        return new ArrayList<>(satellites);
    }

    /** Status 1 (fixed) once a first fix has come and at least four satellites are seen, else 0. */
    public int getStatus(int satelliteCount, int firstFixDuration) {
        return satelliteCount >= 4 && firstFixDuration > 0 ? 1 : 0;
    }
}
