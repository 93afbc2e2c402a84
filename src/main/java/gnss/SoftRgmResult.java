/*
 * Converts an RtkSolM solution into a serializable per-satellite summary that uses fixed-point
 * longs. The constructor walks the first satCount entries of sats and adds each clock term times
 * 2.99792458E8 to the pseudorange and the rate. Every double is scaled by 100000 and truncated to
 * a long. posVel entries 0 to 2 become satPos, and entries 3 to 5 become satVel.
 */
package gnss;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import rtk.RtkSatData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class SoftRgmResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every value is the source double times 100000, truncated toward zero, e.g. 0.123456 becomes
     * 12345. pseudo and pseudoRate stay 0 when their validity flag is not 1, so 0 cannot be told
     * apart from a real zero.
     */
    public static class RgmfSat implements Serializable {

        private static final long serialVersionUID = 1L;
        public long meaVar;
        public long pseudo;
        public long pseudoRate;
        public SatInfo satPos;
        public long satSys;
        public SatInfo satVel;

        @Override
        public String toString() {
            return "RgmfSat{" +
                    "pseudo=" + pseudo +
                    ", pseudoRate=" + pseudoRate +
                    ", meaVar=" + meaVar +
                    ", satSys=" + satSys +
                    ", satPos=" + satPos +
                    ", satVel=" + satVel +
                    '}';
        }
    }

    /**
     * Three scaled components; the same type serves for both position and velocity.
     */
    public static class SatInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        public long x;
        public long y;
        public long z;

        public SatInfo() {
        }

        public SatInfo(long x, long y, long z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public String toString() {
            return "SatInfo{" +
                    "x=" + x +
                    ", y=" + y +
                    ", z=" + z +
                    '}';
        }
    }

    public long tickTime;
    /**
     * satCount is narrowed to short, so counts above 32767 wrap to negative values.
     */
    public short satNum;
    public short prValidNum;
    public short prrValidNum;
    /**
     * Starts empty; the no-argument constructor and a null source leave it empty, with valid
     * false.
     */
    public List<RgmfSat> rgmfSats = new ArrayList();
    public boolean valid;

    public SoftRgmResult() {
    }

    /**
     * A null source returns at once, leaving tickTime and every count at 0 and valid false.
     */
    public SoftRgmResult(RtkSolM toSoftRgm) {
        if (toSoftRgm == null) {
            return;
        }
        this.tickTime = toSoftRgm.tickTime;
        this.satNum = (short) toSoftRgm.satCount;
        try {
            for (int i = 0; i < toSoftRgm.satCount; i++) {
                RgmfSat rgmfSat = new RgmfSat();
                // Only index 0 of each per-satellite array is read. prValidNum and prrValidNum
                // count only satellites whose flag equals exactly 1.
                if (toSoftRgm.sats.get(i).rangeValid[0] == 1) {
                    // Example: pseudorange 20000000.0, iono 5.0, tropo 2.0, clock[0] 1e-6 gives
                    // 20000292.792458, scaled to 2000029279245.8, stored as 2000029279245. NaN
                    // becomes 0, and values out of long range saturate.
                    rgmfSat.pseudo = Double.valueOf((toSoftRgm.sats.get(i).pseudorange[0] -
                            toSoftRgm.sats.get(i).ionoDelay[0] -
                            toSoftRgm.sats.get(i).tropoDelay[0] +
                            toSoftRgm.sats.get(i).clock[0] * 2.99792458E8) * 100000.0)
                            .longValue();
                    this.prValidNum += 1;
                }
                if (toSoftRgm.sats.get(i).rateValid[0] == 1) {
                    // Adds clock[1], scaled by the same light-speed constant, to the index-0 rate.
                    rgmfSat.pseudoRate = Double.valueOf((toSoftRgm.sats.get(i).pseudorangeRate[0] +
                            toSoftRgm.sats.get(i).clock[1] * 2.99792458E8) * 100000.0).longValue();
                    this.prrValidNum += 1;
                }
                // Stored whatever the validity flags say.
                rgmfSat.meaVar = Double.valueOf(toSoftRgm.sats.get(i).variance[0] * 100000.0).longValue();
                rgmfSat.satSys = toSoftRgm.sats.get(i).satSystem;
                rgmfSat.satPos = new SatInfo(toScaledLong(toSoftRgm.sats.get(i), 0),
                        toScaledLong(toSoftRgm.sats.get(i), 1),
                        toScaledLong(toSoftRgm.sats.get(i), 2));
                rgmfSat.satVel = new SatInfo(toScaledLong(toSoftRgm.sats.get(i), 3),
                        toScaledLong(toSoftRgm.sats.get(i), 4),
                        toScaledLong(toSoftRgm.sats.get(i), 5));
                this.rgmfSats.add(rgmfSat);
            }
            // Set only when every satellite converted without throwing. An exception at satellite
            // i leaves entries 0 to i-1 in rgmfSats and the counters as far as they got, with
            // valid false.
            this.valid = true;
        } catch (Exception e) {
            Logger.errorThrowable("SoftRgm", e);
            this.valid = false;
        }
    }

    /**
     * Scales posVel[i] by 100000 and truncates; the constructor uses indices 0 to 5.
     */
    private long toScaledLong(RtkSatData rtkSatData, int i) {
        return Double.valueOf(rtkSatData.posVel[i] * 100000.0).longValue();
    }

    @Override
    public String toString() {
        // The valid flag is not printed, so a partial result looks the same as a complete one.
        return "AmapMergeSoftRgm{" +
                "tickTime=" + tickTime +
                ", satNum=" + (int) satNum +
                ", prValidNum=" + (int) prValidNum +
                ", prrValidNum=" + (int) prrValidNum +
                ", rgmfSats=" + rgmfSats +
                '}';
    }

}
