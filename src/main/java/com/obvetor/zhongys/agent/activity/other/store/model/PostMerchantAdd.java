/*
 * A plain mutable bean of twelve text fields with getters and setters; unlike the models beside
 * it, it does not implement Serializable, so it cannot go where Java serialization is required.
 */
package com.obvetor.zhongys.agent.activity.other.store.model;

/**
 * Body of a normal union merchant report.
 */
public class PostMerchantAdd {
    private String dmCode;
    /**
     * The category is held as a code and a display name in two fields; each is set on its own, so
     * nothing here keeps the pair consistent.
     */
    private String mcc;
    private String mccName;
    /**
     * Province, city and district follow the same code-plus-name pattern, six fields in all, each
     * left null until its setter runs.
     */
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String districtCode;
    private String districtName;
    private String addressDetail;
    /**
     * The two photo fields are plain strings; no conversion or check of their content happens in
     * this class.
     */
    private String storePhoto;
    private String interiorPhoto;

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public String getMccName() {
        return mccName;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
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

    public String getStorePhoto() {
        return storePhoto;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }
}
