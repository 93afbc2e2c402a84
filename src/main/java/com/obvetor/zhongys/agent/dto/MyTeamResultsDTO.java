/*
 * Holds a response made of a numeric code, a message and one nested block of four team totals.
 * Every member is a plain getter or setter with no checks, defaults or derived values. The class
 * carries no serialization annotations, so a name-based JSON mapper fills a field only when its
 * key matches the field name exactly.
 */
package com.obvetor.zhongys.agent.dto;

public class MyTeamResultsDTO {

    /**
     * A primitive int, so an unset or absent code reads 0, and callers cannot tell that apart from
     * a real 0.
     */
    private int code;
    /**
     * Stays null until set, so callers must check it before reading any total.
     */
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

        /**
         * Each total is kept as a String rather than a number, so sums or comparisons need the
         * caller to parse them and handle null or non-numeric text.
         */
        private String totalTransNum;
        private String totalActivationNum;
        private String totalTransAmt;
        private String totalStandardNum;

        public String getTotalTransNum() {
            return totalTransNum;
        }

        public String getTotalActivationNum() {
            return totalActivationNum;
        }

        public String getTotalTransAmt() {
            return totalTransAmt;
        }

        public String getTotalStandardNum() {
            return totalStandardNum;
        }

        public void setTotalTransNum(String totalTransNum) {
            this.totalTransNum = totalTransNum;
        }

        public void setTotalActivationNum(String totalActivationNum) {
            this.totalActivationNum = totalActivationNum;
        }

        public void setTotalTransAmt(String totalTransAmt) {
            this.totalTransAmt = totalTransAmt;
        }

        public void setTotalStandardNum(String totalStandardNum) {
            this.totalStandardNum = totalStandardNum;
        }
    }
}
