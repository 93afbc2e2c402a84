/*
 * Plain data holder for a server reply: a status code, a message and a data object carrying two
 * integer flags, each with a getter and setter and no other logic.
 */
package com.obvetor.zhongys.agent.newmvp.model;

/**
 * Reply of the registration history check: whether the identity already has a merchant and if that one is silent.
 */
public class GCardMerchatInfoModel {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * Both flags are primitive ints starting at 0, so a value that is never set cannot be told
     * apart from an explicit 0.
     */
    public static class DataDTO {
        private int repeatMerchant;
        private int silenceMerchant;

        public int getRepeatMerchant() {
            return repeatMerchant;
        }

        public void setRepeatMerchant(int repeatMerchant) {
            this.repeatMerchant = repeatMerchant;
        }

        public int getSilenceMerchant() {
            return silenceMerchant;
        }

        public void setSilenceMerchant(int silenceMerchant) {
            this.silenceMerchant = silenceMerchant;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
