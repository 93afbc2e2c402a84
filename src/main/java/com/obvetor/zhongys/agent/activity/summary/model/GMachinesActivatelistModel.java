/*
 * Holds a code, a message and a list of DataBean rows, each with eposNum, tposNum, isTime and
 * percentage. The classes only store what their setters receive.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GMachinesActivatelistModel implements Serializable {

    private Integer code;
    private String message;
    /**
     * getData returns this list itself, not a copy, and returns null when nothing was set, so
     * callers must check before iterating.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * eposNum and tposNum are Strings, so adding them together needs parsing first; whatever
         * text is set is stored unchanged.
         */
        private String eposNum;
        private String tposNum;
        private String isTime;
        /**
         * Integer with no range check; null means no value was set, and unboxing it into an int
         * throws NullPointerException.
         */
        private Integer percentage;

        public String getEposNum() {
            return eposNum;
        }

        public String getTposNum() {
            return tposNum;
        }

        public String getIsTime() {
            return isTime;
        }

        public Integer getPercentage() {
            return percentage;
        }

        public void setEposNum(String eposNum) {
            this.eposNum = eposNum;
        }

        public void setTposNum(String tposNum) {
            this.tposNum = tposNum;
        }

        public void setIsTime(String isTime) {
            this.isTime = isTime;
        }

        public void setPercentage(Integer percentage) {
            this.percentage = percentage;
        }
    }
}
