/*
 * Holds a response carrying a set of integer counters, wrapped with a code and a message. Every
 * field carries a Gson @SerializedName naming its JSON key, so each key stays fixed even if a Java
 * field is renamed. The counters are independent primitive ints with no derived values and no
 * checks between them. A key absent from the input leaves its counter at 0, so a zero cannot be
 * told apart from an absent value.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so its stream ID is computed from the class layout, and
 * changing the fields breaks reading of instances serialized earlier.
 */
public class BusinessWarningVO implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null if the input has no data key or gives it as null; callers must check it before reading
     * any counter.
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

    /**
     * Must stay Serializable because the outer class serializes this field along with itself;
     * static, so it keeps no link to an outer instance.
     */
    public static class DataDTO implements Serializable {

        /**
         * The annotation value equals the field name here and for each counter below; changing
         * only one of the two changes which JSON key fills the field.
         */
        @SerializedName("pseudoStockNum")
        private int pseudoStockNum;
        @SerializedName("pseudoSubordinateSnNum")
        private int pseudoSubordinateSnNum;
        @SerializedName("checkSubordinateSnNum")
        private int checkSubordinateSnNum;
        @SerializedName("subordinateSnNum")
        private int subordinateSnNum;
        @SerializedName("stockNum")
        private int stockNum;
        @SerializedName("activityExpireNum")
        private int activityExpireNum;
        @SerializedName("subordinateNum")
        private int subordinateNum;
        @SerializedName("checkExpireNum")
        private int checkExpireNum;
        @SerializedName("checkStockNum")
        private int checkStockNum;
        @SerializedName("pseudoActivationNum")
        private int pseudoActivationNum;
        @SerializedName("directlyNum")
        private int directlyNum;
        /**
         * Like every counter here it is an int, so an input number above Integer.MAX_VALUE cannot
         * be held, and Gson fails with an exception while parsing instead of wrapping the value
         * around.
         */
        @SerializedName("silenceMerNum")
        private int silenceMerNum;

        public int getPseudoStockNum() {
            return pseudoStockNum;
        }

        public int getPseudoSubordinateSnNum() {
            return pseudoSubordinateSnNum;
        }

        public int getCheckSubordinateSnNum() {
            return checkSubordinateSnNum;
        }

        public int getSubordinateSnNum() {
            return subordinateSnNum;
        }

        public int getStockNum() {
            return stockNum;
        }

        public int getActivityExpireNum() {
            return activityExpireNum;
        }

        public int getSubordinateNum() {
            return subordinateNum;
        }

        public int getCheckExpireNum() {
            return checkExpireNum;
        }

        public int getCheckStockNum() {
            return checkStockNum;
        }

        public int getPseudoActivationNum() {
            return pseudoActivationNum;
        }

        public int getDirectlyNum() {
            return directlyNum;
        }

        public int getSilenceMerNum() {
            return silenceMerNum;
        }

        public void setPseudoStockNum(int pseudoStockNum) {
            this.pseudoStockNum = pseudoStockNum;
        }

        public void setPseudoSubordinateSnNum(int pseudoSubordinateSnNum) {
            this.pseudoSubordinateSnNum = pseudoSubordinateSnNum;
        }

        public void setCheckSubordinateSnNum(int checkSubordinateSnNum) {
            this.checkSubordinateSnNum = checkSubordinateSnNum;
        }

        public void setSubordinateSnNum(int subordinateSnNum) {
            this.subordinateSnNum = subordinateSnNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }

        public void setActivityExpireNum(int activityExpireNum) {
            this.activityExpireNum = activityExpireNum;
        }

        public void setSubordinateNum(int subordinateNum) {
            this.subordinateNum = subordinateNum;
        }

        public void setCheckExpireNum(int checkExpireNum) {
            this.checkExpireNum = checkExpireNum;
        }

        public void setCheckStockNum(int checkStockNum) {
            this.checkStockNum = checkStockNum;
        }

        public void setPseudoActivationNum(int pseudoActivationNum) {
            this.pseudoActivationNum = pseudoActivationNum;
        }

        public void setDirectlyNum(int directlyNum) {
            this.directlyNum = directlyNum;
        }

        public void setSilenceMerNum(int silenceMerNum) {
            this.silenceMerNum = silenceMerNum;
        }
    }
}
