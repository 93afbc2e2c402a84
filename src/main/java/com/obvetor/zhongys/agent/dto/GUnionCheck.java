/*
 * Holds a filed report's state and the store's location. The location has province, city and
 * district levels, each given as both a code and a display name, plus a free-text street address.
 * It is a plain Serializable bean: each field is set and read through its own accessor, and
 * nothing keeps a code and its name in step.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * A union report already filed for a merchant: its state and store address.
 */
public class GUnionCheck implements Serializable {
    private String dmCode;
    /**
     * Stored as an int, so a reply that omits it reads as 0. That cannot be told apart from a real
     * status whose value is 0.
     */
    private int checkStatus;
    /**
     * Each region level keeps a code and a name side by side. A setter changes only one half of
     * the pair, so changing a region means calling both setters.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    /**
     * The street part of the address, kept apart from the region fields above it.
     */
    private String addressDetail;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
