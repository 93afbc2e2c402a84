/*
 * Holds the result of reading a bank card from an image. Gson fills the envelope and the nested
 * card details from the keys their annotations name.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Reply of bank-card recognition; bankCardNumber arrives Base64-encoded. */
public class UpateBankDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply has no data object, so check it before reading the card fields.
     */
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The annotations pin each JSON key, so a field can be renamed in Java without changing
         * which key fills it.
         */
        @SerializedName("bank")
        private String bank;
        @SerializedName("bankName")
        private String bankName;
        /**
         * Stored as received with no decoding here, so getBankCardNumber returns the encoded text.
         */
        @SerializedName("bankCardNumber")
        private String bankCardNumber;
        /**
         * An int whose codes are not named here. If the key is missing it reads 0.
         */
        @SerializedName("bankCardType")
        private int bankCardType;
        /**
         * imgUrl and resourceId refer to the uploaded image and are held as strings.
         */
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("resourceId")
        private String resourceId;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
