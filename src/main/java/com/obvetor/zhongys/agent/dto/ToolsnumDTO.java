/*
 * Gson mapping for a response whose data is one set of six int counters (activated, boundNum,
 * inactivated, out, stock and totalNum) under the usual code and message envelope. The counts are
 * stored exactly as sent. No field is derived from another and none is checked, so totalNum is not
 * verified against any sum of the others.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class ToolsnumDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * data is null when absent, so calling getData().getStock() on such a response throws
     * NullPointerException.
     */
    @SerializedName("data")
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Each counter is an int, so a missing or null key reads as 0. A JSON value above
         * 2147483647, or one with a fraction such as 1.5, makes Gson fail the whole parse.
         */
        @SerializedName("activated")
        private int activated;
        @SerializedName("boundNum")
        private int boundNum;
        @SerializedName("inactivated")
        private int inactivated;
        @SerializedName("out")
        private int out;
        @SerializedName("stock")
        private int stock;
        @SerializedName("totalNum")
        private int totalNum;

        public int getActivated() {
            return activated;
        }

        public int getBoundNum() {
            return boundNum;
        }

        public int getInactivated() {
            return inactivated;
        }

        public int getOut() {
            return out;
        }

        public int getStock() {
            return stock;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setActivated(int activated) {
            this.activated = activated;
        }

        public void setBoundNum(int boundNum) {
            this.boundNum = boundNum;
        }

        public void setInactivated(int inactivated) {
            this.inactivated = inactivated;
        }

        public void setOut(int out) {
            this.out = out;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
