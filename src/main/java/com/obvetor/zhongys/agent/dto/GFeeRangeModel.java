/*
 * Uses the same code, data and message envelope as GFeeData, but its DataDTO groups fields in
 * threes: a String plus a Max and a Min double. The groups are creditCard, debitCard, scanAbove
 * and scanFollow, which use the RateFee suffix, and withdrawal, which uses Fee. Getters and
 * setters store and return values unchanged, so nothing here enforces that a Min is at or below
 * its Max; a caller checking a value against a range must check the order itself. Both classes are
 * Serializable, and the static nested DataDTO can be created on its own.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class GFeeRangeModel implements Serializable {
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int code;
    /**
     * Null until setData runs, and every range read goes through this reference, so check it
     * first.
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
     * Holds five groups of three fields; a double that is never set stays 0.0, so an unset range
     * reads as 0.0 to 0.0.
     */
    public static class DataDTO implements Serializable{
        private String creditCard;
        /**
         * Max and Min have separate setters, and setting one never touches the other, so a
         * half-filled range can hold a Min of 0.6 while Max is still 0.0.
         */
        private double creditCardMaxRateFee;
        private double creditCardMinRateFee;
        private String debitCard;
        private double debitCardMaxRateFee;
        private double debitCardMinRateFee;
        private String scanAbove;
        private double scanAboveMaxRateFee;
        private double scanAboveMinRateFee;
        private String scanFollow;
        private double scanFollowMaxRateFee;
        private double scanFollowMinRateFee;
        /**
         * The withdrawal group uses Fee rather than RateFee in its double names, so code built on
         * the other names will not match it.
         */
        private String withdrawal;
        private double withdrawalMaxFee;
        private double withdrawalMinFee;

        /**
         * Each getter returns the field as stored; the doubles are primitives and so are never
         * null.
         */
        public String getCreditCard() {
            return creditCard;
        }

        public double getCreditCardMaxRateFee() {
            return creditCardMaxRateFee;
        }

        public double getCreditCardMinRateFee() {
            return creditCardMinRateFee;
        }

        public String getDebitCard() {
            return debitCard;
        }

        public double getDebitCardMaxRateFee() {
            return debitCardMaxRateFee;
        }

        public double getDebitCardMinRateFee() {
            return debitCardMinRateFee;
        }

        public String getScanAbove() {
            return scanAbove;
        }

        public double getScanAboveMaxRateFee() {
            return scanAboveMaxRateFee;
        }

        public double getScanAboveMinRateFee() {
            return scanAboveMinRateFee;
        }

        public String getScanFollow() {
            return scanFollow;
        }

        public double getScanFollowMaxRateFee() {
            return scanFollowMaxRateFee;
        }

        public double getScanFollowMinRateFee() {
            return scanFollowMinRateFee;
        }

        public String getWithdrawal() {
            return withdrawal;
        }

        public double getWithdrawalMaxFee() {
            return withdrawalMaxFee;
        }

        public double getWithdrawalMinFee() {
            return withdrawalMinFee;
        }

        /**
         * Setters copy the argument straight into the field with no range or null check.
         */
        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public void setCreditCardMaxRateFee(double creditCardMaxRateFee) {
            this.creditCardMaxRateFee = creditCardMaxRateFee;
        }

        public void setCreditCardMinRateFee(double creditCardMinRateFee) {
            this.creditCardMinRateFee = creditCardMinRateFee;
        }

        public void setDebitCard(String debitCard) {
            this.debitCard = debitCard;
        }

        public void setDebitCardMaxRateFee(double debitCardMaxRateFee) {
            this.debitCardMaxRateFee = debitCardMaxRateFee;
        }

        public void setDebitCardMinRateFee(double debitCardMinRateFee) {
            this.debitCardMinRateFee = debitCardMinRateFee;
        }

        public void setScanAbove(String scanAbove) {
            this.scanAbove = scanAbove;
        }

        public void setScanAboveMaxRateFee(double scanAboveMaxRateFee) {
            this.scanAboveMaxRateFee = scanAboveMaxRateFee;
        }

        public void setScanAboveMinRateFee(double scanAboveMinRateFee) {
            this.scanAboveMinRateFee = scanAboveMinRateFee;
        }

        public void setScanFollow(String scanFollow) {
            this.scanFollow = scanFollow;
        }

        public void setScanFollowMaxRateFee(double scanFollowMaxRateFee) {
            this.scanFollowMaxRateFee = scanFollowMaxRateFee;
        }

        public void setScanFollowMinRateFee(double scanFollowMinRateFee) {
            this.scanFollowMinRateFee = scanFollowMinRateFee;
        }

        public void setWithdrawal(String withdrawal) {
            this.withdrawal = withdrawal;
        }

        public void setWithdrawalMaxFee(double withdrawalMaxFee) {
            this.withdrawalMaxFee = withdrawalMaxFee;
        }

        public void setWithdrawalMinFee(double withdrawalMinFee) {
            this.withdrawalMinFee = withdrawalMinFee;
        }
    }
}
