/*
 * Holds a numeric code, a message and a list of DataBean rows, each with num, isTime and
 * directNum; all the classes are plain mutable beans with no logic, filled through their setters.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GCommercialListModel implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setData runs, while code, a primitive int, reads 0 when never set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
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
         * num and directNum are primitive ints, so an unset one reads 0; isTime is stored as a raw
         * string with no parsing.
         */
        private int num;
        private String isTime;
        private int directNum;

        public int getNum() {
            return num;
        }

        public String getIsTime() {
            return isTime;
        }

        public int getDirectNum() {
            return directNum;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setIsTime(String isTime) {
            this.isTime = isTime;
        }

        public void setDirectNum(int directNum) {
            this.directNum = directNum;
        }
    }
}
