/*
 * Implements GnssService by delegating every call to one of six managers it owns. Two are
 * ProviderListenerManager instances created for "gps" and "passive"; the others are the
 * GnssStatusManager in cellLocator, the NmeaManager in wifiLocator, the GnssMeasurementManager in
 * satelliteLocator and the GnssFixManager in sensorLocator. Each method that takes a TaskResult
 * passes it with the listener to a manager's addListener. Each method that takes only a listener
 * calls a manager's removeListener and returns that manager's boolean. isStarted alone reads state
 * from elsewhere, the GnssEngine singleton.
 */
package app.gnss;

import java.util.List;

import app.gnss.engine.GnssEngine;
import app.gnss.listener.GnssFixListener;
import app.gnss.listener.GnssMeasurementListener;
import app.gnss.listener.GnssService;
import app.gnss.listener.GnssStatusListener;
import app.gnss.listener.LocationListener;
import app.gnss.listener.NmeaListener;
import app.gnss.measurement.GnssMeasurementManager;
import gnss.GnssMeasurementCompat;
import app.gnss.navigation.GnssFixManager;
import app.gnss.nmea.NmeaManager;
import app.gnss.provider.ProviderListenerManager;
import app.gnss.status.GnssStatusManager;

import task.TaskResult;

import log.Logger;

import util.Validator;

public class GnssLocationManager implements GnssService {
    /**
     * Log tag for the empty-name warnings in requestGps and requestPassive.
     */
    private String TAG = "gnsslocmgr";
    /**
     * The two provider managers differ only in the provider string passed to their constructors.
     */
    private ProviderListenerManager gpsProvider = new ProviderListenerManager("gps");
    private ProviderListenerManager passiveProvider = new ProviderListenerManager("passive");
    private GnssStatusManager cellLocator = new GnssStatusManager();
    private NmeaManager wifiLocator = new NmeaManager();
    private GnssMeasurementManager satelliteLocator = new GnssMeasurementManager();
    private GnssFixManager sensorLocator = new GnssFixManager();

    @Override
    public boolean startGps(LocationListener locationListener) {
        return gpsProvider.removeListener(locationListener);
    }

    @Override
    public void stopAll() {
        gpsProvider.stop();
    }

    @Override
    public boolean isGpsRunning() {
        return gpsProvider.isRunning();
    }

    @Override
    public boolean requestMeasurements(GnssMeasurementListener gnssMeasurementListener) {
        return satelliteLocator.removeListener(gnssMeasurementListener);
    }

    @Override
    public boolean requestFix(GnssFixListener gnssFixListener, TaskResult taskResult) {
        return sensorLocator.addListener(gnssFixListener, taskResult);
    }

    @Override
    public boolean startPassive(LocationListener locationListener) {
        return passiveProvider.removeListener(locationListener);
    }

    @Override
    public boolean removeFixListener(GnssFixListener gnssFixListener) {
        return sensorLocator.removeListener(gnssFixListener);
    }

    @Override
    public boolean requestNmea(NmeaListener nmeaListener, TaskResult taskResult) {
        return wifiLocator.addListener(nmeaListener, taskResult);
    }

    @Override
    public boolean removeStatusListener(GnssStatusListener gnssStatusListener) {
        return cellLocator.removeListener(gnssStatusListener);
    }

    @Override
    public boolean requestPassive(LocationListener locationListener, TaskResult taskResult) {
        // An empty name only produces a warning and the listener is still registered; a null
        // listener skips the check and goes straight to addListener.
        if (locationListener != null && Validator.isEmpty(locationListener.getName())) {
            Logger.warn(TAG, "request passive but not set name");
        }
        return passiveProvider.addListener(locationListener, taskResult);
    }

    @Override
    public boolean removeMeasurements(GnssMeasurementListener gnssMeasurementListener, TaskResult taskResult) {
        return satelliteLocator.addListener(gnssMeasurementListener, taskResult);
    }

    @Override
    public boolean removeNmeaListener(NmeaListener nmeaListener) {
        return wifiLocator.removeListener(nmeaListener);
    }

    @Override
    public boolean requestGps(LocationListener locationListener, TaskResult taskResult) {
        // Same rule as requestPassive: warn on an empty name, register regardless.
        if (locationListener != null && Validator.isEmpty(locationListener.getName())) {
            Logger.warn(TAG, "request gps but not set name");
        }
        return gpsProvider.addListener(locationListener, taskResult);
    }

    /**
     * Releases every manager this class owns, including both provider managers.
     */
    @Override
    public void releaseAll() {
        gpsProvider.release();
        passiveProvider.release();
        cellLocator.release();
        wifiLocator.release();
        satelliteLocator.release();
        sensorLocator.release();
    }

    /**
     * Reflects the shared GnssEngine, not whether any manager here has listeners.
     */
    @Override
    public boolean isStarted() {
        return GnssEngine.getInstance().isStarted();
    }

    @Override
    public Object[] getLastFixes() {
        return satelliteLocator.getLastMeasurements();
    }

    @Override
    public List<GnssMeasurementCompat> getSatellites() {
        return cellLocator.getSatellites();
    }

    /**
     * Both arguments are forwarded unchanged to the status manager, which computes the result.
     */
    @Override
    public int getStatus(int satelliteCount, int firstFixDuration) {
        return cellLocator.getStatus(satelliteCount, firstFixDuration);
    }

    @Override
    public boolean requestStatus(GnssStatusListener gnssStatusListener, TaskResult taskResult) {
        return cellLocator.addListener(gnssStatusListener, taskResult);
    }
}
