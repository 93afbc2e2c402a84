/*
 * Adds no state or behaviour: its only constructor passes all ten arguments unchanged and in the
 * same order to the GnssSatellite constructor.
 */
package gnss;

import com.amap.location.type.gnss.GnssSatellite;

public class GnssMeasurementCompat extends GnssSatellite {

    private static final long serialVersionUID = 1L;

    public GnssMeasurementCompat(int svid, int constellationType, float cn0DbHz, boolean hasAlmanac, float azimuth, float elevation, boolean hasEphemeris, boolean usedInFix, boolean hasCarrierFrequency, float carrierFrequencyHz) {
        super(svid, constellationType, cn0DbHz, hasAlmanac, azimuth, elevation, hasEphemeris, usedInFix, hasCarrierFrequency, carrierFrequencyHz);
    }

}
