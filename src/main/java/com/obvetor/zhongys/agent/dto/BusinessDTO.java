/*
 * Holds one paged response: an int code, a message and a DataDTO that carries a total count and a
 * list of RowsDTO rows. Each class is a plain bean with getters and setters and no shared state.
 * Only a few getters in RowsDTO change what they return, swapping a null or empty field for a
 * fixed placeholder so callers can use the value directly. All three classes implement
 * Serializable, so the whole tree is written out together, and nothing here checks that total
 * matches the size of rows.
 */
package com.obvetor.zhongys.agent.dto;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization ID is computed from the class structure, so
 * adding, removing or renaming a field makes previously serialized instances fail to read back.
 */
public class BusinessDTO implements Serializable {

    /**
     * An int has no null state, so it stays 0 when the source sets no value; nothing in this class
     * interprets it.
     */
    private int code;
    private String message;
    /**
     * May be null, and getData does not guard against it, so callers must check it before reading
     * total or rows.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it holds no reference to an outer BusinessDTO; it must stay Serializable because
     * BusinessDTO serializes this field along with itself.
     */
    public static class DataDTO implements Serializable {

        private int total;
        /**
         * Returned as stored, so getRows can yield null or an empty list; serializing also
         * requires the list object itself to be a serializable List implementation.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One entry of rows; like DataDTO it must implement Serializable because each element of
         * the list is written out with its parent.
         */
        public static class RowsDTO implements Serializable {

            private String copartnerId;
            private int merchantInfoMark;
            private String merchRptStatus;
            private String merchRptStatusName;
            private String termRptStatus;
            private String termRptStatusName;
            private String dmCode;
            private String sn;
            private String businessName;
            private int silenceNum;
            private String channelFlag;
            private String createTime;
            private String lastTransTime;
            /**
             * Held as a double, as is monthAmount, so a value such as 0.1 has no exact binary
             * form; format these amounts for display instead of printing the raw double.
             */
            private double totalTransAmount;
            private double monthAmount;
            private int bindStatus;
            private int silenceStatus;
            private int activationStatus;
            private int wechatStatus;
            private int merchantType;
            private int productType;
            private String rptResultMsg;
            private String nextCopartnerInfo;

            public String getCopartnerId() {
                return copartnerId;
            }

            public int getMerchantInfoMark() {
                return merchantInfoMark;
            }

            /**
             * Returns "" instead of null, so callers can call String methods on the result without
             * a null check; the field itself can still hold null because setMerchRptStatus stores
             * whatever it is given.
             */
            public String getMerchRptStatus() {
                return merchRptStatus == null ? "" : merchRptStatus;
            }

            /**
             * Same null-to-"" rule as getMerchRptStatus; the getters in this class without such a
             * check return null unchanged.
             */
            public String getMerchRptStatusName() {
                return merchRptStatusName == null ? "" : merchRptStatusName;
            }

            public String getTermRptStatus() {
                return termRptStatus == null ? "" : termRptStatus;
            }

            public String getTermRptStatusName() {
                return termRptStatusName == null ? "" : termRptStatusName;
            }

            public String getDmCode() {
                return dmCode;
            }

            public String getSn() {
                return sn;
            }

            public String getBusinessName() {
                return businessName;
            }

            public int getSilenceNum() {
                return silenceNum;
            }

            public String getChannelFlag() {
                return channelFlag;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLastTransTime() {
                return lastTransTime;
            }

            public double getTotalTransAmount() {
                return totalTransAmount;
            }

            public double getMonthAmount() {
                return monthAmount;
            }

            public int getBindStatus() {
                return bindStatus;
            }

            public int getSilenceStatus() {
                return silenceStatus;
            }

            public int getActivationStatus() {
                return activationStatus;
            }

            public int getWechatStatus() {
                return wechatStatus;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public int getProductType() {
                return productType;
            }

            /**
             * TextUtils.isEmpty is true for both null and length 0, so null and "" both come back
             * as "-", while a single space " " has length 1 and is returned as it is.
             */
            public String getRptResultMsg() {
                return TextUtils.isEmpty(rptResultMsg) ? "-" : rptResultMsg;
            }

            public String getNextCopartnerInfo() {
                return nextCopartnerInfo;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setMerchantInfoMark(int merchantInfoMark) {
                this.merchantInfoMark = merchantInfoMark;
            }

            public void setMerchRptStatus(String merchRptStatus) {
                this.merchRptStatus = merchRptStatus;
            }

            public void setMerchRptStatusName(String merchRptStatusName) {
                this.merchRptStatusName = merchRptStatusName;
            }

            public void setTermRptStatus(String termRptStatus) {
                this.termRptStatus = termRptStatus;
            }

            public void setTermRptStatusName(String termRptStatusName) {
                this.termRptStatusName = termRptStatusName;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setSilenceNum(int silenceNum) {
                this.silenceNum = silenceNum;
            }

            public void setChannelFlag(String channelFlag) {
                this.channelFlag = channelFlag;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setLastTransTime(String lastTransTime) {
                this.lastTransTime = lastTransTime;
            }

            public void setTotalTransAmount(double totalTransAmount) {
                this.totalTransAmount = totalTransAmount;
            }

            public void setMonthAmount(double monthAmount) {
                this.monthAmount = monthAmount;
            }

            public void setBindStatus(int bindStatus) {
                this.bindStatus = bindStatus;
            }

            public void setSilenceStatus(int silenceStatus) {
                this.silenceStatus = silenceStatus;
            }

            public void setActivationStatus(int activationStatus) {
                this.activationStatus = activationStatus;
            }

            public void setWechatStatus(int wechatStatus) {
                this.wechatStatus = wechatStatus;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            /**
             * Stores the value unchanged, including null or ""; the "-" placeholder is applied
             * only when the field is read through getRptResultMsg.
             */
            public void setRptResultMsg(String rptResultMsg) {
                this.rptResultMsg = rptResultMsg;
            }

            public void setNextCopartnerInfo(String nextCopartnerInfo) {
                this.nextCopartnerInfo = nextCopartnerInfo;
            }
        }
    }
}
