// Stand-in for the location SDK's network/offline fix (also imported as position.LocationResult).
package location;

import com.amap.location.support.bean.location.AmapLocation;

public class LocationResult extends AmapLocation {

    private String coord;
    private String cacheType;
    private String retype;
    private String resubtype;
    private int subType;
    private int locType;

    public LocationResult() {
        super();
    }

    public void setCoord(String coord) {
        this.coord = coord;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    /** The source type of the fix, as set by setCacheType ("file", "wifioff"). */
    public String getType() {
        return cacheType;
    }

    public void setRetype(String retype) {
        this.retype = retype;
    }

    public String getRetype() {
        return retype;
    }

    public String getResubtype() {
        return resubtype;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getLocType() {
        return locType;
    }

    public boolean isCorrect() {
        return isLocationCorrect(this);
    }

    /** A high-definition Bluetooth fix is marked by sub type -8. */
    public boolean isHDBluetoothLocation() {
        return subType == -8;
    }
}
