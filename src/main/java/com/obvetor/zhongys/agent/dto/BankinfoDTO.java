/*
 * Mirrors a Gson response envelope whose data block describes one bank card record: holder name,
 * idCardNo, mobile, card number, bank name and code, province, city, bankFilial, card image,
 * status fields and timestamps. Fields typed Object take whatever JSON value arrives; the rest are
 * Strings or ints. There is no toString override, so logging an instance shows only the class name
 * and hash, not the card or id numbers it holds.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankinfoDTO implements Serializable {
    /**
     * Stays 0 if the key is absent, which cannot be told apart from a code of 0.
     */
    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }

    /**
     * Returns null until data is set; the field is declared further down, which changes nothing in
     * Java.
     */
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
     * Declared after the accessors; Java allows fields anywhere in the class body, and Gson binds
     * by the annotation value, not by position.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public static class DataDTO implements Serializable {
        /**
         * Every String here is stored exactly as received, with no masking or trimming.
         */
        @SerializedName("cardHolderName")
        private String cardHolderName;
        @SerializedName("copartnerId")
        private String copartnerId;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("idCardNo")
        private String idCardNo;
        @SerializedName("updateTime")
        private String updateTime;
        @SerializedName("bankCardImg")
        private String bankCardImg;
        @SerializedName("bankProvince")
        private String bankProvince;
        @SerializedName("bankCity")
        private String bankCity;
        @SerializedName("bankFilial")
        private String bankFilial;
        /**
         * nature and status are ints that default to 0 when missing.
         */
        @SerializedName("nature")
        private int nature;
        /**
         * Typed Object, so Gson turns a JSON string into a String, a number into a Double, an
         * object into a Map and an array into a List; check with instanceof before casting, since
         * casting a Double to String throws ClassCastException.
         */
        @SerializedName("statusMsg")
        private Object statusMsg;
        /**
         * Also Object, unlike copartnerId, which is a String; the same instanceof checks apply.
         */
        @SerializedName("copartnerName")
        private Object copartnerName;
        @SerializedName("serialNo")
        private Object serialNo;
        @SerializedName("status")
        private int status;
        /**
         * id and oldId are separate strings, and nothing here links or compares them.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("oldId")
        private String oldId;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("copartnerRecommendCode")
        private Object copartnerRecommendCode;
        @SerializedName("bankCardNo")
        private String bankCardNo;
        @SerializedName("bankCode")
        private String bankCode;
        /**
         * Timestamps stay raw strings, so any date arithmetic needs parsing first.
         */
        @SerializedName("createTime")
        private String createTime;

        public String getBankCardImg() {
            return bankCardImg;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankCity() {
            return bankCity;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankFilial() {
            return bankFilial;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankProvince() {
            return bankProvince;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        /**
         * Returns Object, so a caller that needs text should check for null first or use
         * String.valueOf, which turns null into the text "null".
         */
        public Object getCopartnerName() {
            return copartnerName;
        }

        public Object getCopartnerRecommendCode() {
            return copartnerRecommendCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNature() {
            return nature;
        }

        public String getOldId() {
            return oldId;
        }

        public Object getSerialNo() {
            return serialNo;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Handled like the other Object fields; a numeric JSON value such as 3 arrives as a Double
         * and reads back as 3.0.
         */
        public Object getStatusMsg() {
            return statusMsg;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Setters store references as given, and passing null clears the value.
         */
        public void setBankCardImg(String bankCardImg) {
            this.bankCardImg = bankCardImg;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankCity(String bankCity) {
            this.bankCity = bankCity;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankFilial(String bankFilial) {
            this.bankFilial = bankFilial;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankProvince(String bankProvince) {
            this.bankProvince = bankProvince;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public void setCopartnerName(Object copartnerName) {
            this.copartnerName = copartnerName;
        }

        public void setCopartnerRecommendCode(Object copartnerRecommendCode) {
            this.copartnerRecommendCode = copartnerRecommendCode;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }

        public void setSerialNo(Object serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusMsg(Object statusMsg) {
            this.statusMsg = statusMsg;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
