/*
 * Holds the reply of a phone or identity check as a code, a message and one DataDTO with two
 * strings, accountNum and commissary. The getters for the envelope are declared before the nested
 * type and the setters after it.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * Reply of the merchant phone / identity checks: the identity already registered under it, if any.
 */
public class CheckMerPhone {
    private int code;
    private String message;
    /**
     * May be null, so read accountNum and commissary only after a null check.
     */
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

    public static class DataDTO {
        private String accountNum;
        private String commissary;

        public String getAccountNum() {
            return accountNum;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public String getCommissary() {
            return commissary;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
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
