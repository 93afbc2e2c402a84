/*
 * Holds a response envelope with an Integer code, a message and a single DataBean describing one
 * withdrawal record. The record mixes nullable Integer fields (approveStatus, status) with
 * primitive ints (nature, paymentChannel, paymentStatus). A missing key therefore gives null for
 * the first group and 0 for the second. Amounts are double values, while extractCash and the tax
 * fields are Strings, so the record holds both numeric and text money values. Both classes
 * implement Serializable and contain only Serializable field types.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class GWithdrawaldetailsStatusModel implements Serializable {

    /**
     * Integer rather than int, so an absent "code" leaves null. Unboxing it, as in `getCode() ==
     * 0`, throws NullPointerException. Comparing two Integer objects with == compares identity
     * outside the small cached range, so equals or a null-checked intValue() is needed.
     */
    private Integer code;
    private String message;
    /**
     * Null when the response has no record; check it before reading any DataBean field.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Snapshot of one withdrawal. Nothing here enforces relations between fields, for example that
     * the real amount equals the applied amount minus the fee.
     */
    public static class DataBean implements Serializable {

        /**
         * Boxed, so null can mean "not reported", which differs from any numeric status. Callers
         * switching on it must handle null first.
         */
        private Integer approveStatus;
        private String auditTime;
        private String bankCode;
        private String bankName;
        private String bankNo;
        /**
         * Text, unlike the double amount fields below; it is not parsed or compared against them.
         */
        private String extractCash;
        /**
         * Primitive double: a missing key gives 0.0, which cannot be told apart from an explicit
         * zero.
         */
        private double extractCashApplyAmount;
        /**
         * Timestamps here are raw Strings with no parsing or ordering check between audit, sure
         * and arrival times.
         */
        private String extractCashArrivalTime;
        private double extractCashFee;
        private double extractCashRealAmount;
        private String extractCashSureTime;
        private String id;
        /**
         * Primitive int, so an absent value reads as 0, unlike the boxed status fields.
         */
        private int nature;
        private int paymentChannel;
        /**
         * The tax fields are text, so any arithmetic on them requires the caller to parse them
         * first.
         */
        private String paymentChannelAdditionalTax;
        private String paymentChannelTax;
        private String paymentChannelVatTax;
        private int paymentStatus;
        private String remarks;
        private String serialNo;
        /**
         * Boxed like approveStatus: unboxing a null status throws NullPointerException.
         */
        private Integer status;

        public Integer getApproveStatus() {
            return approveStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getExtractCash() {
            return extractCash;
        }

        public double getExtractCashApplyAmount() {
            return extractCashApplyAmount;
        }

        public String getExtractCashArrivalTime() {
            return extractCashArrivalTime;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public double getExtractCashRealAmount() {
            return extractCashRealAmount;
        }

        public String getExtractCashSureTime() {
            return extractCashSureTime;
        }

        public String getId() {
            return id;
        }

        public int getNature() {
            return nature;
        }

        public int getPaymentChannel() {
            return paymentChannel;
        }

        public String getPaymentChannelAdditionalTax() {
            return paymentChannelAdditionalTax;
        }

        public String getPaymentChannelTax() {
            return paymentChannelTax;
        }

        public String getPaymentChannelVatTax() {
            return paymentChannelVatTax;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public Integer getStatus() {
            return status;
        }

        public void setApproveStatus(Integer approveStatus) {
            this.approveStatus = approveStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setExtractCash(String extractCash) {
            this.extractCash = extractCash;
        }

        public void setExtractCashApplyAmount(double extractCashApplyAmount) {
            this.extractCashApplyAmount = extractCashApplyAmount;
        }

        public void setExtractCashArrivalTime(String extractCashArrivalTime) {
            this.extractCashArrivalTime = extractCashArrivalTime;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashRealAmount(double extractCashRealAmount) {
            this.extractCashRealAmount = extractCashRealAmount;
        }

        public void setExtractCashSureTime(String extractCashSureTime) {
            this.extractCashSureTime = extractCashSureTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public void setPaymentChannel(int paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setPaymentChannelAdditionalTax(String paymentChannelAdditionalTax) {
            this.paymentChannelAdditionalTax = paymentChannelAdditionalTax;
        }

        public void setPaymentChannelTax(String paymentChannelTax) {
            this.paymentChannelTax = paymentChannelTax;
        }

        public void setPaymentChannelVatTax(String paymentChannelVatTax) {
            this.paymentChannelVatTax = paymentChannelVatTax;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        /**
         * Accepts null, which resets the status to "not reported" rather than to 0.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
