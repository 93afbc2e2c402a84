/*
 * Response envelope with code, message and a DataDTO describing a bank card: number, type, bank
 * name, image URL and resource id.
 */
package com.obvetor.zhongys.agent.newmvp.model;

public  class UpdateBankModel{

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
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

    public static class DataDTO {

        private String bankCardNumber;
        /**
         * The only numeric field in DataDTO: it reads 0 when unset. The card number stays a
         * String, so any leading zeros are kept.
         */
        private int bankCardType;
        private String bankName;
        private String imgUrl;
        private String resourceId;

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public int getBankCardType() {
            return bankCardType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public void setBankCardType(int bankCardType) {
            this.bankCardType = bankCardType;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
