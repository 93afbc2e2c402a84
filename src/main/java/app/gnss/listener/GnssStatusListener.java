/*
 * Receives engine start and stop events, the first-fix time as an int, and satellite list updates
 * with flags and a time.
 */
package app.gnss.listener;

import java.util.List;

import gnss.GnssMeasurementCompat;

public interface GnssStatusListener {
    void onFirstFix(int ttffMillis);

    void onSatelliteChanged(int statusFlags, float time, List<GnssMeasurementCompat> list);

    void onStarted();

    void onStopped();
}
