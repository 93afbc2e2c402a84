/*
 * Holds one shared set of merchant onboarding details: licence data, region codes with names, the
 * legal representative's ID data, photo ids with URLs, an MCC and a settlement type, so that
 * separate steps can fill in and read the same object. Callers reach it through getInstance, which
 * creates the object on the first call and returns that same reference afterwards. Plain setters
 * and getters then read and write the fields with no validation or format check. clear drops the
 * shared reference, so the next getInstance starts from a new object with every string null and
 * settlementType 0.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

//标准状态信息 单例
public class StandardMerInfo implements Serializable {
    /**
     * Shared reference, null before the first getInstance and again after clear. The class keeps
     * Java's implicit public no-arg constructor, so new StandardMerInfo() also compiles and gives
     * a separate object that getInstance never returns.
     */
    private static StandardMerInfo instance;
    //结算类型
    private int settlementType;

    //营业执照编号
    private String businessRegno;

    /**
     * Short name stored apart from the registered company name in businessRegName; nothing here
     * keeps the two consistent.
     */
    private String merchantShortName;
    //公司名称
    private String businessRegName;
    //营业执照开始日期
    private String businessLicenseStartDate;
    //营业执照到期
    private String businessLicenseEndDate;
    //省code
    private String provinceCode;
    /**
     * Readable name kept beside provinceCode; each code/name pair is set through its own setter,
     * so a caller that changes one must update the other itself.
     */
    private String provinceName;
    //城市code
    private String cityCode;
    /**
     * Paired with cityCode in the same way as the province fields; neither setter touches the
     * other.
     */
    private String cityName;
    //地区code
    private String districtCode;
    /**
     * Paired with districtCode; a name without a code, or the reverse, is stored as given.
     */
    private String districtName;
    //公司地址
    private String addressDetail;
    //营业执照ID
    private String businessFssId;
    //营业执照照片
    private String businessFssUrl;//OSS地址 非base64
    //法人姓名
    private String legalName;
    //法人身份证号
    private String legalidCardNo;
    /**
     * The two ID validity strings are kept exactly as supplied; nothing here parses them or checks
     * their order.
     */
    private String legalidValidTime;
    private String legalidEffectTime;
    //法人正面 id
    private String legalFaceFssId;
    //法人正面 路径 oss
    private String legalFacefssUrl;
    //法人反面
    private String legalNationalFssId;
    //法人反面 路径
    private String legalNationalFssUrl;
    //结算人姓名
    private String proprietorName;
    //商户授权id
    private String authorizationId;
    //商户授权地址
    private String authorizationUrl;
    //商户授权
    private String authorizedFssId;
    //门店及室内照片
    private String storePhoto;
    /**
     * URL counterpart of storePhoto; like the other photo id/URL pairs, the two are independent
     * fields.
     */
    private String storePhotoUrl;
    /**
     * The interior photo has the same id/URL pair layout as the store photo.
     */
    private String interiorPhoto;
    private String interiorPhotoUrl;
    //商户MCC 标识符
    private String mcc;
    /**
     * Readable label stored next to mcc, set separately.
     */
    private String mccName;

    /**
     * Plain string with no format rule in this class; it is only reachable through getDmCode and
     * setDmCode.
     */
    private String dmCode;

    //单例
    public static StandardMerInfo getInstance() {
        // The first null check runs without the lock, so calls after the object exists never enter
        // the synchronized block.
        if (instance == null) {
            // Locking on the class object lets only one thread at a time run the creation step
            // when several make the first call together.
            synchronized (StandardMerInfo.class) {
                // Second check inside the lock: a thread that waited at the lock finds the object
                // already built and keeps it, instead of replacing it and losing values already
                // set on it.
                if (instance == null) {
                    instance = new StandardMerInfo();
                }
            }

        }
        // Every caller gets the same object until clear runs; a reference fetched before clear
        // still points to the old object afterwards.
        return instance;
    }


    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAuthorizationId() {
        return authorizationId;
    }

    public String getAuthorizationUrl() {
        return authorizationUrl;
    }

    public String getAuthorizedFssId() {
        return authorizedFssId;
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

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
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

    public String getInteriorPhoto() {
        return interiorPhoto;
    }

    public String getInteriorPhotoUrl() {
        return interiorPhotoUrl;
    }

    public String getLegalFaceFssId() {
        return legalFaceFssId;
    }

    public String getLegalFacefssUrl() {
        return legalFacefssUrl;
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

    public String getProprietorName() {
        return proprietorName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /**
     * Returns 0 if setSettlementType was never called; this class gives no meaning to any value.
     */
    public int getSettlementType() {
        return settlementType;
    }

    public String getStorePhoto() {
        return storePhoto;
    }

    public String getStorePhotoUrl() {
        return storePhotoUrl;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAuthorizationId(String authorizationId) {
        this.authorizationId = authorizationId;
    }

    public void setAuthorizationUrl(String authorizationUrl) {
        this.authorizationUrl = authorizationUrl;
    }

    public void setAuthorizedFssId(String authorizedFssId) {
        this.authorizedFssId = authorizedFssId;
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

    public void setInteriorPhotoUrl(String interiorPhotoUrl) {
        this.interiorPhotoUrl = interiorPhotoUrl;
    }

    public void setLegalFaceFssId(String legalFaceFssId) {
        this.legalFaceFssId = legalFaceFssId;
    }

    public void setLegalFacefssUrl(String legalFacefssUrl) {
        this.legalFacefssUrl = legalFacefssUrl;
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
     * Any int is accepted, with no range check.
     */
    public void setSettlementType(int settlementType) {
        this.settlementType = settlementType;
    }

    public void setStorePhoto(String storePhoto) {
        this.storePhoto = storePhoto;
    }

    public void setStorePhotoUrl(String storePhotoUrl) {
        this.storePhotoUrl = storePhotoUrl;
    }

    /**
     * Only nulls the static reference and resets no fields. Code still holding the old object
     * keeps seeing its data, while the next getInstance builds a fresh object with every field at
     * its default.
     */
    public static void clear() {
        instance = null;
    }

}
