/*
 * Holds one raw GNSS measurement as public mutable fields. The constructor sets every field to a
 * sentinel (-1, -9999.0, a MAX_VALUE or "0") rather than zero. A private bit mask records which
 * optional values were supplied: callers add bits with setFlag and read them with the has*
 * methods. Assigning a field never sets its bit, so a writer must call setFlag itself for has* to
 * report the value.
 */
package gnss;

import java.io.Serializable;

public class GnssMeasurement implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Starts as HAS_NO_FLAGS, so every has* method returns false until setFlag is called; bits are
     * only ever added, never cleared.
     */
    private int mFlags = 0;
    public static final int HAS_NO_FLAGS = 0;
    /**
     * Each HAS_* value is a single distinct bit, so several can be OR-ed into one setFlag call,
     * e.g. HAS_SNR | HAS_CODE_TYPE = 1 | 16384 = 16385.
     */
    public static final int HAS_SNR = (1 << 0);
    public static final int HAS_CARRIER_FREQUENCY = (1 << 9);
    public static final int HAS_CARRIER_CYCLES = (1 << 10);
    public static final int HAS_CARRIER_PHASE = (1 << 11);
    public static final int HAS_CARRIER_PHASE_UNCERTAINTY = (1 << 12);
    public static final int HAS_AUTOMATIC_GAIN_CONTROL = (1 << 13);
    public static final int HAS_CODE_TYPE = (1 << 14);
    public static final int ADR_STATE_VALID = 1;
    public static final int STATE_UNKNOWN = 0;
    /**
     * The constructor sets multipathIndicator to -1, which is none of these three values, so -1
     * marks a field that was never filled.
     */
    public static final int MULTIPATH_INDICATOR_UNKNOWN = 0;
    public static final int MULTIPATH_INDICATOR_DETECTED = 1;
    public static final int MULTIPATH_INDICATOR_NOT_DETECTED = 2;
    /**
     * A plain int field, not a method; the constructor sets it to Integer.MAX_VALUE.
     */
    public int describeContents;
    public double accumulatedDeltaRangeMeters;
    public int accumulatedDeltaRangeState;
    public double accumulatedDeltaRangeUncertaintyMeters;
    public double automaticGainControlLevelDb;
    public float carrierFrequencyHz;
    public long carrierCycles;
    public double carrierPhase;
    public double carrierPhaseUncertainty;
    public double cn0DbHz;
    public String codeType;
    public int constellationType;
    public int multipathIndicator;
    public double pseudorangeRateMetersPerSecond;
    public double pseudorangeRateUncertaintyMetersPerSecond;
    public long receivedSvTimeNanos;
    public long receivedSvTimeUncertaintyNanos;
    public double snrInDb;
    public int state;
    public int svid;
    public double timeOffsetNanos;

    /**
     * A fresh instance reports these sentinels, not zeros. Code that reads a field without
     * checking its flag or comparing against these values will treat the sentinel as a real
     * reading.
     */
    public GnssMeasurement() {
        describeContents = Integer.MAX_VALUE;
        accumulatedDeltaRangeMeters = -9999.0;
        accumulatedDeltaRangeState = STATE_UNKNOWN;
        accumulatedDeltaRangeUncertaintyMeters = -1.0;
        automaticGainControlLevelDb = -9999.0;
        carrierFrequencyHz = -1;
        carrierCycles = Long.MAX_VALUE;
        carrierPhase = Double.MAX_VALUE;
        carrierPhaseUncertainty = Double.MAX_VALUE;
        cn0DbHz = -1.0;
        codeType = "0";
        constellationType = -1;
        multipathIndicator = -1;
        pseudorangeRateMetersPerSecond = -9999.0;
        pseudorangeRateUncertaintyMetersPerSecond = -1.0;
        receivedSvTimeNanos = -1L;
        receivedSvTimeUncertaintyNanos = -1L;
        snrInDb = -9999.0;
        state = STATE_UNKNOWN;
        svid = -1;
        timeOffsetNanos = -9999.0;
    }

    /**
     * Requires every bit of flag to be set, so a multi-bit argument matches only when all its bits
     * are present. HAS_NO_FLAGS (0) always matches, since 0 & 0 == 0.
     */
    private boolean hasFlag(int flag) {
        return (mFlags & flag) == flag;
    }

    public boolean hasAutomaticGainControlLevelDb() {
        return hasFlag(HAS_AUTOMATIC_GAIN_CONTROL);
    }

    public boolean hasCarrierCycles() {
        return hasFlag(HAS_CARRIER_CYCLES);
    }

    public boolean hasCarrierFrequencyHz() {
        return hasFlag(HAS_CARRIER_FREQUENCY);
    }

    public boolean hasCarrierPhase() {
        return hasFlag(HAS_CARRIER_PHASE);
    }

    public boolean hasCarrierPhaseUncertainty() {
        return hasFlag(HAS_CARRIER_PHASE_UNCERTAINTY);
    }

    public boolean hasCodeType() {
        return hasFlag(HAS_CODE_TYPE);
    }

    public boolean hasSnrInDb() {
        return hasFlag(HAS_SNR);
    }

    /**
     * OR-ing makes repeated calls harmless; there is no matching call to clear a bit.
     */
    public void setFlag(int flag) {
        this.mFlags |= flag;
    }

    @Override
    public String toString() {
        // codeType is wrapped in single quotes so leading or trailing spaces stay visible.
        return "AmapGnssMeasurement{" +
                "describeContents=" + describeContents +
                ", accumulatedDeltaRangeMeters=" + accumulatedDeltaRangeMeters +
                ", accumulatedDeltaRangeState=" + accumulatedDeltaRangeState +
                ", accumulatedDeltaRangeUncertaintyMeters=" +
                accumulatedDeltaRangeUncertaintyMeters +
                ", automaticGainControlLevelDb=" + automaticGainControlLevelDb +
                ", carrierFrequencyHz=" + carrierFrequencyHz +
                ", carrierCycles=" + carrierCycles +
                ", carrierPhase=" + carrierPhase +
                ", carrierPhaseUncertainty=" + carrierPhaseUncertainty +
                ", cn0DbHz=" + cn0DbHz +
                ", codeType='" + codeType + '\'' +
                ", constellationType=" + constellationType +
                ", multipathIndicator=" + multipathIndicator +
                ", pseudorangeRateMetersPerSecond=" + pseudorangeRateMetersPerSecond +
                ", pseudorangeRateUncertaintyMetersPerSecond=" +
                pseudorangeRateUncertaintyMetersPerSecond +
                ", receivedSvTimeNanos=" + receivedSvTimeNanos +
                ", receivedSvTimeUncertaintyNanos=" + receivedSvTimeUncertaintyNanos +
                ", snrInDb=" + snrInDb +
                ", state=" + state +
                ", svid=" + svid +
                ", timeOffsetNanos=" + timeOffsetNanos +
                '}';
    }

}
