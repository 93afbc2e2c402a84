/*
 * Holds a response envelope of an int status code, a message and one nested DataDTO record, mapped
 * to JSON by fastjson. Every @JSONField name matches its Java field name exactly, so renaming a
 * Java field keeps the JSON key unless the annotation is changed too. Keys missing from the JSON
 * leave the field at its Java default: null for Strings and for data, 0 for the ints. The only
 * logic is in getMessage, which replaces a null message with a fixed fallback prompt. Both classes
 * implement Serializable, and every field they hold is a String, an int or the nested DataDTO.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Callers read code to decide whether data is usable and read message to show to the user. Apart
 * from getMessage, the accessors read and write the fields unchanged.
 */
public class GUnionModel implements Serializable {

    /**
     * Primitive int, so a response without a "code" key reads as 0, the same as an explicit 0.
     */
    @JSONField(name = "code")
    private int code;
    /**
     * Stays null when the JSON has no "data" key or sends null, so callers must check getData()
     * before reading any DataDTO field.
     */
    @JSONField(name = "data")
    private DataDTO data;
    /**
     * May hold null after parsing; the getter hides this from callers, but the field itself is not
     * defaulted.
     */
    @JSONField(name = "message")
    private String message;

    public int getCode() {
        return code;
    }

    /**
     * Returns the nested record as is, possibly null; nothing here creates an empty DataDTO in its
     * place.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Never returns null. If "message" was absent or null, or setMessage(null) was called, it
     * returns the fixed Chinese error prompt instead. An empty string is not null, so it passes
     * through unchanged. For example, {"code":0} yields the prompt, while {"message":""} yields
     * "".
     */
    public String getMessage() {

        // The fallback is applied on every read and is never stored, so the field stays null and a
        // later setMessage can still replace it.
        return  message==null?"发生意外错误，请稍候尝试！":message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Stores the value unchanged, including null; the fallback only appears later, when getMessage
     * is called.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Flat record in which every field is a String, except merchantType and settlementType, which
     * are int. All values arrive from JSON as they are, with no parsing, trimming or cross-field
     * checks. Like the outer class, each field keeps its Java field name as its JSON key.
     */
    public static class DataDTO implements Serializable {

        /**
         * Held as text, so the value keeps any leading zeros or separators exactly as the JSON
         * sent them.
         */
        @JSONField(name = "accountNum")
        private String accountNum;
        @JSONField(name = "addressDetail")
        private String addressDetail;
        @JSONField(name = "authorizedFssId")
        private String authorizedFssId;
        @JSONField(name = "authorizedFssUrl")
        private String authorizedFssUrl;
        @JSONField(name = "bankName")
        private String bankName;
        @JSONField(name = "bankPhone")
        private String bankPhone;
        /**
         * Each ...FssId field sits next to a matching ...FssUrl field, and the two are independent
         * Strings. Nothing here keeps a pair consistent or requires both to be set.
         */
        @JSONField(name = "businessFssId")
        private String businessFssId;
        @JSONField(name = "businessFssUrl")
        private String businessFssUrl;
        /**
         * Dates are kept as raw Strings in whatever format the JSON carries. Comparing or
         * validating them needs parsing by the caller, and an absent key leaves null.
         */
        @JSONField(name = "businessLicenseEndDate")
        private String businessLicenseEndDate;
        @JSONField(name = "businessLicenseStartDate")
        private String businessLicenseStartDate;
        @JSONField(name = "businessRegName")
        private String businessRegName;
        /**
         * Free text: no length or character check is applied before it is stored.
         */
        @JSONField(name = "businessRegno")
        private String businessRegno;
        @JSONField(name = "cardInfoUrl")
        private String cardInfoUrl;
        @JSONField(name = "cityCode")
        private String cityCode;
        @JSONField(name = "cityName")
        private String cityName;
        @JSONField(name = "commissary")
        private String commissary;
        @JSONField(name = "districtCode")
        private String districtCode;
        @JSONField(name = "districtName")
        private String districtName;
        /**
         * Stored and returned verbatim; the class gives this value no meaning of its own.
         */
        @JSONField(name = "dmCode")
        private String dmCode;
        /**
         * Like the other time fields, this is unparsed text, so ordering two records by it as
         * Strings is only meaningful if the sender uses a sortable format.
         */
        @JSONField(name = "expireTime")
        private String expireTime;


        @JSONField(name = "handleTime")
        private String handleTime;
        @JSONField(name = "interiorPhoto")
        private String interiorPhoto;
        @JSONField(name = "interiorPhotoUrl")
        private String interiorPhotoUrl;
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
        /**
         * Kept as String rather than a number, so letters and leading zeros are kept intact.
         */
        @JSONField(name = "legalidCardNo")
        private String legalidCardNo;
        /**
         * Paired with legalidValidTime below, both raw Strings. No check here ensures that one
         * comes before the other.
         */
        @JSONField(name = "legalidEffectTime")
        private String legalidEffectTime;
        @JSONField(name = "legalidValidTime")
        private String legalidValidTime;
        /**
         * Held as text alongside its display name mccName. The two are set separately and are not
         * checked against each other or against any code list.
         */
        @JSONField(name = "mcc")
        private String mcc;
        @JSONField(name = "mccName")
        private String mccName;
        @JSONField(name = "merchantShortName")
        private String merchantShortName;
        /**
         * One of only two int fields in DataDTO. A missing "merchantType" key leaves 0, which
         * cannot be told apart from a real value of 0.
         */
        @JSONField(name = "merchantType")
        private int merchantType;
        @JSONField(name = "proprietorName")
        private String proprietorName;
        @JSONField(name = "provinceCode")
        private String provinceCode;
        @JSONField(name = "provinceName")
        private String provinceName;
        @JSONField(name = "screenNum")
        private String screenNum;
        /**
         * Same as merchantType: a missing key gives 0, so code that branches on this value treats
         * "absent" as 0.
         */
        @JSONField(name = "settlementType")
        private int settlementType;
        @JSONField(name = "storePhoto")
        private String storePhoto;
        @JSONField(name = "storePhotoUrl")
        private String storePhotoUrl;

        /**
         * The getters return the stored references directly, so a null field comes back as null
         * rather than an empty string.
         */
        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAuthorizedFssId() {
            return authorizedFssId;
        }

        public String getAuthorizedFssUrl() {
            return authorizedFssUrl;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public String getBusinessFssId() {
            return businessFssId;
        }

        public String getBusinessFssUrl() {
            return businessFssUrl;
        }

        public String getBusinessLicenseEndDate() {
            return businessLicenseEndDate;
        }

        public String getBusinessLicenseStartDate() {
            return businessLicenseStartDate;
        }

        public String getBusinessRegName() {
            return businessRegName;
        }

        public String getBusinessRegno() {
            return businessRegno;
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

        public String getDistrictCode() {
            return districtCode;
        }

        public String getDistrictName() {
            return districtName;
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

        public String getInteriorPhotoUrl() {
            return interiorPhotoUrl;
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

        public String getMcc() {
            return mcc;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMerchantShortName() {
            return merchantShortName;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getProprietorName() {
            return proprietorName;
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

        public String getStorePhotoUrl() {
            return storePhotoUrl;
        }

        /**
         * The setters assign the argument without validation, trimming or null checks. A parser or
         * caller may use them to fill the record in any order, because no field depends on
         * another.
         */
        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAuthorizedFssId(String authorizedFssId) {
            this.authorizedFssId = authorizedFssId;
        }

        public void setAuthorizedFssUrl(String authorizedFssUrl) {
            this.authorizedFssUrl = authorizedFssUrl;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public void setBusinessFssId(String businessFssId) {
            this.businessFssId = businessFssId;
        }

        public void setBusinessFssUrl(String businessFssUrl) {
            this.businessFssUrl = businessFssUrl;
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

        public void setDistrictCode(String districtCode) {
            this.districtCode = districtCode;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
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

        public void setInteriorPhotoUrl(String interiorPhotoUrl) {
            this.interiorPhotoUrl = interiorPhotoUrl;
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

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMerchantShortName(String merchantShortName) {
            this.merchantShortName = merchantShortName;
        }

        /**
         * Accepts any int, including negatives; no range check exists for this value or for
         * settlementType.
         */
        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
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

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }

        public void setSettlementType(int settlementType) {
            this.settlementType = settlementType;
        }

        public void setStorePhoto(String storePhoto) {
            this.storePhoto = storePhoto;
        }

        public void setStorePhotoUrl(String storePhotoUrl) {
            this.storePhotoUrl = storePhotoUrl;
        }
    }
}
