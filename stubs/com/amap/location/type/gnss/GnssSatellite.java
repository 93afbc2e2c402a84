// Stand-in for the location SDK's GNSS satellite status record.
package com.amap.location.type.gnss;

import java.io.Serializable;

public class GnssSatellite implements Serializable {
    private static final long serialVersionUID = 1L;

    public int svid;
    public int constellationType;
    public float cn0DbHz;
    public boolean hasAlmanac;
    public float azimuth;
    public float elevation;
    public boolean hasEphemeris;
    public boolean usedInFix;
    public boolean hasCarrierFrequency;
    public float carrierFrequencyHz;

    public GnssSatellite(int svid, int constellationType, float cn0DbHz, boolean hasAlmanac, float azimuth, float elevation, boolean hasEphemeris, boolean usedInFix, boolean hasCarrierFrequency, float carrierFrequencyHz) {
        this.svid = svid;
        this.constellationType = constellationType;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanac = hasAlmanac;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.hasEphemeris = hasEphemeris;
        this.usedInFix = usedInFix;
        this.hasCarrierFrequency = hasCarrierFrequency;
        this.carrierFrequencyHz = carrierFrequencyHz;
    }
}
