/*
 * Carries one flat record of merchant sign-up details, held as strings plus two int codes, each
 * mapped to a JSON key through a fastjson @JSONField annotation. It has no nested types and no
 * logic. fastjson calls the setter for each key it finds and the getters when writing the object
 * out, and a key that is missing leaves its field null or 0. It also implements Serializable, so
 * the whole record can pass through Java object serialization.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Java serialization can write this class because every field is a String or an int; a field of a
 * non-serializable type would make writing the object fail.
 */
public class GUnionCheckStandard implements Serializable {

    /**
     * Each field name equals its JSON key, so the annotations pin the keys to their current
     * spelling even if a field is renamed.
     */
    @JSONField(name = "accountNum")
    private String accountNum;
    @JSONField(name = "addressDetail")
    private String addressDetail;
    @JSONField(name = "bankName")
    private String bankName;
    @JSONField(name = "bankPhone")
    private String bankPhone;
    /**
     * Url fields such as cardInfoUrl are plain strings; nothing checks their format or fetches
     * them.
     */
    @JSONField(name = "cardInfoUrl")
    private String cardInfoUrl;
    @JSONField(name = "cityCode")
    private String cityCode;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "commissary")
    private String commissary;
    @JSONField(name = "dmCode")
    private String dmCode;
    /**
     * Times, including expireTime, handleTime and the two legalid times, are kept as raw strings;
     * no date format is checked or parsed, so any text sent is stored as is.
     */
    @JSONField(name = "expireTime")
    private String expireTime;
    @JSONField(name = "handleTime")
    private String handleTime;
    @JSONField(name = "interiorPhoto")
    private String interiorPhoto;
    /**
     * Each Fss item comes as an id field and a url field; nothing keeps the two in step, so
     * setting one leaves the other unchanged.
     */
    @JSONField(name = "legalFaceFssId")
    private String legalFaceFssId;
    @JSONField(name = "legalFaceFssUrl")
    private String legalFaceFssUrl;
    @JSONField(name = "legalName")
    private String legalName;
    @JSONField(name = "legalNationalFssId")
    private String legalNationalFssId;
    @JSONField(name = "legalNationalFssUrl")
    private String legalNationalFssUrl;
    @JSONField(name = "legalidCardNo")
    private String legalidCardNo;
    @JSONField(name = "legalidEffectTime")
    private String legalidEffectTime;
    @JSONField(name = "legalidValidTime")
    private String legalidValidTime;
    /**
     * One of only two int fields; an absent key yields 0, so 0 cannot be told apart from a type
     * that was never set.
     */
    @JSONField(name = "merchantType")
    private int merchantType;
    /**
     * Region data arrives as code and name pairs for province and city, stored side by side with
     * no check that a name matches its code.
     */
    @JSONField(name = "provinceCode")
    private String provinceCode;
    @JSONField(name = "provinceName")
    private String provinceName;
    @JSONField(name = "screenNum")
    private String screenNum;
    /**
     * Like merchantType an int that defaults to 0 when its key is missing.
     */
    @JSONField(name = "settlementType")
    private int settlementType;
    @JSONField(name = "storePhoto")
    private String storePhoto;

    /**
     * Getters return the stored values directly; on output fastjson by default leaves out keys
     * whose String value is null, while the two int fields are always written.
     */
    public String getAccountNum() {
        return accountNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public String getCardInfoUrl() {
        return cardInfoUrl;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCommissary() {
        return commissary;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public String getLegalFaceFssUrl() {
        return legalFaceFssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
    }

    public String getLegalNationalFssUrl() {
        return legalNationalFssUrl;
    }

    public String getLegalidCardNo() {
        return legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getScreenNum() {
        return screenNum;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    /**
     * Setters only assign, with no trimming or validation, and fastjson calls them once per
     * matching key while parsing.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public void setLegalFaceFssUrl(String legalFaceFssUrl) {
        this.legalFaceFssUrl = legalFaceFssUrl;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public void setLegalNationalFssUrl(String legalNationalFssUrl) {
        this.legalNationalFssUrl = legalNationalFssUrl;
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

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}
