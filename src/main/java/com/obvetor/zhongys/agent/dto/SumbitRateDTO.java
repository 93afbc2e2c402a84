/*
 * Builds the body for submitting merchant rate data, written by Gson under the SerializedName
 * keys. Targets appear as two lists, dmCodes and snCodes, and as a startSnCode/endSnCode pair,
 * alongside startDate/endDate, two template ids, checkStatus, a synRate flag and an
 * OrdinaryRateDTO that holds each channel's rate as a string. merInfo is a String, so structured
 * merchant data has to be encoded before it is set. With Gson's default settings, null fields are
 * left out of the JSON, while checkStatus and synRate are always written, as 0 and false when
 * unset.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交商户费率数据
 */
public class SumbitRateDTO {


    /**
     * Primitive int, so it is always serialized, as 0 if the caller never sets it.
     */
    @SerializedName("checkStatus")
    private int checkStatus;
    /**
     * dmCodes and snCodes are stored by reference; changes to the list after setting it show up
     * when the body is serialized.
     */
    @SerializedName("dmCodes")
    private List <String> dmCodes;
    /**
     * startDate and endDate are free strings with no format or order check here.
     */
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("endSnCode")
    private String endSnCode;
    /**
     * Sent as a single JSON string value, not as a nested object.
     */
    @SerializedName("merInfo")
    private String merInfo;
    /**
     * Nested rate block; when left null, Gson's default settings omit the whole ordinaryRate key.
     */
    @SerializedName("ordinaryRate")
    private OrdinaryRateDTO ordinaryRate;
    @SerializedName("proceedsTemplateId")
    private String proceedsTemplateId;
    @SerializedName("snCodes")
    private List <String> snCodes;
    @SerializedName("startDate")
    private String startDate;
    /**
     * The startSnCode/endSnCode range is kept separately from the snCodes list; nothing here
     * checks that start comes before end or compares either with the list.
     */
    @SerializedName("startSnCode")
    private String startSnCode;
    /**
     * Primitive boolean, always written, false by default; its getter is isSynRate.
     */
    @SerializedName("synRate")
    private boolean synRate;
    @SerializedName("templateId")
    private String templateId;

    public int getCheckStatus() {
        return checkStatus;
    }

    public List <String> getDmCodes() {
        return dmCodes;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndSnCode() {
        return endSnCode;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public OrdinaryRateDTO getOrdinaryRate() {
        return ordinaryRate;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public List <String> getSnCodes() {
        return snCodes;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStartSnCode() {
        return startSnCode;
    }

    public String getTemplateId() {
        return templateId;
    }

    public boolean isSynRate() {
        return synRate;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setDmCodes(List <String> dmCodes) {
        this.dmCodes = dmCodes;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndSnCode(String endSnCode) {
        this.endSnCode = endSnCode;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public void setOrdinaryRate(OrdinaryRateDTO ordinaryRate) {
        this.ordinaryRate = ordinaryRate;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setSnCodes(List <String> snCodes) {
        this.snCodes = snCodes;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartSnCode(String startSnCode) {
        this.startSnCode = startSnCode;
    }

    public void setSynRate(boolean synRate) {
        this.synRate = synRate;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }


    /**
     * Every rate is a String, so the text the caller sets is sent unchanged: "0.38" goes out as
     * the JSON string "0.38", not as a number, and no rounding happens here.
     */
    public static class OrdinaryRateDTO {

        @SerializedName("accountRate")
        private String accountRate;
        @SerializedName("creditRate")
        private String creditRate;
        @SerializedName("debitRate")
        private String debitRate;
        /**
         * The discount rates are independent of accountRate and creditRate; no relation between
         * them is enforced.
         */
        @SerializedName("discountAccountRate")
        private String discountAccountRate;
        @SerializedName("discountCreditRate")
        private String discountCreditRate;
        @SerializedName("scanAboveRate")
        private String scanAboveRate;
        @SerializedName("scanFollowRate")
        private String scanFollowRate;
        /**
         * weChatRate, yunRate and zfbRate follow the same string-rate rule as the other fields.
         */
        @SerializedName("weChatRate")
        private String weChatRate;
        @SerializedName("yunRate")
        private String yunRate;
        @SerializedName("zfbRate")
        private String zfbRate;

        public String getAccountRate() {
            return accountRate;
        }

        public String getCreditRate() {
            return creditRate;
        }

        public String getDebitRate() {
            return debitRate;
        }

        public String getDiscountAccountRate() {
            return discountAccountRate;
        }

        public String getDiscountCreditRate() {
            return discountCreditRate;
        }

        public String getScanAboveRate() {
            return scanAboveRate;
        }

        public String getScanFollowRate() {
            return scanFollowRate;
        }

        public String getWeChatRate() {
            return weChatRate;
        }

        public String getYunRate() {
            return yunRate;
        }

        public String getZfbRate() {
            return zfbRate;
        }

        public void setAccountRate(String accountRate) {
            this.accountRate = accountRate;
        }

        public void setCreditRate(String creditRate) {
            this.creditRate = creditRate;
        }

        public void setDebitRate(String debitRate) {
            this.debitRate = debitRate;
        }

        public void setDiscountAccountRate(String discountAccountRate) {
            this.discountAccountRate = discountAccountRate;
        }

        public void setDiscountCreditRate(String discountCreditRate) {
            this.discountCreditRate = discountCreditRate;
        }

        public void setScanAboveRate(String scanAboveRate) {
            this.scanAboveRate = scanAboveRate;
        }

        public void setScanFollowRate(String scanFollowRate) {
            this.scanFollowRate = scanFollowRate;
        }

        public void setWeChatRate(String weChatRate) {
            this.weChatRate = weChatRate;
        }

        public void setYunRate(String yunRate) {
            this.yunRate = yunRate;
        }

        public void setZfbRate(String zfbRate) {
            this.zfbRate = zfbRate;
        }
    }
}
