/*
 * Contract for GNSS location services. It covers starting, requesting and removing listeners for
 * GPS and passive location, NMEA, raw measurements, fixes and satellite status. It also offers
 * queries for running state, last fixes, satellites and a status value, plus a global stop and
 * release. Several methods take a TaskResult alongside the listener, and GnssLocationManager
 * implements the contract by delegating to per-feature managers.
 */
package app.gnss.listener;

import java.util.List;

import gnss.GnssMeasurementCompat;

import task.TaskResult;

public interface GnssService {
    boolean startGps(LocationListener locationListener);

    void stopAll();

    boolean isGpsRunning();

    boolean requestMeasurements(GnssMeasurementListener gnssMeasurementListener);

    boolean requestFix(GnssFixListener gnssFixListener, TaskResult taskResult);

    boolean startPassive(LocationListener locationListener);

    boolean removeFixListener(GnssFixListener gnssFixListener);

    boolean requestNmea(NmeaListener nmeaListener, TaskResult taskResult);

    boolean removeStatusListener(GnssStatusListener gnssStatusListener);

    boolean requestPassive(LocationListener locationListener, TaskResult taskResult);

    boolean removeMeasurements(GnssMeasurementListener gnssMeasurementListener, TaskResult taskResult);

    boolean removeNmeaListener(NmeaListener nmeaListener);

    boolean requestGps(LocationListener locationListener, TaskResult taskResult);

    void releaseAll();

    boolean isStarted();

    /**
     * The element type is not fixed by the contract; GnssLocationManager returns its measurement
     * manager's last measurements here.
     */
    Object[] getLastFixes();

    List<GnssMeasurementCompat> getSatellites();

    int getStatus(int satelliteCount, int firstFixDuration);

    boolean requestStatus(GnssStatusListener gnssStatusListener, TaskResult taskResult);
}
