/*
 * Keeps one shared application record that several steps fill in turn. getInstance creates the
 * record lazily on its first call and returns the same object afterwards, and each step sets its
 * own fields on it. clear drops the shared reference, so the next getInstance starts from an empty
 * record in which every String is null and settlementType is 0. The fields themselves are plain
 * and unsynchronized; only creation and clearing take the class lock.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * The standard incoming application while its screens fill it in (one at a time); serialised as
 * the request body when submitted, and cleared when a new application starts.
 */
public class StandardInComeInfo {

    /**
     * Static, so the record lasts as long as the class stays loaded. It is shared by every caller
     * of getInstance.
     */
    private static StandardInComeInfo instance;

    /**
     * Fields are listed in roughly alphabetical order rather than by step. Each field is
     * independent and may be null until its step sets it.
     */
    private String accountNum;
    private String addressDetail;
    private String areaCode;
    /**
     * Uploaded documents come as pairs of fields, an id and a Url, one pair per document. A setter
     * changes only one half, so both halves must be set together when a file is replaced.
     */
    private String authorizedFssId;
    private String authorizedFssUrl;
    private String bankName;
    private String bankPhone;
    private String businessFssId;
    private String businessFssUrl;
    /**
     * The license dates are stored as text in whatever format the input step wrote. Nothing here
     * checks that the start comes before the end.
     */
    private String businessLicenseEndDate;
    private String businessLicenseStartDate;
    private String businessPhone;
    private String businessRegName;
    private String businessRegno;
    /**
     * Named with a plural Ids but typed as a single String. If it holds several ids, how they are
     * joined is up to the code that sets it.
     */
    private String cardInfoIds;
    private String cardInfoUrl;
    /**
     * City and province each keep a code and a name. areaCode has no matching name field here.
     */
    private String cityCode;
    private String cityName;
    private String commissary;
    /**
     * expireTime and handleTime are plain strings, and nothing here parses them.
     */
    private String expireTime;
    private String handleTime;
    private String idCardBackIds;
    private String idCardBackUrl;
    private String idCardFrontIds;
    private String idCardFrontUrl;
    /**
     * interiorPhoto and storePhoto have a single field each, unlike the id-and-Url pairs used for
     * the other uploads.
     */
    private String interiorPhoto;
    private String legalFaceFssId;
    /**
     * The field name, with its lower-case fss, is what a reflective serializer writes as the key.
     * Renaming it changes the output.
     */
    private String legalFacefssUrl;
    private String legalName;
    private String legalNationalFssId;
    private String legalNationalFssUrl;
    private String legalidCardNo;
    /**
     * legalidCardNo, legalidEffectTime and legalidValidTime spell id in lower case. The same rule
     * about serializer keys applies to them.
     */
    private String legalidEffectTime;
    private String legalidValidTime;
    /**
     * mcc and mccName form a code-and-name pair, like the region fields.
     */
    private String mcc;
    private String mccName;
    private String merArea;
    private String merchantShortName;
    private String proprietorName;
    private String provinceCode;
    private String provinceName;
    private String screenNum;
    /**
     * settleAccType is text while settlementType below is an int. They are separate fields, and
     * nothing ties their values together.
     */
    private String settleAccType;
    /**
     * The only int field. It starts at 0 after clear while every other field starts null, so code
     * reading it cannot tell a chosen 0 from an unset value.
     */
    private int settlementType;
    private String storePhoto;

    /**
     * Synchronized on the class, so two threads calling at once cannot create two records. Without
     * the lock, one thread's writes could land on an object the other thread then replaces.
     */
    public static synchronized StandardInComeInfo getInstance() {
        if (instance == null) {
            instance = new StandardInComeInfo();
        }
        return instance;
    }

    /**
     * Holders of the old reference keep working on the dropped object; only later getInstance
     * calls see a fresh one. A step that cached the instance before clear and writes after it
     * therefore writes into a record that is no longer shared.
     */
    public static synchronized void clear() {
        instance = null;
    }

    public String getAccountNum() {
        return accountNum;
    }

