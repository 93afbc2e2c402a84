/*
 * Models a response envelope with a result code, a message and one data object, read from JSON by
 * Gson through the @SerializedName keys. The nested DataDTO holds only String fields for merchant,
 * bank, identity-document and address values. Both classes are Serializable, so a whole response,
 * including its data object, can be written with Java serialization. No method validates or
 * transforms anything.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClearBasicDataDTO implements Serializable {

    /**
     * code is a primitive, so a response without it reads as 0, and this class gives no value a
     * meaning.
     */
    @SerializedName("code")
    private int code;
    /**
     * data is null when the JSON omits it or sends null, so callers must check it before reading
     * any of its fields.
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
     * Static nested, so it holds no reference to the outer response and can be created on its own.
     * It must stay Serializable for the outer object's data field to serialize.
     */
    public static class DataDTO implements Serializable {

        /**
         * Every field here is a String, including numbers and times, so values keep whatever
         * format the JSON sent and are null when their key is missing.
         */
        @SerializedName("accountNum")
        private String accountNum;
        @SerializedName("addressDetail")
        private String addressDetail;
        /**
         * areaCode and merArea are stored side by side, and no link between them is enforced.
         */
        @SerializedName("areaCode")
        private String areaCode;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("businessName")
        private String businessName;
        @SerializedName("businessPhone")
        private String businessPhone;
        /**
         * The URL fields hold addresses as plain text; nothing here fetches or checks them.
         */
        @SerializedName("cardInfoUrl")
        private String cardInfoUrl;
        @SerializedName("commissary")
        private String commissary;
        @SerializedName("creditCard")
        private String creditCard;
        @SerializedName("creditCardBank")
        private String creditCardBank;
        /**
         * Time values are unparsed strings, so ordering or comparing them depends on their text
         * format.
         */
        @SerializedName("expireTime")
        private String expireTime;
        @SerializedName("handleTime")
        private String handleTime;
        @SerializedName("idCardBackUrl")
        private String idCardBackUrl;
        @SerializedName("idCardFrontUrl")
        private String idCardFrontUrl;
        @SerializedName("idCardInfoUrl")
        private String idCardInfoUrl;
        @SerializedName("merArea")
        private String merArea;
        @SerializedName("merNo")
        private String merNo;
        @SerializedName("remark")
        private String remark;
        /**
         * Kept as text like the other values, so any leading zeros the source sends survive.
         */
        @SerializedName("screenNum")
        private String screenNum;

        public String getAccountNum() {
            return accountNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getCardInfoUrl() {
            return cardInfoUrl;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getCreditCard() {
            return creditCard;
        }

        public String getCreditCardBank() {
            return creditCardBank;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getIdCardBackUrl() {
            return idCardBackUrl;
        }

        public String getIdCardFrontUrl() {
            return idCardFrontUrl;
        }

        public String getIdCardInfoUrl() {
            return idCardInfoUrl;
        }

        public String getMerArea() {
            return merArea;
        }

        public String getMerNo() {
            return merNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getScreenNum() {
            return screenNum;
        }

        /**
         * Setters overwrite without checks, so an empty or null value replaces any earlier one.
         */
        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setBusinessPhone(String businessPhone) {
            this.businessPhone = businessPhone;
        }

        public void setCardInfoUrl(String cardInfoUrl) {
            this.cardInfoUrl = cardInfoUrl;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setCreditCard(String creditCard) {
            this.creditCard = creditCard;
        }

        public void setCreditCardBank(String creditCardBank) {
            this.creditCardBank = creditCardBank;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setIdCardBackUrl(String idCardBackUrl) {
            this.idCardBackUrl = idCardBackUrl;
        }

        public void setIdCardFrontUrl(String idCardFrontUrl) {
            this.idCardFrontUrl = idCardFrontUrl;
        }

        public void setIdCardInfoUrl(String idCardInfoUrl) {
            this.idCardInfoUrl = idCardInfoUrl;
        }

        public void setMerArea(String merArea) {
            this.merArea = merArea;
        }

        public void setMerNo(String merNo) {
            this.merNo = merNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setScreenNum(String screenNum) {
            this.screenNum = screenNum;
        }
    }

}
