/*
 * Carries a response code, a message and a DataDTO of three int counters, with no annotations, so
 * any JSON binding relies on the field names as written.
 */
package com.obvetor.zhongys.agent.dto;

public class DirectlyAllDTO {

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

    /**
     * Three counts side by side; no sum or cross-check between them is kept here.
     */
    public static class DataDTO {

        /**
         * Plain counters that stay 0 until set; being int, a missing value and a real 0 look the
         * same.
         */
        private int alreadyReachNum;
        private int noReachNum;
        private int waitNum;

        public int getAlreadyReachNum() {
            return alreadyReachNum;
        }

        public int getNoReachNum() {
            return noReachNum;
        }

        public int getWaitNum() {
            return waitNum;
        }

        public void setAlreadyReachNum(int alreadyReachNum) {
            this.alreadyReachNum = alreadyReachNum;
        }

        public void setNoReachNum(int noReachNum) {
            this.noReachNum = noReachNum;
        }

        public void setWaitNum(int waitNum) {
            this.waitNum = waitNum;
        }
    }
}
