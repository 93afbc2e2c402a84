/*
 * Holds a three-part envelope: an int code, a message string and one nested DataDTO record. Every
 * getter and setter simply stores or returns its field, with no checks or conversion. DataDTO
 * pairs each String field with a double field (alipay with alipayRateFee, withdrawal with
 * withdrawalFee, and so on) and adds a lone String id. Both classes implement Serializable, and
 * the outer object holds DataDTO in a non-transient field, so Java serialization needs both to be
 * serializable. Nothing ties the fields to each other, so callers must read code and message
 * themselves before they trust data.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class GFeeData implements Serializable {
    /**
     * A primitive int, so it reads 0 until set; an unset code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Null until setData is called; getData returns it as is, so callers must null-check it before
     * reading any fee.
     */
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
     * Declared static, so it can be created and serialized without an outer GFeeData; a non-static
     * inner class would carry a hidden reference to the outer object.
     */
    public static class DataDTO implements Serializable {
        private String alipay;
        /**
         * The double fields default to 0.0 when never set, so a missing rate and a rate of zero
         * read the same, while the String partner of each pair defaults to null.
         */
        private double alipayRateFee;
        private String creditCard;
        private double creditCardRateFee;
        private String debitCard;
        private double debitCardRateFee;
        /**
         * The only String field here without a double partner.
         */
        private String id;
        private String mobilePay;
        private double mobilePayRateFee;
        private String scanAbove;
        private double scanAboveRateFee;
        private String scanFollow;
        private double scanFollowRateFee;
        private String unionpay;
        private double unionpayRateFee;
        private String wechat;
        private double wechatRateFee;
        private String withdrawal;
        /**
         * Named withdrawalFee, breaking the RateFee pattern of the other doubles; its getter and
         * setter follow the same name.
         */
        private double withdrawalFee;

        /**
         * Getters return the stored value directly, with no null-to-placeholder fallback like the
         * one in GInComeResult.
         */
        public String getAlipay() {
            return alipay;
        }

        public double getAlipayRateFee() {
            return alipayRateFee;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public double getCreditCardRateFee() {
            return creditCardRateFee;
        }

        public String getDebitCard() {
            return debitCard;
        }

        public double getDebitCardRateFee() {
            return debitCardRateFee;
        }

        public String getId() {
            return id;
        }

        public String getMobilePay() {
            return mobilePay;
        }

        public double getMobilePayRateFee() {
            return mobilePayRateFee;
        }

        public String getScanAbove() {
            return scanAbove;
        }

        public double getScanAboveRateFee() {
            return scanAboveRateFee;
        }

        public String getScanFollow() {
            return scanFollow;
        }

        public double getScanFollowRateFee() {
            return scanFollowRateFee;
        }

        public String getUnionpay() {
            return unionpay;
        }

        public double getUnionpayRateFee() {
            return unionpayRateFee;
        }

        public String getWechat() {
            return wechat;
        }

        public double getWechatRateFee() {
            return wechatRateFee;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public double getWithdrawalFee() {
            return withdrawalFee;
        }

        /**
         * Setters assign without validation: negative, NaN or infinite doubles and null Strings
         * are all stored as given.
         */
        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setAlipayRateFee(double alipayRateFee) {
            this.alipayRateFee = alipayRateFee;
        }

        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public void setCreditCardRateFee(double creditCardRateFee) {
            this.creditCardRateFee = creditCardRateFee;
        }

        public void setDebitCard(String debitCard) {
            this.debitCard = debitCard;
        }

        public void setDebitCardRateFee(double debitCardRateFee) {
            this.debitCardRateFee = debitCardRateFee;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobilePay(String mobilePay) {
            this.mobilePay = mobilePay;
        }

        public void setMobilePayRateFee(double mobilePayRateFee) {
            this.mobilePayRateFee = mobilePayRateFee;
        }

        public void setScanAbove(String scanAbove) {
            this.scanAbove = scanAbove;
        }

        public void setScanAboveRateFee(double scanAboveRateFee) {
            this.scanAboveRateFee = scanAboveRateFee;
        }

        public void setScanFollow(String scanFollow) {
            this.scanFollow = scanFollow;
        }

        public void setScanFollowRateFee(double scanFollowRateFee) {
            this.scanFollowRateFee = scanFollowRateFee;
        }

        public void setUnionpay(String unionpay) {
            this.unionpay = unionpay;
        }

        public void setUnionpayRateFee(double unionpayRateFee) {
            this.unionpayRateFee = unionpayRateFee;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setWechatRateFee(double wechatRateFee) {
            this.wechatRateFee = wechatRateFee;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        public void setWithdrawalFee(double withdrawalFee) {
            this.withdrawalFee = withdrawalFee;
        }
    }
}
