/*
 * Receives batches of GnssMeasurement values with their AmapGnssClock, plus integer status
 * changes.
 */
package app.gnss.listener;

import com.amap.location.support.bean.gnss.AmapGnssClock;

import java.util.List;

import gnss.GnssMeasurement;

public interface GnssMeasurementListener {

    void onStatusChanged(int status);

    void onMeasurements(List<GnssMeasurement> measurements, AmapGnssClock clock);
}
