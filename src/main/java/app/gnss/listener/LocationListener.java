/*
 * Abstract callback for location updates that also carries per-listener registration settings: a
 * name, minimum time and distance intervals and a mock-filter switch. These settings default to
 * empty, zero, zero and false and each has a getter and setter. Subclasses must handle location,
 * status and provider enable and disable events; onSubLocationReport is optional and does nothing
 * by default.
 */
package app.gnss.listener;

import com.amap.location.support.bean.location.AmapLocation;

public abstract class LocationListener {

    /**
     * LocationListener的名称
     */
    private String mName = "";
    /**
     * 注册LocationListener的最小时间间隔
     */
    private long mMinTime = 0;
    /**
     * 注册LocationListener的最小距离间隔
     */
    private double mMinDistance = 0;
    /**
     * 是否过滤模拟定位的开关
     */
    private boolean mFilterMock = false;

    /**
     * Leaves the name empty, so GnssLocationManager logs a warning when this listener is passed to
     * requestGps or requestPassive.
     */
    public LocationListener() {
    }

    public LocationListener(String name) {
        mName = name;
    }

    public double getMinDistance() {
        return mMinDistance;
    }

    public long getMinTime() {
        return mMinTime;
    }

    public String getName() {
        return mName;
    }

    /**
     * 是否过滤掉模拟点，默认不过滤模拟点
     *
     * @return true 过滤模拟点; false不过滤模拟点
     */
    public boolean isFilterMock() {
        return this.mFilterMock;
    }

    /**
     * 位置变化回调
     *
     * @param location 定位数据
     */
    public abstract void onLocationChanged(AmapLocation location);

    /**
     * 定位能力状态改变回调
     *
     * @param provider 定位能力类型
     * @param status 定位能力状态
     */
    public abstract void onStatusChanged(String provider, int status);

    public abstract void onProviderEnabled(String provider);

    public abstract void onProviderDisabled(String provider);

    /**
     * A default no-op, so only subclasses that consume sub-location reports need to override it.
     */
    public void onSubLocationReport(AmapLocation location) {
    }

    public void setFilterMock(boolean filterMock) {
        this.mFilterMock = filterMock;
    }

    public void setMinDistance(double distance) {
        this.mMinDistance = distance;
    }

    public void setMinTime(long minTime) {
        this.mMinTime = minTime;
    }

    public void setName(String name) {
        this.mName = name;
    }
}
