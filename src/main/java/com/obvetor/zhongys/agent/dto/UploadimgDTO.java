/*
 * Holds an image upload reply: the envelope carries code and message, and data holds the stored
 * image's URL and resource id plus any fields read from the image. Both levels are Serializable,
 * so the reply can be passed through Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * Reply to an image upload: where the stored image is, and what recognition read from it.
 */
public class UploadimgDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so check it before reading the image fields.
     */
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

    /**
     * Must stay Serializable, because serializing the outer object also writes this field.
     * Otherwise writeObject throws NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        private String imgUrl;
        private String resourceId;
        /**
         * name and num stay null unless the reply includes them.
         */
        private String name;
        private String num;
        private String bank;
        private String bankName;
        /**
         * Held exactly as the reply sends it; this class does no decoding.
         */
        private String bankCardNumber;
        /**
         * A string here, unlike the int bankCardType in UpateBankDTO. A value such as "1" must be
         * parsed before any numeric comparison.
         */
        private String type;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
