/*
 * Models a reply with a code, a message and a DataDTO of paired minimum and maximum values, bound
 * to JSON by Gson through @SerializedName. Every value in DataDTO is a String, so callers parse
 * them before any numeric use, and a key missing from the JSON leaves its field null.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class JijuDTO {


    @SerializedName("code")
    private int code;
    /**
     * Gson leaves data null when the "data" key is missing or null, so getData() needs a null
     * check before its values are read.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode(){
        return this.code;
    }

    public DataDTO getData(){
        return this.data;
    }

    public String getMessage(){
        return this.message;
    }

    public void setCode(int code){
        this.code = code;
    }

    public void setData(DataDTO data){
        this.data = data;
    }

    public void setMessage(String message){
        this.message = message;
    }

    /**
     * Holds eight min/max pairs: credit, debit, discount credit, discount account, account,
     * weChat, yun and zfb. Nothing in the class checks that a min is not above its max or that the
     * strings hold numbers.
     */
    public static class DataDTO{

        /**
         * Kept as a String, so comparing two rates as text gives lexical order; for example "10"
         * sorts before "9", so values must be parsed before ordering them.
         */
        @SerializedName("creditMaxRate")
        private String creditMaxRate;
        @SerializedName("creditMinRate")
        private String creditMinRate;
        @SerializedName("debitMaxRate")
        private String debitMaxRate;
        @SerializedName("debitMinRate")
        private String debitMinRate;
        @SerializedName("discountCreditMaxRate")
        private String discountCreditMaxRate;
        @SerializedName("discountCreditMinRate")
        private String discountCreditMinRate;
        /**
         * The discount pair ends in Account rather than Rate, following a different key pattern
         * from the rate pairs, yet its JSON keys still match the field names exactly.
         */
        @SerializedName("discountMaxAccount")
        private String discountMaxAccount;
        @SerializedName("discountMinAccount")
        private String discountMinAccount;
        @SerializedName("maxAccount")
        private String maxAccount;
        @SerializedName("minAccount")
        private String minAccount;
        /**
         * The key "weChatMaxRate" keeps its capital C, and Gson matches keys case-sensitively, so
         * a payload using another case leaves this field null.
         */
        @SerializedName("weChatMaxRate")
        private String weChatMaxRate;
        @SerializedName("weChatMinRate")
        private String weChatMinRate;
        /**
         * Each end of a pair is read on its own, so one of the two can be null while the other is
         * set.
         */
        @SerializedName("yunMaxRate")
        private String yunMaxRate;
        @SerializedName("yunMinRate")
        private String yunMinRate;
        @SerializedName("zfbMaxRate")
        private String zfbMaxRate;
        @SerializedName("zfbMinRate")
        private String zfbMinRate;

        /**
         * Getters return the stored string as is, with no trimming, parsing or default applied.
         */
        public String getCreditMaxRate(){
            return this.creditMaxRate;
        }

        public String getCreditMinRate(){
            return this.creditMinRate;
        }

        public String getDebitMaxRate(){
            return this.debitMaxRate;
        }

        public String getDebitMinRate(){
            return this.debitMinRate;
        }

        public String getDiscountCreditMaxRate(){
            return this.discountCreditMaxRate;
        }

        public String getDiscountCreditMinRate(){
            return this.discountCreditMinRate;
        }

        public String getDiscountMaxAccount(){
            return this.discountMaxAccount;
        }

        public String getDiscountMinAccount(){
            return this.discountMinAccount;
        }

        public String getMaxAccount(){
            return this.maxAccount;
        }

        public String getMinAccount(){
            return this.minAccount;
        }

        public String getWeChatMaxRate(){
            return this.weChatMaxRate;
        }

        public String getWeChatMinRate(){
            return this.weChatMinRate;
        }

        public String getYunMaxRate(){
            return this.yunMaxRate;
        }

        public String getYunMinRate(){
            return this.yunMinRate;
        }

        public String getZfbMaxRate(){
            return this.zfbMaxRate;
        }

        public String getZfbMinRate(){
            return this.zfbMinRate;
        }

        /**
         * Setters accept any string, including null, without checks.
         */
        public void setCreditMaxRate(String creditMaxRate){
            this.creditMaxRate = creditMaxRate;
        }

        public void setCreditMinRate(String creditMinRate){
            this.creditMinRate = creditMinRate;
        }

        public void setDebitMaxRate(String debitMaxRate){
            this.debitMaxRate = debitMaxRate;
        }

        public void setDebitMinRate(String debitMinRate){
            this.debitMinRate = debitMinRate;
        }

        public void setDiscountCreditMaxRate(String discountCreditMaxRate){
            this.discountCreditMaxRate = discountCreditMaxRate;
        }

        public void setDiscountCreditMinRate(String discountCreditMinRate){
            this.discountCreditMinRate = discountCreditMinRate;
        }

        public void setDiscountMaxAccount(String discountMaxAccount){
            this.discountMaxAccount = discountMaxAccount;
        }

        public void setDiscountMinAccount(String discountMinAccount){
            this.discountMinAccount = discountMinAccount;
        }

        public void setMaxAccount(String maxAccount){
            this.maxAccount = maxAccount;
        }

        public void setMinAccount(String minAccount){
            this.minAccount = minAccount;
        }

        public void setWeChatMaxRate(String weChatMaxRate){
            this.weChatMaxRate = weChatMaxRate;
        }

        public void setWeChatMinRate(String weChatMinRate){
            this.weChatMinRate = weChatMinRate;
        }

        public void setYunMaxRate(String yunMaxRate){
            this.yunMaxRate = yunMaxRate;
        }

        public void setYunMinRate(String yunMinRate){
            this.yunMinRate = yunMinRate;
        }

        public void setZfbMaxRate(String zfbMaxRate){
            this.zfbMaxRate = zfbMaxRate;
        }

        public void setZfbMinRate(String zfbMinRate){
            this.zfbMinRate = zfbMinRate;
        }
    }
}
