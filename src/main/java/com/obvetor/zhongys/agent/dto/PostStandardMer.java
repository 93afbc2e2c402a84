/*
 * Holds one merchant's details as flat String fields plus one int, for conversion to and from JSON
 * with fastjson. Each @JSONField gives the same key as its field's own name. Callers fill the
 * object through the setters and read it through the getters. No method validates, trims or
 * converts a value, so formats such as dates and codes are whatever the caller stores. Nothing
 * ties related fields together, so a code and its matching name are set independently of each
 * other.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Plain mutable bean with the default no-argument constructor, which fastjson uses to create
 * instances when parsing; it defines no equals, hashCode or toString, so two instances compare by
 * identity.
 */
public class PostStandardMer {
    /**
     * The annotation fixes the JSON key explicitly, so the key stays addressDetail even if this
     * field or its accessors are renamed, as long as the annotation is kept.
     */
    @JSONField(name = "addressDetail")
    private String addressDetail;
    /**
     * The FssId fields are opaque Strings here; this class never resolves or checks them.
     */
    @JSONField(name = "authorizedFssId")
    private String authorizedFssId;
    @JSONField(name = "businessFssId")
    private String businessFssId;
    /**
     * Both license dates are free-form Strings; nothing checks their format or that the start
     * comes before the end.
     */
    @JSONField(name = "businessLicenseEndDate")
    private String businessLicenseEndDate;
    @JSONField(name = "businessLicenseStartDate")
    private String businessLicenseStartDate;
    @JSONField(name = "businessRegName")
    private String businessRegName;
    @JSONField(name = "businessRegno")
    private String businessRegno;
    /**
     * Each location level, province, city and district, has a code field and a name field set by
     * separate setters; nothing keeps a code consistent with its name, so changing one leaves the
     * other as it was.
     */
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "districtCode")
    private String districtCode;
    @JSONField(name = "districtName")
    private String districtName;
    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * The photo fields hold Strings, not binary data; what each string refers to is decided
     * outside this class.
     */
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;
    @JSONField(name = "legalFaceFssId")
    private String legalFaceFssId;
    @JSONField(name = "legalName")
    private String legalName;
    @JSONField(name = "legalNationalFssId")
    private String legalNationalFssId;
    @JSONField(name = "legalidCardNo")
    private String legalidCardNo;
    /**
     * The effect and valid times are raw Strings with no parsing or ordering check between them.
     */
    @JSONField(name = "legalidEffectTime")
    private String legalidEffectTime;
    @JSONField(name = "legalidValidTime")
    private String legalidValidTime;
    /**
     * mcc and mccName form another code and name pair with no link kept between them.
     */
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccName")
    private String mccName;
    @JSONField(name = "merchantShortName")
    private String merchantShortName;
    @JSONField(name = "proprietorName")
    private String proprietorName;
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "provinceName")
    private String provinceName;
    /**
     * The only primitive field starts at 0 and cannot be null, so an unset settlementType cannot
     * be told apart from an explicit 0. fastjson writes it even when it was never set, whereas
     * null String fields are left out of the output under fastjson's default settings.
     */
    @JSONField(name = "settlementType")
    private int settlementType;
    @JSONField(name = "storePhoto")
    private String storePhoto;

    public String getAddressDetail() {
        return this.addressDetail;
    }

    public String getAuthorizedFssId() {
        return this.authorizedFssId;
    }

    public String getBusinessFssId() {
        return this.businessFssId;
    }

    public String getBusinessLicenseEndDate() {
        return this.businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return this.businessLicenseStartDate;
    }

    public String getBusinessRegName() {
        return this.businessRegName;
    }

    public String getBusinessRegno() {
        return this.businessRegno;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getDistrictCode() {
        return this.districtCode;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getDmCode() {
        return this.dmCode;
    }

    public String getInteriorPhoto() {
        return this.interiorPhoto;
    }

    public String getLegalFaceFssId() {
        return this.legalFaceFssId;
    }

    public String getLegalName() {
        return this.legalName;
    }

    public String getLegalNationalFssId() {
        return this.legalNationalFssId;
    }

    public String getLegalidCardNo() {
        return this.legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return this.legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return this.legalidValidTime;
    }

    public String getMcc() {
        return this.mcc;
    }

    public String getMccName() {
        return this.mccName;
    }

    public String getMerchantShortName() {
        return this.merchantShortName;
    }

    public String getProprietorName() {
        return this.proprietorName;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public int getSettlementType() {
        return this.settlementType;
    }

    public String getStorePhoto() {
        return this.storePhoto;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
    }

    public void setBusinessFssId(String businessFssId) {
        this.businessFssId = businessFssId;
    }

    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public void setLegalidCardNo(String legalidCardNo) {
        this.legalidCardNo = legalidCardNo;
    }

    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Accepts any int with no range check, so which values are allowed is decided, if at all, by
     * whoever reads it.
     */
    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    /**
     * Like every setter here, it stores the value exactly as given, null included.
     */
    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}
