/*
 * Base record for one radio cell. It holds the network codes, signal values, timestamps and flags
 * shared by all radio types, and leaves the key, validity test and copy to subclasses. cloneFrom
 * copies these shared fields so a subclass clone can start from them. getKeyWithDifferentApi
 * prefixes the subclass key with the API flag. getAreaID and getCellID choose the identifier
 * fields by testing which concrete subclass this is. mcc and mnc are stored as strings and parsed
 * only on request.
 */
package cell.model;

import java.io.Serializable;

import log.Logger;

public abstract class CellInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public long timeStamp;
    public String mcc = "";
    public String mnc = "";
    public int signalStrength = 99;
    public int asuLevel = Integer.MAX_VALUE;
    @Deprecated
    public long lastUpdateSystemMills = 0;
    public long lastUpdateUtcMills = 0;
    public int age = 0;
    public boolean main;
    public boolean newApi = true;

    public CellInfo() {
    }

    public CellInfo(boolean isMain, boolean newApi) {
        this.main = isMain;
        this.newApi = newApi;
    }

    /**
     * Copies only the base fields; subclass fields are left to the subclass clone. A null src
     * leaves this object unchanged.
     */
    public void cloneFrom(CellInfo src) {
        if (null != src) {
            mcc = src.mcc;
            mnc = src.mnc;
            signalStrength = src.signalStrength;
            asuLevel = src.asuLevel;
            lastUpdateSystemMills = src.lastUpdateSystemMills;
            lastUpdateUtcMills = src.lastUpdateUtcMills;
            age = src.age;
            this.main = src.main;
            this.newApi = src.newApi;
            timeStamp = src.timeStamp;
        }
    }

    public abstract String getKey();

    /**
     * With newApi true and a key "6#1#2#3#4096", the result is "1#6#1#2#3#4096"; with newApi false
     * the prefix is "0#". A null or empty key gives "".
     */
    public String getKeyWithDifferentApi() {
        String key = getKey();
        if (key != null && key.length() > 0)
            return newApi ? 1 + "#" + key : 0 + "#" + key;
        else
            return "";
    }

    @Override
    public abstract CellInfo clone();

    @Override
    public String toString() {
        return "AmapCell{" +
                "timeStamp=" + timeStamp +
                ", mcc=" + mcc +
                ", mnc=" + mnc +
                ", signalStrength=" + signalStrength +
                ", asulevel=" + asuLevel +
                ", lastUpdateSystemMills=" + lastUpdateSystemMills +
                ", lastUpdateUtcMills=" + lastUpdateUtcMills +
                ", age=" + age +
                ", main=" + main +
                ", newapi=" + newApi +
                '}';
    }

    public abstract boolean valid();


    /**
     * An empty or non-numeric mcc yields 0, so a real "0" cannot be told apart from a parse
     * failure.
     */
    public int getMccInt() {
        return parseIntOrZero(mcc);
    }

    public int getMncInt() {
        return parseIntOrZero(mnc);
    }

    public void setMccInt(int mccInt) {
        mcc = String.valueOf(mccInt);
    }

    public void setMncInt(int mccInt) {
        mnc = String.valueOf(mccInt);
    }

    /**
     * Any parse exception, including one for a null or empty string, is logged and turned into 0
     * rather than thrown.
     */
    private static int parseIntOrZero(String str) {
        int i = 0;
        try {
            i = Integer.parseInt(str);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return i;
    }

    /**
     * GSM and WCDMA give lac, CDMA gives nid, and LTE and NR give tac. Any other subclass yields
     * 0.
     */
    public long getAreaID() {
        return this instanceof CellInfoGsm ? ((CellInfoGsm) this).lac :
                this instanceof CellInfoCdma ? ((CellInfoCdma) this).nid :
                        this instanceof CellInfoWcdma ? ((CellInfoWcdma) this).lac :
                                this instanceof CellInfoLte ? ((CellInfoLte) this).tac :
                                        this instanceof CellInfoNr ? ((CellInfoNr) this).tac : 0;
    }

    /**
     * The cell identifier is cid for GSM and WCDMA, bid for CDMA, ci for LTE and nci for NR. Any
     * other subclass yields 0.
     */
    public long getCellID() {
        return this instanceof CellInfoGsm ? ((CellInfoGsm) this).cid :
                this instanceof CellInfoCdma ? ((CellInfoCdma) this).bid :
                        this instanceof CellInfoWcdma ? ((CellInfoWcdma) this).cid :
                                this instanceof CellInfoLte ? ((CellInfoLte) this).ci :
                                        this instanceof CellInfoNr ? ((CellInfoNr) this).nci : 0;
    }
}
