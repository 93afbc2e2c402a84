// Stand-in for the location SDK's GNSS receiver clock record.
package com.amap.location.support.bean.gnss;

public class AmapGnssClock {
    public long timeNanos;
    public long fullBiasNanos;
    public double biasNanos;
    public double driftNanosPerSecond;
}