    /**
     * Setters store the value as given, with no trimming or validation, and the same holds for
     * every accessor below.
     */
    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAuthorizedFssId() {
        return authorizedFssId;
    }

    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
    }

    public String getAuthorizedFssUrl() {
        return authorizedFssUrl;
    }

    public void setAuthorizedFssUrl(String authorizedFssUrl) {
        this.authorizedFssUrl = authorizedFssUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getBusinessFssId() {
        return businessFssId;
    }

    public void setBusinessFssId(String businessFssId) {
        this.businessFssId = businessFssId;
    }

    public String getBusinessFssUrl() {
        return businessFssUrl;
    }

    public void setBusinessFssUrl(String businessFssUrl) {
        this.businessFssUrl = businessFssUrl;
    }

    public String getBusinessLicenseEndDate() {
        return businessLicenseEndDate;
    }

    public void setBusinessLicenseEndDate(String businessLicenseEndDate) {
        this.businessLicenseEndDate = businessLicenseEndDate;
    }

    public String getBusinessLicenseStartDate() {
        return businessLicenseStartDate;
    }

    public void setBusinessLicenseStartDate(String businessLicenseStartDate) {
        this.businessLicenseStartDate = businessLicenseStartDate;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessRegName() {
        return businessRegName;
    }

    public void setBusinessRegName(String businessRegName) {
        this.businessRegName = businessRegName;
    }

    public String getBusinessRegno() {
        return businessRegno;
    }

    public void setBusinessRegno(String businessRegno) {
        this.businessRegno = businessRegno;
    }

    public String getCardInfoIds() {
        return cardInfoIds;
    }

    public void setCardInfoIds(String cardInfoIds) {
        this.cardInfoIds = cardInfoIds;
    }

    public String getCardInfoUrl() {
        return cardInfoUrl;
    }

    public void setCardInfoUrl(String cardInfoUrl) {
        this.cardInfoUrl = cardInfoUrl;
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

    public String getCommissary() {
        return commissary;
    }

    public void setCommissary(String commissary) {
        this.commissary = commissary;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getIdCardBackIds() {
        return idCardBackIds;
    }

    public void setIdCardBackIds(String idCardBackIds) {
        this.idCardBackIds = idCardBackIds;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public String getIdCardFrontIds() {
        return idCardFrontIds;
    }

    public void setIdCardFrontIds(String idCardFrontIds) {
        this.idCardFrontIds = idCardFrontIds;
    }

    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String idCardFrontUrl) {
        this.idCardFrontUrl = idCardFrontUrl;
    }

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public void setInteriorPhoto(String interiorPhoto) {
        this.interiorPhoto = interiorPhoto;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public String getLegalFacefssUrl() {
        return legalFacefssUrl;
    }

    public void setLegalFacefssUrl(String legalFacefssUrl) {
        this.legalFacefssUrl = legalFacefssUrl;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalNationalFssId() {
        return legalNationalFssId;
    }

    public void setLegalNationalFssId(String legalNationalFssId) {
        this.legalNationalFssId = legalNationalFssId;
    }

    public String getLegalNationalFssUrl() {
        return legalNationalFssUrl;
    }

    public void setLegalNationalFssUrl(String legalNationalFssUrl) {
        this.legalNationalFssUrl = legalNationalFssUrl;
    }

    public String getLegalidCardNo() {
        return legalidCardNo;
    }

    public void setLegalidCardNo(String legalidCardNo) {
        this.legalidCardNo = legalidCardNo;
    }

    public String getLegalidEffectTime() {
        return legalidEffectTime;
    }

    public void setLegalidEffectTime(String legalidEffectTime) {
        this.legalidEffectTime = legalidEffectTime;
    }

    public String getLegalidValidTime() {
        return legalidValidTime;
    }

    public void setLegalidValidTime(String legalidValidTime) {
        this.legalidValidTime = legalidValidTime;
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

    public String getMerArea() {
        return merArea;
    }

    public void setMerArea(String merArea) {
        this.merArea = merArea;
    }

    public String getMerchantShortName() {
        return merchantShortName;
    }

    public void setMerchantShortName(String merchantShortName) {
        this.merchantShortName = merchantShortName;
    }

    public String getProprietorName() {
        return proprietorName;
    }

    public void setProprietorName(String proprietorName) {
        this.proprietorName = proprietorName;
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

    public String getScreenNum() {
        return screenNum;
    }

    public void setScreenNum(String screenNum) {
        this.screenNum = screenNum;
    }

    public String getSettleAccType() {
        return settleAccType;
    }

    public void setSettleAccType(String settleAccType) {
        this.settleAccType = settleAccType;
    }

    public int getSettlementType() {
        return settlementType;
    }

    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    /**
     * Like the other setters, this writes to whichever instance the caller holds. After clear,
     * that may no longer be the shared one.
     */
    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }
}
