// Stand-in for the location SDK's GnssMeasurementManager (no receiver here): keeps its listeners.
package app.gnss.measurement;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.GnssMeasurementListener;

public class GnssMeasurementManager extends GnssEngine.Listeners<GnssMeasurementListener> {

    private Object[] lastMeasurements = new Object[0];

    public synchronized Object[] getLastMeasurements() {
        return lastMeasurements;
    }
}
