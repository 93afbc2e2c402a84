/*
 * Holds a single message-detail response: a code and message, plus one data object with an id,
 * title, detail text and a set of pop fields. No field carries @SerializedName, so key names must
 * match the Java field names for a reflection-based mapper to fill them. Every numeric field is a
 * boxed Integer, so each stays null when its key is missing rather than reading 0.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class MessageCentreDetailsDTO implements Serializable {

    /**
     * Boxed, so comparing getCode() to an int literal with == throws NullPointerException when the
     * response had no code.
     */
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {

        private Integer appType;
        private String detail;
        private String id;
        private Integer pop;
        private String popCreateTime;
        private String popDetail;
        private String popEndTime;
        /**
         * Declared as Object, so its runtime class depends on the JSON value. Under Gson's default
         * mapping a number becomes a Double, a string a String and an object a map, so casting to
         * Integer throws ClassCastException; check with instanceof before casting.
         */
        private Object popStatus;
        private String title;

        public Integer getAppType() {
            return appType;
        }

        public String getDetail() {
            return detail;
        }

        public String getId() {
            return id;
        }

        public Integer getPop() {
            return pop;
        }

        public String getPopCreateTime() {
            return popCreateTime;
        }

        public String getPopDetail() {
            return popDetail;
        }

        public String getPopEndTime() {
            return popEndTime;
        }

        public Object getPopStatus() {
            return popStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setAppType(Integer appType) {
            this.appType = appType;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPop(Integer pop) {
            this.pop = pop;
        }

        public void setPopCreateTime(String popCreateTime) {
            this.popCreateTime = popCreateTime;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }

        public void setPopEndTime(String popEndTime) {
            this.popEndTime = popEndTime;
        }

        public void setPopStatus(Object popStatus) {
            this.popStatus = popStatus;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
