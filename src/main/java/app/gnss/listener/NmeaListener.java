/*
 * Callback receiving a long timestamp and a string for each NMEA report.
 */
package app.gnss.listener;

public interface NmeaListener {
    void onNmeaReceived(long lTimestamp, String condition);
}
