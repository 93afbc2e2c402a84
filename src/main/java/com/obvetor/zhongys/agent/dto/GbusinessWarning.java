/*
 * Holds a response envelope of a numeric code, a message and a nested block of counters, mapped to
 * and from JSON by fastjson through the @JSONField name on each field. The outer object and the
 * nested DataDTO both implement Serializable, so an instance can be written with Java
 * serialization as a whole; the nested class needs its own marker because the data field holds it.
 * Callers read the code and message first, then the counters through getData().
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GbusinessWarning implements Serializable {
    @JSONField(name = "code")
    private int code;
    /**
     * data is null when the JSON has no "data" key or sends it as null, so getData() must be
     * checked before its counters are read.
     */
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
    private String message;

    /**
     * Being a primitive int, code reads 0 both when the JSON sends 0 and when the key is absent.
     */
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
     * Carries thirteen int counters, each bound to the JSON key of the same name, with no logic
     * beyond its getter and setter.
     */
    public static class DataDTO implements Serializable {
        /**
         * Every counter defaults to 0 when its key is missing, so a zero here does not show
         * whether the server actually sent the value.
         */
        @JSONField(name = "activityExpireNum")
        private int activityExpireNum;
        @JSONField(name = "checkExpireNum")
        private int checkExpireNum;
        @JSONField(name = "checkStockNum")
        private int checkStockNum;
        @JSONField(name = "checkSubordinateSnNum")
        private int checkSubordinateSnNum;
        @JSONField(name = "directlyNum")
        private int directlyNum;
        /**
         * openStatus is stored as a plain int with no range check, so any integer the JSON carries
         * is kept as is.
         */
        @JSONField(name = "openStatus")
        private int openStatus;
        /**
         * The pseudo counters are separate keys from the stock, activation and subordinate-SN
         * counters, and the class never sums or compares any of them.
         */
        @JSONField(name = "pseudoActivationNum")
        private int pseudoActivationNum;
        @JSONField(name = "pseudoStockNum")
        private int pseudoStockNum;
        @JSONField(name = "pseudoSubordinateSnNum")
        private int pseudoSubordinateSnNum;
        @JSONField(name = "silenceMerNum")
        private int silenceMerNum;
        @JSONField(name = "stockNum")
        private int stockNum;
        @JSONField(name = "subordinateNum")
        private int subordinateNum;
        @JSONField(name = "subordinateSnNum")
        private int subordinateSnNum;

        public int getActivityExpireNum() {
            return activityExpireNum;
        }

        public int getCheckExpireNum() {
            return checkExpireNum;
        }

        public int getCheckStockNum() {
            return checkStockNum;
        }

        public int getCheckSubordinateSnNum() {
            return checkSubordinateSnNum;
        }

        public int getDirectlyNum() {
            return directlyNum;
        }

        public int getOpenStatus() {
            return openStatus;
        }

        public int getPseudoActivationNum() {
            return pseudoActivationNum;
        }

        public int getPseudoStockNum() {
            return pseudoStockNum;
        }

        public int getPseudoSubordinateSnNum() {
            return pseudoSubordinateSnNum;
        }

        public int getSilenceMerNum() {
            return silenceMerNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getSubordinateNum() {
            return subordinateNum;
        }

        public int getSubordinateSnNum() {
            return subordinateSnNum;
        }

        public void setActivityExpireNum(int activityExpireNum) {
            this.activityExpireNum = activityExpireNum;
        }

        public void setCheckExpireNum(int checkExpireNum) {
            this.checkExpireNum = checkExpireNum;
        }

        public void setCheckStockNum(int checkStockNum) {
            this.checkStockNum = checkStockNum;
        }

        public void setCheckSubordinateSnNum(int checkSubordinateSnNum) {
            this.checkSubordinateSnNum = checkSubordinateSnNum;
        }

        public void setDirectlyNum(int directlyNum) {
            this.directlyNum = directlyNum;
        }

        public void setOpenStatus(int openStatus) {
            this.openStatus = openStatus;
        }

        public void setPseudoActivationNum(int pseudoActivationNum) {
            this.pseudoActivationNum = pseudoActivationNum;
        }

        public void setPseudoStockNum(int pseudoStockNum) {
            this.pseudoStockNum = pseudoStockNum;
        }

        public void setPseudoSubordinateSnNum(int pseudoSubordinateSnNum) {
            this.pseudoSubordinateSnNum = pseudoSubordinateSnNum;
        }

        public void setSilenceMerNum(int silenceMerNum) {
            this.silenceMerNum = silenceMerNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setSubordinateNum(int subordinateNum) {
            this.subordinateNum = subordinateNum;
        }

        public void setSubordinateSnNum(int subordinateSnNum) {
            this.subordinateSnNum = subordinateSnNum;
        }
    }
}
