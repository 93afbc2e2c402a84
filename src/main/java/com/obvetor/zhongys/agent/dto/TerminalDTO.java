/*
 * Models a terminal rate response for Gson: a wrapper holds a status code, a message and one
 * DataDTO with eight max/min pairs of bounds. Each field carries a @SerializedName equal to its
 * Java name, so the JSON key stays fixed even if a field is renamed. Nothing here validates or
 * computes, and each min and max is stored independently of its partner.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TerminalDTO implements Serializable {

    /**
     * Primitive int, so a response without a code key leaves it at 0 after Gson parsing, which
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Stays null when the JSON has no data key or has data set to null, so check it before calling
     * its getters.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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
     * Every field is declared as java.lang.Number rather than a concrete type, so the caller picks
     * the conversion. doubleValue() keeps fractions, while intValue() on a Double drops them: a
     * rate of 0.6 read with intValue() gives 0. Each field may also be null when its key is
     * absent.
     */
    public static class DataDTO implements Serializable {

        /**
         * Number implements Serializable, so DataDTO serializes with Java serialization as long as
         * each stored Number's own class does.
         */
        @SerializedName("creditMaxRate")
        private Number creditMaxRate;
        @SerializedName("creditMinRate")
        private Number creditMinRate;
        @SerializedName("debitMaxRate")
        private Number debitMaxRate;
        @SerializedName("debitMinRate")
        private Number debitMinRate;
        @SerializedName("discountCreditMaxRate")
        private Number discountCreditMaxRate;
        @SerializedName("discountCreditMinRate")
        private Number discountCreditMinRate;
        /**
         * The account bounds below use the same Number type as the rates, so amounts and rates are
         * read the same way, and nothing here records units.
         */
        @SerializedName("discountMaxAccount")
        private Number discountMaxAccount;
        @SerializedName("discountMinAccount")
        private Number discountMinAccount;
        @SerializedName("maxAccount")
        private Number maxAccount;
        @SerializedName("minAccount")
        private Number minAccount;
        @SerializedName("weChatMaxRate")
        private Number weChatMaxRate;
        @SerializedName("weChatMinRate")
        private Number weChatMinRate;
        @SerializedName("yunMaxRate")
        private Number yunMaxRate;
        @SerializedName("yunMinRate")
        private Number yunMinRate;
        @SerializedName("zfbMaxRate")
        private Number zfbMaxRate;
        @SerializedName("zfbMinRate")
        private Number zfbMinRate;

        /**
         * Getters return the stored Number reference as is, null included.
         */
        public Number getCreditMaxRate() {
            return creditMaxRate;
        }

        public Number getCreditMinRate() {
            return creditMinRate;
        }

        public Number getDebitMaxRate() {
            return debitMaxRate;
        }

        public Number getDebitMinRate() {
            return debitMinRate;
        }

        public Number getDiscountCreditMaxRate() {
            return discountCreditMaxRate;
        }

        public Number getDiscountCreditMinRate() {
            return discountCreditMinRate;
        }

        public Number getDiscountMaxAccount() {
            return discountMaxAccount;
        }

        public Number getDiscountMinAccount() {
            return discountMinAccount;
        }

        public Number getMaxAccount() {
            return maxAccount;
        }

        public Number getMinAccount() {
            return minAccount;
        }

        public Number getWeChatMaxRate() {
            return weChatMaxRate;
        }

        public Number getWeChatMinRate() {
            return weChatMinRate;
        }

        public Number getYunMaxRate() {
            return yunMaxRate;
        }

        public Number getYunMinRate() {
            return yunMinRate;
        }

        public Number getZfbMaxRate() {
            return zfbMaxRate;
        }

        public Number getZfbMinRate() {
            return zfbMinRate;
        }

        /**
         * Setters accept any Number subclass, so one bound may hold an Integer and its pair a
         * Double. Compare values through doubleValue() rather than equals(), because Integer 1
         * equals Double 1.0 returns false.
         */
        public void setCreditMaxRate(Number creditMaxRate) {
            this.creditMaxRate = creditMaxRate;
        }

        public void setCreditMinRate(Number creditMinRate) {
            this.creditMinRate = creditMinRate;
        }

        public void setDebitMaxRate(Number debitMaxRate) {
            this.debitMaxRate = debitMaxRate;
        }

        public void setDebitMinRate(Number debitMinRate) {
            this.debitMinRate = debitMinRate;
        }

        public void setDiscountCreditMaxRate(Number discountCreditMaxRate) {
            this.discountCreditMaxRate = discountCreditMaxRate;
        }

        public void setDiscountCreditMinRate(Number discountCreditMinRate) {
            this.discountCreditMinRate = discountCreditMinRate;
        }

        public void setDiscountMaxAccount(Number discountMaxAccount) {
            this.discountMaxAccount = discountMaxAccount;
        }

        public void setDiscountMinAccount(Number discountMinAccount) {
            this.discountMinAccount = discountMinAccount;
        }

        public void setMaxAccount(Number maxAccount) {
            this.maxAccount = maxAccount;
        }

        public void setMinAccount(Number minAccount) {
            this.minAccount = minAccount;
        }

        public void setWeChatMaxRate(Number weChatMaxRate) {
            this.weChatMaxRate = weChatMaxRate;
        }

        public void setWeChatMinRate(Number weChatMinRate) {
            this.weChatMinRate = weChatMinRate;
        }

        public void setYunMaxRate(Number yunMaxRate) {
            this.yunMaxRate = yunMaxRate;
        }

        public void setYunMinRate(Number yunMinRate) {
            this.yunMinRate = yunMinRate;
        }

        public void setZfbMaxRate(Number zfbMaxRate) {
            this.zfbMaxRate = zfbMaxRate;
        }

        public void setZfbMinRate(Number zfbMinRate) {
            this.zfbMinRate = zfbMinRate;
        }
    }
}
