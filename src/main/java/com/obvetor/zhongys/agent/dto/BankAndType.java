/*
 * Maps the reply of a card-number lookup: the envelope holds one DataDTO with the bank name, the
 * card type, an image URL and a resource id, all kept as strings. Fields are bound by their
 * SerializedName keys, so renaming a Java field does not change the JSON it reads.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Bank name and card type of a card number. */
public class BankAndType {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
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

    /**
     * Any key the reply leaves out stays null here, imgUrl included, so code that loads the image
     * or shows the bank must handle null.
     */
    public static class DataDTO {
        @SerializedName("bank")
        private String bank;
        @SerializedName("type")
        private String type;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
