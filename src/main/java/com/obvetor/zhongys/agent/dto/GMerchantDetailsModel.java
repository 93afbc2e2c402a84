/*
 * Describes one response envelope: an int code, a message string, and one DataDTO holding a flat
 * record of merchant, store, terminal and partner fields. Instances are plain mutable holders,
 * filled through the setters and read through the getters. Most getters return the stored value as
 * is. Six report-status and reuse-flag getters turn null into an empty string, and getRptResultMsg
 * turns null or empty into "-", so their results need no null check. The other String getters can
 * still return null.
 */
package com.obvetor.zhongys.agent.dto;

import android.text.TextUtils;

/**
 * The data field stays null until setData is called with a value, since no default is assigned.
 */
public class GMerchantDetailsModel {

    /**
     * Primitive, so it reads 0 when never set, and a 0 cannot be told apart from a missing code.
     */
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A flat record whose only behaviour is the defaults in a few getters. Int fields read 0 when
     * never set, and String fields read null except where a getter substitutes a value.
     */
    public static class DataDTO {

        /**
         * Status and type codes are bare ints with no constants or range checks in this class, so
         * any value passed to a setter is stored.
         */
        private int activationStatus;
        private int bindStatus;
        /**
         * Time values are kept as raw strings, and no parsing or format check happens here.
         */
        private String bindTime;
        private String businessName;
        private String businessPhone;
        private String channelFlag;
        private String commissary;
        private String copartnerId;
        private String copartnerInfo;
        private String createTime;
        private String cupsReuseFlag;
        private String cupsReuseFlagName;
        private String dmCode;
        private String id;
        private int logonMode;
        private String merchRptStatus;
        private String merchRptStatusName;
        private int merchantInfoMark;
        private int merchantType;
        private String nextCopartnerInfo;
        private String nickname;
        private int productType;
        private String rptResultMsg;
        private String sn;
        private String storeName;
        private String storeNo;
        private String termRptStatus;
        private String termRptStatusName;
        private int transSettleType;
        private int wechatStatus;

        public int getActivationStatus() {
            return activationStatus;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public String getBindTime() {
            return bindTime;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getChannelFlag() {
            return channelFlag;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public String getCopartnerInfo() {
            return copartnerInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Null is reported as "", so a blank flag and a missing flag look the same to callers,
         * while the field itself keeps null.
         */
        public String getCupsReuseFlag() {
            return cupsReuseFlag == null ? "" : cupsReuseFlag;
        }

        /**
         * Same null-to-"" substitution as getCupsReuseFlag.
         */
        public String getCupsReuseFlagName() {
            return cupsReuseFlagName == null ? "" : cupsReuseFlagName;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getId() {
            return id;
        }

        public int getLogonMode() {
            return logonMode;
        }

        /**
         * Returns "" in place of null, and an empty string passed to setMerchRptStatus comes back
         * unchanged as "".
         */
        public String getMerchRptStatus() {
            return merchRptStatus == null ? "" : merchRptStatus;
        }

        public String getMerchRptStatusName() {
            return merchRptStatusName == null ? "" : merchRptStatusName;
        }

        public int getMerchantInfoMark() {
            return merchantInfoMark;
        }

        public int getMerchantType() {
            return merchantType;
        }

        public String getNextCopartnerInfo() {
            return nextCopartnerInfo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getProductType() {
            return productType;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so either gives "-". For example,
         * setRptResultMsg("") then getRptResultMsg() yields "-", while " " (a single space) is not
         * empty and is returned as is.
         */
        public String getRptResultMsg() {
            return TextUtils.isEmpty(rptResultMsg)?"-":rptResultMsg;
        }

        public String getSn() {
            return sn;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreNo() {
            return storeNo;
        }

        /**
         * Like getMerchRptStatus, null becomes "" here, and getTermRptStatusName applies the same
         * rule.
         */
        public String getTermRptStatus() {
            return termRptStatus == null ? "" : termRptStatus;
        }

        public String getTermRptStatusName() {
            return termRptStatusName == null ? "" : termRptStatusName;
        }

        public int getTransSettleType() {
            return transSettleType;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        /**
         * Setters store exactly what they receive, including null. The defaults in the getters are
         * applied only on read and never written back to the fields.
         */
        public void setActivationStatus(int activationStatus) {
            this.activationStatus = activationStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        public void setBindTime(String bindTime) {
            this.bindTime = bindTime;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setChannelFlag(String channelFlag) {
            this.channelFlag = channelFlag;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setCopartnerInfo(String copartnerInfo) {
            this.copartnerInfo = copartnerInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCupsReuseFlag(String cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setCupsReuseFlagName(String cupsReuseFlagName) {
            this.cupsReuseFlagName = cupsReuseFlagName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogonMode(int logonMode) {
            this.logonMode = logonMode;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchRptStatusName(String merchRptStatusName) {
            this.merchRptStatusName = merchRptStatusName;
        }

        public void setMerchantInfoMark(int merchantInfoMark) {
            this.merchantInfoMark = merchantInfoMark;
        }

        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public void setNextCopartnerInfo(String nextCopartnerInfo) {
            this.nextCopartnerInfo = nextCopartnerInfo;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        /**
         * Stores null or "" unchanged, so the "-" placeholder exists only in getRptResultMsg's
         * result, not in the field.
         */
        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public void setTermRptStatus(String termRptStatus) {
            this.termRptStatus = termRptStatus;
        }

        public void setTermRptStatusName(String termRptStatusName) {
            this.termRptStatusName = termRptStatusName;
        }

        public void setTransSettleType(int transSettleType) {
            this.transSettleType = transSettleType;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }
    }
}
